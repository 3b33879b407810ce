package com.ibm.nex.model.svc;

/**
 * The model object PolicyStatistics of the svc model.
 */
public interface PolicyStatistics extends BaseStatistics {

	/**
	 * Adds a binding name and a policy id to the inherited count and times.
	 */
	String getBindingName();

	void setBindingName(String value);

	String getPolicyId();

	void setPolicyId(String value);

}
