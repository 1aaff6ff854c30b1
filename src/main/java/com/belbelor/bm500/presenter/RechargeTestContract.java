/*
 * Connects a charging-test presenter with its view. The presenter starts three separate tests
 * (no-load, load and ripple) and answers a boolean state query for each. The view gets one finish
 * callback per test plus a single shared failure callback.
 */
package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;

/**
 * 充电检测接口
 */
public interface RechargeTestContract {
    interface RechargeTestPresenter extends IBasePresenter<RechargeTestView> {
        /**
         * 空载检测
         */
        void noLoadTest();

        /**
         * 负载检测
         */
        void loadTest();

        /**
         * 纹波检测
         */
        void rippleTest();


        /**
         * 空载检测的状态
         */
        boolean noLoadTestState();

        /**
         * 负载检测的状态
         */
        boolean loadTestState();

        /**
         * 纹波检测的状态
         */
        boolean rippleTestState();
    }

    /**
     * testFailed takes no argument, so from this call alone the view cannot tell which of the
     * three tests failed.
     */
    interface RechargeTestView extends IBaseView {
        /**
         * 获取运行环境，本质是一个Activity
         *
         * @return Activity
         */
        Context getContext();

        /**
         * 空载检测完成
         */
        void noLoadTestFinish();

        /**
         * 负载检测完成
         */
        void loadTestFinish();

        /**
         * 纹波检测完成
         */
        void rippleTestFinish();

        /**
         * 检测失败
         */
        void testFailed();
    }
}
