/*
 * Sends one type byte and reads the SOC from the first payload byte, in the range 0–255.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * SOC:读取设备SOC值
 * 命令：0x85
 */
public class SOCCommand extends BaseCommand {

    private byte mParameter;

    private SOCCommand() {
    }

    public SOCCommand(byte voltageType) {
        mParameter = voltageType;
    }

    @Override
    public YADataArray getParameter() {
        byte[] temps = new byte[1];
        temps[0] = mParameter;
        return new YADataArray(temps);
    }

    /**
     * SOC
     */
    public int getSOC() {
        YADataArray datas = unpack();
        if (datas.size() > 0) {
            // Masked so that 0xC8 reads as 200 rather than -56; an empty reply returns 0, which
            // cannot be told apart from a real zero.
            return datas.get(0) & 0xff;
        }
        return 0;
    }

    @Override
    public byte getCommand() {
        return (byte) 0x85;
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
