/*
 * Lists saved quick-test results, each row with two swipe-menu buttons. A row's title joins the
 * report label with the battery type, standard and rated value. The row also shows health percent,
 * CCA, voltage, resistance, power, the formatted test time and the result text from
 * CommUtils.setTestReport. When the standard index is 5, the rated and CCA values go through
 * CommUtils.AHValueToCCAValue before display. Button taps pass the row position and menu index 0
 * or 1 to the OnSwipeMenuListener.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.view.SwipeMenu;

import java.util.List;

public class FastTestHistoryAdapter extends RecyclerView.Adapter<FastTestHistoryAdapter.ViewHolder> {
    private Context mContext;
    private List<FastTestEntity> mDatas;
    private String[] mTypeTexts;
    private String[] mStandardsTexts;
    private OnSwipeMenuListener onSwipeMenuListener;

    public FastTestHistoryAdapter(Context context, List<FastTestEntity> entities) {
        this.mDatas = entities;
        mContext = context;
        mTypeTexts = context.getResources().getStringArray(R.array.battery_type);
        mStandardsTexts = context.getResources().getStringArray(R.array.battery_standard);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.item_fast_test_history, null);
        return new ViewHolder(itemView);
    }

    /**
     * Removes by equality from the shared list and rebinds all rows, so positions captured by
     * later binds shift down.
     */
    public void remove(FastTestEntity fastTestEntity) {
        mDatas.remove(fastTestEntity);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FastTestEntity fastTestEntity = mDatas.get(position);

        // The rated value is shown in the title and the getCca value in the CCA field.
        int ratedValue = fastTestEntity.getRateValue();
        int ccaValue = fastTestEntity.getCca();

        // Only standard index 5 converts both values. Every other standard shows the stored
        // numbers unchanged.
        if (fastTestEntity.getStandard() == 5) {
            ratedValue = CommUtils.AHValueToCCAValue(ratedValue);
            ccaValue = CommUtils.AHValueToCCAValue(ccaValue);
        }

        // Type and standard are array indexes and must lie within the battery_type and
        // battery_standard arrays.
        String typeName = mTypeTexts[fastTestEntity.getBatType()];
        String standardName = mStandardsTexts[fastTestEntity.getStandard()];
        String ccaUnit = "A";
        // The title follows "%s (%s/%s/%d%s)". For example, a rated value of 600 ends the title
        // with "/600A".
        String name = String.format("%s (%s/%s/%d%s)", mContext.getString(R.string.report), typeName, standardName, ratedValue, ccaUnit);

        holder.tvName.setText(name);
        CommUtils.setTestReport(holder.tvTestResult, fastTestEntity.getVoltage(), fastTestEntity.getHealthValue(), fastTestEntity.getVoltageType());
        // The long timestamp becomes text through CommUtils, then gets the test-time label and a
        // colon in front.
        String testTimeText = CommUtils.longToTimeStr(fastTestEntity.getTestTime());
        testTimeText = String.format("%s:%s", mContext.getString(R.string.test_time), testTimeText);
        holder.tvTestTime.setText(testTimeText);
        // Health is shown as an integer with a percent sign, for example 85 becomes "85%".
        holder.tvHealthValue.setText(String.format("%d%s", fastTestEntity.getHealthValue(), "%"));
        holder.tvCCAValue.setText(String.valueOf(ccaValue));
        holder.tvCCAUnit.setText("A");
        holder.tvVoltageValue.setText(String.valueOf(fastTestEntity.getVoltage()));
        holder.tvResistanceValue.setText(String.valueOf(fastTestEntity.getResistance()));
        holder.tvPowerValue.setText(String.valueOf(fastTestEntity.getPower()));

        // The first menu button reports menu index 0, with the position captured when this row was
        // bound.
        holder.btnMenu1.setOnClickListener(v -> {
            if (onSwipeMenuListener != null) {
                onSwipeMenuListener.itemMenuClick(holder.itemView, position, 0);
            }
        });

        // The second menu button reports menu index 1 for the same bind-time position.
        holder.btnMenu2.setOnClickListener(v ->
                onSwipeMenuListener.itemMenuClick(holder.itemView, position,1));
    }

    /**
     * Returns the entry at a list position, which matches the adapter position because this list
     * has no header row.
     */
    public FastTestEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnSwipeMenuListener(OnSwipeMenuListener onSwipeMenuListener) {
        this.onSwipeMenuListener = onSwipeMenuListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SwipeMenu swipeMenu;
        TextView tvName;
        TextView tvTestTime;
        TextView tvHealthValue;
        TextView tvTestResult;
        TextView tvCCAValue;
        TextView tvVoltageValue;
        TextView tvResistanceValue;
        TextView tvPowerValue;
        ImageButton btnMenu1;
        ImageButton btnMenu2;
        TextView tvCCAUnit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeMenu = itemView.findViewById(R.id.swipe_menu);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTestTime = itemView.findViewById(R.id.tv_test_time);
            tvHealthValue = itemView.findViewById(R.id.tv_health_value);
            tvTestResult = itemView.findViewById(R.id.tv_test_result);
            tvCCAValue = itemView.findViewById(R.id.tv_cca_value);
            tvVoltageValue = itemView.findViewById(R.id.tv_voltage_value);
            tvResistanceValue = itemView.findViewById(R.id.tv_resistance_value);
            tvPowerValue = itemView.findViewById(R.id.tv_power_value);
            btnMenu1 = itemView.findViewById(R.id.btn_menu1);
            btnMenu2 = itemView.findViewById(R.id.btn_menu2);
            tvCCAUnit = itemView.findViewById(R.id.tv_cca_unit);
        }
    }
}
