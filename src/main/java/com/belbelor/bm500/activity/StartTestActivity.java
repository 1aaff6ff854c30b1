/*
 * Shows past start test records and runs a new start test on request. The presenter loads the
 * history and hands it to showHistory, which creates the adapter. A tap on the test item asks the
 * user to confirm, shows a loading view and calls the presenter, whose result comes back through
 * testFinish, testFailed or deviceNotConnect; each of these hides the loading view. The swipe menu
 * shares a screenshot of a row, or deletes the row from the database and the adapter after
 * confirmation.
 */
package com.belbelor.bm500.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.StartTestAdapter;
import com.belbelor.bm500.databinding.ActivityStartTestBinding;
import com.belbelor.bm500.dialog.CustomDialog;
import com.belbelor.bm500.entity.StartTestEntity;
import com.belbelor.bm500.listener.OnItemTestClickListener;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.presenter.StartTestContract;
import com.belbelor.bm500.presenter.impl.StartTestPresenterImpl;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.DisplayUtil;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.ToastUtil;

import java.util.List;

public class StartTestActivity extends BaseMvpActivity<ActivityStartTestBinding, StartTestContract.StartTestPresenter>
        implements StartTestContract.StartTestView, OnItemTestClickListener, OnSwipeMenuListener {
    private static final String TAG = "StartTestActivity";
    private StartTestAdapter mAdapter;
    /**
     * List from the latest showHistory call; row deletions look up records in it by position.
     */
    private List<StartTestEntity> mStartTestEntityList;

    @Override
    protected ActivityStartTestBinding getViewBinding() {
        return ActivityStartTestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.start_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.addRightImageButton(R.mipmap.ic_help, R.id.rightImage).setOnClickListener(v -> {
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("file_name", "start_test.pdf");
            intent.putExtra("title", getString(R.string.battery_test));
            startActivity(intent);
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        int color = getResources().getColor(R.color.theme_background);
        int screenWidth = DisplayUtil.getScreenWidth(this);
        int dividerHeight = DisplayUtil.sp2px(this, 10);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(color, screenWidth, dividerHeight);
        mBinding.recyclerView.addItemDecoration(defaultItemDecoration);
        // The adapter is created inside showHistory, so the next line needs loadHistory to have
        // called showHistory already.
        mPresenter.loadHistory();
        mAdapter.setOnSwipeMenuListener(this);
    }

    @Override
    protected StartTestContract.StartTestPresenter createPresenter() {
        return new StartTestPresenterImpl(this);
    }

    @Override
    public void showHistory(List<StartTestEntity> startTestEntityList) {
        mStartTestEntityList = startTestEntityList;
        // A new adapter replaces any earlier one, and the item test listener is attached to it
        // here; the swipe menu listener is attached in initEventAndData.
        mAdapter = new StartTestAdapter(this, startTestEntityList);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemTestClickListener(this);
    }

    @Override
    public void noData() {
        // Only logs the empty case; no adapter is created on this path.
        LogUtil.i(TAG, "没有数据");
    }

    @Override
    public void testFinish(StartTestEntity startTestEntity) {
        hideLoading();
        // Hides the loading view, then appends the new result to the list.
        mAdapter.addEntity(startTestEntity);
    }

    @Override
    public void testFailed() {
        hideLoading();
        ToastUtil.showToast(this, R.string.test_failed);
    }

    @Override
    public void deviceNotConnect() {
        hideLoading();
        ToastUtil.showToast(this, R.string.device_not_connect);
    }

    @Override
    public void onItemTestClickListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPresenter returns a StartTestPresenterImpl; without a
        // connection the method stops after a toast.
        boolean connection = ((StartTestPresenterImpl) mPresenter).isConnection();
        if (!connection) {
            ToastUtil.showToast(this, R.string.device_not_connect);
            return;
        }

        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(R.string.start_test_tips1);
        customDialog.setOnActionListener(new CustomDialog.OnActionListener() {
            @Override
            public void onDialogConfirm(CustomDialog dialog) {
                // Shows the loading view and starts the test; the result arrives later through the
                // view callbacks.
                showLoading(R.string.start_test_tips2);
                mPresenter.startTest();
            }

            @Override
            public void onDialogCancel(CustomDialog dialog) {
                // Only the cancel path dismisses the dialog here.
                dialog.dismiss();
            }

        });
        customDialog.show();
    }

    @Override
    public void itemMenuClick(View menuView, int position, int controlId) {

        // Control 0 shares a screenshot of the row, control 1 deletes the row after confirmation,
        // and other ids are ignored.
        if (controlId == 0) {
            Log.i(TAG, "itemMenuClick: 分享");
            Bitmap bitmap = CommUtils.viewConversionBitmap(menuView.findViewById(R.id.ll_screenshot));
            // One fixed file in external storage, overwritten on every share.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BELBELOR/Screenshot.png";
            CommUtils.savePic(bitmap, path);
            CommUtils.sharedImage(this, path);
        } else if (controlId == 1) {
            Log.i(TAG, "itemMenuClick: 删除");
            final CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(R.string.confirm_deletion);
            customDialog.setOnActionListener(new CustomDialog.OnActionListener() {
                @Override
                public void onDialogConfirm(CustomDialog dialog) {
                    // Skipped when the list is empty. Otherwise the record is taken by position
                    // when the user confirms and is removed from the database before the adapter.
                    if (mStartTestEntityList.size() > 0) {
                        StartTestEntity startTestEntity = mStartTestEntityList.get(position);
                        BMApplication.getInstance().getDaoSession().getStartTestEntityDao().delete(startTestEntity);
                        mAdapter.removeData(startTestEntity);

                    }
                }

                @Override
                public void onDialogCancel(CustomDialog dialog) {
                }

            });
            customDialog.show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
