package com.ibm.nex.model.svc;

/**
 * The model object InteroperabilityAccessPlan of the svc model.
 */
public interface InteroperabilityAccessPlan extends AccessPlan {

	/**
	 * Path and fragment are separate Strings; neither type checks their format.
	 */
	String getReferencedModelPath();

	void setReferencedModelPath(String value);

	String getUriFragment();

	void setUriFragment(String value);

}
