/*
 * Sends one voltage-type byte and reads a two-byte big-endian reply. The 16-bit value is divided
 * by 1000, so 0x30 0x39 (12345) gives 12.345, and any other payload size gives 0.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * 电压
 * 命令：0x83
 */
public class VoltageCommand extends BaseCommand {

    private byte voltageType;

    private VoltageCommand() {
    }

    public VoltageCommand(byte voltageType) {
        this.voltageType = voltageType;
    }

    @Override
    public YADataArray getParameter() {
        byte[] temps = new byte[1];
        temps[0] = voltageType;
        return new YADataArray(temps);
    }

    /**
     * 电压
     */
    public float getVoltage() {
        YADataArray datas = unpack();
        if (datas.size() == 2) {
            // Both bytes are masked before combining so that a low byte of 0x80 or above is not
            // added as a negative number.
            return (((((datas.get(0) & 0x0000FF) << 8) + (datas.get(1) & 0x0000FF)))) / 1000f;

        }


        return 0;
    }

    @Override
    public byte getCommand() {
        return (byte) 0x83;
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
