/*
 * Connects the start-test presenter with its view. The presenter starts a test or loads past
 * start-test records. The view receives the history as a StartTestEntity list, or noData, and the
 * test outcome as testFinish, testFailed or deviceNotConnect.
 */
package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;
import com.belbelor.bm500.entity.StartTestEntity;

import java.util.List;

/**
 * 启动检测的接口
 */
public interface StartTestContract {
    interface StartTestPresenter extends IBasePresenter<StartTestView> {
        /**
         * 开始启动检测
         */
        void startTest();

        /**
         * 加载启动记录
         */
        void loadHistory();

    }

    /**
     * History loading has two separate outcomes, showHistory with a list or noData, so an
     * implementation must choose which one to call.
     */
    interface StartTestView extends IBaseView {
        /**
         * 获取运行环境，本质是一个Activity
         *
         * @return Activity
         */
        Context getContext();

        /**
         * 显示启动检测的历史记录
         */
        void showHistory(List<StartTestEntity> historyStartTestList);

        /**
         * 没有历史检测记录
         */
        void noData();

        /**
         * 启动检测的失败
         */
        void testFailed();

        /**
         * 设备未连接
         */
        void deviceNotConnect();

        /**
         * 检测完成
         *
         * @param startTestEntity 检测结果
         */
        void testFinish(StartTestEntity startTestEntity);
    }
}
