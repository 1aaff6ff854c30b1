/*
 * Prepares a firmware upload by sending the file size as a four-byte big-endian parameter. For
 * example, 70000 (0x11170) is sent as 00 01 11 70.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * MCU升级前准备
 * 命令：0x40
 */
public class McuInitCommand extends BaseCommand {

    private long mFileSize;

    private McuInitCommand() {
    }

    public McuInitCommand(long size) {
        mFileSize = size;
    }

    @Override
    public YADataArray getParameter() {
        byte[] sizes = new byte[4];

        // Only the low 32 bits are sent; higher bits of the long are dropped.
        sizes[0] = (byte) (mFileSize >> 24);
        sizes[1] = (byte) (mFileSize >> 16);
        sizes[2] = (byte) (mFileSize >> 8);
        sizes[3] = (byte) (mFileSize & 0xFF);
        return new YADataArray(sizes);
    }

    @Override
    public byte getCommand() {
        return (byte) 0x40;
    }


    @Override
    public String getFormattedResult() {
        return null;
    }


}
