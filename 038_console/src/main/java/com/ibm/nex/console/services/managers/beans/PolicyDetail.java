package com.ibm.nex.console.services.managers.beans;

/**
 * Counts of a policy applied to an entity; bound to entity details.
 */
public class PolicyDetail {
	
	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	
	/**
	 * One entry per policy per entity; the success and failure counts are kept separately, not as
	 * a total.
	 */
	private String policyName;
	private long appliedSuccessful;
	private long appliedFailed;

	/**
	 * @return the appliedSuccessful
	 */
	public long getAppliedSuccessful() {
		return appliedSuccessful;
	}

	/**
	 * @param appliedSuccessful the appliedSuccessful to set
	 */
	public void setAppliedSuccessful(long appliedSuccessful) {
		this.appliedSuccessful = appliedSuccessful;
	}

	/**
	 * @return the appliedFailed
	 */
	public long getAppliedFailed() {
		return appliedFailed;
	}

	/**
	 * @param appliedFailed the appliedFailed to set
	 */
	public void setAppliedFailed(long appliedFailed) {
		this.appliedFailed = appliedFailed;
	}

	/**
	 * @return the policyName
	 */
	public String getPolicyName() {
		return policyName;
	}

	/**
	 * @param policyName the policyName to set
	 */
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}
}
