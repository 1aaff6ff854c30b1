/*
 * Checks the charging results screen against rows inserted in setUp. Two rows belong to the
 * selected battery and one to another id, and the list shows only the selected battery's rows,
 * newest first. Sharing writes a screenshot and opens a chooser. Deleting needs the confirmation
 * dialog. The row's test button and the help button open their screens. Helpers look rows up
 * through the layout manager by adapter position.
 */
package com.belbelor.bm500.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.AppHost;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.RechargeEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RechargeTestResultActivityTest {
    private RechargeEntityDao mDao;
    private RechargeTestResultActivity mActivity;

    @Before
    public void setUp() {
        BMApplication app = BMApplication.getInstance();
        long id = app.getDaoSession().getBatteryInfoEntityDao().insert(new BatteryInfoEntity(null, "Car", 0, 0, 1, 600, 0));
        // The screen lists only results for the battery selected under this preference key.
        PreferencesUtil.put(app, "extra_selected_battery_key", id);
        mDao = app.getDaoSession().getRechargeEntityDao();
        mDao.insert(new RechargeEntity(null, id, "Test", 1000L, 14.0f, 13.0f, 100, 0));
        mDao.insert(new RechargeEntity(null, id, "Test", 2000L, 14.5f, 13.5f, 150, 0));
        // This row belongs to a different battery id, so it must not be listed.
        mDao.insert(new RechargeEntity(null, id + 1, "Test", 3000L, 15f, 12f, 900, 0));
        // Built after the inserts, so the list is filled from these rows at creation.
        mActivity = Robolectric.buildActivity(RechargeTestResultActivity.class).setup().get();
    }

    @Test
    public void listsTheBatterysResultsNewestFirstAndSharesOne() {
        assertEquals(2, list().getAdapter().getItemCount());
        // Row 0 is the timestamp-2000 entry, the newest of the battery's two.
        assertEquals("14.5V", text(0, R.id.tv_no_load_value));
        assertEquals("13.5V", text(0, R.id.tv_load_value));
        assertEquals("150mV", text(0, R.id.tv_ripple_value));
        assertEquals(mActivity.getString(R.string.recharge_result_normal), text(0, R.id.tv_test_result));
        assertTrue(text(0, R.id.tv_name).contains("Car"));

        AppHost.forgetFileProviderRoots();
        row(0).findViewById(R.id.btn_menu1).performClick();
        // The screenshot is written under the BatteryTester folder in external storage before the
        // chooser starts.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BatteryTester/Screenshot.png").length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(mActivity).getNextStartedActivity().getAction());
    }

    @Test
    public void deleteAsksFirst() {
        row(0).findViewById(R.id.btn_menu2).performClick();
        // The tap only opens the confirmation dialog; the row stays until it is confirmed.
        assertEquals(3, mDao.count());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(2, mDao.count());
        // Both the table and the adapter drop the confirmed row.
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void testAndHelpOpenTheirScreens() {
        row(0).findViewById(R.id.btn_test).performClick();
        assertEquals(RechargeTestActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        // Starting a new test from a row also closes the results screen.
        assertTrue(mActivity.isFinishing());

        mActivity.findViewById(R.id.rightImage).performClick();
        Intent help = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RechargeTestHelpActivity.class.getName(), help.getComponent().getClassName());
        RechargeTestHelpActivity helpScreen = Robolectric.buildActivity(RechargeTestHelpActivity.class, help).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        helpScreen.getWindow().getDecorView().findViewsWithText(shown, helpScreen.getString(R.string.recharge_test_help),
                View.FIND_VIEWS_WITH_TEXT);
        // The help screen shows the charging help text in exactly one view.
        assertEquals(1, shown.size());
    }

    private RecyclerView list() {
        return mActivity.findViewById(R.id.recycler_view);
    }

    private View row(int position) {
        // Returns null for a position that is not laid out, which callers do not check.
        return list().getLayoutManager().findViewByPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }
}
