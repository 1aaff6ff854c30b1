package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.database.StartTestEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StartTestEntity;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The presenter is instrumented so that its System.currentTimeMillis follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.belbelor.bm500.presenter.impl")
public class StartTestActivityTest {
    private static final String MAC = "00:11:22:33:44:55";

    private TesterStandIn mTester;
    private StartTestEntityDao mDao;
    private ActivityController<StartTestActivity> mController;
    private StartTestActivity mActivity;

    @Before
    public void setUp() {
        mTester = new TesterStandIn(MAC);
        mDao = BMApplication.getInstance().getDaoSession().getStartTestEntityDao();
        saveBattery();
    }

    @Test
    public void historyShowsOneCardPerTestNewestFirst() {
        // Both rows belong to battery 1; the one at time 2000 is newer and must be the top card.
        mDao.insert(new StartTestEntity(null, "Test", 1L, 1000L, 10.2f, 80, Arrays.asList(12.6f, 10.2f, 13.2f), 0));
        mDao.insert(new StartTestEntity(null, "Test", 1L, 2000L, 9.14f, 120, Arrays.asList(12.6f, 9.14f, 13.2f), 0));
        open(false);
        assertEquals(2, recycler().getAdapter().getItemCount());
        // The minimum voltage shows one decimal, so 9.14 reads 9.1V.
        assertEquals("9.1V", text(0, R.id.tv_min_voltage));
        assertEquals("120ms", text(0, R.id.tv_startup_time));
        assertEquals(CommUtils.getStartTestResultWithVolt(mActivity, 9.14f, 1f), text(0, R.id.tv_test_result));
        // The title joins the name, the type and standard picked by the saved battery's indices,
        // and the 600 rating as 600CCA.
        assertEquals("Car(AGM flat plate/BCI/600CCA)", text(0, R.id.tv_name));
        assertEquals("10.2V", text(1, R.id.tv_min_voltage));
    }

    @Test
    public void withoutTestsOnePlaceholderCard() {
        open(false);
        // With no stored test a single placeholder card still shows, with dashes for result and
        // voltage.
        assertEquals(1, recycler().getAdapter().getItemCount());
        assertEquals("--", text(0, R.id.tv_test_result));
        assertEquals("--V", text(0, R.id.tv_min_voltage));
    }

    @Test
    public void crankThatRecoversIsSavedOnTop() {
        open(true);
        // Rested 12.6 V for 2 s, cranking at 9.6 V for 2 s, then charging at 13.6 V.
        mTester.playVoltage(t -> t < 2000 ? 0 : t < 4000 ? -3 : 1);
        startTest();
        // While the test runs, the loading dialog first shows start_test_tips2.
        assertEquals(mActivity.getString(R.string.start_test_tips2), loadingText());
        await(() -> mDao.count() == 1);
        StartTestEntity saved = mDao.loadAll().get(0);
        // The lowest reading of the curve, 12.6 − 3 = 9.6, is saved as the minimum.
        assertEquals(9.6f, saved.getMinVoltage(), 0.001f);
        // The 13.6 V readings taken after the crank are kept in the voltage list.
        assertTrue(saved.getVoltageList().contains(13.6f));
        assertEquals("9.6V", text(0, R.id.tv_min_voltage));
    }

    @Test
    public void crankThatDoesNotRecoverFails() {
        open(true);
        // After 1 s at rest the voltage falls to 9.6 V and never comes back up.
        mTester.playVoltage(t -> t < 1000 ? 0 : -3);
        startTest();
        // Once the drop is seen the dialog switches to testing_please_wait; the missing recovery
        // must then end in test_failed with nothing saved.
        await(() -> mActivity.getString(R.string.testing_please_wait).equals(loadingText()));
        String failed = mActivity.getString(R.string.test_failed);
        await(Duration.ofSeconds(1), () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, mDao.count());
    }

    @Test
    public void unansweredReadingFails() {
        open(true);
        mTester.setSilent(true);
        startTest();
        String failed = mActivity.getString(R.string.test_failed);
        await(Duration.ofSeconds(1), () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingTheScreenEndsThePolling() {
        open(true);
        startTest();
        // Lets the polling begin before the screen goes away.
        idle(Duration.ofMillis(100));
        // Runs the lifecycle down to destroy through the kept controller.
        mController.pause().stop().destroy();
        // A crank now would reach the gone screen if the polling went on.
        mTester.playVoltage(t -> -3);
        // Thirty steps of 100 ms advance 3 s of looper time, room for a crank to be read and saved
        // if the polling still ran.
        for (int i = 0; i < 30; i++) {
            idle(Duration.ofMillis(100));
        }
        assertEquals(0, mDao.count());
    }

    @Test
    public void withoutTheBatteryRecordTheTestsShowAndANewOneFails() {
        // Battery 2 has test history but no BatteryInfoEntity; setUp only stored battery 1.
        mDao.insert(new StartTestEntity(null, "Test", 2L, 1000L, 10.2f, 80, Arrays.asList(12.6f, 10.2f), 0));
        PreferencesUtil.put(BMApplication.getInstance(), "extra_selected_battery_key", 2L);
        open(true);
        assertEquals("10.2V", text(0, R.id.tv_min_voltage));
        // The list still shows the stored test, but a new one must fail within 100 ms of looper
        // time.
        startTest();
        idle(Duration.ofMillis(100));
        assertEquals(mActivity.getString(R.string.test_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notConnectedRefusesTheTest() {
        open(false);
        // Without connect the test button must toast device_not_connect.
        card(0).findViewById(R.id.btn_test).performClick();
        assertEquals(mActivity.getString(R.string.device_not_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesTheCardAndDeleteRemovesIt() {
        mDao.insert(new StartTestEntity(null, "Test", 1L, 1000L, 10.2f, 80, Arrays.asList(12.6f, 10.2f), 0));
        open(false);
        // btn_menu1 shares the card as image/png through a chooser.
        card(0).findViewById(R.id.btn_menu1).performClick();
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        card(0).findViewById(R.id.btn_menu2).performClick();
        // Deleting the only test brings back the placeholder card.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(0, mDao.count());
        assertEquals("--", text(0, R.id.tv_test_result));
    }

    @Test
    public void helpOpensTheStartTestPdf() {
        open(false);
        mActivity.findViewById(R.id.rightImage).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("start_test.pdf", intent.getStringExtra("file_name"));
    }

    /** Saves a 12 V battery (voltage index 1) as the current one. */
    static void saveBattery() {
        BMApplication app = BMApplication.getInstance();
        // The fixed id 1L lets tests store start tests for battery 1 directly.
        app.getDaoSession().getBatteryInfoEntityDao().insert(new BatteryInfoEntity(1L, "Car", 1, 1, 1, 600, 0));
        PreferencesUtil.put(app, "extra_selected_battery_key", 1L);
    }

    private void open(boolean connected) {
        // Always linked; the screen sees a device at open only when connect is also called.
        mTester.link();
        if (connected) {
            mTester.connect();
        }
        // The controller is kept so a test can drive pause, stop and destroy.
        mController = Robolectric.buildActivity(StartTestActivity.class).setup();
        mActivity = mController.get();
    }

    private void startTest() {
        card(0).findViewById(R.id.btn_test).performClick();
        // Each test start goes through the confirm dialog the test button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    private String loadingText() {
        // Reads the message of the latest dialog, which is the loading dialog while a test runs.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    private RecyclerView recycler() {
        return mActivity.findViewById(R.id.recycler_view);
    }

    private View card(int position) {
        RecyclerView recycler = recycler();
        // Exact 1080 by 8000 specs lay out every card these tests read, so the holder lookup does
        // not return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }
}
