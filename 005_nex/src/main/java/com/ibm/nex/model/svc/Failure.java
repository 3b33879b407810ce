package com.ibm.nex.model.svc;

/**
 * The model object Failure of the svc model.
 */
public interface Failure extends BaseStatusType {

	/**
	 * The only field beyond BaseStatusType; it is a String, not a parsed URL.
	 */
	String getTraceURL();

	void setTraceURL(String value);

}
