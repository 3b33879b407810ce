package com.ibm.nex.core.models.svc.override;

/**
 * A step of an override path leads to an object that is not there.
 */
public class ValueNotPresentException extends Exception {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	private String featureName;

	public ValueNotPresentException(String featureName) {
		super("The feature '" + featureName + "' has no value"); //-NLS-1$ //-NLS-2$
		this.featureName = featureName;
	}

	public String getFeatureName() {
		return featureName;
	}
}
