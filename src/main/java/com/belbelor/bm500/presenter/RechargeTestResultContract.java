/*
 * Pairs a presenter whose only operation loads past charging-test records with a view that
 * receives them as a RechargeEntity list through showHistory and exposes its Context.
 */
package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;
import com.belbelor.bm500.entity.RechargeEntity;

import java.util.List;

/**
 * 充电检测的结果的接口
 */
public interface RechargeTestResultContract {
    interface RechargeTestResultPresent extends IBasePresenter<RechargeTestResultView> {
        /**
         * 加载历史检测
         */
        void loadHistory();
    }

    interface RechargeTestResultView extends IBaseView {
        /**
         * Context
         *
         * @return activity
         */
        Context getContext();

        /**
         * 显示历史数据
         *
         * @param historyData 充电检测的历史数据
         */
        void showHistory(List<RechargeEntity> historyData);
    }
}
