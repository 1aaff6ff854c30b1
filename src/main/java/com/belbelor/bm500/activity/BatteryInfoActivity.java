/*
 * Lists battery records from the application's DAO session, newest ID first, with a swipe menu on
 * each row for edit and delete. Adding and editing both open NewBatteryInfoDialog. Its save
 * callback re-reads the whole table and refreshes the adapter. Deleting opens a CustomDialog that
 * carries the entity as its tag; on confirm, the row is removed from the database and then from
 * the adapter. Tapping a row only marks it selected in the adapter.
 */
package com.belbelor.bm500.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.BatteryAdapter;
import com.belbelor.bm500.base.BaseActivity;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.dialog.CustomDialog;
import com.belbelor.bm500.dialog.NewBatteryInfoDialog;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.utils.DisplayUtil;
import com.belbelor.bm500.utils.LogUtil;

import java.util.List;

/**
 * 电池信息
 */
public class BatteryInfoActivity extends BaseActivity
        implements NewBatteryInfoDialog.OnSaveClickListener, OnItemMenuClickListener, OnItemClickListener, CustomDialog.OnActionListener {

    private static final String TAG = BatteryInfoActivity.class.getSimpleName();
    /**
     * Injected by BatteryInfoActivity_ViewBinding from the swipe_recycler_view id.
     */
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerView mRecyclerView;
    private BatteryAdapter mAdapter;
    /**
     * Every row gets the same right menu: edit at menu index 0 and delete at index 1. That order
     * must match the menuBridge.getPosition() checks in onItemClick. Both buttons are dp_70 wide
     * and fill the row height.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            //1 添加一个编辑菜单
            SwipeMenuItem mItemEdit = new SwipeMenuItem(BatteryInfoActivity.this).setImage(R.mipmap.ic_action_edit)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(mItemEdit);
            //2 添加一个删除菜单
            SwipeMenuItem mItemDel = new SwipeMenuItem(BatteryInfoActivity.this).setImage(R.mipmap.ic_action_delete)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(mItemDel);

        }
    };

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_batter_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Descending ID order. onSaveClick runs the same query, so the order stays consistent
        // after a save.
        List<BatteryInfoEntity> list = ((BMApplication) getApplication())
                .getDaoSession().getBatteryInfoEntityDao()
                .queryBuilder()
                .orderDesc(BatteryInfoEntityDao.Properties.ID)
                .list();
        // The swipe menu and both click listeners are set before the adapter is attached.
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(this);
        mRecyclerView.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        int color = getResources().getColor(R.color.theme_background);
        int itemWidth = DisplayUtil.getScreenWidth(this);
        // The divider is the theme background color, spans the screen width, and is 10 sp
        // converted to pixels tall.
        int itemHeight = DisplayUtil.sp2px(this, 10);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(color, itemWidth, itemHeight);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new BatteryAdapter(this, list);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.ll_add_battery_info)
    public void onAddBatteryInfo(View view) {
        // Opened without an entity, so the dialog creates a new record. The save result comes back
        // to onSaveClick.
        NewBatteryInfoDialog dialog = new NewBatteryInfoDialog(this);
        dialog.setOnSaveClickListener(this);
        dialog.show();
    }


    @Override
    public void onSaveClick(BatteryInfoEntity batteryInfoEntity) {
        // The argument is not inserted here. The list is re-read from the database in the same
        // ID-descending order as initView, which covers both new and edited records.
        List<BatteryInfoEntity> list = ((BMApplication) getApplication()).getDaoSession()
                .getBatteryInfoEntityDao()
                .queryBuilder()
                .orderDesc(BatteryInfoEntityDao.Properties.ID)
                .list();

        mAdapter.refresh(list);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        LogUtil.i(TAG, "位置" + position + "menuBridge" + menuBridge.getPosition());
        // position is the adapter row, while menuBridge.getPosition() is the index of the tapped
        // menu button. The menu is closed before either action runs.
        menuBridge.closeMenu();
        BatteryInfoEntity batteryInfoEntity = mAdapter.getEntityByPos(position);
        if (menuBridge.getPosition() == 0) {
            // Edit reuses the add dialog, pre-filled with the existing entity.
            NewBatteryInfoDialog dialog = new NewBatteryInfoDialog(this, batteryInfoEntity);
            dialog.setOnSaveClickListener(this);
            dialog.show();
        } else if (menuBridge.getPosition() == 1) {
            CustomDialog dialog = new CustomDialog(this);
            // The entity rides on the dialog as its tag, so onDialogConfirm knows which row to
            // delete without an extra field.
            dialog.setTag(batteryInfoEntity);
            dialog.setMessage(getString(R.string.delete_battery_tips, batteryInfoEntity.getName()));
            dialog.setOnActionListener(this);
            dialog.show();
        }

    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // A plain row tap only changes the adapter's selection; it touches no data.
        mAdapter.select(adapterPosition);
    }

    @Override
    public void onDialogConfirm(CustomDialog dialog) {
        // A dialog without a tag, or with a tag of another type, deletes nothing.
        if (dialog.getTag() == null) {
            return;
        }

        if (dialog.getTag() instanceof BatteryInfoEntity) {
            BatteryInfoEntity batteryInfoEntity = (BatteryInfoEntity) dialog.getTag();
            // The row is removed from the database first, then from the adapter, so the list
            // matches what is stored.
            BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao().delete(batteryInfoEntity);
            mAdapter.delete(batteryInfoEntity);
        }
    }

    @Override
    public void onDialogCancel(CustomDialog dialog) {

    }
}
