/*
 * Runs three timed charging tests over a BLE voltage command: load, no-load and ripple. Each
 * public test method clears the shared reading list, resets its own result and flag, then starts
 * readVoltage, which re-sends the command from each successful reply until 5.5 s have passed since
 * the start. The collected readings are then reduced to a minimum (load), a maximum (no-load) or a
 * max-minus-min spread in millivolts (ripple), the matching flag is set and the view is told. Only
 * the no-load test writes a record, holding whatever load and ripple values earlier tests left.
 */
package com.belbelor.bm500.presenter.impl;

import androidx.lifecycle.LifecycleOwner;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.VoltageCommand;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.presenter.RechargeTestContract;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Interaction between the test device and the model：充电测试
 *
 */
public class RechargeTestPresenterImpl extends BleBasePresenter<RechargeTestContract.RechargeTestView> implements RechargeTestContract.RechargeTestPresenter {
    /**
     * Holds readings from the current test only; every test start clears it, and zero readings are
     * never added.
     */
    private List<Float> mVoltages         = new ArrayList<>();
    private float       mNoLoadVoltage;        // 最大空载电压
    private float       mLoadVoltage;          // 最小负载电压
    private int         mRippleVoltage;        // 波纹电压

    // 三种测试状态
    private boolean loadState;
    private boolean noLoadState;
    private boolean rippleState;

    public RechargeTestPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Voltage class of the selected battery, sent as the command's byte argument; falls back to
     * 0x01 when no battery is selected (negative id) or the id has no stored record.
     */
    private int getBatteryVoltageType() {
        long currBatteryId = CommUtils.getCurrBatteryId(mView.getContext());
        if (currBatteryId >= 0) {
            BatteryInfoEntity infoEntity = BMApplication.getInstance()
                    .getDaoSession()
                    .getBatteryInfoEntityDao()
                    .queryBuilder()
                    .where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId))
                    .unique();
            if (infoEntity != null) return infoEntity.getVoltage();
        }
        return 0x01;
    }
    @Override
    public void loadTest() {
        // 先清空缓存
        mVoltages.clear();
        mLoadVoltage = 0f;
        loadState = false;
        // 开始负载测试
        readVoltage(getBatteryVoltageType(), System.currentTimeMillis(), TestType.TEST_TYPE_LOAD);
    }

    @Override
    public void noLoadTest() {
        // 先清空缓存
        mVoltages.clear();
        mNoLoadVoltage = 0f;
        noLoadState = false;
        // 开始空载测试
        readVoltage(getBatteryVoltageType(), System.currentTimeMillis(), TestType.TEST_TYPE_NO_LOAD);
    }

    @Override
    public void rippleTest() {
        // 先清空缓存
        mVoltages.clear();
        mRippleVoltage = 0;
        rippleState = false;
        // 开始波纹测试
        readVoltage(getBatteryVoltageType(), System.currentTimeMillis(), TestType.TEST_TYPE_RIPPLE);
    }

    /**
     * Every FINISHED reply stores a nonzero reading and, while less than 5500 ms have passed since
     * startTime, sends the next command at once, so a test is a chain of back-to-back requests
     * rather than a timer. Any other state calls testFailed and ends the chain without setting a
     * flag.
     */
    void readVoltage(int voltageType, long startTime, TestType type) {
        sendData(new CommandJob<>(new VoltageCommand((byte) voltageType), (command, state) -> {
            if (state == CommandJob.CommandJobState.FINISHED) {
                // 通讯成功，记录该数据
                float voltage = command.getVoltage();
                if (voltage != 0) mVoltages.add(voltage);
                if (System.currentTimeMillis() - startTime < 5500L) {
                    // 如果在5.5s内，则继续循环读取
                    readVoltage(voltageType, startTime, type);
                } else {
                    if (type == TestType.TEST_TYPE_LOAD) {
                        // 负载电压为最小的电压
                        mLoadVoltage = getMinVoltage(mVoltages);
                        // 负载电压测试完毕
                        loadState = true;
                        mView.loadTestFinish();
                    } else if (type == TestType.TEST_TYPE_NO_LOAD) {
                        // 空载电压为最大的电压
                        mNoLoadVoltage = getMaxVoltage(mVoltages);
                        // 空载电压测试完毕
                        noLoadState = true;
                        // Saved before the view is notified, using the current mLoadVoltage and
                        // mRippleVoltage, which stay 0 if those tests have not finished since
                        // their last reset.
                        save();
                        mView.noLoadTestFinish();
                    } else {
                        // With no nonzero readings the ripple test ends silently: the flag stays
                        // false and the view gets no callback.
                        if (mVoltages.size() > 0) {
                            // 根据记录的数据得到波纹电压
                            mRippleVoltage = getRippleVoltage(mVoltages);
                            // 波纹电压测试完毕
                            rippleState = true;
                            mView.rippleTestFinish();
                        }
                    }
                }
            } else {
                // 通讯异常
                mView.testFailed();
            }
        }));
    }

    // 保存空载电压
    private void save() {
        // 获取当前蓄电池ID
        long currBatteryId = CommUtils.getCurrBatteryId(mView.getContext());

        // 保存到本地表
        BMApplication.getInstance().getDaoSession().getRechargeEntityDao().insert(new RechargeEntity(
                null, currBatteryId, "Test",
                System.currentTimeMillis(),
                mNoLoadVoltage, mLoadVoltage, mRippleVoltage, 0
        ));
    }

    /**
     * Selects which reduction readVoltage applies when its 5.5 s window closes.
     */
    enum TestType {
        TEST_TYPE_LOAD,         // 负载测试
        TEST_TYPE_NO_LOAD,      // 空载测试
        TEST_TYPE_RIPPLE;       // 波纹测试
    }

    private float getAvgVoltage(List<Float> voltages) {
        int sum = 0;
        for (int i = 0; i < voltages.size(); i++) {
            sum += voltages.get(i);
        }
        return sum / voltages.size();
    }

    /**
     * Spread between the highest and lowest reading in millivolts, truncated by the int cast; for
     * example readings 12.5 and 12.25 give (12.5 - 12.25) * 1000 = 250. The list must not be
     * empty, since index 0 is read first.
     */
    private int getRippleVoltage(List<Float> voltages) {
        float maxVoltage = voltages.get(0);
        float minVoltage = voltages.get(0);
        for (int i = 0; i < voltages.size(); i++) {
            if (voltages.get(i) > maxVoltage) {
                maxVoltage = voltages.get(i);
            }
            if (voltages.get(i) < minVoltage) {
                minVoltage = voltages.get(i);
            }
        }
        // 以最大值减去最小值得到波纹电压
        return (int) (1000 * (maxVoltage - minVoltage));
    }

    /**
     * Returns 0 for an empty list, so a load test with no nonzero readings reports 0.
     */
    private float getMinVoltage(List<Float> voltages) {
        if (voltages.size() > 0) {
            float min = voltages.get(0);
            for (int i = 0; i < voltages.size(); i++) {
                if (voltages.get(i) < min) {
                    min = voltages.get(i);
                }
            }
            return min;
        }
        return 0;
    }

    private float getMaxVoltage(List<Float> voltages) {
        if (voltages.size() > 0) {
            float max = voltages.get(0);
            for (int i = 0; i < voltages.size(); i++) {
                if (voltages.get(i) > max) {
                    max = voltages.get(i);
                }
            }
            return max;
        }
        return 0;
    }

    /**
     * These flags turn true only when the matching test completes, and are cleared only when that
     * test is started again.
     */
    @Override
    public boolean loadTestState() {
        return loadState;
    }

    @Override
    public boolean noLoadTestState() {
        return noLoadState;
    }

    @Override
    public boolean rippleTestState() {
        return rippleState;
    }
}
