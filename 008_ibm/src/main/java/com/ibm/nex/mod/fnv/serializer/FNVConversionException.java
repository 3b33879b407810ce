package com.ibm.nex.mod.fnv.serializer;

/**
 * Class to report failure of the conversion from its object form to a serialized
 * form.
 */
public class FNVConversionException extends FNVSerializeException {

	/**
	 * Wraps failures that occur while reading or converting a value to its string form.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";

	private static final long serialVersionUID = 8945308966792585164L;

	public FNVConversionException(Class<?> type, Throwable t) {
		super(type, t);
	}
}
