package com.ibm.nex.xdsref.jmr;

/**
 * An MDSException is thrown when MDS Java-SSMAPI Runtime (JMR) encounters an 
 * SSMAPI exception
 */
public class MDSException extends Exception {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible while the class's fields stay the
	 * same.
	 */
	private static final long serialVersionUID = -460472982659374259L;

	/** MDS Return Code. */
	private int mdsRCode;
	/** MDS Warning Code. */
	private int mdsWCode;
	/** MDS Internal Code. */
	private int mdsICode;
	/** MDS resource message text. */
	private String mdsTxt;
	/** MDS warning message text. */
	private String mdsWrn;
	/** SSMAPI resource message text. */
	private String ssmTxt;
	
	/**
	 * Constructs an <code>MDSException</code> with a null reason.
	 */
	public MDSException() {
		// The MDS code fields are not set by any constructor; they start at 0 or null and are
		// filled only through the setters.
		super();
	}

	/**
	 * Constructs an <code>MDSException</code> with a specified reason.
	 * 
	 * @param message reason for throwing exception
	 */
	public MDSException(String message) {
		super(message);
	}

	/**
	 * Constructs an <code>MDSException</code> with a specified cause.
	 * @param cause cause of exception
	 */
	public MDSException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructs an <code>MDSException</code> with a specified reason and cause.
	 * 
	 * @param message reason for throwing exception
	 * @param cause cause of exception
	 */
	public MDSException(String message, Throwable cause) {
		super(message,cause);
	}

	/**
	 * @return the mdsRCode
	 */
	public int getMdsRCode() {
		return mdsRCode;
	}

	/**
	 * @param mdsRCode the mdsRCode to set
	 */
	public void setMdsRCode(int mdsRCode) {
		this.mdsRCode = mdsRCode;
	}

	/**
	 * @return the mdsWCode
	 */
	public int getMdsWCode() {
		return mdsWCode;
	}

	/**
	 * @param mdsWCode the mdsWCode to set
	 */
	public void setMdsWCode(int mdsWCode) {
		this.mdsWCode = mdsWCode;
	}

	/**
	 * @return the mdsICode
	 */
	public int getMdsICode() {
		return mdsICode;
	}

	/**
	 * @param mdsICode the mdsICode to set
	 */
	public void setMdsICode(int mdsICode) {
		this.mdsICode = mdsICode;
	}

	/**
	 * @return the mdsTxt
	 */
	public String getMdsTxt() {
		return mdsTxt;
	}

	/**
	 * @param mdsTxt the mdsTxt to set
	 */
	public void setMdsTxt(String mdsTxt) {
		this.mdsTxt = mdsTxt;
	}

	/**
	 * @return the mdsWrn
	 */
	public String getMdsWrn() {
		return mdsWrn;
	}

	/**
	 * @param mdsWrn the mdsWrn to set
	 */
	public void setMdsWrn(String mdsWrn) {
		this.mdsWrn = mdsWrn;
	}

	/**
	 * @return the ssmTxt
	 */
	public String getSsmTxt() {
		return ssmTxt;
	}

	/**
	 * @param ssmTxt the ssmTxt to set
	 */
	public void setSsmTxt(String ssmTxt) {
		this.ssmTxt = ssmTxt;
	}
	
}
