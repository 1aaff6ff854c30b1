/*
 * Carries raw firmware file bytes. `getSendData` returns them with no header, length or checksum,
 * so the command byte 0 is never transmitted.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * MCU升级第三部分发送程序文件
 */
public class UpdateMcuFileCommand extends BaseCommand {

    private byte[] mFileData;

    private UpdateMcuFileCommand() {
    }

    public UpdateMcuFileCommand(byte[] fileData) {
        mFileData = fileData;
    }

    @Override
    public int getErrCode() {
        // Reads the third payload byte of the reply, or -1 when the payload is shorter; the
        // `errCode` set by the base `unpack` is ignored.
        YADataArray datas = unpack();
        if (datas.size() >= 3) {
            return (int) datas.get(2);
        }
        return -1;
    }

    @Override
    public byte getCommand() {
        return 0;
    }

    @Override
    public YADataArray getSendData() {
        // A new array is built on each call rather than cached.
        return new YADataArray(mFileData);
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
