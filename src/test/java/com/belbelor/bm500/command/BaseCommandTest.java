/*
 * Checks how command frames are built and parsed. A frame is 0x55 0xAA, then a length that counts
 * the command byte and its parameters, then those bytes, then the XOR of every byte before it. A
 * reply fed in through addBytes, in one piece or several, makes valid() true only once a whole
 * frame with a matching XOR has arrived.
 */
package com.belbelor.bm500.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseCommandTest {
    /** 0x83 reply carrying 0x3039 = 12345 mV. */
    private static final byte[] VOLTAGE_REPLY = {0x55, (byte) 0xAA, 0x03, (byte) 0x83, 0x30, 0x39, 0x76};

    @Test
    public void packPutsHeaderLengthCommandParametersAndXor() {
        // Worked XOR for SOHCommand: 0x55 ^ 0xAA = 0xFF, ^ 0x01 = 0xFE, ^ 0x86 = 0x78, so the
        // header bytes are part of the XOR.
        assertArrayEquals(new byte[]{0x55, (byte) 0xAA, 0x01, (byte) 0x86, 0x78}, new SOHCommand().getSendData().getData());
        assertArrayEquals(new byte[]{0x55, (byte) 0xAA, 0x02, (byte) 0x83, 0x01, 0x7F},
                new VoltageCommand((byte) 1).getSendData().getData());
        assertArrayEquals(new byte[]{0x55, (byte) 0xAA, 0x03, (byte) 0x81, 'A', 'B', 0x7E},
                new UpdateBleNameCommand("AB").getSendData().getData());
    }

    @Test
    public void wholeFrameIsValidAndUnpacksToItsParameters() {
        VoltageCommand command = new VoltageCommand((byte) 1);
        command.addBytes(VOLTAGE_REPLY);
        assertTrue(command.valid());
        assertEquals(12.345f, command.getVoltage(), 0);
    }

    @Test
    public void leftoverBytesBeforeTheHeaderAreSkipped() {
        VoltageCommand command = new VoltageCommand((byte) 1);
        // Two stray bytes come first, and valid() still finds the frame that starts after them.
        command.addBytes(new byte[]{0x12, 0x34});
        command.addBytes(VOLTAGE_REPLY);
        assertTrue(command.valid());
        assertEquals(12.345f, command.getVoltage(), 0);
    }

    @Test
    public void partialFrameIsValidOnlyOnceComplete() {
        VoltageCommand command = new VoltageCommand((byte) 1);
        command.addBytes(new byte[]{0x55, (byte) 0xAA, 0x03, (byte) 0x83, 0x30});
        assertFalse(command.valid());
        // Until the frame is complete, getVoltage gives 0.
        assertEquals(0f, command.getVoltage(), 0);
        command.addBytes(new byte[]{0x39, 0x76});
        assertTrue(command.valid());
    }

    @Test
    public void frameWithWrongXorIsNotValid() {
        byte[] corrupt = VOLTAGE_REPLY.clone();
        // Turning 0x39 into 0x38 makes the XOR of the bytes 0x77, while the frame still ends in
        // 0x76.
        corrupt[5] = 0x38;
        VoltageCommand command = new VoltageCommand((byte) 1);
        command.addBytes(corrupt);
        assertFalse(command.valid());
    }
}
