/*
 * Adds to a data access plan a source-to-target policy binding, referenced model paths, override
 * bindings and target policy bindings.
 */
package com.ibm.nex.model.svc;

import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceAccessPlan of the svc model.
 */
public interface ServiceAccessPlan extends DataAccessPlan {

	PolicyBinding getSourceToTargetMap();

	void setSourceToTargetMap(PolicyBinding value);

	/**
	 * The list features have no setters; edit the returned lists.
	 */
	EList<String> getReferencedModelPaths();

	EList<OverrideBinding> getOverrides();

	EList<PolicyBinding> getTargetPolicyBindings();

}
