package com.ibm.nex.mod.fnv.helper;

public class FNVInvalidIndexException extends PropertyHelperException {

	private static final long serialVersionUID = 6422851893429103865L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * The index is kept as the raw text that failed, not as a parsed number.
	 */
	protected String index;
	
	/**
	 * Constructor 
	 * @param index
	 */
	public FNVInvalidIndexException(String index) {
		
		// This constructor records no cause, so the index string is the only detail a handler
		// receives.
		this.index = index;
	}

	/**
	 * Constructor
	 * @param index
	 * @param cause
	 */
	public FNVInvalidIndexException(String index, Throwable cause) {
		
		super(cause);
		this.index = index;
	}
	
	/**
	 * Get the index that was invalid
	 * @return
	 */
	public String getIndex() {
		return index;
	}

}
