package com.belbelor.bm500;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import com.belbelor.bm500.database.DaoMaster;
import com.belbelor.bm500.database.DaoSession;
import com.belbelor.bm500.entity.BatterySTDParamModel;
import com.belbelor.bm500.entity.BatteryStandardModel;
import com.belbelor.bm500.service.IBleService;

import java.util.ArrayList;
import java.util.Arrays;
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

    /**
     * The battery standards in the order of R.array.battery_standard, with the range of a typed
     * rating in amps. CA (2) is picked by BCI group size and DIN (5) by part number, in Ah.
     */
    private static final List<BatteryStandardModel> STANDARD_MODELS = Arrays.asList(
            new BatteryStandardModel(100, 2000),
            new BatteryStandardModel(100, 2000),
            new BatteryStandardModel(100, 2500,
                    new BatterySTDParamModel("Group 35", 690),
                    new BatterySTDParamModel("Group 24", 750),
                    new BatterySTDParamModel("Group 34", 850),
                    new BatterySTDParamModel("Group 65", 950),
                    new BatterySTDParamModel("Group 27", 1000),
                    new BatterySTDParamModel("Group 31", 1150)),
            new BatteryStandardModel(100, 2500),
            new BatteryStandardModel(100, 1400),
            new BatteryStandardModel(20, 220,
                    new BatterySTDParamModel("544 (44Ah)", 44),
                    new BatterySTDParamModel("545 (45Ah)", 45),
                    new BatterySTDParamModel("552 (52Ah)", 52),
                    new BatterySTDParamModel("555 (55Ah)", 55),
                    new BatterySTDParamModel("560 (60Ah)", 60),
                    new BatterySTDParamModel("563 (63Ah)", 63),
                    new BatterySTDParamModel("570 (70Ah)", 70),
                    new BatterySTDParamModel("574 (74Ah)", 74),
                    new BatterySTDParamModel("580 (80Ah)", 80),
                    new BatterySTDParamModel("588 (88Ah)", 88),
                    new BatterySTDParamModel("595 (95Ah)", 95),
                    new BatterySTDParamModel("600 (100Ah)", 100),
                    new BatterySTDParamModel("610 (110Ah)", 110)),
            new BatteryStandardModel(100, 1200),
            new BatteryStandardModel(100, 1900),
            new BatteryStandardModel(100, 2000),
            new BatteryStandardModel(100, 1800));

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

    public List<BatteryStandardModel> getStandardModels() {
        return STANDARD_MODELS;
    }
}
