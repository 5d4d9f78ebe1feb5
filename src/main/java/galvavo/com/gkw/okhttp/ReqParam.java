/*
 * Builds the parameter maps for the app's numbered server calls, with one getParam_ method per
 * call code. Callers obtain the lazily created singleton through getInstancei. Every builder
 * follows the same steps: it calls GKParamer.clearMap, takes the map from GKParamer.getMap, puts
 * its keys and returns that map for the caller to send. Values come from three places: the method
 * arguments, fixed literals chosen per call, and session or device data read at call time from
 * UserUtils, SpUtils, GkApplication, GKParamer and Version. ReqParam declares no field besides the
 * singleton reference, so repeated calls differ only in those inputs.
 */
package galvavo.com.gkw.okhttp;

import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.utils.Version;

import java.util.Map;

public class ReqParam extends GkApplication {
    /**
     * Holds the single instance. It is volatile so that a thread which sees it non-null in the
     * unlocked check of getInstancei also sees a fully constructed object.
     */
    private static volatile ReqParam reqParam =null;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists.
     * The inner test, run under the class lock, stops two threads that both passed the outer test
     * from each constructing an instance.
     */
    public static ReqParam getInstancei(){
        if(reqParam == null) {
            synchronized (ReqParam.class) {
                if (reqParam == null) {
                    reqParam = new ReqParam();
                }
            }
        }
        return reqParam;
    }

    // 登录
    public Map<String,Object> getParam_10002(String accotn, String pas,String device_token){
            // clearMap runs before getMap in every builder, so the map starts without the keys the
            // previous builder put. Moving a put above the clear would lose it.
            GKParamer.clearMap();
            Map<String,Object> map = GKParamer.getMap();
            map.put("ClientType","11");
            map.put("Account",accotn);
            map.put("Password",pas);
            // DeviceToken comes from the caller here. The registration and third-party login
            // builders read it from GKParamer.getDeviceId instead. MobileSN is read from
            // GkApplication.getDeviceToken in all four.
            map.put("DeviceToken",device_token);//推送设备号
            map.put("loginFrom",10);
            map.put("MobileSN", GkApplication.getDeviceToken());
            // The keys from MobileSN to Version form the same device-description set that 10006,
            // 10011 and 10012 append. A key added or renamed here has to be changed in those three
            // as well to keep the calls alike.
            map.put("EquipmentType", GKParamer.isPad(GkApplication.getContext()) );
            map.put("EquipmentModel", GKParamer.getPhoneModel());
            map.put("SetupChannel", GKParamer.getChannelName(GkApplication.getContext()));
            map.put("Version", Version.getVersionName(GkApplication.getContext()));
        return map;
    }

    /**
     * Requests a security code for an account behind a captcha, with SecurityCodeType 10. 10010
     * and 10013 send the same shape with 11 and 16. Those two also send NeedImageCode, which is
     * fixed false in 10010 and caller-supplied in 10013. Only 10013 adds ThirdType.
     */
    public Map<String,Object> getParam_10005(String phone, String CaptchaToken,String CaptchaInput){
        GKParamer.clearMap();
        Map<String,Object> map = GKParamer.getMap();
        map.put("Account",phone);
        map.put("SecurityCodeType",10);
        map.put("CaptchaToken",CaptchaToken);
        map.put("CaptchaInput",CaptchaInput);
        return map;
    }

    /**
     * RegisterFromType is fixed at 12. DeviceToken is read from GKParamer.getDeviceId rather than
     * taken as an argument as the login builder does. NickName is sent as given.
     */
    public Map<String,Object> getParam_10006(String phone, String ValidateCode,String Password,String nickName){
        GKParamer.clearMap();
        Map<String,Object> map = GKParamer.getMap();
        map.put("Account",phone);
        map.put("ValidateCode",ValidateCode);
        map.put("Password",Password);
        map.put("RegisterFromType",12);
        map.put("DeviceToken", GKParamer.getDeviceId());
        map.put("NickName",nickName);
        map.put("MobileSN", GkApplication.getDeviceToken());
        map.put("EquipmentType", GKParamer.isPad(GkApplication.getContext()) );
        map.put("EquipmentModel", GKParamer.getPhoneModel());
        map.put("SetupChannel", GKParamer.getChannelName(GkApplication.getContext()));
        map.put("Version", Version.getVersionName(GkApplication.getContext()));
        return map;
    }

    /**
     * Sends only the captcha pair, with no account, user or device data attached.
     */
    public Map<String,Object> getParam_10007(String CaptchaToken,String CaptchaInput){
        GKParamer.clearMap();
        Map<String,Object> map = GKParamer.getMap();
        map.put("CaptchaToken", CaptchaToken);
        map.put("CaptchaInput", CaptchaInput);
        return map;
    }
//10008 根据当前用户名 查询该用户绑定的邮箱和手机号
    public Map<String,Object> getParam_10008(String Account){
        // FromType is fixed at 1 for this lookup. The account name is the only caller input.
        GKParamer.clearMap();
        Map<String,Object> map = GKParamer.getMap();
        map.put("Account", Account);
        map.put("FromType", 1);
        return map;
    }

    // 重置密码
    public Map<String,Object> getParam_10009(int findType, int AccountID, String OldAccountID, String Account
            ,String Password, String sign, String email, String code){
        // Mixes an int AccountID with a String OldAccountID. The argument named email is sent
        // under the key HandsetOrEmail, and code is sent as ValidateCode, so the argument names do
        // not match the keys.
        GKParamer.clearMap();
        Map<String,Object> map = GKParamer.getMap();
        map.put("PasswordFindType", findType);
        map.put("AccountID", AccountID);
        map.put("OldAccountID", OldAccountID);
        map.put("Account", Account);
        map.put("Password",Password);
        map.put("Sign",sign);
        map.put("HandsetOrEmail", email);
        map.put("ValidateCode",code);
        return map;
    }

    public Map<String,Object> getParam_10010(String Account, String CaptchaToken, String CaptchaInput) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("Account",Account);//账户名
        map.put("SecurityCodeType",11);
        map.put("CaptchaToken",CaptchaToken);
        map.put("CaptchaInput", CaptchaInput);
        // Unlike 10013, NeedImageCode is the literal false here, so callers cannot change it.
        map.put("NeedImageCode",false);
        return map;
    }
//    10011 第三方登陆 Sign 上一个url携带到下一个url来
    public Map<String,Object> getParam_10011(String NickName, String Sex, String HeadImage
            ,String UnionID,String OpenID, String Sign) {
        // loginFrom is 12 here, while the password login sends 10. ClientType is the string "11"
        // in both. DeviceToken comes from GKParamer.getDeviceId, not from an argument.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("ClientType","11");
        map.put("NickName",NickName);//微信用户昵称
        map.put("Sex",Sex);//微信性别
        map.put("HeadImage",HeadImage);//微信头像地址
        map.put("UnionID",UnionID);//微信唯一标识
        map.put("OpenID",OpenID);//微信唯一标识
        map.put("loginFrom",12);//固定传 12
        map.put("DeviceToken",GKParamer.getDeviceId());
        map.put("Sign",Sign);
        map.put("MobileSN", GkApplication.getDeviceToken());
        map.put("EquipmentType", GKParamer.isPad(GkApplication.getContext()) );
        map.put("EquipmentModel", GKParamer.getPhoneModel());
        map.put("SetupChannel", GKParamer.getChannelName(GkApplication.getContext()));
        map.put("Version", Version.getVersionName(GkApplication.getContext()));
        return map;
    }
//10012 Sign 上一个url携带到下一个url来
    public Map<String,Object> getParam_10012(String NickName, String Sex, String HeadImage
            ,String UnionID, String Sign) {
        // Puts the same keys as 10011 except OpenID. A change to any shared key, including
        // loginFrom and the device set, belongs in both builders.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("ClientType","11");
        map.put("NickName",NickName);//微信用户昵称
        map.put("Sex",Sex);//微信性别
        map.put("HeadImage",HeadImage);//微信头像地址
        map.put("UnionID",UnionID);//微信唯一标识
        map.put("loginFrom",12);//固定传 12
        map.put("DeviceToken",GKParamer.getDeviceId());
        map.put("Sign",Sign);

        map.put("MobileSN", GkApplication.getDeviceToken());
        map.put("EquipmentType", GKParamer.isPad(GkApplication.getContext()) );
        map.put("EquipmentModel", GKParamer.getPhoneModel());
        map.put("SetupChannel", GKParamer.getChannelName(GkApplication.getContext()));
        map.put("Version", Version.getVersionName(GkApplication.getContext()));
        return map;
    }

    /**
     * ThirdType and NeedImageCode are the only caller-controlled extras compared with 10005.
     * SecurityCodeType is fixed at 16.
     */
    public Map<String,Object> getParam_10013(String phone, String CaptchaToken,String CaptchaInput,boolean NeedImageCode,int ThirdType){
        GKParamer.clearMap();
        Map<String,Object> map = GKParamer.getMap();
        map.put("Account",phone);
        map.put("SecurityCodeType",16);
        map.put("CaptchaToken",CaptchaToken);
        map.put("CaptchaInput",CaptchaInput);
        map.put("NeedImageCode",NeedImageCode);
        map.put("ThirdType",ThirdType);
        return map;
    }

    /**
     * ClientType and DeviceToken are taken from the caller here, so nothing device-related is
     * computed. AccountId is sent as an int, and SecurityCode carries the code argument unchanged.
     */
    public Map<String,Object> getParam_10014(String Account, int AccountId, String SecurityCode,String ClientType,String DeviceToken) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("Account",Account);//手机号
        map.put("AccountId", AccountId);//用户标识
        map.put("SecurityCode", SecurityCode);//验证码
        map.put("ClientType", ClientType);//设备类型
        map.put("DeviceToken", DeviceToken);
        return map;
    }

    public Map<String,Object> getParam_10015(String username) {
        // The username argument is sent under content. The username key is filled with the stored
        // nickname from UserUtils, so the argument name and the key differ.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", UserUtils.getAccountID());
        map.put("content", username);
        map.put("username", UserUtils.getNickName());
        return map;
    }

    /**
     * Puts exactly the same three keys as 10022: uid from UserUtils plus the two paging values.
     */
    public Map<String,Object> getParam_10016(int index,int pagesize) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", UserUtils.getAccountID());
        map.put("index", index);
        map.put("pagesize", pagesize);
        return map;
    }

    /**
     * The Integer array is stored in the map as the array object itself. How it reaches the server
     * depends on the code that serializes the map.
     */
    public Map<String,Object> getParam_10017(Integer[] id) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", UserUtils.getAccountID());
        map.put("id", id);
        return map;
    }

    /**
     * No user id is attached, unlike 10016 and 10022, which take the same paging arguments.
     */
    public Map<String,Object> getParam_10018(int index,int pagesize) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("index", index);
        map.put("pagesize", pagesize);
        return map;
    }

    /**
     * Reads the id and nickname straight from SpUtils under the keys accountID and nickName,
     * rather than through UserUtils as 10015 does.
     */
    public Map<String,Object> getParam_10019(String title,String content) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", SpUtils.getInt("accountID"));
        map.put("username", SpUtils.getString("nickName"));
        map.put("title", title);
        map.put("content", content);
        return map;
    }

    /**
     * RequestSource and MAppType are both fixed at 1, the same pair that 10042 sends. The user id
     * is the int stored under accountID.
     */
    public Map<String,Object> getParam_10020() {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("RegUserId", SpUtils.getInt("accountID"));
        map.put("RequestSource", 1);
        map.put("MAppType", 1);
        return map;
    }

    /**
     * sn carries the device id from GKParamer, so the request names the device as well as the
     * attributeName filter.
     */
    public Map<String,Object> getParam_10021(int index,int pagesize,String attributeName) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("pageIndex", index);
        map.put("pageSize", pagesize);
        map.put("attributeName", attributeName);
        map.put("sn", GKParamer.getDeviceId());
        return map;
    }

    public Map<String,Object> getParam_10022(int index,int pagesize) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid",  UserUtils.getAccountID());
        map.put("index",  index);
        map.put("pagesize",  pagesize);
        return map;
    }

    //10023 收藏/取消收藏
    public Map<String,Object> getParam_10023(int tabletype,int id) {
        // attributeName is not an argument. It is read from SpUtils when this runs, so it reflects
        // whatever value was stored last under that key. systype is the fixed string Android and
        // sn is the device id.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("tabletype", tabletype);
        map.put("id", id);
        map.put("attributeName", SpUtils.getString("attributeName"));
        map.put("userid", UserUtils.getAccountID());
        map.put("systype", "Android");
        map.put("sn", GKParamer.getDeviceId());
        return map;
    }

    //10024 评价列表
    public Map<String,Object> getParam_10024(int replyType,int rid,int pageindex,int pagesize) {
        // The paging keys here are all lower case (pageindex, pagesize), unlike the pageIndex and
        // pageSize keys that several list builders below use.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("replyType", replyType);
        map.put("rid", rid);
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        return map;
    }

    //10025
    public Map<String,Object> getParam_10025(int StoreId,int StoreType,String Title) {
        // The reviewer's id and nickname come from UserUtils, so only the target id, its type and
        // the title are caller inputs.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("StoreId", StoreId);//   对象的id
        map.put("StoreType", StoreType);//评价的对象类型
        map.put("UserId", UserUtils.getAccountID());//评价者id
        map.put("UserName", UserUtils.getNickName());//评价用户的用户名字
        map.put("Title", Title);//评论标题
        return map;
    }

    //10026 评价
    public Map<String,Object> getParam_10026(int Rid,int ReplyType,String RTitle,String RContent
            ,int Star,int RCompanyId ,String RUrl) {
        // ParentId is fixed at 0 and CTitle repeats RTitle. RUrl is appended to a fixed site
        // prefix, so the caller passes only the path part. For example, /news/5.html becomes the
        // prefix followed directly by /news/5.html. LoginName, not the nickname, identifies the
        // author.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("Rid", Rid);
        map.put("ReplyType", ReplyType);
        map.put("LoginName", UserUtils.getLoginName());
        map.put("RTitle", RTitle);
        map.put("RContent", RContent);
        map.put("Star", Star);
        map.put("RCompanyId", RCompanyId);
        map.put("ParentId", 0);
        map.put("Reguserid", UserUtils.getAccountID());
        map.put("RUrl", "http://www.portal.example"+RUrl);
        map.put("CTitle", RTitle);
        return map;
    }

    /**
     * Sends only the type and the two paging values, with no user or device data.
     */
    public Map<String,Object> getParam_10027(int type,int pageIndex, int pageSize) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * 10028, 10029 and 10030 share paging and the three name filters. 10028 adds datatype, 10029
     * adds type, and 10030 sends just the shared set.
     */
    public Map<String,Object> getParam_10028(int pageIndex, int pageSize,String categoryname,String brandname
            ,String industryname,String datatype) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("categoryname", categoryname);
        map.put("brandname", brandname);
        map.put("industryname", industryname);
        map.put("datatype", datatype);
        return map;
    }

    public Map<String,Object> getParam_10029(int type,int pageIndex, int pageSize,String categoryname,String brandname
            ,String industryname) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("categoryname", categoryname);
        map.put("brandname", brandname);
        map.put("industryname", industryname);
        return map;
    }

    public Map<String,Object> getParam_10030(int pageIndex, int pageSize,String categoryname,String brandname
            ,String industryname) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("categoryname", categoryname);
        map.put("brandname", brandname);
        map.put("industryname", industryname);
        return map;
    }
// 10031  获取视频评论
    public Map<String,Object> getParam_10031(int videoid,int pageIndex, int pageSize) {
        // The pageIndex and pageSize arguments go out under the all-lower-case keys pageindex and
        // pagesize, as in 10024.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("videoid", videoid);
        map.put("pageindex", pageIndex);
        map.put("pagesize", pageSize);
        return map;
    }

    public Map<String,Object> getParam_10032(int videoid,String ReplyContent) {
        // UserName is filled with the login name, not the nickname that 10015 and 10025 send. The
        // parent id key is fixed at 0, so every reply built here is top level from the client's
        // side.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("VideoId", videoid);
        map.put("Reguserid", UserUtils.getAccountID());
        map.put("UserName", UserUtils.getLoginName());
        map.put("ReplyContent", ReplyContent);
        map.put("ParendId", 0);
        return map;
    }

    public Map<String,Object> getParam_10033(int top) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("top", top);
        return map;
    }

    /**
     * The user id comes from UserUtils. The caller supplies the type and the target id.
     */
    public Map<String,Object> getParam_10034(int type,int storeid) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("type", type);
        map.put("uid", UserUtils.getAccountID());
        map.put("storeid", storeid);
        return map;
    }

    public Map<String,Object> getParam_10035(int type) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("type", type);
        return map;
    }

    /**
     * The type argument is sent under the key tabletype, not type.
     */
    public Map<String,Object> getParam_10036(int type) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("tabletype", type);
        return map;
    }

//父类别id (首次传0)
    public Map<String,Object> getParam_10038(int parentId) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("parentId", parentId);
        return map;
    }

//关键字
    public Map<String,Object> getParam_10039(String search) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("search", search);
        return map;
    }

    public Map<String,Object> getParam_10040(int pageindex,int pagesize,String key) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        map.put("key", key);
        return map;
    }

    public Map<String,Object> getParam_10041(int day) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("day", day);
        return map;
    }
    /**
     *  下载资料扣除积分
     * @param Score 扣除的积分
     */
    public Map<String,Object> getParam_10042(int Score) {
        // RegUserId is turned into a String by concatenation, so an account id of 42 goes out as
        // "42", while Scores stays an int. IsCustomScore is the string "True" rather than a
        // boolean. MPRuleCode and Comment are fixed texts for this deduction. RequestSource and
        // MAppType are both 1, as in 10020.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("RegUserId", ""+SpUtils.getInt("accountID"));
        map.put("MPRuleCode", "Datum_Down");
        map.put("Comment", "示例网Android版APP下载扣除");
        map.put("RequestSource", 1);
        map.put("MAppType", 1);
        map.put("IsCustomScore", "True");
        map.put("Scores", Score);
        return map;
    }



    /**
     *  执行清除资料积分
     *  userid  用户id
     *  datacode   资料代码
     *  integral    对应积分
     */
    public Map<String,Object> getParam_10043(String datacode,int integral) {
        // userid is the String stored under oldid, not the int under accountID that most builders
        // read. 10044 reads the same key, so the two calls name the same user.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("userid", SpUtils.getString("oldid"));
        map.put("datacode", datacode);
        map.put("integral", integral);
        return map;
    }
    /**
     *  获取该条资料积分是否存在
     *  userid  用户id
     *  datacode   资料代码
     */
    public Map<String,Object> getParam_10044(String datacode) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("userid", SpUtils.getString("oldid"));
        map.put("datacode", datacode);
        return map;
    }

    /**
     * isimgs true and top 5 are fixed literals. Only type and the paging values vary between
     * calls.
     */
    public Map<String,Object> getParam_10045(int type,int pageIndex,int pageSize) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("isimgs", true);
        map.put("top", 5);
        return map;
    }

    /**
     * Takes no arguments and always sends type 1.
     */
    public Map<String,Object> getParam_10046() {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("type", 1);
        return map;
    }

    /**
     * 微信单独 获取用户信息token
     */
    public Map<String,Object> getParam_10047(String token) {
        // unionid is sent as the fixed int 1 next to the caller's access token.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("access_token", token);
        map.put("unionid", 1);
        return map;
    }

    /**
     *  社区模块列表
     */
    public Map<String,Object> getParam_10048(int pageIndex,int pageSize) {
        // Appends the current user id from UserUtils to the paging values.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("userid", UserUtils.getAccountID());
        return map;
    }

    /**
     *  发帖
     */
    public Map<String,Object> getParam_10049(int Topicid,int ReplyCount) {
        // Userid is appended from UserUtils, so the topic id and reply count are the only caller
        // inputs.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("Topicid", Topicid);
        map.put("ReplyCount", ReplyCount);
        map.put("Userid", UserUtils.getAccountID());
        return map;
    }


//    userid   用户id
//    type  任务列表类型

    public Map<String,Object> getParam_10050(int reqType) {
        // mapptype is fixed at 4, matching 10056. This differs from the value 1 that 10020 and
        // 10042 send under the differently cased key MAppType.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("userid", UserUtils.getAccountID());
        map.put("type", reqType);
        map.put("mapptype", 4);
        return map;
    }

    /**
     * 发送意见
     */
    public Map<String,Object> getParam_10051(String usename,String phoneVal,String remark,String guid) {
        // Every value here comes from the caller. No session or device data is added.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("usename", usename);
        map.put("phoneVal", phoneVal);
        map.put("remark", remark);
        map.put("guid", guid);
        return map;
    }

    public Map<String,Object> getParam_10052(int num) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("num", num);
        return map;
    }
//参数名说明：
//uid      用户ID号
//storetype 对象类型
//storeid     对象ID号
    /**
     * 是否收藏过此项
     */
    public Map<String,Object> getParam_10053(int storetype,int storeid) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        // Sends the user under uid, while 10054 sends the same stored value under userid. Both
        // read the int under accountID from SpUtils.
        map.put("uid", SpUtils.getInt("accountID"));
        map.put("storetype", storetype);
        map.put("storeid", storeid);
        return map;
    }
//参数名说明：
//userid      用户ID号
//storetype 对象类型
//storeid     对象ID号
    /**
     *  收藏/取消收藏
     */
    public Map<String,Object> getParam_10054(int storetype,int storeid) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("userid", SpUtils.getInt("accountID"));
        map.put("storetype", storetype);
        map.put("storeid", storeid);
        return map;
    }

    public Map<String,Object> getParam_10055(String name) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("name", name);
        return map;
    }
    //参数名说明：
//    userid      用户ID号
//    score    分数
//    type     任务类型
//    walkcount相加积分数值
    /**
     * 执行积分
     */
    public Map<String,Object> getParam_10056(int reqType,int score,int walkcount) {
        // Shares userid, type and the fixed mapptype 4 with 10050, and adds score and walkcount as
        // ints.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("userid", UserUtils.getAccountID());
        map.put("type", reqType);
        map.put("mapptype", 4);
        map.put("score", score);
        map.put("walkcount", walkcount);
        return map;
    }


    /**
     * Category and brand are sent as int ids, the same pair that 10067 and 10068 use.
     */
    public Map<String,Object> getParam_10057(int pageIndex,int pageSize,int categoryId,int brandId) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        return map;
    }

    /**
     * Sends the product id under productsId, the key spelling that 10060 and 10061 also use.
     */
    public Map<String,Object> getParam_10058(int productsId) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("productsId", productsId);
        return map;
    }
    /**
     * 获取产品参数接口
     */
    public Map<String,Object> getParam_10059(int productId,int pageindex,int pagesize) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("productId", productId);
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        return map;
    }

    /**
     * The productId argument is sent under the key productsId. parameterValueStr is passed through
     * as one string.
     */
    public Map<String,Object> getParam_10060(int productId,String parameterValueStr) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("productsId", productId);
        map.put("parameterValueStr", parameterValueStr);
        return map;
    }

    /**
     * 添加产品型号
     */
    public Map<String,Object> getParam_10061(String uid,int productsId,String modelIds) {
        // uid is taken from the caller as a String here and in 10062 to 10064, while 10065 reads
        // it from UserUtils as the stored account id.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", uid);
        map.put("productsId", productsId);
        map.put("modelIds", modelIds);
        return map;
    }
    /**
     * 获取收藏的产品型号列表
     */
    public Map<String,Object> getParam_10062(String uid,int pageIndex,int pageSize) {
        // Paging keys here use the pageIndex and pageSize spelling.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", uid);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }
    /**
     * 收藏型号删除
     */
    public Map<String,Object> getParam_10063(String uid,String modelIds) {
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", uid);
        map.put("modelIds", modelIds);
        return map;
    }
    /**
     * 修改产品型号备注
     */
    public Map<String,Object> getParam_10064(String uid,String modelIds,String memo) {
        // Sends two user ids: uid from the caller, and trueUid built from UserUtils by string
        // concatenation, so an account id of 7 becomes "7". memo carries the new note text.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", uid);
        map.put("trueUid", ""+UserUtils.getAccountID());
        map.put("modelIds", modelIds);
        map.put("memo", memo);
        return map;
    }
    /**
     *  获取产品型号列表
     */
    public Map<String,Object> getParam_10065(int pageIndex,int pageSize) {
        // Unlike 10062, the uid here is read from UserUtils instead of being passed in.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("uid", UserUtils.getAccountID());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }
    /**
     * 根据型号ID 获取 型号详情
     */
    public Map<String,Object> getParam_10066(String mids) {
        // mids is sent as one string exactly as given. Any joining of several ids is left to the
        // caller.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("mids", mids);
        return map;
    }
    /**
     * 获取视觉识别代码
     */
    public Map<String,Object> getParam_10067(int categoryId,int brandId) {
        // Sends just the category and brand ids, without paging.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        return map;
    }
    /**
     * 根据产品联动获取参数框
     */
    public Map<String,Object> getParam_10068(int categoryId,int brandId,String parameterStr,int pageIndex,int pageSize) {
        // parameterStr carries the parameter values as one string, alongside the category and
        // brand ids and the paging values.
        GKParamer.clearMap();
        Map<String, Object> map = GKParamer.getMap();
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        map.put("parameterStr", parameterStr);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return map;
    }
}
