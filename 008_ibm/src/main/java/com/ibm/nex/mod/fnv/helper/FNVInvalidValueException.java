package com.ibm.nex.mod.fnv.helper;

/**
 * PropertyHelperException for when the value provided does not match the type expected by the property.
 * 
 *
 */
public class FNVInvalidValueException extends PropertyHelperException {

	private static final long serialVersionUID = 8201759056745210858L;
	
	protected String key;
	
	protected Object value;
	
	protected String cursor;
	
    public static final Object COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Constructor
	 * @param key
	 * @param value 
	 * @param cursor
	 * @param cause 
	 */
	public FNVInvalidValueException(String key, Object value, String cursor, Throwable cause) {
		// The value is kept as an Object because it is the mapped value whose type did not fit the
		// property.
		super(cause);
		this.key = key;
		this.value = value;
		this.cursor = cursor;
	}

	/**
	 * Get the key used during lookup
	 * @return
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Get the value mapped to the key
	 * @return
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Get the cursor that was evaluated
	 * @return
	 */
	public String getCursor() {
		return cursor;
	}
	
}
