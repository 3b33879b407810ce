/*
 * Declares a per-vendor builder of the load policy binding for one database alias, as handed out
 * by the factory for that alias's vendor.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import org.eclipse.core.runtime.CoreException;

/**
 * Builds the vendor-specific load policy binding of one database alias of a load request.
 */
public interface LoadRequestPolicyBindingBuilder {

	public PolicyBinding createLoadPolicyBinding() throws CoreException;

	/**
	 * Unlike createLoadPolicyBinding, this and the other option create methods return nothing;
	 * getPolicyBinding and getVendorPolicy are the only getters.
	 */
	public void createLoadVendorOptionsPolicyBinding() throws CoreException;

	public void createModeOptionPolicyBinding() throws CoreException;

	public void createDisableConstraintsOptionPolicyBinding() throws CoreException;

	public void createDisableTriggersOptionPolicyBinding() throws CoreException;

	public void createProcessOptionsPolicyBindings() throws CoreException;

	public Policy getVendorPolicy();

	public PolicyBinding getPolicyBinding();
}
