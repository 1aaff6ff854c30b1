/*
 * Sends one upload step as four parameter bytes: the index in two big-endian bytes, then the frame
 * count and the `cs` byte. For example, index 300 (0x012C) gives 01 2C.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * MCU升级第二部分发送
 * 命令：0x41
 */
public class UpdateMcuCommand extends BaseCommand {
    private int mIndex;
    private byte mFrameCount;
    private byte mCS;

    private UpdateMcuCommand() {
    }

    public UpdateMcuCommand(int index, byte frameCount, byte cs) {
        mIndex = index;
        mCS = cs;
        mFrameCount = frameCount;
    }

    @Override
    public YADataArray getParameter() {
        byte[] temps = new byte[4];
        // Only the low 16 bits of the index are sent.
        temps[0] = (byte) (mIndex >> 8);
        temps[1] = (byte) (mIndex);
        temps[2] = mFrameCount;
        temps[3] = mCS;
        return new YADataArray(temps);
    }

    @Override
    public byte getCommand() {
        return (byte) 0x41;
    }


    @Override
    public String getFormattedResult() {
        return null;
    }
}
