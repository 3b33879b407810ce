package com.ibm.nex.core.models.svc.override;

/**
 * An override path ends at a feature whose value is not a single data value, or a value that
 * the feature's type cannot take.
 */
public class UnsupportedValueException extends Exception {

	private static final long serialVersionUID = 1L;

	private String featureName;

	public UnsupportedValueException(String featureName, Throwable cause) {
		super("The feature '" + featureName + "' does not take this value", cause); //-NLS-1$ //-NLS-2$
		// Kept so a caller can name the feature without parsing the message text.
		this.featureName = featureName;
	}

	public String getFeatureName() {
		return featureName;
	}
}
