/*
 * Robolectric tests that drive WaveformActivity against a TesterStandIn at a fixed MAC and watch
 * it only through its views. Each test calls open(), which links the tester and may connect it
 * before the activity is built. The test then taps the test button and reads the voltage figures,
 * the button label and the number of chart entries. Whether polling runs or has stopped shows only
 * in that entry count, read after settle() has let the clock run on.
 */
package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.github.mikephil.charting.charts.LineChart;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaveformActivityTest {
    private TesterStandIn mTester;
    private ActivityController<WaveformActivity> mController;
    private WaveformActivity mActivity;

    @Before
    public void setUp() {
        mTester = new TesterStandIn("00:11:22:33:44:55");
        // Runs before any open(), so the battery record is saved before the activity is built in
        // each test.
        StartTestActivityTest.saveBattery();
    }

    @Test
    public void figuresAndChartFollowTheTestersVoltage() {
        open(true);
        mTester.setVoltage(12.5f);
        button().performClick();
        assertEquals(mActivity.getString(R.string.stop), button().getText().toString());
        await(() -> "12.5V".equals(text(R.id.tv_curr_voltage)));
        mTester.setVoltage(11.8f);
        await(() -> "11.8V".equals(text(R.id.tv_curr_voltage)));
        // After reads of 12.5 and then 11.8, the minimum and maximum figures keep the extremes of
        // both, while the current figure shows only the latest.
        assertEquals("11.8V", text(R.id.tv_min_voltage));
        assertEquals("12.5V", text(R.id.tv_max_voltage));
        // The entry at index points() - 1 is the last one in the first data set, so it must carry
        // the newest reading of 11.8.
        assertEquals(11.8f, chart().getData().getDataSetByIndex(0).getEntryForIndex(points() - 1).getY(), 0.001f);
    }

    @Test
    public void secondTapAndLeavingStopThePolling() {
        open(true);
        button().performClick();
        await(() -> points() > 0);
        button().performClick();
        assertEquals(mActivity.getString(R.string.test), button().getText().toString());
        assertPollingStopped();

        button().performClick();
        int before = points();
        // A restart after a full stop must add points again, so stopping does not block later
        // polling.
        await(() -> points() > before);
        // A quick stop and start, with the next read still waiting, goes on with one loop.
        button().performClick();
        button().performClick();
        int restarted = points();
        settle();
        // The check on the single loop is this bound: at most 5 new points over settle()'s 30
        // idles of 100 ms, 3 s in all.
        assertTrue(points() - restarted <= 5);
        // Tearing the activity down while it polls must also end the polling, as the second tap
        // did.
        mController.pause().stop().destroy();
        assertPollingStopped();
    }

    @Test
    public void notConnectedStartsNothing() {
        open(false);
        button().performClick();
        // With the tester only linked, the tap shows the not-connected toast and the button keeps
        // its Test label.
        assertEquals(mActivity.getString(R.string.device_not_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(mActivity.getString(R.string.test), button().getText().toString());
    }

    private void open(boolean connected) {
        // The tester is linked in every case; connected = false leaves it linked but not
        // connected.
        mTester.link();
        if (connected) {
            mTester.connect();
        }
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first findViewById.
        mController = Robolectric.buildActivity(WaveformActivity.class).setup();
        mActivity = mController.get();
    }

    /** A read already under way may still land; after that no point is added. */
    private void assertPollingStopped() {
        // The first settle lets any late read land; only the count after the second settle must
        // equal it.
        settle();
        int stopped = points();
        settle();
        assertEquals(stopped, points());
    }

    private static void settle() {
        // 30 rounds of idle at 100 ms each, 3 s in all.
        for (int i = 0; i < 30; i++) {
            idle(Duration.ofMillis(100));
        }
    }

    private Button button() {
        return mActivity.findViewById(R.id.btn_test);
    }

    private LineChart chart() {
        return mActivity.findViewById(R.id.line_chart_view);
    }

    private int points() {
        // Counts the entries of every data set in the chart's LineData, so getData() must not be
        // null by the time this is called.
        return chart().getData().getEntryCount();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }
}
