package com.ibm.nex.mod.fnv.helper;

/**
 * An exception thrown when configuration keys cannot be resolved while replacing variables in property mapping keys.
 *
 */
public class FNVInvalidKeyException extends PropertyHelperException {
	
	private static final long serialVersionUID = -8244782917150455553L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	protected String key;
	
	/**
	 * The cursor is the lookup path derived from the key, and it is kept separately so both forms
	 * can be reported.
	 */
	protected String cursor;
	
	/**
	 * Constructor
	 * @param key
	 * @param cursor
	 */
	public FNVInvalidKeyException(String key, String cursor) {
		// No cause is recorded here, and getCause yields null for failures found without an
		// underlying exception.
		this.key = key;
		this.cursor = cursor;
	}

	/**
	 * Constructor
	 * @param key
	 * @param cursor
	 * @param cause
	 */
	public FNVInvalidKeyException(String key, String cursor, Throwable cause) {
		
		super(cause);
		
		this.key = key;
		this.cursor = cursor;
	}

	/**
	 * The key that did not resolve to a configuration value
	 * @return
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Get the cursor derived from the key that was used for lookup.
	 * @return
	 */
	public String getCursor() {
		return cursor;
	}
	
}
