package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.belbelor.bm500.AppHost;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.database.StandardTestEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.utils.PreferencesUtil;
import com.belbelor.bm500.view.LineBatteryValueView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/**
 * The standard test screen with a current battery and two earlier results of it.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardTestActivityTest {

    private static final String MAC = "00:11:22:33:44:55";

    private final BMApplication mApp = BMApplication.getInstance();
    private StandardTestEntityDao mDao;
    /**
     * Id returned by the insert of the Car battery; stored() filters on it.
     */
    private long mBatteryId;
    /**
     * Made fresh for each test; setUp only links it, and a test must call connect for the screen
     * to see a device.
     */
    private TesterStandIn mTester;

    @Before
    public void setUp() {
        // ButterKnife re-enables its clicks through a runnable on the main looper; one left over from
        // an earlier test that ended before it ran keeps every dialog button click ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        mTester = new TesterStandIn(MAC);
        mTester.link();
        mBatteryId = mApp.getDaoSession().getBatteryInfoEntityDao()
                .insert(new BatteryInfoEntity(null, "Car", 0, 0, 1, 600, 0));
        PreferencesUtil.put(mApp, "extra_selected_battery_key", mBatteryId);
        mDao = mApp.getDaoSession().getStandardTestEntityDao();
        // The result at time 2000 is the newer, so it is the top row on open; the one at 1000 has
        // health 90 and shows as 90% in the row below.
        mDao.insert(new StandardTestEntity(null, mBatteryId, "r", 1000L, 90, 540, 12.6f, 5.9f, 95, 0));
        mDao.insert(new StandardTestEntity(null, mBatteryId, "r", 2000L, 10, 60, 12.2f, 53f, 40, 0));
    }

    private StandardTestActivity open() {
        StandardTestActivity activity = Robolectric.buildActivity(StandardTestActivity.class).setup().get();
        // Lays the list out at once so row lookups right after open find bound views.
        layout(activity);
        return activity;
    }

    private static RecyclerView layout(StandardTestActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Exact specs of 1080 by 5000 give room for every row these tests read, so
        // findViewByPosition returns views for positions 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static View row(StandardTestActivity activity, int position) {
        // Lays out again before each lookup because clicks and new results change the adapter's
        // rows.
        return layout(activity).getLayoutManager().findViewByPosition(position);
    }

    private List<StandardTestEntity> stored() {
        // Only rows of the current battery count, so sizes below are 2 before a test and 3 after
        // one.
        return mDao.queryBuilder().where(StandardTestEntityDao.Properties.BId.eq(mBatteryId)).list();
    }

    /**
     * Connects to the stand-in, opens the screen and confirms the test question.
     */
    private StandardTestActivity openAndConfirm() {
        // Connecting before the screen opens makes it ask the standard_test_tips question at once.
        mTester.connect();
        StandardTestActivity activity = open();
        assertEquals(mApp.getString(R.string.standard_test_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    /**
     * The text of the last toast; utilcode's ToastUtils puts it in a view of its own.
     */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Falls back to Robolectric's own text when there is no toast or no custom view holding
        // android.R.id.message.
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : ((TextView) message).getText().toString();
    }

    private static String text(View row, int id) {
        View view = row.findViewById(id);
        // A LineBatteryValueView keeps its number in its tv_value child, so the text is read from
        // there.
        return ((TextView) (view instanceof LineBatteryValueView ? view.findViewById(R.id.tv_value) : view))
                .getText().toString();
    }

    @Test
    public void testStoresAndShowsTheResultOnTopAndATapRunsAgain() {
        mTester.setResistance(5f);
        StandardTestActivity activity = openAndConfirm();
        await(() -> stored().size() == 3);
        // The newest stored result by test time is the one just measured.
        StandardTestEntity result = mDao.queryBuilder().orderDesc(StandardTestEntityDao.Properties.TestTime).list().get(0);
        assertEquals(640, result.getCca());
        // Health follows from the 600 rating: 640 / 600 ≈ 1.067, stored as 107.
        assertEquals(107, result.getHealthValue());
        View card = row(activity, 0);
        assertEquals("Car(Flooded/CCA/600A)", text(card, R.id.tv_title));
        assertEquals("640", text(card, R.id.lbvv_cca));
        assertEquals("12.60", text(card, R.id.lbvv_voltage));
        assertEquals("5.00", text(card, R.id.lbvv_resistance));
        assertEquals(mApp.getString(R.string.test_result_good), text(card, R.id.tv_test_result));
        // The new card is expanded, and the previous top result moves to row 1 and shows
        // collapsed, without a health_view.
        assertNull(row(activity, 1).findViewById(R.id.health_view));

        mTester.setResistance(10f);
        // Tapping the result card's health view starts another test after the same confirm.
        card.findViewById(R.id.health_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> stored().size() == 4);
        assertEquals("320", text(row(activity, 0), R.id.lbvv_cca));
        // At 320 against the 600 rating the verdict turns from good to replace.
        assertEquals(mApp.getString(R.string.test_result_replace), text(row(activity, 0), R.id.tv_test_result));
    }

    @Test
    public void noReplyShowsCommandFailed() {
        mTester.setSilent(true);
        openAndConfirm();
        await(() -> mApp.getString(R.string.command_failed).equals(latestToast()));
        assertEquals(2, stored().size());
    }

    @Test
    public void notConnectedShowsToastAndStoresNothing() {
        // Without connect the screen toasts device_not_connect on open instead of asking the
        // question.
        open();
        assertEquals(mApp.getString(R.string.device_not_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().size());
    }

    @Test
    public void historyNewestFirstCollapsesAndExpands() {
        StandardTestActivity activity = open();
        View first = row(activity, 0);
        assertEquals("Car(Flooded/CCA/600A)", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(first.findViewById(R.id.health_view));
        // The older result at row 1 starts collapsed but still shows its 90% health in tv_soh.
        assertEquals("90%", ((TextView) row(activity, 1).findViewById(R.id.tv_soh)).getText().toString());

        // ib_shrink collapses the expanded top card, and a click on a collapsed row expands it.
        first.findViewById(R.id.ib_shrink).performClick();
        assertNull(row(activity, 0).findViewById(R.id.health_view));
        row(activity, 1).performClick();
        assertNotNull(row(activity, 1).findViewById(R.id.health_view));
    }

    @Test
    public void shareMakesPngAndOffersIt() {
        StandardTestActivity activity = open();
        AppHost.forgetFileProviderRoots();
        // btn_menu1 writes Screenshot.png under BELBELOR on external storage and offers it through
        // a chooser.
        row(activity, 0).findViewById(R.id.btn_menu1).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI must point at the same file whose size is checked below.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("BELBELOR/Screenshot.png"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BELBELOR/Screenshot.png").length() > 0);
    }

    @Test
    public void deleteAsksAndRemovesThatResult() {
        StandardTestActivity activity = open();
        // btn_menu2 on the top row deletes the newest result, at 2000, once confirmed, leaving
        // only the one at 1000.
        row(activity, 0).findViewById(R.id.btn_menu2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertEquals(1, stored().size());
        assertEquals(1000L, stored().get(0).getTestTime());
    }

    @Test
    public void editModeSelectsAllDeletesAndBackLeaves() {
        StandardTestActivity activity = open();
        View edit = activity.findViewById(R.id.ll_edit_view);
        // A long press on a card's screenshot area enters edit mode, showing ll_edit_view and a
        // checkbox in each row.
        row(activity, 0).findViewById(R.id.ll_screenshot).performLongClick();
        assertEquals(View.VISIBLE, edit.getVisibility());
        View editRow = row(activity, 0);
        assertNotNull(editRow.findViewById(R.id.cb_check_box));
        // The row spans the list, and its time ends before the health label starts.
        assertEquals(1080, editRow.getWidth());
        assertTrue(editRow.findViewById(R.id.tv_test_time).getRight() < editRow.findViewById(R.id.tv_soh_title).getLeft());

        // In edit mode the top bar's back item leaves edit mode rather than finishing the
        // activity.
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertEquals(View.GONE, edit.getVisibility());
        assertFalse(activity.isFinishing());

        row(activity, 0).findViewById(R.id.ll_screenshot).performLongClick();
        // btn_select selects every result, so the delete removes both and leaves edit mode.
        activity.findViewById(R.id.btn_select).performClick();
        assertTrue(activity.findViewById(R.id.btn_select).isSelected());
        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, stored().size());
        assertEquals(View.GONE, edit.getVisibility());
        // With no results left, row 0 is an empty card whose test result text is blank.
        assertEquals("", text(row(activity, 0), R.id.tv_test_result));
    }

    @Test
    public void resultArrivingInEditModeKeepsTheCheckedRow() {
        // openAndConfirm starts a test before edit mode is entered, so its result arrives while
        // rows are being checked.
        StandardTestActivity activity = openAndConfirm();
        row(activity, 0).findViewById(R.id.ll_screenshot).performLongClick();
        // In edit mode a row click checks it; row 1 is the result at 1000.
        row(activity, 1).performClick();
        // The new result enters at the top and shifts the other rows down by one.
        await(() -> stored().size() == 3);
        activity.findViewById(R.id.btn_delete).performClick();
        // Exactly one row goes, and it must be the result at 1000 that was checked, not whatever
        // moved into its old position.
        assertEquals(2, stored().size());
        for (StandardTestEntity left : stored()) {
            assertTrue(left.getTestTime() != 1000L);
        }
    }

    @Test
    public void emptyCardIgnoresShrinkAndLongPressAndTheNextResultIsACard() {
        // Clears every standard result so the screen opens with only an empty card.
        mDao.deleteAll();
        mTester.connect();
        StandardTestActivity activity = open();
        View card = row(activity, 0);
        // On the empty card neither the shrink button nor a long press may act, so edit mode stays
        // hidden.
        card.findViewById(R.id.ib_shrink).performClick();
        card.findViewById(R.id.ll_screenshot).performLongClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edit_view).getVisibility());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> stored().size() == 1);
        assertNotNull(row(activity, 0).findViewById(R.id.health_view));
    }

    @Test
    public void helpOpensStandardTestPdf() {
        StandardTestActivity activity = open();
        // The help image opens PDFActivity with standard_test.pdf.
        activity.findViewById(R.id.rightImage).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("standard_test.pdf", intent.getStringExtra("file_name"));
    }
}
