package com.ibm.nex.xdsref.jnr;

/**
 * The following class holds the NDSOpenAccess Attachment Diagnostic
 * information. It is owned by an NDSAttachment and can be related to any
 * runtime instance in the NDS layer.
 * <p>
 * Two kinds of diagnostic information are held:
 * <ul>
 * <li>NDS error, warning and informative codes with their text, and
 * <li>accompanying EDS text and a count of EDS Diagnostic structures.
 * </ul>
 */
public class NDSDiagnostic {

	/*
	 * Copyright block
	 */
	static public final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2008, 2009";

	/*
	 * Version identification
	 */
	static public final String HEADER = "$Header: $";

	// * * * * * * * * * * * * * * * * * * * *
	// Common data elements
	// * * * * * * * * * * * * * * * * * * * *

	private NDSAttachment owner; // owner

	// * * * * * * * * * * * * * * * * * * * *
	// Retrieval Correlation data elements
	// * * * * * * * * * * * * * * * * * * * *

	// retrieval correlation for owner instance
	private Object related; // related instance
	/**
	 * Interface id, matching one of the NDD_JNRID_ values below, 1 for NDSAttachment through 6 for
	 * NDSStatement.
	 */
	private int jnrId; // interface id
	private int ndsOper; // operation id
	private int vcolOrd; // virtual column ordinal

	// * * * * * * * * * * * * * * * * * * * *
	// Error code (integer) related elements
	// * * * * * * * * * * * * * * * * * * * *

	private int ndsRCode; // NDS null or error code
	private int ndsWCode; // NDS warning number
	private int ndsICode; // NDS informative code
	/**
	 * Count of EDS diagnostic structures; zero means no structures are available.
	 */
	private int cntEDiag; // count of EDS diagnostics

	// * * * * * * * * * * * * * * * * * * * *
	// Diagnostic text related elements
	// * * * * * * * * * * * * * * * * * * * *

	private String ndsTxt; // NDS error text
	private String ndsWrn; // NDS warning text
	private String edsTxt; // accompanying EDS text
	
	// * * * * * * * * * * * * * * * * * * * *
	// interface identifiers
	// * * * * * * * * * * * * * * * * * * * *
	
	/**
	 * NDSAttachment interface identifier <p>
	 */
	private static final int NDD_JNRID_NATT = 1;
	/**
	 * NDSConnection interface identifier <p>
	 */
	private static final int NDD_JNRID_NCON = 2;
	/**
	 * NDSCommand interface identifier <p>
	 */
	private static final int NDD_JNRID_NCMD = 3;
	/**
	 * NDSProcedure interface identifier <p>
	 */
	private static final int NDD_JNRID_NPRC = 4;
	/**
	 * NDSQuery interface identifier <p>
	 */
	private static final int NDD_JNRID_NQRY = 5;
	/**
	 * NDSStatement interface identifier <p>
	 */
	private static final int NDD_JNRID_NSTM = 6;

	// create only by this package
	protected NDSDiagnostic(NDSAttachment owner) {
		// Only the owner is set; every other field keeps its Java default of zero or null.
		this.owner = owner;
	}
	
	// * * * * * * * * * * * * * * * * * * * *
	// Get methods
	// * * * * * * * * * * * * * * * * * * * *

	/**
	 * Get Diagnostic owner attachment instance. <p>
	 */
	public NDSAttachment getOwner() {
		return (this.owner);
	}

	/**
	 * Get Diagnostic related instance. <p>
	 */
	public Object getRelated() {
		return (this.related);
	}

	/**
	 * Get driver JNR layer instance identification (includes
	 * NDSAttachment). <p>
	 */
	public int getJnrId() {
		return (this.jnrId);
	}

	/**
	 * Get driver JNR layer operation identification. <p>
	 */
	public int getNdsOper() {
		return (this.ndsOper);
	}

	/**
	 * Get Virtual Column Ordinal for which Diagnostic structure was created. <p>
	 */
	public int getVcolOrd() {
		return (this.vcolOrd);
	}

	/**
	 * Get numeric error code provided for related operation (NDS).<p>
	 */
	public int getNdsRCode() {
		return (this.ndsRCode);
	}

	/**
	 * Get numeric warning code provided for related operation (NDS).<p>
	 */
	public int getNdsWCode() {
		return (this.ndsWCode);
	}

	/**
	 * Get numeric informative code provided for related operation (NDS).<p>
	 */
	public int getNdsICode() {
		return (this.ndsICode);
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

	/**
	 * Get Text NDS supplied warning associated with an warning code.<p>
	 */
	public String getNdsWrn() {
		return (this.ndsWrn);
	}

	/**
	 * Get accompanying text associated with the error code.<p>
	 */
	public String getEdsTxt() {
		return (this.edsTxt);
	}

}
