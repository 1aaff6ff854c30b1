/*
 * Builds a one-screen battery report and lets the user share a picture of it. On setup it reads
 * the current battery's record. It then fetches the newest standard, start and recharge test for
 * that battery's ID and fills the view binding from them. Each test section is filled only when
 * its query found a row. The share button renders the report area to a bitmap, writes it to a
 * fixed PNG file on external storage and hands that path to the share helper, so the file holds
 * the most recently shared report.
 */
package com.belbelor.bm500.activity;

import android.graphics.Bitmap;
import android.os.Environment;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.database.RechargeEntityDao;
import com.belbelor.bm500.database.StandardTestEntityDao;
import com.belbelor.bm500.database.StartTestEntityDao;
import com.belbelor.bm500.databinding.FragmentReportEditBinding;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.entity.StartTestEntity;
import com.belbelor.bm500.utils.CommUtils;

import java.util.List;

public class ReportEditActivity extends BaseActivity<FragmentReportEditBinding> {
    @Override
    protected FragmentReportEditBinding getViewBinding() {
        return FragmentReportEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.generate_report);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        // The PNG must be written before sharing because the share helper receives only the path.
        // The same file name is reused, so every share overwrites the previous picture, and
        // ReportShareActivity reads this same path.
        mTopBar.addRightImageButton(R.mipmap.ic_shared, R.id.rightImage).setOnClickListener(v -> {
            //截图并且保存到sd卡
            Bitmap bitmap = getBitmap();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/rootDir/ReportScreen.png";
            CommUtils.savePic(bitmap, path);
            CommUtils.sharedImage(ReportEditActivity.this, path);
        });
        //查询基本信息
        BatteryInfoEntity batteryInfo = getBatteryInfo();
        //查询标准测试数据，根据电池ID查询的
        long batterId = batteryInfo.getID();
        // batteryInfo must not be null here, because its ID keys all three test queries.
        // SettingsActivity opens this screen only after finding a battery record for the same
        // current ID.
        StandardTestEntity standardTest = getStandardTestEntity(batterId);
        //查询启动测试数据
        StartTestEntity startTestEntity = getStartTestEntity(batterId);
        //查询充电测试数据
        RechargeEntity rechargeEntity = getRechargeEntity(batterId);
        //访问view
        mBinding.etBatteryName.setText(batteryInfo.getName());
        // getStandard() and getType() are used directly as array indexes. They must stay within
        // the sizes of the battery_standard and battery_type string arrays and follow the order of
        // their entries.
        String[] batteryModels = getResources().getStringArray(R.array.battery_standard);
        //电池标准
        mBinding.etBatteryModel.setText(batteryModels[batteryInfo.getStandard()]);
        String[] batteryTypes = getResources().getStringArray(R.array.battery_type);
        mBinding.tvBatteryType.setText(batteryTypes[batteryInfo.getType()]);
        //额定值
        mBinding.tvRateValue.setText(String.format("%dCCA", batteryInfo.getRated()));
        // This placeholder stays when no standard test exists. The shown test time comes only from
        // the standard test, never from the start or recharge tests.
        String testTime = String.format("%s:--:--:--", getString(R.string.test_time));
        if (standardTest != null) {
            // Formatting uses the default locale. A CCA of 540 shows as 540CCA and a voltage of
            // 12.6 as 12.60V, or as 12,60V where the locale uses a decimal comma.
            mBinding.tvRealRateValue.setText(String.format("%dCCA", standardTest.getCca()));
            mBinding.tvBatteryVoltage.setText(String.format("%.2fV", standardTest.getVoltage()));
            mBinding.tvBatteryResistance.setText(String.format("%.2fmΩ", standardTest.getResistance()));
            // The percent sign is passed as an argument to %s so it is not read as a format code,
            // so a power of 85 gives 85%.
            mBinding.tvBatteryPower.setText(String.format("%d%s", standardTest.getPower(), "%"));
            mBinding.tvHealthValue.setText(String.format("%d%s", standardTest.getHealthValue(), "%"));
            testTime = String.format("%s:%s", getString(R.string.test_time), CommUtils.longToTimeStr(standardTest.getTestTime()));
            //标准测试结果
            // The same verdict as the standard test's card: resting voltage and health.
            CommUtils.setTestReport(mBinding.tvBatteryTestResultValue, standardTest.getVoltage(),
                    standardTest.getHealthValue(), batteryInfo.getVoltage());
        }
        //测试时间
        mBinding.tvTestTime.setText(testTime);
        // When a query returned null, the matching fields keep whatever text the layout defines,
        // and the section is not hidden.
        if (startTestEntity != null) {
            mBinding.tvMinVoltage.setText(String.format("%.2fV", startTestEntity.getMinVoltage()));
            mBinding.tvStartupTime.setText(String.format("%dms", startTestEntity.getUseTime()));
            //启动测试结果
            String startTestResult = CommUtils.getStartTestResultWithVolt(this, startTestEntity.getMinVoltage(), batteryInfo.getVoltage());
            mBinding.tvStartResultValue.setText(startTestResult);
        }
        if (rechargeEntity != null) {
            mBinding.tvLoadTestVaule.setText(String.format("%.2fV", rechargeEntity.getLoadVoltage()));
            mBinding.tvNoLoadValue.setText(String.format("%.2fV", rechargeEntity.getNoLoadVoltage()));
            // Ripple is formatted with %d, so getRippleVoltage() must return an integer type,
            // shown in millivolts, for example 35mV.
            mBinding.tvRippleValue.setText(String.format("%dmV", rechargeEntity.getRippleVoltage()));
            //充电测试结果
            String rechargeTestResult = CommUtils.getRechargeTestResult(this, rechargeEntity.getLoadVoltage(), rechargeEntity.getNoLoadVoltage(),
                    batteryInfo.getVoltage());
            mBinding.tvRechargeResultValue.setText(rechargeTestResult);
        }
    }

    /**
     * 当前电池信息
     *
     * @return
     */
    public BatteryInfoEntity getBatteryInfo() {
        // Reads the current battery ID and fetches that one record. unique() returns null when no
        // row matches.
        long currBatteryId = CommUtils.getCurrBatteryId(this);
        return BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao()
                .queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId)).unique();
    }

    /**
     * 最新的标准测试
     *
     * @param batteryId
     * @return
     */
    public StandardTestEntity getStandardTestEntity(long batteryId) {
        // Loads every standard test of the battery newest first and keeps only the head, so the
        // work grows with the number of stored tests. An empty list yields null.
        List<StandardTestEntity> list = BMApplication.getInstance().getDaoSession().getStandardTestEntityDao()
                .queryBuilder().where(StandardTestEntityDao.Properties.BId.eq(batteryId))
                .orderDesc(StandardTestEntityDao.Properties.TestTime).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 最近一次启动测试
     *
     * @param batteryId
     * @return
     */
    public StartTestEntity getStartTestEntity(long batteryId) {
        // limit(1) keeps the result to at most one row, which unique() needs because it rejects
        // more than one match. A battery with no start test gives null.
        return BMApplication.getInstance().getDaoSession().getStartTestEntityDao().queryBuilder()
                .where(StartTestEntityDao.Properties.BId.eq(batteryId))
                .orderDesc(StartTestEntityDao.Properties.TestTime).limit(1).unique();
    }

    /**
     * 最近一次充电测试
     *
     * @return
     */
    public RechargeEntity getRechargeEntity(long batteryId) {
        // Follows the same newest-first pattern as getStandardTestEntity. The whole list is read,
        // and the first row, which has the greatest TestTime, is returned, or null when the
        // battery has no recharge test.
        List<RechargeEntity> rechargeEntities = BMApplication.getInstance().getDaoSession().getRechargeEntityDao()
                .queryBuilder().where(RechargeEntityDao.Properties.BId.eq(batteryId))
                .orderDesc(RechargeEntityDao.Properties.TestTime).list();
        if (rechargeEntities.size() > 0) {
            return rechargeEntities.get(0);
        }
        return null;
    }

    /**
     * 获取截屏
     */
    public Bitmap getBitmap() {
        //得到截图区域
        // Only the llScreenshot area is captured, not the whole window.
        return CommUtils.viewConversionBitmap(mBinding.llScreenshot);
    }

}
