/*
 * Abstract checked exception declared by the property helper's set, get, type and descriptor
 * lookups; every constructor only forwards its reason and cause to Exception.
 */
package com.ibm.nex.mod.fnv.helper;

public abstract class PropertyHelperException extends Exception {

	private static final long serialVersionUID = -944498049487320869L;
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2013";
	
	public PropertyHelperException(){
		super();
	}
	
	public PropertyHelperException(String reason){
		super(reason);
	}
	
	public PropertyHelperException(Throwable cause){
		super(cause);
	}
	
	public PropertyHelperException(String reason, Throwable cause) {
		super(reason, cause);
	}
}
