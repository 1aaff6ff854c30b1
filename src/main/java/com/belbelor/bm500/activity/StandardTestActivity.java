/*
 * Lists the standard test records saved for the current battery, newest first, and lets the user
 * run a new test, share or delete a single record, or enter an edit mode that deletes several
 * records at once. initEventAndData builds the list from the database, wires the adapter callbacks
 * and then opens the test prompt straight away. A confirmed test reaches the presenter after a
 * two-second delay. The presenter reports back through onTestFinish, deviceNotConnect,
 * noBindBattery or onTimeOut, and each of these hides the loading view shown before the delay.
 */
package com.belbelor.bm500.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.StandardTestAdapter;
import com.belbelor.bm500.database.StandardTestEntityDao;
import com.belbelor.bm500.databinding.ActivityStandardTestBinding;
import com.belbelor.bm500.dialog.CustomDialog;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.listener.OnItemTestClickListener;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.presenter.StandardTestContract;
import com.belbelor.bm500.presenter.impl.StandardTestPresenterImp;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.DisplayUtil;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.ToastUtil;

import java.util.List;

public class StandardTestActivity extends BaseMvpActivity<ActivityStandardTestBinding, StandardTestContract.StandardTestPresent>
        implements OnSwipeMenuListener, OnItemTestClickListener, StandardTestContract.StandardTestView {

    /**
     * Set true by a long click when the list has records and reset by cancelEditMode; the back
     * button reads it to choose between leaving edit mode and closing the screen.
     */
    private boolean isEditor; // 是否处于编辑模式
    /**
     * Query result handed to the adapter at creation; single deletions from the swipe menu look up
     * the record in it by adapter position.
     */
    private List<StandardTestEntity> standardTestEntityList;
    private StandardTestAdapter mAdapter;
    private QMUIAlphaImageButton mBtnBack;
    /**
     * Created in initEventAndData on the main thread, so the delayed test start also runs on the
     * main thread.
     */
    private Handler mHandler;

    @Override
    protected StandardTestContract.StandardTestPresent createPresenter() {
        return new StandardTestPresenterImp(this);
    }

    @Override
    protected ActivityStandardTestBinding getViewBinding() {
        return ActivityStandardTestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mHandler = new Handler();
        isEditor = false;
        mTopBar.setTitle(R.string.standard_test);
        mBtnBack = mTopBar.addLeftBackImageButton();
        // While editing, back only leaves edit mode; a further press closes the screen.
        mBtnBack.setOnClickListener(v -> {

            if (isEditor) {
                //退出编辑模式
                cancelEditMode();
            } else {
                finish();
            }
        });
        // The help button opens the PDF screen and passes the guide file name and the title as
        // extras.
        mTopBar.addRightImageButton(R.mipmap.ic_help, R.id.rightImage).setOnClickListener(v -> {
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("file_name", "standard_test.pdf");
            intent.putExtra("title", getString(R.string.battery_test));
            startActivity(intent);
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        StandardTestEntityDao standardTestEntityDao = BMApplication.getInstance().getDaoSession().getStandardTestEntityDao();

        // Divider uses the theme background color, the full screen width and a height of 10 sp
        // converted to pixels.
        int color = getResources().getColor(R.color.theme_background);
        int screenWidth = DisplayUtil.getScreenWidth(this);
        int dividerHeight = DisplayUtil.sp2px(this, 10);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(color, screenWidth, dividerHeight);
        mBinding.recyclerView.addItemDecoration(defaultItemDecoration);
        long currBatteryId = CommUtils.getCurrBatteryId(this);
        // Only records whose BId equals the current battery id, ordered by TestTime descending so
        // the newest test comes first.
        standardTestEntityList = standardTestEntityDao.queryBuilder().where(StandardTestEntityDao.Properties.BId.eq(currBatteryId)).orderDesc(StandardTestEntityDao.Properties.TestTime).list();
        mAdapter = new StandardTestAdapter(this, standardTestEntityList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnSwipeMenuListener(this);
        mAdapter.setOnItemTestClickListener(this);
        // A long click enters edit mode: the back icon turns into the cancel icon and the edit bar
        // appears; it is ignored when there are no records.
        mAdapter.setOnItemLongClickListener((view, adapterPosition) -> {
            if (standardTestEntityList.size() > 0) {
                LogUtil.i("Long Click");
                mBtnBack.setImageResource(R.mipmap.cancel_edit);
                isEditor = true;
                mBinding.llEditView.setVisibility(View.VISIBLE);
            }
        });
        mBinding.btnDelete.setOnClickListener((v) -> {
            //删除
            final List<StandardTestEntity> removeDataList = mAdapter.getSelectedItem();
            BMApplication.getInstance().getDaoSession().getStandardTestEntityDao().deleteInTx(removeDataList);
            mAdapter.removeAllData(removeDataList);
            cancelEditMode();
        });
        // Selects every row, or clears the selection if every row is already checked.
        mBinding.btnSelect.setOnClickListener((v) -> {
            if (mAdapter.isAllCheck()) {
                mAdapter.cancelAllSelect();
            } else {
                mAdapter.allSelect();
            }

        });
        // Keeps the select button's selected state matching the adapter's all-checked state;
        // onChanged fires only for whole-data change notifications, not for item range ones.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mBinding.btnSelect.setSelected(mAdapter.isAllCheck());
            }

        });
        // Opens the test prompt as soon as setup is done.
        standardTest();
    }

    /**
     * Control 0 shares a screenshot of the row, control 1 deletes the row after confirmation, and
     * other ids do nothing.
     */
    @Override
    public void itemMenuClick(View menuView, int position, int controlId) {
        if (controlId == 0) {
            // Renders the row's screenshot area to a bitmap and saves it to one fixed file in
            // external storage, overwritten on every share, then shares that path.
            Bitmap bitmap = CommUtils.viewConversionBitmap(menuView.findViewById(R.id.ll_screenshot));
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BELBELOR/Screenshot.png";
            CommUtils.savePic(bitmap, path);
            CommUtils.sharedImage(this, path);
        } else if (controlId == 1) {
            if (standardTestEntityList.isEmpty()) {
                ToastUtil.showToast(this, R.string.no_test_data);
            } else {
                final CustomDialog customDialog = new CustomDialog(this);
                customDialog.setMessage(R.string.confirm_deletion);
                customDialog.setOnActionListener(new CustomDialog.OnActionListener() {
                    @Override
                    public void onDialogConfirm(CustomDialog dialog) {
                        // The record is taken by position only when the user confirms, and it is
                        // removed from the database first and from the adapter second.
                        StandardTestEntity standardTestEntity = standardTestEntityList.get(position);
                        StandardTestEntityDao standardTestEntityDao = BMApplication.getInstance().getDaoSession().getStandardTestEntityDao();
                        standardTestEntityDao.delete(standardTestEntity);
                        mAdapter.removeData(standardTestEntity);
                    }

                    @Override
                    public void onDialogCancel(CustomDialog dialog) {
                    }

                });
                customDialog.show();
            }

        }
    }

    @Override
    public void onItemTestClickListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
        standardTest();
    }

    /**
     * Stops with a toast when the device is not connected. On confirm the dialog closes, the
     * loading view appears and the presenter call is posted 2000 ms later; the loading view stays
     * until one of the presenter callbacks below hides it.
     */
    public void standardTest() {
        // The cast holds because createPresenter always returns a StandardTestPresenterImp.
        if (!((StandardTestPresenterImp) mPresenter).isConnection()) {
            ToastUtil.showToast(this, R.string.device_not_connect);
            return;
        }
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(R.string.standard_test_tips);
        customDialog.setOnActionListener(new CustomDialog.OnActionListener() {
            @Override
            public void onDialogConfirm(CustomDialog dialog) {

                dialog.dismiss();
                showLoading(R.string.testing_please_wait);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.standardTest();
                    }
                }, 2000);

            }

            @Override
            public void onDialogCancel(CustomDialog dialog) {

            }

        });
        customDialog.setCancelText(R.string.no);
        customDialog.setConfirmText(R.string.yes);
        customDialog.show();
    }

    @Override
    public void deviceNotConnect() {
        // The presenter found no connection when the delayed test began.
        hideLoading();
        ToastUtil.showToast(this, R.string.device_not_connect);
    }

    @Override
    public void onTestFinish(final StandardTestEntity standardTestEntity) {
        // Adds the new result to the adapter before hiding the loading view.
        mAdapter.add(standardTestEntity);
        hideLoading();
    }

    // 退出编辑模式
    public void cancelEditMode() {
        // Restores the back icon, turns off the adapter's edit mode when an adapter exists, and
        // hides the edit bar.
        isEditor = false;
        mBtnBack.setImageResource(R.mipmap.ic_back);
        if (mAdapter != null)
            mAdapter.setEditor(false);
        mBinding.llEditView.setVisibility(View.GONE);
    }

    @Override
    public void noBindBattery() {
        // No battery info is bound, so the test cannot be stored against a battery; the user is
        // asked to add one.
        ToastUtil.showToast(this, getString(R.string.please_add_battery_info));
        hideLoading();
    }

    /**
     * 检测超时
     */
    @Override
    public void onTimeOut() {
       // The device did not answer the command in time.
       ToastUtils.showShort(R.string.command_failed);
        hideLoading();
    }

    @Override
    public Context getContext() {
        // The presenter uses this activity as its Context.
        return this;
    }
}
