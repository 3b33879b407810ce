package com.ibm.nex.core.models.oim.util;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;

import java.util.List;

/**
 * Helpers for building and reading policy bindings.
 */
public class PolicyBuilderUtilities {

	/**
	 * Returns the override attribute descriptor that decorates the variable policy binding, or null
	 * when it has none.
	 */
	public static OverrideAttributeDescriptor getVariableDecorator(PolicyBinding variablePolicy) {
		List<OverrideAttributeDescriptor> decorators = AnnotationHelper.getObjectExtensionsByType(variablePolicy,
				OverrideAttributeDescriptor.class);
		return decorators.isEmpty() ? null : decorators.get(0);
	}

	private PolicyBuilderUtilities() {
	}

}
