/*
 * Shows the activity_software_desc layout through the project's layout-ID based BaseActivity and
 * answers true to isBack. initView does no setup.
 */
package com.belbelor.bm500.activity;

import android.os.Bundle;

import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BaseActivity;

/**
 * @desc : 管理软件图文说明
 */
public class SoftwareDescActivity extends BaseActivity {
    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_software_desc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

}
