package com.ibm.nex.mod.fnv.deserializer;

/**
 * This class extends a FNVDeserializeException with the information describing the 
 * denial of the parse operation when null is given as the input to parse; basically, 
 * there's nothing to scan or any point in compile in circumstances when this input is 
 * tendered.
 * 
 */
public class FNVNullReaderException extends FNVDeserializeException {
	private static final long serialVersionUID = -276375176973767664L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Constructor.
	 *
	 * @param type the class to be deserializing when the exception is thrown.
	 */
	public FNVNullReaderException(Class<?> type) {
		// Thrown before any instance is created, so no constructor of the target class runs.
		super(type);
	}
}
