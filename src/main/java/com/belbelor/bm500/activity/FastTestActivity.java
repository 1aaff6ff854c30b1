/*
 * Collects a battery standard, voltage, battery type and rating, then asks the presenter to run a
 * quick test behind a loading indicator. Standards at positions 2 and 5 take their rating from a
 * picker over the model's parameter list, and the chosen index is kept in mSelectedRateIndex.
 * Every other standard takes a typed number with a min~max hint. testFinish, onTimeout and
 * deviceNotConnect all hide the loading indicator. Only testFinish opens the history screen.
 */
package com.belbelor.bm500.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.jacky.belbelor.baselib.base.SampleBaseMvpActivity;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.ActivityFastTestBinding;
import com.belbelor.bm500.entity.BatterySTDParamModel;
import com.belbelor.bm500.entity.BatteryStandardModel;
import com.belbelor.bm500.presenter.FastTestContract;
import com.belbelor.bm500.presenter.impl.FastTestPresenterImpl;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.ToastUtil;
import com.belbelor.bm500.view.GridRadioGroup;
import com.belbelor.bm500.view.NumPickerDialog;

import java.util.List;

/**
 * 快速测试
 */
public class FastTestActivity extends SampleBaseMvpActivity<ActivityFastTestBinding, FastTestContract.FastTestPresenter>
        implements FastTestContract.FastTestView {
    /**
     * Read by grid position, so its order must match the battery-standard radio group.
     */
    private List<BatteryStandardModel> mStandardModels;

    /**
     * Index into the param list of standard 2 or 5. It is reset to 0 whenever one of those is
     * checked and set by the picker's confirm callback.
     */
    private int mSelectedRateIndex;

    @Override
    protected FastTestContract.FastTestPresenter createPresenter() {
        return new FastTestPresenterImpl(this);
    }

    @Override
    protected ActivityFastTestBinding getViewBinding() {
        return ActivityFastTestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mStandardModels = ((BMApplication) getApplication()).getStandardModels();
        mTopBar.setTitle(R.string.fast_test);
        mTopBar.addRightImageButton(R.mipmap.ic_fast_test_history, R.id.rightImage).setOnClickListener(v -> {
            startActivity(new Intent(FastTestActivity.this, FastTestHistoryActivity.class));
        });
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mBinding.grgBatteryStandard.setOnCheckedListener(new GridRadioGroup.OnCheckedListener() {
            @Override
            public void onChecked(CompoundButton buttonView, int position) {
                // For standards 2 and 5, the field stops accepting typed input (TYPE_NULL), is
                // pre-filled with the first parameter's name and shows the down arrow. The picker
                // opens right away and again on each tap.
                if (position == 2 || position == 5) {
                    mSelectedRateIndex = 0;
                    BatteryStandardModel model = mStandardModels.get(position);
                    // The names keep the param list order, so the picker's selected position maps
                    // straight to getParamList().
                    String[] dataStr = new String[model.getParamList().size()];
                    for (int i = 0; i < model.getParamList().size(); i++) {
                        dataStr[i] = model.getParamList().get(i).getName();
                    }
                    mBinding.etRateValue.setText(model.getParamList().get(0).getName());
                    mBinding.etRateValue.setInputType(InputType.TYPE_NULL);
                    mBinding.ivRateValueDown.setVisibility(View.VISIBLE);
                    mBinding.etRateValue.setOnClickListener(view -> {
                        LogUtil.i("弹出对话框");
                        showSheet(getString(R.string.select_battery_standard), dataStr);
                    });
                    showSheet(getString(R.string.select_battery_standard), dataStr);
                } else {
                    // Other standards switch to a numeric keyboard, clear the text, drop the
                    // picker click and show the range hint. For example, min 100 and max 1000 give
                    // "100~1000".
                    mBinding.etRateValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mBinding.etRateValue.setText("");
                    mBinding.ivRateValueDown.setVisibility(View.GONE);
                    mBinding.etRateValue.setOnClickListener(null);
                    BatteryStandardModel model = mStandardModels.get(position);
                    String valueRange = String.format("%d~%d", model.getMin(), model.getMax());
                    mBinding.etRateValue.setHint(valueRange);
                }
            }
        });

        mBinding.btnFastTest.setOnClickListener(v -> {
            int posVoltage = mBinding.grgBatteryVoltage.getCheckedPos();
            int posBatteryType = mBinding.grgBatteryType.getCheckedPos();
            int posBatteryStandard = mBinding.grgBatteryStandard.getCheckedPos();
            int rate = getRateValue(posBatteryStandard);
            // -1 means no rating was entered; getRateValue has already shown the toast.
            if (rate == -1) {
                return;
            }
            showLoading(R.string.testing_please_wait);
            // The presenter is called 2000 ms after the loading indicator appears, with arguments
            // in the order standard, voltage, rate, type. The no-argument Handler posts to the
            // current (UI) thread's looper.
            new Handler().postDelayed(() -> mPresenter.fastTest(posBatteryStandard,
                    posVoltage, rate, posBatteryType), 2000);
        });
        // The first hint comes from standard 0, before any check event has fired.
        BatteryStandardModel model = mStandardModels.get(0);
        String valueRange = String.format("%d~%d", model.getMin(), model.getMax());
        mBinding.etRateValue.setHint(valueRange);
    }

    /**
     * For standards 2 and 5, returns the CCA of the picked parameter; for example, index 1 gives
     * paramList.get(1).getCca(). Otherwise it parses the typed text. Empty text shows a toast and
     * returns -1.
     */
    private int getRateValue(int posBatteryStandard) {
        int rateValue;
        if (posBatteryStandard == 2 || posBatteryStandard == 5) {
            BatteryStandardModel model = mStandardModels.get(posBatteryStandard);
            rateValue = model.getParamList().get(mSelectedRateIndex).getCca();
        } else {
            String rateValueStr = mBinding.etRateValue.getText().toString();

            if (TextUtils.isEmpty(rateValueStr)) {
                ToastUtil.showToast(FastTestActivity.this, R.string.please_enter_the_battery_rating);
                return -1;
            }
            rateValue = Integer.parseInt(rateValueStr);
        }
        return rateValue;
    }

    /**
     * 显示选择对话框
     *
     * @param title 标题
     * @param data  可选项
     */
    private void showSheet(String title, String[] data) {
        NumPickerDialog dialog = new NumPickerDialog(getContext(), new NumPickerDialog.onConfirmClickListener() {
            @Override
            public void onConfirmClick(String selectItem, int selectedPosition) {
                // Stored so that getRateValue reads the CCA of the same parameter the user saw.
                mSelectedRateIndex = selectedPosition;
                mBinding.etRateValue.setText(selectItem);
            }
        });
        dialog.setData(title, data);
        dialog.show();
    }

    @Override
    public void testFinish() {
        hideLoading();
        Intent intent = new Intent(this, FastTestHistoryActivity.class);
        // SINGLE_TOP reuses the history screen if it is already on top instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onTimeout() {
        // Timeouts and a missing device both clear the loading indicator first, so the screen does
        // not stay blocked.
        hideLoading();
        ToastUtils.showShort(R.string.command_failed);
    }

    @Override
    public void deviceNotConnect() {
        hideLoading();
        ToastUtil.showToast(FastTestActivity.this, R.string.device_not_connect);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
