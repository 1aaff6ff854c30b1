/*
 * Lists the BLE scan results held by the application object and refreshes the list whenever a scan
 * event arrives on the event bus. Tapping a device posts an event carrying the last saved
 * Bluetooth MAC. Pull-to-refresh only stops its spinner. The list changes only through the event
 * bus.
 */
package com.belbelor.bm500.activity;

import android.bluetooth.le.ScanResult;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.quicklib.base.BaseActivity;
import com.torvetec.quicklib.utils.eventbus.Event;
import com.torvetec.quicklib.utils.eventbus.EventBusUtil;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.BLEDeviceAdapter;
import com.belbelor.bm500.databinding.ActivityConnectionBinding;
import com.belbelor.bm500.listener.OnItemClickListener;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手动连接
 */
public class DeviceManagerActivity extends BaseActivity<ActivityConnectionBinding> implements OnItemClickListener {

    private BLEDeviceAdapter mAdapter;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ActivityConnectionBinding getViewBinding() {
        return ActivityConnectionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.select_bluetooth_devices);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // The refresh gesture does not rescan; it only clears the spinner.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        });
        //recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        List<ScanResult> scanResults = BMApplication.getInstance().getBleScanResults();
        // The adapter is built over the application's scan-result list. onScanResult passes no
        // data and only asks it to refresh.
        mAdapter = new BLEDeviceAdapter(this, scanResults);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Generic types are erased, so EventBus delivers every posted Event to this main-thread
     * subscriber at priority 4096, and each one triggers a refresh.
     */
    @Subscribe(priority = 4096, threadMode = ThreadMode.MAIN)
    public void onScanResult(Event<ScanResult> event) {
        mAdapter.refresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is not used. The event always carries the stored last MAC, or "" if
        // none was saved.
        String lastMac = PreferencesUtil.get(this, "extra_last_bluetooth_mac_key", "");
        EventBusUtil.sendEvent(new Event<>(1048594, lastMac));
    }

}
