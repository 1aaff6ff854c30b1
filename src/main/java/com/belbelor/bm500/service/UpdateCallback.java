package com.belbelor.bm500.service;

/**
 * Told whether the tester accepted a new Bluetooth name.
 */
public interface UpdateCallback {
    void onResult(boolean success);
}
