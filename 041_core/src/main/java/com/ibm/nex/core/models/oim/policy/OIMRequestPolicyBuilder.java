package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.model.oim.Request;

/**
 * A builder for OIMRequest-based policies
 * 
 * @param <R>
 *            The type of OIMRequest wrapped by this builder
 * 
 */
public interface OIMRequestPolicyBuilder<R extends Request> {

	/**
	 * Get the request for this OIMRequestPolicyBuilder
	 * 
	 * @return An OIMRequest object for this OIMRequestPolicyBuilder.
	 */
	public R getRequest();

	/**
	 * Set the request for this OIMRequestPolicyBuilder
	 * 
	 * @param inputRequest
	 *            The input request for this OIMRequestPolicyBuilder
	 */
	public void setRequest(R inputRequest);
}
