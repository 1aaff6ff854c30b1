/*
 * Command 0x42 with no parameters, sent as the frame 55 AA 01 42 BC.
 */
package com.belbelor.bm500.command;

/**
 * MCU升级结束（完成文件上传）
 * 命令：0x42
 */
public class UpdateMcuFinishCommand extends BaseCommand {

    @Override
    public byte getCommand() {
        return (byte) 0x42;
    }

    @Override
    public String getFormattedResult() {
        return null;
    }
}
