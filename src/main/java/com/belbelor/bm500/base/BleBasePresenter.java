/*
 * Base presenter that sends commands through the Bluetooth service held by the application. The
 * service reference is read once, in the constructor, and is not refreshed, so a presenter sees
 * whatever the application held when it was created.
 */
package com.belbelor.bm500.base;

import android.bluetooth.BluetoothProfile;

import androidx.lifecycle.LifecycleOwner;

import com.torvetec.quicklib.mvp.BasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.service.IBleService;
import com.belbelor.bm500.utils.LogUtil;

public abstract class BleBasePresenter<T extends IBaseView> extends BasePresenter<T> {
    private final static String TAG = "BleBasePresenter";
    private IBleService mBleService;

    public BleBasePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mBleService = BMApplication.getInstance().getBleService();
    }

    protected void sendData(CommandJob cmd) {
        // A job is queued only while connected, the same test isConnection makes; otherwise it is
        // dropped and deviceNotConnect is called.
        if (mBleService.getConnectStatus() == BluetoothProfile.STATE_CONNECTED) {
            mBleService.addJobToQueue(cmd);
        } else {
            deviceNotConnect();
        }
    }

    protected IBleService getBleService() {
        return mBleService;
    }

    public boolean isConnection() {
        return mBleService.getConnectStatus() == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Default only logs; subclasses override it to react when `sendData` drops a command.
     */
    protected void deviceNotConnect() {
        LogUtil.i(TAG, "设备没有连接");
    }
}
