/*
 * A plain help screen for the start test: it inflates its layout, sets the title, and closes when
 * the back button is pressed.
 */
package com.belbelor.bm500.activity;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.ActivityStartTestHelpBinding;

public class StartTestHelpActivity extends BaseActivity<ActivityStartTestHelpBinding> {
    @Override
    protected ActivityStartTestHelpBinding getViewBinding() {
        return ActivityStartTestHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.start_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(v->finish());
    }
}
