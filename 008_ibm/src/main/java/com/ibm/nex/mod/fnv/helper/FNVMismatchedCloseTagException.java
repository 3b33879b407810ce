/*
 * PropertyHelperException that records the key and cursor being processed and, when built from the
 * four-string constructor, the close tag that was expected and the one actually found.
 */
package com.ibm.nex.mod.fnv.helper;

public class FNVMismatchedCloseTagException extends PropertyHelperException {

	private static final long serialVersionUID = -8244782917150455553L;

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	protected String key;

	protected String cursor;

	protected String expectedCloseTag;

	protected String actualCloseTag;

	public FNVMismatchedCloseTagException(String key, String cursor, String expectedCloseTag, String actualCloseTag) {
		this.key = key;
		this.cursor = cursor;
		this.expectedCloseTag = expectedCloseTag;
		this.actualCloseTag = actualCloseTag;
	}

	/**
	 * Only the key and cursor are kept here, so getExpectedCloseTag and getActualCloseTag return
	 * null for exceptions built from a cause.
	 */
	public FNVMismatchedCloseTagException(String key, String cursor, Throwable cause) {
		super(cause);

		this.key = key;
		this.cursor = cursor;
	}

	public String getKey() {
		return key;
	}

	public String getCursor() {
		return cursor;
	}
	
	public String getExpectedCloseTag() {
		return expectedCloseTag;
	}
	
	public String getActualCloseTag() {
		return actualCloseTag;
	}

}
