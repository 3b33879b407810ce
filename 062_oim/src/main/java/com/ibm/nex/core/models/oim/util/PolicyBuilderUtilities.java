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

	/**
	 * Tells an archive action of the whole access definition from one of a table: a table's
	 * action is bound under the table's path followed by the action ("S.T.EVENT", the table
	 * level builder cuts the name at its last '.'), a global one under the action alone.
	 */
	public static boolean isGlobalLevelArchiveAction(PolicyBinding archiveActionPolicy) {
		String name = archiveActionPolicy.getName();
		return name == null || name.indexOf('.') < 0;
	}

	private PolicyBuilderUtilities() {
	}

}
