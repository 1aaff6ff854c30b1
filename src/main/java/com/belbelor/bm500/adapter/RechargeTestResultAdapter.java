/*
 * Lists recharge test records in a RecyclerView, one card per RechargeEntity, with the voltages
 * shown both as text and on HistogramSeekBar bars. The battery record used for every card's header
 * and verdict is looked up once in the constructor from the current battery id, so all cards
 * describe the same battery. Each card has a button that reopens the recharge test screen and two
 * swipe-menu buttons whose clicks go to an OnSwipeMenuListener; removing an item through remove
 * refreshes the whole list.
 */
package com.belbelor.bm500.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.activity.RechargeTestActivity;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.view.HistogramSeekBar;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充电测试结果适配器
 */
public class RechargeTestResultAdapter extends RecyclerView.Adapter<RechargeTestResultAdapter.ViewHolder> {

    private Context mContext;
    private OnSwipeMenuListener onSwipeMenuListener;
    private BatteryInfoEntity mBatteryInfoEntity;
    private List<RechargeEntity> mEntityList;
    private String[] mTypeTexts;
    private String[] mStandardsTexts;

    public RechargeTestResultAdapter(Context context, List<RechargeEntity> entityList) {
        mContext = context;
        mEntityList = entityList;
        long currBatteryId = CommUtils.getCurrBatteryId(context);
        BatteryInfoEntityDao batteryInfoEntityDao = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao();
        // unique() yields null when no row has this id; binding then leaves the header and verdict
        // views unset.
        mBatteryInfoEntity = batteryInfoEntityDao.queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(currBatteryId)).unique();
        mTypeTexts = mContext.getResources().getStringArray(R.array.battery_type);
        mStandardsTexts = mContext.getResources().getStringArray(R.array.battery_standard);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_recharge_test_result, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeEntity entity = mEntityList.get(position);

        // Type and standard are used as indexes into the battery_type and battery_standard arrays,
        // so they must be in range. Example header: "Report:Car(AGM/SAE/600CCA)" for name Car,
        // type text AGM, standard text SAE and rating 600.
        if (mBatteryInfoEntity != null) {
            String name = String.format("%s:%s(%s/%s/%dCCA)",
                    mContext.getString(R.string.report),
                    mBatteryInfoEntity.getName(),
                    mTypeTexts[mBatteryInfoEntity.getType()],
                    mStandardsTexts[mBatteryInfoEntity.getStandard()],
                    mBatteryInfoEntity.getRated());
            holder.tvName.setText(name);

            // The verdict text comes from CommUtils, using the loaded and unloaded voltages and
            // the battery's nominal voltage.
            String testResult = CommUtils.getRechargeTestResult(mContext, entity.getLoadVoltage(), entity.getNoLoadVoltage(), mBatteryInfoEntity.getVoltage());
            holder.tvTestResult.setText(testResult);
        }


        // The pattern keeps at most two decimals and drops trailing zeros: 12.50 shows as "12.5V",
        // 13.0 as "13V", and 12.456 rounds to "12.46V".
        DecimalFormat decimalFormat = new DecimalFormat("####.##");
        String testTime = String.format("%s:%s", mContext.getString(R.string.test_time), CommUtils.longToTimeStr(entity.getTestTime()));
        holder.tvTestTime.setText(testTime);
        holder.tvNoLoadVoltage.setText(String.format("%sV", decimalFormat.format(entity.getNoLoadVoltage())));
        holder.tvLoadVoltage.setText(String.format("%sV", decimalFormat.format(entity.getLoadVoltage())));
        holder.tvRippleVoltage.setText(String.format("%smV", decimalFormat.format(entity.getRippleVoltage())));
        holder.hsbNoLoad.setValue(entity.getNoLoadVoltage());
        holder.hsbLoad.setValue(entity.getLoadVoltage());
        holder.hsbRipple.setValue(entity.getRippleVoltage());
        holder.hsbLoad.setValue(entity.getLoadVoltage());

        // Starts the test screen and closes the current one; mContext must be an Activity or the
        // cast throws ClassCastException. FLAG_ACTIVITY_SINGLE_TOP reuses the test screen if it is
        // already on top of the stack.
        holder.btnTest.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, RechargeTestActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
            ((Activity) mContext).finish();
        });

        // The third argument tells the listener which menu button was hit: 0 for the first, 1 for
        // the second.
        holder.btnMenu1.setOnClickListener(view->{
            if(onSwipeMenuListener != null){
                onSwipeMenuListener.itemMenuClick(holder.itemView,position,0);
            }
        });

        holder.btnMenu2.setOnClickListener(view->{
            if(onSwipeMenuListener != null){
                onSwipeMenuListener.itemMenuClick(holder.itemView,position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvTestTime;
        private TextView tvNoLoadVoltage;
        private TextView tvLoadVoltage;
        private TextView tvRippleVoltage;
        private HistogramSeekBar hsbNoLoad;
        private HistogramSeekBar hsbLoad;
        private HistogramSeekBar hsbRipple;
        private TextView tvTestResult;
        private TextView btnTest;
        private ImageButton btnMenu1;
        private ImageButton btnMenu2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTestTime = itemView.findViewById(R.id.tv_test_time);
            tvNoLoadVoltage = itemView.findViewById(R.id.tv_no_load_value);
            tvLoadVoltage = itemView.findViewById(R.id.tv_load_value);
            tvRippleVoltage = itemView.findViewById(R.id.tv_ripple_value);
            hsbNoLoad = itemView.findViewById(R.id.hsb_no_load_seek_bar);
            hsbLoad = itemView.findViewById(R.id.hsb_load_seek_bar);
            hsbRipple = itemView.findViewById(R.id.hsb_ripple_seek_bar);
            tvTestResult = itemView.findViewById(R.id.tv_test_result);
            btnTest = itemView.findViewById(R.id.btn_test);
            btnMenu1 = itemView.findViewById(R.id.btn_menu1);
            btnMenu2=itemView.findViewById(R.id.btn_menu2);
        }
    }

    /**
     * Gives the record at an adapter position, such as the position a swipe-menu click reports.
     */
    public RechargeEntity getItem(int position) {
        return mEntityList.get(position);
    }

    /**
     * List.remove drops the first element equal to the argument, then every row is rebound.
     */
    public void remove(RechargeEntity rechargeEntity) {
        mEntityList.remove(rechargeEntity);
        notifyDataSetChanged();
    }

    public void setOnSwipeMenuListener(OnSwipeMenuListener onSwipeMenuListener) {
        this.onSwipeMenuListener = onSwipeMenuListener;
    }

}
