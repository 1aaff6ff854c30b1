/*
 * Lists saved fast-test records in a vertical list and handles the swipe menu on each row.
 * initEventAndData sets up the top bar and the divider, then asks the presenter to load data. The
 * records come back through onData, which builds the adapter and registers this activity as its
 * swipe-menu listener. itemMenuClick then shares a screenshot of a row or, after confirmation,
 * deletes the record from both the database and the adapter.
 */
package com.belbelor.bm500.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.jacky.belbelor.baselib.base.SampleBaseMvpActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.FastTestHistoryAdapter;
import com.belbelor.bm500.database.FastTestEntityDao;
import com.belbelor.bm500.databinding.ActivityFastTestHistoryBinding;
import com.belbelor.bm500.dialog.CustomDialog;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.presenter.FastHistoryContract;
import com.belbelor.bm500.presenter.impl.FastHistoryPresenterImpl;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.DisplayUtil;

import java.util.List;

/**
 * 快速测试记录列表
 */
public class FastTestHistoryActivity extends
        SampleBaseMvpActivity<ActivityFastTestHistoryBinding, FastHistoryContract.FastHistoryPresenter> implements FastHistoryContract.FastHistoryView, OnSwipeMenuListener {

    /**
     * Stays null until onData runs, and itemMenuClick reads rows through it, so menu clicks rely
     * on data having been delivered first.
     */
    private FastTestHistoryAdapter mAdapter;

    @Override
    public ActivityFastTestHistoryBinding getViewBinding() {
        return ActivityFastTestHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.fast_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The help button opens the PDF viewer on standard_test.pdf, titled with the battery_test
        // string.
        mTopBar.addRightImageButton(R.mipmap.ic_help, R.id.rightImage).setOnClickListener(view -> {
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("file_name", "standard_test.pdf");
            intent.putExtra("title", getString(R.string.battery_test));
            startActivity(intent);
        });

        int color = getResources().getColor(R.color.theme_background);

        int screenWidth = DisplayUtil.getScreenWidth(this);
        int dividerHeight = DisplayUtil.sp2px(this, 10);

        // The decoration uses the screen width and 10sp converted to pixels.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(color, screenWidth, dividerHeight);
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        // Loading is the last step, after the decoration is added, so the records arriving in
        // onData are drawn with dividers.
        mPresenter.loadData();
    }

    @Override
    protected FastHistoryContract.FastHistoryPresenter createPresenter() {
        return new FastHistoryPresenterImpl(this);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onData(List<FastTestEntity> fastTestEntities) {
        // Each call builds a new adapter and layout manager, so a repeated load replaces the list
        // rather than appending to it.
        mAdapter = new FastTestHistoryAdapter(this, fastTestEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        mBinding.recyclerView.setAdapter(mAdapter);
        // Swipe-menu taps on any row are routed to itemMenuClick.
        mAdapter.setOnSwipeMenuListener(this);
    }

    @Override
    public void itemMenuClick(View itemView, int position, int index) {
        // Index 0 shares and index 1 deletes; any other index does nothing.
        if (index == 0) {
            FastTestEntity entity = mAdapter.getItem(position);
            // Renders the row's content view into a bitmap and saves it to one fixed path, so each
            // share overwrites the previous screenshot file before it is shared.
            Bitmap bitmap = CommUtils.viewConversionBitmap(itemView.findViewById(R.id.content_view));
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BELBELOR/Screenshot.png";
            CommUtils.savePic(bitmap, path);
            CommUtils.sharedImage(this, path);

        } else if (index == 1) {
            CustomDialog customDialog = new CustomDialog(FastTestHistoryActivity.this);
            customDialog.setMessage(R.string.confirm_deletion);
            customDialog.setOnActionListener(new CustomDialog.OnActionListener() {
                @Override
                public void onDialogConfirm(CustomDialog customDialog) {
                    FastTestEntityDao fastTestEntityDao = BMApplication.getInstance().getDaoSession().getFastTestEntityDao();

                    // The position is captured when the menu is tapped, and the entity is looked
                    // up only when the dialog is confirmed.
                    FastTestEntity entity = mAdapter.getItem(position);
                    // The database row is deleted first and then removed from the adapter, so the
                    // visible list matches the stored records.
                    fastTestEntityDao.delete(entity);

                    mAdapter.remove(entity);
                }

                @Override
                public void onDialogCancel(CustomDialog customDialog) {

                }
            });
            customDialog.show();
        }
    }
}
