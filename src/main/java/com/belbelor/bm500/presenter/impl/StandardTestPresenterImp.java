/*
 * Runs a one-shot standard battery test as two chained BLE commands for the selected battery. A
 * resistance reply gives the CCA estimate and the health value (SOH); only after it succeeds is a
 * voltage command sent, whose reply gives the charge value (SOC). The combined result is inserted
 * as a StandardTestEntity and handed to the view, and a missing battery record stops the test
 * before any command is sent.
 */
package com.belbelor.bm500.presenter.impl;

import androidx.lifecycle.LifecycleOwner;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.ResistanceCommand;
import com.belbelor.bm500.command.VoltageCommand;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.database.StandardTestEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.presenter.StandardTestContract;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.utils.CommUtils;

/**
 * Interaction between the test device and the model：标准测试
 *
 */
public class StandardTestPresenterImp extends BleBasePresenter<StandardTestContract.StandardTestView> implements StandardTestContract.StandardTestPresent {
    private int SOC,SOH;
    private int resistance;
    private float realCCA;
    private float voltage;

    private static final float[] BAT_SCALE = {1f, 1.18f, 1.1206f, 1.33f, 1, 1, 1, 1, 1, 1};

    public StandardTestPresenterImp(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void standardTest() {
        // 电阻初始化
        resistance = 0;
        // 获取蓄电池信息
        long currBatteryId = CommUtils.getCurrBatteryId(mView.getContext());
        // 查询该蓄电池信息
        BatteryInfoEntity entity = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao().queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId)).unique();
        // 如果为空，则提示先绑定
        if (entity == null) {
            mView.noBindBattery();
            return;
        }
        // 发送电阻指令
        sendData(new CommandJob<>(new ResistanceCommand((byte) entity.getVoltage()), (data, state) -> {
            // 收到电阻回复
            if (state == CommandJob.CommandJobState.FINISHED) {
                // 标称容量，乘10数据转化
                int RC = entity.getRated() * 10;
                // 开始检测
                resistance = data.getResistance();
                // CCA is derived from the measured resistance together with the battery's standard
                // and voltage class.
                float cca = CommUtils.getCca(resistance,entity.getStandard(),entity.getVoltage());
                // 根据CCA值与额定值计算健康度
                int soh = CommUtils.getSOH(cca, RC);
                sendData(new CommandJob<>(new VoltageCommand((byte) entity.getVoltage()), (data1, state1) -> {
                    if (state1 == CommandJob.CommandJobState.FINISHED) {
                        voltage = data1.getVoltage();
                        // Voltage goes in as hundredths of a volt truncated to int, so 12.5 V
                        // becomes 1250.
                        SOC = CommUtils.getSOC(entity.getVoltage(), (int) (voltage * 100));

                        StandardTestEntityDao standardTestEntityDao = BMApplication.getInstance().getDaoSession().getStandardTestEntityDao();
                        // The stored CCA is cca / 100 rounded, and resistance is stored divided by
                        // 100, so a raw resistance of 450 is saved as 4.5.
                        StandardTestEntity testEntity = new StandardTestEntity(null,
                                currBatteryId,
                                mView.getContext().getString(R.string.test_report),
                                System.currentTimeMillis(),
                                soh,
                                Math.round(cca / 100),
                                voltage, // 实时电压
                                resistance / 100f, // 实时电阻
                                SOC,
                                0);
                        standardTestEntityDao.insert(testEntity);
                        mView.onTestFinish(testEntity);
                    } else {
                        // 实时电压检测超时
                        mView.onTimeOut();
                    }
                }));
            } else if (state == CommandJob.CommandJobState.TIME_OUT) {
                // 发送命令指令超时
                mView.onTimeOut();
            }
        }));
    }

    @Override
    protected void deviceNotConnect() {
        mView.deviceNotConnect();
    }
}
