package com.ibm.nex.xdsref.jmr;

/**
 * Wrapper class for a YEAR/MONTH Interval column value
 */
public class MDSIntervalYYMM {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";
	
	private MDSRTbl owner;
	private short colOrd;
	
	private short leadQual;
	private short trailQual;
	private short leadDecP;
	private int year;
	private int month;
	
	private boolean yyValid;
	private boolean mmValid;
	
	private String format;
	
	/*
	 * Constants for [Lead] and [Trailing] Interval Qualifiers.
	 */
	public static final short MIVYY_YY = 0;
	public static final short MIVYY_MM = 2;
	 
	/*
	 * Minimum and maximum values indexed by Interval decimal precision
	 */
	private static final int[] MINVALUE = new int[] {
		0, -9,-99,-999,-9999,-99999,-999999,-9999999,-99999999,-999999999
	};
	private static final int[] MAXVALUE = new int[] {
		0,  9, 99,999, 9999, 99999, 999999,  9999999,  99999999,  999999999
	};

	/**
	 * Constructor from Native description and Column Ordinal
	 * @param owner
	 * @param colord
	 * @param desc
	 */
	protected MDSIntervalYYMM(MDSRTbl owner, short colord, int desc) {
		this.owner = owner;
		this.colOrd = colord;
		// The native description packs the qualifiers and precision in 4-bit fields: bits 20-23
		// hold the lead qualifier, bits 16-19 the trailing qualifier and bits 4-7 the lead decimal
		// precision. For example, 0x00020030 gives lead 0 (YEAR), trailing 2 (MONTH) and precision
		// 3.
		leadQual = (short) ((desc & 0x00f00000) >> 20);
		trailQual = (short) ((desc & 0x000f0000) >> 16);
		leadDecP = (short) ((desc & 0x000000f0) >> 4);
		
		// YEAR is present only when it leads. MONTH is present when it either leads or trails, so
		// a MONTH-led value has no YEAR part.
		yyValid = ( leadQual == MDSIntervalYYMM.MIVYY_YY );
		mmValid = ( leadQual == MDSIntervalYYMM.MIVYY_MM || trailQual == MDSIntervalYYMM.MIVYY_MM );
		// The lead field is zero-padded to the lead precision. A trailing MONTH is always two
		// digits, so a precision of 3 with year 5 and month 7 formats as "005-07".
		if (yyValid && !mmValid) { format = new StringBuilder("%0").append(leadDecP).append('d').toString(); }
		else if (yyValid && mmValid) { format = new StringBuilder("%0").append(leadDecP).append('d').append("-%02d").toString(); }
		else { format = new StringBuilder("%0").append(leadDecP).append('d').toString(); }
	}

	/**
	 * Constructor from Base(Lead)/Trailing Value Set and Column Ordinal
	 * @param owner
	 * @param colord
	 * @param vset
	 */
	protected MDSIntervalYYMM(MDSRTbl owner, short colord, int[] vset) {
		// vset[2] holds the packed native description; vset[0] and vset[1] hold the year and
		// month, in the same slots that replace() writes back.
		this(owner, colord, vset[2]);
		year = vset[0];
		month = vset[1];
	}
	
	/**
	 * Gets the year value.
	 * @return
	 * @throws IllegalArgumentException
	 */
	public int getYear() throws IllegalArgumentException {
		if (yyValid) { return this.year; }
		else { throw new IllegalArgumentException("Interval qualifier inactive - YEAR"); }
	}
	
	/**
	 * Sets the year value.
	 * @param year
	 * @throws IllegalArgumentException
	 * @throws ArithmeticException
	 */
	public void setYear(int year) throws IllegalArgumentException, ArithmeticException {
		if (!yyValid)                        { throw new IllegalArgumentException("Interval qualifier inactive - YEAR"); }
		// leadDecP indexes MINVALUE and MAXVALUE directly, so it must be 0 to 9. A precision of 2,
		// for example, allows -99 to 99.
		if (year < MINVALUE[leadDecP])       { throw new ArithmeticException(new StringBuilder("YEAR value=").append(year).append(" underflow").toString()); }
		if (year > MAXVALUE[leadDecP])       { throw new ArithmeticException(new StringBuilder("YEAR value=").append(year).append(" overflow").toString()); }
		this.year = year;
	}
	
	/**
	 * Gets the month value.
	 * @return
	 * @throws IllegalArgumentException
	 */
	public int getMonth() throws IllegalArgumentException {
		if (mmValid) { return this.month; }
		else         { throw new IllegalArgumentException("Interval qualifier inactive - MONTH"); }
	}
	
	/**
	 * Sets the month value.
	 * @param month
	 * @throws IllegalArgumentException
	 * @throws ArithmeticException
 	 */
	public void setMonth(int month) throws IllegalArgumentException, ArithmeticException {
		if (!mmValid)                       { throw new IllegalArgumentException("Interval qualifier inactive - MONTH"); }
		// A leading MONTH takes the column's lead precision. A trailing MONTH is bounded as a
		// two-digit field and then further limited to 0 to 11.
		short currDecP = (leadQual == MDSIntervalYYMM.MIVYY_MM)? leadDecP : 2;
		if (month < MINVALUE[currDecP])     { throw new ArithmeticException(new StringBuilder("Month value=").append(month).append(" underflow").toString()); }
		if (month > MAXVALUE[currDecP])     { throw new ArithmeticException(new StringBuilder("Month value=").append(month).append(" overflow").toString()); }
		// This applies only when MONTH trails YEAR. Here the month is a remainder within the year,
		// so 12 months must be stored as one year instead.
		if (leadQual != MDSIntervalYYMM.MIVYY_MM && (month<0 || month>11)) {
			                                  throw new IllegalArgumentException(new StringBuilder("Trailing qualifier value=").append(month).append(" MONTH not in range 0 to 11").toString());
		}
	this.month = month;	
	}

	/**
	 * Gets the Lead Qualifier
	 * @return
	 */
	public short getLeadQual() {
		return this.leadQual;
	}
	
	/**
	 * Gets the Lead Qualifier Name
	 * @return
	 */
	public String getLeadName() {
		return (leadQual == MDSIntervalYYMM.MIVYY_YY)? "YEAR" : "MONTH";
	}
	
	/**
	 * Gets the Trailing Qualifier
	 * @return
	 */
	public short getTrailQual() {
		return this.trailQual;
	}
	
	/**
	 * Gets the Trailing Qualifier Name
	 * @return
	 */
	public String getTrailName() {
		return (trailQual == MDSIntervalYYMM.MIVYY_YY)? "YEAR" : "MONTH";
	}
	
	/**
	 * Checks YEAR validity
	 * @return
	 */
	public boolean isValidYY() {
		return this.yyValid;
	}
	
	/**
	 * Checks MONTH validity
	 * @return
	 */
	public boolean isValidMM() {
		return this.mmValid;
	}
	
	/**
	 * Gets the Lead Decimal Precision
	 * @return
	 */
	public short getLeadDecP() {
		return this.leadDecP;
	}
	
	/**
	 * Set Year/Month from String escape characters
	 * <p><ul>
	 * <li>If only YEAR is valid, the text is expected to contain a single integer
	 * <li>If only MONTH is valid, the text is expected to contain a single integer
	 * <li>If both YEAR and MONTH are valid, the text is expected to contain Year-Month separated by hyphen
	 * </ul>
	 * @param text String text representation
	 */
	public void setFromString(String text) {
		if      (yyValid && !mmValid) { setYear(Integer.parseInt(text.trim()));   }
		else if (!yyValid && mmValid) { setMonth(Integer.parseInt(text.trim()));  }
		else {
			// A leading '-' is the sign of the year, not the delimiter, so the search for the
			// hyphen starts after it. For example, "-3-05" splits at index 2. An empty text throws
			// from charAt.
			int dlm = text.indexOf('-', (text.charAt(0)=='-')?1:0);
			// A result of 0 or -1 means the year part is empty or the hyphen is missing.
			if (dlm < 1) { throw new IllegalArgumentException(new StringBuilder("IntervalYYMM escape string=").append(text).append(" is invalid - delimiter").toString()); }
			// The year is set before the month. If the month is then rejected, the new year has
			// already been stored.
			setYear(Integer.parseInt(text.substring(0,dlm).trim()));
			setMonth(Integer.parseInt(text.substring(dlm+1).trim()));
		}
	}
		
	/**
	 * @return YEAR and/or MONTH String representation in form: [-]y-mm
	 */
	@Override
	public String toString() {
		String theval;
		if      (yyValid && !mmValid) { theval = String.format(format, year); }
		else if (yyValid && mmValid)  { theval = String.format(format, year, month); }
		else                          { theval = String.format(format, month); }
		return theval;
	}

	/**
	 * @return MDSRTbl owner
	 */
	protected MDSRTbl getOwner() {
		return owner;
	}
	
	/**
	 * @return Column Ordinal
	 */
	protected short getColOrd() {
		return this.colOrd;
	}
	
	/**
	 * Store Year/Month into databuffer value set
	 * @param vset int[] databuffer value set
	 */
	protected void replace(int[] vset) {
		// This writes back into the same slots the vset constructor reads, so a round trip keeps
		// vset[2] untouched.
		vset[0] = this.year;
		vset[1] = this.month;
	}
}
