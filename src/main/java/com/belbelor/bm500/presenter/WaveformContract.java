package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;

public interface WaveformContract {
    /**
     * isRun lets callers check the monitoring state before calling start or stop again.
     */
    interface WaveformMonitorPresenter extends IBasePresenter<WaveformMonitorView> {
        /**
         * 开始监测
         */
        void start();

        /**
         * 停止监测
         */
        void stop();

        /**
         * 是否正在监测
         *
         * @return 是否
         */
        boolean isRun();
    }

    /**
     * onVoltage passes three readings per call, in the order of its parameters.
     */
    interface WaveformMonitorView extends IBaseView {
        /**
         * 获取运行环境，本质是一个Activity
         *
         * @return Activity
         */
        Context getContext();

        /**
         * 当前的电压
         *
         * @param voltage1 电压1
         * @param voltage2 电压2
         * @param voltage3 电压3
         */
        void onVoltage(float voltage1, float voltage2, float voltage3);

        /**
         * 设备未连接时的处理
         */
        void deviceNotConnect();
    }
}
