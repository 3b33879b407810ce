package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import org.eclipse.core.runtime.CoreException;

/**
 * Builds the vendor-specific database alias options of a load request from a load policy binding.
 */
public interface DistributedLoadRequestBuilder {

	/**
	 * The alias options can be built from a binding or from a bare policy.
	 */
	public AbstractLoadDBAlias createDatabaseAliasOptions(PolicyBinding policyBinding) throws CoreException;

	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy policy) throws CoreException;
}
