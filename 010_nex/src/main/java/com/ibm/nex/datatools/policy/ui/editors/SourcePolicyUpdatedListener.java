package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Told when a source policy binding of a data access plan has changed.
 */
public interface SourcePolicyUpdatedListener {

	/**
	 * Called with the changed binding, on the thread that notifies the manager.
	 */
	public void policyChanged(PolicyBinding policy);
}
