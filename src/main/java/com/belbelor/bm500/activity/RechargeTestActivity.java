/*
 * Runs a three-step charging test on the connected device. Each press of the test button starts
 * the presenter's test for the current step along with a six-second countdown. When the countdown
 * ends, the step bar advances, stepIndex moves on, and the presenter's state for the test just run
 * decides whether the tips change or, after the third step, whether the result screen opens. The
 * button handler, the countdown and testFailed all share stepIndex.
 */
package com.belbelor.bm500.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.databinding.ActivityRechargeTestBinding;
import com.belbelor.bm500.presenter.RechargeTestContract;
import com.belbelor.bm500.presenter.impl.RechargeTestPresenterImpl;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.ToastUtil;

public class RechargeTestActivity extends BaseMvpActivity<ActivityRechargeTestBinding,
        RechargeTestContract.RechargeTestPresenter>implements RechargeTestContract.RechargeTestView {
    private static final String TAG = RechargeTestActivity.class.getSimpleName();

    /**
     * A stepIndex of 1, 2 or 3 selects the ripple, load or no-load test.
     */
    private int stepIndex = 1;

    private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished / 1000 is whole-number division and one is added; for example,
            // 5400 ms shows 5 + 1 = 6s.
            mBinding.tvTime.setText(String.format("%ds", Math.round(millisUntilFinished / 1000) + 1));
        }

        @Override
        public void onFinish() {
            // The bar is set to the step that just ran before stepIndex moves on; after the first
            // countdown it shows step 1 and stepIndex becomes 2.
            mBinding.stepSeekBar.setStep(stepIndex);
            stepIndex++;
            // Each branch checks the state of the test that just ran; when the check is false, the
            // tips stay unchanged and only a log line is written.
            if (stepIndex == 2) {
                if (mPresenter.rippleTestState()) {
                    mBinding.tvTipsTitle.setText(R.string.recharge_test_tips_title2);
                    mBinding.tvTipsText.setText(R.string.recharge_test_tips2);
                } else {
                    LogUtil.i(TAG, "纹波测试");
                }
            } else if (stepIndex == 3) {
                if (mPresenter.loadTestState()) {
                    mBinding.tvTipsTitle.setText(R.string.recharge_test_tips_title3);
                    mBinding.tvTipsText.setText(R.string.recharge_test_tips3);
                } else {
                    LogUtil.i(TAG, "带载测试");
                }
            } else if (stepIndex == 4) {
                if (mPresenter.noLoadTestState()) {
                    // Because this screen finishes right after starting the results, back doesn't
                    // return to the finished test.
                    Intent intent = new Intent(RechargeTestActivity.this, RechargeTestResultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    LogUtil.i(TAG, "纹波电压测试失败");
                }
            }
            mBinding.tvTime.setVisibility(View.GONE);
            mBinding.btnTest.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected ActivityRechargeTestBinding getViewBinding() {
        return ActivityRechargeTestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.charging_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.addRightImageButton(R.mipmap.ic_help, R.id.rightImage).setOnClickListener(v -> {
            LogUtil.i(TAG, "跳转到帮助页");
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("file_name", "recharge_test.pdf");
            intent.putExtra("title", getString(R.string.battery_test));
            startActivity(intent);
        });
        mBinding.btnTest.setOnClickListener(v -> {
            if (((BleBasePresenter) mPresenter).isConnection()) {
                v.setVisibility(View.GONE);
                mBinding.tvTime.setVisibility(View.VISIBLE);
                countDownTimer.start();
                // The countdown starts on every connected press; stepIndex only picks which
                // presenter test runs with it.
                if (stepIndex == 1) {
                    // 纹波测试
                    mPresenter.rippleTest();
                } else if (stepIndex == 2) {
                    // 带载测试
                    mPresenter.loadTest();
                } else if (stepIndex == 3) {
                    // 空载测试
                    mPresenter.noLoadTest();
                }
            } else {
                ToastUtil.showToast(this, R.string.device_not_connect);
            }
        });

    }

    @Override
    protected RechargeTestContract.RechargeTestPresenter createPresenter() {
        return new RechargeTestPresenterImpl(this);
    }

    @Override
    public void rippleTestFinish() {

    }

    @Override
    public void loadTestFinish() {

    }

    @Override
    public void noLoadTestFinish() {

    }

    @Override
    public void testFailed() {
        // If a countdown is still running, this is undone by its finish; for example, a failure
        // during step 1 sets stepIndex to 0, the finish brings it back to 1, and the next press
        // runs the ripple test again.
        stepIndex--;
        ToastUtil.showToast(this, R.string.test_failed);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The countdown would go on updating and leaving the gone screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
