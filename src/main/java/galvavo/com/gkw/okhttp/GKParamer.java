/*
 * Builds request parameters and MD5 request signatures, and reads device identity for the network
 * layer. Callers fill the one shared map from getMap, serialise it with getParamer, and empty it
 * with clearMap before the next request. getSignParamer sorts the entries by key and joins each
 * key with its value. It prefixes that string with labelled Timestamp, Nonce, SecretKey and
 * MobileSN pairs and hashes the result. The timestamp comes from the saved "timestamp" preference,
 * so that value must be stored before signing. The same nonce must also be sent with the request,
 * as HttpRequest.upLoadImage does in its headers.
 */
package galvavo.com.gkw.okhttp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.utils.ImeiID;
import galvavo.com.gkw.utils.Md5Util;
import galvavo.com.gkw.utils.SpUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.Set;

public  class GKParamer {

    /**
     * These are the label texts written before each value in the signing prefix, not the values
     * themselves.
     */
    private  static    String Timestamp="Timestamp";
    private  static String Nonce = "Nonce";
    private  static   String SecretKey = "SecretKey";
    private  static    String MobileSN = "MobileSN";
    /**
     * enableComplexMapKeySerialization makes Gson write a map whose keys are not strings as an
     * array of key/value pairs instead of using each key's toString.
     */
    private static Gson gson =  new GsonBuilder().enableComplexMapKeySerialization().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private  static Map<String,Object> maps;
    /**
     * Every caller gets the same map instance, so entries stay until clearMap runs; building two
     * requests at once through it mixes their parameters.
     */
    public   static Map<String,Object> getMap() {
        if (maps==null){
            synchronized(GKParamer.class){
                if (maps==null){
                    maps=new HashMap<String,Object>();
                }
            }
        }
        return maps;
    }

     public static String getParamer(Map<String,Object> map){
         return gson.toJson(map);
     }

    /**
     * Example with nonce "n" and map {b=2, a=1}: the entries sort to a, b, giving "a1b2". The data
     * becomes prefix + "a1b2", and signEncrypt returns its MD5 in upper case.
     */
    public static String  getSignParamer(String nonce, Map<String, Object> paramMap){
        String data ="";
        if (paramMap==null){
           return getSignPrefix(nonce);
        }

           List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(paramMap.entrySet());
           // 排序
           Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>(
           ) {
                @Override
                public int compare(Map.Entry<String, Object> mapping,
                        Map.Entry<String, Object> mapping2) {
                    // String.compareTo orders keys by UTF-16 code unit, so upper-case keys sort
                    // before lower-case ones ("B" before "a").
                    return (mapping.getKey()).compareTo(mapping2.getKey());
                }
            });
           for (Map.Entry<String, Object> map : infoIds) {
               String key = map.getKey();
               Object obj = map.getValue();
               // String concatenation turns a null value into the text "null" and any other object
               // into its toString.
               data = data +key + obj;

           }
           String signPrefix = getSignPrefix(nonce);
           data =signPrefix+data;

        return signEncrypt(data);
    }


    public static void  clearMap(){
        if ( maps!=null ){
            maps.clear();
        }

    }

    public static String getSignPrefix(String nonce) {
        // Produces "Timestamp<ts>Nonce<nonce>SecretKey<key>MobileSN<deviceId>", with the labels
        // from the fields above.
        String data = Timestamp+SpUtils.getString("timestamp")+Nonce+nonce+SecretKey+ GkApplication.getSecretkey()+MobileSN+getDeviceId();
        return data;
    }
    /**
     *获取随机数
     */
    public static String getRandom(){
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646. getStamp is appended as text, e.g. 42
        // and 12345678 give "4212345678".
        int n = RANDOM.nextInt(Integer.MAX_VALUE);
        return String.valueOf(n)+getStamp();
    }
    public static String getStamp(){
        String str="";
        long times = System.currentTimeMillis();
        // Integer division by 100000 ms counts in 100-second units, e.g. 1234567890123 becomes
        // 12345678.
        times  = times / 100000;
        str=String.valueOf(times);
        return str;
    }
    /**
     * Appends the pairs as a query string, with "?" before the first pair and "&" before the rest.
     * Keys and values are UTF-8 URL-encoded, and the order follows the map's iteration. A null or
     * empty map returns the url unchanged.
     */
    public static   String getUrl(String url,Map<String,Object> params){
        if (params!=null){
            Set<String> keys = params.keySet();
            Iterator<String> iterator = keys.iterator();
            StringBuffer sb =null;
            while (iterator.hasNext()){
                String key = iterator.next();
                Object value = params.get(key);
                if (sb==null){
                    sb = new StringBuffer();
                    sb.append("?");//第一次拼接加？
                }else {
                    sb.append("&");//第二次不再把？加上
                }
                sb.append(encodeParam(String.valueOf(key)));
                sb.append("=");
                sb.append(encodeParam(String.valueOf(value)));
            }
            if (sb != null) {
                url = url + sb.toString();
            }
        }
        return url;
    }

    private static String encodeParam(String s) {
        // Every Java platform supports UTF-8, so the fallback of returning the raw text is not
        // expected to run.
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String signEncrypt(String data) {
        return Md5Util.getMd5(data).toUpperCase();
    }

        /**
         * Once the "isAgree" preference is true, reads the identifier from TelephonyManager, which
         * needs phone-state permission and can return null. Otherwise it asks ImeiID for an
         * identifier.
         */
        public static String getDeviceId(){
            String  Imei;
            //同意隐私政策才读取设备号
            if (SpUtils.getBoolean("isAgree"))
            {
                TelephonyManager tm = (TelephonyManager) GkApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                Imei=tm.getDeviceId();
            }else
            {
                Imei=ImeiID.deviceID(GkApplication.getContext());
            }
            return Imei;
        }
        public static String getSerialNumber() {
            String serial = null;
            try {
                // Reads "ro.serialno" through the hidden SystemProperties class by reflection. Any
                // failure is printed and null is returned.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return serial;
        }

    public static void reqTimestamp(Activity mActivity , OkHttpClientManager mOkHttpClientManager) {
            // Starts the timestamp fetch through the static getAsync, tagged Command.TIME_STAMP
            // and with no wait dialog.
            OkHttpClientManager.getAsync(mActivity,"https://api.industrial-portal.example/base/api/Utility/GetTimeStampObj","","",Command.TIME_STAMP,false);
    }
        /**
         * 是否为pad
         */
       public static String isPad(Context activity) {
            String mpptype;
            // Keeps only the size bits of screenLayout. LARGE and XLARGE count as tablet and give
            // "4"; SMALL, NORMAL and UNDEFINED give "3".
            int screenSize = activity.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;
            boolean tablet = (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
            if (tablet) {//平板
                mpptype = "4";
            } else {//手机
                mpptype = "3";
            }
            return mpptype;
        }

        /**
         * 设备是否没有通话功能
         */
        public static boolean isPadCall(Activity activity) {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // PHONE_TYPE_NONE means the device has no telephony radio.
            return telephonyManager.getPhoneType()==TelephonyManager.PHONE_TYPE_NONE;
        }
    public static String getPhoneModel() {
            //获取手机品牌：   Build.BRAND
            //获取手机型号：   Build.MODEL
            return getDeviceBrand()+"："+getSystemModel();
    }
    /**
     * 获取设备型号
     *
     * @return
     */
    private static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备厂商
     *
     * @return
     */
    private static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取渠道名
     * @param ctx 此处习惯性的设置为activity，实际上context就可以
     * @return 如果没有获取成功，那么返回值为空
     */
    public static String getChannelName(Context ctx) {
        // A null context gives null; if the package lookup fails, the trace is printed and "" is
        // returned.
        if (ctx == null) {
            return null;
        }
        String channelName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo,因为这里获取的是Application里的meta-data
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("");
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }
}
