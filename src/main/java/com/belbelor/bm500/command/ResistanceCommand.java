/*
 * Sends one voltage-type byte and reads the resistance as four big-endian payload bytes. For
 * example, 00 00 01 F4 gives 500.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * 读取设备内阻值
 * 命令：0x84
 */
public class ResistanceCommand extends BaseCommand {

    private byte voltageType;

    private ResistanceCommand() {
    }

    public ResistanceCommand(byte voltageType) {
        this.voltageType = voltageType;
    }

    @Override
    public YADataArray getParameter() {
        byte[] temps = new byte[1];
        temps[0] = voltageType;
        return new YADataArray(temps);
    }

    /**
     * 内阻
     */
    public int getResistance() {
        YADataArray datas = unpack();
        // Each shifted byte is masked so that sign extension from a byte of 0x80 or above cannot
        // set higher bits; the reply needs at least four payload bytes.
        int a4 = ((int) datas.get(0) << 24) & 0xFF000000;
        int a3 = ((int) datas.get(1) << 16) & 0x00FF0000;
        int a2 = ((int) datas.get(2) << 8) & 0x0000FF00;
        int a1 = ((int) datas.get(3)) & 0x000000FF;
        return a4 | a3 | a2 | a1;
    }

    @Override
    public byte getCommand() {
        return (byte) 0x84;
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
