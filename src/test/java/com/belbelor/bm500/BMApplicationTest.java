package com.belbelor.bm500;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BMApplicationTest {

    @Test
    public void aNewScanResultReplacesTheOneOfTheSameDevice() {
        BMApplication app = BMApplication.getInstance();
        List<ScanResult> shown = app.getBleScanResults();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult newer = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -50, 2L);
        app.addBleScanResult(new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -70, 1L));
        app.addBleScanResult(new ScanResult(adapter.getRemoteDevice("66:77:88:99:AA:BB"), null, -60, 1L));
        app.addBleScanResult(newer);

        assertEquals(2, shown.size());
        assertSame(newer, shown.get(0));
        app.clearBleScanResult();
        assertEquals(0, shown.size());
    }
}
