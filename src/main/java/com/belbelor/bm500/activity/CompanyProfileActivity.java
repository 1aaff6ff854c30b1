/*
 * Shows the company profile HTML page that is bundled with the app in the layout's WebView, under
 * a top bar with a title and a back button that finishes the activity.
 */
package com.belbelor.bm500.activity;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.ActivityCompanyProfileBinding;

/**
 * Company profile: the page that ships in the app's assets.
 */
public class CompanyProfileActivity extends BaseActivity<ActivityCompanyProfileBinding> {

    @Override
    protected ActivityCompanyProfileBinding getViewBinding() {
        return ActivityCompanyProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.company_profile);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mBinding.webView.loadUrl("file:///android_asset/company_profile.html");
    }
}
