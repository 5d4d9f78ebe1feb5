/*
 * Runs the daily sign-in screen: it shows the rule texts, a calendar of signed days, the streak
 * length and total points, and posts sign requests to the sign service. On start it posts a
 * request with reqType 1. The reply arrives under code 10054 and goes through qianDao, which sets
 * the sign button's image and clickability from the returned signValue; a signValue of 0 makes
 * qianDao post a second request with reqType 2. When a reply carries sign details, the dates are
 * gathered in tmpList and year and month are taken from the reply. signIn then hands the dates to
 * DPCManager and redraws the calendar with a circular decor. isSignClick blocks repeated taps on
 * the sign button until a reply or a failure comes back.
 */
package galvavo.com.gkw.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.SignModel;
import galvavo.com.gkw.model.SignResult;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.picker.DPCManager;
import galvavo.com.gkw.picker.DPDecor;
import galvavo.com.gkw.picker.DPMode;
import galvavo.com.gkw.picker.DatePicker;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.TimeUtil;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */

public class ActSign extends BaseActivity implements DatePicker.OnClickSignIn {

    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.sign_count)
    TextView signCount;//连续签到天数
    @BindView(R.id.sign_month)
    TextView signMonth;//每月一览
    @BindView(R.id.sign_rule1)
    TextView signRule1;//签到活动规则1
    @BindView(R.id.sign_rule2)
    TextView signRule2;//签到活动规则2
    @BindView(R.id.sign_rule3)
    TextView signRule3;//签到活动规则3
    @BindView(R.id.sign_rule4)
    TextView signRule4;//签到活动规则4
    @BindView(R.id.sign_qiandao)
    ImageView signQiandao;//签到
    @BindView(R.id.sign_cumulative_harvest)
    TextView cumulativeHarvest;//累计收获
    @BindView(R.id.my_datepicker)
    DatePicker myDatepicker;
    @BindView(R.id.sign_layout)
    LinearLayout signLayout;
    @BindView(R.id.sign_description)
    TextView signDescription;//积分说明
    @BindView(R.id.sign_integral)
    ImageView signIntegral;//积分礼品
    /**
     * Starts as the current year and is replaced by the year part of the reply's sign month; kept
     * as text because it comes from splitting that string, and signIn parses it back to a number.
     */
    private String year = String.valueOf(TimeUtil.getYear());
    private DPCManager dpcManager;

    private String IntegralUrl = "http://www.portal.example/jifen/2017/giftlist.aspx";
    /**
     * 1 asks for the initial state and 2 performs the sign-in; reqSign builds its request from
     * this field, so it is assigned before each call.
     */
    private int reqType = 1;
    /**
     * Set after a tap sends a type-2 request and cleared in both callback paths, so further taps
     * while that request is pending send nothing.
     */
    private boolean isSignClick = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sign);
        ButterKnife.bind(this);

        myDatepicker = (DatePicker) findViewById(R.id.my_datepicker);

        // initView runs before the first request, so dpcManager and the calendar already exist
        // when a reply reaches signIn.
        initView();
        //初始化
        reqSign(reqType, false);
    }

    @Override
    public void initView() {

        //改变字体默认颜色
        String tv1 =" 首次安装并签到赠送<font color='#ffb401'>50</font>积分。";
        String tv2 =" 每天签到至少可获得<font color='#ffb401'>1</font>积分，连续签到第二天获得<font color='#ffb401'>2</font>积分；依次类推至第七天，第七天后继续保持连续签到每日可获<font color='#ffb401'>7</font>积分。";
        String tv3 ="每月月初重置连续签到天数。";
        String tv4 ="每月满签可额外获得<font color='#ffb401'>30</font>积分。";
        signRule1.setText(Html.fromHtml(tv1));
        signRule2.setText(Html.fromHtml(tv2));
        signRule3.setText(Html.fromHtml(tv3));
        signRule4.setText(Html.fromHtml(tv4));
        //默认当前月份
        signMonth.setText(TimeUtil.getMonth() + "月签到一览");
        //默认新建一个tmpList传入
        init(new ArrayList<String>());
    }

    @OnClick({R.id.left_back, R.id.sign_qiandao, R.id.sign_description, R.id.sign_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.sign_qiandao:
                if (!isSignClick) {
                    reqType = 2;
                    reqSign(reqType, true);
                    isSignClick = true;
                }
                break;
            case R.id.sign_description:
                Intent intent = new Intent(ActSign.this, ActAdvertConnect.class);
                intent.putExtra("URL", "http://bbs.portal.example/d/201603/663377_1.shtml");
                startActivity(intent);
                break;
            case R.id.sign_integral:
                Intent intent1 = new Intent(ActSign.this, ActAdvertConnect.class);
                intent1.putExtra("URL", IntegralUrl);
                // TYPE 1 is sent only with the points-gift page; the description page gets no TYPE
                // extra.
                intent1.putExtra("TYPE",1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 签到（status,1:初始化,2:签到）
     */
    private void reqSign(int reqTyp, boolean isShow) {
        okHttp.setCallBackResponse(callBack);
        Map map = ReqParam.getInstancei().getParam_10050(reqType);
        String json = GKParamer.getParamer(map);
        // Unlike the signed GET requests in the selection screen, this POST passes empty strings
        // for the sign and random slots and sends the parameters as a JSON body built by
        // GKParamer.getParamer.
        okHttp.postAsyncJson(this, "https://sso.api.portal.example/sso/SetUserSign_403", "",
                "", json, 10054, isShow);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String json, int flag) {
            switch (flag) {
                case 10054:
                    // The flag is cleared before parsing, whatever signValue turns out to be;
                    // whether the button can actually be tapped is then decided by qianDao.
                    isSignClick = false;
                    qianDao(json);
                    break;
            }
        }

        @Override
        public void onFailureError(String json, int requestCode) {
            // A failure only clears the flag; the button keeps its previous image and
            // clickability.
            isSignClick = false;
        }
    };

    /**
     * 每月签到一览
     */
    private void qianDao(String json) {
        SignResult qd = GsonHelper.getInstance().fromJson(json, SignResult.class);
        if (qd != null) {
            // Each signValue sets the button to the active or the grey image and makes it
            // clickable or not; 1, 2, 3, 5 and 6 all leave it grey and disabled and differ only in
            // the message shown.
            switch (qd.getSignValue()) {
                case 0: //0成功提示 1已经签到 2满签提示 3积分过期提示 4需要初始化（初始化错误，userId为零）5获取积分异常 6已添加禁用用户
                    signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao));
                    signQiandao.setClickable(true);
                    // A 0 reply, whichever request produced it, re-enables the button and at once
                    // posts a type-2 request with isShow true.
                    reqType = 2;
                    reqSign(reqType, true);
                    break;
                case 1: //已经签到
                    signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_hui));
                    signQiandao.setClickable(false);
                    break;
                case 2://满签提示
                    //每月满签可额外获得30积分。
                    ToastUtils.showLong(mContext, qd.getSignProm());
                    signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_hui));
                    signQiandao.setClickable(false);
                    break;
                case 3: //积分过期提示
                    ToastUtils.showLong(mContext, qd.getSignProm());
                    signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_hui));
                    signQiandao.setClickable(false);
                    break;
                case 4: //需要初始化（初始化错误，userId为零）
                    // During the initial type-1 load the prompt is suppressed; after a tap the
                    // user is asked to retry and the active image is restored. The button stays
                    // clickable in both cases.
                    if (reqType != 1) {
                        ToastUtils.showLong(mContext, qd.getSignProm() + "请点击签到按钮重试！");
                        signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao));
                    }
                    signQiandao.setClickable(true);
                    break;
                case 5://获取积分异常
                    showDialog();
                    signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_hui));
                    signQiandao.setClickable(false);
                    break;
                case 6://已添加禁用用户
                    ToastUtils.showLong(mContext, qd.getSignProm());
                    signQiandao.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_qiandao_hui));
                    signQiandao.setClickable(false);
                    break;
            }

            //连续签到天数
            signCount.setText(qd.getSignDay() + "");
            //累计收获
            cumulativeHarvest.setText(qd.getSignTotalScore() + getString(R.string.integral));

            //每月一览
            List<SignModel> list = qd.getSignDetailList();
            // With no sign details, tmpList, the month title and the calendar keep their previous
            // values and signIn is not called.
            if (list == null || list.size() == 0) {
                return;
            }

            // Emptied first so that dates from an earlier reply do not stay marked.
            tmpList.clear();
            List<String> tmp = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                String signTime = list.get(i).getSignTime();
                tmp.add(signTime);
                tmpList.addAll(tmp);
            }

            //每月一览，年月
            String yearMonth = qd.getSignMonth();
            // The sign month is split on '-' into year and month; for example, a value ending in
            // '-03' sets month to '03', which the title shows as is and signIn's Integer.valueOf
            // turns into 3. Without a '-' the previous year and month are kept.
            if (!"".equals(yearMonth) && yearMonth.contains("-")) {
                String[] split = yearMonth.split("-");
                year = split[0];
                month = split[1];

            }
            signMonth.setText(month + "月签到一览");
            //签到
            signIn();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dates handed to DPCManager as decorated days; filled in qianDao and read in signIn.
     */
    private List<String> tmpList = new ArrayList<>(); //获取签到日期-集合
    /**
     * Current month by default; overwritten with the month part of the reply's sign month.
     */
    private String month = String.valueOf(TimeUtil.getMonth());

    private void init(List<String> tmp) {
        dpcManager = DPCManager.getInstance();
        // The cache is cleared before the decor list is set so older markings are dropped; here
        // the list is empty, so no day is decorated yet.
        dpcManager.clearnDATE_CACHE();
        dpcManager.setDecorBG(tmp);

        myDatepicker.setDate(TimeUtil.getYear(), TimeUtil.getMonth()); //当前年月

        //信息设置
        myDatepicker.setMode(DPMode.NONE);//用于设置开启模式(单选/多选/范围选择)
        myDatepicker.setFestivalDisplay(false);//是否显示公历节日
        myDatepicker.setTodayDisplay(false);//是否显示"今天"标识
        myDatepicker.setHolidayDisplay(false);//是否显示公休假日
        myDatepicker.setDeferredDisplay(false);//是否显示调休的工作日
        myDatepicker.setIsScroll(false);//不支持滚动
        myDatepicker.setIsSelChangeColor(true, getResources().getColor(
                R.color.white));//是否更改选中日期颜色
        myDatepicker.setRightTitle(false);
        // Registers this activity as the picker's OnClickSignIn listener, so the picker can call
        // signIn.
        myDatepicker.setOnClickSignIn(this);
        //装饰设置
        myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                //设置画笔颜色(签到色)
                paint.setColor(getResources().getColor(R.color.blue_bg));
                // The radius is a cell's width divided by 2.5, so a 100-pixel wide cell gets a
                // 40-pixel radius, an 80-pixel circle that fits within that width.
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2.5f,
                        paint);
            }
        });
    }

    /**
     * 回调接口，接收每月签到日期,签到一次执行一次此方法
     */
    @Override
    public void signIn() {
        // Same steps as init, but with the collected dates, the reply's year and month, and the
        // right title turned on.
        dpcManager.clearnDATE_CACHE();
        dpcManager.setDecorBG(tmpList);

        myDatepicker.setDate(Integer.valueOf(year), Integer.valueOf(month));
        myDatepicker.setRightTitle(true); //连续签到
        myDatepicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.blue_bg));
                canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2.5f,
                        paint);
            }
        });
        // invalidate asks for a redraw so the new decor appears without waiting for another layout
        // change.
        myDatepicker.invalidate();
    }

    /**
     * 积分异常提示框
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(ActSign.this, R.style.choose_dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.act_integral_dialog);
        // Neither back nor a touch outside closes the dialog; only the close button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        //关闭按钮
        ImageView dialog_close = (ImageView) window.findViewById(R.id.integral_dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
