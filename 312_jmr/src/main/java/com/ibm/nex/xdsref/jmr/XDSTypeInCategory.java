package com.ibm.nex.xdsref.jmr;

/**
 * XDS Type information relative to a global Category.
 * 
 */
public final class XDSTypeInCategory {
	public static final String	COPYRIGHT = "© Copyright Example Corp. 2008, 2009";

	/*
	 * Internal representation
	 */

	/**
	 * MDS Category referenced by this TypeInCategory
	 */
	private XDSCategory catRef;
	
	/**
	 * Unique XDS Id
	 */
	private short udi;

	/** 
	 * Unique XDS Name
	 */
	private String udn;

	/**
	 * Unique XDS Alias 
	 */
	private String alias;

	/**
	 * Unique XDS Description
	 */
	private String displayName;

	/**
	 * SOA Unique Id
	 */
	private short soaUdi;

	/**
	 * SOA Alias
	 */
	private String soaAlias;

	/**
	 * SOA Vendor Name
	 */
	private String soaVendor;

	/**
	 * SOA Description
	 */
	private String soaDisplayName;
	
	/**
	 * Mask
	 */
	private int vectorMask;

	/**
	 * Extended Data Source bit mask
	 */
	private int edsProp;

	/**
	 * List of platform-specific Native XDSAdt belonging to this TIC
	 */
	private XDSAdt[] ntvTypeSet;

	/**
	 * TypeInCategory constructor
	 * @param cntNtvTypes	Number of native types
	 */
	protected XDSTypeInCategory(int cntNtvTypes) {
		// Slots start out null and are expected to be filled after construction.
		// getNativeType(String) depends on that.
		ntvTypeSet = new XDSAdt[cntNtvTypes];
	}
	
	/**
	 * Return the Unique XDS Id
	 */
	public short getUniqueId() {
		return udi;
	}

	/**
	 * Return the Unique XDS Name
	 */
	public String getUniqueName() {
		return udn;
	}

	/**
	 * Return the Alias XDS Name
	 */
	public String getAliasName() {
		return alias;
	}
	
	/**
	 * Return the Display XDS Name
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Return SOA Unique Id
	 */
	public short getSoaUniqueId() {
		return soaUdi;
	}
	
	/** 
	 * Return the SOA Alias XDS Name
	 */
	public String getSoaAliasName() {
		return soaAlias;
	}

	/**
	 * Return the SOA Vendor XDS Name
	 */
	public String getSoaVendorName() {
		return soaVendor;
	}
	
	/**
	 * Return the SOA Display Name
	 */
	public String getSoaDisplayName() {
		return soaDisplayName;
	}
	
	/**
	 * Return the vector mask bit of this type within its category
	 */
	public int getVectorMask() {
		return vectorMask;
	}
	
	/**
	 * Return the XDSCategory reference instance
	 * @return	The XDSCategory reference instance
	 */
	public XDSCategory getCategory() {
		return catRef;
	}
	
	/**
	 * Return the unique id of the XDS category
	 */
	public short getCategoryUniqueId() {
		// Like the other category delegates, this throws if catRef was never set.
		return catRef.getUniqueId();
	}

	/**
	 * Return the unique name of the XDS category
	 */
	public String getCategoryUniqueName() {
		return catRef.getUniqueName();
	}

	/**
	 * Return the alias name of the XDS category
	 */
	public String getCategoryAliasName() {
		return catRef.getAliasName();
	}
	
	/**
	 * Returns the display name for this category
	 * @return	Display name
	 */
	public String getCategoryDisplayName() {
		return catRef.getDisplayName();
	}
	
	/**
	 * Returns the category MDS vector for this TypeInCategory
	 * @return	MDS category vector
	 */
	public int getCategoryMdsVector() {
		return catRef.getMdsVector();
	}

	/**
	 * Returns the category NDS vector for this TypeInCategory
	 * @return	NDS category vector
	 */
	public int getNdsVector() {
		return catRef.getNdsVector();
	}

	/**
	 * Returns the category operating-system vector for this TypeInCategory
	 * @return	operating-system category vector
	 */
	public int getCategoryNdsOsVector() {
		return catRef.getNdsOsVector();
	}

	/**
	 * Get Datasource properties as a bit mask
	 * @return Datasource properties bit mask
	 */
	public int getEdsProp() {
		return edsProp;
	}

	/**
	 * 1
	 * @return True if data source requires that all parameters are passed using same character set as statement
	 */
	public Boolean edsReqSameCharSet() {
		// Each eds accessor tests one bit of edsProp. The number in its doc comment is that bit's
		// decimal value, for example 0x400 = 1024.
		return (edsProp & XDSUdi.xdsFBA_PEDS_FCHRS) != 0;
	}
	
	/**
	 * 2
	 * @return True if data source requires a per character set
	 */
	public Boolean edsEnvPerCharset() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_MLENV) != 0;
	}
	
	/**
	 * 4
	 * @return True if data source character set is not derived from IANA
	 */
	public Boolean edsCharSetNotIANA() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_NSCHR) != 0;
	}

	/**
	 * 8
	 * @return True if data source allows external credentials to set userid and password on connection
	 */
	public Boolean edsAllowsExtCredentials() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_ECRED) != 0;
	}

	/**
	 * 16
	 * @return True if data source enables chaining connections
	 */
	public Boolean edsEnableChaining() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_CHAIN) != 0;
	}

	/**
	 * 32
	 * @return True if data source disables identity for data type
	 */
	public Boolean edsDisableIdentity() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_DTIDN) != 0;
	}

	/**
	 * 64
	 * @return True if data source enables session tracing
	 */
	public Boolean edsEnableSessTrace() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_STRAC) != 0;
	}

	/**
	 * 128
	 * @return True if data source uses UTF-16 Little Endian
	 */
	public Boolean edsUsesUtf16LE() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_LEU16) != 0;
	}

	/**
	 * 1024
	 * @return True if data source uses alternate decimal precision and scale
	 */
	public Boolean edsUsesAltDecPrecScale() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_ADECP) != 0;
	}

	/**
	 * 2048
	 * @return True if data source uses timestamp fractional seconds
	 */
	public Boolean edsUsesTimeStampFrac() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_TSTPP) != 0;
	}

	/**
	 * 4096
	 * @return True if data source uses ordinal for Interval Qualifier-Start
	 */
	public Boolean edsUsesIntervalF0() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_INTV0) != 0;
	}

	/**
	 * 8192
	 * @return True if data source uses ordinal for Interval Qualifier-Stop
	 */
	public Boolean edsUsesIntervalF1() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_INTV1) != 0;
	}

	/**
	 * 16384
	 * @return True if data source uses ordinal for Interval Leading Precision
	 */
	public Boolean edsUsesIntervalF2() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_INTV2) != 0;
	}

	/**
	 * 32768
	 * @return True if data source supports variant data type
	 */
	public Boolean edsSupportsVariantAdt() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_VARDT) != 0;
	}

	/**
	 * 65536
	 * @return True if data source supports variant struct
	 */
	public Boolean edsSupportsVariantStruct() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_VARST) != 0;
	}

	/**
	 * 131072
	 * @return True if data source uses ANSI update verb
	 */
	public Boolean edsUpdateVerbAnsi() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_UPDAS) != 0;
	}

	/**
	 * 262144
	 * @return True if data source select for update uses IF POSITIONED
	 */
	public Boolean edsSelectForUpdateIfPositioned() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_SELNU) != 0;
	}

	/**
	 * 524288
	 * @return True if data source uses column placeholders on insert
	 */
	public Boolean edsUsesOwnPlaceHolders() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_PHREP) != 0;
	}

	/**
	 * 1048576
	 * @return True if data source uses column placeholders for LOB
	 */
	public Boolean edsUsesLobPlaceHolders() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_PHLOB) != 0;
	}
	
	/**
	 * 2097152
	 * @return True if data source skips identity column in insert statement
	 */
	public Boolean edsInsertSkipsIdentity() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_IVSID) != 0;
	}
	
	/**
	 * 4194304
	 * @return True if data source uses identity function in insert statement
	 */
	public Boolean edsInsertIdentityFunc() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_IVINF) != 0;
	}
	
	/**
	 * 8388608
	 * @return True if data source uses length qualifier on LOB columns
	 */
	public Boolean edsUsesLobClause() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_LOBCL) != 0;
	}
	
	/**
	 * 16777216
	 * @return True if data source uses initialization function on LOB columns
	 */
	public Boolean edsUsesLobInit() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_LOBIC) != 0;
	}
	
	/**
	 * 33554432
	 * @return True if data source requires LOB locator assist
	 */
	public Boolean edsReqLobAssist() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_LOBAS) != 0;
	}
	
	/**
	 * 67108864
	 * @return True if data source ends all types with LOB column
	 */
	public Boolean edsLobColEnd() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_EMLOB) != 0;
	}
	
	/**
	 * 134217728
	 * @return True if data source ends all VARIANT type with LOB column
	 */
	public Boolean edsVariantColEnd() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_EMVAR) != 0;
	}
	
	/**
	 * 268435456
	 * @return True if data source cursor name required for delete in positioned statement
	 */
	public Boolean edsCursorNameForPos() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_PUDCN) != 0;
	}
	
	/**
	 * 536870912
	 * @return True if data source bind update skips the identity column
	 */
	public Boolean edsBindUpdateSkipIdent() {
		return (edsProp & XDSUdi.xdsFBA_PEDS_UVSID) != 0;
	}
	
	/**
	 * Get native data type reference representation for this typeincategory
	 * @return The native data type set for this type
	 */
	public XDSAdt[] getNativeSet() {
		return ntvTypeSet;
	}


	/**
	 * Get native data type reference representation for this typeincategory by ordinal
	 * @param ord	Native data type ordinal, Range 1 to number of native types
	 * @exception IllegalArgumentException
	 * <br>
	 * if input ordinal is not between 1 and the number of native types inclusive
	 * @return The native data type instance
	 */
	public XDSAdt getNativeType(int ord) throws IllegalArgumentException {
		// Zero, negative, and too-large ordinals are rejected. With an empty set, every ordinal is
		// rejected.
		if (ord < 1 || ord > ntvTypeSet.length)
			throw new IllegalArgumentException("input ordinal not in range 1 to " + ntvTypeSet.length);
		// The public ordinal is 1-based while the array is 0-based. Ordinal 1 reads slot 0, and
		// ordinal length reads the last slot.
		return ntvTypeSet[ord - 1];
	}

	/**
	 * Get native data type object by name,
	 * return null if data type not known
	 * 
	 * @param typename
	 * @exception IllegalArgumentException if input type name is null or its length is not in range 1 to mdsMaxDsDTypeName
	 * @return The native data type instance
	 */
	public XDSAdt getNativeType(String typename) throws IllegalArgumentException {
		if (typename == null) { 
			throw new IllegalArgumentException("Data Type name parameter null");
		}
		int checkLen = typename.length();
		// Names longer than MDSInstance.mdsMaxDsDTypeName are refused before the search begins,
		// and so is the empty string.
		if (checkLen < 1 || checkLen > MDSInstance.mdsMaxDsDTypeName) {
			throw new IllegalArgumentException("Data Type Name length=" + checkLen + " must be in range 1 to" + MDSInstance.mdsMaxDsDTypeName);
		}
		for (int i = 0; i < ntvTypeSet.length; i++) {
			// The match is case-sensitive. Every slot must be filled, since a null entry throws
			// here instead of being skipped.
			if (ntvTypeSet[i].getName().equals(typename)) {
				return ntvTypeSet[i];
			}
		}
		// A name that passes validation but has no match gives null, not an exception.
		return null;
	}

	/**
	 * @param cat		reference instance of the category
	 * @return	True if the input catId is the category for this type, false otherwise
	 */
	public boolean isCategoryValid(XDSCategory cat) {
		return (catRef == cat);
	}

	/**
	 * Returns true if the category MDS vector has this type's bit set
	 */
	public boolean isTypeSupportedByMds() {
		// Support requires the type's own mask bit to be set in the category vector. A zero mask
		// is never supported.
		return (catRef.getMdsVector() & vectorMask) != 0;
	}

	/**
	 * Returns true if the category NDS vector has this type's bit set
	 */
	public boolean isTypeSupportedByNds() {
		// Example: category NDS vector 0x3 with mask 0x2 gives true; mask 0x8 gives false.
		return (catRef.getNdsVector() & vectorMask) != 0;
	}

	/**
	 * Returns true if the category NDS OS vector has this type's bit set
	 */
	public boolean doesOsSupportTypeForNds() {
		// This tests the category platform vector against the same mask used for the MDS and NDS
		// checks.
		return (catRef.getNdsOsVector() & vectorMask) != 0;
	}
}
