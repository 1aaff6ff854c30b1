package com.belbelor.bm500.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.StandardTestEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.service.BleService;
import com.belbelor.bm500.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The standard test screen with a current battery and two earlier results of it.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardTestActivityTest {

    private final BMApplication mApp = BMApplication.getInstance();
    private StandardTestEntityDao mDao;
    private long mBatteryId;

    @Before
    public void setUp() {
        mApp.setBleService(Robolectric.buildService(BleService.class).create().get());
        mBatteryId = mApp.getDaoSession().getBatteryInfoEntityDao()
                .insert(new BatteryInfoEntity(null, "Car", 0, 0, 1, 600, 0));
        PreferencesUtil.put(mApp, "extra_selected_battery_key", mBatteryId);
        mDao = mApp.getDaoSession().getStandardTestEntityDao();
        mDao.insert(new StandardTestEntity(null, mBatteryId, "r", 1000L, 90, 540, 12.6f, 5.9f, 95, 0));
        mDao.insert(new StandardTestEntity(null, mBatteryId, "r", 2000L, 10, 60, 12.2f, 53f, 40, 0));
    }

    private StandardTestActivity open() {
        StandardTestActivity activity = Robolectric.buildActivity(StandardTestActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    private static RecyclerView layout(StandardTestActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static View row(StandardTestActivity activity, int position) {
        return layout(activity).getLayoutManager().findViewByPosition(position);
    }

    private List<StandardTestEntity> stored() {
        return mDao.queryBuilder().where(StandardTestEntityDao.Properties.BId.eq(mBatteryId)).list();
    }

    @Test
    public void notConnectedShowsToastAndStoresNothing() {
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
        assertEquals("90%", ((TextView) row(activity, 1).findViewById(R.id.tv_soh)).getText().toString());

        first.findViewById(R.id.ib_shrink).performClick();
        assertNull(row(activity, 0).findViewById(R.id.health_view));
        row(activity, 1).performClick();
        assertNotNull(row(activity, 1).findViewById(R.id.health_view));
    }

    @Test
    public void shareMakesPngAndOffersIt() {
        StandardTestActivity activity = open();
        row(activity, 0).findViewById(R.id.btn_menu1).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith("BELBELOR/Screenshot.png"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BELBELOR/Screenshot.png").length() > 0);
    }

    @Test
    public void deleteAsksAndRemovesThatResult() {
        StandardTestActivity activity = open();
        row(activity, 0).findViewById(R.id.btn_menu2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertEquals(1, stored().size());
        assertEquals(1000L, stored().get(0).getTestTime());
    }

    @Test
    public void editModeSelectsAllDeletesAndBackLeaves() {
        StandardTestActivity activity = open();
        View edit = activity.findViewById(R.id.ll_edit_view);
        row(activity, 0).findViewById(R.id.ll_screenshot).performLongClick();
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertNotNull(row(activity, 0).findViewById(R.id.cb_check_box));

        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertEquals(View.GONE, edit.getVisibility());
        assertTrue(!activity.isFinishing());

        row(activity, 0).findViewById(R.id.ll_screenshot).performLongClick();
        activity.findViewById(R.id.btn_select).performClick();
        assertTrue(activity.findViewById(R.id.btn_select).isSelected());
        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, stored().size());
        assertEquals(View.GONE, edit.getVisibility());
    }

    @Test
    public void helpOpensStandardTestPdf() {
        StandardTestActivity activity = open();
        activity.findViewById(R.id.rightImage).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("standard_test.pdf", intent.getStringExtra("file_name"));
    }
}
