package com.ibm.nex.datamask;

import com.ibm.nex.datatools.models.ui.IgnoreFlagsConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * The ignore flags for a mask definition. See {@link IgnoreFlagsConstants} for
 * more information.
 * </p>
 * 
 * 
 * @see IgnoreFlagsConstants
 * 
 */
public class MaskIgnoreFlags implements IgnoreFlagsConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/main/java/com/ibm/nex/datamask/MaskIgnoreFlags.java,v 1.2 2008-07-28 17:29:15 devuser Exp $";
	
	/**
	 * <p>
	 * The ignore flags.
	 * </p>
	 * 
	 * 
	 */
	private int ignoreFlags = 0;
	/**
	 * <p>
	 * The compiled regular expression.
	 * </p>
	 * 
	 * 
	 */
	private Pattern compiledRegex = null;
	/**
	 * <p>
	 * A regular expression used for parsing an encoded {@link MaskIgnoreFlags}
	 * object.
	 * </p>
	 * 
	 * 
	 */
	public static final String PARSING_REGEX = "^([0-9]*) (.*)$";

	/**
	 * <p>
	 * A regular expression pattern used for parsing an encoded
	 * {@link MaskIgnoreFlags} object.
	 * </p>
	 * 
	 * 
	 */
	private static final Pattern parsingPattern = Pattern.compile(PARSING_REGEX);

	/**
	 * <p>
	 * Default constructor.
	 * </p>
	 * 
	 * 
	 */
	public MaskIgnoreFlags() {

	}

	/**
	 * <p>
	 * Constructs a new {@link MaskIgnoreFlags} object with the specified
	 * ignoreFlags bitflag.
	 * </p>
	 * 
	 * 
	 * @param ignoreFlags
	 *        flags to ignore; see {@link IgnoreFlagsConstants} for available
	 *        flags.
	 * @throws IllegalArgumentException
	 *         if IGNORE_REGEX flag is set but regex is null
	 * @throws IllegalArgumentException
	 *         if ignoreFlags < 0 or ignoreFlags > 31
	 * @see IgnoreFlagsConstants
	 */
	public MaskIgnoreFlags(int ignoreFlags) {
		commonInit(ignoreFlags, null);
	}

	/**
	 * <p>
	 * Constructs a new {@link MaskIgnoreFlags} object with the specified
	 * ignoreFlags bitflag and regular expression.
	 * </p>
	 * 
	 * 
	 * @param ignoreFlags
	 *        flags to ignore; see {@link IgnoreFlagsConstants} for available
	 *        flags.
	 * @param regex
	 *        is a valid input to {@link Pattern#compile(String)}
	 * @throws IllegalArgumentException
	 *         if IGNORE_REGEX flag is set but regex is null
	 * @throws IllegalArgumentException
	 *         if ignoreFlags < 0 or ignoreFlags > 31
	 * @see IgnoreFlagsConstants
	 */
	public MaskIgnoreFlags(int ignoreFlags, String regex) {
		commonInit(ignoreFlags, regex);
	}

	/**
	 * <p>
	 * Constructs a new {@link MaskIgnoreFlags} object with the specified
	 * encoded expression.
	 * </p>
	 * 
	 * 
	 * @param encodedExpression
	 *        should match {@link MaskIgnoreFlags#PARSING_REGEX}; if not, an
	 *        {@link IllegalArgumentException} will be thrown
	 * @throws IllegalArgumentException
	 *         if encodedExpression cannot be parsed properly
	 * @throws IllegalArgumentException
	 *         if IGNORE_REGEX flag is set but regex is null
	 * @throws IllegalArgumentException
	 *         if the parsed flags are < 0 or > 31
	 * @see IgnoreFlagsConstants
	 */
	public MaskIgnoreFlags(String encodedExpression) {
		// Defaults are overwritten on every successful path; they only matter if a later step is
		// reordered to read them before assignment.
		int flags = 0;
		String regex = null;

		if (encodedExpression == null) {
			throw new IllegalArgumentException(
					"Encoded Expression for MaskIgnoreFlags cannot be null.");
		}

		// group 1 is the integer ignore flags value, and group 2 is the regex
		// expression, which might be empty
		Matcher matcher = parsingPattern.matcher(encodedExpression);

		// The pattern requires a single space after the digits, so "16" alone or "16abc" fails
		// here; "0 " passes with an empty regex group.
		if (!matcher.matches() || matcher.groupCount() != 2) {
			throw new IllegalArgumentException(
					"Encoded Expression for MaskIgnoreFlags does not parse properly: \""
							+ encodedExpression + "\"");
		}

		try {
			// Group 1 may be empty ("^ x$" matches), and parseInt then throws, which is rewrapped
			// so callers see only IllegalArgumentException; very long digit runs overflow int and
			// take the same path.
			flags = Integer.parseInt(matcher.group(1));
		} catch (NumberFormatException nfe) {
			throw new IllegalArgumentException(
					"Encoded Expression for MaskIgnoreFlags does not parse properly: \""
							+ encodedExpression + "\"", nfe);
		}

		regex = matcher.group(2);

		// An empty regex group is treated as absent, so an encoding with flag 16 and nothing after
		// the space fails in commonInit rather than compiling an empty pattern.
		if (regex.length() == 0) {
			regex = null;
		}

		// Range and regex checks are shared with the int constructors, so "32 x" is rejected after
		// parsing succeeds.
		commonInit(flags, regex);
	}

	/**
	 * <p>
	 * Get the compiled regular expression pattern.
	 * </p>
	 * 
	 * 
	 * @return null if not set. If IGNORE_REGEX flag set, may be not null
	 */
	public Pattern getCompiledRegex() {
		return compiledRegex;
	}

	/**
	 * <p>
	 * Get ignore flags.
	 * </p>
	 * 
	 * 
	 * @return ignoreFlags flags to ignore; see {@link IgnoreFlagsConstants} for
	 *         available flags.
	 */
	public int getIgnoreFlags() {
		return ignoreFlags;
	}

	/**
	 * <p>
	 * Get the regular expression that corresponds to the compiled Pattern.
	 * </p>
	 * 
	 * 
	 * @return null if not set. If IGNORE_REGEX flag set, may be not null
	 */
	public String getRegularExpression() {
		// Returns the source text of the compiled pattern, so a round trip through
		// setRegularExpression yields the same string.
		return compiledRegex == null ? null : compiledRegex.pattern();
	}

	/**
	 * <p>
	 * Determine whether ignore null flag is set.
	 * </p>
	 * 
	 * 
	 * @return boolean true if ignore null flag is set
	 */
	public boolean isIgnoreNull() {

		// Bit value 1 marks ignore-null; any value from 0 to 31 with this bit set returns true.
		if ((ignoreFlags & 1) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Determine whether ignore regex flag is set.
	 * </p>
	 * 
	 * 
	 * @return true if ignore regex flag is set
	 */
	public boolean isIgnoreRegex() {

		// Bit value 16 (0x10) is the only flag that requires a regex to be present.
		if ((ignoreFlags & 0x10) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Determine whether ignore space flag is set.
	 * </p>
	 * 
	 * 
	 * @return boolean true if ignore space flag is set
	 */
	public boolean isIgnoreSpace() {

		// Bit value 2 marks ignore-space.
		if ((ignoreFlags & 2) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Determine whether ignore zero flag is set.
	 * </p>
	 * 
	 * 
	 * @return boolean true if ignore zero flag is set
	 */
	public boolean isIgnoreZero() {

		// Bit value 8 marks ignore-zero, distinct from bit 4 for zero length.
		if ((ignoreFlags & 8) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Determine whether ignore zero length flag is set.
	 * </p>
	 * 
	 * 
	 * @return boolean true if ignore zero length flag is set
	 */
	public boolean isIgnoreZerolen() {

		// Bit value 4 marks ignore-zero-length; for example flags 12 sets both this and
		// ignore-zero.
		if ((ignoreFlags & 4) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Determine if this {@link MaskIgnoreFlags} object has any flags set.
	 * </p>
	 * 
	 * 
	 * @return boolean true if the ignore flags are set
	 */
	public boolean isSet() {
		if (ignoreFlags != 0) {
			return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Sets the ignore flags.
	 * </p>
	 * 
	 * 
	 * @param ignoreFlags
	 *        flags to ignore; see {@link IgnoreFlagsConstants} for available
	 *        flags.
	 * @throws IllegalArgumentException
	 *         if IGNORE_REGEX flag is set but regex is null
	 * @throws IllegalArgumentException
	 *         if ignoreFlags < 0 or ignoreFlags > 31
	 * @see IgnoreFlagsConstants
	 */
	public void setIgnoreFlags(int ignoreFlags) {
		// Passing null clears any stored pattern, so this overload fails whenever bit 16 is set.
		this.setIgnoreFlags(ignoreFlags, null);
	}

	/**
	 * <p>
	 * Sets the ignore flags and regular expression, if applicable.
	 * </p>
	 * 
	 * 
	 * @param ignoreFlags
	 *        flags to ignore; see {@link IgnoreFlagsConstants} for available
	 *        flags.
	 * @param regex
	 *        is a valid input to {@link Pattern#compile(String)}
	 * @throws IllegalArgumentException
	 *         if IGNORE_REGEX flag is set but regex is null
	 * @throws IllegalArgumentException
	 *         if ignoreFlags < 0 or ignoreFlags > 31
	 * @see IgnoreFlagsConstants
	 */
	public void setIgnoreFlags(int ignoreFlags, String regex) {
		// perform check before setting any fields
		if (ignoreFlags > 31 || ignoreFlags < 0) {
			// Only the five low bits are defined, so 31 is the largest accepted value and negative
			// values are refused.
			throw new IllegalArgumentException(
					"ignoreFlags argument minimum value is 0 and maximum value is 31, but "
							+ ignoreFlags + " was passed.");
		}

		// Checked before any field changes so a rejected call leaves the object untouched.
		if ((ignoreFlags & 0x10) > 0 && regex == null) {
			throw new IllegalArgumentException(
					"IGNORE_REGEX is specified, but provided regular expression is null.");
		}

		if (regex == null) {
			compiledRegex = null;
		} else {
			// An invalid regex throws PatternSyntaxException here, before ignoreFlags is assigned,
			// so the old flags survive while the pattern is already replaced only on success.
			compiledRegex = Pattern.compile(regex);
		}

		this.ignoreFlags = ignoreFlags;
	}

	/**
	 * <p>
	 * Sets the regular expression.
	 * </p>
	 * 
	 * 
	 * @param regex
	 *        is a valid input to {@link Pattern#compile(String)}
	 * @throws IllegalArgumentException
	 *         if IGNORE_REGEX flag is set but regex is null
	 */
	public void setRegularExpression(String regex) {
		// The regex alone can be cleared only while bit 16 is off; with it on, null is refused to
		// keep the flag and pattern consistent.
		if ((ignoreFlags & 0x10) > 0 && regex == null) {
			throw new IllegalArgumentException(
					"IGNORE_REGEX is specified, but provided regular expression is null.");
		}

		if (regex == null) {
			compiledRegex = null;
		} else {
			compiledRegex = Pattern.compile(regex);
		}
	}

	/**
	 * <p>
	 * Initializes {@link MaskIgnoreFlags} object.
	 * </p>
	 * 
	 * 
	 * @param ignoreFlags
	 *        bitset specifying ignore conditions
	 * @param regex
	 *        is a valid input to {@link Pattern#compile(String)}
	 */
	private void commonInit(int ignoreFlags, String regex) {
		// Same rules as setIgnoreFlags, applied during construction.
		if (ignoreFlags > 31 || ignoreFlags < 0) {
			throw new IllegalArgumentException(
					"ignoreFlags argument minimum value is 0 and maximum value is 31, but "
							+ ignoreFlags + " was passed.");
		}

		// Uses != 0 where the setters use > 0; both are equivalent because the range check already
		// excludes negative values.
		if ((ignoreFlags & 0x10) != 0 && regex == null) {
			throw new IllegalArgumentException(
					"IGNORE_REGEX is specified, but provided regular expression is null.");
		}

		if (regex == null) {
			compiledRegex = null;
		} else {
			compiledRegex = Pattern.compile(regex);
		}

		// Assigned last so a compile failure leaves the field at its initial value.
		this.ignoreFlags = ignoreFlags;
	}

}
