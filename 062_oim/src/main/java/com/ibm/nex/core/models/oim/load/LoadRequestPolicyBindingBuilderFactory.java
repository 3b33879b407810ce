package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;

import org.eclipse.core.runtime.CoreException;

/**
 * Finds the load policy binding builder for the vendor of a database alias.
 */
public interface LoadRequestPolicyBindingBuilderFactory {

	/**
	 * Each database vendor has its own builder, and the lookup can fail with a CoreException.
	 */
	public LoadRequestPolicyBindingBuilder getLoadRequestPolicyBindingBuilder(AbstractLoadDBAlias dbAlias) throws CoreException;
}
