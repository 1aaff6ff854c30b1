package com.belbelor.bm500.service;

/**
 * What screens and presenters may ask of BleService, which owns the GATT connection to the tester.
 */
public interface IBleService {

    /**
     * Queues a command; jobs are sent one at a time in queue order.
     */
    void addJobToQueue(CommandJob<?> job);

    /**
     * One of BluetoothProfile's STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED,
     * STATE_DISCONNECTING.
     */
    int getConnectStatus();

    /**
     * Connects to the tester whose address was saved last.
     */
    void startBTService();

    /**
     * Drops the queued jobs and disconnects.
     */
    void stopBTService();

    /**
     * Drops the queued jobs and the running one.
     */
    void cancelTask();

    /**
     * Writes to the firmware update's identify characteristic; false if it could not be written.
     */
    boolean writeOTAIdentfy(byte[] value);

    /**
     * Writes to the firmware update's block characteristic; false if it could not be written.
     */
    boolean writeOTABlock(byte[] value);
}
