/*
 * Shows a battery's standard test results in a RecyclerView, one row per entry, in three row
 * layouts: a collapsed summary, a full expanded report, and a checkable row for edit mode. The
 * constructor loads the current battery record and string tables, and keeps two flag lists
 * parallel to the entries: which rows are expanded and which are checked. getItemViewType picks
 * the layout from those flags and the edit mode, onBindViewHolder fills it, and taps change the
 * flags and redraw the whole list. Callers add or remove entries through the adapter so the flag
 * lists stay aligned, and read selections back for bulk actions. With no entries a single
 * placeholder report row is shown.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.listener.OnItemLongClickListener;
import com.belbelor.bm500.listener.OnItemTestClickListener;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.view.HealthView;
import com.belbelor.bm500.view.LineBatteryValueView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 标准测试Adapter
 */
public class StandardTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row layouts; each constant's index is the int view type that getItemViewType returns and
     * onCreateViewHolder matches on.
     */
    enum StandardTestItemType {
        STANDARD_TEST_ITEM_TYPE_DEFAULT(0),
        STANDARD_TEST_ITEM_TYPE_EDITOR(1),
        STANDARD_TEST_ITEM_TYPE_EXPAND(2),
        ;

        StandardTestItemType(int index) {
            this.index = index;
        }

        private int index;
    }

    private Context mContext;
    /**
     * Test entries in display order; the constructor keeps the caller's list itself, and add and
     * remove change that list directly.
     */
    private List<StandardTestEntity> mEntities;
    /**
     * Record of the current battery, looked up once at construction; null when no record matches
     * the stored id.
     */
    private BatteryInfoEntity mBatteryInfoEntity;
    /**
     * Per-entry expanded flags, same length and order as mEntities; index 0 starts expanded.
     */
    private List<Boolean> mExpands;
    /**
     * Per-entry checked flags for edit mode, same length and order as mEntities.
     */
    private List<Boolean> mChecks;
    private StandardTestItemType itemType;
    private String[] mStandardsTexts;
    private String[] mTypeTexts;//类型
    /**
     * Passed to the test report text; stays 1 when no battery record is found.
     */
    private int mVoltageType = 1;
    /**
     * When true every row uses the editor layout, whatever its expanded flag.
     */
    private boolean isEditor;

    private OnItemTestClickListener onItemTestClickListener;
    private OnSwipeMenuListener onSwipeMenuListener;
    private OnItemLongClickListener onItemLongClickListener;

    public StandardTestAdapter(Context context, List<StandardTestEntity> entities) {
        mContext = context;
        mEntities = entities;
        isEditor = false;
        long batteryId = CommUtils.getCurrBatteryId(context);
        // Looks up the battery record whose ID equals the current battery id; unique() yields at
        // most one record.
        mBatteryInfoEntity = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao().queryBuilder()
                .where(BatteryInfoEntityDao.Properties.ID.eq(batteryId)).unique();
        if(mBatteryInfoEntity!=null) {
            mVoltageType = mBatteryInfoEntity.getVoltage();
        }
        mStandardsTexts = context.getResources().getStringArray(R.array.battery_standard);
        mTypeTexts = context.getResources().getStringArray(R.array.battery_type);
        itemType = StandardTestItemType.STANDARD_TEST_ITEM_TYPE_DEFAULT;
        mExpands = new ArrayList<>();
        mChecks = new ArrayList<>();
        // Builds both flag lists to match the entries: all unchecked, only the first expanded, so
        // three entries give checks [false, false, false] and expands [true, false, false].
        for (int i = 0; i < mEntities.size(); i++) {
            mChecks.add(false);
            if (i == 0) {
                mExpands.add(true);
            } else {
                mExpands.add(false);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Maps the view type back to a layout; any value other than the editor and expand indices
        // falls through to the collapsed layout.
        if (StandardTestItemType.STANDARD_TEST_ITEM_TYPE_EDITOR.index == viewType) {
            View editView = View.inflate(mContext, R.layout.item_standard_test_edit, null);
            viewHolder = new EditorViewHolder(editView);
        } else if (StandardTestItemType.STANDARD_TEST_ITEM_TYPE_EXPAND.index == viewType) {
            View expandView = View.inflate(mContext, R.layout.item_standard_test, null);
            viewHolder = new ExpandViewHolder(expandView);
        } else {
            View defaultView = View.inflate(mContext, R.layout.item_standard_test_default, null);
            viewHolder = new DefaultViewHolder(defaultView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExpandViewHolder) {
            ExpandViewHolder expandViewHolder = (ExpandViewHolder) holder;
            // The lambdas capture the bind-time position, so they act on the index the row had
            // when last bound; each change calls notifyDataSetChanged, which rebinds every row.
            expandViewHolder.mHealthView.setOnClickListener(v -> {
                if(onItemTestClickListener!=null) {
                    onItemTestClickListener.onItemTestClickListener(StandardTestAdapter.this, holder, position);
                }
            });
            // Long-pressing the report switches the whole list into edit mode, passes 0 as the
            // position to the listener, and returns false so the event is not marked as consumed.
            expandViewHolder.mLLItemView.setOnLongClickListener(v->{
                setEditor(true);
                notifyDataSetChanged();
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(expandViewHolder.itemView, 0);
                }
                return false;
            });
            // Collapsing only clears this row's flag; the rebind then gives it the summary layout.
            expandViewHolder.mIbShrink.setOnClickListener(v -> {
                mExpands.set(position, false);
                notifyDataSetChanged();
            });
            // An empty list still has one row, from getItemCount, and it lands here as the
            // placeholder.
            if (mEntities.size() > 0) {
                bindView(expandViewHolder, position);
            } else {
                // The placeholder has no entry to shrink or edit, and no verdict.
                expandViewHolder.mIbShrink.setOnClickListener(null);
                expandViewHolder.mLLItemView.setOnLongClickListener(null);
                expandViewHolder.mTvTestResult.setText("");
                if (mBatteryInfoEntity != null) {
                    expandViewHolder.mTvTitle.setText(String.format("%s:--(--/--/--)", mContext.getString(R.string.report)));
                } else {
                    expandViewHolder.mTvTitle.setText("--(--/--/--)");
                }
                expandViewHolder.mTvTestTime.setText(String.format("%s:--", mContext.getString(R.string.test_time)));
                expandViewHolder.mHealthView.setValue(0);
                expandViewHolder.mLbvvCca.setValue("--");
                expandViewHolder.mLbvvVoltage.setValue("--");
                expandViewHolder.mLbvvResistance.setValue("--");
                expandViewHolder.mLbvvPower.setValue("--");
            }
        } else if (holder instanceof DefaultViewHolder) {
            StandardTestEntity standardTestEntity = mEntities.get(position);
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            defaultViewHolder.mTvTestTime.setText(CommUtils.longToTimeStr(standardTestEntity.getTestTime()));
            // Health above 100 is clipped to 100, then mapped to an icon level of ceil(health /
            // 25): 60 gives ceil(2.4) = 3, 100 gives 4, and 0 gives 0; the level picks the mipmap
            // named ic_soh_state plus that number.
            int health = standardTestEntity.getHealthValue() > 100 ? 100 : standardTestEntity.getHealthValue();
            int sohLevel = (int) Math.ceil(health / 25f);
            int sohDrawable = CommUtils.getIdentity(mContext, "ic_soh_state" + sohLevel, "mipmap");
            defaultViewHolder.mIvSOH.setImageResource(sohDrawable);
            defaultViewHolder.mTvSOH.setText(String.format("%d%s", health, "%"));
            // Tapping a summary row sets only its own expanded flag, so several rows can be
            // expanded at once.
            defaultViewHolder.itemView.setOnClickListener(v -> {
                mExpands.set(position, true);
                notifyDataSetChanged();
            });
        } else if (holder instanceof EditorViewHolder) {
            StandardTestEntity standardTestEntity = mEntities.get(position);
            EditorViewHolder editorViewHolder = (EditorViewHolder) holder;
            editorViewHolder.mTvTestTime.setText(CommUtils.longToTimeStr(standardTestEntity.getTestTime()));
            // Same clipping and icon level as the summary row.
            int health = standardTestEntity.getHealthValue() > 100 ? 100 : standardTestEntity.getHealthValue();
            int sohLevel = (int) Math.ceil(health / 25f);
            int sohDrawable = CommUtils.getIdentity(mContext, "ic_soh_state" + sohLevel, "mipmap");
            editorViewHolder.mIvSOH.setImageResource(sohDrawable);
            editorViewHolder.mTvSOH.setText(String.format("%d%s", health, "%"));
            // The checkbox only mirrors mChecks; a tap on the row toggles the flag and the rebind
            // redraws the box.
            editorViewHolder.mCheckBox.setChecked(mChecks.get(position));
            editorViewHolder.itemView.setOnClickListener(v -> {
                mChecks.set(position, !mChecks.get(position));
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Fills the full report for one entry from both the entry and the battery record, so it needs
     * mBatteryInfoEntity set and the battery's type and standard to be valid indexes into the two
     * string arrays.
     */
    public void bindView(final ExpandViewHolder holder, final int position) {
        final StandardTestEntity standardTestEntity = mEntities.get(position);
        int rated = mBatteryInfoEntity.getRated();
        int cca = standardTestEntity.getCca();
        // For standard 5 both the rated value in the title and the measured CCA go through
        // CommUtils.AHValueToCCAValue before display, so title and CCA cell show the same kind of
        // value.
        if (mBatteryInfoEntity.getStandard() == 5) {
            rated = CommUtils.AHValueToCCAValue(rated);
            cca = CommUtils.AHValueToCCAValue(cca);
        }
        // The title reads name(type/standard/ratedA): a battery named X with type text T, standard
        // text S and rated 600 gives X(T/S/600A).
        String title = String.format("%s(%s/%s/%d%s)", mBatteryInfoEntity.getName(),
                mTypeTexts[mBatteryInfoEntity.getType()],
                mStandardsTexts[mBatteryInfoEntity.getStandard()], rated, "A");

        holder.mTvTitle.setText(title);
        Date date = new Date(standardTestEntity.getTestTime());
        // The pattern uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(date);
        if (time != null) {
            holder.mTvTestTime.setText(String.format("%s:%s", mContext.getString(R.string.test_time), time));
        }
        // The gauge gets the raw health value, while the color index and the report text use the
        // value clipped to 100.
        holder.mHealthView.setValue(standardTestEntity.getHealthValue());
        int[] colors = mContext.getResources().getIntArray(R.array.health_view_colors);
        int health = standardTestEntity.getHealthValue() > 100 ? 100 : standardTestEntity.getHealthValue();
        // index = round(health / 33.33) - 1. For example, 80 gives round(2.4) - 1 = 1, 100 gives
        // 2, and 10 gives -1, which the next lines turn into 0.
        int index = Math.round(health / (100.0f / 3)) - 1;
        index = index > 3 ? 3 : index;
        index = index < 0 ? 0 : index;
        // For health up to 100 the index ends between 0 and 2, so health_view_colors needs at
        // least three entries.
        holder.mHealthView.setValueColor(colors[index]);
        holder.mLbvvCca.setIcon(R.mipmap.ic_standard_cca);
        holder.mLbvvCca.setValue(String.valueOf(cca));
        holder.mLbvvCca.setUnit("A");
        holder.mLbvvVoltage.setIcon(R.mipmap.ic_standard_voltage);
        // Voltage and resistance show two decimals, formatted in the default locale.
        holder.mLbvvVoltage.setValue(String.format("%.2f", standardTestEntity.getVoltage()));
        holder.mLbvvVoltage.setUnit("V");
        holder.mLbvvResistance.setIcon(R.mipmap.ic_standard_resistance);
        holder.mLbvvResistance.setValue(String.format("%.2f", standardTestEntity.getResistance()));
        holder.mLbvvResistance.setUnit("mΩ");
        holder.mLbvvPower.setIcon(R.mipmap.ic_standard_power);
        holder.mLbvvPower.setValue(String.valueOf(standardTestEntity.getPower()));
        holder.mLbvvPower.setUnit("%");
        // Share and delete report the same position to the swipe menu listener, with action 0 and
        // 1 respectively.
        holder.btnShare.setOnClickListener(v->{
            if (onSwipeMenuListener != null) {
                onSwipeMenuListener.itemMenuClick(holder.itemView, position, 0);
            }
        });
        holder.btnDelete.setOnClickListener(v->{
            if (onSwipeMenuListener != null) {
                onSwipeMenuListener.itemMenuClick(holder.itemView, position, 1);
            }
        });
        // The verdict text depends on the voltage, the clipped health and the battery's voltage
        // type.
        CommUtils.setTestReport(holder.mTvTestResult, standardTestEntity.getVoltage(), health, mVoltageType);
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder report shows instead of a blank list.
        if (mEntities.size() == 0) {
            return 1;
        }
        return mEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mEntities.size() > 0) {
            // Edit mode takes precedence over the expanded flags; with no entries the single row
            // always gets the expand layout, since mExpands is then empty.
            if (isEditor) {
                return StandardTestItemType.STANDARD_TEST_ITEM_TYPE_EDITOR.index;
            } else if (mExpands.get(position)) {
                return StandardTestItemType.STANDARD_TEST_ITEM_TYPE_EXPAND.index;
            } else {
                return StandardTestItemType.STANDARD_TEST_ITEM_TYPE_DEFAULT.index;
            }
        } else {
            return StandardTestItemType.STANDARD_TEST_ITEM_TYPE_EXPAND.index;
        }
    }

    /**
     * Holds the views of the full report layout; ll_screenshot is the long-press target.
     */
    static class ExpandViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvTestTime;
        private HealthView mHealthView;
        private TextView mTvTestResult;
        private LineBatteryValueView mLbvvCca;
        private LineBatteryValueView mLbvvVoltage;
        private LineBatteryValueView mLbvvResistance;
        private LineBatteryValueView mLbvvPower;
        private ImageButton btnShare;
        private ImageButton btnDelete;
        private ImageButton mIbShrink;
        private LinearLayout mLLItemView;
        public ExpandViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTestTime = view.findViewById(R.id.tv_test_time);
            mHealthView = view.findViewById(R.id.health_view);
            mTvTestResult = view.findViewById(R.id.tv_test_result);
            mLbvvCca = view.findViewById(R.id.lbvv_cca);
            mLbvvVoltage = view.findViewById(R.id.lbvv_voltage);
            mLbvvResistance = view.findViewById(R.id.lbvv_resistance);
            mLbvvPower = view.findViewById(R.id.lbvv_battery_power);
            btnShare = view.findViewById(R.id.btn_menu1);
            btnDelete = view.findViewById(R.id.btn_menu2);
            mIbShrink = view.findViewById(R.id.ib_shrink);
            mLLItemView = view.findViewById(R.id.ll_screenshot);
        }
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTestTime;
        private ImageView mIvSOH;
        private TextView mTvSOH;

        public DefaultViewHolder(View view) {
            super(view);
            mTvTestTime = view.findViewById(R.id.tv_test_time);
            mIvSOH = view.findViewById(R.id.iv_soh);
            mTvSOH = view.findViewById(R.id.tv_soh);
        }
    }

    /**
     * Same views as the summary holder, plus the checkbox shown in edit mode.
     */
    static class EditorViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTestTime;
        private ImageView mIvSOH;
        private TextView mTvSOH;
        private CheckBox mCheckBox;

        public EditorViewHolder(View view) {
            super(view);
            mTvTestTime = view.findViewById(R.id.tv_test_time);
            mIvSOH = view.findViewById(R.id.iv_soh);
            mTvSOH = view.findViewById(R.id.tv_soh);
            mCheckBox = view.findViewById(R.id.cb_check_box);
        }
    }

    /**
     * Toggling edit mode changes every row's view type, so the whole list is redrawn.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
        notifyDataSetChanged();
    }

    public void allSelect() {
        for (int i = 0; i < mChecks.size(); i++) {
            mChecks.set(i, true);
        }
        notifyDataSetChanged();
    }

    public void cancelAllSelect() {
        for (int i = 0; i < mChecks.size(); i++) {
            mChecks.set(i, false);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own list, not a copy, so writes by the caller change the check state
     * directly.
     */
    public List<Boolean> getChecks(){
        return mChecks;
    }
    /**
     * An empty list counts as all checked.
     */
    public boolean isAllCheck() {
        for (int i = 0; i < mChecks.size(); i++) {
            if (!mChecks.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks by index, relying on mChecks being as long as mEntities.
     */
    public List<StandardTestEntity> getSelectedItem() {
        List<StandardTestEntity> selectedItem = new ArrayList<>();
        for (int i = 0; i < mEntities.size(); i++) {
            if (mChecks.get(i)) {
                selectedItem.add(mEntities.get(i));
            }
        }
        return selectedItem;
    }

    public void removeAllData(List<StandardTestEntity> standardTestEntities) {
        // removeAll matches by equals; afterwards all checks are cleared and only the new first
        // entry is expanded, since indexes have shifted.
        mEntities.removeAll(standardTestEntities);
        resetItemState();
        notifyDataSetChanged();
    }

    public void removeData(StandardTestEntity standardTestEntity) {
        // remove drops only the first equal entry; state is then reset as in removeAllData.
        mEntities.remove(standardTestEntity);
        resetItemState();
        notifyDataSetChanged();
    }

    public void add(StandardTestEntity standardTestEntity) {
        // New results go to the top, with an unchecked flag, so the other flags stay with their
        // entries.
        mEntities.add(0, standardTestEntity);
        mChecks.add(0, false);
        // Expands the new first entry and collapses the one it pushed to index 1; any other
        // expanded rows stay expanded.
        if (mExpands.size() > 0) {
            mExpands.add(0, true);
            mExpands.set(1, false);
        } else {
            mExpands.add(0, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds both flag lists from mEntities as the constructor does; it does not redraw, so
     * callers notify afterwards, as removeAllData and removeData do.
     */
    public void resetItemState() {
        mChecks.clear();
        mExpands.clear();
        for (int i = 0; i < mEntities.size(); i++) {
            mChecks.add(false);
            if (i == 0) {
                mExpands.add(true);
            } else {
                mExpands.add(false);
            }
        }
    }

    /**
     * 设置测试项被点击监听
     * @param onItemTestClickListener
     */
    public void setOnItemTestClickListener(OnItemTestClickListener onItemTestClickListener) {
        this.onItemTestClickListener = onItemTestClickListener;
    }

    /**
     * The listener receives the row view, its bind-time position and an action code, 0 for share
     * and 1 for delete.
     */
    public void setOnSwipeMenuListener(OnSwipeMenuListener onSwipeMenuListener) {
        this.onSwipeMenuListener = onSwipeMenuListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
