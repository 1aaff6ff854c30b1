/*
 * Runs a quick battery test as two chained device commands: a resistance reading, then a voltage
 * reading sent only after the first finishes. From these it derives cranking amps, health and
 * charge through CommUtils, stores one result row and tells the view the test is done. A timeout
 * at the first step, or any unfinished state at the second, goes to onTimeout.
 */
package com.belbelor.bm500.presenter.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.ResistanceCommand;
import com.belbelor.bm500.command.VoltageCommand;
import com.belbelor.bm500.database.FastTestEntityDao;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.presenter.FastTestContract;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.utils.CommUtils;

public class FastTestPresenterImpl extends BleBasePresenter<FastTestContract.FastTestView> implements FastTestContract.FastTestPresenter {
    private static final String TAG = FastTestPresenterImpl.class.getSimpleName();
    public FastTestPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * rateValue is multiplied by 10 for the health calculation, and health above 100 is stored as
     * 100. Resistance is stored divided by 100, so 523 gives 5.23. Voltage goes to getSOC
     * multiplied by 100, so 12.6 gives 1260. The stored amps come from (int) cca / 100, which
     * truncates before an integer division, so 61250.4 gives 612.
     */
    @Override
    public void fastTest(int standard, int voltageType, int rateValue, int batType) {

        sendData(new CommandJob<>(new ResistanceCommand((byte) voltageType), (command, state) -> {
            if (state == CommandJob.CommandJobState.FINISHED) {
                int resistance = command.getResistance();
                float cca = CommUtils.getCca(resistance, standard, voltageType);
                int soh = CommUtils.getSOH(cca, rateValue * 10);

                sendData(new CommandJob<>(new VoltageCommand((byte) voltageType), (command1, state1) -> {
                    if (state1 == CommandJob.CommandJobState.FINISHED) {
                        float voltage = command1.getVoltage();
                        int soc = CommUtils.getSOC(voltageType, (int) (voltage * 100));
                        FastTestEntityDao fastTestEntityDao = BMApplication.getInstance().getDaoSession().getFastTestEntityDao();
                        String name = mView.getContext().getString(R.string.test_report);
                        int sohValue = soh > 100 ? 100 : soh;
                        float res = resistance / 100f;
                        fastTestEntityDao.insert(new FastTestEntity(null, name, System.currentTimeMillis(), sohValue,
                                (int) cca / 100, voltage, res, soc, 0, voltageType, batType, standard, rateValue));
                        mView.testFinish();
                    } else {
                        mView.onTimeout();
                    }

                }));

            } else if (state == CommandJob.CommandJobState.TIME_OUT) {
                mView.onTimeout();
            }

        }));
    }

    /**
     * The base class calls this when no device is connected; after its own handling, the view is
     * told as well.
     */
    @Override
    protected void deviceNotConnect() {
        super.deviceNotConnect();
        Log.i(TAG, "设备未连接");
        mView.deviceNotConnect();
    }
}
