package com.belbelor.bm500.base;

import androidx.lifecycle.LifecycleOwner;

import com.torvetec.quicklib.mvp.BasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.service.IBleService;
import com.belbelor.bm500.utils.LogUtil;

/**
 * Takes the service from the application at construction, so it must be built after
 * BleBaseActivity's onServiceConnected has stored it.
 */
public abstract class BleBasePresenter<T extends IBaseView> extends BasePresenter<T> {
    private final static String TAG = "BleBasePresenter";
    private IBleService mBleService;

    public BleBasePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mBleService = BMApplication.getInstance().getBleService();
    }

    protected void sendData(CommandJob cmd) {
        // A job is queued only while the status equals 2, the same value isConnection tests;
        // otherwise it is dropped and deviceNotConnect is called.
        if (mBleService.getConnectStatus() == 2) {
            mBleService.addJobToQueue(cmd);
        } else {
            deviceNotConnect();
        }
    }

    protected IBleService getBleService() {
        return mBleService;
    }

    public boolean isConnection() {
        return mBleService.getConnectStatus() == 2;
    }

    protected void deviceNotConnect() {
        LogUtil.i(TAG, "设备没有连接");
    }
}
