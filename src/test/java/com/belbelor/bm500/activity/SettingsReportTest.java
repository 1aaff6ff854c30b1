/*
 * Drives SettingsActivity and ReportEditActivity under Robolectric against the app's own database
 * and preferences. The first test clicks each settings tile and reads the intent it started, and
 * checks that the report tile only toasts while no battery is selected. The second stores one
 * battery with standard, start and recharge results and marks it as the selected battery through
 * PreferencesUtil. It then reads every value the report screen shows before sharing the report as
 * a picture.
 */
package com.belbelor.bm500.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.belbelor.bm500.AppHost;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.DaoSession;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.entity.StartTestEntity;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * The settings grid and the report of the current battery.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReportTest {

    @Before
    @After
    public void forgetFileProviderRoots() {
        AppHost.forgetFileProviderRoots();
    }

    @Test
    public void tilesOpenTheirScreensAndTheReportNeedsABattery() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // No battery is selected in this test, so the report tile is expected to toast
        // no_test_data and start nothing.
        activity.findViewById(R.id.giv_generate_report).performClick();
        assertEquals(activity.getString(R.string.no_test_data), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each opened call consumes the next started intent, so every assertion sees only the
        // intent from its own tile click.
        assertEquals(LanguageActivity.class.getName(), opened(activity, R.id.giv_language).getComponent().getClassName());
        assertEquals(ProblemActivity.class.getName(), opened(activity, R.id.giv_common_problem).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), opened(activity, R.id.giv_feedback).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), opened(activity, R.id.giv_software_version).getComponent().getClassName());
        Intent pdf = opened(activity, R.id.giv_software_desc);
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The software description tile reuses PDFActivity and names its file through the
        // file_name extra.
        assertEquals("software_description.pdf", pdf.getStringExtra("file_name"));
    }

    @Test
    public void reportShowsTheNewestTestsOfTheCurrentBatteryAndSharesAPicture() {
        DaoSession session = BMApplication.getInstance().getDaoSession();
        // The battery's zero indices pick the first battery_standard and battery_type entries
        // asserted below, and its 600 becomes the rated value 600CCA.
        long id = session.getBatteryInfoEntityDao().insert(new BatteryInfoEntity(null, "Car", 0, 0, 1, 600, 0));
        session.getStandardTestEntityDao().insert(new StandardTestEntity(null, id, "Car", 100L, 60, 400, 12.1f, 7.5f, 40, 0));
        // Of the two standard results this one has the later test time, 200 against 100, so the
        // report must show its 550CCA, 12.60V and 92%, not the earlier 400CCA.
        session.getStandardTestEntityDao().insert(new StandardTestEntity(null, id, "Car", 200L, 92, 550, 12.6f, 4.5f, 80, 0));
        session.getStartTestEntityDao().insert(new StartTestEntity(null, "Car", id, 300L, 10.2f, 850L, new ArrayList<>(), 0));
        session.getRechargeEntityDao().insert(new RechargeEntity(null, id, "Car", 400L, 14.2f, 13.0f, 120, 0));
        // Stored under the key the screens read, this selection is what lets the report tile open
        // ReportEditActivity instead of toasting.
        PreferencesUtil.put(BMApplication.getInstance(), "extra_selected_battery_key", id);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(ReportEditActivity.class.getName(), opened(settings, R.id.giv_generate_report).getComponent().getClassName());

        // Built with no intent extras, so every value checked below comes from the stored
        // selection and the database.
        ReportEditActivity activity = Robolectric.buildActivity(ReportEditActivity.class).setup().get();

        assertEquals("Car", text(activity, R.id.et_battery_name));
        assertEquals(activity.getResources().getStringArray(R.array.battery_standard)[0], text(activity, R.id.et_battery_model));
        assertEquals(activity.getResources().getStringArray(R.array.battery_type)[0], text(activity, R.id.tv_battery_type));
        assertEquals("600CCA", text(activity, R.id.tv_rate_value));
        assertEquals("550CCA", text(activity, R.id.tv_real_rate_value));
        assertEquals("12.60V", text(activity, R.id.tv_battery_voltage));
        assertEquals("92%", text(activity, R.id.tv_health_value));
        // The time line joins the test_time label and CommUtils.longToTimeStr of the newest
        // standard result's time, 200.
        assertEquals(activity.getString(R.string.test_time) + ":" + CommUtils.longToTimeStr(200L), text(activity, R.id.tv_test_time));
        assertEquals(activity.getString(R.string.test_result_good), text(activity, R.id.tv_battery_test_result_value));
        // The start and recharge values come from the one result of each kind: 850 ms cranking and
        // 120 mV ripple.
        assertEquals("850ms", text(activity, R.id.tv_startup_time));
        assertEquals(activity.getString(R.string.start_result_normal), text(activity, R.id.tv_start_result_value));
        assertEquals("120mV", text(activity, R.id.tv_ripple_value));
        assertEquals(activity.getString(R.string.recharge_result_low), text(activity, R.id.tv_recharge_result_value));

        // The title bar's right image saves the report as ReportScreen.png under rootDir on
        // external storage and starts a chooser that wraps an ACTION_SEND intent.
        activity.findViewById(R.id.rightImage).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "rootDir/ReportScreen.png").length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }

    private static String text(ReportEditActivity activity, int id) {
        // The cast assumes every id passed here belongs to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent opened(SettingsActivity activity, int tileId) {
        // Returns the next intent the shadow recorded, or null if the click started nothing.
        activity.findViewById(tileId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
