/*
 * Turns each data access plan policy binding whose policy id equals the trigger id into a
 * distributed Variable. doBuild walks getDataAccessPlanPolicies and reads the variable name,
 * prompt and default value from each matched policy through PolicyModelHelper. It also attaches an
 * IS_REQUIRED annotation and any variable decorator through AnnotationHelper. Any exception ends
 * the walk and is recorded in getDiagnostics, and the variables built before it are still
 * returned.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>Builds the Variable OIMObjects for the access definition.</p>
 * 
 *
 */
public class DistributedAccessDefinitionVariablesBuilder extends AbstractOIMObjectBuilder {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * <p>Creates the Variable objects for an access definition</p>
	 * 
	 * @param resource
	 * @return The list of Variables for the access definition
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		
		
		List<OIMObject> objects = new ArrayList<OIMObject>();

		try {
			PolicyBinding variablePolicyBinding = null;
			List<PolicyBinding> policies = getDataAccessPlanPolicies();

			// iterate the data access plan policies
			for (PolicyBinding policyBinding : policies) {
				// Bindings with a non-null id other than the trigger id are skipped. A binding
				// whose policy id is null is not skipped: it reuses the last matched binding, or
				// reaches the throw below if nothing has matched yet.
				if (policyBinding.getPolicy().getId() != null) {
					// Save the variablePolicy
					if (policyBinding.getPolicy().getId()
							.equals(getTriggerId())) {
						variablePolicyBinding = policyBinding;
					} else {
						if (!policyBinding.getPolicy().getId()
								.equals(getTriggerId())) {
							continue;
						}
					}
				}

				// This is only null when a null-id binding comes before any match. The exception
				// is caught below, so it ends the walk and becomes a diagnostic rather than
				// propagating to the caller.
				if (variablePolicyBinding == null) {
					throw new IllegalArgumentException("The policyBinding is null for " //$NON-NLS-1$
									+ getTriggerId());
				}

				validatePolicyId(variablePolicyBinding, getTriggerId());
				Policy policy = variablePolicyBinding.getPolicy();

				// Create the access definition variable
				Variable variable = DistributedFactory.eINSTANCE
						.createVariable();
				String variableName = PolicyModelHelper
						.getPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
				variable.setName(variableName);

				String promptString = PolicyModelHelper
						.getPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.variablePromptString"); //$NON-NLS-1$
				variable.setPrompt(promptString);

				String defaultValue = PolicyModelHelper
						.getPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.variableValue"); //$NON-NLS-1$
				variable.setDefaultValue(defaultValue);

				String requiredString = PolicyModelHelper
						.getPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.variableRequired"); //$NON-NLS-1$
				if (requiredString != null) {
					// parseBoolean yields true only for "true" in any letter case, so a value such
					// as "yes" is annotated as "false". When the property is absent, no
					// IS_REQUIRED annotation is added at all.
					boolean isRequired = Boolean.parseBoolean(requiredString);
					AnnotationHelper.addAnnotation(
							variable,
							"IS_REQUIRED", Boolean.toString(isRequired));

				}

				OverrideAttributeDescriptor decorator = PolicyBuilderUtilities.getVariableDecorator(policyBinding);

				if (decorator != null) {
					AnnotationHelper.addObjectExtension(
							variable, decorator);

				}
				
				objects.add(variable);
				
			}
		} catch (Exception ex) {
			// ex.getMessage() may be null, for example for a NullPointerException raised by a
			// binding that has no policy, and that message is what the error status carries.
			getDiagnostics().add(
					BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
		return objects;
	}

}
