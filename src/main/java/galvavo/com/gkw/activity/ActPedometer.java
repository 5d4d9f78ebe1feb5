/*
 * Shows today's step count from a background step service and lets the user trade steps for
 * points. If the device has a step sensor, initView reads today's stored steps and binds and
 * starts StepService. A timer then asks the service for the count every three seconds, and
 * handleMessage updates the display and the convertible points (steps / 500) from each reply.
 * reqIntegral posts type 1 to load totals and type 2 to exchange, and every reply (code 10066)
 * goes through setData. The date of a successful exchange is saved so the convertible points are
 * not recalculated again that day.
 */
package galvavo.com.gkw.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ExchangeRecordRes;
import galvavo.com.gkw.model.PedometerResult;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.steps.bean.StepEntity;
import galvavo.com.gkw.steps.db.StepDataDao;
import galvavo.com.gkw.steps.service.StepService;
import galvavo.com.gkw.steps.utils.StepCountCheckUtil;
import galvavo.com.gkw.steps.utils.TimeUtil;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.ShareView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 计步器
 */
public class ActPedometer extends BaseActivity implements Handler.Callback {

    @BindView(R.id.my_integral)
    TextView myIntegral;
    @BindView(R.id.ped_layout)
    RelativeLayout pedLayout;
    @BindView(R.id.ped_head)
    ImageView pedHead;
    @BindView(R.id.ped_steps_count)
    TextView text_step;
    @BindView(R.id.ped_convertible)
    TextView pedConvertible;
    @BindView(R.id.ped_exchange_btn)
    Button pedExchangeBtn;
    @BindView(R.id.ped_surplus)
    TextView pedSurplus;
    @BindView(R.id.ped_have)
    TextView pedHave;
    private StepDataDao stepDataDao;
    /**
     * Date fixed when the screen opens; step updates apply only while it still equals the current
     * date.
     */
    private String curSelDate;
    /**
     * Latest step count, first from the database and then from service replies. It feeds
     * convertible, the exchange request and the share text.
     */
    private int stepCount;
    /**
     * Points available to exchange: stepCount / 500 with integer division.
     */
    private int convertible;
    private DecimalFormat df = new DecimalFormat("#.##");
    private List<StepEntity> stepEntityList = new ArrayList<>();

    private Messenger messenger; //给服务端传递消息的
    private Timer timer;
    private TimerTask timerTask;
    private boolean isBind = false;
    /**
     * Handler(this) is created with the activity on the main thread, so replies sent to this
     * messenger run handleMessage on the UI thread, where views can be changed.
     */
    private Messenger mGetReplyMessenger = new Messenger(new Handler(this));

    private List<ExchangeRecordRes> recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pedometer);
        ButterKnife.bind(this);

        initTitleBar();
        initView();

        // Requests totals at once, even when the sensor check fails, so point totals and the
        // record list still load.
        reqIntegral(1, 0, 0, true);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("走路换积分");
        titleRightText.setText("分享");
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaer();
            }
        });
    }

    @Override
    public void initView() {
        curSelDate = TimeUtil.getCurrentDate(); //设置当天日期

        //头像
        String face = SpUtils.getString("face");
        if (face != null && !"".equals(face)) {
            GlideIUtil.loadCircleImage(mContext, face, pedHead, R.drawable.my_head);
        }

        //判断是否支持计步器
        if (StepCountCheckUtil.isSupportStepCountSensor(this)) {
            getRecordList(); //历史记录

            setDatas(); //设置数据
            setupService(); //绑定服务
        } else {
            //当设备不支持计步器时，进行消息弹出窗示
            text_step.setText("0");
            ToastUtils.showToastLong(mContext, "抱歉，您的设备不支持计步器功能！");
        }
    }

    @OnClick({R.id.ped_exchange_btn, R.id.ped_record_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ped_exchange_btn:
                // Sends the last computed convertible value and the raw stepCount, for example 4
                // points for 2340 steps. The reply returns through callBack as code 10066.
                reqIntegral(2, convertible, stepCount, true);//兑换积分
                break;

            case R.id.ped_record_btn:
                Intent intent = new Intent(this, ActExchangeRecord.class);
                // The cast succeeds only if the list object implements Serializable. recordList is
                // null until the first 10066 reply, and a null extra is passed as is.
                intent.putExtra("RECORD", (Serializable) recordList);
                startActivity(intent);
                break;
        }
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                case 10066:
                    PedometerResult pResult = GsonHelper.getInstance().fromJson(result, PedometerResult.class);
                    setData(pResult);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };

    //请求历史记录和数据
    private void reqIntegral(int reqType, int exchangeValue, int count, boolean isShow) {
        // Every request here uses code 10066 whatever reqType is, so load and exchange replies
        // both go through setData.
        okHttp.setCallBackResponse(callBack);
        Map<String, Object> map = ReqParam.getInstancei().getParam_10056(reqType, exchangeValue, count);
        String param = GKParamer.getParamer(map);
        // This endpoint is called with empty sign and nonce arguments, unlike the signed feedback
        // request.
        okHttp.postAsyncJson(this, "https://sso.api.app.example/sso/SetWalkingIntegration", "", "",
                param, 10066, isShow);
    }

    private void setData(PedometerResult pResult) {
        if (pResult != null) {
            // getExchangeValue acts as a status here: 1 means today's exchange is done, and 2 to 4
            // only show the server's message.
            int status = pResult.getExchangeValue();

            String walkProm = pResult.getWalkProm();
            switch (status) {
                case 1:
                    //点击兑换变成灰色  已兑换
                    pedExchangeBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.login_btn_style2));
                    pedExchangeBtn.setText("今日已兑换");
                    // Greys out and disables the button so no second exchange is sent from this
                    // screen.
                    pedExchangeBtn.setClickable(false);

                    // Stores today's date so setRecordCount stops recalculating convertible on
                    // later step updates.
                    SpUtils.setString("integral_time", galvavo.com.gkw.utils.TimeUtil.getTimeDate()); //记录今天已兑换
                    pedConvertible.setText("0");

                    if (walkProm != null && !"".equals(walkProm)) {
                        ToastUtils.showToastLong(mContext, pResult.getWalkProm());
                    }
                    break;
                case 2:
                    ToastUtils.showToastLong(mContext, pResult.getWalkProm());
                    break;

                case 3:
                    ToastUtils.showToastLong(mContext, pResult.getWalkProm());
                    break;

                case 4:
                    ToastUtils.showToastLong(mContext, pResult.getWalkProm());
                    break;
            }

            // Totals and the record list update for every status, including values outside 1 to 4.
            pedSurplus.setText(pResult.getResidueScore() + "");
            pedHave.setText(pResult.getWalkTotalScore() + "");
            recordList = pResult.getWalkExchangeDetailList();
        }
    }

    private void setRecordCount() {
        String integral_time = SpUtils.getString("integral_time");
        // Comparison is string equality on getTimeDate from the utils TimeUtil, the same format
        // stored in setData. Points are shown only when no date is stored or the stored date is
        // not today.
        if ((integral_time == null || "".equals(integral_time)) || (!integral_time.equals(galvavo.com.gkw.utils.TimeUtil.getTimeDate()))/*今天未兑换时才显示可兑换积分*/) {
            // Integer division: 1499 steps gives 2 points, and 499 gives 0.
            convertible = stepCount / 500;
            pedConvertible.setText(convertible + "");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 carries the count in the "steps" extra. Updates are dropped once the
                // day has changed since the screen opened.
                if (curSelDate.equals(TimeUtil.getCurrentDate())) {
                    stepCount = msg.getData().getInt("steps");
                    text_step.setText(String.valueOf(stepCount));
                    setRecordCount();
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs on the Timer's thread and sends message 0 with replyTo set, so the service can
            // answer to mGetReplyMessenger.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        messenger = new Messenger(service);
                        Message msg = Message.obtain(null, 0);
                        msg.replyTo = mGetReplyMessenger;
                        messenger.send(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            };
            timer = new Timer();
            // The first request goes out immediately, then one every 3000 ms until onDestroy
            // cancels the timer.
            timer.schedule(timerTask, 0, 3000);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void setupService() {
        Intent intent = new Intent(this, StepService.class);
        // The service is both bound and started, so it keeps running after unbindService in
        // onDestroy. isBind records whether binding succeeded, so onDestroy unbinds only what was
        // bound.
        isBind = bindService(intent, conn, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops the periodic messages; otherwise the timer thread would keep
            // sending after the activity is destroyed.
            timer.cancel();
        }
        if (isBind)
            unbindService(conn);
    }

    private void getRecordList() {
        stepDataDao = new StepDataDao(this);
        stepEntityList.clear();
        // Replaces stepEntityList with every stored step entry.
        stepEntityList.addAll(stepDataDao.getAllDatas());
        if (stepEntityList.size() >= 7) {

        }
    }

    private void setDatas() {
        // Today's stored entry gives the starting count before the service replies; parseInt
        // throws on a non-numeric value.
        StepEntity stepEntity = stepDataDao.getCurDataByDate(curSelDate);
        if (stepEntity != null) {
            stepCount = Integer.parseInt(stepEntity.getSteps());
            text_step.setText(String.valueOf(stepCount));

            // This is a second type-1 request after the one in onCreate.
            reqIntegral(1, 0, 0, true); //总积分
        } else {
            text_step.setText("0");
        }
    }

    private void shaer() {
        String targetUrl = "http://a.app.example/customer2/app/index.html";
        String title = "走路换积分—工控宝";
        String text;
        // Below 500 steps no points are earned, so a generic message is shared. 1234 steps would
        // share 1234 steps and 2 points.
        if (stepCount < 500) {
            text = "我正在「工控宝」使用走路换积分福利！小伙伴们也来一起参加吧！";
        } else {
            text = "我今天走了" + stepCount + "步，在「工控宝」上兑换了" + stepCount / 500 + "积分！小伙伴们也来“走路换福利”喽！";
        }
        ShareView.shareView(this, targetUrl, title,
                text, "", umShareListener);
    }
}
