/*
 * A settings menu that routes each of six rows to its own screen through one shared click handler.
 * initEventAndData registers this activity as the listener for every row, and onClick picks the
 * target by view ID. The report row first checks that a battery record exists for the current ID.
 * If none exists it shows a no-data toast instead of opening ReportEditActivity, because that
 * screen needs the record.
 */
package com.belbelor.bm500.activity;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.databinding.ActivitySettingsBinding;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.ToastUtil;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> implements View.OnClickListener {
    @Override
    protected ActivitySettingsBinding getViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        // 打点
        FirebaseAnalytics.getInstance(this).logEvent("TAG", null);

        mTopBar.setTitle(R.string.settings);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        mBinding.givGenerateReport.setOnClickListener(this);
        mBinding.givLanguage.setOnClickListener(this);
        mBinding.givSoftwareDesc.setOnClickListener(this);
        mBinding.givCommonProblem.setOnClickListener(this);
        mBinding.givFeedback.setOnClickListener(this);
        mBinding.givSoftwareVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // IDs not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.giv_generate_report://生成报告
                //分为有电池和无电池
                long currBatteryId = CommUtils.getCurrBatteryId(this);
                BatteryInfoEntity batteryInfo = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao()
                        .queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId)).unique();
                //有电池 进入生成报告界面
                if (batteryInfo!=null){
                    startActivity(new Intent(SettingsActivity.this, ReportEditActivity.class));
                }else {
                    ToastUtil.showToast(SettingsActivity.this, R.string.no_test_data);
                }
                break;
            case R.id.giv_language: //多语言
                startActivity(new Intent(SettingsActivity.this, LanguageActivity.class));
                break;
            case R.id.giv_software_desc://软件介绍
                // PDFActivity receives the asset file name and the title through the file_name and
                // title extras, so these keys must match the ones it reads.
                Intent intentPdf = new Intent(SettingsActivity.this, PDFActivity.class);
                intentPdf.putExtra("file_name", "software_description.pdf");
                intentPdf.putExtra("title", getString(R.string.software_desc));
                startActivity(intentPdf);
                break;
            case R.id.giv_common_problem: //帮助
                startActivity(new Intent(SettingsActivity.this, ProblemActivity.class));
                break;
            case R.id.giv_feedback://反馈
                startActivity(new Intent(SettingsActivity.this, FeedbackActivity.class));
                break;
            case R.id.giv_software_version://软件版本
                startActivity(new Intent(SettingsActivity.this, AboutUsActivity.class));
                break;
        }
    }
}
