package com.ibm.nex.core.xca.internal;

import java.math.BigInteger;

/**
 * This class provides helper methods for parsing  byte arrays.
 */
public class ByteArrayParser {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/**
	 * Returns the short at the specified index in the specified byte array in
	 * big endian byte order (most significant byte first).
	 * 
	 * @param bytes  The byte array.
	 * @param offset The index.
	 * @return A short.
	 */
	public static short parseShort(byte[] bytes, int offset) {
		// These static forms do no length check beyond what arraycopy enforces and do not move any
		// cursor.
		byte[] temp = new byte[2];
		System.arraycopy(bytes, offset, temp, 0, 2);
		// BigInteger reads the bytes as two's complement big endian, so 0xFF 0xFE yields -2,
		// matching how buildShort writes it.
		return new BigInteger(temp).shortValue();
	}

	/**
	 * Returns the integer at the specified index in the specified byte array in
	 * big endian byte order (most significant byte first).
	 * 
	 * @param bytes  The byte array.
	 * @param offset The index.
	 * @return An integer.
	 */
	public static int parseInt(byte[] bytes, int offset) {
		byte[] temp = new byte[4];
		System.arraycopy(bytes, offset, temp, 0, 4);
		// Exactly four bytes are given, so intValue never truncates.
		return new BigInteger(temp).intValue();
	}

	/**
	 * Returns the long at the specified index in the specified byte array in
	 * big endian byte order (most significant byte first).
	 * 
	 * @param bytes  The byte array.
	 * @param offset The index.
	 * @return A long.
	 */
	public static long parseLong(byte[] bytes, int offset) {
		byte[] temp = new byte[8];
		System.arraycopy(bytes, offset, temp, 0, 8);
		// Exactly eight bytes are given, so longValue returns the value unchanged, including
		// negative values.
		return new BigInteger(temp).longValue();
	}

	/** The byte array. */
	private byte[] bytes;
	/** The index in the byte array. */
	private int offset;
	/** The remaining length in the byte array for parsing data. */
	private int length;

	/**
	 * Creates a new instance with the specified byte array.
	 * 
	 * @param bytes  The byte array.
	 * @param offset The index in the byte array for parsing data.
	 * @param length The length of the data in <code>bytes</code>; the length in
	 *               bytes.
	 */
	public ByteArrayParser(byte[] bytes, int offset, int length) {
		// The array is shared, not copied; later changes to it affect what is parsed.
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
	 * Returns the index in the byte array.
	 * 
	 * @return The index in the byte array.
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Returns the length in bytes of the data available for parsing in the byte
	 * array.
	 * 
	 * @return The number of bytes.
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Returns the next bytes in the byte array.
	 * 
	 * @param n The number of bytes to parse.
	 * @return A byte array.
	 */
	public byte[] parseBytes(int n) {
		// Only the remaining length is checked; a negative n passes here and fails in the array
		// allocation.
		if (length < n) {
			throw new ArrayIndexOutOfBoundsException(
					"Insufficient bytes left");
		}
		byte[] result = new byte[n];
		// Returns a copy, so changing the result does not affect the parsed array.
		System.arraycopy(bytes, offset, result, 0, n);
		offset += n;
		length -= n;
		return result;
	}

	/**
	 * Returns the next byte in the byte array.
	 * 
	 * @return A byte.
	 */
	public byte parseByte() {
		if (length < 1) {
			throw new ArrayIndexOutOfBoundsException(
					"Insufficient bytes left");
		}
		// The cursor moves only after a successful read, so a failed check leaves the position
		// unchanged.
		byte b = bytes[offset];
		offset += 1;
		length -= 1;
		return b;
	}

	/**
	 * Returns the next short in the byte array in big endian byte order (most
	 * significant byte first).
	 * 
	 * @return A short.
	 */
	public short parseShort() {
		if (length < 2) {
			throw new ArrayIndexOutOfBoundsException(
					"Insufficient bytes left");
		}
		// Reads at the current offset before advancing, so the position is consistent with
		// append(short) in ByteArrayBuilder.
		short s = parseShort(bytes, offset);
		offset += 2;
		length -= 2;
		return s;
	}

	/**
	 * Returns the next integer in the byte array in big endian byte order (most
	 * significant byte first).
	 * 
	 * @return An integer.
	 */
	public int parseInt() {
		if (length < 4) {
			throw new ArrayIndexOutOfBoundsException(
					"Insufficient bytes left");
		}
		// A read that fails the length check leaves offset and length unchanged.
		int i = parseInt(bytes, offset);
		offset += 4;
		length -= 4;
		return i;
	}

	/**
	 * Returns the next long in the byte array in big endian byte order (most
	 * significant byte first).
	 * 
	 * @return A long.
	 */
	public long parseLong() {
		if (length < 8) {
			throw new ArrayIndexOutOfBoundsException(
					"Insufficient bytes left");
		}
		// Eight bytes are consumed, matching append(long) in ByteArrayBuilder.
		long l = parseLong(bytes, offset);
		offset += 8;
		length -= 8;
		return l;
	}
}
