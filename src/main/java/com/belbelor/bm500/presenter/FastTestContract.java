package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;

public interface FastTestContract {
    /**
     * fastTest takes four ints; swapping two still compiles.
     */
    interface FastTestPresenter extends IBasePresenter<FastTestView> {
        /**
         * 快速测试
         *
         * @param standard    电池遵循的标准
         * @param voltageType 测试的电压类型
         * @param rateValue   电池的额定值，快测指标
         * @param batType     电池的类型
         */
        void fastTest(int standard, int voltageType, int rateValue, int batType);
    }

    /**
     * Success, no device and timeout are separate callbacks, and testFinish carries no result
     * data.
     */
    interface FastTestView extends IBaseView {
        /**
         * 当前的运行环境
         *
         * @return 当前的Activity
         */
        Context getContext();

        /**
         * 检测完成
         */
        void testFinish();

        /**
         * 设备未连接
         */
        void deviceNotConnect();

        /**
         * 超时的处理
         */
        void onTimeout();
    }
}
