package com.ibm.nex.xdsref.jmr;

/**
 * Public constants describing global XDS identifiers and enumerations
 * 
 */
public final class XDSUdi {

	public static final String	COPYRIGHT = "© Copyright Example Corp. 2008, 2009";
	
	/**
	 * Default XDS global category valid range
	 */
	public static final short xdsFBA_Cat_MIN_VALID = 0;
	/**
	 * Categories 0 through 15 give a count of 16, which matches xdsFBA_NINA (0x10) as the first
	 * out-of-range value.
	 */
	public static final short xdsFBA_Cat_MAX_VALID = 15;
	/**
	 * The count follows from the bounds: 15 - 0 + 1 = 16. Changing either bound changes the count
	 * and the validity checks together.
	 */
	public static final short xdsFBA_cnt_CAT = (xdsFBA_Cat_MAX_VALID - xdsFBA_Cat_MIN_VALID + 1);

	/**
	 * Default XDS global type valid range
	 */
	public static final short xdsFBA_Type_MIN_VALID = 0;
	public static final short xdsFBA_Type_MAX_VALID = 15;
	/**
	 * Types also span 0..15, 16 values, the same width as categories.
	 */
	public static final short xdsFBA_cnt_TYPE = (xdsFBA_Type_MAX_VALID - xdsFBA_Type_MIN_VALID + 1);

	/**
	 * Value outside the valid category and type range
	 */
	public static final short xdsFBA_NINA = 0x00000010;

	/**
   	 * Categorical type constant corresponding to any operation that is reserved for the MDS.
	 */
	protected static final short xdsFBA_Cat_MDS = 0x0000;

	/**
	 * Textual type constant corresponding to any Mds operation
	 */
	protected static final short xdsFBA_Type_MDSMDS = 0x0001;

	/* Bits of the extended data source property mask */
	/** per character set must have same character set as environment  */
	public static final int xdsFBA_PEDS_FCHRS = 0x00000001;
	/** multi-linguistic environment support for character sets */
	public static final int xdsFBA_PEDS_MLENV = 0x00000002;
	/** non-standard character set format (not IANA) */
	public static final int xdsFBA_PEDS_NSCHR = 0x00000004;
	/** supports external uid/pwd credentials for connectivity */
	public static final int xdsFBA_PEDS_ECRED = 0x00000008;
	/** supports chaining of connections */
	public static final int xdsFBA_PEDS_CHAIN = 0x00000010;
	/** datatype specifies identity=on to prevent update of column */
	public static final int xdsFBA_PEDS_DTIDN = 0x00000020;
	/** DataSource session tracing capability enabled */
	public static final int xdsFBA_PEDS_STRAC = 0x00000040;
	/** UC16 is always little endian (never big endian) */
	public static final int xdsFBA_PEDS_LEU16 = 0x00000080;
	/** reserved for future usage by property bit 9 */
	public static final int xdsFBA_PEDS_RSV09 = 0x00000100;
	/** reserved for future usage by property bit 10 */
	public static final int xdsFBA_PEDS_RSV10 = 0x00000200;
	/** precision and scale differ from box/obj indicator */
	public static final int xdsFBA_PEDS_ADECP = 0x00000400;
	/** timestamp does not use separator and padded fraction */
	public static final int xdsFBA_PEDS_TSTPP = 0x00000800;
	/** leading field precision begins at zero not zero+1 */
	public static final int xdsFBA_PEDS_INTV0 = 0x00001000;
	/** end field cardinal starts at zero not zero+1 */
	public static final int xdsFBA_PEDS_INTV1 = 0x00002000;
	/** fractional precision begins at zero not zero+1 */
	public static final int xdsFBA_PEDS_INTV2 = 0x00004000;
	/** datasource supports the variant datatype */
	public static final int xdsFBA_PEDS_VARDT = 0x00008000;
	/** datasource supports structured information within variant */
	public static final int xdsFBA_PEDS_VARST = 0x00010000;
	/** update matching rows for a database which cares which SQL keyword syntax is used is ansi-sql form */
	public static final int xdsFBA_PEDS_UPDAS = 0x00020000;
	/** requires if positioned for first or delete where cursor clause */
	public static final int xdsFBA_PEDS_SELNU = 0x00040000;
	/** uses positional placeholders for row replication insert */
	public static final int xdsFBA_PEDS_PHREP = 0x00080000;
	/** uses positional placeholders for ALL LOBS */
	public static final int xdsFBA_PEDS_PHLOB = 0x00100000;
	/** supports and insert will handle identity column insert */
	public static final int xdsFBA_PEDS_IVSID = 0x00200000;
	/** supports and insert will use builtin identity() function when identity column omitted */
	public static final int xdsFBA_PEDS_IVINF = 0x00400000;
	/** length is required for the LOB types at non-default maximum */
	public static final int xdsFBA_PEDS_LOBCL = 0x00800000;
	/** requires an initializing function for LOB columns */
	public static final int xdsFBA_PEDS_LOBIC = 0x01000000;
	/** datatype is programatic form resolved to a scalar value */
	public static final int xdsFBA_PEDS_LOBAS = 0x02000000;
	/** inserting requires a trailing LOB block */
	public static final int xdsFBA_PEDS_EMLOB = 0x04000000;
	/** inserting requires a trailing variant block */
	public static final int xdsFBA_PEDS_EMVAR = 0x08000000;
	/** delete positioned relies on cursor name to produce legal syntax */
	public static final int xdsFBA_PEDS_PUDCN = 0x10000000;
	/** bind update type changes to produce legal syntax */
	public static final int xdsFBA_PEDS_UVSID = 0x20000000;
	/** reserved for future usage by property bit 31 */
	public static final int xdsFBA_PEDS_RSV31 = 0x40000000;
	/** reserved for future usage by property bit 32 */
	public static final int xdsFBA_PEDS_RSV32 = 0x80000000;

	private XDSUdi() {
		// Nothing to do
	}

	/**
	 * Return true if the input nexcat value is valid, else false
	 * @param nexCat	XDS category identifier
	 */
	public static boolean isXdsCategoryValid(short nexCat) {
		// Only range is checked here. Passing does not guarantee that catSet holds an entry at
		// that index.
		return (nexCat >= xdsFBA_Cat_MIN_VALID && nexCat <= xdsFBA_Cat_MAX_VALID);
	}

	/**
	 * Return true if the input nexType value is valid, else false
	 * @param nexType	XDS type identifier
	 */
	public static boolean isXdsTypeValid(short nexType) {
		// Type validity is likewise a pure range test, independent of any category's ticSet
		// contents.
		return (nexType >= xdsFBA_Type_MIN_VALID && nexType <= xdsFBA_Type_MAX_VALID);
	}

	/**
	 * Name fragments by Category and Type: [cat][0] names the category, [cat][type] the type. The
	 * NDS adaptor of a pair is com.ibm.nex.xdsref.jnr.&lt;cat&gt;&lt;type&gt;.NDSAdaptor&lt;cat&gt;&lt;type&gt;.
	 */
	public static final String[][] xdsFBA_CTFrag = new String[xdsFBA_cnt_CAT][xdsFBA_cnt_TYPE];

	static {
		xdsFBA_CTFrag[xdsFBA_Cat_MDS][0] = "MDS";
		xdsFBA_CTFrag[xdsFBA_Cat_MDS][xdsFBA_Type_MDSMDS] = "MDS";
		xdsFBA_CTFrag[1][0] = "REL";
		xdsFBA_CTFrag[1][1] = "UDB";
		xdsFBA_CTFrag[1][2] = "DB2";
		xdsFBA_CTFrag[1][3] = "ORA";
		xdsFBA_CTFrag[1][4] = "SYB";
		xdsFBA_CTFrag[1][5] = "MSS";
		xdsFBA_CTFrag[1][6] = "IFX";
	}

	/**
	 * Whether an NDS adaptor exists for the Category/Type pair; the MDS category itself has none.
	 */
	public static boolean isXdsTypeSupportedByNds(short nexCat, short nexType) {
		return isXdsCategoryValid(nexCat) && isXdsTypeValid(nexType) && nexCat != xdsFBA_Cat_MDS
				&& nexType != 0 && xdsFBA_CTFrag[nexCat][0] != null && xdsFBA_CTFrag[nexCat][nexType] != null;
	}
}
