package com.ibm.nex.core.models.svc.override;

/**
 * A step of an override path leads to an object that is not there.
 */
public class ValueNotPresentException extends Exception {

	private static final long serialVersionUID = 1L;

	private String featureName;

	public ValueNotPresentException(String featureName) {
		super("The feature '" + featureName + "' has no value"); //-NLS-1$ //-NLS-2$
		// Kept so a caller can name the step of the path that had no value.
		this.featureName = featureName;
	}

	public String getFeatureName() {
		return featureName;
	}
}
