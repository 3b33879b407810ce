package com.ibm.nex.datatools.policy.ui.editors.wizards;

/**
 * The value preservation flags of one attribute path: the bits of
 * {@link IgnoreFlagsConstants} and the regular expression used with
 * <code>IGNORE_REGEX</code>. In a policy binding the flags are encoded as the
 * option number, a space and the regular expression (empty when there is none).
 */
public class PreserveFlags implements IgnoreFlagsConstants {

	private String path;

	/**
	 * A bit set of the IgnoreFlagsConstants values, tested with the isIgnore methods.
	 */
	private int ignoreFlags;

	private String regularExpression;

	public PreserveFlags(String path, int ignoreFlags) {
		this(path, ignoreFlags, null);
	}

	public PreserveFlags(String path, int ignoreFlags, String regularExpression) {
		this.path = path;
		this.ignoreFlags = ignoreFlags;
		this.regularExpression = regularExpression;
	}

	/**
	 * Decode the flags of a policy binding value: the option number, optionally
	 * followed by a space and a regular expression.
	 * 
	 * @param encoded the binding value
	 */
	public PreserveFlags(String encoded) {
		if (encoded == null) {
			throw new IllegalArgumentException("The argument 'encoded' is null"); //$NON-NLS-1$
		}
		// With no space the whole trimmed text is the number, so "5" gives flags 5 and no
		// expression. A non-numeric number part throws NumberFormatException. The path stays null
		// when decoding.
		int index = encoded.indexOf(' ');
		if (index == -1) {
			ignoreFlags = Integer.parseInt(encoded.trim());
		} else {
			ignoreFlags = Integer.parseInt(encoded.substring(0, index));
			String regex = encoded.substring(index + 1);
			// An empty tail, as in "5 ", means no expression, so the output of
			// getPolicyBindingString reads back the same.
			regularExpression = regex.isEmpty() ? null : regex;
		}
	}

	public String getPath() {
		return path;
	}

	public int getIgnoreFlags() {
		return ignoreFlags;
	}

	public void setIgnoreFlags(int ignoreFlags) {
		this.ignoreFlags = ignoreFlags;
	}

	public String getRegularExpression() {
		return regularExpression;
	}

	public void setRegularExpression(String regularExpression) {
		this.regularExpression = regularExpression;
	}

	public boolean isIgnoreNull() {
		return (ignoreFlags & IGNORE_NULL) != 0;
	}

	public boolean isIgnoreSpace() {
		return (ignoreFlags & IGNORE_SPACE) != 0;
	}

	public boolean isIgnoreZerolen() {
		return (ignoreFlags & IGNORE_ZEROLEN) != 0;
	}

	public boolean isIgnoreZero() {
		return (ignoreFlags & IGNORE_ZERO) != 0;
	}

	public boolean isIgnoreRegex() {
		return (ignoreFlags & IGNORE_REGEX) != 0;
	}

	/**
	 * Return the flags encoded for a policy binding: the option number, a space
	 * and the regular expression when the regex flag is set.
	 * 
	 * @return the encoded flags
	 */
	public String getPolicyBindingString() {
		StringBuilder builder = new StringBuilder();
		// The space is always written: flags 5 without the regex bit give "5 ".
		builder.append(ignoreFlags).append(' ');
		// An expression set without the regex bit is kept in the object but left out of the
		// encoding.
		if (isIgnoreRegex() && regularExpression != null) {
			builder.append(regularExpression);
		}
		return builder.toString();
	}
}
