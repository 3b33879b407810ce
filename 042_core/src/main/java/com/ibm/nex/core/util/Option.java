package com.ibm.nex.core.util;

/**
 * An option of a {@link CommandLine}: given as <tt>--longName</tt> or <tt>-shortName</tt>,
 * followed by between the minimum and the maximum number of values of its kind.
 */
public class Option {

	private String longName;

	private char shortName;

	private String kind;

	private boolean required;

	private int minimumValueCount;

	private int maximumValueCount;

	public Option(String longName, char shortName, String kind) {
		this(longName, shortName, kind, false);
	}

	public Option(String longName, char shortName, String kind, boolean required) {
		// This is optional and requires no values.
		this(longName, shortName, kind, required, 0);
	}

	public Option(String longName, char shortName, String kind, boolean required,
			int minimumValueCount) {
		// With no maximum given, the option takes any number of values from the minimum up.
		this(longName, shortName, kind, required, minimumValueCount, Integer.MAX_VALUE);
	}

	/**
	 * @throws IllegalArgumentException if the long name is <tt>null</tt> or empty, the short
	 * name is not a letter or a digit, the minimum is negative or the maximum is less than the
	 * minimum
	 */
	public Option(String longName, char shortName, String kind, boolean required,
			int minimumValueCount, int maximumValueCount) {
		if (longName == null) {
			throw new IllegalArgumentException("The argument 'longName' is null"); //$NON-NLS-1$
		}
		// A long name of only blanks is refused, and the name is stored trimmed, so " all " is
		// kept as "all".
		if (longName.trim().length() == 0) {
			throw new IllegalArgumentException("The argument 'longName' is empty"); //$NON-NLS-1$
		}
		// The short name must be a letter or a digit, so "-" or a space cannot be used.
		if (!Character.isLetterOrDigit(shortName)) {
			throw new IllegalArgumentException("The argument 'shortName' is not a letter or a digit"); //$NON-NLS-1$
		}
		if (minimumValueCount < 0) {
			throw new IllegalArgumentException("The argument 'minimumValueCount' is negative"); //$NON-NLS-1$
		}
		// An equal minimum and maximum is allowed, e.g. 1 and 1 for an option that takes exactly
		// one value.
		if (maximumValueCount < minimumValueCount) {
			throw new IllegalArgumentException(
					"The argument 'maximumValueCount' is less than 'minimumValueCount'"); //$NON-NLS-1$
		}
		this.longName = longName.trim();
		this.shortName = shortName;
		this.kind = kind;
		this.required = required;
		this.minimumValueCount = minimumValueCount;
		this.maximumValueCount = maximumValueCount;
	}

	public String getLongName() {
		return longName;
	}

	public char getShortName() {
		return shortName;
	}

	public String getKind() {
		return kind;
	}

	public boolean isRequired() {
		return required;
	}

	public int getMinimumValueCount() {
		return minimumValueCount;
	}

	public int getMaximumValueCount() {
		return maximumValueCount;
	}
}
