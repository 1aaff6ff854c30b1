/*
 * Polls the selected battery's voltage over BLE every 500 ms for a live display, reporting each
 * nonzero reading with the running minimum and maximum. start loads the battery record and clears
 * the stop flag before the first read. Each reply, successful or not, queues the next read through
 * the Handler while not stopped. stop sets the flag and removes queued reads, and isRun reports
 * the flag.
 */
package com.belbelor.bm500.presenter.impl;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.VoltageCommand;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.presenter.WaveformContract;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.utils.CommUtils;

/**
 * 实时监测Presenter实现
 *
 */
public class WaveformPresenterImpl extends BleBasePresenter<WaveformContract.WaveformMonitorView> implements WaveformContract.WaveformMonitorPresenter {
    /**
     * stop() sets this flag and drops the queued read. A reply already pending still reaches the
     * view but schedules no further request.
     */
    private boolean isStop = true;
    /**
     * 0 means not yet set, and the first nonzero reading seeds both. They are never reset, so they
     * carry over across stop and start.
     */
    private float minVoltage = 0, maxVoltage = 0;
    private BatteryInfoEntity mBatteryInfoEntity;
    /**
     * Holds the next read; stop drops it, so a quick restart runs one loop.
     */
    private final Handler mHandler = new Handler();

    public WaveformPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void start() {
        long currBatteryId = CommUtils.getCurrBatteryId(mView.getContext());
        mBatteryInfoEntity = BMApplication.getInstance()
                .getDaoSession()
                .getBatteryInfoEntityDao()
                .queryBuilder()
                .where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId))
                .unique();
        isStop = false;
        // The battery's voltage class is the byte argument for every command in this session.
        readVoltage(mBatteryInfoEntity.getVoltage());
    }

    final void readVoltage(int voltageType) {
        sendData(new CommandJob<>(new VoltageCommand((byte) voltageType), (command, state) -> {
            if (mView == null) return; // the screen is gone: polling ends
            if (state == CommandJob.CommandJobState.FINISHED) {
                // Zero readings are skipped and not shown; replies in other states also skip this
                // block but still reschedule below.
                if (command.getVoltage() != 0) {
                    float voltage = command.getVoltage();
                    if (voltage > maxVoltage || maxVoltage == 0) {
                        maxVoltage = voltage;
                    }
                    if (voltage < minVoltage || minVoltage == 0) {
                        minVoltage = voltage;
                    }
                    mView.onVoltage(voltage, minVoltage, maxVoltage);
                }
            }
            if (!isStop) {
                // 延时500ms后再次通讯
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readVoltage(voltageType);
                    }
                }, 500);
            }

        }));
    }

    @Override
    protected void deviceNotConnect() {
        mView.deviceNotConnect();
    }

    @Override
    public void stop() {
        isStop = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isRun() {
        return !isStop;
    }
}
