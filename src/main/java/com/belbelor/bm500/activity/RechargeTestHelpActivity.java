/*
 * Shows the charging test help layout under a title bar whose back button closes the screen;
 * RechargeTestResultActivity opens it from its help button.
 */
package com.belbelor.bm500.activity;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.ActivityRechargeTestHelpBinding;

/**
 * 充电测试帮助页
 */
public class RechargeTestHelpActivity extends BaseActivity<ActivityRechargeTestHelpBinding> {


    @Override
    protected ActivityRechargeTestHelpBinding getViewBinding() {
        return ActivityRechargeTestHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.charging_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

}
