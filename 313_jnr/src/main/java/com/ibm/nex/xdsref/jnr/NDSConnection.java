package com.ibm.nex.xdsref.jnr;

import java.nio.charset.Charset;

/**
 * The following class holds the NDSOpenAccess Connection from Java layer
 * perspective.
 * <p>
 * This is a public class, intended for customization usage.
 * <p>
 * This class is NOT synchronized, but has synchronized methods that may be
 * related to a particular Command, Procedure, Query, Statement instance.
 * <p>
 */
public class NDSConnection {

	/*
	 * Copyright block
	 */
	static public final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2008, 2009";

	/*
	 * Version identification
	 */
	static public final String HEADER = "$Header: $";

	// resources provided by creating NDSAttachment
	protected NDSAttachment owner;
	private NDSDiagnostic ndsDiag;
	private int cntEDiag;

	protected NDSAdaptor eds;

	// resources provided by creator attach
	private short conOrd; // ordinal for release
	private int refHdl; // handle from eds

	// command id set ... dependent commands that acquired
	private short cntUsedCmd; // of used commands
	private NDSCommand[] cmdSet; // array of references

	// procedure id set ... dependent procedures that acquired
	private short cntUsedPrc; // of used procedures
	private NDSProcedure[] prcSet; // array of references

	// query id set ... dependent queries that acquired
	private short cntUsedQry; // of used queries
	private NDSQuery[] qrySet; // array of references

	// statement id set ... dependent statements that acquired
	private short cntUsedStm; // of used statements
	private NDSStatement[] stmSet; // array of references

	// resource provided by driver (or attach) defaults
	private int options; // connection options
	private String userId; // dbms userid
	private String password; // dbms password
	private String ndsFormCstr; // NDS Format Connection string
	private String charSet; // Driver CharSet Name

	// * * * * * * * * * * * * * * * * * * * *
	// make externally visible constants
	// * * * * * * * * * * * * * * * * * * * *

	/**
	 * Option flag indicating that external credentials are used, so no
	 * {@code userId} and {@code password} are required to connect.
	 */
	public static final int NCON_EXTC = (0x01 << 0); // use external credentials

	/**
	 * The slot arrays are sized from the adaptor limits, so an id ordinal N always maps to index
	 * N-1 and can never exceed the configured maximum per connection.
	 */
	protected NDSConnection(NDSAttachment owner, short conOrd) {
		// cross link NDSAttachment and NDSConnection,
		this.owner = owner;
		// The adaptor reference is copied from the owner here; it is cleared again by disconnect
		// and force, after which the acquire and release paths that read its limits cannot be
		// used.
		this.eds = this.owner.eds;
		this.conOrd = conOrd;
		// initialize id availability array
		this.cntUsedCmd = 0;
		this.cmdSet = new NDSCommand[eds.ndsMaxCmdCon];
		this.cntUsedPrc = 0;
		this.prcSet = new NDSProcedure[eds.ndsMaxPrcCon];
		this.cntUsedQry = 0;
		this.qrySet = new NDSQuery[eds.ndsMaxQryCon];
		this.cntUsedStm = 0;
		this.stmSet = new NDSStatement[eds.ndsMaxStmCon];
		return;
	}

	/**
	 * Connect to the EDS / DBMS.
	 * 
	 * The following prerequisites should be satisfied :
	 * <ul>
	 * attach to the EDS (has been attached)
	 * </ul>
	 * <ul>
	 * Sets all of the prerequisite properties for this connection.
	 * </ul>
	 * 
	 * @throws IllegalArgumentException
	 *             if {@code ndsFormCstr} or {@code charSet} missing, or
	 *             {@code userId, password} missing without
	 *             {@code NCON_EXTC}
	 * @throws IllegalArgumentException
	 *             if 'charSet' mismatches EDS requirement
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 * @throws NDSException
	 *             if EDS generated error
	 */
	synchronized public void connect() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		// Properties may only be checked and used while no handle is held, so a second connect on
		// a live connection is refused before any validation.
		checkOpen(); // may throw IllegalStateException

		// Check consistency of input parameters
		if (this.ndsFormCstr == null) {
			throw (new IllegalArgumentException(
					"NDS Format Connection string required"));
		}
		if (this.charSet == null) {
			throw (new IllegalArgumentException(
					"A valid Character Set name required"));
		}
		// EDS requires the same Character Set for all Connections
		if (((this.owner.edsProp & 0x01) == 0x01)
				&& (!this.owner.isConnCharSetSame(this.charSet))) {
			throw (new IllegalArgumentException(
					"EDS requires all Connection use same Character Set. "
							+ this.charSet + " violates this requirement"));
		}

		// userId, password are dependent on not option
		if ((this.options & NCON_EXTC) == 0) {
			if (this.userId == null) {
				throw (new IllegalArgumentException(
						"An EDS UserId required"));
			}
			if (this.password == null) {
				throw (new IllegalArgumentException(
						"An EDS password required"));
			}
		}

		// The returned handle becomes the connected marker: checkOpen refuses once it is non-zero
		// and checkNotOpen(true) refuses while it is zero.
		this.refHdl = this.eds.cconnect(this.eds.refHdl, this,
				this.ndsFormCstr, this.charSet,
				this.userId, this.password, this.options);
		return;
	}

	/**
	 * Disconnect from EDS / Associated DMBMS Instance.
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if a dependent Command, Procedure, Query or Statement is
	 *             still active
	 * @throws NDSException
	 *             if EDS generated Error
	 */

	synchronized public void disconnect() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		// Only attachment is checked, not the handle, so a connection that never connected can
		// still be disconnected to give its ordinal back to the owner.
		checkNotOpen(false); // may throw IllegalStateException

		// Refuse while Commands in the connect are active
		if (this.cntUsedCmd > 0) {
			throw (new IllegalStateException("At least one Command still active"));
		}
		// Refuse while Procedures in the connect are active
		if (this.cntUsedPrc > 0) {
			throw (new IllegalStateException(
					"At least one Procedure still active"));
		}
		// Refuse while Queries in the connect are active
		if (this.cntUsedQry > 0) {
			throw (new IllegalStateException("At least one Query still active"));
		}
		// Refuse while Statements in the connect are active
		if (this.cntUsedStm > 0) {
			throw (new IllegalStateException(
					"At least one Statement still active"));
		}

		// A handle of zero means connect never succeeded, so there is nothing to tell the adaptor
		// about.
		if (this.refHdl > 0) { // only disconnect an obtained handle
			this.eds.cdisconnect(this.refHdl, 0);
		}
		this.refHdl = 0;
		this.eds = null;

		// Set ndsFormCstr, charSet, userId, password for this Connect to null
		this.ndsFormCstr = null;
		this.charSet = null;
		this.userId = null;
		this.password = null;

		// remove cross associations and activate normal release
		this.owner.relConnection(this, this.conOrd);
		this.owner = null;

		this.conOrd = 0;

		return;
	}

	/**
	 * Force this Connection and all depended objects Disconnected.
	 * 
	 * The following ordered steps are performed for the indicated data and
	 * object values:
	 * <ul>
	 * if active Command, release each
	 * </ul>
	 * <ul>
	 * if active Procedure, release each
	 * </ul>
	 * <ul>
	 * if active Query, release each
	 * </ul>
	 * <ul>
	 * if active Statement, release each
	 * </ul>
	 * <ul>
	 * if active Disconnect
	 * </ul>
	 * <ul>
	 * remove connect ordinal from attachOwner
	 * </ul>
	 * If the Disconnect fails then the exception is re-thrown to the driver for
	 * processing.<p>
	 * 
	 * @throws IllegalArgumentException
	 *             if a dependent release fails
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd
	 * @throws NDSException
	 */

	synchronized public void force() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		// Unlike disconnect, active dependents do not block this; they are released first, in the
		// order Command, Procedure, Query, Statement.
		checkNotOpen(false);

		// iterate for and release each active Command
		if (this.cntUsedCmd > 0) {
			for (short curIdx = 0; curIdx < this.eds.ndsMaxCmdCon; ++curIdx) {
				if (this.cmdSet[curIdx] != null) {
					// A release that throws leaves the remaining slots and the counter untouched,
					// so a later force walks the whole array again.
					this.cmdSet[curIdx].release(); // may throw IllArgExcept
				}
				// Each slot is cleared even if release already cleared it through relCmd, so the
				// array is empty once the loop ends.
				this.cmdSet[curIdx] = null;
			}
			this.cntUsedCmd = 0;
		}
		// iterate for and release each active Procedure
		if (this.cntUsedPrc > 0) {
			for (short curIdx = 0; curIdx < this.eds.ndsMaxPrcCon; ++curIdx) {
				if (this.prcSet[curIdx] != null) {
					this.prcSet[curIdx].release(); // may throw IllArgExcept
				}
				this.prcSet[curIdx] = null;
			}
			this.cntUsedPrc = 0;
		}
		// iterate for and release each active Query
		if (this.cntUsedQry > 0) {
			for (short curIdx = 0; curIdx < this.eds.ndsMaxQryCon; ++curIdx) {
				if (this.qrySet[curIdx] != null) {
					this.qrySet[curIdx].release(); // may throw IllArgExcept
				}
				this.qrySet[curIdx] = null;
			}
			this.cntUsedQry = 0;
		}
		// iterate for and release each active Statement
		if (this.cntUsedStm > 0) {
			for (short curIdx = 0; curIdx < this.eds.ndsMaxStmCon; ++curIdx) {
				if (this.stmSet[curIdx] != null) {
					this.stmSet[curIdx].release(); // may throw IllArgExcept
				}
				this.stmSet[curIdx] = null;
			}
			this.cntUsedStm = 0;
		}

		if (this.refHdl > 0) { // only disconnect an obtained handle
			this.eds.cdisconnect(this.refHdl, 0);
		}
		this.refHdl = 0;
		this.eds = null;

		// Set ndsFormCstr, charSet, userId, password for this Connect to null
		this.ndsFormCstr = null;
		this.charSet = null;
		this.userId = null;
		this.password = null;

		// remove cross associations and activate normal release
		this.owner.relConnection(this, this.conOrd);
		this.conOrd = 0;
		return;
	}

	/**
	 * Commit the current transaction.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * attach to the EDS (property being set appropriate)
	 * </ul>
	 * <ul>
	 * connect to the EDS / DBMS via this connection
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection not connected
	 * @throws NDSException
	 *             if EDS generated error
	 */

	synchronized public void txnCommit() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		checkNotOpen(true); // may throw IllegalStateException
		this.eds.ctxncommit(this.refHdl, 0);
		return;
	}

	/**
	 * Abort the current transaction.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * attach to the EDS (property being set appropriate)
	 * </ul>
	 * <ul>
	 * connect to the EDS / DBMS via this connection
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection not connected
	 * @throws NDSException
	 *             if EDS generated error
	 */

	synchronized public void txnRollback() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		checkNotOpen(true); // may throw IllegalStateException
		this.eds.ctxnabort(this.refHdl, 0);
		return;
	}

	/**
	 * Acquire a new NDSCommand for the connection if the connection can support
	 * another.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has been connected
	 * </ul>
	 * <ul>
	 * for value {@code ndsMaxCmdCon},
	 * {@code cntUsedCmd to be < ndsMaxCmdCon}
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection not connected ||
	 *             if available command Id not available
	 */

	synchronized public NDSCommand acqCommand() throws IllegalArgumentException,
			IllegalStateException {
		checkNotOpen(true); // may throw IllegalStateException

		// The counter tracks filled slots; when it equals the limit no free slot can exist and the
		// scan below would run past the array.
		if (this.cntUsedCmd == this.eds.ndsMaxCmdCon) {
			throw (new IllegalStateException("Maximum allowed commands already active"));
		}

		NDSCommand aCmd;
		short curOrd;
		short curIdx, maxIdx;
		// Ordinals are 1-based, so the first free index i yields ordinal i+1; for example slots 0
		// and 1 taken gives index 2 and ordinal 3.
		curOrd = 1;
		curIdx = 0;
		maxIdx = this.eds.ndsMaxCmdCon;
		// The null test comes before the bound test, so the scan relies on the counter check above
		// to guarantee a free slot exists.
		while ((this.cmdSet[curIdx] != null) && (curIdx < maxIdx)) {
			++curIdx;
			++curOrd;
		}

		aCmd = new NDSCommand(this, curOrd);
		this.cmdSet[curIdx] = aCmd;
		++this.cntUsedCmd;

		return (aCmd);
	}

	/**
	 * Acquire a new NDSProcedure for the connection if the connection can
	 * support another.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has been connected
	 * </ul>
	 * <ul>
	 * for value {@code ndsMaxPrcCon},
	 * {@code cntUsedPrc to be < ndsMaxPrcCon}
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection not connected ||
	 *             if available procedure Id not available
	 */

	synchronized public NDSProcedure acqProcedure()
			throws IllegalArgumentException, IllegalStateException {
		checkNotOpen(true); // may throw IllegalStateException

		if (this.cntUsedPrc == this.eds.ndsMaxPrcCon) {
			throw (new IllegalStateException("Maximum allowed procedures already active"));
		}

		NDSProcedure aPrc;
		short curOrd;
		short curIdx, maxIdx;
		curOrd = 1;
		curIdx = 0;
		maxIdx = this.eds.ndsMaxPrcCon;
		while ((this.prcSet[curIdx] != null) && (curIdx < maxIdx)) {
			++curIdx;
			++curOrd;
		}

		aPrc = new NDSProcedure(this, curOrd);
		this.prcSet[curIdx] = aPrc;
		++this.cntUsedPrc;

		return (aPrc);
	}

	/**
	 * Acquire a new NDSQuery for the connection if the connection can
	 * support another.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has been connected
	 * </ul>
	 * <ul>
	 * for value {@code ndsMaxQryCon},
	 * {@code cntUsedQry to be < ndsMaxQryCon}
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection not connected ||
	 *             if available query Id not available
	 */

	synchronized public NDSQuery acqQuery() throws IllegalArgumentException,
			IllegalStateException {
		checkNotOpen(true); // may throw IllegalStateException

		if (this.cntUsedQry == this.eds.ndsMaxQryCon) {
			throw (new IllegalStateException("Maximum allowed queries already active"));
		}

		NDSQuery aQry;
		short curOrd;
		short curIdx, maxIdx;
		curOrd = 1;
		curIdx = 0;
		maxIdx = this.eds.ndsMaxQryCon;
		while ((this.qrySet[curIdx] != null) && (curIdx < maxIdx)) {
			++curIdx;
			++curOrd;
		}

		aQry = new NDSQuery(this, curOrd);
		this.qrySet[curIdx] = aQry;
		++this.cntUsedQry;

		return (aQry);
	}

	/**
	 * Acquire a new NDSStatement for the connection if the connection can
	 * support another.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has been connected
	 * </ul>
	 * <ul>
	 * for value {@code ndsMaxStmCon},
	 * {@code cntUsedStm to be < ndsMaxStmCon}
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection not connected ||
	 *             if available statement Id not available
	 */

	synchronized public NDSStatement acqStatement()
			throws IllegalArgumentException,
			IllegalStateException {
		checkNotOpen(true); // may throw IllegalStateException

		if (this.cntUsedStm == this.eds.ndsMaxStmCon) {
			throw (new IllegalStateException("Maximum allowed statements already active"));
		}

		NDSStatement aStm;
		short curOrd;
		short curIdx, maxIdx;
		curOrd = 1;
		curIdx = 0;
		maxIdx = this.eds.ndsMaxStmCon;
		while ((this.stmSet[curIdx] != null) && (curIdx < maxIdx)) {
			++curIdx;
			++curOrd;
		}

		aStm = new NDSStatement(this, curOrd);
		this.stmSet[curIdx] = aStm;
		++this.cntUsedStm;

		return (aStm);
	}

	/**
	 * Get List of EDS / DBMS or other EDS Diagnostic structures/records.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has been connected
	 * </ul>
	 * 
	 * @return array of {@code EDSDiagnostic} elements which describe EDS
	 *         supplied error, warning, informational and/or text, or null
	 *         when there are none.
	 * @throws IllegalStateException
	 *             if Connection released or not connected
	 * @throws NDSException
	 */

	public EDSDiagnostic[] getEdsDiag() throws IllegalArgumentException, IllegalStateException,
			NDSException {
		if (this.owner == null) {
			throw (new IllegalStateException("Connection has been released"));
		}
		if (this.refHdl == 0) {
			throw (new IllegalStateException("Connection not active"));
		}

		// With no recorded EDS diagnostics the adaptor is not called and null is returned rather
		// than an empty array.
		if (this.cntEDiag == 0) {
			return null;
		}
		return this.eds.cgetedsdiag(this.refHdl, 0, 0);
	}

	/**
	 * Get Connection EDS reference handle.<p>
	 */
	public int getRefHdl() {
		return (this.refHdl);
	}

	/**
	 * Get Connection attach NDSDiagnostic reference instance.<p>
	 */
	public NDSDiagnostic getNdsDiag() {
		return (this.ndsDiag);
	}

	/**
	 * Get Connection count of EDS Diagnostic structures.<p>
	 */
	public int getCntEDiag() {
		return (this.cntEDiag);
	}

	/**
	 * Get Connection 'charSet' property.<p>
	 */
	public String getCharSet() {
		return (this.charSet);
	}

	/**
	 * Set Java Character Set used for Connection.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * <ul>
	 * if the EDS requires one Character Set, it must be the same as current
	 * Connections
	 * </ul>
	 * 
	 * @param charset
	 *            selected Character Set, or null to clear
	 * @throws IllegalArgumentException
	 *             if Character Set mismatches EDS requirement
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void setCharSet(Charset charset) throws IllegalArgumentException,
			IllegalStateException {
		checkOpen(); // may throw IllegalStateException
		// Clearing is allowed at any time before connect; connect then refuses until a character
		// set is set again.
		if (charset == null) {
			this.charSet = null;
			return;
		}
		String chrSetName = charset.name();
		// EDS requires the same Character Set for all Connections
		if (((this.owner.edsProp & 0x01) == 0x01)
				&& (!this.owner.isConnCharSetSame(chrSetName))) {
			throw (new IllegalArgumentException(
					"EDS requires all Connection use same Character Set. "
							+ chrSetName + " violates this requirement"));
		}
		this.charSet = chrSetName;
		return;
	}

	/**
	 * Get Connection 'userId' property.<p>
	 */
	public String getUserId() {
		return (this.userId);
	}

	/**
	 * Reset Connection 'userId' property to null.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void resetUserId() throws IllegalStateException {
		checkOpen(); // may throw IllegalStateException
		this.userId = null;
		return;
	}

	/**
	 * Set Connection 'userId' property to provided value.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * 
	 * @param uid
	 *            provided value of Connection 'userId' property
	 * @throws IllegalArgumentException
	 *             if null 'uid' provided ||
	 *             if length of 'uid' < 1 ||
	 *             if length of 'uid' > maximum
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void setUserId(String uid) throws IllegalArgumentException,
			IllegalStateException {
		checkOpen(); // may throw IllegalStateException

		if (uid == null) {
			throw (new IllegalArgumentException("userId value is required"));
		} else {
			int checkLen = uid.length();
			// The upper limit comes from the owner and is read twice, once for the test and once
			// for the message.
			if ((checkLen < 1) || (checkLen > this.owner.getNdsH64ConUsr())) {
				throw (new IllegalArgumentException("userId length=" + checkLen
						+ " is invalid. Must be in range 1 to "
						+ this.owner.getNdsH64ConUsr()));
			}
		}
		this.userId = uid;
		return;
	}

	/**
	 * Get Connection 'password' property.<p>
	 */
	public String getPassword() {
		return (this.password);
	}

	/**
	 * Reset Connection 'password' property to null.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void resetPassword() throws IllegalStateException {
		checkOpen(); // may throw IllegalStateException
		this.password = null;
		return;
	}

	/**
	 * Set Connection 'password' property to provided value.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * 
	 * @param pwd
	 *            provided value of Connection 'password' property
	 * @throws IllegalArgumentException
	 *             if null 'pwd' provided
	 * @throws IllegalArgumentException
	 *             if length of 'pwd' < 1 or > maximum
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void setPassword(String pwd) throws IllegalArgumentException,
			IllegalStateException {
		checkOpen(); // may throw IllegalStateException

		// Unlike setCharSet, null is rejected here; resetPassword is the only way to clear the
		// value.
		if (pwd != null) {
			int checkLen = pwd.length();
			if ((checkLen < 1) || (checkLen > this.owner.getNdsH64ConPwd())) {
				throw (new IllegalArgumentException("User password length="
						+ checkLen
						+ " is invalid. Must be in range 1 to "
						+ this.owner.getNdsH64ConPwd()));
			}
		} else {
			throw (new IllegalArgumentException("password value is required"));
		}
		this.password = pwd;
		return;
	}

	/**
	 * Get Connection 'ndsFormCstr' property.<p>
	 */
	public String getNdsFormCstr() {
		// This getter throws once connected, unlike the userId and password getters.
		checkOpen();
		return (this.ndsFormCstr);
	}

	/**
	 * Reset Connection 'ndsFormCstr' property to null.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * 
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void resetNdsFormCstr() throws IllegalStateException {
		checkOpen(); // may throw IllegalStateException
		this.ndsFormCstr = null;
		return;
	}

	/**
	 * Set Connection 'ndsFormCstr' property to provided value.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * 
	 * @param ndsc
	 *            provided value of Connection 'ndsFormCstr' property
	 * @throws IllegalArgumentException
	 *             if null 'ndsc' provided ||
	 *             if length of 'ndsc' < 1 ||
	 *             if length of 'ndsc' > maximum
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void setNdsFormCstr(String ndsc) throws IllegalArgumentException,
			IllegalStateException {
		checkOpen(); // may throw IllegalStateException

		if (ndsc != null) {
			int checkLen = ndsc.length();
			if ((checkLen < 1) || (checkLen > this.owner.getNdsH64ConStr())) {
				throw (new IllegalArgumentException(
						"NDS format Connect String length=" + checkLen
								+ " is invalid. Must be in range 1 to "
								+ this.owner.getNdsH64ConStr()));
			}
		} else {
			throw (new IllegalArgumentException(
					"NDS format Connect String  value is required"));
		}
		this.ndsFormCstr = ndsc;
		return;
	}

	/**
	 * Set Option flag for Connection 'use_external_credentials'
	 * NDSConnection.NCON_EXTC property.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * <ul>
	 * EDS supports external credentials
	 * </ul>
	 * 
	 * @throws IllegalArgumentException
	 *             if EDS does not support external Credentials
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void setExternalCredentials() throws IllegalArgumentException,
			IllegalStateException {
		checkOpen(); // may throw IllegalStateException
		// EDS property flag for external credentials support
		if ((this.owner.edsProp & 0x08) == 0) {
			throw (new IllegalArgumentException(
					"EDS does not support External Credentials"));
		}
		// With this bit set, connect no longer requires a userId or password.
		this.options |= (NCON_EXTC);
		return;
	}

	/**
	 * Reset Option flag for Connection 'use_external_credentials' property.<p>
	 * The following prerequisites should be satisfied :<br>
	 * <ul>
	 * has been allocated
	 * </ul>
	 * <ul>
	 * has not been connected
	 * </ul>
	 * <ul>
	 * EDS supports external credentials
	 * </ul>
	 * 
	 * @throws IllegalArgumentException
	 *             if EDS does not support external Credentials
	 * @throws IllegalStateException
	 *             if Attachment not alloc'd ||
	 *             if Connection already connected
	 */
	public void resetExternalCredentials() throws IllegalArgumentException,
			IllegalStateException {
		checkOpen(); // may throw IllegalStateException
		// EDS property flag for external credentials support
		if ((this.owner.edsProp & 0x08) == 0) {
			throw (new IllegalArgumentException(
					"EDS does not support External Credentials"));
		}
		this.options &= ~(NCON_EXTC);
		return;
	}

	/**
	 * Indicates if 'use_external_credentials' is active.<p>
	 * 
	 * @return 'true' when enabled, otherwise 'false'
	 */
	public boolean usingExternalCredentials() {
		return (this.options & NCON_EXTC) != 0;
	}

	/**
	 * Checks that the Attachment is attached and, if requested, that this
	 * Instance is connected. Mostly used to preface action by Command,
	 * Procedure, Query, Statement instances. <p>
	 * 
	 * @param chkhdl
	 *            request that EDS handle be valid
	 * @throws IllegalStateException
	 *             if not attached, or if requested and {@code refHdl==0}
	 */
	protected void checkNotOpen(Boolean chkhdl) throws IllegalStateException {

		// Passing false checks attachment only; passing true also requires a connected handle.
		this.owner.checkAttached(); // may throw IllegalStateException
		if (chkhdl && this.refHdl == 0) {
			throw (new IllegalStateException("NDSConnection not connected"));
		}
		return;
	}

	/**
	 * Checks that the Attachment is attached and this Instance is not yet
	 * connected. Mostly used to preface action by NDSConnection.
	 * 
	 * @throws IllegalStateException
	 *             if not attached or already connected
	 */
	protected void checkOpen() throws IllegalStateException {

		this.owner.checkAttached(); // may throw IllegalStateException

		if (this.refHdl != 0) {
			throw (new IllegalStateException("NDSConnection already connected"));
		}

		return;
	}

	// Connection closeout interfaces

	/**
	 * Release an NDSCommand's attachments and activate a cleanup. Normally
	 * requested by NDSCommand.release().
	 * 
	 * @param aCmd
	 *            NDSCommand
	 * @param cmdOrd
	 *            releasable Ordinal
	 * @throws IllegalArgumentException
	 */
	synchronized protected void relCmd(NDSCommand aCmd, short cmdOrd)
			throws IllegalArgumentException {

		// Ordinals run from 1 to the limit and map to index ordinal-1; for example ordinal 1 is
		// index 0.
		if (cmdOrd < 1 || cmdOrd > this.eds.ndsMaxCmdCon) {
			throw (new IllegalArgumentException("Command Ordinal=" + cmdOrd
					+ " is invalid "));
		} else {
			short cmdIdx = cmdOrd;
			--cmdIdx;
			// Identity comparison ensures only the instance stored in that slot can free it, so a
			// stale object cannot clear a newer occupant.
			if (this.cmdSet[cmdIdx] != aCmd) {
				throw (new IllegalArgumentException(
						"Command instance element mismatch "));
			} else {
				this.cmdSet[cmdIdx] = null;
				// The counter is clamped at zero so a count that is already zero cannot become
				// negative.
				if (--this.cntUsedCmd < 0) {
					this.cntUsedCmd = 0;
				}
			}
		}
		return;
	}

	/**
	 * Release an NDSProcedure's attachments and activate a cleanup. Normally
	 * requested by NDSProcedure.release().
	 * 
	 * @param aPrc
	 *            NDSProcedure
	 * @param prcOrd
	 *            releasable Ordinal
	 * @throws IllegalArgumentException
	 */
	synchronized protected void relPrc(NDSProcedure aPrc, short prcOrd)
			throws IllegalArgumentException {
		if (prcOrd < 1 || prcOrd > this.eds.ndsMaxPrcCon) {
			throw (new IllegalArgumentException("Procedure Ordinal=" + prcOrd
					+ " is invalid "));
		} else {
			short prcIdx = prcOrd;
			--prcIdx;
			if (this.prcSet[prcIdx] != aPrc) {
				throw (new IllegalArgumentException(
						"Procedure instance element mismatch "));
			} else {
				this.prcSet[prcIdx] = null;
				if (--this.cntUsedPrc < 0) {
					this.cntUsedPrc = 0;
				}
			}
		}
		return;
	}

	/**
	 * Release an NDSQuery's attachments and activate a cleanup. Normally
	 * requested by NDSQuery.release().
	 * 
	 * @param aQry
	 *            NDSQuery
	 * @param qryOrd
	 *            releasable Ordinal
	 * @throws IllegalArgumentException
	 */
	synchronized protected void relQry(NDSQuery aQry, short qryOrd)
			throws IllegalArgumentException {
		if (qryOrd < 1 || qryOrd > this.eds.ndsMaxQryCon) {
			throw (new IllegalArgumentException("Query Ordinal=" + qryOrd
					+ " is invalid "));
		} else {
			short qryIdx = qryOrd;
			--qryIdx;
			if (this.qrySet[qryIdx] != aQry) {
				throw (new IllegalArgumentException(
						"Query instance element mismatch "));
			} else {
				this.qrySet[qryIdx] = null;
				if (--this.cntUsedQry < 0) {
					this.cntUsedQry = 0;
				}
			}
		}
		return;
	}

	/**
	 * Release an NDSStatement's attachments and activate a cleanup. Normally
	 * requested by NDSStatement.release().
	 * 
	 * @param aStm
	 *            NDSStatement
	 * @param stmOrd
	 *            releasable Ordinal
	 * @throws IllegalArgumentException
	 */
	synchronized protected void relStm(NDSStatement aStm, short stmOrd)
			throws IllegalArgumentException {
		if (stmOrd < 1 || stmOrd > this.eds.ndsMaxStmCon) {
			throw (new IllegalArgumentException("Statement Ordinal=" + stmOrd
					+ " is invalid "));
		} else {
			short stmIdx = stmOrd;
			--stmIdx;
			if (this.stmSet[stmIdx] != aStm) {
				throw (new IllegalArgumentException(
						"Statement instance element mismatch "));
			} else {
				this.stmSet[stmIdx] = null;
				if (--this.cntUsedStm < 0) {
					this.cntUsedStm = 0;
				}
			}
		}
		return;
	}
}
