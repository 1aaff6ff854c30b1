/*
 * Runs an engine-start test by polling battery voltage over BLE until a start and a recovery are
 * seen. The first reading is the baseline; a reading at least 1.5 V below it marks the start and
 * its time, and after that a reading above baseline + 0.5 V marks the end. At the end the readings
 * before the start window are dropped, and the minimum voltage, elapsed time and reading list are
 * saved as a StartTestEntity and passed to the view. startTest resets all state the polling
 * callback relies on before the first read, and loadHistory separately lists past results for the
 * selected battery.
 */
package com.belbelor.bm500.presenter.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.VoltageCommand;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.database.StartTestEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StartTestEntity;
import com.belbelor.bm500.presenter.StartTestContract;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Interaction between the test device and the model：启动测试
 *
 */
public class StartTestPresenterImpl extends BleBasePresenter<StartTestContract.StartTestView> implements StartTestContract.StartTestPresenter {
    private static final String TAG = "StartTestPresenterImpl";
    // 首次电压
    private float firstVoltage;
    // 最小电压
    private float minVoltage;
    // 启动前需去掉的电压个数
    private int   firstIndex;
    // 启动电压
    private float startVoltage;

    // 终止电压
    private float endVoltage;

    //是否启动成功
    private boolean isTestSuccess;

    // 所有电压
    private List<Float> voltages;

    // 起动时间
    private long startTime;

    public StartTestPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void loadHistory() {
        // 查询历史数据，根据当前蓄电池的ID
        long currBatteryId = PreferencesUtil.get(mView.getContext(), "extra_selected_battery_key", -1L);
        // -1 is the preference default and means no battery is selected; results are listed newest
        // first by test time.
        if (currBatteryId != -1L) {
            List<StartTestEntity> list = BMApplication.getInstance().getDaoSession().getStartTestEntityDao().queryBuilder().where(StartTestEntityDao.Properties.BId.eq(currBatteryId)).orderDesc(StartTestEntityDao.Properties.TestTime).list();
            mView.showHistory(list);
        } else {
            mView.noData();
        }
    }

    @Override
    public void startTest() {
        // 最初电压
        firstVoltage = 0;
        // 最小电压
        minVoltage = 0;
        // 启动电压
        startVoltage = 0;

        // 终止电压
        endVoltage = 0;

        // 电压集
        voltages = new ArrayList<>();

        // 开始时间
        startTime = 0;

        // 启动前需去掉的电压个数
        firstIndex = 0;

        // 获取蓄电池信息
        long currBatteryId = CommUtils.getCurrBatteryId(mView.getContext());
        // 获取蓄电池电压等级
        BatteryInfoEntity info = BMApplication.getInstance()
                .getDaoSession()
                .getBatteryInfoEntityDao()
                .queryBuilder()
                .where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId))
                .unique();
        // Without a battery record the test cannot start.
        if (info == null) {
            mView.testFailed();
            return;
        }
        // 发送读取电压命令
        getVoltage(info.getVoltage());
    }

    /**
     * Each FINISHED reply updates the state and, while no end voltage is set, immediately sends
     * the next command, so polling is a chain of back-to-back requests. Before a start is detected
     * there is no time limit; the chain ends only on the end voltage, on the 20 s limit after
     * start, on a failed reply or when the view is gone.
     */
    private void getVoltage(int voltageType) {
        sendData(new CommandJob<>(new VoltageCommand((byte) voltageType), (data, state) -> {
            if (mView == null) return; // the screen is gone: polling ends
            if (state == CommandJob.CommandJobState.FINISHED) {
                float voltage = data.getVoltage();
                Log.i(TAG, "电压" + voltage);
                // 记录电压，第一个电压作为首次电压
                voltages.add(voltage);
                // 0 means unset, so a reading of 0 leaves the baseline open for the next reading.
                if (firstVoltage == 0) {
                    firstVoltage = voltage;
                }

                // 最小电压钳制
                if (minVoltage == 0) {
                    minVoltage = voltage;
                }


                // 启动电压
                if (startVoltage == 0 && (firstVoltage - 1.5) >= voltage) {
                    startVoltage = voltage;
                    startTime = System.currentTimeMillis();
                    // 只保留启动前的三个电压
                    firstIndex = voltages.size() > 3 ? (voltages.size() - 3) : 0;
                    // 去掉等待的提示
                    mView.hideLoading();
                    // 启动测试中提示
                    mView.showLoading(R.string.testing_please_wait);
                }

                // 启动电压的时候才检测停止电压
                if (startVoltage != 0) {
                    if (voltage > (firstVoltage + 0.5f)) {
                        endVoltage = voltage;
                    }
                }

                // 最小电压钳制
                if (minVoltage > voltage) {
                    minVoltage = voltage;
                }

                // 如果在20s未结束，则提示测试失败
                if (startTime != 0 && System.currentTimeMillis() - startTime > 20000L) {
                    // 测试失败
                    mView.testFailed();
                    return;
                }

                if (endVoltage == 0) {
                    getVoltage(voltageType);
                } else {
                    // 去除启动前多余的电压
                    for (int i = 0; i < firstIndex; i++) {
                        voltages.remove(0);
                    }

                    // 保存
                    long currBatteryId = CommUtils.getCurrBatteryId(mView.getContext());
                    // 启动电压时间
                    long t = System.currentTimeMillis() - startTime;
                    StartTestEntity entity = new StartTestEntity(null, "Test", currBatteryId, System.currentTimeMillis(), minVoltage, t, voltages, 0);
                    // 保存至数据库
                    BMApplication.getInstance().getDaoSession().getStartTestEntityDao().insert(entity);

                    // 测试结束
                    mView.testFinish(entity);
                }
            } else {
                // 通讯失败
                LogUtil.i(TAG, "通讯失败");
                mView.testFailed();
            }
        }));
    }

    @Override
    protected void deviceNotConnect() {
        mView.deviceNotConnect();
        mView.hideLoading();
    }
}
