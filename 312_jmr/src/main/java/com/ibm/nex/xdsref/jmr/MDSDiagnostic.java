package com.ibm.nex.xdsref.jmr;

/**
 *<p> 
 * This class represents MDS diagnostic information values.
 * </p>
 */
public class MDSDiagnostic {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

//  Related object codes
	private static final int MDD_JMRID_CTNA = -0x0000002;	//  Container administrator
	/**
	 * Negative codes identify the related administrator or enumerator object; positive codes below
	 * identify the invoking class, so the sign tells the two groups apart.
	 */
	private static final int MDD_JMRID_CTSA = -0x0000003;	//  Container statistics admin
	private static final int MDD_JMRID_TBLA = -0x0000004;	//  Table administrator
	private static final int MDD_JMRID_KEYA = -0x0000005;	//  Index key administrator
	private static final int MDD_JMRID_IDXA = -0x0000006;	//  Index administrator

	/**
	 * The enumerator codes jump from -6 to -0xC (-12), so the two groups cannot collide.
	 */
	private static final int MDD_JMRID_CTNL = -0x00000C;	//  Container enumerator
	private static final int MDD_JMRID_CTSL = -0x00000D;	//  Container statistics enumerator
	private static final int MDD_JMRID_TBLL = -0x00000E;	//  Table enumerator

//  invoking method codes
	private static final int MDD_JMRID_MINS =  0x000001;	//  MDD_CL_MDSInstance
	private static final int MDD_JMRID_MCTN =  0x000002;	//  MDD_CL_MDSContainer
	private static final int MDD_JMRID_MCTS =  0x000003;	//  MDD_CL_MDSContainerStats
	private static final int MDD_JMRID_MTBL =  0x000004;	//  MDD_CL_MDSTable
	private static final int MDD_JMRID_MKEY =  0x000005;	//  MDD_CL_MDSIndexKey
	private static final int MDD_JMRID_MIDX =  0x000006;	//  MDD_CL_MDSIndex
	private static final int MDD_JMRID_MSES =  0x000007;	//  MDD_CL_MDSSession
	private static final int MDD_JMRID_MSTM =  0x000008;	//  MDD_CL_MDSStatement
	private static final int MDD_JMRID_MQRY =  0x000009;	//  MDD_CL_MDSQueryDef
	private static final int MDD_JMRID_MCLB =  0x00000A;	//  MDD_CL_MDSClob
	private static final int MDD_JMRID_MBLB =  0x00000B;	//  MDD_CL_MDSBlob
	/**
	 * 0xC is also the magnitude of the container enumerator code; only the sign separates them.
	 */
	private static final int MDD_JMRID_RTBL =  0x00000C;	//  MDD_CL_MDSTableList
	private static final int MDD_JMRID_RPRM =  0x00000D;	//  MDD_CL_MDSParameter
	
	//  members set by JMR method error processing
	/** The owner of this Diagnostic. */
	private MDSInstance owner;
	/** Related object. */
	private Object related;
	/** Jmr class and method ID. */
	private int jmrId;
	/** MDS operation code. */
	private int mdsOper;
	/** MDS vcolId ordinal. */
	private int vcolOrd;
	/** MDS return code. */
	private int mdsRCode;
	/** MDS warning code. */
	private int mdsWCode;
	/** MDS internal code. */
	private int mdsICode;
	/** MDS Server error text. */
	private String mdsTxt;
	/** MDS Server warning text. */
	private String mdsWrn;
	/** SSMAPI error text. */
	private String ssmTxt;
	
	/**
	 * Constructs MDSDiagnostic instance.
	 * 
	 * @param mdsInstance MDS Server instance
	 */
	protected MDSDiagnostic(MDSInstance mdsInstance) {
		// Only the owner is set here; every other field keeps its Java default (0 or null) until
		// error processing fills it, so a zero code can also mean the field was never set.
		this.owner = mdsInstance;
	}

	/**
	 * @return the owner
	 */
	public MDSInstance getOwner() {
		return owner;
	}

	/**
	 * @return the related
	 */
	public Object getRelated() {
		return related;
	}

	/**
	 * @return the jmrId
	 */
	public int getJmrId() {
		return jmrId;
	}

	/**
	 * @return the mdsOper
	 */
	public int getMdsOper() {
		return mdsOper;
	}

	/**
	 * @return the vcolOrd
	 */
	public int getVcolOrd() {
		return vcolOrd;
	}

	/**
	 * @return the mdsRCode
	 */
	public int getMdsRCode() {
		return mdsRCode;
	}

	/**
	 * @return the mdsWCode
	 */
	public int getMdsWCode() {
		return mdsWCode;
	}

	/**
	 * @return the mdsICode
	 */
	public int getMdsICode() {
		return mdsICode;
	}

	/**
	 * @return the mdsTxt
	 */
	public String getMdsTxt() {
		return mdsTxt;
	}

	/**
	 * @return the mdsWrn
	 */
	public String getMdsWrn() {
		return mdsWrn;
	}

	/**
	 * @return the ssmTxt
	 */
	public String getSsmTxt() {
		return ssmTxt;
	}

}
