package com.ibm.nex.xdsref.jmr;

/**
 * <p>
 * MDSRTblUsage defines the Operations that are associated with an MDSRTbl
 * object. These Operations and potential associated context information
 * (Operation modifiers, Selection criteria and client Alias Map) define the
 * extended semantics of the MDSRTbl and govern how its underlying EDS and/or MDS
 * Tables (Resources) are to be used: MDS Sources (e.g. ad hoc relational query,
 * cursor); EDS Sources and Targets (INSERT, UPDATE, DELETE...);
 * MDS Targets. Note that MDSRTbl type classifies
 * the minimum usage requirements (e.g. an MSTM MDSRTbl requires an MDS Target
 * OPR).
 * </p>
 * <p>
 * Suppress Warnings:
 * <li>constructor MDSRTblUsage(base) is intentionally non-public to reflect
 * "C/JNI" usage
 * </p>
 * 
 * <p>
 * Implementation Notes:
 * <li>The current relationship is a single usage per RTBL
 * <li>Combinations of Operations are validated when the
 * owning RTBL is prepared for persistence or active IO
 * </p>
 */
@SuppressWarnings("unused")
public class MDSRTblUsage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private MDSRTbl baseRTbl;

	//
	// Instance data
	//
	private MDSRTblAlias alias;
	// type|explain			(opr/mod)
	// bit0 = Insert
	//bit16 = BIC
	// Source Defining Ops
	private int mdsSrcOpr;

	private String mdsSrcSel;
	// Target Defining Ops
	private int mdsTarOpr; // type|explain

	private String mdsTarSel;

	// Source/Target Defining Ops
	private int edsSrcOpr; // type|explain

	private String edsSrcSel;
	// Target Defining Ops
	private int edsTarOpr;

	private String edsTarSel;

	private int grpVal;

	private int cumSrcTextLen;
	private int cumTarTextLen;

	//--------------------------------------------------------------------------
	// Fixed text package Access Identifiers (block selector)
	//----------------
	public static final int RTUS_TEXT_SRCMDS = 1; //1(0x01)
	public static final int RTUS_TEXT_TARMDS = 2; //2(0x02)

	public static final int RTUS_TEXT_SRCEDS = 3; //3(0x03)

	public static final int RTUS_TEXT_SRCEDS_PUPD = 4; //4(0x04)
	public static final int RTUS_TEXT_SRCEDS_PDEL = 5; //5(0x05)

	public static final int RTUS_TEXT_TAREDS = 6; //6(0x06)
	public static final int RTUS_TEXT_TAREDS_LOB1 = 7; //7(0x07)
	public static final int RTUS_TEXT_TAREDS_LOB2 = 8; //8(0x08)
	public static final int RTUS_TEXT_TAREDS_AINS = 9; //9(0x09)

	public static final int RTUS_VOPR_INSERT = 0x01; //1(0x01)
	public static final int RTUS_VOPR_UPDATE = 0x02; //2(0x02) 

	public static final int RTUS_VOPR_DELETE = 0x03; //3(0x03)
	/** UPDATE existing or INSERT new */
	public static final int RTUS_VOPR_UPDINS = 0x04; //4(0x04)

	public static final int RTUS_VOPR_SCANTS = 0x0a; //10(0x0a)
	public static final int RTUS_VOPR_SELECT = 0x0b; //11(0x0b)

	// Public Operations
	//----------------------------------------
	private static final int RTUS_VOPR_PUBOPR = 0x0b; //11(0x0b)	

	//
	// MDS Query definitions
	//----------------------
	private static final int RTUS_VOPR_QRYREL = 0x80; //128(0x80)	
	private static final int RTUS_VOPR_GETRID = 0x80 + 1; //129(0x81)	
	private static final int RTUS_VOPR_PUTRID = 0x80 + 2; //130(0x82)	

	private static final int RTUS_VOPR_PUBMAX = 0xff; //255(0xff)	

	// Public Operation Modifiers
	//----------------------------------------
	public static final int RTUS_VOPR_MOD_MNR = 0x00000000; //0(0x00000000)	
	public static final int RTUS_VOPR_MOD_BIC = 0x00010000; //65536(0x00010000)	
	public static final int RTUS_VOPR_MOD_BVC = 0x00020000; //131072(0x00020000)	
	public static final int RTUS_VOPR_MOD_PKD = 0x00040000; //262144(0x00040000)	
	public static final int RTUS_VOPR_MOD_SEL = 0x00080000; //524288(0x00080000)	
	public static final int RTUS_VOPR_MOD_POS = 0x00100000; //1048576(0x00100000)	

	private static final int RTUS_VOPR_MODBIT = 0x00100000; //1048576(0x00100000)	
	private static final int RTUS_VOPR_PUBMOD = 0x001f0000; //2031616(0x001f0000)	

	//
	// Group Value definitions (helps verification)
	//---------------------------------------------
	/** MDS Source Operator Defined */
	private static final int RTUS_GVAL_MSO = 0x01; //1(0x01)
	/** MDS Target Operator Defined */
	private static final int RTUS_GVAL_MTO = 0x02; //2(0x02)
	/** EDS Source Operator Defined */
	private static final int RTUS_GVAL_ESO = 0x04; //4(0x04)
	/** EDS Target Operator Defined */
	private static final int RTUS_GVAL_ETO = 0x08; //8(0x08)

	/** MDS Source Selection Criteria Specified */
	private static final int RTUS_GVAL_MSS = 0x10; //16(0x10)
	/** MDS Target Selection Criteria Specified */
	private static final int RTUS_GVAL_MTS = 0x20; //32(0x20)
	/** EDS Source Selection Criteria Specified */
	private static final int RTUS_GVAL_ESS = 0x40; //64(0x40)
	/** EDS Target Selection Criteria Specified */
	private static final int RTUS_GVAL_ETS = 0x80; //128(0x80)
	/** Alias specified */
	private static final int RTUS_GVAL_ALS = 0x10000; //65536(0x10000)

	/** Source Objects are Prepared (i.e. persistence allowed) */
	protected static final int RTUS_GVAL_SPRP = 0x01000000; //16777216(0x01000000)
	/** Target Objects are Prepared (i.e. persistence allowed) */
	protected static final int RTUS_GVAL_TPRP = 0x02000000; //33554432(0x02000000)
	/** Complete Channel is prepared */
	protected static final int RTUS_GVAL_CPRP = 0x03000000; //50331648(0x03000000)

	protected MDSRTblUsage(MDSRTbl base) {
		baseRTbl = base;
	}

	public MDSRTbl getBaseRTbl() {
		return baseRTbl;
	}

	// -------------------------------------------------------------------------
	// Status 
	//
	/**
	 * Source Resource Prepared (i.e. Source/Context Operation set)
	 */
	public boolean isSourcePrepared() {
		return (grpVal & RTUS_GVAL_SPRP) != 0;
	}

	/**
	 * Target Resource Prepared (i.e. Target Operation set)
	 */
	public boolean isTargetPrepared() {
		return (grpVal & RTUS_GVAL_TPRP) != 0;
	}

	/**
	 * Channel definition prepared (at least one side is prepared)
	 */
	public boolean isChannelPrepared() {
		// CPRP covers both SPRP and TPRP, so this is true when either side alone is prepared.
		return (grpVal & RTUS_GVAL_CPRP) != 0;
	}

	/**
	 * Retrieve MDS RTBL Usage Operation text This method assumes noone else
	 * (this App or Application) has modified the underlying Operation Values
	 * since preparation. It requires that MDSRTbl Internal Workspace is ready
	 * 
	 * @param txtid text block selector (RTUS_TEXT_*)
	 * 
	 * @return the operation text
	 */
	public String getOprText(int txtid)
			throws IllegalArgumentException, IllegalStateException, MDSException {

		// This passes once either half-session is prepared, because CPRP is the union of SPRP and
		// TPRP.
		if ((grpVal & RTUS_GVAL_CPRP) == 0)
			throw new IllegalStateException(
					"RTBL half-sessions not prepared"); //$NON-NLS-1$
		if (txtid < RTUS_TEXT_SRCMDS || txtid > RTUS_TEXT_TAREDS_AINS)
			throw new IllegalArgumentException("Unknown txtid=" + txtid); //$NON-NLS-1$

		if ((txtid == RTUS_TEXT_SRCMDS) && (mdsSrcOpr == 0))
			throw new IllegalArgumentException(
					"No mdsSrcOpr for txtid=" + txtid); //$NON-NLS-1$

		if ((txtid == RTUS_TEXT_TARMDS) && (mdsTarOpr == 0))
			throw new IllegalArgumentException(
					"No mdsTarOpr for txtid=" + txtid); //$NON-NLS-1$

		// Text ids 3 to 5 select EDS source blocks, and ids 1 and 2 were already handled above.
		// Ids 6 and above select EDS target blocks, so ids 1 and 2 face neither the EDS source
		// nor the EDS target checks.
		if ((txtid > RTUS_TEXT_TARMDS) && (txtid < RTUS_TEXT_TAREDS)) {
			if (edsSrcOpr == 0)
				throw new IllegalArgumentException(
						"No edsSrcOpr for txtid=" + txtid); //$NON-NLS-1$

			// Only the plain source block (id 3) may be taken without the POS modifier. The update
			// and delete blocks (ids 4 and 5) need a positioned source.
			if ((txtid != RTUS_TEXT_SRCEDS)
					&& ((edsSrcOpr & RTUS_VOPR_MOD_POS) == 0))
				throw new IllegalArgumentException(
						"edsSrcOpr is not positioned txtid=" + txtid); //$NON-NLS-1$
		} else if (txtid >= RTUS_TEXT_TAREDS) {
			if (edsTarOpr == 0)
				throw new IllegalArgumentException(
						"No edsTarOpr for txtid=" + txtid); //$NON-NLS-1$

			if (((txtid == RTUS_TEXT_TAREDS_LOB1) || (txtid == RTUS_TEXT_TAREDS_LOB2))
					&& (baseRTbl.getCntLobCol() == 0))
				throw new IllegalArgumentException(
						"edsTarOpr RTBL has no LOB Columns txtid=" + txtid); //$NON-NLS-1$

			// Only the operator id of edsTarOpr is compared with UPDINS, so modifier bits set
			// alongside UPDINS do not affect this id.
			if ((txtid == RTUS_TEXT_TAREDS_AINS)
					&& ((edsTarOpr & 0xff) != RTUS_VOPR_UPDINS))
				throw new IllegalArgumentException(
						"edsTarOpr is not UPDATE_INSERT"); //$NON-NLS-1$
		}

		// The native descriptor comes from the base table. The text is produced natively, and the
		// checks above only protect the selector.
		return acqText(baseRTbl.getNtvDsc(), txtid);
	}

	/**
	 * Retrieve MDS RTBL Source Operation
	 */
	public int getMdsSrcOpr() {
		// The low byte holds the operator id, and the modifier bits sit from bit 16 upward, so
		// masking separates the two parts.
		return mdsSrcOpr & 0xff;
	}

	/**
	 * Retrieve MDS RTBL Source Operation Modifier
	 */
	public int getMdsSrcMod() {
		return mdsSrcOpr & RTUS_VOPR_PUBMOD;
	}

	public void setMdsSrcOpr(int oid, int mod)
			throws IllegalArgumentException, IllegalStateException {

		// Every mutator refuses changes after its side is prepared, so the stored operators and
		// texts stay the same as the values that were validated.
		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		// Types 0 to 2 are accepted here, and POS is limited below to type 2.
		if (baseRTbl.type > 2)
			throw new IllegalArgumentException(
					"MDSRTbl type not MQRY"); //$NON-NLS-1$

		if ((oid < RTUS_VOPR_SCANTS) || (oid > RTUS_VOPR_SELECT))
			throw new IllegalArgumentException(
					"Invalid MDS Source Operator Id=" + oid); //$NON-NLS-1$

		// A nonzero modifier must lie between PKD and POS inclusive and have at most two bits set.
		// This means BIC and BVC are rejected, and so is a combination whose value exceeds POS.
		// For example, PKD|SEL (0x000C0000) passes, but SEL|POS (0x00180000) is above POS and
		// fails.
		if ((mod > RTUS_VOPR_MOD_MNR)
				&& ((Integer.bitCount(mod) > 2)
						|| (mod < RTUS_VOPR_MOD_PKD) || (mod > RTUS_VOPR_MOD_POS)))
			throw new IllegalArgumentException(
					"Invalid MDS Source Operator Modifier=" + mod); //$NON-NLS-1$

		if ((oid == RTUS_VOPR_SCANTS)
				&& (((mod & RTUS_VOPR_MOD_SEL) == RTUS_VOPR_MOD_SEL)))
			throw new IllegalArgumentException(
					"Invalid context MDS Source Operator Modifier=" + mod); //$NON-NLS-1$
		if (((mod & RTUS_VOPR_MOD_PKD) == RTUS_VOPR_MOD_PKD)) {
			if (baseRTbl.getCntPkdCol() == 0)
				throw new IllegalArgumentException(
						"Source MDSRTbl has no Primary Key, Modifer=PKD invalid"); //$NON-NLS-1$
		}

		if (((mod & RTUS_VOPR_MOD_POS) == RTUS_VOPR_MOD_POS)) {
			if (baseRTbl.type != 2)
				throw new IllegalArgumentException(
						"MDSQuery MDSRTbl not updatable"); //$NON-NLS-1$
		}

		// The id occupies the low byte and the modifier the bits from 16 upward, so OR packs both
		// into one int without overlap. For example, SELECT|SEL gives 0x0008000B.
		mdsSrcOpr = oid | mod;
		grpVal |= RTUS_GVAL_MSO;
	}

	public void clearMdsSrcOpr()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		mdsSrcOpr = 0;
		grpVal &= ~RTUS_GVAL_MSO;
	}

	/**
	 * Retrieve MDS RTBL Source Selection criteria
	 */
	public String getMdsSrcSel() {
		return mdsSrcSel;
	}

	public void setMdsSrcSel(String stx)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type > 2)
			throw new IllegalArgumentException(
					"MDSRTbl type not MQRY"); //$NON-NLS-1$

		if ((stx == null) || (stx.length() < 3))
			throw new IllegalArgumentException(
					"null or MDS Source Selection Text too small"); //$NON-NLS-1$

		mdsSrcSel = stx;

		// include null term
		cumSrcTextLen += (stx.length() + 2);

		grpVal |= RTUS_GVAL_MSS;
	}

	public void clearMdsSrcSel()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		if (mdsSrcSel != null)
			cumSrcTextLen -= (mdsSrcSel.length() + 2);

		mdsSrcSel = null;
		grpVal &= ~RTUS_GVAL_MSS;
	}

	/**
	 * Retrieve MDS RTBL Target Operation
	 */
	public int getMdsTarOpr() {
		return mdsTarOpr & 0xff;
	}

	/**
	 * Retrieve MDS RTBL Target Operation Modifier
	 */
	public int getMdsTarMod() {
		return mdsTarOpr & RTUS_VOPR_PUBMOD;
	}

	public void setMdsTarOpr(int oid, int mod)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		// Only type 3 takes MDS target operators, while types 3 and above take EDS source
		// operators and selection texts. Type 3 is excluded from EDS target operators.
		if (baseRTbl.type != 3)
			throw new IllegalArgumentException(
					"MDSRTbl type not MSTM"); //$NON-NLS-1$

		if ((oid < RTUS_VOPR_INSERT) || (oid > RTUS_VOPR_DELETE))
			throw new IllegalArgumentException(
					"Invalid MDS Target Operator Id=" + oid); //$NON-NLS-1$

		// A nonzero modifier must be exactly PKD, so the bitCount test adds nothing beyond the
		// equality check. For example, PKD|SEL is rejected.
		if ((mod > RTUS_VOPR_MOD_MNR)
				&& ((Integer.bitCount(mod) > 1) || (mod != RTUS_VOPR_MOD_PKD)))
			throw new IllegalArgumentException(
					"Invalid MDS Target Operator Modifier=" + mod); //$NON-NLS-1$

		// INSERT takes no modifier, and validateTarget likewise rejects target selection text with
		// INSERT.
		if ((oid == RTUS_VOPR_INSERT) && (mod != RTUS_VOPR_MOD_MNR))
			throw new IllegalArgumentException(
					"Invalid context MDS Target Operator Modifier=" + mod); //$NON-NLS-1$

		if ((mod == RTUS_VOPR_MOD_PKD)) {
			if (baseRTbl.getCntPkdCol() == 0)
				throw new IllegalArgumentException(
						"Target MDSRTbl has no Primary Key, PKD Modifer invalid"); //$NON-NLS-1$
		}

		mdsTarOpr = oid | mod;
		grpVal |= RTUS_GVAL_MTO;
	}

	public void clearMdsTarOpr()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		mdsTarOpr = 0;
		grpVal &= ~RTUS_GVAL_MTO;
	}

	/**
	 * Retrieve MDS RTBL Target Selection criteria
	 */
	public String getMdsTarSel() {
		return mdsTarSel;
	}

	public void setMdsTarSel(String stx)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type < 3)
			throw new IllegalArgumentException(
					"MDSRTbl type not MSTM or NDS"); //$NON-NLS-1$

		if ((stx == null) || (stx.length() < 3))
			throw new IllegalArgumentException(
					"null or MDS Target Selection Text too small"); //$NON-NLS-1$

		mdsTarSel = stx;

		// include null term
		cumTarTextLen += (stx.length() + 2);

		grpVal |= RTUS_GVAL_MTS;
	}

	public void clearMdsTarSel()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$
		if (mdsTarSel != null)
			cumTarTextLen -= (mdsTarSel.length() + 2);

		mdsTarSel = null;
		grpVal &= ~RTUS_GVAL_MTS;
	}

	/**
	 * Retrieve EDS RTBL Source Operation
	 */
	public int getEdsSrcOpr() {
		return edsSrcOpr & 0xff;
	}

	/**
	 * Retrieve EDS RTBL Source Operation Modifier
	 */
	public int getEdsSrcMod() {
		return edsSrcOpr & RTUS_VOPR_PUBMOD;
	}

	public void setEdsSrcOpr(int oid, int mod)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type < 3)
			throw new IllegalArgumentException(
					"MDSRTbl type not MSTM or NDS"); //$NON-NLS-1$

		if ((oid < RTUS_VOPR_SCANTS) || (oid > RTUS_VOPR_SELECT))
			throw new IllegalArgumentException(
					"Invalid EDS Source Operator Id=" + oid); //$NON-NLS-1$

		// A nonzero modifier must be at least SEL, at most PUBMOD, and have at most two bits set.
		// A lone BIC, BVC or PKD is below SEL and fails. A combination passes only when SEL or POS
		// lifts the value: PKD|POS (0x00140000) passes, and so does BIC|POS (0x00110000).
		if ((mod > RTUS_VOPR_MOD_MNR)
				&& ((Integer.bitCount(mod) > 2)
						|| (mod < RTUS_VOPR_MOD_SEL) || (mod > RTUS_VOPR_PUBMOD)))
			throw new IllegalArgumentException(
					"Invalid EDS Source Operator Modifier=" + mod); //$NON-NLS-1$

		edsSrcOpr = oid | mod;
		grpVal |= RTUS_GVAL_ESO;
	}

	public void clearEdsSrcOpr()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		edsSrcOpr = 0;
		grpVal &= ~RTUS_GVAL_ESO;
	}

	/**
	 * Retrieve EDS RTBL Source Selection criteria
	 */
	public String getEdsSrcSel() {
		return edsSrcSel;
	}

	public void setEdsSrcSel(String stx)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type < 3)
			throw new IllegalArgumentException(
					"MDSRTbl type not MSTM or NDS"); //$NON-NLS-1$

		if ((stx == null) || (stx.length() < 3))
			throw new IllegalArgumentException(
					"null or EDS Source Selection Text too small"); //$NON-NLS-1$

		edsSrcSel = stx;

		// include null term
		cumSrcTextLen += (stx.length() + 2);

		grpVal |= RTUS_GVAL_ESS;
	}

	public void clearEdsSrcSel()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$
		if (edsSrcSel != null)
			cumSrcTextLen -= (edsSrcSel.length() + 2);

		edsSrcSel = null;
		grpVal &= ~RTUS_GVAL_ESS;
	}

	/**
	 * Retrieve EDS RTBL Target Operation
	 */
	public int getEdsTarOpr() {
		return edsTarOpr & 0xff;
	}

	/**
	 * Retrieve EDS RTBL Target Operation Modifier
	 */
	public int getEdsTarMod() {
		return edsTarOpr & RTUS_VOPR_PUBMOD;
	}

	public void setEdsTarOpr(int oid, int mod)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type == 3)
			throw new IllegalArgumentException(
					"MDSRTbl type not MQRY or NDS"); //$NON-NLS-1$

		if ((oid < RTUS_VOPR_INSERT) || (oid > RTUS_VOPR_UPDINS))
			throw new IllegalArgumentException(
					"Invalid EDS Target Operator Id=" + oid); //$NON-NLS-1$

		// A nonzero modifier must be between BIC and SEL inclusive, which caps combinations at
		// 0x00080000. So BIC|BVC|PKD (0x00070000) passes, but SEL with any other bit exceeds SEL
		// and fails, and POS always fails.
		if ((mod > RTUS_VOPR_MOD_MNR)
				&& ((Integer.bitCount(mod) > 4)
						|| (mod < RTUS_VOPR_MOD_BIC) || (mod > RTUS_VOPR_MOD_SEL)))
			throw new IllegalArgumentException(
					"Invalid EDS Target Operator Modifier=" + mod); //$NON-NLS-1$

		// UPDATE must carry at least one modifier, but INSERT, DELETE and UPDINS may have none.
		if ((oid == RTUS_VOPR_UPDATE) && (mod == 0))
			throw new IllegalArgumentException(
					"Invalid context EDS UPDATE Target Operator requires a Modifier"); //$NON-NLS-1$

		// PKD is checked only when it is the sole modifier, so a combination containing PKD skips
		// the primary key count check.
		if ((mod == RTUS_VOPR_MOD_PKD)) {
			if (baseRTbl.getCntPkdCol() == 0)
				throw new IllegalArgumentException(
						"Target MDSRTbl has no Primary Key, PKD Modifer invalid"); //$NON-NLS-1$
		}

		edsTarOpr = oid | mod;
		grpVal |= RTUS_GVAL_ETO;
	}

	public void clearEdsTarOpr()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		edsTarOpr = 0;
		grpVal &= ~RTUS_GVAL_ETO;
	}

	/**
	 * Retrieve EDS RTBL Target Selection criteria
	 */
	public String getEdsTarSel() {
		return edsTarSel;
	}

	public void setEdsTarSel(String stx)
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type == 3)
			throw new IllegalArgumentException(
					"MDSRTbl type not MQRY or NDS"); //$NON-NLS-1$

		if ((stx == null) || (stx.length() < 3))
			throw new IllegalArgumentException(
					"null or EDS Target Selection Text too small"); //$NON-NLS-1$

		edsTarSel = stx;

		// include null term
		cumTarTextLen += (stx.length() + 2);

		grpVal |= RTUS_GVAL_ETS;
	}

	public void clearEdsTarSel()
			throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$
		if (edsTarSel != null)
			cumTarTextLen -= (edsTarSel.length() + 2);

		edsTarSel = null;
		grpVal &= ~RTUS_GVAL_ETS;
	}

	/**
	 * Retrieve an Alias Map definition for an EDS Target Operations
	 */
	public MDSRTblAlias getEdsTarAlias() {
		return alias;
	}

	/**
	 * Discard the Alias Map definition for an EDS Target Operations
	 */
	public void discardEdsTarAlias() throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		alias = null;
		grpVal &= ~RTUS_GVAL_ALS;
	}

	/**
	 * Retrieve an Alias Map definition for an EDS Target Operations, creating
	 * it if none exists yet
	 */
	public MDSRTblAlias acqEdsTarAlias() throws IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$
		// The alias is created lazily and reused, so repeated calls return the same map and the
		// ALS bit is set only once.
		if (alias == null) {
			alias = new MDSRTblAlias(baseRTbl);
			grpVal |= RTUS_GVAL_ALS;
		}
		return alias;
	}

	/**
	 * Ensure correct Source Operation is defined.
	 */
	protected void validateSource()
			throws IllegalArgumentException, IllegalStateException {
		if ((grpVal & RTUS_GVAL_SPRP) > 0)
			throw new IllegalStateException(
					"RTBL Source half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type < 3) {
			if ((mdsSrcOpr == 0))
				throw new IllegalArgumentException(
						"No required MDS source Operator"); //$NON-NLS-1$
			if ((mdsTarOpr != 0))
				throw new IllegalArgumentException(
						"MDS target Operator invalid context"); //$NON-NLS-1$
			if ((mdsSrcOpr & RTUS_VOPR_MOD_SEL) > 0) {
				if (mdsSrcSel == null)
					throw new IllegalArgumentException(
							"MDS source Operator requires selection criteria text"); //$NON-NLS-1$
			}
			if ((edsSrcOpr != 0))
				throw new IllegalArgumentException(
						"EDS source Operator invalid context"); //$NON-NLS-1$
		} else {
			if ((edsSrcOpr == 0))
				throw new IllegalArgumentException(
						"No required EDS source Operator"); //$NON-NLS-1$
			if (((edsSrcOpr & RTUS_VOPR_MOD_POS) > 0)) {
				if (edsTarOpr != 0)
					throw new IllegalArgumentException(
							"EDS source Operator has POSITIONED modifier. Target EDS Operator invalid context"); //$NON-NLS-1$
			}
			if ((edsSrcOpr & RTUS_VOPR_MOD_SEL) > 0) {
				if (edsSrcSel == null)
					throw new IllegalArgumentException(
							"EDS source Operator requires selection criteria text"); //$NON-NLS-1$
			}
			if ((mdsSrcOpr != 0))
				throw new IllegalArgumentException(
						"MDS source Operator invalid context"); //$NON-NLS-1$
			if (mdsSrcSel != null)
				throw new IllegalArgumentException(
						"MDS source selection criteria text Operator invalid context"); //$NON-NLS-1$
		}
	}

	/**
	 * Ensure Target Operation is defined. If an Alias Map is acquired , ensure
	 * it has at least 1 mapping entry.
	 */
	protected void validateTarget()
			throws IllegalArgumentException, IllegalStateException {

		if ((grpVal & RTUS_GVAL_TPRP) > 0)
			throw new IllegalStateException(
					"RTBL Target half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type == 3) {
			if ((mdsTarOpr == 0))
				throw new IllegalArgumentException(
						"No required MDS target Operator"); //$NON-NLS-1$
			// Bit 0 is set for INSERT (1) and DELETE (3), so this also rejects selection text with
			// DELETE.
			if (((mdsTarOpr & 1) > 0)) {
				if (mdsTarSel != null)
					throw new IllegalArgumentException(
							"MDS target Selection Criteria not valid for INSERT Operator"); //$NON-NLS-1$
			}
			if ((mdsSrcOpr != 0))
				throw new IllegalArgumentException(
						"MDS source Operator invalid context"); //$NON-NLS-1$
			if (mdsSrcSel != null)
				throw new IllegalArgumentException(
						"MDS source selection criteria invalid context"); //$NON-NLS-1$
			if ((edsTarOpr != 0))
				throw new IllegalArgumentException(
						"EDS target Operator invalid context"); //$NON-NLS-1$
		} else {
			if ((edsTarOpr == 0))
				throw new IllegalArgumentException(
						"No required EDS target Operator"); //$NON-NLS-1$
			// This follows the check that edsTarOpr is nonzero, so any POS modifier on the EDS
			// source always fails target validation.
			if (((edsSrcOpr & RTUS_VOPR_MOD_POS) > 0)) {
				if (edsTarOpr != 0)
					throw new IllegalArgumentException(
							"EDS source Operator has POSITIONED modifier. Target EDS Operator invalid context"); //$NON-NLS-1$
			}
			if (((edsTarOpr & RTUS_VOPR_MOD_SEL) > 0)) {
				if (edsTarSel == null)
					throw new IllegalArgumentException(
							"EDS target Operator requires selection criteria text"); //$NON-NLS-1$
			}
			if ((mdsTarOpr != 0))
				throw new IllegalArgumentException(
						"MDS target Operator invalid context"); //$NON-NLS-1$
		}

		if (alias != null) {
			if (!alias.verify())
				throw new IllegalArgumentException(
						"Acquired Alias is empty; no non-null names supplied"); //$NON-NLS-1$
		}
	}

	/**
	 * There must be at least 1 EDS source or target Operation defined for
	 * other types. TYPE_MQRY and TYPE_MUPD must be MDS Source. TYPE_MSTM must be
	 * MDS Target. Verify any Acquired Alias Map definition
	 */
	protected void validateChannel()
			throws IllegalArgumentException, IllegalStateException {

		// This refuses if either side is prepared, so channel validation must run before the
		// separate side validations.
		if ((grpVal & RTUS_GVAL_CPRP) > 0)
			throw new IllegalStateException(
					"At least 1 RTBL half-session already prepared"); //$NON-NLS-1$

		if (baseRTbl.type < 3) {
			if ((mdsSrcOpr == 0))
				throw new IllegalArgumentException(
						"No required MDS source Operator"); //$NON-NLS-1$
			if ((mdsTarOpr != 0))
				throw new IllegalArgumentException(
						"MDS target Operator invalid context"); //$NON-NLS-1$
			if ((mdsSrcOpr & RTUS_VOPR_MOD_SEL) > 0) {
				if (mdsSrcSel == null)
					throw new IllegalArgumentException(
							"MDS source Operator requires selection criteria text"); //$NON-NLS-1$
			}
			if ((edsSrcOpr != 0))
				throw new IllegalArgumentException(
						"EDS source Operator invalid context"); //$NON-NLS-1$
		} else if (baseRTbl.type == 3) {
			if ((mdsTarOpr == 0))
				throw new IllegalArgumentException(
						"No required MDS target Operator"); //$NON-NLS-1$
			if ((mdsSrcOpr != 0))
				throw new IllegalArgumentException(
						"MDS source Operator invalid context"); //$NON-NLS-1$
			if (mdsSrcSel != null)
				throw new IllegalArgumentException(
						"MDS source selection criteria invalid context"); //$NON-NLS-1$
			if ((edsTarOpr != 0))
				throw new IllegalArgumentException(
						"EDS target Operator invalid context"); //$NON-NLS-1$
			if (((mdsTarOpr & RTUS_VOPR_MOD_SEL) > 0)) {
				if (mdsTarSel == null)
					throw new IllegalArgumentException(
							"MDS target Operator requires selection criteria text"); //$NON-NLS-1$
			}
		} else {
			// For types above 3, either EDS side alone is enough, but POS on the source excludes
			// any EDS target.
			if (((edsSrcOpr == 0) && (edsTarOpr == 0)))
				throw new IllegalArgumentException(
						"No required EDS source or target Operator"); //$NON-NLS-1$
			if (((edsSrcOpr & RTUS_VOPR_MOD_POS) > 0)) {
				if (edsTarOpr != 0)
					throw new IllegalArgumentException(
							"EDS source Operator has POSITIONED modifier. Target EDS Operator invalid context"); //$NON-NLS-1$
			}
			if (((edsSrcOpr & RTUS_VOPR_MOD_SEL) > 0)) {
				if (edsSrcSel == null)
					throw new IllegalArgumentException(
							"EDS source Operator requires selection criteria text"); //$NON-NLS-1$
			}
			if (((edsTarOpr & RTUS_VOPR_MOD_SEL) > 0)) {
				if (edsTarSel == null)
					throw new IllegalArgumentException(
							"EDS target Operator requires selection criteria text"); //$NON-NLS-1$
			}
			if ((mdsSrcOpr != 0) || (mdsTarOpr != 0))
				throw new IllegalArgumentException(
						"MDS source or target Operator invalid context"); //$NON-NLS-1$
			if ((mdsSrcSel != null))
				throw new IllegalArgumentException(
						"MDS source selection criteria text Operator invalid context"); //$NON-NLS-1$
		}

		// An alias is meaningful only with an EDS target operator. For type 3 the earlier check
		// makes edsTarOpr zero, so any acquired alias fails here.
		if (alias != null) {

			if ((edsTarOpr == 0))
				throw new IllegalArgumentException(
						"Acquired Alias must refer to EDS Target. No EDS target operator specified"); //$NON-NLS-1$
			if (!alias.verify())
				throw new IllegalArgumentException(
						"Acquired Alias is empty; no non-null names supplied"); //$NON-NLS-1$
		}
	}

	/*
	 * Obtains the operation text for the given native descriptor and text id.
	 */
	private native String acqText(int ndsDesc, int txtid)
			throws IllegalArgumentException, IllegalStateException, MDSException;

}
