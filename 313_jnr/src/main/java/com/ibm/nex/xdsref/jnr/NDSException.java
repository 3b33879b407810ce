package com.ibm.nex.xdsref.jnr;

/**
 * The NDSException class is the base class for exceptions that can be raised by
 * the NDS API.
 * <p>
 * This class provides data values useful to identify the NDS, EDS and
 * environmental conditions that caused the exception to be generated. Use
 * getNdsRCode(), getNdsWCode(), getNdsICode(), getCntEDiag(), getNdsTxt(),
 * getNdsWrn(), getEdsTxt() to access and identify this error.
 */
public class NDSException extends Exception {

	/*
	 * Copyright block
	 */
	static public final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2008, 2009";

	/*
	 * Version identification
	 */
	static public final String HEADER = "$Header: $";

	// * * * * * * * * * * * * * * * * * * * *
	// Error code (integer) related elements
	// * * * * * * * * * * * * * * * * * * * *

	private int ndsRCode; // NDS null or error code
	private int ndsWCode; // NDS warning number
	private int ndsICode; // NDS informative code
	/**
	 * No setter exists for this count, so it stays zero unless set from inside this class.
	 */
	private int cntEDiag; // count of EDS diagnostics

	// * * * * * * * * * * * * * * * * * * * *
	// Diagnostic text related elements
	// * * * * * * * * * * * * * * * * * * * *

	private String ndsTxt; // NDS error text
	private String ndsWrn; // NDS warning text
	private String edsTxt; // accompanying EDS text

	// serial version uid required
	private static final long serialVersionUID = -460472982659374259L;

	// Descendent of Exception - required callable
	public NDSException() {
		super();
		return;
	}

	// Descendent of Exception - required callable
	public NDSException(String message) {
		super(message);
		return;
	}

	// Descendent of Exception - required callable
	public NDSException(Throwable cause) {
		super(cause);
		return;
	}

	// Descendent of Exception - required callable
	public NDSException(String message, Throwable cause) {
		super(message, cause);
		return;
	}

	// * * * * * * * * * * * * * * * * * * * *
	// Get/Set methods
	// * * * * * * * * * * * * * * * * * * * *

	/**
	 * Get numeric error code provided for related operation (NDS).<p>
	 */
	public int getNdsRCode() {
		return (this.ndsRCode);
	}

	/**
	 * Setters let the raiser fill in codes after construction; each field defaults to zero or
	 * null.
	 */
	public void setNdsRCode(int ndsRCode) {
		this.ndsRCode = ndsRCode;
		return;
	}

	/**
	 * Get numeric warning code provided for related operation (NDS).<p>
	 */
	public int getNdsWCode() {
		return (this.ndsWCode);
	}

	/**
	 * This setter updates the warning code read by getNdsWCode.
	 */
	public void setMdsWCode(int ndsWCode) {
		this.ndsWCode = ndsWCode;
		return;
	}

	/**
	 * Get numeric informative code provided for related operation (NDS).<p>
	 */
	public int getNdsICode() {
		return (this.ndsICode);
	}

	public void setNdsICode(int ndsICode) {
		this.ndsICode = ndsICode;
		return;
	}

	/**
	 * Get Count of EDS supplied Diagnostic structures.<p>
	 */
	public int getCntEDiag() {
		return (this.cntEDiag);
	}

	/**
	 * Get Text NDS supplied error associated with an error code.<p>
	 */
	public String getNdsTxt() {
		return (this.ndsTxt);
	}

	public void setNdsTxt(String ndsTxt) {
		this.ndsTxt = ndsTxt;
		return;
	}

	/**
	 * Get Text NDS supplied warning associated with an warning code.<p>
	 */
	public String getNdsWrn() {
		return (this.ndsWrn);
	}

	public void setNdsWrn(String ndsWrn) {
		this.ndsWrn = ndsWrn;
		return;
	}

	/**
	 * Get accompanying text associated with the error code.<p>
	 */
	public String getEdsTxt() {
		return (this.edsTxt);
	}

	public void setEdsTxt(String edsTxt) {
		this.edsTxt = edsTxt;
		return;
	}
}
