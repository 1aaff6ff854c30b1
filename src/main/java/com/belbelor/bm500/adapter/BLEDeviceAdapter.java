/*
 * Lists BLE scan results below one header row holding an Edit button. Row 0 is the header, and
 * each later row maps to the scan result at its position minus one. The device whose address
 * matches the MAC stored under "extra_last_bluetooth_mac_key" is shown checked and kept in
 * checkViewHolder. The header button uses that holder to swap the row between its name/address
 * labels and a name edit field. A row tap outside edit mode stores that address, notifies the
 * listener and rebinds every row, while refresh rebinds only outside edit mode.
 */
package com.belbelor.bm500.adapter;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.listener.OnItemClickListener;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.util.List;

public class BLEDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the two view types; HEAD_COUNT is the offset between an adapter position and a
     * list index.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int HEAD_COUNT = 1;

    private Context mContext;
    private List<ScanResult> mEntities;
    /**
     * This flag is true while the header button shows Complete. During that time row taps and
     * refresh are ignored.
     */
    private boolean isEditor;
    /**
     * This holds the holder of the most recently bound row whose address matched the stored MAC.
     * It is only reassigned when a matching row binds, never reset.
     */
    private BLEDeviceAdapter.ViewHolder checkViewHolder;
    private OnItemClickListener onItemClickListener;

    public BLEDeviceAdapter(Context context, List<ScanResult> devices) {
        this.mContext = context;
        this.mEntities = devices;
        isEditor = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two view types from getItemViewType reach here; any other value would return
        // null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_HEADER) {
            View headerView = View.inflate(mContext, R.layout.item_select_device_header, null);
            viewHolder = new HeaderViewHolder(headerView);
        } else if (viewType == ITEM_CONTENT) {
            View recycleItem = View.inflate(mContext, R.layout.item_select_deivce, null);
            viewHolder = new BLEDeviceAdapter.ViewHolder(recycleItem);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BLEDeviceAdapter.ViewHolder) {
            BLEDeviceAdapter.ViewHolder vh = (BLEDeviceAdapter.ViewHolder) holder;
            // Content holders are marked non-recyclable, so each bound content row keeps its own
            // views and listeners instead of going back to the pool.
            vh.setIsRecyclable(false);
            // The header takes position 0, so adapter position 1 reads list index 0.
            ScanResult scanResult = mEntities.get(position - HEAD_COUNT);
            vh.tvName.setText(scanResult.getDevice().getName());
            vh.tvMac.setText(scanResult.getDevice().getAddress());

            int rssi = scanResult.getRssi();
            // RSSI in dBm picks the bar icon. Above -60 up to 0 gives four bars, then every 10 dB
            // lower drops one bar, and -90 or below gives none. For example, -65 selects
            // ic_signal3. A positive value matches no branch and leaves the image unchanged.
            if (rssi > -60 && rssi <= 0) {
                vh.ivRssi.setImageResource(R.mipmap.ic_signal4);
            } else if (rssi > -70 && rssi <= -60) {
                vh.ivRssi.setImageResource(R.mipmap.ic_signal3);
            } else if (rssi > -80 && rssi <= -70) {
                vh.ivRssi.setImageResource(R.mipmap.ic_signal2);
            } else if (rssi > -90 && rssi <= -80) {
                vh.ivRssi.setImageResource(R.mipmap.ic_signal1);
            } else if (rssi <= -90) {
                vh.ivRssi.setImageResource(R.mipmap.ic_signal0);
            }

            // The watcher left in the field's tag by an earlier bind is detached first, so stale
            // watchers do not pile up on the field.
            if (vh.etUpdateName.getTag() != null && vh.etUpdateName.getTag() instanceof TextWatcher) {
                vh.etUpdateName.removeTextChangedListener((TextWatcher) vh.etUpdateName.getTag());
            }

            String currentName = vh.etUpdateName.getText().toString();
            // The new watcher is seeded with whatever text the field holds now. It then tracks
            // later text changes through onTextChanged.
            MyTextWatcher myTextWatcher = new MyTextWatcher(currentName);

            vh.etUpdateName.addTextChangedListener(myTextWatcher);
            vh.etUpdateName.setTag(myTextWatcher);

            vh.etUpdateName.setText(myTextWatcher.getName());
            // Both setText calls fire the attached watcher, so after this line the watcher's name
            // equals the device name.
            vh.etUpdateName.setText(scanResult.getDevice().getName());

            // Removed before each add, so the field holds this watcher once.
            vh.etUpdateName.removeTextChangedListener(myTextWatcher);
            vh.etUpdateName.addTextChangedListener(myTextWatcher);
            vh.etUpdateName.setTag(myTextWatcher);
            // On gaining focus, the watcher is detached and reattached, keeping exactly one
            // registration of it.
            vh.etUpdateName.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    vh.etUpdateName.removeTextChangedListener(myTextWatcher);
                    vh.etUpdateName.addTextChangedListener(myTextWatcher);
                }
            });

            // The stored address of the last tapped device decides which single row is checked.
            String lastConnectMac = PreferencesUtil.get(mContext, "extra_last_bluetooth_mac_key", "");

            boolean isChecked = scanResult.getDevice().getAddress().equals(lastConnectMac);
            vh.acbCheckBox.setChecked(isChecked);

            if (isChecked) {
                checkViewHolder = vh;
            }

            // In edit mode only the checked row shows the edit field and hides its labels. Outside
            // edit mode, visibility is left as the header toggle last set it.
            if (isEditor) {
                if (isChecked) {
                    vh.etUpdateName.setVisibility(View.VISIBLE);
                    vh.llNameMac.setVisibility(View.INVISIBLE);
                } else {
                    vh.etUpdateName.setVisibility(View.INVISIBLE);
                    vh.llNameMac.setVisibility(View.VISIBLE);
                }
            }

            // The click captures the bind-time position. It saves this row's address, calls the
            // listener, then rebinds everything so the check moves to the tapped row.
            vh.itemView.setOnClickListener(view -> {
                if (!isEditor) {
                    PreferencesUtil.put(mContext, "extra_last_bluetooth_mac_key", scanResult.getDevice().getAddress());
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder hvh = (HeaderViewHolder) holder;
            // The header toggle turns the button green with Complete when entering edit mode and
            // black with Edit when leaving. Only checkViewHolder swaps between labels and field,
            // and no rebind happens. The flag flips after the views change.
            hvh.btnEdit.setOnClickListener(view -> {
                Button btnEdit = (Button) view;
                if (!isEditor) {
                    btnEdit.setTextColor(mContext.getColor(R.color.font_green));
                    btnEdit.setText(R.string.complete);

                    if (checkViewHolder != null) {
                        checkViewHolder.llNameMac.setVisibility(View.INVISIBLE);
                        checkViewHolder.etUpdateName.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnEdit.setTextColor(mContext.getColor(R.color.font_black));
                    btnEdit.setText(R.string.edit);

                    if (checkViewHolder != null) {
                        checkViewHolder.llNameMac.setVisibility(View.VISIBLE);
                        checkViewHolder.etUpdateName.setVisibility(View.INVISIBLE);
                    }
                }
                isEditor = !isEditor;
            });
        }
    }

    public void refresh() {
        if (!isEditor) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count always includes the header, so an empty list still gives 1.
        return mEntities.size() + HEAD_COUNT;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a device row.
        if (position == 0) {
            return ITEM_HEADER;
        } else {
            return ITEM_CONTENT;
        }
    }

    /**
     * The watcher keeps the field's latest text in name, overwritten on every change, and getName
     * returns it.
     */
    class MyTextWatcher implements TextWatcher {

        String name;

        public MyTextWatcher(String name) {
            this.name = name;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            name = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        public String getName() {
            return name;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivRssi;
        TextView tvName;
        TextView tvMac;
        AppCompatCheckBox acbCheckBox;
        EditText etUpdateName;
        LinearLayout llNameMac;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRssi = itemView.findViewById(R.id.iv_rssi);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMac = itemView.findViewById(R.id.tv_mac_address);
            acbCheckBox = itemView.findViewById(R.id.acb_check_box);
            llNameMac = itemView.findViewById(R.id.ll_name_mac);
            etUpdateName = itemView.findViewById(R.id.et_name);
            etUpdateName.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        Button btnEdit;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            btnEdit = itemView.findViewById(R.id.btn_edit);
        }
    }
}
