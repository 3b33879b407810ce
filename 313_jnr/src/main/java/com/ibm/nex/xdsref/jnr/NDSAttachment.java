package com.ibm.nex.xdsref.jnr;

import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSStatement;
import com.ibm.nex.xdsref.jmr.XDSUdi;

/**
 * A <code>NDSAttachment</code> object bridges the Java JNR portion with the
 * JNI portion selected by the Category and Type of a specific EDS.
 * 
 * <p>
 * The constructor loads and binds the <code>NDSAdaptor</code> for the
 * Category Type pair; detach or force ends the binding.
 * <pre><code>
 *    NDSAttachment aAtt = new NDSAttachment(myCat, myTyp, myDbg);
 *    aAtt.detach();
 * </code></pre>
 * 
 * <p>
 * After a successful return of the detach or force method the NDSAttachment
 * object cannot be reused but can be garbage collected.
 */
public class NDSAttachment {

	public static final String COPYRIGHT = "\u00A9 Copyright Acme Ltd. 2008, 2009";

	public static final String HEADER = "$Header: $";

	/**
	 * A <code>NDSAdaptor</code> object reference.
	 */
	protected NDSAdaptor eds;

	/**
	 * An <code>NDSDiagnostic</code> object reference.
	 */
	private NDSDiagnostic ndsDiag;

	/**
	 * A String reference to the EDS active owner.
	 */
	private String ownerName;

	/**
	 * A String reference to the EDS display name.
	 */
	private String name;

	/**
	 * A count of the number of active Connection instances.
	 */
	private short cntUsedCon;

	/**
	 * An array of Connection instances.
	 */
	private NDSConnection[] conSet;

	/**
	 * JNR-JNI debugging options for this attachment. They are set by the
	 * constructor and can be changed with setDbgJnrJni.
	 */
	private int dbgJnrJni;
	
	/** Flags associated with a specific EDS connectivity
	 * 
	 */
	protected int edsProp;

	/**
	 * Allows an NDS transaction to be bracketed.
	 */
	public static final int NATT_NDSTXN = 0x00000001;

	/**
	 * Allows a transaction in the Target to be bracketed.
	 */
	public static final int NATT_TARTXN = 0x00000002;

	/**
	 * Allows a transaction in the Managed Data Source to be bracketed.
	 */
	public static final int NATT_MDSTXN = 0x00000004;

	/**
	 * Request the Extension to bypass the EDS identity insertion logic.
	 */
	public static final int NATT_EDSDIF = 0x00000008;

	/**
	 * This option is used to set the processing options for the SQL PREPARE to the
	 * MDS.
	 */
	public static final int NATT_MDSPKE = 0x00000010;

	/**
	 * This option is used to set the processing options for the SQL EXECUTE
	 * IMMEDIATE to the MDS.
	 */
	public static final int NATT_MDSIXE = 0x00000020;

	/**
	 * This option is used to set the processing options for the SQL EXECUTE
	 * IMMEDIATE to the NDS.
	 */
	public static final int NATT_NDSIXE = 0x00000020;

	/**
	 * This option is used to set the processing options for the SQL PREPARE to the
	 * NDS.
	 */
	public static final int NATT_NDSPKE = 0x00000040;

	/**
	 * Valid options for copyToMds; an IllegalArgumentException is thrown if
	 * any other option is found.
	 */
	private static final int NATT_COPTS = NATT_NDSTXN | NATT_MDSTXN
			| NATT_MDSPKE | NATT_MDSIXE;

	/**
	 * Valid options for returnFromMds; an IllegalArgumentException is thrown
	 * if any other option is found.
	 */
	private static final int NATT_ROPTS = NATT_NDSTXN | NATT_MDSTXN
			| NATT_NDSPKE | NATT_NDSIXE;

	/**
	 * Valid options for transferToNds; an IllegalArgumentException is thrown
	 * if any other option is found.
	 */
	private static final int NATT_TOPTS = NATT_NDSTXN | NATT_TARTXN
			| NATT_NDSIXE | NATT_NDSPKE;

	/** Set one or more JNR-JNI Debug Options */
	private static final int NATT_DBG_OPTS = 0x08000000;

	/** Set Trace for this Attachment */
	public static final int NATT_DBG_NATT = 0x00000001;

	/** Set Trace for every Connection used by this Attachment */
	public static final int NATT_DBG_NCON = 0x00000002;

	/** Set Trace for every Command acquired by a Connection */
	public static final int NATT_DBG_NCMD = 0x00000004;

	/** Set Trace for every Procedure acquired by a Connection */
	public static final int NATT_DBG_NPRC = 0x00000008;

	/** Set Trace for every Query acquired by a Connection */
	public static final int NATT_DBG_NQRY = 0x00000010;

	/** Set Trace for every Statement acquired by a Connection */
	public static final int NATT_DBG_NSTM = 0x00000020;

	/** Set Trace for the EDS Dialog Router */
	public static final int NATT_DBG_NDRT = 0x00000040;

	/** Set Trace on Move */
	public static final int NATT_DBG_NMOC = 0x00000080;
	
	/** Set Trace on Move Row */
	public static final int NATT_DBG_NMOR = 0x00000100;
	
	/** Set Trace on Move Transfer Table */
	public static final int NATT_DBG_NMOT = 0x00000200;
	
	/** An array of NDSAdaptor class instances by Category and Type. */
	private static NDSAdaptor[][] nexMatrix = new NDSAdaptor[16][16];
	
	/**
	 * Construct a <code>NDSAttachment</code> object for JNR-JNI access to a
	 * NEX Dependent Data Source (EDS). The <code>NDSAdaptor</code> for the
	 * category type pair is loaded once, kept for later calls and bound if it is
	 * not bound yet.
	 * 
	 * <pre>
	 * <code>
	 *    try {
	 *        NDSAttachment nAtt = new NDSAttachment(myCat, myTyp, 0);
	 *    }
	 *    catch(IllegalArgumentException iae) {
	 *        ...
	 *    }
	 *    catch(IllegalStateException ise) {
	 *        ...
	 *    }
	 *    catch(NDSException ae) {
	 *        ...
	 *    }
	 * </code>
	 * </pre>
	 * 
	 * @param nexCat
	 *            A short representing the NEX category of the NDS attachment.
	 * @param nexType
	 *            A short representing the NEX type of the NDS attachment.
	 * @param tapXDSdbg
	 *            The JNR-JNI debugging options; any positive value enables
	 *            debugging on the bind
	 * 
	 * @throws IllegalArgumentException
	 *             Thrown when the category or type is invalid or not supported
	 *             by NDS.
	 * @throws IllegalStateException
	 *             Thrown when the NDSAdaptor class cannot be instantiated or the
	 *             JNR-JNI native library is not correctly installed
	 * @throws NDSException
	 *             Thrown when the JNR-JNI bind fails
	 */
	public NDSAttachment(short nexCat, short nexType, int tapXDSdbg)
			throws IllegalArgumentException, IllegalStateException, NDSException {
		String adaptorClassName = "";
		
		dbgJnrJni = tapXDSdbg;
		if (!XDSUdi.isXdsCategoryValid(nexCat))
			throw new IllegalArgumentException(
					new StringBuilder("nexCat=").append(nexCat).append(
							" is an invalid Category").toString());
		if (!XDSUdi.isXdsTypeValid(nexType))
			throw new IllegalArgumentException(
					new StringBuilder("nexType=").append(nexType).append(
							" is an invalid Type value").toString());
		if (!XDSUdi.isXdsTypeSupportedByNds(nexCat, nexType))
			throw new IllegalArgumentException(
					new StringBuilder("nexType=").append(nexType).append(
							" NDS support is not currently implemented")
							.toString());
		// nexMatrix is static and unsynchronized, so each Category/Type pair shares one adaptor
		// across every attachment in the JVM; two threads constructing the same pair at once can
		// each build an adaptor, and the last one stored wins.
		if ((eds = nexMatrix[nexCat][nexType]) == null) {
			// Build the adaptor class name from the Category/Type
			// fragments and instantiate it by reflection.
			adaptorClassName = new StringBuilder(
					"com.ibm.nex.xdsref.jnr.").append(
						XDSUdi.xdsFBA_CTFrag[nexCat][0]).append(
							XDSUdi.xdsFBA_CTFrag[nexCat][nexType]).append(
								".NDSAdaptor").append(
									XDSUdi.xdsFBA_CTFrag[nexCat][0]).append(
										XDSUdi.xdsFBA_CTFrag[nexCat][nexType]).
											toString();
			try {
				// Class.forName also initializes the class, so static initializers in the adaptor,
				// such as native library loading, run here.
				Class<?> adaptorClass = Class.forName(adaptorClassName);
				NDSAdaptor newAdaptor = 
					(NDSAdaptor) adaptorClass.newInstance();
				eds = newAdaptor;
			} catch (ClassNotFoundException cnfe) {
				// Each reflection failure is rethrown as IllegalStateException with the original
				// exception as its cause; the message number tells which failure happened.
				IllegalStateException illegalState =
					new IllegalStateException(
							    new StringBuilder(
									"forName exotic1 bCN=").
										append(
												adaptorClassName).
													toString());
				illegalState.initCause(cnfe);
				throw illegalState;
			} catch (IllegalAccessException iae) {
				IllegalStateException illegalState =
					new IllegalStateException(
								new StringBuilder(
									"forName exotic2 bCN=").
										append(
												adaptorClassName).
													toString());
				illegalState.initCause(iae);
				throw illegalState;
			} catch (InstantiationException ie) {
				IllegalStateException illegalState =
					new IllegalStateException(
								new StringBuilder(
									"forName exotic3 bCN=").
										append(
												adaptorClassName).
													toString());
				illegalState.initCause(ie);
				throw illegalState;
			}
			// Cached only after reflection succeeds, so a failed load leaves the slot null and the
			// next constructor retries.
			nexMatrix[nexCat][nexType] = eds; // Save reference for later calls
		}
		// A cached adaptor whose refHdl is still non-zero is reused without a new abind, so every
		// live attachment on the pair shares one native binding and the one refHdl.
		if (eds.refHdl == 0) {
			// NDSAdaptor needs a reference to the top JNR layer
			eds.refHdl = eds.abind(this, (dbgJnrJni > 0 ? NATT_DBG_OPTS : 0)); 
			// At this point better have all META properties set.
			if (eds.jnrVerId == 0 || eds.jnrRelId == 0
					|| eds.ndsMaxCon == 0) {
				throw new IllegalStateException(	
						"JNR-JNI Native Library not correctly Installed");
			}
		}
		// Slots are sized to the adaptor's connection limit; acqConnection and relConnection map
		// slot index i to ordinal i + 1.
		conSet = new NDSConnection[eds.ndsMaxCon];
	}

	/**
	 * This method ends an EDS NDSAttachment instance.
	 * 
	 * @throws IllegalArgumentException
	 *             Declared for the JNR-JNI unbind
	 * @throws IllegalStateException
	 *             Thrown when the NDSAttachment is not bound or connection
	 *             instances are still active
	 * @throws NDSException
	 *             Thrown when the JNR-JNI object aunbind signaled an error.
	 */
	synchronized public void detach() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		// checkAttached dereferences eds, so after detach or force (eds is null) this throws
		// NullPointerException, not IllegalStateException.
		checkAttached();
		// detach refuses while connections are open; force is the path that closes them first.
		if (cntUsedCon > 0) {
			throw new IllegalStateException("Connection instances still active");
		}
		// The shared handle is cleared on the cached adaptor, so other attachments using the same
		// Category/Type pair also see themselves as unbound after this.
		eds.aunbind(eds.refHdl, 0);
		eds.refHdl = 0;
		eds = null; // Any further invocations of class methods would prompt an
		// NPE
	}

	/**
	 * This method ends an EDS NDSAttachment instance. Forces all connection
	 * entities bound to this attachment before unbinding.
	 * 
	 * @throws IllegalArgumentException
	 *             Declared for the connection force and the JNR-JNI unbind
	 * @throws IllegalStateException
	 *             Thrown when the NDSAttachment is not bound
	 * @throws NDSException
	 *             Thrown when a connection force or the JNR-JNI object aunbind
	 *             signaled an error.
	 */
	synchronized public void force() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		checkAttached();
		// Every slot up to ndsMaxCon is visited and nulled, not just cntUsedCon of them, because
		// released connections can leave gaps between slots.
		if (cntUsedCon > 0) {
			for (short curOrd = 0; curOrd < eds.ndsMaxCon; curOrd++) {
				if (conSet[curOrd] != null)
					conSet[curOrd].force();
				conSet[curOrd] = null;
			}
			cntUsedCon = 0;
		}
		eds.aunbind(eds.refHdl, 0);
		eds.refHdl = 0;
		eds = null; // Any further invocations of class methods would prompt an
		// NPE
	}

	/**
	 * This method acquires a new connection under this attachment, placed in
	 * the first free slot and given the 1-based ordinal of that slot.
	 * 
	 * @return The new <code>NDSConnection</code>
	 * @throws IllegalArgumentException
	 *             Declared for the connection creation
	 * @throws IllegalStateException
	 *             Thrown when the NDSAttachment is not bound or the maximum
	 *             allowed connections are already active
	 */
	synchronized public NDSConnection acqConnection()
			throws IllegalArgumentException, IllegalStateException {
		checkAttached();
		// A full set is rejected first, so the scan below always finds a free slot.
		if (cntUsedCon == eds.ndsMaxCon) {
			throw new IllegalStateException(
					"Maximum allowed connections already active");
		}
		short curIdx, curOrd;
		// The null test runs before the bound test; this cannot overflow because the limit check
		// above guarantees a free slot before ndsMaxCon. Gaps left by released connections are
		// filled first, e.g. with slots 0 and 2 used, the new connection gets index 1 and ordinal
		// 2.
		for (curIdx = 0, curOrd = 1; conSet[curIdx] != null
				&& curIdx < eds.ndsMaxCon; curIdx++, curOrd++);
		NDSConnection aConn = new NDSConnection(this, curOrd);
		conSet[curIdx] = aConn;
		cntUsedCon++;
		return aConn;
	}

	/**
	 * Copy the rows of the NDS Query to the Managed Data Source (MDS)
	 * accessible through the MDS Statement.
	 * 
	 * @param nqryi
	 *            An NDSQuery object that is acquired and prepared
	 * @param ncfreq
	 *            An int specifying NDS commit frequency (requires the
	 *            NATT_NDSTXN option when non-zero)
	 * @param mstmi
	 *            An MDSStatement object
	 * @param mcfreq
	 *            An int specifying MDS commit frequency (requires the
	 *            NATT_MDSTXN option when non-zero)
	 * @param opts
	 *            A int containing bitwise or'ed options: <br>
	 *            Bit 0 enter a NDS transaction context <br>
	 *            Bit 2 enter a MDS transaction context <br>
	 *            Bit 4 NATT_MDSPKE <br>
	 *            Bit 5 NATT_MDSIXE
	 * @throws IllegalArgumentException
	 *             Thrown when the NDSQuery or the MDSStatement is null (not
	 *             specified), an unsupported option is given, a commit
	 *             frequency is negative or the corresponding transaction option
	 *             is missing
	 * @throws IllegalStateException
	 *             Thrown when the NDSQuery is not prepared or its connection is
	 *             not in the required state
	 * @throws NDSException
	 *             Thrown when the JNR-JNI copy logic encounters an exception
	 */
	public void copyToMds(NDSQuery nqryi, int ncfreq, MDSStatement mstmi,
			int mcfreq, int opts) throws IllegalArgumentException,
			IllegalStateException, NDSException {
		if (nqryi == null)
			throw new IllegalArgumentException("NDSQuery reference null");
		// Any bit outside NATT_COPTS is rejected; a negative opts sets bit 31 and makes the masked
		// result negative, so it slips past this "> 0" test.
		if ((opts & ~NATT_COPTS) > 0)
			throw new IllegalArgumentException(
					"Invalid or unsupported option specified");
		if (ncfreq < 0)
			throw new IllegalArgumentException(
					"NDS Commit frequency must be zero or positive");
		// A non-zero commit frequency only means something inside a transaction, so the matching
		// transaction bit must be set; zero needs no option.
		if (ncfreq > 0 && (opts & NATT_NDSTXN) == 0)
			throw new IllegalArgumentException(
					"NDS Commit frequency requires NATT_NDSTXN option");
		if (nqryi.getOwner() == null)
			throw new IllegalArgumentException("NDSQuery not acquired");
		// checkNotOpen(true) on the owning connection is called before the handle check and may
		// throw for the connection's state.
		nqryi.getOwner().checkNotOpen(true);
		if (nqryi.getRefHdl() == 0)
			throw new IllegalStateException("NDSQuery not prepared");
		if (mstmi == null)
			throw new IllegalArgumentException("MDSStatement reference null");
		if (mcfreq < 0)
			throw new IllegalArgumentException(
					"MDS Commit frequency must be zero or positive");
		if (mcfreq > 0 && (opts & NATT_MDSTXN) == 0)
			throw new IllegalArgumentException(
					"MDS Commit frequency requires NATT_MDSTXN option");
		// The MDS side is validated only after every NDS-side check passes, so NDS errors are
		// reported first.
		mstmi.validate();
		eds.ancopy(nqryi.getRefHdl(), ncfreq, mstmi.getStmDsc(),
				mcfreq, opts);
	}

	/**
	 * Return the rows of the Managed Data Source (MDS) accessible through the
	 * MDSQuery to the NDS accessible through the NDSStatement.
	 * 
	 * @param nstmi
	 *            An NDSStatement object that is acquired and prepared
	 * @param ncfreq
	 *            An int specifying NDS commit frequency (requires the
	 *            NATT_NDSTXN option when non-zero)
	 * @param mqryi
	 *            An MDSQuery object
	 * @param mcfreq
	 *            An int specifying MDS commit frequency (requires the
	 *            NATT_MDSTXN option when non-zero)
	 * @param opts
	 *            An int containing bitwise or'ed options: <br>
	 *            Bit 0 enter a NDS transaction context <br>
	 *            Bit 2 enter a MDS transaction context <br>
	 *            Bit 5 NATT_NDSIXE <br>
	 *            Bit 6 NATT_NDSPKE
	 * @throws IllegalArgumentException
	 *             Thrown when the NDSStatement or the MDSQuery is null (not
	 *             specified), an unsupported option is given, a commit
	 *             frequency is negative or the corresponding transaction option
	 *             is missing
	 * @throws IllegalStateException
	 *             Thrown when the NDSStatement is not prepared or its connection
	 *             is not in the required state
	 * @throws NDSException
	 *             Thrown when the JNR-JNI return logic encounters an exception
	 */
	public void returnFromMds(NDSStatement nstmi, int ncfreq, MDSQuery mqryi,
			int mcfreq, int opts) throws IllegalArgumentException,
			IllegalStateException, NDSException {
		if (nstmi == null)
			throw new IllegalArgumentException("NDSStatement reference null");
		// NATT_NDSIXE has the same value as NATT_MDSIXE (0x20), so the bit is accepted here for
		// either name.
		if ((opts & ~NATT_ROPTS) > 0)
			throw new IllegalArgumentException(
					"Invalid or unsupported option specified");
		if (ncfreq < 0)
			throw new IllegalArgumentException(
					"NDS Commit frequency must be zero or positive");
		if (ncfreq > 0 && (opts & NATT_NDSTXN) == 0)
			throw new IllegalArgumentException(
					"NDS Commit frequency requires NATT_NDSTXN option");
		if (nstmi.getOwner() == null)
			throw new IllegalArgumentException("NDSStatement not acquired");
		nstmi.getOwner().checkNotOpen(true);
		if (nstmi.getRefHdl() == 0)
			throw new IllegalStateException("NDSStatement not prepared");
		if (mqryi == null)
			throw new IllegalArgumentException("MDSQuery reference null");
		if (mcfreq < 0)
			throw new IllegalArgumentException(
					"MDS Commit frequency must be zero or positive");
		if (mcfreq > 0 && (opts & NATT_MDSTXN) == 0)
			throw new IllegalArgumentException(
					"MDS Commit frequency requires NATT_MDSTXN option");
		mqryi.validate();
		eds.anreturn(nstmi.getRefHdl(), ncfreq, mqryi.getQryDsc(),
				mcfreq, opts);
	}

	/**
	 * Transfer the rows of a source NDS Query to the NDS accessible through the
	 * target NDSStatement. Source and target must belong to different
	 * connections.
	 * 
	 * @param sqryi
	 *            An NDSQuery object that is acquired and prepared
	 * @param scfreq
	 *            An int specifying source commit frequency (requires the
	 *            NATT_NDSTXN option when non-zero)
	 * @param tstmi
	 *            An NDSStatement object that is acquired and prepared
	 * @param tcfreq
	 *            An int specifying target commit frequency (requires the
	 *            NATT_TARTXN option when non-zero)
	 * @param opts
	 *            An int containing bitwise or'ed options: <br>
	 *            Bit 0 enter a NDS transaction context <br>
	 *            Bit 1 enter a target NDS transaction context <br>
	 *            Bit 5 NATT_NDSIXE <br>
	 *            Bit 6 NATT_NDSPKE
	 * @exception IllegalArgumentException
	 *                Thrown when the NDSQuery or the NDSStatement is null (not
	 *                specified) or not acquired, an unsupported option is given,
	 *                a commit frequency is negative, the corresponding
	 *                transaction option is missing or both use the same
	 *                connection
	 * @exception IllegalStateException
	 *                Thrown when the NDSQuery or the NDSStatement is not
	 *                prepared or a connection is not in the required state
	 * @exception NDSException
	 *                Thrown when the JNR-JNI transfer logic raised an exception
	 */
	public void transferToNds(NDSQuery sqryi, int scfreq,
			NDSStatement tstmi, int tcfreq, int opts)
			throws IllegalArgumentException, IllegalStateException,
			NDSException {
		if (sqryi == null)
			throw new IllegalArgumentException(
					"Source NDSQuery reference null");
		// Transfer allows NATT_TARTXN, which the copy and return option sets reject, and it needs
		// it when the target commit frequency is non-zero.
		if ((opts & ~NATT_TOPTS) > 0)
			throw new IllegalArgumentException(
					"Invalid or unsupported option specified");
		if (scfreq < 0)
			throw new IllegalArgumentException(
					"Source NDS Commit frequency must be zero or positive");
		if (scfreq > 0 && (opts & NATT_NDSTXN) == 0)
			throw new IllegalArgumentException(
					"Source NDS Commit frequency requires NATT_NDSTXN option");
		if (sqryi.getOwner() == null)
			throw new IllegalArgumentException(
					"Source NDSQuery not acquired");
		sqryi.getOwner().checkNotOpen(true);
		if (sqryi.getRefHdl() == 0)
			throw new IllegalStateException("Source NDSQuery not prepared");
		if (tstmi == null)
			throw new IllegalArgumentException(
					"Target NDSStatement reference null");
		if (tcfreq < 0)
			throw new IllegalArgumentException(
					"Target NDS Commit frequency must be zero or positive");
		if (tcfreq > 0 && (opts & NATT_TARTXN) == 0)
			throw new IllegalArgumentException(
					"Target NDS Commit frequency requires NATT_TARTXN option");
		if (tstmi.getOwner() == null)
			throw new IllegalArgumentException(
					"Target NDSStatement not acquired");
		tstmi.getOwner().checkNotOpen(true);
		if (tstmi.getRefHdl() == 0)
			throw new IllegalStateException(
					"Target NDSStatement not prepared");
		// Source and target must belong to different connections; this is compared by reference.
		if (sqryi.getOwner() == tstmi.getOwner())
			throw new IllegalArgumentException(
					"Source NDSQuery and Target NDSStatement "
					+ "cannot reference same NDSConnection");
		eds.antransfer(sqryi.getRefHdl(), scfreq, tstmi.getRefHdl(),
				tcfreq, opts);
	}

	/**
	 * Returns an <code>NDSDiagnostic</code> object reference. When non-null,
	 * this object contains the controlling message data and can be inspected
	 * by the application.
	 * 
	 * @return An <code>NDSDiagnostic</code> object reference or null if not set
	 */
	public NDSDiagnostic getNdsDiag() {
		return ndsDiag;
	}

	/**
	 * A String reference to the internal name for a particular EDS implementation.
	 * 
	 * @return a reference to the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the internal name for a particular EDS implementation.
	 * 
	 * @param name
	 *            A String reference to internal name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A String reference to the name of the active owner of this attachment.
	 * 
	 * @return a reference to the owner name
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * Sets the name of the active owner of this attachment.
	 * 
	 * @param ownerName
	 *            A string reference to the owner name
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * Option to retrieve JNR-JNI NDS debugging options
	 * 
	 * @return An integer containing the bitwise or'ed options
	 */
	public int getDbgJnrJni() {
		return dbgJnrJni;
	}

	/**
	 * Option to set JNR-JNI NDS debugging options. A zero value clears all
	 * options, any other value is or'ed into the current options.
	 * 
	 * @param dopt
	 *            An integer containing the bitwise or'ed options
	 */
	public void setDbgJnrJni(int dopt) {
		// Zero is the only way to clear debug bits; any other value adds bits and never removes
		// them, e.g. 0x01 and then 0x04 gives 0x05.
		if (dopt == 0)
			dbgJnrJni = 0;
		else
			dbgJnrJni |= dopt;
	}

	/** Retrieve local EDS flags enabling application decisions
	 * 
	 * @return the int
	 */
	public int getEdsProp() {
		return edsProp;
	}
	
	/** Return the edsReqSameCharSet flag
	 * 
	 */
	public Boolean edsReqSameCharSet() {
		// These accessors test single edsProp bits; edsProp is never written in this class.
		return (edsProp & 0x00000001) != 0;
	}
	
	/** Return the edsAllowsExtCredentials flag
	 * 
	 */
	public Boolean edsAllowsExtCredentials() {
		return (edsProp & 0x00000008) != 0;
	}
	
	/** Return the edsEnableChaining flag
	 * 
	 */
	public Boolean edsEnableChaining() {
		return (edsProp & 0x00000010) != 0;
	}
	
	/** Return the edsDisableIdentity flag
	 * 
	 */
	public Boolean edsDisableIdentity() {
		return (edsProp & 0x00000020) != 0;
	}
	
	/** Return the edsInsertSkipsIdentity flag
	 * 
	 */
	public Boolean edsInsertSkipsIdentity() {
		return (edsProp & 0x00200000) != 0;
	}
	
	/** Return the edsInsertIdentityFunc flag
	 * 
	 */
	public Boolean edsInsertIdentityFunc() {
		return (edsProp & 0x00400000) != 0;
	}
	
	/** Return the edsEnableSessTrace flag
	 * 
	 */
	public Boolean edsEnableSessTrace() {
		return (edsProp & 0x00000040) != 0;
	}
	
	/**
	 * Retrieve the Native EDS Driver reference handle.
	 * 
	 * @return The associated reference handle
	 */
	public int getRefHdl() {
		// Throws NullPointerException after detach or force because eds is null; the getters below
		// behave the same way.
		return eds.refHdl;
	}

	/**
	 * Retrieve the Native JNR-JNI major Version number
	 * 
	 * @return A short containing the major version identifier (e.g. '1' for
	 *         version 1.2).
	 */
	public short getJnrVerId() {
		return eds.getJnrVerId();
	}

	/**
	 * Retrieve the Native JNR-JNI minor Version number
	 * 
	 * @return A short containing the minor version identifier (e.g. '2' for
	 *         version 1.2).
	 */
	public short getJnrRelId() {
		return eds.getJnrRelId();
	}

	/**
	 * Retrieve the Native Version numeric identifier
	 * 
	 * @return The binary version identifier
	 */
	public short getNdsVerId() {
		return eds.getNdsVerId();
	}

	/**
	 * Retrieve the Native Release numeric identifier
	 * 
	 * @return The binary release identifier
	 */
	public short getNdsRelId() {
		return eds.getNdsRelId();
	}

	/**
	 * Retrieve the maximum allowed concurrent connections
	 * 
	 * @return the maximum concurrent connections
	 */
	public short getNdsMaxCon() {
		return eds.getNdsMaxCon();
	}

	/**
	 * Retrieve the maximum allowed concurrent commands per connection
	 * 
	 * @return the maximum concurrent commands
	 */
	public short getNdsMaxCmdCon() {
		return eds.getNdsMaxCmdCon();
	}

	/**
	 * Retrieve the maximum allowed concurrent procedures per connection
	 * 
	 * @return the maximum concurrent procedures
	 */
	public short getNdsMaxPrcCon() {
		return eds.getNdsMaxPrcCon();
	}

	/**
	 * Retrieve the maximum allowed concurrent queries per connection
	 * 
	 * @return the maximum concurrent queries
	 */
	public short getNdsMaxQryCon() {
		return eds.getNdsMaxQryCon();
	}

	/**
	 * Retrieve the maximum allowed concurrent statements per connection
	 * 
	 * @return the maximum concurrent statements
	 */
	public short getNdsMaxStmCon() {
		return eds.getNdsMaxStmCon();
	}

	/**
	 * Retrieve the maximum identifier length for a connection string
	 * 
	 * @return the maximum identifier length
	 */
	public short getNdsLenConStr() {
		return eds.getNdsLenConStr();
	}

	/**
	 * Retrieve the H64 indicator for a connection string
	 * 
	 * @return the indicator value
	 */
	public short getNdsH64ConStr() {
		return eds.getNdsH64ConStr();
	}

	/**
	 * Retrieve the maximum identifier length for a connection user
	 * 
	 * @return the maximum identifier length
	 */
	public short getNdsLenConUsr() {
		return eds.getNdsLenConUsr();
	}

	/**
	 * Retrieve the H64 indicator for a connection user
	 * 
	 * @return the indicator value
	 */
	public short getNdsH64ConUsr() {
		return eds.getNdsH64ConUsr();
	}

	/**
	 * Retrieve the maximum identifier length for a connection password
	 * 
	 * @return the maximum identifier length
	 */
	public short getNdsLenConPwd() {
		return eds.getNdsLenConPwd();
	}

	/**
	 * Retrieve the H64 indicator for a connection password
	 * 
	 * @return the indicator value
	 */
	public short getNdsH64ConPwd() {
		return eds.getNdsH64ConPwd();
	}

	/**
	 * Retrieve the NEX category identifier for the attached NEX category
	 * 
	 * @return the numeric category identifier
	 */
	public short getXdsCat() {
		return eds.getXdsCat();
	}

	/**
	 * Retrieve the NEX category name for the active attachment.
	 * 
	 * @return The category name
	 */
	public String getXdsCatName() {
		return eds.getXdsCatName();
	}

	/**
	 * Retrieve the NEX category type identifier for the attached NEX Type
	 * 
	 * @return the numeric type identifier
	 */
	public short getXdsType() {
		return eds.getXdsType();
	}

	/**
	 * Retrieve the NEX type name for the active category type pair.
	 * 
	 * @return The type name
	 */
	public String getXdsTypeName() {
		return eds.getXdsTypeName();
	}

	/**
	 * Validate that the Attachment is active, otherwise throw an IllegalState
	 * exception.
	 * 
	 * @throws IllegalStateException
	 *             Thrown when the NDSAttachment is not bound
	 */
	protected void checkAttached() throws IllegalStateException {
		if (eds.refHdl == 0)
			throw new IllegalStateException(
					new StringBuilder("NDSAttachment not bound to Category ")
							.append(eds.getXdsCatName()).append(" Type ").append(
									eds.getXdsTypeName()).toString());
	}

	/**
	 * Validate that the Attachment is not active, otherwise throw an IllegalState
	 * exception.
	 * 
	 * @throws IllegalStateException
	 *             Thrown when the NDSAttachment is bound
	 */
	protected void checkDetached() throws IllegalStateException {
		if (eds.refHdl != 0)
			throw new IllegalStateException(
					new StringBuilder("NDSAttachment already bound to Category ")
							.append(eds.getXdsCatName()).append(" Type ").append(
									eds.getXdsTypeName()).toString());
	}

	/**
	 * Releases a user released connection instance
	 * 
	 * @param aCon
	 *            A released NDSConnection object
	 * @param conOrd
	 *            The 1-based ordinal number assigned to the connection
	 * @throws IllegalArgumentException
	 *             Thrown when the conOrd value is out of range or its slot
	 *             holds a different connection
	 */
	protected void relConnection(NDSConnection aCon, short conOrd)
			throws IllegalArgumentException {
		// Ordinals are 1-based, from 1 to ndsMaxCon, matching the numbers acqConnection hands out.
		if (conOrd < 1 || conOrd > eds.ndsMaxCon) {
			throw new IllegalArgumentException(new StringBuilder(
					"Connection Ordinal=").append(conOrd).append(
					" is invalid ").append(" must be between 1 and ").append(
					eds.ndsMaxCon).toString());
		}
		short conIdx = conOrd;
		conIdx--; // Zero-based array index
		// The slot must hold this exact instance, so a stale or foreign connection with a reused
		// ordinal cannot free another connection's slot.
		if (conSet[conIdx] != aCon) {
			throw new IllegalArgumentException(
					"Connection instance element mismatch ");
		}
		conSet[conIdx] = null;
		cntUsedCon--;
		// The counter is kept from going negative, so a later check against ndsMaxCon in
		// acqConnection stays valid.
		if (cntUsedCon < 0)
			cntUsedCon = 0; // Pathology rear guard
	}

	/**
	 * Checks whether the active connections, up to the first free slot, that
	 * have a character set all use the given character set.
	 * 
	 * @param chrSetName
	 *            The character set name to compare against
	 * @return False if a connection uses a different character set, true
	 *         otherwise
	 */
	protected synchronized Boolean isConnCharSetSame(String chrSetName) {
		NDSConnection aConn;

		// The scan stops at the first empty slot, so connections placed after a gap are not
		// checked. Connections with a null charset are skipped, and an empty set gives true.
		for (short curIdx = 0; curIdx < conSet.length
				&& (aConn = conSet[curIdx]) != null; curIdx++) {
			String aConnChrSet = aConn.getCharSet();
			if ((aConnChrSet != null) && !aConnChrSet.equals(chrSetName))
				return false;
		}
		return true;
	}

}
