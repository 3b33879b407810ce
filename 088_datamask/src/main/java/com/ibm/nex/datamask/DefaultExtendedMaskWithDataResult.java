package com.ibm.nex.datamask;

/**
 * <p>
 * An {@link ExtendedMaskWithDataResult} over a string {@link MaskWithDataResult}:
 * its values can be had as strings only.
 * </p>
 */
public class DefaultExtendedMaskWithDataResult implements ExtendedMaskWithDataResult {

	private final MaskWithDataResult result;

	public DefaultExtendedMaskWithDataResult(MaskWithDataResult result) {
		if (result == null) {
			throw new IllegalArgumentException("The argument 'result' is null");
		}
		this.result = result;
	}

	public String getReplacedData() {
		return result.getReplacedData();
	}

	public String getReplacementValue() {
		return result.getReplacementValue();
	}

	public <T> T getReplacedData(Class<T> clazz) throws UnsupportedClassAssignmentException {
		return asClass(result.getReplacedData(), clazz);
	}

	public <T> T getReplacementValue(Class<T> clazz) throws UnsupportedClassAssignmentException {
		return asClass(result.getReplacementValue(), clazz);
	}

	/**
	 * String results carry no date, so the format is not used.
	 */
	public void setDateFormat(String dateFormat) {
	}

	private static <T> T asClass(String value, Class<T> clazz) throws UnsupportedClassAssignmentException {
		if (clazz == null) {
			throw new IllegalArgumentException("The parameter 'clazz' is null");
		}
		// Only String and its supertypes, such as Object or CharSequence, are accepted. Asking for
		// Integer throws code 4557.
		if (!clazz.isAssignableFrom(String.class)) {
			throw new UnsupportedClassAssignmentException(4557,
					new String[] { clazz.getCanonicalName(), String.class.getSimpleName() },
					"Cannot assign a {1} result to {0}.");
		}
		// A null result is passed through as null.
		return clazz.cast(value);
	}
}
