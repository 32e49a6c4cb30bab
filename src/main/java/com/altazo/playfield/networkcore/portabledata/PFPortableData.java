package com.altazo.playfield.networkcore.portabledata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of items (Byte, Boolean, Integer, Long, String, byte[]) packed into bytes to travel between
 * peers. Each item is packed as a type byte and its value, big-endian; a String or byte[] value is an int length
 * and the bytes (a String's in UTF-8).
 */
public class PFPortableData {

    private static final byte TYPE_BYTE = 1;
    private static final byte TYPE_BOOLEAN = 2;
    private static final byte TYPE_INT = 3;
    private static final byte TYPE_LONG = 4;
    private static final byte TYPE_STRING = 5;
    private static final byte TYPE_BYTES = 6;

    private final List<Object> mItems = new ArrayList<>();
    private int mNextIndex;

    public PFPortableData() {
    }

    /**
     * Reads the items packed by {@link #getBytes()}. Reading stops at an item that is cut short or of an unknown
     * type; the items before it are kept.
     */
    public PFPortableData(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            while (in.available() > 0) {
                mItems.add(readItem(in));
            }
        } catch (IOException e) {
            // malformed tail: keep what was read
        }
    }

    private static Object readItem(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case TYPE_BYTE:
                return in.readByte();
            case TYPE_BOOLEAN:
                return in.readBoolean();
            case TYPE_INT:
                return in.readInt();
            case TYPE_LONG:
                return in.readLong();
            case TYPE_STRING:
                return new String(readArray(in), StandardCharsets.UTF_8);
            case TYPE_BYTES:
                return readArray(in);
            default:
                throw new IOException("Unknown item type " + type);
        }
    }

    private static byte[] readArray(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new EOFException();
        }
        byte[] array = new byte[length];
        in.readFully(array);
        return array;
    }

    /**
     * @param item - a Byte, Boolean, Integer, Long, String or byte[].
     */
    public void addItem(Object item) {
        if (!(item instanceof Byte || item instanceof Boolean || item instanceof Integer || item instanceof Long
                || item instanceof String || item instanceof byte[])) {
            throw new IllegalArgumentException("Unsupported item: " + (item == null ? null : item.getClass()));
        }
        mItems.add(item);
    }

    public int size() {
        return mItems.size();
    }

    public Object getItem(int index) {
        return mItems.get(index);
    }

    /**
     * @return the item as an int: a number's int value, or 1 for true and 0 for false.
     */
    public int getInt(int index) {
        Object item = mItems.get(index);
        if (item instanceof Boolean) {
            return (Boolean) item ? 1 : 0;
        }
        return ((Number) item).intValue();
    }

    public byte[] getByteArray(int index) {
        return (byte[]) mItems.get(index);
    }

    /**
     * Returns the item after the one last read with nextItem/nextInt, starting from the first.
     */
    public Object nextItem() {
        return getItem(mNextIndex++);
    }

    public int nextInt() {
        return getInt(mNextIndex++);
    }

    public byte[] getBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (Object item : mItems) {
                writeItem(out, item);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeItem(DataOutputStream out, Object item) throws IOException {
        if (item instanceof Byte) {
            out.writeByte(TYPE_BYTE);
            out.writeByte((Byte) item);
        } else if (item instanceof Boolean) {
            out.writeByte(TYPE_BOOLEAN);
            out.writeBoolean((Boolean) item);
        } else if (item instanceof Integer) {
            out.writeByte(TYPE_INT);
            out.writeInt((Integer) item);
        } else if (item instanceof Long) {
            out.writeByte(TYPE_LONG);
            out.writeLong((Long) item);
        } else if (item instanceof String) {
            out.writeByte(TYPE_STRING);
            writeArray(out, ((String) item).getBytes(StandardCharsets.UTF_8));
        } else {
            out.writeByte(TYPE_BYTES);
            writeArray(out, (byte[]) item);
        }
    }

    private static void writeArray(DataOutputStream out, byte[] array) throws IOException {
        out.writeInt(array.length);
        out.write(array);
    }

    public static String g(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
