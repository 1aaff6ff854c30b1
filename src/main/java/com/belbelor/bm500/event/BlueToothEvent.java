/*
 * Carries one Bluetooth or socket state code from the eight constants, 0 to 7, in a small mutable
 * event object.
 */
package com.belbelor.bm500.event;

/**
 * 蓝牙状态事件
 */
public class BlueToothEvent {

    public static final int SOCKET_CONNECTING = 0;
    public static final int SOCKET_CONNECT_SUCCESSFUL = 1;
    public static final int SOCKET_CONNECT_FAIL = 2;
    public static final int SOCKET_STOP_CONNECT = 3;
    public static final int SOCKET_CLOSE = 4;
    public static final int BLUETOOTH_ON = 5;
    public static final int BLUETOOTH_OFF = 6;
    public static final int BLUETOOTH_DISCONNECT = 7;

    private int id;

    /**
     * The state argument is stored in id, which is what getId returns; no check limits it to the
     * constants above.
     */
    public BlueToothEvent(int state) {
        this.id = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
