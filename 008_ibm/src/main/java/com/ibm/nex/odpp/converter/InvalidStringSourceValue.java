package com.ibm.nex.odpp.converter;

/**
 * The exception thrown when a string cannot be converted to an instance of the
 * specified class.
 * 
 */
public class InvalidStringSourceValue extends RuntimeException {

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -6202096152892826165L;

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2013";

	/**
	 * The string value that cannot be converted into an instance of this class.
	 */
	protected String specified;

	/**
	 * The allowable strings for this class.
	 */
	protected String[] allowable;

	/**
	 * The class to which the specified value could not be converted.
	 */
	protected Class clazz;

	/**
	 * Create an instance.
	 * 
	 * @param clazz the class to which specified could not be converted.
	 * @param specified the value that could not be converted.
	 * @param allowable the allowable values for the string (or null if not
	 * applicable).
	 */
	public InvalidStringSourceValue(Class clazz,
			String specified, String[] allowable) {
		// The fields are stored as given, and allowable may be null when the target has no fixed
		// set of strings.
		this.clazz = clazz;
		this.specified = specified;
		this.allowable = allowable;
	}

	/**
	 * Create an instance with the associated root cause.
	 * 
	 * @param clazz the class to which specified could not be converted.
	 * @param specified the value that could not be converted.
	 * @param allowable the allowable values for the string (or null if not
	 * applicable).
	 * @param cause the root cause.
	 */
	public InvalidStringSourceValue(Class clazz,
			String specified, String[] allowable, Throwable cause) {
		// The cause is passed to the superclass so that the original parse failure stays in the
		// stack trace.
		super(cause);
		this.clazz = clazz;
		this.specified = specified;
		this.allowable = allowable;
	}

	/**
	 * Get the String value that was specified.
	 * 
	 * @return the string.
	 */
	public String getSpecified() {
		// This is the exact text that failed to convert, possibly null.
		return specified;
	}

	/**
	 * Get the allowable values.
	 * 
	 * @return the allowable values.
	 */
	public String[] getAllowable() {
		// The array itself is returned, not a copy, and it may be null.
		return allowable;
	}

	/**
	 * Get the class to which the conversion was attempted.
	 * 
	 * @return the class.
	 */
	public Class getClazz() {
		// This is the target type of the failed conversion.
		return clazz;
	}
}
