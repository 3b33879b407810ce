package com.ibm.nex.datamask;

/**
 * <p>
 * A {@link MaskWithDataResult} holding the two strings it was built with.
 * </p>
 */
public class DefaultMaskWithDataResult implements MaskWithDataResult {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private final String replacementValue;

	private final String replacedData;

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
