package com.ibm.nex.mds.management.component;

/**
 * MDS Management Exception 
 */
public class MdsManagementException extends Exception {
	
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright Example Vendor 2008, 2009";
		
	/**
	 * These detail fields are not set by any constructor; they stay null until set through the
	 * setters.
	 */
	private String mdsReason;	
	private String mdsDiagnostic;	
	private String mdsMessage;

	/**
	 * Creates a new instance of MdsManagementException.
	 */
	public MdsManagementException() {
		super();
		
	}

	/**
	 * Creates a new instance of MdsManagementException.
	 * @param message Message
	 */
	public MdsManagementException(String message) {
		super(message);		
	}

	/**
	 * Creates a new instance of MdsManagementException.
	 * @param cause Cause
	 */
	public MdsManagementException(Throwable cause) {
		super(cause);		
	}

	/**
	 * Creates a new instance of MdsManagementException.
	 * @param message Message
	 * @param cause Cause
	 */
	public MdsManagementException(String message, Throwable cause) {
		super(message, cause);		
	}

	public String getMdsReason() {
		return mdsReason;
	}

	public void setMdsReason(String mdsReason) {
		this.mdsReason = mdsReason;
	}

	public String getMdsDiagnostic() {
		return mdsDiagnostic;
	}

	public void setMdsDiagnostic(String mdsDiagnostic) {
		this.mdsDiagnostic = mdsDiagnostic;
	}

	public String getMdsMessage() {
		return mdsMessage;
	}

	public void setMdsMessage(String mdsMessage) {
		this.mdsMessage = mdsMessage;
	}	
}
