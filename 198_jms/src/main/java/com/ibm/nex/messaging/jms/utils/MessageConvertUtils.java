package com.ibm.nex.messaging.jms.utils;

/**
 * Converts message property values as JMS 1.1 allows (section 3.5.4): a value is read as its own
 * type, as a wider type of the same kind, or parsed from a <code>String</code>; any other
 * conversion throws {@link MessageConvertException}. A missing (<code>null</code>) value reads as
 * <code>false</code>, as <code>null</code> for a string, and fails to parse for a number.
 */
public class MessageConvertUtils {

	private MessageConvertUtils() {
	}

	public static boolean toBoolean(Object value) throws MessageConvertException {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		// Boolean.valueOf(String) gives false for null and for any text but "true" in any case.
		if (value == null || value instanceof String) {
			return Boolean.valueOf((String) value);
		}
		throw unconvertible(value, "boolean"); //$NON-NLS-1$
	}

	public static byte toByte(Object value) throws MessageConvertException {
		if (value instanceof Byte) {
			return (Byte) value;
		}
		if (value == null || value instanceof String) {
			// For a number, null or bad text throws NumberFormatException, not
			// MessageConvertException; "128" fails for a byte because it is out of range.
			return Byte.valueOf((String) value);
		}
		throw unconvertible(value, "byte"); //$NON-NLS-1$
	}

	public static short toShort(Object value) throws MessageConvertException {
		// Only widening: an Integer throws here even when its value fits a short.
		if (value instanceof Byte || value instanceof Short) {
			return ((Number) value).shortValue();
		}
		if (value == null || value instanceof String) {
			return Short.valueOf((String) value);
		}
		throw unconvertible(value, "short"); //$NON-NLS-1$
	}

	public static int toInt(Object value) throws MessageConvertException {
		if (value instanceof Byte || value instanceof Short || value instanceof Integer) {
			return ((Number) value).intValue();
		}
		if (value == null || value instanceof String) {
			// Parsing does not trim, so " 5" fails.
			return Integer.valueOf((String) value);
		}
		throw unconvertible(value, "int"); //$NON-NLS-1$
	}

	public static long toLong(Object value) throws MessageConvertException {
		if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
			return ((Number) value).longValue();
		}
		if (value == null || value instanceof String) {
			return Long.valueOf((String) value);
		}
		throw unconvertible(value, "long"); //$NON-NLS-1$
	}

	public static float toFloat(Object value) throws MessageConvertException {
		// Only a Float is read as float; no integer type is.
		if (value instanceof Float) {
			return (Float) value;
		}
		if (value == null || value instanceof String) {
			return Float.valueOf((String) value);
		}
		throw unconvertible(value, "float"); //$NON-NLS-1$
	}

	public static double toDouble(Object value) throws MessageConvertException {
		// A Float widens to double; no integer type is read as double.
		if (value instanceof Float || value instanceof Double) {
			return ((Number) value).doubleValue();
		}
		if (value == null || value instanceof String) {
			return Double.valueOf((String) value);
		}
		throw unconvertible(value, "double"); //$NON-NLS-1$
	}

	public static String toString(Object value) throws MessageConvertException {
		if (value == null) {
			return null;
		}
		// Only byte arrays are refused; any other object gives its toString, so Integer 5 gives
		// "5".
		if (value instanceof byte[]) {
			throw unconvertible(value, "String"); //$NON-NLS-1$
		}
		return value.toString();
	}

	private static MessageConvertException unconvertible(Object value, String type) {
		// The value cannot be null here, since every caller handles null before it throws.
		return new MessageConvertException(String.format("A %s cannot be read as %s", value.getClass().getName(), type)); //$NON-NLS-1$
	}
}
