/*
 * Serves as the home screen: it requests permissions, scans over BLE for BM500 testers, and opens
 * the test screens from a grid. Scanning starts once permissions are granted, after the user
 * disconnects, after a lost connection, and when the adapter turns on. Each scan result is added
 * to the application's list and posted on EventBus. While the service is disconnected and a MAC is
 * saved, a result also triggers connect, unless the user chose to disconnect. BlueToothEvent
 * messages update the connection icon, vibrate the phone, and restart or stop the scan. connect
 * also runs when an event with code 1048594 delivers a MAC.
 */
package com.belbelor.bm500.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torvetec.quicklib.utils.eventbus.Event;
import com.torvetec.quicklib.utils.eventbus.EventBusUtil;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBaseActivity;
import com.belbelor.bm500.base.PermissionActivity;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.dialog.CustomDialog;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.event.BlueToothEvent;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.Constants;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.PreferencesUtil;
import com.belbelor.bm500.utils.ToastUtil;
import com.belbelor.bm500.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BleBaseActivity implements View.OnClickListener {
    private final static String TAG = "MainActivity";

    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * 手机状态
     * 当断开或连接时手机震动
     */
    private Vibrator mVibrator;

    /**
     * Non-null while a scan started here has not been stopped; scanLeDevice uses it both to stop
     * that scan and to tell whether one exists.
     */
    private MyScanCallback mScanCallback;
    /**
     * Built once and reused, so repeated Bluetooth checks from onResume and scanning do not stack
     * several dialogs.
     */
    private CustomDialog mBluetoothDialog;
    private boolean mScanning;
    /**
     * Becomes true only when the user confirms a disconnect, and then blocks auto-connect on scan
     * results and rescans after disconnect events; nothing in this class sets it back to false.
     */
    private boolean isUserDisconnect = false;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter can be null on hardware without Bluetooth; scanLeDevice checks for that
        // before use.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // The first scan starts only from the permission callback, not directly here.
        initPermission();
        mScanning = false;

        // 测试firebase崩溃收集功能
        FirebaseCrashlytics.getInstance().log("Test Crash log");
    }

    private void initPermission() {
        // If any of these five permissions is refused, lossPermission shows a toast and closes the
        // home screen.
        String[] array = new String[]{Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA};
        String permissionHelpText = getString(R.string.request_permission);
        requestPermission(permissionHelpText, new PermissionActivity.CallBack() {
            @Override
            public void hasPermission() {
                scanLeDevice(true);
            }

            @Override
            public void lossPermission() {
                Toast.makeText(MainActivity.this, R.string.not_permission, Toast.LENGTH_SHORT).show();
                finish();
            }
        }, array);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.leftImage)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftImage) {
            Intent intent = new Intent(this, BatteryInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.giv_settings, R.id.giv_standard_test, R.id.giv_charging_test, R.id.giv_fast_test,
            R.id.giv_waveform_detection, R.id.giv_start_test})
    public void onGridItemClick(View view) {
        // 检查是否选择电池，如果未选择，则跳转到添加电池界面
        switch (view.getId()) {
            case R.id.giv_standard_test:
            case R.id.giv_charging_test:
            case R.id.giv_start_test:
            case R.id.giv_waveform_detection:
                // The standard, charging, start and waveform tests need a stored battery record
                // for the current battery id. Without one, the user goes to BatteryInfoActivity
                // and the method returns before any test screen opens.
                long batteryId = CommUtils.getCurrBatteryId(MainActivity.this);
                BatteryInfoEntityDao batteryInfoEntityDao = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao();
                BatteryInfoEntity batteryInfoEntity = batteryInfoEntityDao.queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(batteryId)).unique();
                if (batteryInfoEntity == null) {
                    ToastUtil.showToast(MainActivity.this, R.string.please_add_battery_info);
                    startActivity(new Intent(MainActivity.this, BatteryInfoActivity.class));
                    return;
                }
                break;
        }

        // Every id listed in the OnClick annotation has a case below, so clazz is set for each tap
        // this method receives.
        Class clazz = null;
        // 测试界面设置测试参数，等待测试信号
        switch (view.getId()) {
            case R.id.giv_settings:
                clazz = SettingsActivity.class;
                break;

            case R.id.giv_standard_test:
                clazz = StandardTestActivity.class;
                break;

            case R.id.giv_charging_test:
                clazz = RechargeTestActivity.class;
                // Reads a separate preference key, where -1 means none is selected. For example,
                // if id 7 is stored and the recharge table has rows with B_ID 7, the results
                // screen opens instead of a new charging test.
                long batteryId = PreferencesUtil.get(this, "extra_selected_battery_key", -1L);

                if (batteryId != -1) {
                    List<?> dataList = BMApplication.getInstance().getDaoSession().getRechargeEntityDao().queryRaw("where B_ID=?", String.valueOf(batteryId));
                    if (dataList.size() > 0) {
                        clazz = RechargeTestResultActivity.class;
                    }
                }
                break;

            case R.id.giv_fast_test:
                clazz = FastTestActivity.class;
                break;

            case R.id.giv_waveform_detection:
                clazz = WaveformActivity.class;
                break;

            case R.id.giv_start_test:
                clazz = StartTestActivity.class;
                break;
        }

        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * With the adapter off, starting shows the enable dialog instead and stopping does nothing.
     * Stopping does nothing without a stored callback.
     */
    private void scanLeDevice(boolean enable) {
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                if (enable) {
                    showOpenBlueToothDialog();
                }
            } else {
                BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
                if (enable) {
                    List<ScanFilter> scanFilters = new ArrayList();
                    // A device matches the filter only if it has both the name BM500 and this
                    // service UUID.
                    ParcelUuid parcelUuid = new ParcelUuid(Constants.BM500_SCAN_UUID);
                    ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                    filterBuilder.setDeviceName("BM500");
                    filterBuilder.setServiceUuid(parcelUuid);
                    scanFilters.add(filterBuilder.build());

                    ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
                    settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                    // Each start stops the scan before it and stores a new callback, so a stop
                    // ends the only scan running.
                    if (mScanCallback != null) {
                        scanner.stopScan(mScanCallback);
                    }
                    mScanCallback = new MyScanCallback();
                    scanner.startScan(scanFilters, settingsBuilder.build(), mScanCallback);
                } else if (mScanCallback != null) {
                    scanner.stopScan(mScanCallback);
                    mScanCallback = null;
                }
            }
        } else {
            // A null adapter only logs here; checkBluetooth is the path that shows the unsupported
            // toast.
            Log.i(TAG, "设备不支持");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume checks Bluetooth again, so returning with Bluetooth off shows the enable
        // dialog.
        checkBluetooth();
    }

    @Override
    protected void bindServiceConnect() {
        super.bindServiceConnect();
        // Checks again once the base class reports the service connection, because mService may
        // not have existed during onResume.
        checkBluetooth();
    }

    /**
     * 检测蓝牙设备
     */
    public boolean checkBluetooth() {
        boolean result = false;
        // Reads the default adapter rather than the field, so it works even after onDestroy nulls
        // mBluetoothAdapter; the shown callers ignore the returned value.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtil.showToast(this, getString(R.string.the_device_does_not_support_bluetooth));
        } else if (!bluetoothAdapter.isEnabled()) {
            // 请求开启蓝牙
            showOpenBlueToothDialog();
        } else {
            result = true;
        }
        return result;
    }

    private void connect(String mac) {
        // The MAC is saved before connecting, so later scan results can auto-connect to this
        // tester.
        PreferencesUtil.put(this, "extra_last_bluetooth_mac_key", mac);
        if (mService != null) {
            showLoading(R.string.device_connecting);
            // The loading indicator is hidden after 10 seconds even if no connection event
            // arrives; the connect, fail and disconnect events hide it sooner.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, 10000);
            // While the service is already connecting or connected, this only shows the loading
            // indicator and does not start the service again.
            if (mService.getConnectStatus() == BluetoothProfile.STATE_DISCONNECTED) {
                mService.startBTService();
            }
        }
    }

    @OnClick(R.id.rightImage)
    public void connectBtnClick(View view) {
        // Disconnected opens the device list and connected offers to disconnect. Any other status
        // does nothing.
        if (mService != null && mService.getConnectStatus() == BluetoothProfile.STATE_DISCONNECTED) {
            startActivity(new Intent(this, DeviceManagerActivity.class));
        } else if (mService != null && mService.getConnectStatus() == BluetoothProfile.STATE_CONNECTED) { // 断开
            CustomDialog customDialog = new CustomDialog(MainActivity.this);
            customDialog.setMessage(R.string.is_disconnect_bluetooth);
            customDialog.setOnActionListener(new CustomDialog.OnActionListener() {
                @Override
                public void onDialogConfirm(CustomDialog customDialog) {
                    // The flag is set before the service stops, so the disconnect event that
                    // follows skips the rescan branch.
                    isUserDisconnect = true;
                    mService.stopBTService();
                    // Scanning resumes so the device list stays filled, but the flag set above
                    // stops these results from auto-connecting.
                    scanLeDevice(true);
                }

                @Override
                public void onDialogCancel(CustomDialog customDialog) {

                }
            });
            customDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the scan before the service, then clears the references to the adapter and the
        // scan callback.
        scanLeDevice(false);
        if (mService != null) {
            mService.stopBTService();
        }
        mBluetoothAdapter = null;
        mScanCallback = null;
        super.onDestroy();
    }

    /**
     * 蓝牙蓝牙信号回调
     */
    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String name = result.getDevice().getName();
            // Results named BM500 are logged here, and the next line logs every result again
            // regardless of its name.
            if (name != null && name.contains("BM500")) {
                Log.i(TAG, result.toString());
            }
            Log.i(TAG, "蓝牙名称：" + result.toString());
            // Results build up in the application list until a successful connection clears it.
            BMApplication.getInstance().addBleScanResult(result);

            // 发送扫描结果事件
            Event event = new Event(65536);
            event.setData(result);
            EventBusUtil.sendEvent(event);

            // 上一次连接的蓝牙设备
            String mac = PreferencesUtil.get(MainActivity.this, "extra_last_bluetooth_mac_key", "");
            if (mService != null && mService.getConnectStatus() == BluetoothProfile.STATE_DISCONNECTED && !mac.isEmpty()) {
                // Auto-connect runs on every matching result while disconnected and a tester
                // is saved, unless the user disconnected.
                if (!isUserDisconnect) {
                    // This can run on many results in a row while the service stays disconnected,
                    // and each one calls connect again.
                    LogUtil.i("扫描到设备连接");
                    connect(mac);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }

    /**
     * 弹出开启蓝牙对话框
     */
    private void showOpenBlueToothDialog() {
        // The dialog and its listener are created on first use only.
        if (mBluetoothDialog == null) {
            mBluetoothDialog = new CustomDialog(this);
            mBluetoothDialog.setMessage(R.string.whether_to_open_bluetooth);
            mBluetoothDialog.setOnActionListener(new CustomDialog.OnActionListener() {
                @Override
                public void onDialogConfirm(CustomDialog customDialog) {
                    // 开启蓝牙
                    BluetoothAdapter.getDefaultAdapter().enable();
                }

                @Override
                public void onDialogCancel(CustomDialog customDialog) {
                    customDialog.dismiss();
                }
            });
        }

        // Prevents a second show when onResume and scanLeDevice both ask for the dialog.
        if (!mBluetoothDialog.isShowing()) {
            mBluetoothDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BlueToothEvent event) {
        switch (event.getId()) {
            // 蓝牙失去连接重连
            case BlueToothEvent.SOCKET_CLOSE:
            case BlueToothEvent.BLUETOOTH_DISCONNECT:
                dismissLoading();
                if (!isUserDisconnect) {
                    // 扫描蓝牙
                    scanLeDevice(true);
                } else {
                    LogUtil.i(TAG, "用户主动断开，不扫描连接");
                }

                // Resets the icon to the disconnected image and vibrates for 1.5 seconds.
                mTitleBar.rightImage.setImageResource(R.mipmap.ic_connect_status);
                // 引起设备震动
                mVibrator.vibrate(1500L);
                break;

            // 设备已经连接
            case BlueToothEvent.SOCKET_CONNECT_SUCCESSFUL:
                mTitleBar.rightImage.setImageResource(R.mipmap.ic_connected_status);
                LogUtil.i(TAG, " 蓝牙连接成功");
                dismissLoading();
                // 移除搜索列表
                BMApplication.getInstance().clearBleScanResult();
                scanLeDevice(false);
                dismissLoading();
                ToastUtil.showToast(this, R.string.device_connect_success);
                mVibrator.vibrate(1500L);
                break;
            // A failed connection does not rescan here; it only resets the icon and shows a toast.
            case BlueToothEvent.SOCKET_CONNECT_FAIL:
                dismissLoading();
                ToastUtil.showToast(this, R.string.device_connect_fail);
                mTitleBar.rightImage.setImageResource(R.mipmap.ic_connect_status);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // 收到连接事件，开始连接设备
        if (event.getCode() == 1048594) {
            String mac = (String) event.getData();
            LogUtil.i("收到事件连接");
            connect(mac);
        }
    }

    @Override
    protected void btState(int state) {
        switch (state) {
            // Only the STATE_ON state is handled; other adapter states are ignored.
            case BluetoothAdapter.STATE_ON:// 已开启
                scanLeDevice(true);
                break;
        }
    }
}
