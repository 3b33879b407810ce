/*
 * Base warning that may wrap an earlier warning as its cause, forming a chain.
 */
package com.ibm.nex.mod;

public class Warning {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	protected Warning cause;
	
	public Warning() {}
	
	public Warning(Warning cause) {
		this.cause = cause;
	}
	
	public Warning getCause() {
		return cause;
	}
}
