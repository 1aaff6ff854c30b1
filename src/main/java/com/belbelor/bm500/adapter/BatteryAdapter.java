/*
 * Shows saved battery profiles with at most one ID marked checked. The selected ID lives in
 * mCheckedId and is mirrored in preferences under "extra_selected_battery_key". select writes to
 * both places, while insertEntity and refresh reread the preference before rebinding. Each row
 * shows the name and a "standard/type/rated" line built from string arrays indexed by the entity's
 * standard and type.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.util.List;

public class BatteryAdapter extends RecyclerView.Adapter<BatteryAdapter.ViewHolder> {

    private Context mContext;
    private List<BatteryInfoEntity> mInfoEntities;
    /**
     * These arrays are indexed directly by getType and getStandard, so those values must lie
     * within each array's length.
     */
    private String mTypeText[];
    private String mStandardText[];
    private String[] mVoltageTexts;
    private long mCheckedId;

    public BatteryAdapter(Context context,
                          List<BatteryInfoEntity> infoEntities) {
        this.mContext = context;
        this.mInfoEntities = infoEntities;
        mTypeText = context.getResources().getStringArray(R.array.battery_type);
        mStandardText = context.getResources().getStringArray(R.array.battery_standard);
        // The default of 0L applies when no battery has been selected yet.
        mCheckedId = PreferencesUtil.get(context, "extra_selected_battery_key", 0L);
    }

    public void addEntity(BatteryInfoEntity infoEntity){
        mInfoEntities.add(infoEntity);
        notifyDataSetChanged();
    }

    public void insertEntity(BatteryInfoEntity infoEntity){
        mInfoEntities.add(0, infoEntity);
        // The preference is reread, with the current in-memory ID as the fallback when nothing is
        // stored.
        mCheckedId = PreferencesUtil.get(mContext, "extra_selected_battery_key", mCheckedId);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list contents in place and rereads the selected ID, so a selection saved
     * elsewhere shows after the rebind.
     */
    public void refresh(List<BatteryInfoEntity> entities){
        mCheckedId = PreferencesUtil.get(mContext, "extra_selected_battery_key", mCheckedId);
        mInfoEntities.clear();
        mInfoEntities.addAll(entities);
        notifyDataSetChanged();
    }

    public BatteryInfoEntity getEntityByPos(int position){
        return mInfoEntities.get(position);
    }

    public void delete(BatteryInfoEntity entity){
        mInfoEntities.remove(entity);
        notifyDataSetChanged();
    }

    /**
     * Selection is by ID, not by position. The ID is saved in memory and in preferences, and the
     * full rebind unchecks any other row.
     */
    public void select(int position){
        BatteryInfoEntity entity = mInfoEntities.get(position);
        mCheckedId = entity.getID();
        PreferencesUtil.put(mContext, "extra_selected_battery_key", entity.getID());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_battery_info, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        BatteryInfoEntity entity = mInfoEntities.get(position);

        holder.tvName.setText(entity.getName());

        String standardText = mStandardText[entity.getStandard()];
        String typeText = mTypeText[entity.getType()];

        // For example, the row text reads as "standard/type/rated" built from the two array labels
        // and the entity's rated value.
        String content = String.format("%s/%s/%s", standardText, typeText, entity.getRated());
        holder.tvType.setText(content);


        // The check compares IDs, so any rows sharing the selected ID all show checked.
        boolean isChecked = entity.getID() == mCheckedId;
        holder.checkBox.setChecked(isChecked);
    }

    @Override
    public int getItemCount() {
        return mInfoEntities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView tvType;
        private TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_battery_type);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvName = itemView.findViewById(R.id.tv_battery_name);
        }
    }
}
