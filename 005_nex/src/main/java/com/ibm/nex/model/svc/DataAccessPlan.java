package com.ibm.nex.model.svc;

import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.emf.common.util.EList;

/**
 * The model object DataAccessPlan of the svc model.
 */
public interface DataAccessPlan extends AccessPlan {

	/**
	 * No setter; callers change the bindings by editing the returned list.
	 */
	EList<PolicyBinding> getSourcePolicyBindings();

}
