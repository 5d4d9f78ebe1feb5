/*
 * Tests the step-counting feature end to end under Robolectric. A step-counter sensor is added to
 * the shadow SensorManager, StepService is created and registered to answer bindService, and walk
 * posts counter values to every listener registered on the manager. The tests then read the
 * pedometer screen, exchange steps for points, open the exchange record and check the per-day rows
 * StepDataDao keeps. walk addresses its events to the sensor held in counter, so
 * stepSensorAndService must run first. Until it runs the device has no step counter, and the last
 * test uses this for the screen's no-sensor path.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.click;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static galvavo.com.gkw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActExchangeRecord;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActPedometer;
import galvavo.com.gkw.steps.bean.StepEntity;
import galvavo.com.gkw.steps.db.StepDataDao;
import galvavo.com.gkw.steps.service.StepService;
import galvavo.com.gkw.steps.utils.TimeUtil;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The pedometer: steps from the step sensor, the daily step store, the points exchange and its record. */
@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

    private Application app;
    /**
     * Set by stepSensorAndService and read by walk; JUnit makes a new instance per test, so it
     * starts null in each test.
     */
    private Sensor counter;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void walkingCountsTheStepsStoresTheDayAndExchangesThemForPoints() {
        // The service is built and registered before the screen opens, so the screen's bindService
        // reaches this instance.
        ServiceController<StepService> service = stepSensorAndService();
        TestSupport.login();
        ActPedometer ped = TestSupport.start(ActPedometer.class, openFromUserTab());
        // The screen starts StepService itself; the shadow only records that start intent, and the
        // service used is the one built above.
        Intent started = shadowOf(ped).getNextStartedService();
        assertEquals(StepService.class.getName(), started.getComponent().getClassName());

        walk(1000f); // the first value only sets the base
        walk(2234f);
        // The counter reports steps since boot, so the screen shows the difference from the base:
        // 2234 - 1000 = 1234. idleUntil is needed because the new count appears only after queued
        // work runs.
        idleUntil("steps shown", () -> "1234".equals(text(ped, R.id.ped_steps_count)));
        // 1234 / 500 is 2 whole points, with 234 steps left over.
        assertEquals("2", text(ped, R.id.ped_convertible)); // 500 steps a point

        click(ped, R.id.ped_exchange_btn);
        // The button switching to its exchanged label signals that the server's answer has been
        // applied; convertible then drops to 0.
        idleUntil("exchanged", () -> "今日已兑换".equals(text(ped, R.id.ped_exchange_btn)));
        assertEquals("2", text(ped, R.id.ped_have));
        assertEquals("998", text(ped, R.id.ped_surplus));
        assertEquals("0", text(ped, R.id.ped_convertible));
        assertEquals("兑换成功，获得2积分", ShadowToast.getTextOfLatestToast());

        click(ped, R.id.ped_record_btn);
        // The record screen is started by the pedometer, and the captured intent is replayed into
        // a fresh activity.
        Intent recordIntent = shadowOf(ped).getNextStartedActivity();
        ActExchangeRecord record = TestSupport.start(ActExchangeRecord.class, recordIntent);
        ListView list = record.findViewById(R.id.record_listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A single exchange today gives a single row, holding the 1234 steps and the 2 points.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1234", ((TextView) row.findViewById(R.id.record_item_bushu)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.record_item_duihuan)).getText().toString());

        // the system stops the service: the day is stored, and the screen shows it when opened again
        service.destroy();
        // After destroy the day is read through a new DAO under today's yyyy-MM-dd key, so it
        // comes from the store and not from the service's memory.
        assertEquals("1234", new StepDataDao(app).getCurDataByDate(TimeUtil.getCurrentDate()).getSteps());
        // No sensor event reaches this new screen before the check, so the 1234 it shows must come
        // from the stored row.
        ActPedometer again = TestSupport.start(ActPedometer.class, new Intent(app, ActPedometer.class));
        assertEquals("1234", text(again, R.id.ped_steps_count));
    }

    /** The step store keeps one row a day: a restarted service goes on from today's row and updates it in place. */
    @Test
    public void theStepStoreKeepsOneRowADayUpdatedInPlace() {
        StepDataDao dao = new StepDataDao(app);
        // A row for a past day, which must survive unchanged while today's row is written and
        // rewritten.
        dao.saveStep(new StepEntity("2000-01-01", "4321"));

        ServiceController<StepService> first = stepSensorAndService();
        // First service: base 100, so 400 - 100 = 300 steps for today.
        walk(100f);
        walk(400f);
        first.destroy();
        // Built without stepSensorAndService, so it reuses the counter sensor already added to the
        // manager.
        ServiceController<StepService> second = Robolectric.buildService(StepService.class).create();
        walk(50f); // a new service sets a new base
        // 250 - 50 = 200 more steps on top of the stored 300, giving the 500 asserted below.
        walk(250f);
        second.destroy();

        // Only two rows are expected, so the restart updated today's row in place; the order
        // checked is the seeded day first, then today.
        List<StepEntity> rows = dao.getAllDatas();
        assertEquals(2, rows.size());
        assertEquals("2000-01-01", rows.get(0).getCurDate());
        assertEquals("4321", rows.get(0).getSteps());
        assertEquals(TimeUtil.getCurrentDate(), rows.get(1).getCurDate());
        assertEquals("500", rows.get(1).getSteps());
    }

    /** Under 500 steps the server refuses with its message; without a step sensor the screen says so and binds nothing. */
    @Test
    public void exchangeNeedsFiveHundredStepsAndTheScreenNeedsAStepSensor() {
        // No sensor has been added yet, so this screen opens on a device without a step counter.
        TestSupport.login();System.out.println("T0b "+System.currentTimeMillis());
        ActPedometer noSensor = TestSupport.start(ActPedometer.class, openFromUserTab());
        assertEquals("抱歉，您的设备不支持计步器功能！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(noSensor, R.id.ped_steps_count));
        // Without a sensor the screen starts no service.
        assertNull(shadowOf(noSensor).getNextStartedService());

        // The controller is not kept because this test never destroys the service.
        stepSensorAndService();
        ActPedometer ped = TestSupport.start(ActPedometer.class, new Intent(app, ActPedometer.class));
        walk(10f);
        walk(499f);
        // 499 - 10 = 489 steps, under 500, so no point is convertible.
        idleUntil("steps shown", () -> "489".equals(text(ped, R.id.ped_steps_count)));
        assertEquals("0", text(ped, R.id.ped_convertible));
        click(ped, R.id.ped_exchange_btn);
        // The refusal arrives as a toast after queued work runs, so the test waits for it.
        idleUntil("refused", () -> "满500步才能兑换积分".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button keeps its label, no points are added and the button can be
        // tapped again.
        assertEquals("兑换积分", text(ped, R.id.ped_exchange_btn));
        assertEquals("0", text(ped, R.id.ped_have));
        assertTrue(ped.findViewById(R.id.ped_exchange_btn).isClickable());
    }

    /** The device gets a step counter; the step service is created, as startService would, and answers bindService. */
    private ServiceController<StepService> stepSensorAndService() {
        // ShadowSensor.newInstance only creates the sensor object; the manager lists it only after
        // addSensor.
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(counter);
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        // Robolectric then hands this service's own binder to any bindService for this component,
        // without a real bind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                service.get().onBind(null));
        return service;
    }

    /** The step counter reports its value (steps since boot). */
    private void walk(float sinceBoot) {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The event carries a single value, the count since boot, and a nanoTime timestamp like
        // real sensor events.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{sinceBoot}).setTimestamp(System.nanoTime()).build());
    }

    /** The launcher opens ActMain; on the "me" tab the user taps the pedometer entry. */
    private static Intent openFromUserTab() {
        // Starts from the launcher flow and replays the intent it leaves for ActMain.
        Intent next = TestSupport.launchToMain();
        ActMain main = TestSupport.start(ActMain.class, next);
        click(main, R.id.main_tab_user);
        click(main, R.id.my_user_step);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early if the tapped entry does not lead to the pedometer screen.
        assertEquals(ActPedometer.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
