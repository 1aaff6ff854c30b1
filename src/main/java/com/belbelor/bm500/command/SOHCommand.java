/*
 * Sends no parameters and reads the SOH from the first payload byte as 0–255, giving 0 when the
 * payload is empty.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * SOH:读取设备SOH值
 * 命令：0x86
 */
public class SOHCommand extends BaseCommand {

    /**
     * SOH
     */
    public int getSOH() {
        YADataArray datas = unpack();
        if (datas.size() > 0) {
            return datas.get(0) & 0xff;
        }
        return 0;
    }

    @Override
    public byte getCommand() {
        return (byte) 0x86;
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
