package com.ibm.nex.mod.fnv.serializer;

/**
 * Class to report an I/O failure while writing the serialized form of an
 * object
 */
public class FNVIOException extends FNVSerializeException {

	/**
	 * Raised by generate when flushing the writer fails. The cause is kept.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";

	private static final long serialVersionUID = -6558015890394826544L;

	public FNVIOException(Class<?> type, Throwable cause) {
		super(type, cause);
	}
}
