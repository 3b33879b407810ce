package com.ibm.nex.core.error.internal;

/**
 * <p>
 * Immutable container for the errorCodes contributed to the declaration ids.
 * </p>
 *
 */
public class ErrorCodes {

	/**
	 * This file contains source code copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/*
	 * Unique id of the contributing declaration id.
	 */
	private String id;
	
	/*
	 * Start value of the error code range.
	 */
	private int start;
	
	/*
	 * End value of the error code range.
	 */
	private int end;
	
	/*
	 * Prefix used to make the range unique for the declaration.
	 */
	private String prefix;
	
	/*
	 * Location of the message catalog properties file.
	 */
	private String location;

	/**
	 * Create a new immutable instance of the {@code ErrorCodes} class.
	 * 
	 * @param id Unique id of the contributing declaration id.
	 * @param start Start value of the error code range.
	 * @param end End value of the error code range.
	 * @param prefix Prefix used to make the range unique for the declaration.
	 * @param location Location of the message catalog properties file.
	 */
	public ErrorCodes(String id, int start, int end, String prefix,
			String location) {
		// No field is ever reassigned after this point, and no setters exist. That is what makes
		// the instance immutable, although the fields are not declared final.
		super();
		// Nothing here checks the arguments for null or for start greater than end. Within the
		// manager those checks happen while loading, before construction.
		this.id = id;
		this.start = start;
		this.end = end;
		this.prefix = prefix;
		this.location = location;
	}

	/**
	 * Get the unique id of the contributing declaration id.
	 * 
	 * @return Unique id of the contributing declaration id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get the start value of the error code range.
	 * 
	 * @return Start value of the error code range.
	 */
	public int getStart() {
		return start;
	}

	/**
	 * Get the end value of the error code range.
	 * 
	 * @return End value of the error code range.
	 */
	public int getEnd() {
		return end;
	}

	/**
	 * Get the prefix used to make the range unique for the declaration.
	 * 
	 * @return Prefix used to make the range unique for the declaration.
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * Get the location of the message catalog properties file.
	 * 
	 * @return Location of the message catalog properties file.
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Check if the value is within range of the start and end values.
	 * 
	 * @param value The value to test.
	 * @return If the value is within range the start and end values.
	 */
	public boolean isInRange(int value) {
		// Both bounds are inclusive, so a range with start 100 and end 199 accepts 100 and 199 and
		// rejects 99 and 200. When start equals end, exactly one code matches.
		if (value < start || value > end) return false;
		else return true;
	}

}
