/*
 * Holds one configured error-code range, with the prefix for message ids and the base location of
 * its message files.
 */
package com.ibm.nex.core.error.internal;

public class ErrorCodes {

	public static final String COPYRIGHT =
		"© Copyright Acme Widgets 2010"; //$NON-NLS-1$
	
	private String id;
	private int start;
	private int end;
	private String prefix;
	private String location;

	public ErrorCodes(String id, int start, int end, String prefix, String location) {
		
		this.id = id;
		this.start = start;
		this.end = end;
		this.prefix = prefix;
		this.location = location;
	}
	
	public String getId() {
		return id;
	}
	
	public int getStart() {
		return start;
	}
	
	public int getEnd() {
		return end;
	}
	
	public String getPrefix() {
		return prefix;
	}	

	public String getLocation() {
		return location;
	}
	
	public boolean isInRange(int errorCode) {
		
		// Both bounds are inclusive: with start 1000 and end 1999, codes 1000 and 1999 match and
		// 2000 does not.
		if (errorCode < start || errorCode > end)
		
			return false;
		
		else return true;
	}
}
