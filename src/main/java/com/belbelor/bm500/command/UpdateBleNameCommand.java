/*
 * Renames the device's Bluetooth name by sending the name bytes as parameters. Success is reported
 * only when the reply payload is a single 0x00 byte, and `getFormattedResult` returns the payload
 * as hex text.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

/**
 * 修改蓝牙名称
 * 命令：0x81
 */
public class UpdateBleNameCommand extends BaseCommand {

    private String mName;

    /**
     * @param name 蓝牙名称(半角英文)
     */
    public UpdateBleNameCommand(String name) {
        mName = name;
    }


    @Override
    public String getFormattedResult() {
        YADataArray yaDataArray = unpack();
        return yaDataArray.toHexText();
    }

    @Override
    public YADataArray getParameter() {
        // Encoded with the platform default charset; names over 254 bytes overflow the one-byte
        // frame length.
        byte[] parameter = mName.getBytes();
        return new YADataArray(parameter);
    }

    /**
     * 是否修改成功
     *
     * @return true成功
     */
    public boolean isSuccess() {
        YADataArray datas = unpack();
        if (datas.size() == 1 && datas.get(0) == (byte) 0x00) {
            return true;
        }
        return false;
    }

    @Override
    public byte getCommand() {
        return (byte) 0x81;
    }

}
