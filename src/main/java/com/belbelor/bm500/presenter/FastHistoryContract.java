/*
 * Pairs a quick-test history presenter with its view. The presenter loads stored FastTestEntity
 * records or adds one, and the view receives the list through onData or a bare refresh signal.
 * Each interface is typed to the other through the IBasePresenter generic.
 */
package com.belbelor.bm500.presenter;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;
import com.belbelor.bm500.entity.FastTestEntity;

import java.util.List;

public interface FastHistoryContract {
    interface FastHistoryPresenter extends IBasePresenter<FastHistoryView> {
        /**
         * 加载历史数据
         */
        void loadData();

        /**
         * 添加一条检测数据
         *
         * @param fastTestEntity 检测数据
         */
        void addData(FastTestEntity fastTestEntity);
    }

    interface FastHistoryView extends IBaseView {
        /**
         * 当前的数据
         *
         * @param data 有的数据
         */
        void onData(List<FastTestEntity> data);

        /**
         * 刷新数据
         */
        void refreshView();
    }
}
