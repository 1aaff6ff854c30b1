package com.belbelor.bm500;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import com.belbelor.bm500.database.DaoMaster;
import com.belbelor.bm500.database.DaoSession;
import com.belbelor.bm500.service.IBleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the database at start and holds what the screens share: the DAO session, the bound
 * BleService and the testers found by the last scan.
 */
public class BMApplication extends Application {
    private static final String DB_NAME = "bm500.db";

    private static BMApplication mInstance;

    private DaoSession mDaoSession;
    private IBleService mBleService;
    private final List<ScanResult> mBleScanResults = new ArrayList<>();

    public static BMApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, DB_NAME) {
        };
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public IBleService getBleService() {
        return mBleService;
    }

    public void setBleService(IBleService bleService) {
        mBleService = bleService;
    }

    /**
     * Adds a scan result, or replaces the one of the same device, so each tester is listed once.
     */
    public void addBleScanResult(ScanResult result) {
        String address = result.getDevice().getAddress();
        for (int i = 0; i < mBleScanResults.size(); i++) {
            if (mBleScanResults.get(i).getDevice().getAddress().equals(address)) {
                mBleScanResults.set(i, result);
                return;
            }
        }
        mBleScanResults.add(result);
    }

    /**
     * The live list: adapters keep it and show what is added later.
     */
    public List<ScanResult> getBleScanResults() {
        return mBleScanResults;
    }

    public void clearBleScanResult() {
        mBleScanResults.clear();
    }
}
