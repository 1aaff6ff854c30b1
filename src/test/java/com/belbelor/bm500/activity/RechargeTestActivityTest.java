package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The charging test on the tester's stand-in. The presenter's 5.5 s sampling window reads
 * System.currentTimeMillis, so its package is instrumented to run on Robolectric's clock, as the
 * 6 s countdown does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.belbelor.bm500.presenter.impl")
public class RechargeTestActivityTest {
    private static final String MAC = "00:11:22:33:44:55";

    private TesterStandIn mTester;
    private RechargeTestActivity mActivity;

    @Before
    public void setUp() {
        BMApplication app = BMApplication.getInstance();
        // The stored battery is selected in preferences so the charging screen has a battery to
        // attach results to.
        long id = app.getDaoSession().getBatteryInfoEntityDao().insert(new BatteryInfoEntity(null, "Car", 0, 0, 1, 600, 0));
        PreferencesUtil.put(app, "extra_selected_battery_key", id);
        mTester = new TesterStandIn(MAC);
        mTester.link();
    }

    @Test
    public void threeStepsStoreTheTestersRippleLoadAndNoLoadVoltage() {
        connect();
        // The played voltage curves below are offsets on this 14.2 V base.
        mTester.setVoltage(14.2f);
        // ripple: +-0.1 V every 200 ms
        mTester.playVoltage(t -> (t / 200) % 2 == 0 ? 0.1 : -0.1);
        runStep();
        // A finished step moves the tips to the next step's title.
        assertEquals(getString(R.string.recharge_test_tips_title2), text(R.id.tv_tips_title));
        // load: drops to 13.4 V within 1 s
        mTester.playVoltage(t -> -0.8 * Math.min(1, t / 1000.0));
        runStep();
        assertEquals(getString(R.string.recharge_test_tips_title3), text(R.id.tv_tips_title));
        // no load: rises to 14.6 V within 1 s
        mTester.playVoltage(t -> 0.4 * Math.min(1, t / 1000.0));
        runStep();

        List<RechargeEntity> saved = BMApplication.getInstance().getDaoSession().getRechargeEntityDao().loadAll();
        assertEquals(1, saved.size());
        // 14.2 + 0.4 = 14.6 V is the final no-load value.
        assertEquals(14.6f, saved.get(0).getNoLoadVoltage(), 0.001f);
        // 14.2 - 0.8 = 13.4 V is the settled load value.
        assertEquals(13.4f, saved.get(0).getLoadVoltage(), 0.001f);
        // The ripple swings between 14.3 and 14.1 V, 0.2 V peak to peak, stored as 200 mV with a
        // tolerance of 1.
        assertEquals(200, saved.get(0).getRippleVoltage(), 1);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RechargeTestResultActivity.class.getName(), next.getComponent().getClassName());
        // After the third step the screen opens the results and finishes itself.
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void unansweredReadingFailsTheStepWithoutMovingOn() {
        connect();
        mTester.setSilent(true);
        mActivity.findViewById(R.id.btn_test).performClick();
        // the countdown ends at 6 s, the service gives up on the reading at 10 s
        await(Duration.ofSeconds(1), () -> getString(R.string.test_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed reading leaves the screen on step 1, with the button shown again for a retry
        // and nothing stored or opened.
        assertEquals(getString(R.string.recharge_test_tips_title1), text(R.id.tv_tips_title));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.btn_test).getVisibility());
        assertEquals(0, BMApplication.getInstance().getDaoSession().getRechargeEntityDao().count());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void leavingEndsTheCountdown() {
        mTester.connect();
        ActivityController<RechargeTestActivity> controller = Robolectric.buildActivity(RechargeTestActivity.class).setup();
        mActivity = controller.get();
        mActivity.findViewById(R.id.btn_test).performClick();
        // The screen is destroyed during the countdown. 7 s of looper time then passes the 6 s
        // end, and the button staying GONE shows the countdown did not finish.
        controller.pause().stop().destroy();
        idle(Duration.ofSeconds(7));
        assertEquals(View.GONE, mActivity.findViewById(R.id.btn_test).getVisibility());
    }

    @Test
    public void withoutTesterTheTestDoesNotStart() {
        mActivity = Robolectric.buildActivity(RechargeTestActivity.class).setup().get();
        mActivity.findViewById(R.id.btn_test).performClick();
        assertEquals(getString(R.string.device_not_connect), ShadowToast.getTextOfLatestToast());
        // Without a connection the countdown text never appears.
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void helpOpensTheChargingTestPdf() {
        mActivity = Robolectric.buildActivity(RechargeTestActivity.class).setup().get();
        // rightImage here opens the charging test PDF.
        mActivity.findViewById(R.id.rightImage).performClick();
        Intent help = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("recharge_test.pdf", help.getStringExtra("file_name"));
    }

    /** Connects the service to the stand-in, then opens the screen (its presenter takes the service). */
    private void connect() {
        mTester.connect();
        mActivity = Robolectric.buildActivity(RechargeTestActivity.class).setup().get();
    }

    /** Taps the test button and runs the step's countdown to its end. */
    private void runStep() {
        mActivity.findViewById(R.id.btn_test).performClick();
        // Polls every 50 ms. The button is hidden during the countdown and shown again when the
        // step ends.
        await(Duration.ofMillis(50), () -> mActivity.findViewById(R.id.btn_test).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private String getString(int id) {
        // Reads from the application's resources, so it works whichever activity is current.
        return BMApplication.getInstance().getString(id);
    }
}
