/*
 * Shows the app version and the connected device's firmware version, and runs a firmware (MCU)
 * upgrade through the presenter while a progress dialog is on screen. The presenter reports back
 * through onVersion, onProgress, onUpdateFinish, onUpdateFiled and onCommFiled. Each of these
 * either updates the labels or closes the dialog. A broadcast receiver listens for Bluetooth ACL
 * disconnects and closes the dialog when the link drops. The presenter is registered on the event
 * bus in initEventAndData and unregistered in onDestroy, together with the receiver.
 */
package com.belbelor.bm500.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.torvetec.quicklib.utils.eventbus.EventBusUtil;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.ActivityAboutUsBinding;
import com.belbelor.bm500.dialog.UpdateMcuDialog;
import com.belbelor.bm500.presenter.AboutUsContract;
import com.belbelor.bm500.presenter.impl.AboutUsPresentImpl;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.ToastUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseMvpActivity<ActivityAboutUsBinding, AboutUsContract.AboutUsPresenter> implements AboutUsContract.AboutUsView {
    private static final String TAG = AboutUsActivity.class.getSimpleName();
    //固件更新框
    private UpdateMcuDialog updateMcuDialog;
    /**
     * Set to true only in onUpdateFinish. Once set, further taps on the upgrade row in this
     * activity instance only show the "same version" toast, whatever isNewVersion returns.
     */
    private boolean isUpdated = false;
    /**
     * Registered only for ACL_DISCONNECTED. It closes the progress dialog on link loss but does
     * not call stopProgramming.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                //断开连接状态
                Log.i(TAG, "蓝牙断开");
                dismissUpdateDialog();
            }
        }
    };

    @Override
    protected ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        // The presenter stays registered on the bus until onDestroy unregisters it with the same
        // helper.
        EventBusUtil.register(mPresenter);
        // The new-version badge stays hidden until onVersion decides whether to show it.
        mBinding.tvVersionNew.setVisibility(View.INVISIBLE);
        mTopBar.setTitle(R.string.about_us);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        mBinding.rlCompanyProfile.setOnClickListener(v -> {
            startActivity(new Intent(AboutUsActivity.this, CompanyProfileActivity.class));
        });

        // onVersion compares the device reply with getBinFileVersion and getBinROMVersion, so the
        // bin file is loaded before the version query is sent.
        mPresenter.loadBinFile();
        mPresenter.getVersion();
        mBinding.tvVersion.setText(String.format("V%s", CommUtils.getVersionName(this)));
        mBinding.rlUpdateMcu.setOnClickListener(v -> {

            // The upgrade is refused when the presenter reports no newer version or when an
            // upgrade already finished here.
            if (!mPresenter.isNewVersion() || isUpdated) {
                ToastUtil.showToast(AboutUsActivity.this, R.string.version_the_same);
                return;
            }

            // Each tap creates a new dialog and overwrites the field, so onProgress and
            // dismissUpdateDialog always act on the latest one. Touches outside it are ignored, so
            // cancelling goes only through the listener, which calls stopProgramming.
            updateMcuDialog = new UpdateMcuDialog(AboutUsActivity.this);
            updateMcuDialog.setCanceledOnTouchOutside(false);
            updateMcuDialog.setOnListener(dialog -> {
                //取消升级
                mPresenter.stopProgramming();
            });
            updateMcuDialog.show();
            // The dialog is shown before the upgrade starts, so the first progress callbacks
            // already have a target.
            mPresenter.updateMcu();
        });

        // Shows "--" as the firmware version until onVersion supplies the real one.
        String firmwareVersion = getResources().getString(R.string.firmware_version2, "--");
        mBinding.tvMcuVersion.setText(firmwareVersion);

        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, intentFilter);

    }

    @Override
    protected AboutUsContract.AboutUsPresenter createPresenter() {
        return new AboutUsPresentImpl(this);
    }

    @Override
    public void onProgress(int progress) {
        // Progress that arrives before any dialog was created is dropped.
        if (updateMcuDialog != null) {
            updateMcuDialog.setProgress(progress);
        }
    }

    @Override
    public void onCommFiled() {
        ToastUtils.showShort(R.string.command_failed);
        dismissUpdateDialog();
    }

    @Override
    public void onUpdateFinish() {
        LogUtil.i(TAG, "更新完成");
        dismissUpdateDialog();
        isUpdated = true;
        mBinding.tvVersionNew.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onUpdateFiled(int errorCode) {
        LogUtil.i(TAG, "错误码：" + errorCode);
        dismissUpdateDialog();
    }

    /**
     * Shared by disconnect, command failure, update failure and finish. It is null-safe, but it
     * leaves the field set, so later progress calls still reach the dismissed dialog.
     */
    public void dismissUpdateDialog() {
        if (updateMcuDialog != null) {
            updateMcuDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(mPresenter);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            // Nulling the receiver makes the null check skip a second unregister.
            mReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onVersion(int romVersion, int deviceVersion) {
        LogUtil.i(TAG, "rom 版本" + romVersion + "device 版本：" + deviceVersion);

        // The high byte of deviceVersion becomes the middle part and the low byte the last part.
        // Bits above 16 are dropped. For example, romVersion 1 and deviceVersion 0x0203 (515) give
        // "1.2.3".
        String mcuVersion = String.format("%d.%d.%d", romVersion, (deviceVersion >> 8) & 0x0ff, deviceVersion & 0x0ff);

        LogUtil.i(TAG, "mcu version:" + mcuVersion);

        mBinding.tvMcuVersion.setText(getString(R.string.firmware_version2, mcuVersion));

        // For OTA type 1, the badge appears only when the device version differs from the bin file
        // version and the ROM versions match. For example, device 0x0203 against bin 0x0204 with
        // equal ROM shows it. For any other OTA type, the badge is always shown.
        if (mPresenter.getOTAType() == 1) {
            if (deviceVersion == mPresenter.getBinFileVersion()) {
                LogUtil.i(TAG, "version the same");
            } else {
                if (mPresenter.getBinROMVersion() != romVersion) {
                    LogUtil.i(TAG, "version the same");
                } else {
                    mBinding.tvVersionNew.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mBinding.tvVersionNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
