package com.ibm.nex.core.xca;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * This class provides helper methods for XCA.
 */
public class XCAHelper {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/**
	 * Converts a number of milliseconds to a time in the representation as used in this product.
	 * 
	 * @param millis The number of milliseconds.
	 * @return The time.
	 */
	public static long getTime(long millis) {
		// Only the non-negative case is exact: for negative millis the remainder is negative and
		// its sign bits would overwrite the seconds field in the OR below.
		long exp20Millis = millis % 1000;
		long micros = exp20Millis * 1000;
		long seconds = millis / 1000;
		// Twenty bits hold up to 1048575, enough for 999000 microseconds. Example: 1500 ms gives 1
		// second and 500000 micros, so (1 << 20) | 500000 = 1548576.
		long exp20Seconds = seconds << 20;
		return exp20Seconds | micros;
	}

	/**
	 * Returns the current time.
	 * 
	 * @return The time.
	 */
	public static long getCurrentTime() {
		long millis = System.currentTimeMillis();
		return getTime(millis);
	}

	/**
	 * Converts a time to a number of milliseconds.
	 *  
	 * @param time The time.
	 * @return The number of milliseconds.
	 */
	public static long getMillis(long time) {
		long micros = time & 0xfffff;
		long rightShiftSeconds = time >>> 20;
		// Example: 1548576 gives micros 500000 and seconds 1, so 1000 + 500 = 1500 ms. An unsigned
		// shift keeps negative inputs from sign-extending.
		long millis = 1000 * rightShiftSeconds + micros / 1000;
		return millis;
	}

	/**
	 * Creates a new message builder.
	 * <p>
	 * The specified class must contain the static method <code>newBuilder</code>.
	 * 
	 * @param type The type.
	 * @return A message builder.
	 * @throws XCAException If the message builder cannot be created.
	 */
	public static <T extends MessageLite> MessageLite.Builder createBuilder(Class<T> type)
			throws XCAException {
		if (type == null) {
			throw new IllegalArgumentException(
					"The argument \'type\' is null");
		}
		MessageLite.Builder result;
		try {
			// getMethod finds only public methods; the generated message classes of protobuf
			// provide a public static newBuilder.
			Method method = type.getMethod("newBuilder");
			// The receiver is ignored for a static method, so passing the Class object works; any
			// reflection failure or a wrong return type becomes XCAException.
			result = (MessageLite.Builder) method.invoke(type);
		} catch (Exception e) {
			throw new XCAException("IOQCO",
					XCAErrorCodes.ERROR_CODE_CREATE_BUILDER_FAILED, type.getName(), e);
		}
		return result;
	}

	/**
	 * Marshals a message to a byte array.
	 * <p>
	 * This method calls <code>MessageLite.toByteArray()</code>.
	 *  
	 * @param message The message.
	 * @return A byte array.
	 * @throws XCAException If a message cannot be marshalled.
	 */
	public static <T extends MessageLite> byte[] marshal(T message) throws XCAException {
		if (message == null) {
			throw new IllegalArgumentException(
					"The argument \'message\' is null");
		}
		return message.toByteArray();
	}

	/**
	 * Marshals a message to an output stream.
	 * <p>
	 * This method calls <code>MessageLite.toByteArray()</code>.
	 *  
	 * @param message      The message.
	 * @param outputStream The output stream.
	 * @throws XCAException If a message cannot be marshalled.
	 */
	public static <T extends MessageLite> void marshal(T message,
			OutputStream outputStream) throws XCAException {
		if (message == null) {
			throw new IllegalArgumentException(
					"The argument \'message\' is null");
		}
		if (outputStream == null) {
			throw new IllegalArgumentException(
					"The argument \'outputStream\' is null");
		}
		try {
			byte[] bytes = message.toByteArray();
			outputStream.write(bytes);
		} catch (IOException e) {
			throw new XCAException("IOQCO",
					XCAErrorCodes.ERROR_CODE_MARSHAL_FAILED, message.getClass().getName(), e);
		}
	}

	/**
	 * Parses a message.
	 * <p>
	 * This method calls {@link #unmarshal(Class,byte[],int,int)}.
	 * 
	 * @param type  The type.
	 * @param bytes The byte array.
	 * @return The message; a new instance of the specified type is returned.
	 * @throws XCAException If a message cannot be parsed.
	 * @see #unmarshal(Class,byte[],int,int)
	 */
	public static <T extends MessageLite> T unmarshal(Class<T> type,
			byte[] bytes) throws XCAException {
		// bytes.length is read before the null check in the overload, so a null array throws
		// NullPointerException here.
		return unmarshal(type, bytes, 0, bytes.length);
	}

	/**
	 * Parses a message.
	 * 
	 * @param type   The type.
	 * @param bytes  The byte array.
	 * @param offset The offset in the byte array.
	 * @param length The length of the data in <code>bytes</code>; the length in
	 *               bytes.
	 * @return The message; a new instance of the specified type is returned.
	 * @throws XCAException If a message cannot be parsed.
	 */
	public static <T extends MessageLite> T unmarshal(Class<T> type,
			byte[] bytes, int offset, int length) throws XCAException {
		if (type == null) {
			throw new IllegalArgumentException(
					"The argument \'type\' is null");
		}
		if (bytes == null) {
			throw new IllegalArgumentException(
					"The argument \'bytes\' is null");
		}

		// If the specified offset and length span the entire byte array, the
		// array is used directly; otherwise the range is copied into a
		// temporary byte array.

		byte[] temp;
		// Copying only when the range is partial avoids an extra allocation for the common
		// whole-array case.
		if (offset != 0 || length != bytes.length) {
			temp = new byte[length];
			// An out-of-range offset or length is not reported; the buffer stays all zeros. A
			// negative length throws NegativeArraySizeException from the allocation above.
			if (offset >= 0 && offset <= bytes.length - length) {
				System.arraycopy(bytes, offset, temp, 0, length);
			}
		} else {
			temp = bytes;
		}

		MessageLite.Builder builder = createBuilder(type);
		try {
			builder.mergeFrom(temp);
			// Unchecked cast: it holds because the builder came from the newBuilder of the same
			// type.
			return (T) builder.build();
		} catch (InvalidProtocolBufferException e) {
			throw new XCAException("IOQCO",
					XCAErrorCodes.ERROR_CODE_UNMARSHAL_FAILED, type.getName(), e);
		}
	}

	/**
	 * Parses a message.
	 * 
	 * @param type        The type.
	 * @param inputStream The input stream.
	 * @return The message; a new instance of the specified type is returned.
	 * @throws XCAException If a message cannot be parsed.
	 */
	public static <T extends MessageLite> T unmarshal(Class<T> type,
			InputStream inputStream) throws XCAException {
		if (type == null) {
			throw new IllegalArgumentException(
					"The argument \'type\' is null");
		}
		if (inputStream == null) {
			throw new IllegalArgumentException(
					"The argument \'inputStream\' is null");
		}

		MessageLite.Builder builder = createBuilder(type);
		try {
			// Reads until the end of the stream and does not close it.
			builder.mergeFrom(inputStream);
			return (T) builder.build();
		} catch (IOException e) {
			throw new XCAException("IOQCO",
					XCAErrorCodes.ERROR_CODE_UNMARSHAL_FAILED, type.getName(), e);
		}
	}

	/**
	 * An instance of this class cannot be constructed.
	 */
	private XCAHelper() {
		super();
	}
}
