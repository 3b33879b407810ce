package com.ibm.nex.xdsref.jmr;

/**
 * The MDSIntervalDDTM provides INTERVAL DDTM data access services for Java. This
 * includes setting and retrieving data from any column defined to the
 * corresponding MDS table as an INTERVAL DATETIME column.
 */

public class MDSIntervalDDTM {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";

	private MDSRTbl owner;

	private short colOrd;

	private short leadQual;
	private short trailQual;

	private short leadDecP;
	private short trailDecP;

	private int day;
	private int hour;
	private int minute;
	private int second;
	private int fraction;

	private boolean ddValid;
	private boolean hhValid;
	private boolean mmValid;
	private boolean ssValid;
	private boolean frValid;

	private String format;

	/**
	 * MDS qualifier values for the DAY, HOUR, MINUTE, SECOND and FRACTION
	 * elements of an interval
	 */
	public static final short MIVDD_DD = 4;
	public static final short MIVDD_HH = 6;
	public static final short MIVDD_MM = 8;
	public static final short MIVDD_SS = 10;
	public static final short MIVDD_FR = 12;

	private static final int[] MINVALUE = { 0, -9, -99, -999, -9999, -99999,
			-999999, -9999999, -99999999, -999999999 };

	private static final int[] MAXVALUE = { 0, 9, 99, 999, 9999, 99999,
			999999, 9999999, 99999999, 999999999 };

	/**
	 * Create an MDSIntervalDDTM with Lead/Trailing Qualifier values taken from
	 * the MDS column descriptor.
	 * 
	 * <UL>
	 * <LI>MIVDD_DD = 4 - DAY leading qualifier</LI>
	 * <LI>MIVDD_HH = 6 - HOUR leading qualifier</LI>
	 * <LI>MIVDD_MM = 8 - MINUTE leading qualifier</LI>
	 * <LI>MIVDD_SS = 10 - SECOND leading qualifier</LI>
	 * <LI>MIVDD_FR = 12 - FRACTION of a second leading qualifier</LI>
	 * </UL>
	 * 
	 * 
	 * @param owner
	 *            - MDSRTbl description of the column parent
	 * @param colord
	 *            - column ordinal number
	 * @param desc
	 *            - production MDS column descriptor.
	 */
	protected MDSIntervalDDTM(MDSRTbl owner, short colord, int desc) {
		short currVal = 0;
		this.owner = owner;
		this.colOrd = colord;
		// Get the leading and trailing start/stop qualifiers
		leadQual = (short) ((desc & 0xf00000) >> 20);
		trailQual = (short) ((desc & 0xf0000) >> 16);
		// Any trailing qualifier above SECOND is treated as FRACTION, so the step count below
		// comes out as 1 for a SECOND-to-FRACTION column.
		if (trailQual > MIVDD_SS)
			trailQual = MIVDD_FR;
		// Get the leading and trailing Number of Decimals for each qualifier
		leadDecP = (short) ((desc & 0xf0) >> 4);
		trailDecP = (short) (desc & 0x0f);
		// Number of qualifier steps from the leading to the trailing qualifier
		currVal = (short) ((trailQual - leadQual) / 2);
		// From the qualifier span determine which sub elements are active and
		// build the format string.
		switch (leadQual) {
		case MIVDD_DD:
			ddValid = true;
			switch (currVal) {
			case 1:
				hhValid = true;
				// The leading element is zero-padded to leadDecP digits, and later elements are
				// fixed at two digits, except a trailing fraction, which uses trailDecP.
				format = "%0" + this.leadDecP + "d %02d";
				break;
			case 2:
				hhValid = true;
				mmValid = true;
				format = "%0" + this.leadDecP + "d %02d:%02d";
				break;
			case 3:
				hhValid = true;
				mmValid = true;
				ssValid = true;
				format = "%0" + this.leadDecP + "d %02d:%02d:%02d";
				break;
			case 4:
				hhValid = true;
				mmValid = true;
				ssValid = true;
				frValid = true;
				format = "%0" + this.leadDecP + "d %02d:%02d:%02d.%0"
						+ this.trailDecP + "d";
				break;
			default:
				format = "%0" + this.leadDecP + "d";
				break;
			}
			break;
		case MIVDD_HH:
			hhValid = true;
			switch (currVal) {
			case 1:
				mmValid = true;
				format = "%0" + this.leadDecP + "d:%02d";
				break;
			case 2:
				mmValid = true;
				ssValid = true;
				format = "%0" + this.leadDecP + "d:%02d:%02d";
				break;
			case 3:
				mmValid = true;
				ssValid = true;
				frValid = true;
				format = "%0" + this.leadDecP + "d:%02d:%02d.%0"
						+ this.trailDecP + "d";
				break;
			default:
				format = "%0" + this.leadDecP + "d";
				break;
			}
			break;
		case MIVDD_MM:
			mmValid = true;
			switch (currVal) {
			case 1:
				ssValid = true;
				format = "%0" + this.leadDecP + "d:%02d";
				break;
			case 2:
				ssValid = true;
				frValid = true;
				format = "%0" + this.leadDecP + "d:%02d.%0" + this.trailDecP
						+ "d";
				break;
			default:
				format = "%0" + this.leadDecP + "d";
				break;
			}
			break;
		case MIVDD_SS:
			ssValid = true;
			switch (currVal) {
			case 1:
				frValid = true;
				format = "%0" + this.leadDecP + "d.%0" + this.trailDecP + "d";
				break;
			default:
				format = "%0" + this.leadDecP + "d";
				break;
			}
			break;
		// A FRACTION-only column uses leadDecP for its width, and setFraction checks against
		// leadDecP in this case too.
		case MIVDD_FR:
			frValid = true;
			format = "%0" + this.leadDecP + "d";
			break;
		}
	}

	/**
	 * Create an MDSIntervalDDTM and load its primitive field values.
	 * 
	 * @param owner
	 *            - the MDSRTbl owner
	 * @param colord
	 *            - the column ordinal number
	 * @param vset
	 *            - int[6] array of values; vset[5] holds the column descriptor
	 */
	protected MDSIntervalDDTM(MDSRTbl owner, short colord, int[] vset) {
		// vset[5] must carry the descriptor, because the qualifiers and formats are built before
		// the element values are copied in unchecked.
		this(owner, colord, vset[5]);
		// The values are stored without the range checks the setters apply, so loaded data is
		// taken as it stands.
		this.day = vset[0];
		this.hour = vset[1];
		this.minute = vset[2];
		this.second = vset[3];
		this.fraction = vset[4];
	}

	/** Access to class values and properties */

	/**
	 * Get the DAY value
	 * 
	 * @return - day value if valid format
	 */
	public int getDay() throws IllegalArgumentException {
		if (this.ddValid)
			return this.day;
		throw new IllegalArgumentException("Interval qualifier not active - DAY");
	}

	/**
	 * Set the DAY value
	 * 
	 * <P>
	 * day - the day value for this interval
	 * 
	 * <P>
	 * IllegalArgumentException - DAY qualifier is not included in the interval
	 * format. ArithmeticException - the proposed value has an truncation error
	 */
	public void setDay(int day) throws IllegalArgumentException,
			ArithmeticException {
		if (this.ddValid) {
			// leadDecP indexes MINVALUE and MAXVALUE, which have 10 entries, so a digit count
			// above 9 in the descriptor throws ArrayIndexOutOfBoundsException here rather than a
			// range error.
			if (day < MINVALUE[leadDecP])
				throw new ArithmeticException("DAY value=" + day + " underflow");
			if (day > MAXVALUE[leadDecP])
				throw new ArithmeticException("DAY value=" + day + " overflow");
			this.day = day;
		} else
			throw new IllegalArgumentException("Interval qualifier not active - DAY");
	}

	/**
	 * Get the HOUR value
	 * 
	 * @return - hour value if valid format
	 */
	public int getHour() throws IllegalArgumentException {
		if (this.hhValid)
			return this.hour;
		throw new IllegalArgumentException("Interval qualifier not active - HOUR");
	}

	/**
	 * Set the HOUR value
	 * 
	 * <P>
	 * hour - the hour value for this interval
	 * 
	 * <P>
	 * IllegalArgumentException - HOUR qualifier is not included in the interval
	 * format. ArithmeticException - the proposed value has an truncation error
	 */
	public void setHour(int hour) throws IllegalArgumentException,
			ArithmeticException {
		if (this.hhValid) {
			// A leading HOUR may have leadDecP digits and no 0-23 limit; a non-leading HOUR is
			// held to two digits and then to the 0-23 clock range.
			short currDecP = (leadQual == MIVDD_HH) ? leadDecP : (short) 2;
			if (hour < MINVALUE[currDecP])
				throw new ArithmeticException("Hour value=" + hour
						+ " underflow");
			if (hour > MAXVALUE[currDecP])
				throw new ArithmeticException("Hour value=" + hour
						+ " overflow");
			if (leadQual != MIVDD_HH) {
				if (hour < 0 || hour > 23)
					throw new IllegalArgumentException(
							"Trailing qualifier value=" + hour
									+ " HOUR not in range 0 to 23");
			}
			this.hour = hour;
		} else
			throw new IllegalArgumentException("Interval qualifier not active - HOUR");
	}

	/**
	 * Get the MINUTE value
	 * 
	 * @return - minute value if valid format
	 */
	public int getMinute() throws IllegalArgumentException {
		if (this.mmValid)
			return this.minute;
		throw new IllegalArgumentException("Interval qualifier not active - MINUTE");
	}

	/**
	 * Set the MINUTE value
	 * 
	 * <P>
	 * minute - the minute value for this interval
	 * 
	 * <P>
	 * IllegalArgumentException - MINUTE qualifier is not included in the
	 * interval format. ArithmeticException - the proposed value has an
	 * truncation error
	 */
	public void setMinute(int minute) throws IllegalArgumentException,
			ArithmeticException {
		if (this.mmValid) {
			// The same rule as for hours applies: a leading MINUTE is bounded only by its digit
			// count, and a trailing MINUTE must be 0-59.
			short currDecP = (leadQual == MIVDD_MM) ? leadDecP : (short) 2;
			if (minute < MINVALUE[currDecP])
				throw new ArithmeticException("Minute value=" + minute
						+ " underflow");
			if (minute > MAXVALUE[currDecP])
				throw new ArithmeticException("Minute value=" + minute
						+ " overflow");
			if (leadQual != MIVDD_MM) {
				if (minute < 0 || minute > 59)
					throw new IllegalArgumentException(
							"Trailing qualifier value=" + minute
									+ " MINUTE not in range 0 to 59");
			}
			this.minute = minute;
		} else
			throw new IllegalArgumentException("Interval qualifier not active - MINUTE");
	}

	/**
	 * Get the SECOND value
	 * 
	 * @return - second value if valid format
	 */
	public int getSecond() throws IllegalArgumentException {
		if (this.ssValid)
			return this.second;
		throw new IllegalArgumentException("Interval qualifier not active - SECOND");
	}

	/**
	 * Set the SECOND value
	 * 
	 * <P>
	 * second - the second value for this interval
	 * 
	 * <P>
	 * IllegalArgumentException - SECOND qualifier is not included in the
	 * interval format. ArithmeticException - the proposed value has an
	 * truncation error
	 */
	public void setSecond(int second) throws IllegalArgumentException,
			ArithmeticException {
		if (this.ssValid) {
			// A leading SECOND is bounded only by leadDecP digits; otherwise the two-digit bound
			// and the 0-59 range apply.
			short currDecP = (leadQual == MIVDD_SS) ? leadDecP : (short) 2;
			if (second < MINVALUE[currDecP])
				throw new ArithmeticException("Second value=" + second
						+ " underflow");
			if (second > MAXVALUE[currDecP])
				throw new ArithmeticException("Second value=" + second
						+ " overflow");
			if (leadQual != MIVDD_SS) {
				if (second < 0 || second > 59)
					throw new IllegalArgumentException(
							"Trailing qualifier value=" + second
									+ " SECOND not in range 0 to 59");
			}
			this.second = second;
		} else
			throw new IllegalArgumentException("Interval qualifier not active - SECOND");
	}

	/**
	 * Get the FRACTION value
	 * 
	 * @return - fraction value if valid format
	 */
	public int getFraction() throws IllegalArgumentException {
		if (this.frValid)
			return this.fraction;
		throw new IllegalArgumentException("Interval qualifier not active - FRACTION");
	}

	/**
	 * Set the FRACTION value
	 * 
	 * <P>
	 * fraction - the fraction value for this interval
	 * 
	 * <P>
	 * IllegalArgumentException - FRACTION qualifier is not included in the
	 * interval format. ArithmeticException - the proposed value has an
	 * truncation error
	 */
	public void setFraction(int fraction) throws IllegalArgumentException,
			ArithmeticException {
		if (this.frValid) {
			// A fraction is leading only for a FRACTION-only column; otherwise its width is the
			// trailing digit count, so trailDecP 3 allows -999 to 999.
			short currDecP = (leadQual == MIVDD_FR) ? leadDecP : trailDecP;
			if (fraction < MINVALUE[currDecP])
				throw new ArithmeticException("Fraction value=" + fraction
						+ " underflow");
			if (fraction > MAXVALUE[currDecP])
				throw new ArithmeticException("Fraction value=" + fraction
						+ " overflow");
			this.fraction = fraction;
		} else
			throw new IllegalArgumentException("Interval qualifier not active - FRACTION");
	}

	/**
	 * Return the validity state of a subelement of the interval
	 * 
	 * <P>
	 * If true the referenced element is included in the interval
	 * 
	 */
	public boolean isValidDD() {
		return this.ddValid;
	}

	public boolean isValidHH() {
		return this.hhValid;
	}

	public boolean isValidMM() {
		return this.mmValid;
	}

	public boolean isValidSS() {
		return this.ssValid;
	}

	public boolean isValidFR() {
		return this.frValid;
	}

	/**
	 * Return the leading qualifier enumeration value
	 * 
	 * <UL>
	 * <LI>MIVDD_DD = 4 - DAY leading qualifier</LI>
	 * <LI>MIVDD_HH = 6 - HOUR leading qualifier</LI>
	 * <LI>MIVDD_MM = 8 - MINUTE leading qualifier</LI>
	 * <LI>MIVDD_SS = 10 - SECOND leading qualifier</LI>
	 * <LI>MIVDD_FR = 12 - FRACTION of a second leading qualifier</LI>
	 * </UL>
	 * 
	 * <P>
	 * get the enumeration value for the leading qualifier
	 */
	public short getLeadQual() {
		return this.leadQual;
	}

	/**
	 * Return the leading qualifier name
	 * 
	 * <P>
	 * get the leading qualifier name in English
	 */
	public String getLeadName() {
		// Any code other than the first four is reported as FRACTION, including values that match
		// no qualifier.
		return (leadQual == MIVDD_DD) ? "DAY"
				: (leadQual == MIVDD_HH) ? "HOUR"
						: (leadQual == MIVDD_MM) ? "MINUTE"
								: (leadQual == MIVDD_SS) ? "SECOND" : "FRACTION";
	}

	/**
	 * Return the trailing qualifier enumeration value
	 * 
	 * <UL>
	 * <LI>MIVDD_DD = 4 - DAY trailing qualifier</LI>
	 * <LI>MIVDD_HH = 6 - HOUR trailing qualifier</LI>
	 * <LI>MIVDD_MM = 8 - MINUTE trailing qualifier</LI>
	 * <LI>MIVDD_SS = 10 - SECOND trailing qualifier</LI>
	 * <LI>MIVDD_FR = 12 - FRACTION of a second trailing qualifier</LI>
	 * </UL>
	 * 
	 * <P>
	 * get the enumeration value for the trailing qualifier
	 */
	public short getTrailQual() {
		return this.trailQual;
	}

	/**
	 * Return the trailing qualifier name
	 * 
	 * <P>
	 * get the trailing qualifier name in English
	 */
	public String getTrailName() {
		return (trailQual == MIVDD_DD) ? "DAY"
				: (trailQual == MIVDD_HH) ? "HOUR"
						: (trailQual == MIVDD_MM) ? "MINUTE"
								: (trailQual == MIVDD_SS) ? "SECOND"
										: "FRACTION";
	}

	/**
	 * Get the leading qualifier number of decimal digits
	 * 
	 * @return - decimal digits fo the INTERVAL front element
	 */
	public short getLeadDecP() {
		return this.leadDecP;
	}

	/**
	 * Get the trailing qualifier number of decimal digits
	 * 
	 * @return - decimal digits fo the INTERVAL back element
	 */
	public short getTrailDecP() {
		return this.trailDecP;
	}

	/**
	 * Load the MDSIntervalDDTM from an INTERVAL escape string.
	 * 
	 * <P>
	 * Typical formats:
	 * 
	 * <UL>
	 * <LI>MIVDD_DD = 4 - nn nn:nn:nn.ffffffffff</LI>
	 * <LI>MIVDD_HH = 6 - nn:nn:nn.ffffffffff</LI>
	 * <LI>MIVDD_MM = 8 - nn:nn.ffffffffff</LI>
	 * <LI>MIVDD_SS = 10 - nn.ffffffffff</LI>
	 * <LI>MIVDD_FR = 12 -> none</LI>
	 * </UL>
	 * 
	 * @param text
	 *            - the nn:...d..d escape representation of the Interval value
	 */
	public void setFromString(String text) {
		// A single-element interval has no delimiters, so the whole trimmed text is one number;
		// only a fraction is first shortened to its precision.
		if (this.leadQual == this.trailQual) {
			int value = Integer.parseInt(text.trim());
			switch (this.leadQual) {
			case MIVDD_DD:
				this.setDay(value);
				break;
			case MIVDD_HH:
				this.setHour(value);
				break;
			case MIVDD_MM:
				this.setMinute(value);
				break;
			case MIVDD_SS:
				this.setSecond(value);
				break;
			case MIVDD_FR:
				this.setFraction(Integer.parseInt(reduceFrac(text,
						this.leadDecP)));
				break;
			}
			return;
		}

		int dlm;
		// This is the same element step count as in the constructor, and it chooses how many
		// delimited fields are expected after the leading one.
		short currVal = (short) ((trailQual - leadQual) / 2);
		switch (this.leadQual) {
		case MIVDD_DD:
			// The day part ends at the first space; a space at index 0 (an empty day) is rejected
			// along with a missing space.
			dlm = text.indexOf((int) ' ');
			if (dlm < 1)
				throw new IllegalArgumentException(
						"IntervalDDTM escape string=" + text
								+ " is invalid. No space delimiter after Days");
			this.setDay(Integer.parseInt(text.substring(0, dlm).trim()));
			dlm++;
			switch (currVal) {
			case 1:
				// The rest of the text is parsed without trim, so trailing blanks after the hour
				// raise NumberFormatException.
				this.setHour(Integer.parseInt(text.substring(dlm)));
				break;
			case 2:
				int dlm1 = text.indexOf(":", dlm);
				// The check is against 1 rather than the search start, so it catches only a
				// missing colon, not an empty field between delimiters.
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Hours");
				this.setHour(Integer.parseInt(text.substring(dlm, dlm1).trim()));
				dlm = dlm1 + 1;
				this.setMinute(Integer.parseInt(text.substring(dlm).trim()));
				break;
			case 3:
				dlm1 = text.indexOf(":", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Hours");
				this.setHour(Integer.parseInt(text.substring(dlm, dlm1).trim()));
				dlm = dlm1 + 1;
				dlm1 = text.indexOf(":", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Minutes");
				this.setMinute(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				this.setSecond(Integer.parseInt(text.substring(dlm).trim()));
				break;
			case 4:
				dlm1 = text.indexOf(":", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Hours");
				this.setHour(Integer.parseInt(text.substring(dlm, dlm1).trim()));
				dlm = dlm1 + 1;
				dlm1 = text.indexOf(":", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Minutes");
				this.setMinute(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				dlm1 = text.indexOf(".", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No period delimiter after Seconds");
				this.setSecond(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				// The fraction text is cut to trailDecP digits only when the extra digits are
				// zeros; any other digits there reach setFraction and overflow.
				this.setFraction(Integer.parseInt(reduceFrac(
						text.substring(dlm), this.trailDecP)));
				break;
			}
			break;
		case MIVDD_HH:
			dlm = text.indexOf(':');
			if (dlm < 1)
				throw new IllegalArgumentException(
						"IntervalDDTM escape string=" + text
								+ " is invalid. No colon delimiter after Hours");
			this.setHour(Integer.parseInt(text.substring(0, dlm).trim()));
			dlm++;
			switch (currVal) {
			case 1:
				this.setMinute(Integer.parseInt(text.substring(dlm).trim()));
				break;
			case 2:
				int dlm1 = text.indexOf(":", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Minutes");
				this.setMinute(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				this.setSecond(Integer.parseInt(text.substring(dlm).trim()));
				break;
			case 3:
				dlm1 = text.indexOf(":", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No colon delimiter after Minutes");
				this.setMinute(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				dlm1 = text.indexOf(".", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string=" + text
									+ " is invalid. No period delimiter after Seconds");
				this.setSecond(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				this.setFraction(Integer.parseInt(reduceFrac(
						text.substring(dlm), this.trailDecP)));
				break;
			}
			break;
		case MIVDD_MM:
			dlm = text.indexOf(':');
			if (dlm < 1)
				throw new IllegalArgumentException(
						"IntervalDDTM escape string="
								+ text
								+ " is invalid. No colon delimiter after Minutes");
			this.setMinute(Integer.parseInt(text.substring(0, dlm).trim()));
			dlm++;
			switch (currVal) {
			case 1:
				this.setSecond(Integer.parseInt(text.substring(dlm).trim()));
				break;
			case 2:
				int dlm1 = text.indexOf(".", dlm);
				if (dlm1 < 1)
					throw new IllegalArgumentException(
							"IntervalDDTM escape string="
									+ text
									+ " is invalid. No period delimiter after Seconds");
				this.setSecond(Integer.parseInt(text.substring(dlm, dlm1)
						.trim()));
				dlm = dlm1 + 1;
				this.setFraction(Integer.parseInt(reduceFrac(
						text.substring(dlm), this.trailDecP)));
				break;
			}
			break;
		case MIVDD_SS:
			dlm = text.indexOf('.');
			if (dlm < 1)
				throw new IllegalArgumentException(
						"IntervalDDTM escape string="
								+ text
								+ " is invalid. No period delimiter after Seconds");
			this.setSecond(Integer.parseInt(text.substring(0, dlm).trim()));
			dlm++;
			this.setFraction(Integer.parseInt(reduceFrac(text.substring(dlm),
					this.trailDecP)));
			break;
		// A FRACTION-only column reaches this branch only if lead and trail differ, which the
		// constructor's clamp prevents, so nothing is parsed here.
		case MIVDD_FR:
			break;
		}
	}

	/**
	 * Get the current representation of the MDSIntervalDDTM value. This String
	 * will be formatted according to the INTERVAL DATETIME format for the
	 * column.
	 * 
	 * @return - the current representation of the MDSIntervalDDTM value
	 */
	@Override
	public String toString() {
		// "unknown" is returned only when the leading qualifier is none of the five codes, in
		// which case format is also null.
		String theval = "unknown";
		// The argument lists in each case must match the specifiers in format exactly in order and
		// count, because format was built from the same qualifier span in the constructor.
		short currVal = (short) ((trailQual - leadQual) / 2);
		switch (this.leadQual) {
		case MIVDD_DD:
			switch (currVal) {
			case 1:
				theval = String.format(this.format, this.day, this.hour);
				break;
			case 2:
				theval = String.format(this.format, this.day, this.hour,
						this.minute);
				break;
			case 3:
				theval = String.format(this.format, this.day, this.hour,
						this.minute, this.second);
				break;
			case 4:
				theval = String.format(this.format, this.day, this.hour,
						this.minute, this.second, this.fraction);
				break;
			default:
				theval = String.format(this.format, this.day);
				break;
			}
			break;
		case MIVDD_HH:
			switch (currVal) {
			case 1:
				theval = String.format(this.format, this.hour, this.minute);
				break;
			case 2:
				theval = String.format(this.format, this.hour, this.minute,
						this.second);
				break;
			case 3:
				theval = String.format(this.format, this.hour, this.minute,
						this.second, this.fraction);
				break;
			default:
				theval = String.format(this.format, this.hour);
				break;
			}
			break;
		case MIVDD_MM:
			switch (currVal) {
			case 1:
				theval = String.format(this.format, this.minute, this.second);
				break;
			case 2:
				theval = String.format(this.format, this.minute, this.second,
						this.fraction);
				break;
			default:
				theval = String.format(this.format, this.minute);
				break;
			}
			break;
		case MIVDD_SS:
			switch (currVal) {
			case 1:
				theval = String.format(this.format, this.second, this.fraction);
				break;
			default:
				theval = String.format(this.format, this.second);
				break;
			}
			break;
		case MIVDD_FR:
			theval = String.format(this.format, this.fraction);
			break;
		}
		return theval;
	}

	/**
	 * Get the owning MDSRTbl class object
	 * 
	 * @return - the associated MDSRTbl object
	 */
	protected MDSRTbl getOwner() {
		return this.owner;
	}

	/**
	 * Get the column ordinal number
	 * 
	 * <P>
	 * The real table column number associated with the current value.
	 * 
	 * @return - the column ordinal number
	 */
	protected short getColOrd() {
		return this.colOrd;
	}

	/**
	 * Copy the current interval values into the supplied array
	 * 
	 * <P>
	 * vset - an int array receiving the current Interval values. the elements
	 * are set as follows:
	 * 
	 * <P>
	 * vset[0] - interval DAY value, vset[1] - interval HOUR value, vset[2] -
	 * interval MINUTE value, vset[3] - interval SECOND value, vset[4] -
	 * interval FRACTION value
	 */
	protected void replace(int[] vset) {
		// vset[5] is left untouched, so an array built for the loading constructor keeps its
		// descriptor and can be passed back to it.
		vset[0] = this.day;
		vset[1] = this.hour;
		vset[2] = this.minute;
		vset[3] = this.second;
		vset[4] = this.fraction;
	}

	// Drops trailing zero digits beyond the given precision
	private String reduceFrac(String evalue, int prec) {
		// An empty evalue makes charAt(0) throw StringIndexOutOfBoundsException, which happens
		// when the text ends right after the period.
		int elen = evalue.length();
		// A leading minus sign is not counted as a digit, so "-12300" with prec 3 has dlen 5 and
		// keeps "-123" (prec + 1 characters).
		int dlen = (evalue.charAt(0) == '-') ? elen - 1 : elen;
		if (dlen > prec) {
			// Only zeros beyond the precision are dropped, so "1230000" with prec 3 becomes "123";
			// any nonzero digit past prec leaves the string whole, and the setter then rejects it
			// as overflow.
			if (evalue.endsWith("000000000".substring(0, dlen - prec)))
				return evalue.substring(0, (elen == dlen) ? prec : prec + 1)
						.trim();
		}
		return evalue;
	}
}
