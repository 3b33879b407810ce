/*
 * Builds distributed ArchiveAction objects from the data access plan policy bindings whose policy
 * id equals the trigger id. Only bindings that PolicyBuilderUtilities.isGlobalLevelArchiveAction
 * accepts are kept. For each kept binding it copies the binding name and reads the where clause,
 * action type, database alias, same-as action, two delimiters and on-error choice from the bound
 * policy. An exception anywhere ends the walk and is added to getDiagnostics, and the actions
 * already built are returned.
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

/**
 * <p>
 * Builds a list of OIMObjects that are ArchiveActions.
 * </p>
 * 
 * 
 */
public class DistributedExtractGlobalLevelArchiveActionBuilder extends
		AbstractOIMObjectBuilder {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * <p>
	 * Builds a list of the event handler OIMObject archive actions. Only
	 * global level archive actions are built.
	 * </p>
	 * 
	 * @param resource
	 * @return a list of distributed archive actions.
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		List<OIMObject> objects = new ArrayList<OIMObject>();

		try {
			PolicyBinding archiveActionPolicyBinding = null;
			List<PolicyBinding> policies = getDataAccessPlanPolicies();

			// iterate the data access plan policies
			for (PolicyBinding policyBinding : policies) {
				// Bindings with a non-null id other than the trigger id are skipped. A null id is
				// not skipped: it reuses the last matched binding, or reaches the exception below
				// if nothing has matched.
				if (policyBinding.getPolicy().getId() != null) {
					// Save the archiveActionPolicy
					if (policyBinding.getPolicy().getId()
							.equals(getTriggerId())) {
						archiveActionPolicyBinding = policyBinding;
					} else {
						if (!policyBinding.getPolicy().getId()
								.equals(getTriggerId())) {
							continue;
						}
					}
				}

				if (archiveActionPolicyBinding == null) {
					throw new IllegalArgumentException("The policyBinding is null for " //$NON-NLS-1$
							+ getTriggerId());
				}

				// Validation comes before the global-level test, so it applies to every matched
				// binding, including those that build no action.
				validatePolicyId(archiveActionPolicyBinding, getTriggerId());

				// check to see if this is a global archive action
				if (PolicyBuilderUtilities
						.isGlobalLevelArchiveAction(archiveActionPolicyBinding)) {

					Policy policy = archiveActionPolicyBinding.getPolicy();

					// Create the archive action
					ArchiveAction archiveAction = DistributedFactory.eINSTANCE
							.createArchiveAction();

					archiveAction.setName(archiveActionPolicyBinding.getName());
					String whereClause = PolicyModelHelper
							.getPropertyValue(
									policy,
									"com.ibm.nex.core.models.policy.whereClause"); //$NON-NLS-1$

					archiveAction.setWhereClause(whereClause);

					Action choice = (Action) PolicyModelHelper
							.getEnumPropertyValue(
									policy,
									"com.ibm.nex.core.models.policy.actionType"); //$NON-NLS-1$
					archiveAction.setAction(choice);

					String dbAlias = PolicyModelHelper.getPropertyValue(policy,
							"com.ibm.nex.core.models.policy.dbAlias"); //$NON-NLS-1$
					archiveAction.setDbAlias(dbAlias);

					// sameSQL is cast to the Action enum just like actionType. A value of another
					// type throws ClassCastException and ends the build.
					Action sameAs = (Action) PolicyModelHelper
							.getEnumPropertyValue(
									policy,
									"com.ibm.nex.core.models.policy.sameSQL"); //$NON-NLS-1$
					archiveAction.setSameAs(sameAs);

					String adDelimeter = PolicyModelHelper
							.getPropertyValue(
									policy,
									"com.ibm.nex.core.models.policy.aDDelimeter"); //$NON-NLS-1$
					// A null or empty delimiter leaves the attribute as the factory created it,
					// instead of overwriting it with an empty string. The archive action delimiter
					// below follows the same rule.
					if (adDelimeter != null && !adDelimeter.isEmpty()) {
						archiveAction.setAccessDefinitionDelimiter(adDelimeter);
					}

					String aaDelimeter = PolicyModelHelper.getPropertyValue(
							policy,
							"com.ibm.nex.core.models.policy.aADelimeter"); //$NON-NLS-1$
					if (aaDelimeter != null && !aaDelimeter.isEmpty()) {
						archiveAction.setDelimiter(aaDelimeter);
					}

					OnError onErrorChoice = (OnError) PolicyModelHelper
							.getEnumPropertyValue(
									policy,
									"com.ibm.nex.core.models.policy.eventType"); //$NON-NLS-1$
					archiveAction.setOnError(onErrorChoice);

					// add the archive action to the list
					objects.add(archiveAction);

				}
			}
		} catch (Exception ex) {
			getDiagnostics().add(
					BasicDiagnostic.toDiagnostic(CorePolicyPlugin
							.createErrorStatus(ex.getMessage())));
		}

		return objects;

	}

}
