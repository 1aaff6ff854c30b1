/*
 * Adds a bound Bluetooth service and a Bluetooth broadcast receiver to the base screen. `onCreate`
 * starts the service binding and registers the receiver before calling `super.onCreate`, so both
 * exist before the layout and `initView` are set up. When the binding completes, the service is
 * stored both here and in the application object, where presenters read it, and then
 * `bindServiceConnect` runs. Adapter state changes go to `btState`, and link disconnects are
 * posted as a `BlueToothEvent`. `onDestroy` stops the service's Bluetooth work, then unbinds and
 * unregisters.
 */
package com.belbelor.bm500.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.event.BlueToothEvent;
import com.belbelor.bm500.service.BleService;
import com.belbelor.bm500.service.IBleService;
import com.belbelor.bm500.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BleBaseActivity extends BaseActivity {
    private static final String TAG = "BleBaseActivity";
    protected ServiceConnection mServiceConnection;
    protected IBleService mService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding completes later, in `onServiceConnected`, so `mService` is still null during
        // `initData` and `initView`; code that needs the service belongs in `bindServiceConnect`.
        bindObdService();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mReceiver, filter);
        super.onCreate(savedInstanceState);
    }

    protected void bindObdService() {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast requires `BleService` to return its `ObdBinder` from binding.
                mService = ((BleService.ObdBinder) iBinder).getService();
                ((BMApplication) getApplication()).setBleService(mService);
                // The hook runs only after both `mService` and the application's copy have been
                // set.
                bindServiceConnect();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Null marks a lost connection; `onDestroy` checks it before stopping the service.
                mService = null;
                LogUtil.e("Service is disconnected.");
            }
        };

        Intent serviceIntent = new Intent(this, BleService.class);
        LogUtil.e("启动BleService");
        bindService(serviceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the service never connected or has disconnected.
        if (mService != null) {
            mService.stopBTService();
        }
        // Unbinds the same connection object that `bindObdService` passed to `bindService`.
        unbindService(mServiceConnection);
        unregisterReceiver(mReceiver);
    }

    //BleService成功连接时回调
    protected void bindServiceConnect() {

    }

    /**
     * Receives an adapter state constant such as `BluetoothAdapter.STATE_ON` or `STATE_OFF`; the
     * default does nothing.
     */
    protected void btState(int state) {

    }

    /**
     * The field is created with the instance, so it already exists when `onCreate` registers it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A broadcast without the state extra is treated as `STATE_OFF`.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                btState(state);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.i(TAG, "蓝牙断开");
                // Posted for a link disconnect of any remote device, not only the one in use.
                EventBus.getDefault().post(new BlueToothEvent(BlueToothEvent.BLUETOOTH_DISCONNECT));
            }
        }
    };
}
