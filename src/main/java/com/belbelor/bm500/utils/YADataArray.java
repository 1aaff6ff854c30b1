/*
 * Growable byte buffer built on a list of boxed Bytes, with helpers to append strings, arrays or
 * other buffers, find a byte pattern, trim from either end, copy slices and print the contents as
 * hex. getData unboxes the list into a new byte array, and add(YADataArray) and toString build on
 * it.
 */
package com.belbelor.bm500.utils;

import java.util.ArrayList;

public class YADataArray extends ArrayList<Byte> {
    public static final int DEFAULT_FRAME_LENGTH = 20;

    public YADataArray() {
        super();
    }

    public YADataArray(byte ...cmds) {
        add(cmds);
    }

    public YADataArray(String cmds) {
        add(cmds);
    }

    /**
     * Appends the bytes of message.getBytes() in the platform default charset; null appends
     * nothing and returns false.
     */
    public boolean add(String message) {
        if (message == null) return false;
        return add(message.getBytes());
    }

    public boolean add(byte[] cmds) {
        if (cmds == null) return false;
        for (byte cmd : cmds) {
            add(Byte.valueOf(cmd));
        }
        return true;
    }

    public void add(YADataArray array) {
        add(array.getData());
    }

    /**
     * Copies array[start] up to array[start + len - 1] without checking the range, so indexes past
     * the array throw ArrayIndexOutOfBoundsException. A null or empty array returns false even
     * when len is 0.
     */
    public boolean add(byte[] array, int start, int len) {
        if (array == null || array.length <= 0)
            return false;
        for(int i = start; i < start + len; ++i) {
            add(Byte.valueOf(array[i]));
        }
        return true;
    }

    public void set(String message) {
        clear();
        add(message);
    }

    public synchronized byte[] getData() {
        byte[] array = new byte[size()];
        for(int i = 0; i < size() && i < array.length; ++i) {
            array[i] = get(i).byteValue();
        }
        return array;
    }

    /**
     * Tests the first byte before running the full comparison, and returns the first index where
     * the whole pattern occurs. For example, data 01 02 03 02 04 with pattern 02 04 fails at index
     * 1, because 03 is not 04, and returns 3. An empty pattern gives -1.
     */
    public int matchIndex(byte[] array) {
        if(array.length == 0)
            return -1;

        for(int i = 0; i < size(); ++i) {
            if(get(i).byteValue() == array[0]) {
                if(isMatch(array, i))
                    return i;
            }
        }
        return -1;
    }

    private boolean isMatch(byte[] array, int start) {
        // a pattern running past the end of the data cannot match
        if (start + array.length > size())
            return false;
        int i = 0;
        for(; i < array.length; ++i) {
            if(get(start + i).byteValue() != array[i])
                break;
        }

        return i == array.length;
    }

    /**
     * Indexes are removed in the order given, so each later index refers to the list that is
     * already shorter; remove(1, 1) on A B C drops B and then C.
     */
    public void remove(int ...indexs) {
        for (int index : indexs) {
            super.remove(index);
        }
    }

    public void removeHeadCount(int count) {
        for (int i = 0; i < count; ++i) {
            super.remove(0);
        }
    }

    public void removeLast(int count) {
        for (int i = 0; i < count; ++i) {
            remove(size() - 1);
        }
    }

    public YADataArray subData(int startIndex) {
        return subData(startIndex, size() - startIndex);
    }

    /**
     * Returns null instead of throwing when the slice would run past the end. For example, with
     * size 5, subData(3, 3) gives null while subData(3, 2) copies two bytes.
     */
    public YADataArray subData(int startIndex, int len) {
        int endIndex = startIndex + len;
        if(endIndex > size())
            return null;

        YADataArray sub = new YADataArray();

        for(int i = startIndex; i < endIndex; ++i) {
            sub.add(get(i));
        }

        return sub;
    }

    /**
     * Writes two upper-case hex digits per byte with no separator. A negative byte is formatted as
     * unsigned, so 0x0A and 0xFF give "0AFF".
     */
    public String toCmdText() {
        StringBuffer cmd = new StringBuffer();
        for (int i = 0; i < size(); ++i) {
            cmd.append(String.format("%02X", get(i)));
        }
        return cmd.toString();
    }

    /**
     * Uses the same digits joined by commas and then drops the trailing comma, giving "0A,FF"; an
     * empty buffer gives "".
     */
    public String toHexText() {
        if(size() <= 0)
            return "";
        StringBuffer buf = new StringBuffer();
        for(int i = 0; i < size(); ++i) {
            buf.append(String.format("%02X,", get(i)));
        }
        buf.deleteCharAt(buf.length() - 1);

        return buf.toString();
    }

    /**
     * Elements are compared as Byte references, which match for equal values because autoboxing
     * and Byte.valueOf return cached instances for every byte value.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof YADataArray))
            return false;
        YADataArray array = (YADataArray)obj;
        if(array.size() != this.size())
            return false;
        for(int i = 0; i < array.size(); ++i) {
            if(array.get(i) != this.get(i))
                return false;
        }
        return true;
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    @Override
    public String toString() {
        return new String(getData());
    }
}
