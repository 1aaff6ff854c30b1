/*
 * Requests the device versions. The reply payload must be exactly two bytes: the first is the
 * software version and the second the hardware version, each in tenths, so 0x0C reads as 1.2. Any
 * other size gives 0.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * 读取设备版本信息
 * 命令：0x82
 */
public class DeviceVersionCommand extends BaseCommand {
    /**
     * 硬件版本
     */
    public float getHardVersion() {
        YADataArray datas = unpack();
        if (datas.size() == 2) {
            // The signed byte is divided directly, so values of 0x80 and above come out negative.
            return (float) datas.get(1) / 10;
        }
        return 0;
    }

    /**
     * 软件版本
     */
    public float getSoftwVersion() {
        YADataArray datas = unpack();
        if (datas.size() == 2) {
            return (float) datas.get(0) / 10;
        }
        return 0;
    }

    @Override
    public byte getCommand() {
        return (byte) 0x82;
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
