/*
 * Exercises the home screen: launch, BLE scanning, permissions, connecting to found testers, the
 * saved-tester reconnect and the tile navigation. Testers are TesterStandIn instances that
 * advertise when asked. The last-used address is stored in preferences under
 * extra_last_bluetooth_mac_key, and whether it is set decides if the app connects by itself. Tiles
 * that need a battery check extra_selected_battery_key and fall back to BatteryInfoActivity. The
 * opened helper clicks, idles and returns the started screen's class.
 */
package com.belbelor.bm500.activity;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.AppHost;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.utils.Constants;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen from the launcher intent, with the device list and BleService, on the
 * tester's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * SAVED is the address written to preferences as the last tester. OTHER is the one found by
     * scanning and tapped.
     */
    private static final String SAVED = "00:11:22:33:44:55";
    private static final String OTHER = "66:77:88:99:AA:BB";

    @Test
    public void startsFromTheLauncherAndScansForTheTester() throws Exception {
        Activity home = AppHost.launch().get();
        assertTrue(home instanceof MainActivity);
        for (int id : new int[]{R.id.giv_standard_test, R.id.giv_fast_test, R.id.giv_start_test,
                R.id.giv_charging_test, R.id.giv_waveform_detection, R.id.giv_settings}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // The scan is filtered by the name BM500 and by the service UUID, so only matching
        // advertisements are reported.
        ScanFilter filter = scanner.getActiveScans().get(0).scanFilters().get(0);
        assertEquals("BM500", filter.getDeviceName());
        assertEquals(new ParcelUuid(Constants.BM500_SCAN_UUID), filter.getServiceUuid());
        // Bluetooth coming on again starts the scan anew rather than a second one.
        home.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(Duration.ofMillis(100));
        // After the STATE_ON broadcast there is still exactly one active scan, not two.
        assertEquals(1, scanner.getActiveScans().size());
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        AppHost.host();
        Application app = RuntimeEnvironment.getApplication();
        // With a rationale to show, a denial is treated as a refusal rather than ignored.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // A new int array is all 0, which is PERMISSION_GRANTED. Only the last requested
        // permission is set to DENIED (-1).
        int[] results = new int[asked.length];
        results[asked.length - 1] = PackageManager.PERMISSION_DENIED;
        // Replays the result with the request code the activity actually used.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, results);
        assertEquals(home.getString(R.string.not_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void foundTestersAreListedAndTheTappedOneIsConnected() throws Exception {
        TesterStandIn saved = new TesterStandIn(SAVED);
        TesterStandIn tapped = new TesterStandIn(OTHER);
        // Only the tapped tester advertises, with RSSI -65. The saved one never does, so it cannot
        // be found.
        tapped.advertise(-65);
        Activity home = AppHost.launch().get();
        // Saved after launch, so the app does not try to reconnect to it at start.
        PreferencesUtil.put(home, "extra_last_bluetooth_mac_key", SAVED);
        idle(Duration.ofMillis(100));
        // One scan result, from the single advertising tester.
        assertEquals(1, BMApplication.getInstance().getBleScanResults().size());

        home.findViewById(R.id.rightImage).performClick();
        idle(Duration.ofMillis(100));
        assertEquals(DeviceManagerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Activity list = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A manual measure and layout at 480 x 800 creates the row views, so getChildAt can return
        // them.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        View row = rows.getChildAt(1);
        assertEquals("BM500", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(OTHER, ((TextView) row.findViewById(R.id.tv_mac_address)).getText().toString());
        // An RSSI of -65 is drawn with the third signal icon.
        assertEquals(R.mipmap.ic_signal3, resourceOf(row.findViewById(R.id.iv_rssi)));

        row.performClick();
        // The status icon on rightImage switches to connected once the connection completes.
        await(() -> resourceOf(home.findViewById(R.id.rightImage)) == R.mipmap.ic_connected_status);
        assertTrue(tapped.isConnected());
        // Tapping a found tester connects that one only, even though another address is saved.
        assertFalse(saved.isConnected());
        assertEquals(home.getString(R.string.device_connect_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstStartShowsNoConnectingWhileNoTesterIsSaved() throws Exception {
        TesterStandIn tester = new TesterStandIn(SAVED);
        // The tester keeps advertising for about 3 s, but no address is saved, so the app must
        // neither show a connecting dialog nor connect.
        tester.advertise(-50);
        AppHost.launch();
        for (int i = 0; i < 3; i++) {
            idle(Duration.ofSeconds(1));
            tester.advertise(-50);
        }
        idle(Duration.ofMillis(100));
        // null means no dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(tester.isConnected());
    }

    @Test
    public void savedTesterReconnectsByItselfAndDisconnectsOnRequest() throws Exception {
        TesterStandIn tester = new TesterStandIn(SAVED);
        tester.advertise(-50);
        // Saved before launch, so the home screen's reconnect logic sees it from the start.
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), "extra_last_bluetooth_mac_key", SAVED);
        Activity home = AppHost.launch().get();
        idle(Duration.ofMillis(100));
        // Advertises again once the scan started by launch is running, so the saved tester is
        // found and connected by itself.
        tester.advertise(-50);
        await(() -> resourceOf(home.findViewById(R.id.rightImage)) == R.mipmap.ic_connected_status);
        assertTrue(tester.isConnected());

        // While connected, tapping the status icon asks before disconnecting.
        home.findViewById(R.id.rightImage).performClick();
        idle(Duration.ofMillis(100));
        assertEquals(home.getString(R.string.is_disconnect_bluetooth),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> !tester.isConnected());
        // After the disconnect the icon goes back to the not-connected image.
        await(() -> resourceOf(home.findViewById(R.id.rightImage)) == R.mipmap.ic_connect_status);
    }

    @Test
    public void tilesOpenTheirScreensBehindTheBatteryGate() throws Exception {
        Activity home = AppHost.launch().get();
        assertEquals(BatteryInfoActivity.class, opened(home, R.id.leftImage));
        assertEquals(SettingsActivity.class, opened(home, R.id.giv_settings));
        assertEquals(FastTestActivity.class, opened(home, R.id.giv_fast_test));
        // With no battery selected, the standard test tile goes to BatteryInfoActivity with a
        // toast instead.
        assertEquals(BatteryInfoActivity.class, opened(home, R.id.giv_standard_test));
        assertEquals(home.getString(R.string.please_add_battery_info), ShadowToast.getTextOfLatestToast());

        BatteryInfoEntity battery = new BatteryInfoEntity();
        battery.setName("Car");
        long id = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao().insert(battery);
        // Selecting the inserted battery's id in preferences unlocks the tiles that need a
        // battery.
        PreferencesUtil.put(home, "extra_selected_battery_key", id);
        assertEquals(StandardTestActivity.class, opened(home, R.id.giv_standard_test));
        assertEquals(StartTestActivity.class, opened(home, R.id.giv_start_test));
        assertEquals(WaveformActivity.class, opened(home, R.id.giv_waveform_detection));
        // With no charging results for the battery, the tile opens the test itself.
        assertEquals(RechargeTestActivity.class, opened(home, R.id.giv_charging_test));
        BMApplication.getInstance().getDaoSession().getRechargeEntityDao()
                .insert(new RechargeEntity(null, id, "Test", 1L, 14.2f, 13.8f, 50, 0));
        // Once a RechargeEntity exists for the selected battery, the same tile opens its results.
        assertEquals(RechargeTestResultActivity.class, opened(home, R.id.giv_charging_test));
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() throws Exception {
        Activity home = AppHost.launch().get();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // A second home screen is built after the adapter is disabled, so its start sees Bluetooth
        // off and asks to turn it on.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(home.getString(R.string.whether_to_open_bluetooth),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /** Clicks, then idles so that ButterKnife takes clicks again. */
    private static Class<?> opened(Activity home, int id) throws ClassNotFoundException {
        home.findViewById(id).performClick();
        idle(Duration.ofMillis(100));
        // The class is loaded from the started component's name, so callers can compare classes
        // directly.
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static int resourceOf(View image) {
        // Compares icons by the resource they were created from, which Robolectric's drawable
        // shadow records.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
