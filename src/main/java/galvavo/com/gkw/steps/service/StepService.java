package galvavo.com.gkw.steps.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;

import galvavo.com.gkw.steps.bean.StepEntity;
import galvavo.com.gkw.steps.constant.Constant;
import galvavo.com.gkw.steps.db.StepDataDao;
import galvavo.com.gkw.steps.utils.TimeUtil;

/**
 * 计步服务。
 * Counts today's steps from the step counter sensor (TYPE_STEP_COUNTER), or from the step
 * detector (TYPE_STEP_DETECTOR) when there is no counter, and stores them through StepDataDao,
 * one row a day. Started and bound by ActPedometer: a bound client sends
 * Constant.MSG_FROM_CLIENT with replyTo set and gets back Constant.MSG_FROM_SERVER whose Bundle
 * holds today's count under "steps" (int).
 */
public class StepService extends Service implements SensorEventListener {

    /** Bundle key of the step count in the reply to the client. */
    private static final String KEY_STEPS = "steps";
    /** Steps are written to the database at most this often while walking (and on stop). */
    private static final long SAVE_INTERVAL_MS = 10 * 1000;

    private SensorManager sensorManager;
    private StepDataDao stepDataDao;

    /** The day being counted, "yyyy-MM-dd". */
    private String curDate;
    /** Today's steps. */
    private int todaySteps;
    /**
     * The counter sensor's value (steps since boot) that todaySteps was last brought up to, or -1
     * until its first event. Only used with TYPE_STEP_COUNTER.
     */
    private float lastCounterValue = -1;
    private long lastSaveTime;
    private boolean unsaved;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constant.MSG_FROM_CLIENT) {
                replySteps(msg.replyTo);
            } else {
                super.handleMessage(msg);
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        stepDataDao = new StepDataDao(this);
        loadToday();
        registerSensor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system if killed, so counting goes on without the screen.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        save();
        super.onDestroy();
    }

    /** Starts the day from its stored row, or from 0 when it has none. */
    private void loadToday() {
        curDate = TimeUtil.getCurrentDate();
        StepEntity entity = stepDataDao.getCurDataByDate(curDate);
        todaySteps = entity == null ? 0 : Integer.parseInt(entity.getSteps());
    }

    private void registerSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
            return;
        }
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        checkNewDay();
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_STEP_COUNTER) {
            float value = event.values[0];
            // The first value only sets the base: steps taken while the service was not running
            // cannot be told apart from earlier days. A value below the base means the phone was
            // rebooted and the counter started again from 0.
            if (lastCounterValue >= 0) {
                float delta = value >= lastCounterValue ? value - lastCounterValue : value;
                todaySteps += (int) delta;
            }
            lastCounterValue = value;
        } else if (type == Sensor.TYPE_STEP_DETECTOR) {
            // One event per step.
            todaySteps += 1;
        }
        unsaved = true;
        long now = SystemClock.elapsedRealtime();
        if (now - lastSaveTime >= SAVE_INTERVAL_MS) {
            save();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * At midnight the finished day is stored and today starts from 0. The counter base stays, so
     * steps after midnight count for the new day.
     */
    private void checkNewDay() {
        String today = TimeUtil.getCurrentDate();
        if (!today.equals(curDate)) {
            save();
            curDate = today;
            todaySteps = 0;
            unsaved = true;
        }
    }

    private void save() {
        if (!unsaved) {
            return;
        }
        stepDataDao.saveStep(new StepEntity(curDate, String.valueOf(todaySteps)));
        lastSaveTime = SystemClock.elapsedRealtime();
        unsaved = false;
    }

    private void replySteps(Messenger client) {
        if (client == null) {
            return;
        }
        checkNewDay();
        Message reply = Message.obtain(null, Constant.MSG_FROM_SERVER);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STEPS, todaySteps);
        reply.setData(bundle);
        try {
            client.send(reply);
        } catch (RemoteException e) {
            // The client is gone; it asks again when it binds next.
            e.printStackTrace();
        }
    }
}
