/*
 * Loads every stored quick-test result, newest id first, and passes the whole list to the view in
 * one call on the caller's thread.
 */
package com.belbelor.bm500.presenter.impl;

import androidx.lifecycle.LifecycleOwner;

import com.torvetec.quicklib.mvp.BasePresenter;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.database.FastTestEntityDao;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.presenter.FastHistoryContract;

import java.util.List;

public class FastHistoryPresenterImpl extends BasePresenter<FastHistoryContract.FastHistoryView> implements FastHistoryContract.FastHistoryPresenter {
    public FastHistoryPresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadData() {
        // Sorting by id descending puts the most recently inserted row first, as long as ids grow
        // with each insert.
        List<FastTestEntity> list = BMApplication.getInstance()
                .getDaoSession()
                .getFastTestEntityDao()
                .queryBuilder()
                .orderDesc(FastTestEntityDao.Properties.Id)
                .build()
                .list();
        mView.onData(list);
    }

    @Override
    public void addData(FastTestEntity fastTestEntity) {

    }
}
