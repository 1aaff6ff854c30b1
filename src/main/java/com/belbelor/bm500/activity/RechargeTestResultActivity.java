/*
 * Lists saved charging test results. initEventAndData sets up the title bar and a vertical
 * RecyclerView, and asks the presenter for history when a battery has been selected. The presenter
 * answers through showHistory. Swipe menu clicks come back through itemMenuClick, either to share
 * a picture of an item or to delete the item after confirmation. mAdapter is set only once
 * showHistory has run, so both menu actions depend on that call.
 */
package com.belbelor.bm500.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.RechargeTestResultAdapter;
import com.belbelor.bm500.databinding.ActivityRechargeTestResultBinding;
import com.belbelor.bm500.dialog.CustomDialog;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.presenter.RechargeTestResultContract;
import com.belbelor.bm500.presenter.impl.RechargeResultPresentImpl;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.DisplayUtil;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.util.List;

public class RechargeTestResultActivity extends BaseMvpActivity<ActivityRechargeTestResultBinding,
        RechargeTestResultContract.RechargeTestResultPresent>implements RechargeTestResultContract.RechargeTestResultView, OnSwipeMenuListener {

    private RechargeTestResultAdapter mAdapter;

    @Override
    protected ActivityRechargeTestResultBinding getViewBinding() {
        return ActivityRechargeTestResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.charging_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.addRightImageButton(R.mipmap.ic_help, R.id.rightImage).setOnClickListener(v -> {
            startActivity(new Intent(this, RechargeTestHelpActivity.class));
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The divider decoration is built from the background color, the screen width and a 10 sp
        // size converted to pixels.
        int screenWidth = DisplayUtil.getScreenWidth(this);
        int color = getResources().getColor(R.color.theme_background);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(color, screenWidth, DisplayUtil.sp2px(this, 10));
        mBinding.recyclerView.addItemDecoration(defaultItemDecoration);

        // -1 is returned when no battery key is stored, so with no battery selected no history is
        // requested and the list stays empty.
        long batteryId = PreferencesUtil.get(this, "extra_selected_battery_key", -1L);
        if (batteryId != -1) {
            mPresenter.loadHistory();
        }
    }

    @Override
    protected RechargeTestResultContract.RechargeTestResultPresent createPresenter() {
        return new RechargeResultPresentImpl(this);
    }

    @Override
    public void showHistory(List<RechargeEntity> rechargeEntities) {
        // A new adapter is made on each call, and the swipe menu listener is attached to it so
        // that item menu clicks reach itemMenuClick.
        mAdapter = new RechargeTestResultAdapter(this, rechargeEntities);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnSwipeMenuListener(this);
    }

    @Override
    public void itemMenuClick(View itemView, int position, int menuPosition) {
        // Any menuPosition other than 0 or 1 is ignored.
        if (menuPosition == 0) {
            // 分享
            RechargeEntity entity = mAdapter.getItem(position);
            // Only the ll_screenshot part of the swiped item is drawn into the bitmap. It is saved
            // as Screenshot.png in a BatteryTester folder on external storage and then shared, and
            // every share uses that same path.
            View screenshotView = itemView.findViewById(R.id.ll_screenshot);
            Bitmap bitmap = CommUtils.viewConversionBitmap(screenshotView);
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BatteryTester/Screenshot.png";
            CommUtils.savePic(bitmap, filePath);
            CommUtils.sharedImage(this, filePath);
        } else if (menuPosition == 1) {
            // 删除
            CustomDialog dialog = new CustomDialog(this);
            dialog.setMessage(R.string.confirm_deletion);
            dialog.setOnActionListener(new CustomDialog.OnActionListener() {
                @Override
                public void onDialogConfirm(CustomDialog customDialog) {
                    // The entity is looked up by position when the user confirms, not when the
                    // menu opens. It is then deleted from the database through the DAO and removed
                    // from the adapter.
                    RechargeEntity entity = mAdapter.getItem(position);
                    BMApplication.getInstance().getDaoSession().getRechargeEntityDao().delete(entity);
                    mAdapter.remove(entity);
                }

                @Override
                public void onDialogCancel(CustomDialog customDialog) {
                    customDialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
