package com.ibm.nex.xdsref.jmr;

/**
 * Row Table Descriptor Alias producing class.
 * <p><ul>
 * <li>The MDSRTblAlias class object provides attributes that can be used to pass names for 
 * a target Row Table (MDSRTbl) descriptor
 * </ul>
 */
public class MDSRTblAlias {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";
	/*
	 * fundamental private members
	 */
	private MDSRTbl baseRTbl;
	
	/*
	 * attribute members
	 */
	private String cidName;
	private String tblName;
	private short colCnt;
	private String[] nameSet;
	/**
	 * This is a running total of all set names, each counted as its length plus 2. For example, a
	 * 4-character table name and a 3-character column name give 11.
	 */
	private int cumTextLen;
	
	/**
	 * Base constructor
	 * @param base MDSRTbl owner.
	 */
	protected MDSRTblAlias(MDSRTbl base) {
		baseRTbl = base;
		// The alias holds exactly one name slot per column of the base table, so the alias column
		// count is fixed at construction.
		colCnt = base.getVcolCnt();
		nameSet = new String[colCnt];
	}
	
	/**
	 * Verify Object State
	 * <p><ul>
	 * <li>Verify that at least one name attribute is active (non-null)
	 * </ul>
	 * @return true if valid object instance, false if no active attributes 
	 */
	public boolean verify() {
		// Any single name, whether schema, table or column, is enough to make the alias usable.
		if (cidName != null || tblName != null)  { return true; }
		for (int i=0; i<colCnt; i++) { if (nameSet[i] != null) { return true; } }
		return false;
	}
	
	/**
	 * @return MDSRTbl base object of this alias 
	 */
	public MDSRTbl getBaseRTbl() {
		return baseRTbl;
	}

	/*
	 * public get methods
	 */
	/**
	 * @return Current cidName attribute 
	 */
	public String getCidName() {
		return cidName;
	}

	/**
	 * Sets the cid (Schema) name
	 * @param name String containing the name
	 * @throws IllegalArgumentException
	 */
	public void setCidName(String name) throws IllegalArgumentException {
		if (name != null) {
			int checkLen = name.length();
			// Names are limited to 1 to MDSInstance.mdsMaxDsTblCid characters, so an empty string
			// is rejected rather than treated as clearing the name.
			if ( checkLen < 1 || checkLen > MDSInstance.mdsMaxDsTblCid) {
				throw new IllegalArgumentException(new StringBuilder("Schema name length=").append(checkLen).append(" is invalid. Must be in range 1 to ").append(MDSInstance.mdsMaxDsTblCid).toString());
			}
			// A replacement name adds its length without subtracting the length of the name it
			// replaces. Only setting null subtracts.
			cumTextLen += checkLen+2;
		}
		else if (this.cidName != null) {
			// Setting null removes the old name's contribution. Setting null again when the name
			// is already null leaves the total unchanged.
			cumTextLen -= this.cidName.length() +2;
		}
		cidName = name;
	}

	/**
	 * @return Current table name attribute 
	 */
	public String getTblName() {
		return tblName;
	}

	/**
	 * Sets the Table name
	 * @param name String containing the name
	 * @throws IllegalArgumentException
	 */
	public void setTblName(String name) throws IllegalArgumentException {
		if (name != null) {
			int checkLen = name.length();
			if ( checkLen < 1 || checkLen > MDSInstance.mdsMaxDsTblName) {
				throw new IllegalArgumentException(new StringBuilder("Table name length=").append(checkLen).append(" is invalid. Must be in range 1 to ").append(MDSInstance.mdsMaxDsTblName).toString());
			}
			cumTextLen += checkLen+2;
		}
		else if (this.tblName != null) {
			cumTextLen -= this.tblName.length() +2;
		}
		tblName = name;
	}

	/**
	 * @return Current column count attribute 
	 */
	public short getColCnt() {
		return colCnt;
	}

	/**
	 * Gets the Table Column name for the specified column ordinal
	 * @param ord Column ordinal
	 * @return Column name or null
	 * @throws IllegalArgumentException
	 */
	public String getColName(short ord) throws IllegalArgumentException {
		return this.nameSet[valColOrd(ord)];
	}

	/**
	 * Sets the column name to associate with the specified column ordinal.
	 * <p><ul>
	 * <li>Note: Setting null clears the name for the specified column ordinal.
	 * </ul>
	 * @param ord Column ordinal
	 * @param name Column name
	 * @throws IllegalArgumentException
	 */
	public void setColName(short ord, String name) throws IllegalArgumentException {
		// The ordinal is checked before the name, so an out-of-range ordinal throws even when the
		// name is null.
		short idx = valColOrd(ord);
		if (name != null) {
			int checkLen = name.length();
			if ( checkLen < 1 || checkLen > MDSInstance.mdsMaxDsTblColName) {
				throw new IllegalArgumentException(new StringBuilder("Column name length=").append(checkLen).append(" is invalid. Must be in range 1 to ").append(MDSInstance.mdsMaxDsTblColName).toString());
			}
			cumTextLen += checkLen+2;
		}
		else if (this.nameSet[idx] != null) {
			cumTextLen -= this.nameSet[idx].length()+2;
		}
		nameSet[idx] = name;
	}
	
	/*
	 * private methods 
	 */
	private short valColOrd(short ord) throws IllegalArgumentException {
		if (ord < (short) 1 || ord > this.colCnt) {
			throw new IllegalArgumentException(new StringBuilder("Column Ordinal=").append(ord).append(" is invalid. Must be in range 1 to ").append(this.colCnt).toString());
		}
		// Ordinals are 1-based and array slots are 0-based, so ordinal 1 maps to nameSet[0].
		return --ord;
	}
}
