/*
 * Builds an archive action for each table level archive action policy binding among the data
 * access plan policies whose id equals the trigger id. doBuild validates each matching binding and
 * skips those that PolicyBuilderUtilities reports as global level. For the rest it copies the
 * binding name onto a new action, along with the where clause, action type, database alias, same
 * SQL choice, both delimiters and error handling choice from the policy. Exceptions become error
 * diagnostics and stop the build.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.OnError;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

public class DistributedExtractTableLevelArchiveActionBuilder extends
                                                             AbstractOIMObjectBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Returns the actions in binding order; after an exception it returns those built before the
	 * failure.
	 */
	@SuppressWarnings("null")
	@Override
	protected List<OIMObject> doBuild(Resource resource) {

		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {
			PolicyBinding archiveActionPolicyBinding = null;
			List<PolicyBinding> policies = getDataAccessPlanPolicies();
			for (PolicyBinding policyBinding : policies) {

				// A binding with a null policy id is not skipped: it reuses the last matching
				// binding, or throws IllegalArgumentException when none has matched yet, and the
				// throw is caught below.
				if (policyBinding.getPolicy().getId() != null) {
					if (policyBinding.getPolicy().getId()
							.equals(getTriggerId())) {
						archiveActionPolicyBinding = policyBinding;
					} else if (!policyBinding.getPolicy().getId()
							.equals(getTriggerId())) {
						continue;
					}
				}

				if (archiveActionPolicyBinding == null) {
					throw new IllegalArgumentException(
							"The policyBinding is null for " + getTriggerId());
				}

				validatePolicyId(archiveActionPolicyBinding, getTriggerId());
				/**
				 * Only table level archive actions are built here
				 */
				if (!PolicyBuilderUtilities
						.isGlobalLevelArchiveAction(archiveActionPolicyBinding)) {
					Policy policy = archiveActionPolicyBinding.getPolicy();
					ArchiveAction archiveAction = DistributedFactory.eINSTANCE
							.createArchiveAction();
					// The action is named after the policy binding, not after the policy.
					String name = archiveActionPolicyBinding.getName();
					archiveAction.setName(name);
					String whereClause = PolicyModelHelper.getPropertyValue(
							policy, "com.ibm.nex.core.models.policy.whereClause");
					archiveAction.setWhereClause(whereClause);
					Action choice = (Action) PolicyModelHelper
							.getEnumPropertyValue(policy,
									"com.ibm.nex.core.models.policy.actionType");
					archiveAction.setAction(choice);
					String dbAlias = PolicyModelHelper.getPropertyValue(policy,
							"com.ibm.nex.core.models.policy.dbAlias");
					archiveAction.setDbAlias(dbAlias);
					// The same SQL property is read as an Action enum, the same type as the action
					// type.
					Action sameAs = (Action) PolicyModelHelper
							.getEnumPropertyValue(policy,
									"com.ibm.nex.core.models.policy.sameSQL");
					archiveAction.setSameAs(sameAs);

					// The access definition delimiter and the action delimiter come from two
					// separate properties and are set independently.
					String adDelimeter = PolicyModelHelper.getPropertyValue(
							policy, "com.ibm.nex.core.models.policy.aDDelimeter");
					archiveAction.setAccessDefinitionDelimiter(adDelimeter);

					String aaDelimeter = PolicyModelHelper.getPropertyValue(
							policy, "com.ibm.nex.core.models.policy.aADelimeter");
					archiveAction.setDelimiter(aaDelimeter);

					OnError onErrorChoice = (OnError) PolicyModelHelper
							.getEnumPropertyValue(policy,
									"com.ibm.nex.core.models.policy.eventType");
					archiveAction.setOnError(onErrorChoice);
					objects.add(archiveAction);
				}
			}

			return objects;
		} catch (Exception ex) {
			getDiagnostics().add(
					BasicDiagnostic.toDiagnostic(CorePolicyPlugin
							.createErrorStatus(ex.getMessage())));
		}

		return objects;

	}
}
