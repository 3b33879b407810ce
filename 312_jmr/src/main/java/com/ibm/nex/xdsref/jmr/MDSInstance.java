package com.ibm.nex.xdsref.jmr;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public class MDSInstance {
	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009";
	public static final String HEADER = "$Header: $";

	private int refHdl;

	private MDSDiagnostic mdsDiag;

	private String uri;

	private MDSType type = MDSType.PRIVATE;

	private MDSFormat format = MDSFormat.DERIVED;

	private String ownerName;

	private String name;

	private File location;

	private String locName;

	private String dirName;

	private Boolean encrypt = false;

	private String encryptPwd;

	private short cntUsedSes;

	private MDSSession sesSet[];

	private int dbgJmrJni;

	private int ordLocSet = 0;

	private static String locSet[] = new String[8];

	private static int cntLocSet = 0;

	private static final int MINS_MAX_LOC_IN_USE = 8;

	/**
	 * Passed by access but not by create; this is the only difference in base options between the
	 * two.
	 */
	private static final int MINS_RET_REFS = 1;

	/**
	 * Set in the options passed to initialize whenever any debug bit has been requested through
	 * setDbgJmrJni.
	 */
	private static final int MINS_DBG_OPTS = 0x8000000;

	/**
	 * The debug flags below are single bits and are meant to be combined with OR in setDbgJmrJni.
	 */
	public static final int MINS_DBG_MINS = 1 << 0;

	public static final int MINS_DBG_MCTN = 1 << 1;

	public static final int MINS_DBG_MTBL = 1 << 2;

	public static final int MINS_DBG_MIDX = 1 << 3;

	public static final int MINS_DBG_MKEY = 1 << 4;

	public static final int MINS_DBG_MCTS = 1 << 5;

	public static final int MINS_DBG_MSES = 1 << 6;

	public static final int MINS_DBG_MQRY = 1 << 7;

	public static final int MINS_DBG_MSTM = 1 << 8;
	
	public static final int MINS_DBG_RTBL = 1 << 9;
	
	public static final int MINS_DBG_RPRM = 1 << 10;
	
	public static final int MINS_DBG_LCTN = 1 << 11;
	
	public static final int MINS_DBG_LTBL = 1 << 12;
	
	public static final int MINS_DBG_LCTS = 1 << 13;

	public static short jmrVerId;

	public static short jmrRelId;

	public static short mdsVerId;

	public static short mdsRelId;

	public static short mdsMaxCtn;

	public static short mdsMaxCts;

	public static short mdsMaxOpenCtsPart;

	public static short mdsMaxCtsTbl;

	public static short mdsMaxSes;

	public static short mdsMaxStmtSes;

	public static short mdsMaxQuerySes;

	public static short mdsMaxLobSes;

	public static short mdsMaxTbl;

	public static short mdsMaxTblCol;

	public static short mdsMaxTblIdx;

	public static short mdsMaxTblIdxCol;

	public static short mdsMaxTblKeyCol;

	public static short mdsMinTblVer;

	public static short mdsMaxTblVer;

	public static short mdsMaxTblRowLen;

	public static short mdsMaxTblIdxRowLen;

	public static short mdsMaxDsTblCid;

	public static short mdsMaxDsTblName;

	public static short mdsMaxDsTblColName;

	public static short mdsMaxDsTblKeyName;

	public static short mdsMaxDsTblIdxName;

	public static short mdsMaxDsDTypeName;

	public static short mdsMaxDsCharSetName;

	public static short mdsMaxDsCollSeqName;

	public static short mdsMinDsDecP;

	public static short mdsMaxDsDecP;

	public static short mdsMaxDsOraP;

	public static short mdsMinDsDecS;

	public static short mdsMaxDsDecS;

	public static short mdsMinDsOraS;

	public static short mdsMaxDsOraS;

	public static short mdsMinCtnName;

	public static short mdsMaxCtnName;

	public static short mdsMinInsName;

	public static short mdsMaxInsName;

	public static short mdsMinOwnName;

	public static short mdsMaxOwnName;

	public static short mdsMinLocText;

	public static short mdsMaxLocText;

	public static short mdsMinEpcText;

	public static short mdsMaxEpcText;

	public static short mdsMaxUriText;

	public static short mdsMaxSesUriText;

	public static short mdsMinEdsProdVer;

	public static short mdsMaxEdsProdVer;

	static {
		// The native library loads when the class initializes. The static limit fields below
		// depend on it, and checkJmrJniInstall tests them before each attach.
		System.loadLibrary("nexr0100");
	}

	/*---------------------------------------------------------------------------
	--------------
    --- create() method to create an Metadata Store instance using the supplied
    ---          path, format, type, ownerName and name values.  Return the instance
    ---          handle/reference to the application.
     ---------------------------------------------------------------------------
	--------------*/
	public synchronized void create() throws IllegalArgumentException,
			IllegalStateException, MDSException {
		int opts = 0;
		// Set only after addLocSet succeeds, so the finally block removes a location only when
		// this call added it.
		Boolean isAdded = false;

		String modeUri = "mdscre=";
		String typeUri = null;
		String locUri = null;
		String fmtUri = null;
		String ddrUri = "";
		String onmUri = "";
		String lnmUri = "";
		String encUri = "";
		String epwUri = "";

		/*
		 * Verify that the JMR-JNI DLLs properly defined
		 */
		this.checkJmrJniInstall();
		
		/*
		 * Verify that this instance is not attached
		 */
		this.checkDetached();

		/*
		 * Verify that the location is set and obtain its canonical path.
		 */
		if (this.location == null) {
			throw new IllegalArgumentException("MDS location is null");
		}
		try {
			// The canonical path is used so that different spellings of one directory produce the
			// same locSet key, which the duplicate check depends on.
			locUri = "loc=" + this.location.getCanonicalPath() + ";";
		} catch (IOException e) {
			throw new IllegalArgumentException(
					"location canonical path error", e);
		}

		/*
		 * Prepare the Data Directory selection to be supplied to the Native
		 * side.
		 */
		if (this.dirName != null)
			ddrUri = "ddr=" + this.dirName + ";";

		/*
		 * Prepare the Type selection to be supplied to the Native side.
		 */
		switch (this.type) {
		case VIRTUAL:
			typeUri = "vrt;";
			break;
		case PRIVATE:
			typeUri = "prv;";
			break;
		case SHARED:
			typeUri = "shr;";
			break;
		}

		/*
		 * Prepare the Encryption selection to be supplied to the Native side.
		 */
		if (this.encrypt) {
			encUri = "enc=true;";
			// Encryption needs a non-empty password. The setter enforces the length range only for
			// a non-null value, so the null case is checked here.
			if (this.encryptPwd == null || this.encryptPwd.length() <= 0)
				throw new IllegalArgumentException(
						"Encrypted MDS requires password");

			epwUri = "epw=" + this.encryptPwd + ";";
		}

		/*
		 * Prepare the Format selection to be supplied to the Native side.
		 */
		switch (this.format) {
		case DERIVED:
			fmtUri = "fmt=drv;";
			break;
		case SECURED:
			fmtUri = "fmt=sec;";
			break;
		}

		/*
		 * Prepare the Application Owner Name to be supplied to the Native side.
		 */
		if (this.ownerName != null && this.ownerName.length() > 0)
			onmUri = "onm=" + this.ownerName + ";";

		/*
		 * Prepare the Application Instance Name to be supplied to the Native
		 * side.
		 */
		if (this.name != null && this.name.length() > 0)
			lnmUri = "lnm=" + this.name + ";";

		/*
		 * Prepare the complete Uri to be supplied to the Native side for
		 * connection to the MDS instance.
		 */
		String localUri = modeUri + typeUri + locUri + ddrUri
				+ fmtUri + onmUri + lnmUri + encUri + epwUri;

		int checkLen = localUri.length();
		// The URI is sent to the native side in one piece, so its total length is limited to
		// mdsMaxUriText even when each part passed its own setter check.
		if (checkLen < 1 || checkLen > mdsMaxUriText)
			throw new IllegalArgumentException(
					"Generated Uri length=" + checkLen
							+ " is invalid. Must be in range 1 to"
							+ mdsMaxUriText);

		this.uri = localUri;
		// locName holds the whole "loc=<canonical path>;" fragment, and the same string must later
		// be passed to remLocSet to find the entry.
		this.locName = locUri;

		/*
		 * Prepare any requested Debug options, and any program set required.
		 */
		if (this.dbgJmrJni != 0) {
			opts |= MINS_DBG_OPTS;
		}

		try {
			// The location is registered before the native attach so that a second instance on the
			// same canonical path fails here with IllegalArgumentException before any native
			// connection is attempted.
			this.ordLocSet = addLocSet(this.locName);
			isAdded = true;

			/*
			 * Attempt to attach to the specified resource.
			 */
			this.refHdl = this.initialize(localUri, opts);

			/*
			 * Allocate a Session reference array
			 */
			this.sesSet = new MDSSession[mdsMaxSes];
		} finally {
			// refHdl is still 0 when initialize threw or returned a zero handle; the location
			// entry is then released so a failed attach does not hold one of the 8 slots. If
			// addLocSet itself threw, isAdded is false and nothing is removed.
			if (isAdded && this.refHdl == 0) {
				remLocSet(this.locName);
				this.ordLocSet = 0;
			}
		}
	}

	/*---------------------------------------------------------------------------
	-----------
    --- access() method to open an Metadata Store instance using the supplied
    ---          path and type values.  Return the instance
    ---          handle/reference to the application.
    ---------------------------------------------------------------------------
	-----------*/
	public synchronized void access() throws IllegalArgumentException,
			IllegalStateException, MDSException {
		int opts = MINS_RET_REFS;
		Boolean isAdded = false;

		String modeUri = "mdsacc=";
		String typeUri = null;
		String locUri = null;
		String encUri = "";
		String epwUri = "";

		/*
		 * Verify that the JMR-JNI DLLs properly defined
		 */
		this.checkJmrJniInstall();

		/*
		 * Verify that this instance is not attached
		 */
		this.checkDetached();

		/*
		 * Verify that the location is set and obtain its canonical path.
		 */
		if (this.location == null) {
			throw new IllegalArgumentException("MDS location is null");
		}
		try {
			locUri = "loc=" + this.location.getCanonicalPath() + ";";
		} catch (IOException e) {
			throw new IllegalArgumentException(
					"location canonical path error", e);
		}

		/*
		 * Prepare the Type selection to be supplied to the Native side.
		 */
		switch (this.type) {
		case VIRTUAL:
			typeUri = "vrt;";
			break;
		case PRIVATE:
			typeUri = "prv;";
			break;
		case SHARED:
			typeUri = "shr;";
			break;
		}

		/*
		 * Prepare the Encryption selection to be supplied to the Native side.
		 */
		if (this.encrypt) {
			encUri = "enc=true;";
			if (this.encryptPwd == null || this.encryptPwd.length() <= 0)
				throw new IllegalArgumentException(
						"Encrypted MDS requires valid password");

			epwUri = "epw=" + this.encryptPwd + ";";
		}

		/*
		 * Prepare the complete Uri to be supplied to the Native side for
		 * connection to the MDS instance.
		 */
		String localUri = modeUri + typeUri + locUri + encUri
				+ epwUri;

		int checkLen = localUri.length();
		// The access URI carries only mode, type, location and encryption; owner name, instance
		// name, data directory and format are used only by create.
		if (checkLen < 1 || checkLen > mdsMaxUriText)
			throw new IllegalArgumentException(
					"Generated Uri length=" + checkLen
							+ " is invalid. Must be in range 1 to"
							+ mdsMaxUriText);

		this.uri = localUri;
		this.locName = locUri;

		/*
		 * Prepare any requested Debug options, and any program set required.
		 */
		if (this.dbgJmrJni != 0) {
			opts |= MINS_DBG_OPTS;
		}

		try {
			this.ordLocSet = addLocSet(this.locName);
			isAdded = true;

			/*
			 * Attempt to attach to the specified resource.
			 */
			this.refHdl = this.initialize(localUri, opts);

			this.sesSet = new MDSSession[mdsMaxSes];
		} finally {
			// Same rollback as in create: a zero handle after the attempt means the location slot
			// taken above is given back.
			if (isAdded && this.refHdl == 0) {
				remLocSet(this.locName);
				this.ordLocSet = 0;
			}
		}
	}

	/*---------------------------------------------------------------------------
	----
    --- detach() method to close and release the supplied Metadata Store
    ---          instance block.
    ---------------------------------------------------------------------------
	----*/
	public synchronized void detach() throws IllegalArgumentException,
			IllegalStateException, MDSException {

		/*
		 * Verify that this instance is attached (passed handle is active)
		 */
		this.checkAttached();

		/*
		 * Verify that no Sessions are still active...
		 */
		if (this.cntUsedSes > 0)
			throw new IllegalStateException("Session instances still active");

		/*
		 * Call the Native MDS terminate routine to release the resources.
		 */
		this.terminate(this.refHdl);

		/*
		 * Remove this MDS from the set of active Metadata Stores and set to
		 * non-attached state.
		 */
		remLocSet(this.locName);
		this.ordLocSet = 0;
		this.location = null;
		this.locName = null;
		this.refHdl = 0;
		this.uri = null;
	}

	/*---------------------------------------------------------------------------
	-----
    --- force() method to close if possible, and then release the supplied
    ---         Metadata Store instance block.   All active sessions are forced
    ---           closed.
    ---------------------------------------------------------------------------
	-----*/
	public synchronized void force() throws IllegalArgumentException,
			IllegalStateException, MDSException {

		/*
		 * Verify that this instance is attached (passed handle is active)
		 */
		this.checkAttached();

		/*
		 * Verify that no Sessions are still active... and force them released.
		 */
		if (this.cntUsedSes > 0) {
			// Every slot is visited, not only up to cntUsedSes, because released sessions can
			// leave gaps in the array.
			for (short curOrd = 0; curOrd < mdsMaxSes; curOrd++) {
				if (sesSet[curOrd] != null) {
					sesSet[curOrd].force();
				}
				// The slot is cleared even when it was empty, so the array is fully empty once the
				// count is zeroed below.
				sesSet[curOrd] = null;
			}
			this.cntUsedSes = 0;
		}

		/*
		 * Call the Native MDS terminate routine to release the resources.
		 */
		this.terminate(this.refHdl);

		/*
		 * Remove this MDS from the set of active Metadata Stores and set to
		 * non-attached state.
		 */
		remLocSet(this.locName);
		this.ordLocSet = 0;
		this.location = null;
		this.locName = null;
		this.refHdl = 0;
		this.uri = null;
	}

	/*---------------------------------------------------------------------------
	------
    --- remove() method to force close and release the supplied Metadata
    ---          Store instance and remove the instance content from disk.
    ---------------------------------------------------------------------------
	------*/
	public synchronized void remove() throws IllegalArgumentException,
			IllegalStateException, MDSException {

		/*
		 * Verify that this instance is attached (passed handle is active)
		 */
		this.checkAttached();

		/*
		 * Verify that no Sessions are still active... and force them released.
		 */
		if (this.cntUsedSes > 0) {
			for (short curOrd = 0; curOrd < mdsMaxSes; curOrd++) {
				if (sesSet[curOrd] != null) {
					sesSet[curOrd].force();
				}
				sesSet[curOrd] = null;
			}
			this.cntUsedSes = 0;
		}

		/*
		 * Call the Native MDS discard routine to release the resources.
		 */
		this.discard(this.refHdl);

		/*
		 * Remove this MDS from the set of active Metadata Stores and set to
		 * non-attached state.
		 */
		remLocSet(this.locName);
		this.ordLocSet = 0;
		this.location = null;
		this.locName = null;
		this.refHdl = 0;
		this.uri = null;
	}

	/*---------------------------------------------------------------------------
	-----
    ---- acqSession() method to acquire a session reference to use in accessing
    ---             an attached MDS instance.
    ---------------------------------------------------------------------------
	-----*/
	public synchronized MDSSession acqSession()
			throws IllegalArgumentException, IllegalStateException {

		/*
		 * Validate that this MDS instance is attached
		 */
		this.checkAttached();

		/*
		 * Validate that another session is allowed
		 */
		if (this.cntUsedSes == mdsMaxSes) {
			throw new IllegalStateException(
					"Maximum allowed sessions already active");
		}

		/*
		 * Find the next free entry in the MDS sessions and use it as the new
		 * session.
		 */
		short curOrd = 1;
		short curIdx = 0;
		// sesSet[curIdx] is read before curIdx is bounds-checked. The cntUsedSes check above
		// ensures a null entry exists below mdsMaxSes, so the scan stops at a free slot first.
		for (curIdx = 0; sesSet[curIdx] != null && curIdx < mdsMaxSes; curIdx++) {
			// curOrd stays one above curIdx, so the session ordinal is one-based; relSession
			// converts it back with sesOrd - 1.
			curOrd++;
		}
		MDSSession aSession = new MDSSession(this, curOrd);

		/*
		 * Add this entry to the associated session table (at the found entry
		 * location
		 */
		sesSet[curIdx] = aSession;
		this.cntUsedSes++;

		return aSession;
	}

	/*---------------------------------------------------------------------------
	-----------------
    ---- acqContainer() method to acquire an Container instance reference to
    ----               use in accessing a Table contained in an MDS Container.
    ---------------------------------------------------------------------------
	-----------------*/
	public MDSContainer acqContainer() throws IllegalArgumentException,
			IllegalStateException {

		/*
		 * Validate that this MDS instance is attached
		 */
		this.checkAttached();

		return new MDSContainer(this);
	}

	/*---------------------------------------------------------------------------
	----------------
    ---- acqTableRef() method to acquire a Table Reference instance reference to
    ----             use in accessing a localized Table..
    ---------------------------------------------------------------------------
	----------------*/
	public MDSTableRef acqTableRef() throws IllegalArgumentException,
			IllegalStateException {

		/*
		 * Validate that this MDS instance is attached
		 */
		this.checkAttached();

		return new MDSTableRef(this);
	}

	/*---------------------------------------------------------------------------
	----------------
    ---- acqTable() method to acquire a Table instance reference to
    ---- use in accessing a Column placed into a manageable set..
    ----
     ---------------------------------------------------------------------------
	----------------*/
	public MDSTable acqTable(short colcnt) throws IllegalArgumentException,
			IllegalStateException {

		/*
		 * Validate that this MDS instance is attached
		 */
		this.checkAttached();

		return new MDSTable(this, colcnt);
	}

	/*---------------------------------------------------------------------------
	----------------
    ---- acqTableKey() method to acquire a TableKey instance reference to
    ---- use in accessing a Column placed into a manageable set..
    ---------------------------------------------------------------------------
	----------------*/
	public MDSTableKey acqTableKey(short keycnt)
			throws IllegalArgumentException, IllegalStateException {

		/*
		 * Validate that this MDS instance is attached
		 */
		this.checkAttached();

		return new MDSTableKey(this, keycnt);
	}

	/*---------------------------------------------------------------------------
	----------------
    ---- acqTableIdx() method to acquire a TableIdx instance reference to
    ---- use in accessing a Column placed into a manageable set..
    ---------------------------------------------------------------------------
	----------------*/
	public MDSTableIndex acqTableIdx(short keycnt)
			throws IllegalArgumentException, IllegalStateException {

		/*
		 * Validate that this MDS instance is attached
		 */
		this.checkAttached();

		return new MDSTableIndex(this, keycnt);
	}

	/*---------------------------------------------------------------------------
	----------------
    ---- acqTableSet() method to acquire a MDSTableSet instance reference to
    ----             use in building a set of active Content Tables for an MDS
    ----             Container access.
    ---------------------------------------------------------------------------
	----------------*/
	public MDSTableSet acqTableSet() throws IllegalArgumentException,
			IllegalStateException {

		/*
		 *  Validate that this MDS instance is attached
		 */
		this.checkAttached();

		return new MDSTableSet(this);
	}
	
	/*---------------------------------------------------------------------------
	--------------
    ---- acqRelTbl() method to acquire a MDSRTbl instance reference to
    ----             use in accessing the contents of localized Table.
    ---------------------------------------------------------------------------
	--------------*/
	public synchronized MDSRTbl acqRelTbl(MDSTableRef tblref, Charset chrset) 
			throws IllegalArgumentException, IllegalStateException, 
			       MDSException {

	    MDSRTbl jmrRTbl = null;
	    
	    if (tblref == null) 
	        throw new IllegalArgumentException("Table reference is required");
	    
	    // A table reference can only be turned into an MDSRTbl by the instance that created it,
	    // because its native handle is what gets passed to generate.
	    if (tblref.getOwner() != this) 
	        throw new IllegalArgumentException("Table Ref has different MDSInstance owner");
	    
	    /*
	     * Validate the Table Reference object so we know that it is valid
	     */
	    tblref.validate();
	    
	    if (chrset == null)
	        throw new IllegalArgumentException("Character Set name required");
        
	    String checkName = chrset.name();
	    int checkLen = checkName.length();
	    // The charset's canonical Java name is passed to the native side and must fit within
	    // mdsMaxDsCharSetName.
	    if (checkLen<1 || checkLen>mdsMaxDsCharSetName)  
	        throw new  IllegalArgumentException("chrset name length="
									+checkLen+" is invalid. Must be in range 1 to "
									+mdsMaxDsCharSetName);
	    
	    jmrRTbl = this.generate(tblref.getOwner().getRefHdl(),
	    		                tblref, checkName);
	        
	    /*
	     * Prepare the internal Value Buffer to the MDS generated size for this
	     * Table Reference block to use during processing
	     */
	    jmrRTbl.prepareVBuf();
	    
	    return jmrRTbl;
	}

	/*---------------------------------------------------------------------------
	-------
    ---------------- checkAttached method checks whether the Native HDL is in
    ----------------   attached state.
     ---------------------------------------------------------------------------
	-------*/
	public void checkAttached() throws IllegalStateException {
		if (this.refHdl == 0)
			throw new IllegalStateException("MDS Instance " + this.name
					+ " not active");
	}

	/*---------------------------------------------------------------------------
	--------
    ---------------- checkDetached method checks whether the Native HDL is in
    ----------------   detached state.
     ---------------------------------------------------------------------------
	--------*/
	public void checkDetached() throws IllegalStateException {
		if (this.refHdl != 0)
			throw new IllegalStateException("MDS Instance " + this.name
					+ " already active");
	}

	/*---------------------------------------------------------------------------
	---------------
    ---- exists() Static test to check for the existence of an MDS instance.
    ----          Throws IllegalArgumentException for improper
    ----          path specification, etc. Returns "true" if a potential MDS file
    ---- 		   exists.
     ---------------------------------------------------------------------------
	---------------*/
	public static Boolean exists(File location) throws IllegalArgumentException {

		String checkName;
		/*
		 * Verify that the location has a meaningful path name. Standard JDK
		 * File.exists is used to verfy that the location exists and is actually
		 * a directory path (vs a file).
		 */
		if (location == null) {
			throw new IllegalArgumentException("location is null");
		}
		try {
			checkName = location.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException(
					"location canonical path error", e);
		}

		if (!location.exists()) {
			throw new IllegalArgumentException(checkName
					+ " location does not exist");
		}
		if (!location.isDirectory()) {
			throw new IllegalArgumentException(checkName
					+ " location is not a Directory");
		}

		int checkLen = checkName.length();
		// Both bounds come from the native library, so this check only has meaning after the
		// library has set them.
		if (checkLen < mdsMinLocText || checkLen > mdsMaxLocText)
			throw new IllegalArgumentException(
					"Location text length=" + checkLen
							+ " is invalid. Must be in range " + mdsMinLocText
							+ " to " + mdsMaxLocText);

		// The directory counts as an MDS instance only when it holds a file named ebds.mds; an
		// existing but empty directory returns false.
		for (String fname : location.list()) {
			if (fname.equals("ebds.mds"))
				return true;
		}

		return false;
	}

	public Boolean getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(Boolean encrypt) {
		this.checkDetached();
		this.encrypt = encrypt;
	}

	public String getEncryptPwd() {
		// The password is hidden while encryption is off, even if one is stored.
		if (!this.encrypt) {
			return null;
		}
		return this.encryptPwd;
	}

	public void setEncryptPwd(String encryptPwd)
			throws IllegalArgumentException {
		this.checkDetached();
		// Null clears the password; a non-null value must fall within the native length limits.
		if (encryptPwd != null) {
			int checkLen = encryptPwd.length();
			if (checkLen < mdsMinEpcText || checkLen > mdsMaxEpcText)
				throw new IllegalArgumentException("Encryption password length="
						+ checkLen + " is invalid. Must be in range "
						+ mdsMinEpcText + " to " + mdsMaxEpcText);
		}
		this.encryptPwd = encryptPwd;
	}

	public MDSFormat getFormat() {
		return format;
	}

	public void setFormat(MDSFormat format) {
		this.checkDetached();
		this.format = format;
	}

	public File getLocation() {
		return this.location;
	}

	public void setLocation(File location) throws IllegalArgumentException,
			IllegalStateException {
		this.checkDetached();

		String checkName;
		/*
		 * Verify that the location has a meaningful path name. Standard JDK
		 * File.exists is used to verfy that the location exists and is actually
		 * a directory path (vs a file).
		 */
		if (location == null) {
			throw new IllegalArgumentException("location is null");
		}
		try {
			checkName = location.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException(
					"location canonical path error", e);
		}

		if (!location.exists()) {
			throw new IllegalArgumentException(checkName
					+ " location does not exist");
		}
		if (!location.isDirectory()) {
			throw new IllegalArgumentException(checkName
					+ " location is not a Directory");
		}

		int checkLen = checkName.length();
		if (checkLen < mdsMinLocText || checkLen > mdsMaxLocText)
			throw new IllegalArgumentException(
					"Location text length=" + checkLen
							+ " is invalid. Must be in range " + mdsMinLocText
							+ " to " + mdsMaxLocText);

		// The File as given is stored and its canonical path is worked out again at attach time,
		// so the path checked here can resolve differently later.
		this.location = location;
	}

	public String getDirName() {
		return this.dirName;
	}

	public void setDirName(File datadir) throws IllegalArgumentException,
			IllegalStateException {
		this.checkDetached();

		// Null removes the data-directory selection, so create leaves out the ddr entry.
		if (datadir == null) {
			this.dirName = null;
			return;
		}

		String checkName;
		/*
		 * Verify that the data directory has a meaningful path name. Standard
		 * JDK File.exists is used to verfy that it exists and is actually
		 * a directory path (vs a file).
		 */
		try {
			checkName = datadir.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException("dirName canonical path error",
					e);
		}

		if (!datadir.exists()) {
			throw new IllegalArgumentException(checkName
					+ " dirName does not exist");
		}
		if (!datadir.isDirectory()) {
			throw new IllegalArgumentException(checkName
					+ " dirName is not a Directory");
		}

		int checkLen = checkName.length();
		if (checkLen < mdsMinLocText || checkLen > mdsMaxLocText)
			throw new IllegalArgumentException("dirName text length="
					+ checkLen + " is invalid. Must be in range "
					+ mdsMinLocText + " to " + mdsMaxLocText);

		// Unlike location, the canonical string is stored rather than the File.
		this.dirName = checkName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) throws IllegalArgumentException {
		this.checkDetached();
		if (name != null) {
			int checkLen = name.length();
			if (checkLen < mdsMinInsName || checkLen > mdsMaxInsName)
				throw new IllegalArgumentException(
						"Instance Name length=" + checkLen
								+ " is invalid. Must be in range "
								+ mdsMinInsName + " to " + mdsMaxInsName);
		}
		this.name = name;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) throws IllegalArgumentException {
		this.checkDetached();
		if (ownerName != null) {
			int checkLen = ownerName.length();
			if (checkLen < mdsMinOwnName || checkLen > mdsMaxOwnName)
				throw new IllegalArgumentException(
						"Owner Name length=" + checkLen
								+ " is invalid. Must be in range "
								+ mdsMinOwnName + " to " + mdsMaxOwnName);
		}
		this.ownerName = ownerName;
	}

	public MDSType getType() {
		return type;
	}

	public void setType(MDSType type) {
		this.checkDetached();
		this.type = type;
	}

	public int getOrdLocSet() {
		return ordLocSet;
	}

	public int getDbgJmrJni() {
		return dbgJmrJni;
	}

	public void setDbgJmrJni(int dopt) {
		// Zero clears every debug option; any other value is added to the flags already set, so
		// options build up over several calls.
		if (dopt == 0) {
			this.dbgJmrJni = 0;
		} else {
			this.dbgJmrJni |= dopt;
		}
	}

	public MDSDiagnostic getMdsDiag() {
		return mdsDiag;
	}

	/**
	 * getRefHdl throws rather than return 0 when the instance is detached.
	 */
	public int getRefHdl() throws IllegalStateException {
		this.checkAttached();

		return refHdl;
	}

	protected static void chkDsVer(short dsVer)
			throws IllegalArgumentException {
		// Bounds come from the native library; chkDsVer gives a version-range check shared by
		// other classes in the package.
		if (dsVer < mdsMinEdsProdVer || dsVer > mdsMaxEdsProdVer)
			throw new IllegalArgumentException(
					"Data Store Product version is invalid. Must be in range "
							+ mdsMinEdsProdVer + " to " + mdsMaxEdsProdVer);
	}

	/*
	 * ------------------------------------------------------------------------
	 * --- checkJmrJniInstall: Internal utility method to insure that the user
	 * --- JMR-JNI DLL code is installed, so that the MDS static fields have
	 * been --- properly initialized..
	 * ------------------------------------------------------------------------
	 */
	private void checkJmrJniInstall() {
		// These statics start at 0 and are filled only from the native side; if any is still zero,
		// the limits used throughout, such as mdsMaxUriText and mdsMaxSes, cannot be relied on.
		if (MDSInstance.jmrVerId == 0 || MDSInstance.mdsVerId == 0
				|| MDSInstance.mdsMaxCtn == 0 || MDSInstance.mdsMaxCts == 0
				|| MDSInstance.mdsMaxTbl == 0) {
			throw new IllegalStateException(
					"JMR-JNI Native Library not correctly installed");
		}
	}

	/*---------------------------------------------------------------------------
	-----
    ---- getUri() method to provide access to the Instance Access Uri in use.
    ---------------------------------------------------------------------------
	-----*/
	protected String getUri() {
		return this.uri;
	}

	/*---------------------------------------------------------------------------
	-----
    ---- relSession() method to provide session releasing support to the parent
    ----             MDS instance for a session that is being released
    ----             independently.
    ---------------------------------------------------------------------------
	-----*/
	protected void relSession(MDSSession aSes, short sesOrd)
			throws IllegalArgumentException {
		// Range check first, so the index computed below is always within sesSet.
		if (sesOrd < 1 || sesOrd > mdsMaxSes)
			throw new IllegalArgumentException("Session Ordinal=" + sesOrd
					+ " is invalid " + " must be between 1 and " + mdsMaxSes);

		// Ordinals run from 1 to mdsMaxSes, so ordinal 3 is array index 2.
		short sesIdx = sesOrd;
		sesIdx--;
		// Identity comparison makes sure a session can only clear its own slot, not a slot that
		// has since been reused by another session with the same ordinal.
		if (sesSet[sesIdx] != aSes) {
			throw new IllegalArgumentException(
					"Session instance element mismatch ");
		}
		sesSet[sesIdx] = null;
		this.cntUsedSes--;
		// cntUsedSes is kept at zero or above even if a release arrives after force or remove has
		// already zeroed the count.
		if (this.cntUsedSes < 0)
			this.cntUsedSes = 0;
	}

	/*---------------------------------------------------------------------------
	-----
    ---- Native connection request support method to provide connection/attach
    ----    support to a Metadata Store Instance.
     ---------------------------------------------------------------------------
	-----*/
	private synchronized native int initialize(String localUri, int opts)
			throws IllegalArgumentException, IllegalStateException,
			MDSException;

	/*---------------------------------------------------------------------------
	-----
    ---- Native termination request support method to provide disconnect/detach
    ----    support to a Metadata Store Instance.
    ---------------------------------------------------------------------------
	-----*/
	private synchronized native void terminate(int refHdl)
			throws IllegalArgumentException, IllegalStateException,
			MDSException;

	/*---------------------------------------------------------------------------
	----
    ---- Native termination request support method to provide remove/discard
    ----    support to a Metadata Store Instance.
    ---------------------------------------------------------------------------
	----*/
	private synchronized native void discard(int refHdl)
			throws IllegalArgumentException, IllegalStateException,
			MDSException;
	
	/*---------------------------------------------------------------------------
	-----------------
    ---------- Native request support method to generate an MDSRTbl for the
    ----------    referenced Table using the named character set.
    ---------------------------------------------------------------------------
	-----------------*/
	private native MDSRTbl generate(int refHdl, MDSTableRef tblref, 
												String chrsetName)
			throws IllegalArgumentException, IllegalStateException,
			MDSException;

	/*---------------------------------------------------------------------------
	-------
    ---- addLocSet: Internal utility method to manage the set of active location
    ---- uris in use to prevent multiple attempts to connect/open the same MDS
    ---- container.
    ---------------------------------------------------------------------------
	-------*/
	private synchronized static int addLocSet(String newloc)
			throws IllegalStateException, IllegalArgumentException {
		int iloc = 0;
		int firstempty = -1;

		// The table holds at most MINS_MAX_LOC_IN_USE (8) locations across all instances in the
		// JVM; the check runs before the scan, so when this passes at least one null slot exists
		// and firstempty is set by the loop.
		if (cntLocSet == MINS_MAX_LOC_IN_USE) {
			throw new IllegalStateException(
					"Maximum number of MDSInstances already active");
		}

		// The whole table is scanned rather than stopping at the first empty slot, because a freed
		// slot can sit in front of a later active entry that still has to be checked for a
		// duplicate.
		for (iloc = 0; iloc < MINS_MAX_LOC_IN_USE; iloc++) {
			if (locSet[iloc] != null) {
				if (locSet[iloc].equals(newloc)) {
					throw new IllegalArgumentException(newloc
							+ " refers to an active MDS instance");
				}
			} else {
				if (firstempty == -1)
					firstempty = iloc;
			}
		}

		/*
		 * Save the first empty entry as the new location access with the
		 * connect request.
		 */
		locSet[firstempty] = newloc;
		cntLocSet++;
		// The returned ordinal is one-based, so slot 0 gives ordinal 1; zero stays free to mean
		// "not in the location set", as detach and the failure paths set it.
		firstempty++;
		return firstempty;
	}

	/*---------------------------------------------------------------------------
	-------
    ---- remLocSet: Internal utility method to manage the set of active location
    ---- uris in use to prevent multiple attempts to connect/open the same MDS
    ---- container.
    ---------------------------------------------------------------------------
	-------*/
	private synchronized static void remLocSet(String oldloc)
			throws IllegalStateException, IllegalArgumentException {
		int iloc = 0;
		int newempty = -1;

		// Removing when nothing is registered is a state error, separate from asking to remove a
		// location that is not present.
		if (cntLocSet == 0) {
			throw new IllegalStateException(
					"MDSInstance location array is empty");
		}

		/*
		 * Find the active entry and detach it.
		 */
		for (iloc = 0; iloc < MINS_MAX_LOC_IN_USE; iloc++) {
			if (locSet[iloc] != null) {
				if (locSet[iloc].equals(oldloc)) {
					newempty = iloc;
					break;
				}
			}
		}
		if (newempty != -1) {
			locSet[newempty] = null;
			cntLocSet--;
		} else {
			throw new IllegalArgumentException(oldloc
					+ " not found in locSet");
		}
	}

}
