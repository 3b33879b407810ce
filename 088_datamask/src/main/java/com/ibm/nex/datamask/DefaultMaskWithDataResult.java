package com.ibm.nex.datamask;

/**
 * <p>
 * A {@link MaskWithDataResult} holding the two strings it was built with.
 * </p>
 */
public class DefaultMaskWithDataResult implements MaskWithDataResult {

	private final String replacementValue;

	private final String replacedData;

	/**
	 * Neither string is checked; a null is kept and handed back as given by the getter.
	 */
	public DefaultMaskWithDataResult(String replacementValue, String replacedData) {
		this.replacementValue = replacementValue;
		this.replacedData = replacedData;
	}

	public String getReplacedData() {
		return replacedData;
	}

	public String getReplacementValue() {
		return replacementValue;
	}
}
