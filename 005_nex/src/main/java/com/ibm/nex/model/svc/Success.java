package com.ibm.nex.model.svc;

/**
 * The model object Success of the svc model.
 */
public interface Success extends BaseStatusType {

	/**
	 * The report location is held as a plain string; nothing here checks or parses it.
	 */
	String getReportURL();

	void setReportURL(String value);

}
