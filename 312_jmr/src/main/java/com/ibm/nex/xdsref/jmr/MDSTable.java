package com.ibm.nex.xdsref.jmr;

import java.nio.charset.Charset;

/**
 * A Table defines the structure of a repository container of data. It has an ordered set of
 * one or more columns and an optional Primary Key. When first constructed the Table
 * is not described. The Table is defined in the repository by exercising several methods.
 * The Table must be associated with several additional MDS classes as follows:
 * <ul>
 * <li>A MDSTableRef for the Table (required)
 * <li>A MDSTableKey for the Primary Key (optional)
 * <li>A MDSTableIndex for each Index used (optional)
 * <li>A MDSInstance (the owner, which must match the owner of the MDSTableRef, MDSTableKey and MDSTableIndex)
 * </ul>
 *
 * The MDSTable and associated classes serve as repository descriptors for the Table.
 * <p>
 * After association with a MDSTableRef and having all columns set, the Table is ready
 * for creation. The structure is not actually created in the repository
 * until the define method is invoked. Once defined or described, no further changes
 * are allowed.
 * <p>
 * Existing MDSTables can be accessed using a MDSTableRef to fully populate the MDSTable
 * using the access method.
 * <p>
 * A Table can be either of the following:
 * <ul>
 * <li>A mechanism for storing data (real)
 * <li>A mechanism to invoke a compute method whenever data is referenced (imaginary).
 * </ul>
 * <p>
 * Tables consist of the following objects:
 * <ul>
 * <li>One or more MDSTCol (columns within Table)
 * <li>Zero or more MDSTableIndex
 * <li>Zero or one MDSTableKey (Primary key)
 * <li>Table control values for the define method
 * <li>Column names, number of columns and attributes of each column
 * <li>Indexed get/set methods to configure each column
 * </ul>
 * <p>
 * Column ordinals are 1 based and must be within the limit of the cntCol member.
 */
public class MDSTable {
    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

    // table data members
    private MDSInstance owner; // owning instance
    private MDSDiagnostic mdsDiag;  // diagnostic information
    private MDSTableRef tblRef; // references to other objects
    private boolean imaginary; // Imaginary table flag
    // tblColctl portion
    private short cntCol; // count of columns
    private short cntUsedCol; // # columns specified in MDSTCol
    private MDSTCol colSet[]; // array of MDSTCol
    // PK specific
    private MDSTableKey tblKey; // primary key
    // tblIdxCnt portion
    private MDSTableIndex tblIdx[]; // zero or more Indexes
    private short cntIdx; // count of tblIndex
    private int options;
    // Tab define output/describe input portions
    private short tId; // table ID, 0 if not defined or described
    private short extRowLen; // external row length
    private short intRowLen; // internal row length
    private short nullVecLen; // internal Column Null Vector length
    private short cntNullCol; // count of user columns that can have nulls
    private short cntVaryCol; // count of user columns that include variable types
    private short cntLobCol; // count of user columns that are LOB
    private short cntLobEds; // count of user columns that are LOB with special Eds
    private short cntVirtCol; // count of user columns that are virtual
    private short cntSpecCol; // count of user columns that are Special processing
    private short cntEvdCol; // count of user columns that are Extended Variable types
    private short cntMueCol; // count of user columns that are Multi-unit Extended Character types
    private short cntPkdCol; // count of user columns that are Packed Decimal
    private int pageSize; // page size. input for define, output for describe
    private short argAroCnt; // Ara Aro instance count for describe
    private short ctsCnt; // Cts instance count for describe
    private String createTime;

    // constants
    // column options flags
    public static final int TCOL_NULL = 0x00000001; // column nullable
    public static final int TCOL_SIGN = 0x00000002; // column signed type
    public static final int TCOL_VIRT = 0x00000004; // column virtual
    public static final int TCOL_IDNT = 0x00000008; // column identity
    public static final int TCOL_FCTL = 0x00000010; // column file control
    public static final int TCOL_UEDT = 0x00010000; // MDS UDT Extended data type
    private static final int TCOL_VOPTS = 0x0001001f; // valid flags mask
    // column attribute flags.
    public static final int TCOL_TSTZ = 0x00000020; // Timestamp with Time Zone
    public static final int TCOL_PLOB = 0x00000040; // Large OBject
    public static final int TCOL_NCHR = 0x00000080; // Unicode enablement
    public static final int TCOL_SKIP = 0x00000100; // skip column
    public static final int TCOL_DNEG = 0x00000200; // negative Numeric sign
    public static final int TCOL_SPEC = 0x00000400; // special processing flag
    public static final int TCOL_VARY = 0x00000800; // Variable length
    public static final int TCOL_LREF = 0x00001000; // Large Object Reference
    public static final int TCOL_PKDR = 0x00002000; // Packed Decimal Repr
    public static final int TCOL_IDXR = 0x00004000; // Indexed Repr
    public static final int TCOL_CPAD = 0x00008000; // pad
    public static final int TCOL_ITVL = 0x00020000; // Interval Repr
    public static final int TCOL_EVAR = 0x00100000; // Extended varchar

    // constructor
    /**
     * Constructor for a MDSTable with the specified number of columns cntCol. After this has
	 * been fully setup, it can be defined. Note all columns for the Table must be
	 * set before a define method is exercised.
	 * @param owner The instance that contains the resources.
	 * @param colcnt The count of columns to be set.
	 * @throws IllegalArgumentException Thrown if the cntCol is invalid.
     */
    protected MDSTable(MDSInstance owner, short colcnt) throws IllegalArgumentException {
        // check inputs
        if (colcnt < 1 || colcnt > owner.mdsMaxTblCol)
            throw new IllegalArgumentException("Table Constructor column count=" + colcnt
											   + " invalid. Value must be in range 1 to " + owner.mdsMaxTblCol);
        // save owner, col attributes
        this.owner = owner;
        cntCol = colcnt;
        colSet = new MDSTCol[colcnt];
        tblKey = null; // will need instantiation before assign if want PK
        // The index array is always allocated at the owner's maximum size, so getTblIdx can return
        // trailing nulls. cntIdx gives the number of valid entries.
        tblIdx = new MDSTableIndex[owner.mdsMaxTblIdx];
        cntIdx = 0;
        tId = 0; // undescribed or undefined
        // Matches the case where setPageSize(0) picks the default, so a table that never sets a
        // page size is defined with 16384.
        pageSize = 16384;
    }

    /**
     * Defines the Table described by the object values into the repository. It is an error if
     * the Table already exists or the defined Index could not be created.
     * @throws IllegalArgumentException Invalid object, doesn't exist, already exists
     * @throws IllegalStateException repository related error
     * @throws MDSException repository errors occurred
     */
    public void define() throws IllegalArgumentException, IllegalStateException, MDSException {
        int tblIsImaginary = 0; // Table is imaginary
        int tblHasPkd = 0; // Table has PK
        int tblIdxCnt = 0; // Index count
        int defTblCtl = 0; // define control
        int tblPgSz = 0; // tblPages

        // check inputs
        validate(true);
        if (imaginary) tblIsImaginary = 0x01000000;
        // Half the page size always lands on a single bit: 4096 gives 0x800 and 32768 gives
        // 0x4000. None of these values overlaps the key flag at 0x8000 or the index count from bit
        // 16 up. The column count is ORed into the same low bits, so a large count can run into
        // the page size bits.
        tblPgSz = pageSize >> 1;
        if (tblKey != null) tblHasPkd = 0x00008000;
        // Shifting the index count left by 16 places it above the primary key flag, so it can't
        // collide with the page size or column count bits.
        if (cntIdx > 0) tblIdxCnt = (cntIdx << 16);
        // Packs the define control word: bit 24 is the imaginary flag, bits 16 to 23 the index
        // count, bit 15 the primary key flag, and the low bits carry half the page size plus the
        // column count. Example: 3 columns, 16384 page size, a key and 2 indexes gives 0x00020000
        // | 0x00008000 | 0x2000 | 3 = 0x0002A003.
        defTblCtl = (tblIsImaginary | tblIdxCnt | tblHasPkd | tblPgSz | cntCol);
        // A nonzero table id returned here marks the object as installed, and every setter is
        // locked from then on.
        tId = create(owner.getRefHdl(), tblRef, defTblCtl);
    }

    /**
     * Removes the Table from the repository as described by the object values.
     * The MDSTable instance remains in memory, with its Table Id reset to 0.
     * @throws IllegalArgumentException Invalid object, doesn't exist
     * @throws IllegalStateException repository related error
     * @throws MDSException repository errors occurred
     */
    public void remove() throws IllegalArgumentException, IllegalStateException, MDSException {
        // check inputs
        validate(false);
        drop(owner.getRefHdl(), tblRef);
        // The object stays in memory and becomes editable again, so it can be changed and defined
        // a second time.
        tId = 0;
    }

    /**
     * Accesses the Table referenced by the given MDSTableRef and returns it described.
     * It is an error if the Table does not exist.
     * @param aTblRef The reference of the Table to access.
     * @return the MDSTable
     * @throws IllegalArgumentException Invalid object, doesn't exist
     * @throws IllegalStateException repository related error
     * @throws MDSException repository errors occurred
     */
    public static MDSTable access(MDSTableRef aTblRef) throws IllegalArgumentException, IllegalStateException,
				MDSException {
        if (aTblRef == null) throw new IllegalArgumentException("Table reference is required");
        aTblRef.validate(); // will throw exceptions on invalid
        return describe(aTblRef.getOwner().getRefHdl(), aTblRef);
    }

    // external get/set methods. Only for non-defined Table

    /**
     * Returns the Reference.
	 *
	 * @return the Reference.
     */
    public MDSTableRef getTblRef() {
        return tblRef;
    }

    /**
     * Sets the Reference.
	 * @param aTabRef The Reference.
	 * @throws IllegalArgumentException Thrown if the Reference is invalid or the object is already installed.
     */
    public void setTblRef(MDSTableRef aTabRef) throws IllegalArgumentException {
        isInstalled();
        if (aTabRef != null) {
            aTabRef.validate(); // will throw exceptions on invalid
            // Owner identity is required, so every reference, key and index attached to this table
            // belongs to the same instance.
            if (owner != aTabRef.getOwner())
				throw new IllegalArgumentException("Table Ref has different MDSInstance owner");
        }
        // Passing null is allowed and clears the reference. After that, define, remove and any
        // column setters that create columns will throw until a reference is set again.
        tblRef = aTabRef;
    }

    /**
     * Returns true/false value of imaginary member.
     * @return true if imaginary Table.
     */
    public boolean isImaginary() {
        return imaginary;
    }

    /**
     * Sets the true/false value of imaginary member.
     * @param tvalue The boolean value to set imaginary to.
     * @throws IllegalArgumentException Thrown because the object is already installed.
     */
    public void setImaginary(boolean tvalue) {
        isInstalled();
        imaginary = tvalue;
    }

    /**
     * Returns the MDS Page Size.
     * @return the Page Size;
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Sets the MDS Page Size.
     * @param size The value to set pageSize to.
     * @throws IllegalArgumentException Thrown if size is invalid or the object is already installed.
     */
    public void setPageSize(int size) throws IllegalArgumentException {
        isInstalled();
        switch (size) {
            case 0:
                pageSize = 16384; // default is 16K
                break;
            case 4096:
            case 8192:
            case 16384:
            case 32768:
                pageSize = size;
                break;
            default:
                throw new IllegalArgumentException("Page Size=" + size
												   + "is invalid. Must be 0,4096,8192,16384,32768.");
        }
    }

    // read only get methods

    /**
     * Returns the MDS Instance under which the Table was created.
	 *
	 * @return the MDSInstance under which the Table was created.
     */
    public MDSInstance getOwner() {
        return owner;
    }

    /**
     * Returns the diagnostic information.
	 *
	 * @return the diagnostic information.
     */
    public MDSDiagnostic getMdsDiag() {
        return mdsDiag;
    }

    /**
     * Returns the total number of Table columns.
	 * @return the total number of columns.
     */
    public short getCntCol() {
        return cntCol;
    }

    /**
     * Returns the Table Id, or 0 if non-described/defined.
	 * @return the Table Id.
     */
    public short getTId() {
        return tId;
    }

    /**
     * Returns the count of nullable columns in the Table.
	 * @return the count of nullable columns in the Table.
     */
    public short getCntNullCol() {
        return cntNullCol;
    }

    /**
     * Returns the count of Packed Decimal columns in the Table.
	 * @return the count of Packed Decimal columns in the Table.
     */
    public short getCntPkdCol() {
        return cntPkdCol;
    }

    /**
     * Returns the count of Special processing columns in the Table.
	 * @return the count of Special processing columns in the Table.
     */
    public short getCntSpecCol() {
        return cntSpecCol;
    }

    /**
     * Returns the count of Extended Variable columns in the Table.
	 * @return the count of Extended Variable columns in the Table.
     */
    public short getCntEvdCol() {
        return cntEvdCol;
    }

    /**
     * Returns the count of Multi-Unit Extended Character Data columns in the Table.
	 * @return the count of Multi-Unit Extended Character Data columns in the Table.
     */
    public short getCntMueCol() {
        return cntMueCol;
    }

    /**
     * Returns the count of Variable length columns in the Table.
	 * @return the count of Variable length columns in the Table.
     */
    public short getCntVaryCol() {
        return cntVaryCol;
    }

    /**
     * Returns the count of Large Object columns in the Table.
	 * @return the count of Large Object columns in the Table.
     */
    public short getCntLobCol() {
        return cntLobCol;
    }

    /**
     * Returns the count of Large Object columns with special Eds in the Table.
     * @return the count of Large Object columns with special Eds in the Table.
     */
    public short getCntLobEds() {
        return cntLobEds;
    }

    /**
     * Returns the count of Virtual columns in the Table.
	 * @return the count of Virtual columns in the Table.
     */
    public short getCntVirtCol() {
        return cntVirtCol;
    }

    /**
     * Returns the external row length.
	 * @return the external row length.
     */
    public short getExtRowLen() {
        return extRowLen;
    }

    /**
     * Returns the internal row length.
	 * @return the internal row length.
     */
    public short getIntRowLen() {
        return intRowLen;
    }

    /**
     * Returns the internal null Vector length.
	 * @return the internal null Vector length.
     */
    public short getNullVecLen() {
        return nullVecLen;
    }

    /**
     * Returns the Table options.
	 * @return the Table options.
     */
    public int getOptions() {
        return options;
    }

    /**
     * Returns the Ara Aro instance count for the described Table.
	 * @return the Instance count.
     */
    public short getArgAroCnt() {
        return argAroCnt;
    }

    /**
     * Returns the Cts instance count for the described Table.
	 * @return the Instance count.
     */
    public short getCtsCnt() {
        return ctsCnt;
    }

    /**
     * Returns the create time, if set.
	 * @return the create time.
     */
    public String getCreateTime() {
        return createTime;
    }

    // other get/set methods

    /**
     * Returns the primary key, if set.
	 * @return the primary key.
     */
    public MDSTableKey getTblKey() {
        return tblKey;
    }

    /**
     * Sets the primary key, if one is defined and valid. The MDSTableKey to set must have
     * the same owner as this parent's owner. The MDSTableRef within the MDSTableKey must be the
     * same as the parent's MDSTableRef.
	 * @param tblKey The key to set.
	 * @throws IllegalArgumentException Thrown if argument is invalid.
     */
    public void setTblKey(MDSTableKey tblKey) throws IllegalArgumentException {
        isInstalled();
        if (tblKey != null) {
            if (owner != tblKey.getOwner())
				throw new IllegalArgumentException("Table Primary Key has different MDSInstance owner");
            MDSTableRef aRef = tblKey.getTblRef();
            if (aRef == null) throw new IllegalArgumentException("Table Primary Key has no valid Table Reference");
            // The comparison is by identity: the key must hold the very same MDSTableRef object.
            // An equal but separate reference is rejected.
            if (tblRef != aRef)
				throw new IllegalArgumentException("Table Primary Key has different MDSTable reference");
        }
        this.tblKey = tblKey;
    }

    /**
     * Returns the current Index count.
     * @return the current Index count.
     */
    public short getCntIdx() {
        return cntIdx;
    }

    /**
     * Returns the defined Indexes, if any.
	 * @return the defined Indexes, if any.
     */
    public MDSTableIndex[] getTblIdx() {
        return tblIdx;
    }

    /**
     * Sets the next available Index. The MDSTableIndex to set must have the same owner
     * as this parent's owner. The MDSTableRef within the MDSTableIndex must be the same as
     * the parent's MDSTableRef. Note this throws an error if the maximum count have
     * already been set.
	 * @param tblIdx The new Index.
	 * @throws IllegalArgumentException Thrown if argument is invalid.
     */
    public synchronized void setNextTblIdx(MDSTableIndex tblIdx) throws IllegalArgumentException {
        isInstalled();
        // Once mdsMaxTblIdx indexes have been added, this throws. Indexes can't be removed or
        // replaced, so the array only fills up.
        if (cntIdx == owner.mdsMaxTblIdx)
			throw new IllegalArgumentException("Maximum Indexes already assigned");
        if (tblIdx != null) {
            if (owner != tblIdx.getOwner())
				throw new IllegalArgumentException("Table Index has different MDSInstance owner");
            MDSTableRef aRef = tblIdx.getTblRef();
            if (aRef == null) throw new IllegalArgumentException("Table Index has no valid Table Reference");
            if (tblRef != aRef)
				throw new IllegalArgumentException("Table Index has different MDSTable reference");
            // An index is kept only after its owner and table reference have both matched this
            // table's, so tblRef must be set before any index is added.
            this.tblIdx[cntIdx] = tblIdx;
            cntIdx++;
        } else throw new IllegalArgumentException("non-null Index is required");
    }

    /**
     * Returns a column name as identified by its ordinal number. The column
     * identifier must be valid for current column count.
     * @param ord The column ordinal number.
     * @return the corresponding column name, if set.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public String getColName(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.name;
    }

    /**
     * Sets a column name as identified by its ordinal number. The column
     * identifier must be valid for current column count.
	 * @param ord The column ordinal number.
	 * @param name the name of the column.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or name is invalid.
     */
    public void setColName(short ord, String name) throws IllegalArgumentException {
        isInstalled();
        if (name == null)
			throw new IllegalArgumentException("Column Name is required");
        int checkLen = name.length();
        if (checkLen < 1 || checkLen > owner.mdsMaxDsTblColName)
			throw new IllegalArgumentException("Column name length=" + checkLen
											   + " is invalid. Must be in range 1 to " + owner.mdsMaxDsTblColName);
        MDSTCol col = verifyColIdx(ord);
        col.name = name;
    }

    /**
     * Returns the sequence number of a specified column as identified by its
     * ordinal number. The column identifier must be valid for current column count.
	 * The default sequence is the same as the column ordinal number.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding sequence number.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColSeqNo(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.seqNo;
    }

    /**
     * Sets the sequence number of a specified column as identified by its
     * ordinal number. The column identifier must be valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @param seqNo the sequence number.
	 * @throws IllegalArgumentException if the table is described or the ordinal number is invalid.
     */
    public void setSeqNo(short ord, short seqNo) {
        isInstalled();
        MDSTCol col = verifyColIdx(ord); // verify or instantiate
        col.seqNo = seqNo;
    }

    /**
     * Returns the length value of a specified column as
	 * identified by its ordinal number. The column identifier must be valid for
	 * current column count.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding length value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public int getColLenValue(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.lenValue;
    }

    /**
     * Sets the defined length value of a specified column
	 * as identified by its ordinal number. The column identifiers must be valid
	 * for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @param lenValue the length value.
	 * @throws IllegalArgumentException if the table is described or the ordinal number is invalid.
     */
    public void setColLenValue(short ord, int lenValue) {
        isInstalled();
        MDSTCol col = verifyColIdx(ord); // verify or instantiate
        col.lenValue = lenValue;
    }

    // Col Options Get, Set, reset

    /**
     * Returns the integer options value of a specified column as identified by its
     * ordinal number. The column identifier must be valid for current column count.
     * @param ord The column ordinal number.
     * @return the corresponding options value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public int getColOptions(short ord) {
        MDSTCol col = checkColIdx(ord);
        return col.options;
    }

    /**
     * Sets the flags specified in options to the options set of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @param options the options to set.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or options is invalid.
     */
    public void setColOptions(short ord, int options) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col;
        int usedOpts;
        int unusedOpts;

        // Only the option flags in TCOL_VOPTS are accepted here. The attribute flags such as
        // TCOL_TSTZ or TCOL_VARY fall outside the mask and are rejected.
        usedOpts = options & TCOL_VOPTS;
        if (usedOpts == 0)
			throw new IllegalArgumentException("Input does not specify valid column options");
        unusedOpts = options & ~TCOL_VOPTS;
        // The test is "> 0", so an unused bit is caught only while the result stays positive. If
        // options has bit 31 set, the result is negative.
        if (unusedOpts > 0)
			throw new IllegalArgumentException("Input references unused option bit values");
        col = verifyColIdx(ord);
        // The flags are ORed in, so earlier flags are kept. Calling this with TCOL_NULL on a
        // column that already has TCOL_SIGN leaves both set.
        col.options = col.options | options;
    }

    /**
     * Resets the flags specified in options to the options set of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @param options the options to reset.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or options is invalid.
     */
    public void UnsetColOptions(short ord, int options) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col;
        int usedOpts;
        int unusedOpts;

        usedOpts = options & TCOL_VOPTS;
        if (usedOpts == 0)
			throw new IllegalArgumentException("Input does not specify valid column options");
        unusedOpts = options & ~TCOL_VOPTS;
        if (unusedOpts > 0)
			throw new IllegalArgumentException("Input references unused option bit values");
        // Unlike setColOptions, clearing flags requires the column to already exist; it never
        // creates a column.
        col = checkColIdx(ord);
        col.options = col.options & ~options;
    }

    /**
     * Returns true if the corresponding column ordinal number is TCOL_NULL set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public Boolean isNullable(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return (col.options & TCOL_NULL) != 0;
    }

    /**
     * Sets the TCOL_NULL flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void setNullable(short ord) throws IllegalArgumentException {
        isInstalled();
        // The column must already exist here, because checkColIdx throws for an ordinal that no
        // setter has created yet.
        MDSTCol col = checkColIdx(ord);
        col.options = col.options | TCOL_NULL;
    }

    /**
     * Resets the TCOL_NULL flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void resetNullable(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options & ~TCOL_NULL;
    }

    /**
     * Returns true if the corresponding column ordinal number is TCOL_SIGN set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public Boolean isSigned(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return (col.options & TCOL_SIGN) != 0;
    }

    /**
     * Sets the TCOL_SIGN flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void setSigned(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options | TCOL_SIGN;
    }

    /**
     * Resets the TCOL_SIGN flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void resetSigned(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options & ~TCOL_SIGN;
    }

    /**
     * Returns true if the corresponding column ordinal number is TCOL_VIRT set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public Boolean isVirtual(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return (col.options & TCOL_VIRT) != 0;
    }

    /**
     * Sets the TCOL_VIRT flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void setVirtual(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options | TCOL_VIRT;
    }

    /**
     * Resets the TCOL_VIRT flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void resetVirtual(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options & ~TCOL_VIRT;
    }

    /**
     * Returns true if the corresponding column ordinal number is TCOL_IDNT set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public Boolean isIdentity(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return (col.options & TCOL_IDNT) != 0;
    }

    /**
     * Sets the TCOL_IDNT flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void setIdentity(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options | TCOL_IDNT;
    }

    /**
     * Resets the TCOL_IDNT flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void resetIdentity(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options & ~TCOL_IDNT;
    }

    /**
     * Returns true if the corresponding column ordinal number is TCOL_FCTL set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public Boolean isFileControl(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return (col.options & TCOL_FCTL) != 0;
    }

    /**
     * Sets the TCOL_FCTL flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void setFileControl(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options | TCOL_FCTL;
    }

    /**
     * Resets the TCOL_FCTL flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void resetFileControl(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options & ~TCOL_FCTL;
    }

    /**
     * Returns true if the corresponding column ordinal number is TCOL_UEDT set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public Boolean isMdsUdtEdt(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return (col.options & TCOL_UEDT) != 0;
    }

    /**
     * Sets the TCOL_UEDT flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void setMdsUdtEdt(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options | TCOL_UEDT;
    }

    /**
     * Resets the TCOL_UEDT flag of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public void resetMdsUdtEdt(short ord) throws IllegalArgumentException {
        isInstalled();
        MDSTCol col = checkColIdx(ord);
        col.options = col.options & ~TCOL_UEDT;
    }

    /**
     * Returns the adtCat value of a specified column as
	 * identified by its ordinal number. The column identifier must be valid for
	 * current column count.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding adtCat value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColAdtCat(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.adtCat;
    }

    /**
     * Returns the mdsAdt value of a specified column as
	 * identified by its ordinal number. The column identifier must be valid for
	 * current column count.
	 * @param ord The column ordinal number.
	 * @return the corresponding mdsAdt value.
	 * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColMdsAdt(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.mdsAdt;
    }

    /**
     * Returns the symbolic name for the adtCat value of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding adtCat String.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public String getColAdtCatName(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        // adtCat is used directly as an index into the name table, so a value outside that table
        // throws ArrayIndexOutOfBoundsException.
        return XDSAdt.nexFBA_AdtCat[col.adtCat];
	}

    /**
     * Returns the symbolic name of the mdsAdt value of a specified
	 * column as identified by its ordinal number. The column identifier must be
	 * valid for current column count.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding mdsAdt String.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public String getColMdsAdtName(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return XDSAdt.nexFBA_MdsAdt[col.mdsAdt];
	}

    /**
     * Gets the associated Ntv Adt value (describe use only), if set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public short getColNtvAdt(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.ntvAdt;
	}

    /**
     * Gets the associated Ntv Num value (describe use), if set.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public short getColNtvRNum(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.ntvRNum;
	}

    /**
     * Returns the row lenRow value for describe, if set.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding lenRow value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColLenRow(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.lenRow;
    }

    /**
     * Returns the row offRel value for describe, if set.
	 *
     * @param ord The column ordinal number.
     * @return the corresponding offRel value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public int getColOffRel(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.offRel;
    }

    /**
     * Returns the row offArp value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding offArp value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public int getColOffArp(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.offArp;
    }

    /**
     * Returns the row nullRelId value for describe, if set.
     * @param ord The column ordinal number.
	 * @return corresponding nullRelId value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColNullRelId(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.nullRelId;
    }

    /**
     * Returns the row mapByte value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding mapByte value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public int getColMapByte(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.mapByte;
    }

    /**
     * Returns the row mapBit value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding mapBit value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public byte getColMapBit(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.mapBit;
    }

    /**
     * Returns the row charSetId value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding charSetId value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColCharSetId(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.charSetId;
    }

    /**
     * Returns the row collSetId value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding collSetId value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColCollSetId(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.collSetId;
    }

    /**
     * Returns the data type name described by a specified column as identified
     * by its ordinal number. The column identifier must be valid for current
     * column count. If not described, not filled in unless done by the user.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if the ordinal number is invalid.
     */
    public String getColDataType(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.dataType;
    }

    /**
     * Sets the data type name described by a specified column as identified
     * by its ordinal number. The column identifier must be valid for current
     * column count.
	 *
	 * @param ord The column ordinal number.
	 * @param dataType The Data type name.
	 * @throws IllegalArgumentException if the ordinal number or name is invalid.
     */
    public void setColDataType(short ord, String dataType) throws IllegalArgumentException {
        isInstalled();
        if (dataType == null)
			throw new IllegalArgumentException("DataType is required");
        int checkLen = dataType.length();
        if (checkLen < 1 || checkLen > owner.mdsMaxDsDTypeName)
			throw new IllegalArgumentException("DataType length=" + checkLen
											   + " is invalid. Must be in range 1 to " + owner.mdsMaxDsDTypeName);
        MDSTCol col = verifyColIdx(ord);
        col.dataType = dataType;
    }

    /**
     * Returns the decimal/hex precision value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding decP value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColDecP(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.decP;
    }

    /**
     * Sets the decimal/hex precision value of a specified
	 * column as identified by its ordinal number. The column identifiers must be valid
	 * for current column count. When the table type uses the alternate precision/scale
	 * scheme, a FLOAT dataType uses the alternate maximum precision.
	 *
	 * @param ord The column ordinal number.
	 * @param decP the precision value.
	 * @throws IllegalStateException Thrown if the dataType is required but not set.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or decP value is invalid.
     */
    public void setColDecP(short ord, short decP) throws IllegalArgumentException, IllegalStateException {
        short minDecP = owner.mdsMinDsDecP;
        short maxDecP = owner.mdsMaxDsDecP;
        isInstalled();
        MDSTCol acol = verifyColIdx(ord);
		// alternate precision/scale support
        if (tblRef.getXdsType().edsUsesAltDecPrecScale()) {
            if (acol.dataType == null) throw new IllegalStateException
									   ("dataType required for Alternate setColDecP");
            // The match is exact and case sensitive, so "float" or "FLOAT(10)" keeps the standard
            // maximum.
            if (acol.dataType.equals("FLOAT")) maxDecP = owner.mdsMaxDsOraP;
        }
        if (decP < minDecP || decP > maxDecP)
			throw new IllegalArgumentException("Precision must be in range " + minDecP + " to " + maxDecP);
        acol.decP = decP;
    }

	/**
	 * Sets the timestamp fractional seconds precision value. The column identifiers
	 * must be valid for current column count. The value is only set when the table
	 * type uses timestamp fractions; the dataType must then be a TIMESTAMP type.
	 *
	 * @param ord The column ordinal number.
	 * @param decP the fractional seconds precision value.
	 * @throws IllegalStateException Thrown if the dataType is required but not set.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or decP value is invalid.
	 */
    public void setColTimestampP(short ord, short decP) throws IllegalArgumentException, IllegalStateException {
        isInstalled();
        MDSTCol acol = verifyColIdx(ord);
        // For table types without timestamp fractions, the call quietly does nothing, even though
        // the column has already been created by verifyColIdx above.
        if (tblRef.getXdsType().edsUsesTimeStampFrac()) {
            if (acol.dataType == null) throw new IllegalStateException
									   ("dataType required for setColTimestampP");
            // Any dataType that begins with "TIMESTAMP" is accepted, for example "TIMESTAMP WITH
            // TIME ZONE".
            if (!acol.dataType.regionMatches(0, "TIMESTAMP", 0, 9))
                throw new IllegalArgumentException
				("TIMESTAMP Data Type required. Column is of type" + acol.dataType);
			if (decP < 0 || decP > 9)
                throw new IllegalArgumentException("Fractional Seconds Precision must be in range 0 to 9");
            acol.decP = decP;
        }
	}

    /**
     * Returns the decimal scale value for describe, if set.
     * @param ord The column ordinal number.
	 * @return the corresponding decS value.
     * @throws IllegalArgumentException Thrown if the column number is invalid.
     */
    public short getColDecS(short ord) throws IllegalArgumentException {
        MDSTCol col = checkColIdx(ord);
        return col.decS;
    }

    /**
     * Sets the scale value of a specified
	 * column as identified by its ordinal number. The column identifiers must be valid
	 * for current column count. When the table type uses the alternate precision/scale
	 * scheme, a NUMBER dataType uses the alternate scale range.
	 *
	 * @param ord The column ordinal number.
	 * @param decS the scale value.
	 * @throws IllegalStateException Thrown if the dataType is required but not set.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or decS value is invalid.
     */
    public void setColDecS(short ord, short decS) throws IllegalArgumentException {
        short minDecS = owner.mdsMinDsDecS;
        short maxDecS = owner.mdsMaxDsDecS;
        isInstalled();
        MDSTCol acol = verifyColIdx(ord);
		// alternate precision/scale support
        if (tblRef.getXdsType().edsUsesAltDecPrecScale()) {
            if (acol.dataType == null) throw new IllegalStateException
 									   ("dataType required for ORACLE setColDecS");
            // Only an exact "NUMBER" switches to the alternate scale range. Any other dataType
            // keeps mdsMinDsDecS to mdsMaxDsDecS.
            if (acol.dataType.equals("NUMBER")) {
				minDecS = owner.mdsMinDsOraS;
				maxDecS = owner.mdsMaxDsOraS;
			}
        }
        if (decS < minDecS || decS > maxDecS)
			throw new IllegalArgumentException("Scale must be in range"
											   + minDecS + " to " + maxDecS);
        acol.decS = decS;
    }

	/**
	 * Sets the INTERVAL or DATETIME attributes for an Informix or ORACLE column.
	 * The column must have a dataType of INTERVAL (ORACLE or Informix) or
	 * DATETIME (Informix). The dataType is replaced by
	 * "INTERVAL leadQual TO trailQual" or "DATETIME leadQual TO trailQual", and the
	 * qualifiers and precisions are encoded into decP and decS.
	 * If leadDecP/trailDecP are -1, defaults are chosen. Null qualifiers are
	 * replaced by defaults.
	 * <p>
	 * ORACLE supports YEAR TO MONTH and DAY TO SECOND. Informix supports
	 * the qualifiers YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, FRACTION, where the
	 * trailing qualifier must not precede the leading one; FRACTION precision is
	 * limited to 5.
	 * <p>
	 * @param ord The column ordinal number.
	 * @param leadQualifier the leading Qualifier name.
	 * @param trailQualifier the trailing Qualifier name.
	 * @param leadDecP the leading precision, -1 for default.
	 * @param trailDecP the trailing fraction precision, -1 for default.
	 * @throws IllegalStateException Thrown if the dataType is not set or the table is not ORACLE/INFORMIX.
	 * @throws IllegalArgumentException if the table is described or the ordinal number or argument is invalid.
	 */
    public void setColIntervalAttr(short ord, String leadQualifier, String trailQualifier, short leadDecP,
			short trailDecP) throws IllegalArgumentException, IllegalStateException {
		String lQual = "YEAR"; // lead qualifier
		String tQual = "MONTH"; // trail qualifier
		// Informix leading qualifiers, and the valid trailing qualifiers for each
		String IfxlQual[] = { "YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION" };
		String IfxtQual[][] = { { "YEAR", "MONTH" }, { "MONTH" }, { "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION" },
				{ "HOUR", "MINUTE", "SECOND", "FRACTION" }, { "MINUTE", "SECOND", "FRACTION" },
				{ "SECOND", "FRACTION" }, { "FRACTION" }
		};
		String IfxdQual[][] = { { "YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION" },
				{ "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION" },
				{ "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION" },
				{ "HOUR", "MINUTE", "SECOND", "FRACTION" }, { "MINUTE", "SECOND", "FRACTION" },
				{ "SECOND", "FRACTION" }, { "FRACTION" }
		};
		short validLdecP;
		short validTdecP = 0;
		short stdMaxDecP = 9;
		short ifxSecDecP = 5;
		short i; // general counters
		short j;
		short lqEnc = 0;
		short tqEnc = 0;

        isInstalled();
        MDSTCol acol = verifyColIdx(ord);
		if (acol.dataType == null) throw new IllegalStateException
				("dataType required for setIntervalAttr");
        if (!tblRef.getXdsType().edsUsesIntervalF1() && !tblRef.getXdsType().edsUsesIntervalF2()) {
			throw new IllegalStateException("method only valid for ORACLE or INFORMIX");
		}
		if (leadDecP < -1 || leadDecP > 9) throw new IllegalArgumentException("Invalid lead Precision=" + leadDecP);
		if (trailDecP < -1 || trailDecP > 9) throw new IllegalArgumentException("Invalid trail Precision=" + trailDecP);
		if (leadQualifier != null) lQual = leadQualifier;
		if (trailQualifier != null) tQual = trailQualifier;
		// If only the trailing qualifier SECOND is given, the leading qualifier becomes DAY, which
		// gives DAY TO SECOND.
		if (leadQualifier == null && tQual.equals("SECOND")) lQual = "DAY"; // sensible default
		// If only a non-YEAR leading qualifier is given, the trailing qualifier becomes SECOND.
		// With no qualifiers at all, the result stays YEAR TO MONTH.
		if (trailQualifier == null && !lQual.equals("YEAR")) tQual = "SECOND"; // ditto
		if (tblRef.getXdsType().edsUsesIntervalF1()) { // handle a valid ORACLE
			if (!acol.dataType.equals("INTERVAL")) {
				throw new IllegalArgumentException("Not Oracle INTERVAL. Type=" + acol.dataType);
			}
			// Only YEAR TO MONTH and DAY TO SECOND get through. The && binds tighter than ||, so
			// each pair is checked as a unit, and any other leading qualifier passes this test and
			// falls into the DAY TO SECOND branch below.
			if (lQual.equals("YEAR") && !tQual.equals("MONTH") || lQual.equals("DAY") && !tQual.equals("SECOND")) {
				throw new IllegalArgumentException("Invalid Oracle Qualifiers " + lQual + " TO " + tQual);
			}
			if (leadDecP == -1) validLdecP = 2; // 2 digit leadPrec
			else {
				validLdecP = leadDecP;
				if (leadDecP > stdMaxDecP) {
					throw new IllegalArgumentException("Invalid Oracle lead Precision=" + leadDecP);
				}
			}
			if (!tQual.equals("SECOND")) {
				lqEnc = 0; // YEAR TO MONTH
				tqEnc = 2;
			} else {
				if (trailDecP < 0) validTdecP = 6; // default, 6 digits SECOND
				else {
					validTdecP = trailDecP;
					if (trailDecP > stdMaxDecP) {
						throw new IllegalArgumentException("Invalid Oracle Fraction Scale=" + trailDecP);
					}
				}
				lqEnc = 4; // DAY is fixed value
				tqEnc = 12; // SECOND is fixed value
			}
			acol.dataType = "INTERVAL " + lQual + " TO " + tQual;
			// The leading and trailing codes are packed as two nibbles. YEAR TO MONTH gives
			// (0<<4)+2 = 2, and DAY TO SECOND gives (4<<4)+12 = 76.
			acol.decP = (short) ((lqEnc << 4) + tqEnc);
			// Precision is packed as lead<<4 plus trail. The defaults for DAY TO SECOND, 2 and 6,
			// give 0x26 = 38. For YEAR TO MONTH the trailing value stays 0, so 2 gives 0x20.
			acol.decS = (short) ((validLdecP << 4) + validTdecP);
		} else if (tblRef.getXdsType().edsUsesIntervalF2()) { // handle a valid INFORMIX
			if (acol.dataType.equals("INTERVAL")) { // is an INTERVAL
				for (i = 0; i < IfxlQual.length; i++) { // check leadQual first
					if (lQual.equals(IfxlQual[i])) break;
				}
				// Running off the end of the loop means no qualifier matched. The loop index is
				// then reused as the row into the trailing-qualifier table.
				if (i == IfxlQual.length) {
					throw new IllegalArgumentException("Invalid Informix INTERVAL leadQualifier=" + lQual);
				}
				// The allowed trailing qualifiers depend on the leading one. For an INTERVAL, YEAR
				// can only be followed by YEAR or MONTH, MONTH only by MONTH, and DAY or anything
				// later can be followed by itself or any finer unit.
				for (j = 0; j < IfxtQual[i].length; j++) { // check trailingQual
					if (tQual.equals(IfxtQual[i][j])) break;
				}
				if (j == IfxtQual[i].length) {
					throw new IllegalArgumentException("Informix INTERVAL "
													   + lQual + " Invalid trailQualifier=" + tQual);
				}
				if (leadDecP == -1) { // force default
					if (lQual.equals("YEAR")) validLdecP = 4;
					else if (lQual.equals("FRACTION")) validLdecP = 3;
					else validLdecP = 2; // do other
				} else {
					validLdecP = leadDecP;
					if (leadDecP > stdMaxDecP) {
						throw new IllegalArgumentException("Invalid Informix lead Precision=" + leadDecP);
					}
				}
				// A leading FRACTION is limited to 5 digits, even though the general lead limit is
				// 9.
				if (lQual.equals("FRACTION") && validLdecP > ifxSecDecP) {
					throw new IllegalArgumentException("Invalid Informix lead Fraction Precision="
												+ leadDecP);
				}
				if (tQual.equals("FRACTION")) { // for trailing FRACTION
					if (trailDecP < 0) validTdecP = 3;
					else {
						validTdecP = trailDecP;
						if (trailDecP > ifxSecDecP) {
							throw new IllegalArgumentException("Invalid Informix INTERVAL Fraction Scale="
														+ trailDecP);
						}
					}
				}
				acol.dataType = "INTERVAL " + lQual + " TO " + tQual; // str carries qualifiers
				// The codes are twice the qualifier indexes. j counts positions from the leading
				// qualifier, so the trailing code is the leading code plus 2*j. Example: DAY TO
				// FRACTION gives i=2 and j=4, so lqEnc=4, tqEnc=12, and decP=(4<<4)+12=76.
				lqEnc = (short) (i * 2); // index into qualifier table, x 2
				tqEnc = (short) (lqEnc + (j * 2));
				acol.decP = (short) ((lqEnc << 4) + tqEnc); // carries index into qualifier table, x 2
				// The trailing precision stays 0 unless the trailing qualifier is FRACTION.
				// Example: YEAR TO MONTH with default precision gives decS=(4<<4)+0=64.
				acol.decS = (short) ((validLdecP << 4) + validTdecP); // carries precision, not index
			} else { // not INTERVAL, but a datetime type
				if (!acol.dataType.equals("DATETIME")) { // error if not
					throw new IllegalArgumentException("Not Informix INTERVAL or DATETIME. Type=" + acol.dataType);
				}
				// For a DATETIME, the defaults work out differently. With no leading qualifier,
				// the lead is YEAR unless the trail is FRACTION. With no trailing qualifier, the
				// trail is SECOND, or FRACTION when the lead is FRACTION.
				if (leadQualifier == null && !tQual.equals("FRACTION")) lQual = "YEAR";
				if (trailQualifier == null) {
					if (!lQual.equals("FRACTION")) tQual = "SECOND";
					else tQual = "FRACTION";
				}
				for (i = 0; i < IfxlQual.length; i++) { // check each qualifier term
					if (lQual.equals(IfxlQual[i])) break;
				}
				if (i == IfxlQual.length) {
					throw new IllegalArgumentException("Invalid Informix DATETIME leadQualifier=" + lQual);
				}
				for (j = 0; j < IfxdQual[i].length; j++) { // check trailingQual
					if (tQual.equals(IfxdQual[i][j])) break;
				}
				if (j == IfxdQual[i].length) {
					throw new IllegalArgumentException("Informix DATETIME "
													   + lQual + " Invalid trailQualifier=" + tQual);
				}
				if (tQual.equals("FRACTION")) { // for trailing FRACTION
					if (trailDecP < 0) validTdecP = 3;
					else {
						validTdecP = trailDecP;
						if (trailDecP > ifxSecDecP) {
							throw new IllegalArgumentException("Invalid Informix DATETIME Fraction Scale="
														+ trailDecP);
						}
					}
				}
				acol.dataType = "DATETIME " + lQual + " TO " + tQual; // str carries qualifiers
				lqEnc = (short) (i * 2); // index into qualifier table, x 2
				tqEnc = (short) (lqEnc + (j * 2));
				acol.decP = (short) ((lqEnc << 4) + tqEnc); // carries index into qualifier table, x 2
				// A DATETIME has no leading precision, so decS holds only the trailing fraction
				// digits, or 0 when the trailing qualifier is not FRACTION.
				acol.decS = validTdecP; // only a trailPrec exists
			}
		} // end of Informix INTERVAL/DATETIME handling
    }

    /**
     * Returns the character set name for the column, or null if not set.
     * For a described Table it is an error if the name is not known.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException if ord invalid or attribute not set (described Table).
     */
    public String getColCharSet(short ord) throws IllegalArgumentException {
        MDSTCol col;
        // For a described table, a missing name is an error; before that, null simply means the
        // value is not set.
        if (tId != 0) {
            col = checkColIdx(ord);
            if (col.charSet == null)
				throw new IllegalArgumentException("Attribute not known for described Table");
        }
        col = checkColIdx(ord);
        return col.charSet;
    }

    /**
     * Sets the character set name for the column.
	 *
	 * @param ord The column ordinal number.
	 * @param charset the Charset to set (null clears the name).
	 * @throws IllegalArgumentException if the table is described or the ordinal number or charset value is invalid.
     */
    public void setColCharSet(short ord, Charset charset) throws IllegalArgumentException {
        String checkName;
        int checkLen;

        isInstalled();
        // A null Charset clears the name, but it still creates the column if it did not exist yet.
        if (charset == null) {
            MDSTCol col = verifyColIdx(ord);
            col.charSet = null;
            return;
        }
        // The Charset's canonical name is stored, not the Charset object itself, and its length is
        // checked against the owner's limit.
        checkName = charset.name();
        checkLen = checkName.length();
        if (checkLen < 1 || checkLen > owner.mdsMaxDsCharSetName)
			throw new IllegalArgumentException(checkName + "Character Set length=" + checkLen
											+ " is invalid. Must be in range 1 to " + owner.mdsMaxDsCharSetName);
        MDSTCol col = verifyColIdx(ord);
        col.charSet = checkName;
    }

    /**
     * Returns the Collation sequence name for the column, or null if not set.
     * For a described Table it is an error if the name is not known.
	 *
	 * @param ord The column ordinal number.
	 * @throws IllegalArgumentException ord invalid or attribute not set (described Table).
     */
    public String getColCollSet(short ord) throws IllegalArgumentException {
        MDSTCol col;
        if (tId != 0) {
            col = checkColIdx(ord);
            if (col.collSet == null)
				throw new IllegalArgumentException("Attribute not known for described Table");
		}
        col = checkColIdx(ord);
        return col.collSet;
    }

    /**
     * Sets the Collation sequence name for the column. If not set, the value defaults to null.
	 *
	 * @param ord The column ordinal number.
	 * @param collSet the Collation sequence name (null ok = collation not set or default).
	 * @throws IllegalArgumentException if the table is described or the ordinal number or Collation sequence is invalid.
     */
    public void setColCollSet(short ord, String collSet) throws IllegalArgumentException {
        int checkLen;

        isInstalled();
        // A null collation is accepted without a length check and stores "not set". An empty
        // string is rejected.
        if (collSet != null) {
            checkLen = collSet.length();
            if (checkLen < 1 || checkLen > owner.mdsMaxDsCollSeqName)
				throw new IllegalArgumentException("Collation Set length=" + checkLen
							+ " is invalid. Must be in range 1 to " + owner.mdsMaxDsCollSeqName);
        }
        MDSTCol col = verifyColIdx(ord);
        col.collSet = collSet;
    }

    /**
     * Validates the object values.
	 * @param chkCols True if columns are checked.
	 * @throws IllegalArgumentException Thrown if illegal argument.
     */
    protected void validate(boolean chkCols) throws IllegalArgumentException {
        if (tblRef == null) throw new IllegalArgumentException("Table reference is required");

        // check count specified versus defined, when requested
        if (chkCols && cntUsedCol != cntCol)
			throw new IllegalArgumentException("Table columns not properly set. "
											   + cntCol + " columns specified, but only " + cntUsedCol + " actually described");
        return;
    }

    // check if Table is installed, if so throw error
    private void isInstalled() throws IllegalArgumentException {
        // A tId of zero is the single marker for "editable". Both define and a table returned by
        // describe end up with a nonzero id, and after that every setter throws.
        if (tId != 0)
			throw new IllegalArgumentException("Table already created. No changes allowed");
        return;
    }

    // verify column index. Adds an object
    private synchronized MDSTCol verifyColIdx(short ord) throws IllegalArgumentException {
        // Column setters that go through this method need tblRef to be set first. Several of them
        // read the table type from it, so setTblRef must be called before any column is
        // configured.
        if (tblRef == null) {
            throw new IllegalStateException("Manipulating Column properties requires valid MDSTableRef");
		}
        if (ord < 1 || ord > cntCol)
			throw new IllegalArgumentException("Column Index Ordinal=" + ord
							+ " is invalid. Must be in range 1 to " + cntCol);

        // create the column if needed. Increment counter if so
		short idx;
        idx = ord;
        idx--;
        // A column comes into being the first time any creating setter touches its ordinal, and it
        // is counted only once. This makes cntUsedCol equal the number of distinct ordinals that
        // have been set, which is what validate compares against cntCol.
        if (colSet[idx] == null) {
            colSet[idx] = new MDSTCol(ord);
            cntUsedCol++;
        }
        return colSet[idx];
    }

    // check column index. Throws an exception unless object found
    private synchronized MDSTCol checkColIdx(short ord) throws IllegalArgumentException {
        MDSTCol col;
        if (ord < 1 || ord > cntCol)
			throw new IllegalArgumentException("Column Ordinal=" + ord
							+ " is invalid. Must be in range 1 to " + cntCol);

		short idx;
        idx = ord;
        idx--;
		// Ordinals are 1 based and the array is 0 based, so ordinal 1 maps to colSet[0].
		col = colSet[idx];
        // Getters never create a column. Reading an ordinal that was never set, and was not filled
        // in by describe, throws instead of returning defaults.
        if (col == null) // must exist
            throw new IllegalArgumentException("Column Ordinal=" + ord
							+ " is invalid Column has not yet been defined or Table not described");
        return colSet[idx];
    }

    // column object, includes all fields defined/described for a table column
    private class MDSTCol {
        // input/output for either define or describe
        private String name; // col name
        private short ordNo; // ordinal number input
        private short seqNo; // seq No input
        private int lenValue; // length value
        private int options; // col opts
        private String dataType; // data type name
        private short decP; // decimal precision
        private short decS; // decimal scale
        private String charSet; // character set name
        private String collSet; // collation set name

        // output for describe
        private short lenRow; // Len row this column
        private int offRel; // offset within relat
        private int offArp; // offset within xtra relat if arp
        private short adtCat; // Adt category
        private short mdsAdt; // Adt type
        private short ntvAdt; // native Adt
        private short nullRelId; // relat id for described nulls
        private int mapByte; // null map byte offset
        private byte mapBit; // null bit mask
        private short charSetId; // char set id
        private short collSetId; // collate sequence id
        private short ntvRNum; // native number

        // constructor, called on first use of the column
        private MDSTCol(short ord) {
            super();
            ordNo = ord;
            // The sequence number defaults to the ordinal, so column 3 has seqNo 3 unless setSeqNo
            // changes it.
            seqNo = ord; // init, may be chgd
        }
    }

    // native repository operations
    private synchronized native short create(int refhdl, MDSTableRef tabRef, int defCtl)
			throws IllegalArgumentException, IllegalStateException, MDSException;

    private synchronized native void drop(int refhdl, MDSTableRef tabRef)
		throws IllegalArgumentException, IllegalStateException, MDSException;

    // returns the described MDSTable for the referenced table
    private static synchronized native MDSTable describe(int refhdl, MDSTableRef tabRef)
        throws IllegalArgumentException, IllegalStateException, MDSException;
}
