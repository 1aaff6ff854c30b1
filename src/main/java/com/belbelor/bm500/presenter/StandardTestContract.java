/*
 * Connects the standard-test presenter with its view. The presenter's one operation takes no
 * arguments. The view receives either a finished StandardTestEntity result or one of three outcome
 * callbacks: no bound battery, device not connected, or timeout.
 */
package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;
import com.belbelor.bm500.entity.StandardTestEntity;

/**
 * 标准检测的接口
 */
public interface StandardTestContract {
    /**
     * standardTest has no parameters, so any input it needs must come from state the
     * implementation already holds.
     */
    interface StandardTestPresent extends IBasePresenter<StandardTestView> {

        /**
         * 标准检测
         */
        void standardTest();
    }

    interface StandardTestView extends IBaseView {
        /**
         * 获取运行环境，本质是一个Activity
         *
         * @return Activity
         */
        Context getContext();

        /**
         * 标准检测完成、结果返回
         *
         * @param data data
         */
        void onTestFinish(StandardTestEntity data);

        /**
         * 没有绑定电瓶
         */
        void noBindBattery();


        /**
         * 设备未连接
         */
        void deviceNotConnect();

        /**
         * 检测超时
         */
        void onTimeOut();
    }
}
