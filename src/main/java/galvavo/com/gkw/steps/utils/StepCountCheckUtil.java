/*
 * Reports whether the device can count steps, in two ways: an instance method asks the package
 * manager for the step-counter feature, and the constructor caches that answer in hasSensor. A
 * static method instead asks the SensorManager for a default step counter or step detector sensor.
 */
package galvavo.com.gkw.steps.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

public class StepCountCheckUtil {

    private boolean hasSensor;//判断手机是否兼容计步传感器
    private Context context;

    public StepCountCheckUtil(Context context) {
        this.context = context;
        hasSensor = isSupportStepCountSensor();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isSupportStepCountSensor() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    /**
     * 判断是否支持【步行传感器】
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 分别判断计步器和步伐检测器两种传感器，支持其一即可
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Either sensor type is enough; true when at least one default sensor exists.
        if (countSensor != null || detectorSensor != null) {
            return true;
        } else {
            return false;
        }
    }
}
