package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.database.FastTestEntityDao;
import com.belbelor.bm500.entity.FastTestEntity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The fast test and its history through the real activities, presenters, BleService and
 * database, on the tester's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FastTestActivityTest {
    private static final String MAC = "00:11:22:33:44:55";

    /**
     * Shared by every test in the class. The assertions use unique(), count() and loadAll()
     * without filters, so each test depends on the table being empty when it starts.
     */
    private final FastTestEntityDao mDao = BMApplication.getInstance().getDaoSession().getFastTestEntityDao();
    private TesterStandIn mTester;

    @Before
    public void setUp() {
        mTester = new TesterStandIn(MAC);
        mTester.link();
    }

    @Test
    public void fastTestStoresTheTestersBatteryAndShowsItOnTop() {
        mTester.connect();
        // These readings must be set before the click, because the stored voltage, resistance,
        // CCA, health and charge asserted below are all derived from them.
        mTester.setVoltage(12.48f);
        mTester.setResistance(4.25f);
        // setup() runs create, start and resume, so the button and rating field are live and
        // clickable.
        Activity activity = Robolectric.buildActivity(FastTestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_rate_value)).setText("800");
        activity.findViewById(R.id.btn_fast_test).performClick();
        // The wait dialog is already showing right after the click, before any reply from the
        // tester is processed.
        assertEquals(activity.getString(R.string.testing_please_wait),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Polls the looper until the result flow starts the history screen. peek leaves the intent
        // queued, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(FastTestHistoryActivity.class.getName(), history.getComponent().getClassName());
        // unique() expects at most one row, so a second stored test would make this fail rather
        // than pass silently.
        FastTestEntity entity = mDao.queryBuilder().unique();
        // 12 V class: 3200 A·mΩ / 4.25 mΩ = 752 A of the 800 A rated; 12.48 V is 78 % charge.
        assertEquals(752, entity.getCca());
        // Health is the measured CCA as a share of the rating: 752 / 800 = 0.94, shown as 94.
        assertEquals(94, entity.getHealthValue());
        assertEquals(78, entity.getPower());
        assertEquals(12.48f, entity.getVoltage(), 0.001f);
        assertEquals(4.25f, entity.getResistance(), 0.001f);

        // Built from the intent the fast test sent, so the history screen is opened exactly as the
        // app opens it.
        Activity shown = Robolectric.buildActivity(FastTestHistoryActivity.class, history).setup().get();
        View row = row(shown, 0);
        // The title joins the battery type, the rating standard and the entered value.
        assertEquals("Report (Flooded/CCA/800A)", text(row, R.id.tv_name));
        assertEquals(shown.getString(R.string.test_result_good), text(row, R.id.tv_test_result));
        assertEquals("94%", text(row, R.id.tv_health_value));
        assertEquals("752", text(row, R.id.tv_cca_value));
        assertEquals("12.48", text(row, R.id.tv_voltage_value));
        assertEquals("4.25", text(row, R.id.tv_resistance_value));
        assertEquals("78", text(row, R.id.tv_power_value));
    }

    @Test
    public void refusesAnEmptyRatingAMissingTesterAndNoReply() {
        Activity activity = Robolectric.buildActivity(FastTestActivity.class).setup().get();
        idle(Duration.ofMillis(100));
        activity.findViewById(R.id.btn_fast_test).performClick();
        // With an empty rating field the click stops at this toast, and nothing reaches the
        // tester.
        assertEquals(activity.getString(R.string.please_enter_the_battery_rating), ShadowToast.getTextOfLatestToast());

        // CA is rated by group size, picked from its preset list.
        activity.findViewById(R.id.rb_stand3).performClick();
        // The rb_stand3 click opens a picker dialog, and the list it shows is a fixed preset.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_height)).setValue(1);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Group 24", text(activity.getWindow().getDecorView(), R.id.et_rate_value));
        activity.findViewById(R.id.btn_fast_test).performClick();
        // The not-connected toast is checked only after 2 s of looper time have passed.
        idle(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.device_not_connect), ShadowToast.getTextOfLatestToast());

        mTester.connect();
        // Connected but silent, so the command is sent and gets no answer; the failure toast must
        // appear within 1 s of polling.
        mTester.setSilent(true);
        activity.findViewById(R.id.btn_fast_test).performClick();
        await(Duration.ofSeconds(1), () -> activity.getString(R.string.command_failed)
                .equals(StandardTestActivityTest.latestToast()));
        // None of the three refused attempts writes a row.
        assertEquals(0, mDao.count());
    }

    @Test
    public void historyListsSharesAndDeletesTests() {
        // Inserted directly with increasing timestamps, 1000 then 2000, so the history order can
        // be checked without running a test.
        mDao.insert(new FastTestEntity(null, "older", 1000L, 80, 500, 12.5f, 6f, 90, 0, 1, 0, 0, 600));
        mDao.insert(new FastTestEntity(null, "newer", 2000L, 50, 30, 12.1f, 9f, 60, 0, 1, 1, 5, 60));
        Activity fastTest = Robolectric.buildActivity(FastTestActivity.class).setup().get();
        // On the fast test screen, rightImage opens the history list.
        fastTest.findViewById(R.id.rightImage).performClick();
        Intent intent = shadowOf(fastTest).getNextStartedActivity();
        assertEquals(FastTestHistoryActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(FastTestHistoryActivity.class, intent).setup().get();
        // Newest first; DIN ratings in Ah are shown in amps.
        assertEquals("Report (AGM flat plate/DIN/276A)", text(row(activity, 0), R.id.tv_name));
        assertEquals("138", text(row(activity, 0), R.id.tv_cca_value));
        assertEquals("Report (Flooded/CCA/600A)", text(row(activity, 1), R.id.tv_name));

        // btn_menu1 shares the row as a picture. The chooser wraps the send intent in
        // EXTRA_INTENT, and its EXTRA_STREAM points at the saved screenshot.
        row(activity, 0).findViewById(R.id.btn_menu1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().endsWith("Screenshot.png"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BELBELOR/Screenshot.png").length() > 0);

        // Row 1 is the older entry. Delete first shows a confirmation, and only the confirm button
        // removes the row.
        row(activity, 1).findViewById(R.id.btn_menu2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.confirm_deletion), text(confirm.getWindow().getDecorView(), R.id.tv_message));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Lets the dialog's debounced buttons take clicks again before the next test.
        idle(Duration.ofMillis(100));
        List<FastTestEntity> left = mDao.loadAll();
        assertEquals(1, left.size());
        assertEquals("newer", left.get(0).getName());
        // The adapter is refreshed as well as the table, so the list shows one row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // On the history screen the same rightImage opens the standard test PDF help.
        activity.findViewById(R.id.rightImage).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("standard_test.pdf", help.getStringExtra("file_name"));
    }

    /**
     * Idles 100 ms first so the RecyclerView binds and lays out its rows. Otherwise
     * findViewHolderForAdapterPosition returns null and itemView throws.
     */
    private static View row(Activity activity, int position) {
        idle(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
