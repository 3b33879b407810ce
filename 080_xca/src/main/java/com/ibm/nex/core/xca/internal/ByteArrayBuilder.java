package com.ibm.nex.core.xca.internal;

/**
 * This class provides helper methods for building byte arrays.
 */
public class ByteArrayBuilder {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/** The byte array. */
	private byte[] bytes;
	/** The index in the byte array for appending data. */
	private int offset;
	/** The remaining length in the byte array for appending data. */
	private int length;

	/**
	 * Creates a new instance with the specified byte array.
	 *  
	 * @param bytes  The byte array.
	 * @param offset The index in the byte array for appending data.
	 * @param length The remaining length in the byte array for appending data.
	 */
	public ByteArrayBuilder(byte[] bytes, int offset, int length) {
		// The array is shared, not copied; appends write straight into the caller's array.
		super();
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Returns the byte array.
	 * 
	 * @return A byte array.
	 */
	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * Returns the index in the byte array for appending data.
	 * 
	 * @return The index in the byte array.
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Returns the length in bytes of the data available for appending to the
	 * byte array.
	 * 
	 * @return The number of bytes.
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Appends the specified bytes to the byte array.
	 * 
	 * @param bytesToAppend The bytes to append.
	 */
	public void append(byte[] bytesToAppend) {
		// The check uses only the remaining length; the caller must make offset plus length fit
		// within the array, or arraycopy throws instead.
		if (length < bytesToAppend.length) {
			throw new ArrayIndexOutOfBoundsException(
					"Insufficient space");
		}
		System.arraycopy(bytesToAppend, 0, bytes, offset, bytesToAppend.length);
		// Offset and remaining length move together, so their sum stays constant across appends.
		offset += bytesToAppend.length;
		length -= bytesToAppend.length;
	}

	/**
	 * Appends the specified byte to the byte array.
	 * 
	 * @param b The byte to append.
	 */
	public void append(byte b) {
		// Goes through the array path so the same space check applies.
		byte[] buffer = new byte[1];
		buffer[0] = b;
		append(buffer);
	}

	/**
	 * Appends the specified short to the byte array in big endian byte order
	 * (most significant byte first).
	 * 
	 * @param s The short to append.
	 */
	public void append(short s) {
		byte[] buffer = new byte[2];
		buildShort(s, buffer, 0);
		append(buffer);
	}

	/**
	 * Appends the specified integer to the byte array in big endian byte order
	 * (most significant byte first).
	 * 
	 * @param i The integer to append.
	 */
	public void append(int i) {
		byte[] buffer = new byte[4];
		buildInt(i, buffer, 0);
		append(buffer);
	}

	/**
	 * Appends the specified long to the byte array in big endian byte order
	 * (most significant byte first).
	 * 
	 * @param l The long to append.
	 */
	public void append(long l) {
		byte[] buffer = new byte[8];
		buildLong(l, buffer, 0);
		append(buffer);
	}

	/**
	 * Writes the specified short to the specified byte array in big endian byte
	 * order (most significant byte first).
	 * 
	 * @param s      The short to write.
	 * @param bytes  The byte array.
	 * @param offset The index in the byte array where to write the short.
	 */
	public static void buildShort(short s, byte[] bytes, int offset) {
		for (int index = 1; index >= 0; index--) {
			// The low byte goes into the highest index first, giving big endian order. Example:
			// 0x1234 writes 0x12 then 0x34.
			bytes[offset + index] = (byte) s;
			// The cast back to short discards sign bits the shift widens in, but only the low
			// eight bits of each step are written, so the result is correct either way.
			s = (short) (s >>> 8);
		}
	}

	/**
	 * Writes the specified integer to the specified byte array in big endian
	 * byte order (most significant byte first).
	 * 
	 * @param value  The integer to write.
	 * @param bytes  The byte array.
	 * @param offset The index in the byte array where to write the integer.
	 */
	public static void buildInt(int value, byte[] bytes, int offset) {
		for (int index = 3; index >= 0; index--) {
			bytes[offset + index] = (byte) value;
			// Example: 0x01020304 is written as 01 02 03 04.
			value = value >>> 8;
		}
	}

	/**
	 * Writes the specified long to the specified byte array in big endian byte
	 * order (most significant byte first).
	 * 
	 * @param l      The long to write.
	 * @param bytes  The byte array.
	 * @param offset The index in the byte array where to write the long.
	 */
	public static void buildLong(long l, byte[] bytes, int offset) {
		for (int index = 7; index >= 0; index--) {
			// Eight passes cover all 64 bits; the caller must provide offset + 8 bytes.
			bytes[offset + index] = (byte) l;
			l = l >>> 8;
		}
	}
}
