package com.ibm.nex.core.models.svc.override;

/**
 * A step of an override path names no feature of the object's class.
 */
public class FeatureNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	private String featureName;

	private String className;

	/**
	 * The names are kept so callers can use them apart from the message.
	 */
	public FeatureNotFoundException(String featureName, String className) {
		super("The class '" + className + "' has no feature '" + featureName + "'"); //-NLS-1$ //-NLS-2$ //-NLS-3$
		this.featureName = featureName;
		this.className = className;
	}

	public String getFeatureName() {
		return featureName;
	}

	public String getClassName() {
		return className;
	}
}
