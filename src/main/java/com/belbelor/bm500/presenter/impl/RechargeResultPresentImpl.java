/*
 * Shows the stored recharge tests of the battery last selected, newest test time first.
 */
package com.belbelor.bm500.presenter.impl;

import androidx.lifecycle.LifecycleOwner;

import com.torvetec.quicklib.mvp.BasePresenter;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.database.RechargeEntityDao;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.presenter.RechargeTestResultContract;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.util.List;

public class RechargeResultPresentImpl extends BasePresenter<RechargeTestResultContract.RechargeTestResultView>
        implements RechargeTestResultContract.RechargeTestResultPresent {
    public RechargeResultPresentImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadHistory() {
        // The battery id is read from preferences. If none is stored, the default -1 skips the
        // query, and showHistory is not called at all.
        long bid = PreferencesUtil.get(mView.getContext(), "extra_selected_battery_key", -1L);
        if (bid != -1) {
            List<RechargeEntity> list = BMApplication.getInstance().getDaoSession().getRechargeEntityDao()
                    .queryBuilder()
                    .where(RechargeEntityDao.Properties.BId.eq(bid))
                    .orderDesc(RechargeEntityDao.Properties.TestTime)
                    .list();
            mView.showHistory(list);

        }
    }
}
