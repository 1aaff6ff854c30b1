/*
 * Tests AboutUsActivity against a TesterStandIn that is linked before each test and connected in
 * the tests that need a firmware version. Without a connection the screen shows the app version
 * and dashes for the firmware. With one it shows the reported firmware version. A tap on the
 * update row then either shows a toast when the versions match, or opens a dialog whose seek bar
 * tracks sending until it is done or cancelled. Checks that depend on the tester's replies wait
 * through await with a condition.
 */
package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.service.BleService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private static final String MAC = "00:11:22:33:44:55";

    private TesterStandIn mTester;

    @Before
    public void setUp() {
        mTester = new TesterStandIn(MAC);
        // Every test starts from a linked tester; connect is called separately where a firmware
        // version must be read.
        mTester.link();
    }

    @Test
    public void showsAppVersionAndDashesWithoutTester() {
        // No connect call here, so the firmware shows dashes and the new-version marker stays
        // invisible.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0.0", text(activity, R.id.tv_version));
        assertEquals("Firmware version: --", text(activity, R.id.tv_mcu_version));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_version_new).getVisibility());
        activity.findViewById(R.id.rl_company_profile).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updatesTheTesterToTheBundledImage() {
        mTester.connect();
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AboutUsActivity activity = about.get();
        // Firmware 1.0.1 is reported, and the marker must then be visible to offer the update.
        await(() -> text(activity, R.id.tv_mcu_version).equals("Firmware version: 1.0.1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_version_new).getVisibility());

        activity.findViewById(R.id.rl_update_mcu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar progress = dialog.findViewById(R.id.seek_bar);
        // First progress above zero is awaited, then the dialog's closing; at close the bar must
        // read 100 and the marker must be hidden.
        await(() -> progress.getProgress() > 0);
        await(() -> !dialog.isShowing());
        assertEquals(100, progress.getProgress());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_version_new).getVisibility());
        // After destroy no receiver for ACTION_NOTIFY_SUCCESS may remain registered with the
        // application.
        about.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(BleService.ACTION_NOTIFY_SUCCESS)));

        // A new screen must read 1.1.2 from the tester and show no marker.
        AboutUsActivity again = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        await(() -> text(again, R.id.tv_mcu_version).equals("Firmware version: 1.1.2"));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_version_new).getVisibility());
    }

    @Test
    public void sameVersionIsRefusedWithoutDialog() {
        // Sets the tester to a version that displays as 1.1.2, so the update tap must show a toast
        // and no dialog.
        mTester.setVersion(0x0102, 1);
        mTester.connect();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        await(() -> text(activity, R.id.tv_mcu_version).equals("Firmware version: 1.1.2"));
        activity.findViewById(R.id.rl_update_mcu).performClick();
        assertEquals("Already the latest version", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelStopsSending() {
        mTester.connect();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        await(() -> text(activity, R.id.tv_mcu_version).equals("Firmware version: 1.0.1"));
        activity.findViewById(R.id.rl_update_mcu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar progress = dialog.findViewById(R.id.seek_bar);
        // Progress is read right after cancel; half a second more of looper time must not move it,
        // and it must be below 100.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        int sent = progress.getProgress();
        idle(Duration.ofMillis(500));
        assertEquals(sent, progress.getProgress());
        assertTrue(sent < 100);
    }

    private static String text(AboutUsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
