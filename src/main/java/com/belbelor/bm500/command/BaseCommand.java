/*
 * Base for device commands and for parsing their replies. `pack` builds a frame of the 0x55 0xAA
 * header, a length byte (parameter count plus one for the command), the command byte, the
 * parameters and an XOR checksum of all earlier bytes. `getSendData` packs once and caches the
 * result. Reply chunks are appended through `addBytes`. `valid` checks that a complete frame with
 * a matching checksum has arrived, and `unpack` extracts the reply payload that subclasses decode.
 */
package com.belbelor.bm500.command;

import com.belbelor.bm500.utils.YADataArray;

import java.util.List;

public abstract class BaseCommand {

    private static final byte[] PROTOCOL_HEAD = new byte[]{(byte) 0x55, (byte) 0xAA};
    /**
     * Static, so one setting is shared by every command instance.
     */
    protected static boolean useImperialUnits = false;
    /**
     * Holds every appended chunk; `valid` and `unpack` both work from the first header match in
     * it.
     */
    protected YADataArray mReceiveData = new YADataArray();
    protected int protocolType;
    private int errCode;
    private YADataArray parameter;
    private YADataArray sendData;

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public BaseCommand(YADataArray bytes) {
        this.errCode = 0;
    }

    public BaseCommand() {

    }

    public void addBytes(byte[] bytes) {
        mReceiveData.add(bytes);
    }

    public abstract byte getCommand();

    public YADataArray getParameter() {
        return null;
    }

    public YADataArray getSendData() {
        // Packed on first use only, so later changes to parameters are not reflected.
        if (sendData == null) {
            sendData = pack();
        }
        return sendData;
    }

    public static void setUseImperialUnits(boolean useImperialUnits) {
        BaseCommand.useImperialUnits = useImperialUnits;
    }

    protected YADataArray pack() {
        YADataArray datas = new YADataArray(PROTOCOL_HEAD);

        //参数长度包含命令本身
        int length = (getParameter() == null ? 0 : getParameter().size()) + 1;
        Byte data = (byte) length;

        //长度
        datas.add(data);
        //命令
        datas.add(getCommand());
        //参数
        YADataArray parameter = getParameter();
        if (parameter != null) {
            datas.add(parameter);
        }

        // Example: `SOCCommand` with parameter 0x01 gives 55 AA 02 85 01 and checksum
        // 0x55^0xAA^0x02^0x85^0x01 = 0x79.
        byte check = 0;
        for (int i = 0; i < datas.size(); i++) {
            check ^= datas.get(i);
        }

        //校验
        datas.add(check);
        return datas;
    }

    protected YADataArray unpack() {
        YADataArray datas = new YADataArray();
        // No header means no frame yet, and an empty array is returned.
        int head = mReceiveData.matchIndex(PROTOCOL_HEAD);
        if (head == -1) {
            return datas;
        }

        // Masked so that lengths from 0x80 upward read as 128–255 instead of negative values.
        int length = ((int) mReceiveData.get(head + 2)) & 0xff;

        // Indices count from head, and the buffer's last byte is never copied. For a buffer that
        // ends with the frame, the result is the parameters after the command byte, without the
        // checksum.
        for (int i = head + 4; i < head + length + 4; i++) {
            if (i < mReceiveData.size() - 1) {
                datas.add(mReceiveData.get(i));
            }
        }
        if (datas.toCmdText().startsWith("01F")) {
            // The byte is sign-extended, so codes of 0x80 and above become negative.
            errCode = (int) datas.get(1);
        }
        return datas;
    }

    public int getErrCode() {
        return errCode;
    }

    public boolean valid() {
        int head = mReceiveData.matchIndex(PROTOCOL_HEAD);
        if (head == -1) {
            return false;
        }

        //长度包含命令本身
        int length = ((int) mReceiveData.get(head + 2)) & 0xff;

        // The frame is incomplete until the byte at the checksum index has arrived; then `valid`
        // returns false.
        if (head + PROTOCOL_HEAD.length + 1 + length >= mReceiveData.size()) {
            return false;
        }

        int checkIndex = head + PROTOCOL_HEAD.length + 1 + length;

        byte check = 0;
        for (int i = head; i < checkIndex; i++) {
            check ^= mReceiveData.get(i);
        }

        // Example: for 55 AA 02 85 01 79 at head 0, the length is 2, the checksum index is 5, and
        // XOR of bytes 0–4 is 0x79, so the frame is valid.
        return mReceiveData.get(checkIndex) == check;
    }

    public abstract String getFormattedResult();

    public void setResultList(List<String> list) {

    }

    public String getUnit() {
        return "";
    }
}
