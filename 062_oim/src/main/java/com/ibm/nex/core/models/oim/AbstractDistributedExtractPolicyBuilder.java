package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the builders that turn an extract or archive request into the policy bindings of a
 * service, the bindings the extract request builders read: the general, data and object, object
 * list, point and shoot, variable, file data store and encryption options.
 */
public abstract class AbstractDistributedExtractPolicyBuilder<T extends AbstractExtractRequest> extends
		AbstractDistributedRequestPolicyBuilder<T> {

	public AbstractDistributedExtractPolicyBuilder(Class<T> triggerType, T request) {
		super(triggerType, request);
	}

	/**
	 * Puts the request's description, server, connection count, row limit, statistics and file
	 * attachment choices into the general options policy of the binding.
	 */
	public void populateGeneralOptionsPolicyBinding(PolicyBinding generalOptionsPolicyBinding, T request) throws CoreException {
		Policy policy = generalOptionsPolicyBinding.getPolicy();
		generalOptionsPolicyBinding.setName(policy.getName());
		generalOptionsPolicyBinding.setDescription(policy.getDescription());
		populateGeneralOptions(generalOptionsPolicyBinding, request);
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.dbConnections", request.getDatabaseConnectionCount()); //$NON-NLS-1$
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.rowLimit", request.getRowLimit()); //$NON-NLS-1$
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.generateStatistics", request.getGenerateStatisticalReport()); //$NON-NLS-1$
		PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.processFile", request.getProcessFileAttachments()); //$NON-NLS-1$
	}

	/**
	 * @param policy the data and objects policy of the request type, or null when it could not be
	 *            created
	 * @return the binding of the policy with the kinds of objects the request extracts, or null
	 *         without a policy
	 */
	public PolicyBinding createDataAndObjectsPolicyBinding(T request, Policy policy) {
		if (policy == null) {
			return null;
		}
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(policy.getName());
		binding.setDescription(policy.getDescription());
		binding.setPolicy(policy);
		try {
			// A failing choice ends the list: the choices before it stay set and the rest are not.
			// The binding is still returned, with the failure in the diagnostics.
			setChoice(policy, "primaryKeys", request.getIncludePrimaryKeys()); //$NON-NLS-1$
			setChoice(policy, "relationships", request.getIncludeRelationships()); //$NON-NLS-1$
			setChoice(policy, "indexes", request.getIncludeIndexes()); //$NON-NLS-1$
			setChoice(policy, "aliasesOrSynonyms", request.getIncludeAliasesAndSynonyms()); //$NON-NLS-1$
			setChoice(policy, "assemblies", request.getIncludeAssemblies()); //$NON-NLS-1$
			setChoice(policy, "defaults", request.getIncludeDefaults()); //$NON-NLS-1$
			setChoice(policy, "functions", request.getIncludeFunctions()); //$NON-NLS-1$
			setChoice(policy, "packages", request.getIncludePackages()); //$NON-NLS-1$
			setChoice(policy, "partitionFunctions", request.getIncludePartitionFunctions()); //$NON-NLS-1$
			setChoice(policy, "partitionSchemes", request.getIncludePartitionSchemes()); //$NON-NLS-1$
			setChoice(policy, "procedures", request.getIncludeProcedures()); //$NON-NLS-1$
			setChoice(policy, "rules", request.getIncludeRules()); //$NON-NLS-1$
			setChoice(policy, "sequences", request.getIncludeSequences()); //$NON-NLS-1$
			setChoice(policy, "triggers", request.getIncludeTriggers()); //$NON-NLS-1$
			setChoice(policy, "udt", request.getIncludeUserDefinedTypes()); //$NON-NLS-1$
			setChoice(policy, "views", request.getIncludeViews()); //$NON-NLS-1$
		} catch (CoreException e) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		return binding;
	}

	/**
	 * Only the properties the policy declares are set.
	 */
	private void setChoice(Policy policy, String name, YesNoChoice value) throws CoreException {
		String propertyId = "com.ibm.nex.core.models.policy." + name; //$NON-NLS-1$
		// A null choice leaves the policy's value as it is. A property the policy does not declare
		// is skipped rather than set.
		if (value != null && PolicyModelHelper.getInputProperty(policy, propertyId) != null) {
			PolicyModelHelper.setPropertyValue(policy, propertyId, value);
		}
	}

	/**
	 * @return the object list policy binding carrying copies of the request's objects as its
	 *         object extensions
	 */
	public PolicyBinding getObjectListPolicyBinding(T request) {
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.objectListPolicy"); //$NON-NLS-1$
		// createPolicyBinding returns null when the policy cannot be created; that null is passed
		// on to the caller.
		if (binding != null) {
			// The objects are copied, so the request's own object list is left unchanged.
			for (Object object : EcoreUtil.copyAll(request.getObjectList())) {
				AnnotationHelper.addObjectExtension(binding, (com.ibm.nex.model.oim.OIMObject) object);
			}
		}
		return binding;
	}

	/**
	 * @return the point and shoot policy binding with the request's own point and shoot list, or
	 *         null when the request has none
	 */
	public PolicyBinding createOverridePointAndShootPolicyBinding(T request) {
		PointAndShootState state = request.getPointAndShootState();
		if (state == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy"); //$NON-NLS-1$
		if (binding != null) {
			try {
				Policy policy = binding.getPolicy();
				// The file name, server and local row list definition are written only when
				// present. The type is written without a null check.
				if (state.getFileName() != null) {
					PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.pointAndShootFileName", state.getFileName()); //$NON-NLS-1$
				}
				if (state.getServer() != null) {
					PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.server", state.getServer()); //$NON-NLS-1$
				}
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.pointAndShootTypeProperty", state.getType()); //$NON-NLS-1$
				if (state.getLocalRowListDefinition() != null) {
					PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.localRowListDefinitionProperty", //$NON-NLS-1$
							state.getLocalRowListDefinition());
				}
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	/**
	 * @return one variable override binding per variable of the request's local access
	 *         definition, giving the variable's value; none for a named access definition
	 */
	public List<OverrideBinding> createOverrideVariablePolicy(T request) {
		List<OverrideBinding> bindings = new ArrayList<OverrideBinding>();
		// Without a local access definition there is nothing to override, and the empty list is
		// returned.
		if (request.getLocalAccessDefinition() == null) {
			return bindings;
		}
		for (Variable variable : request.getLocalAccessDefinition().getVariables()) {
			try {
				// Each variable gets its own policy. A variable whose policy fails is skipped, and
				// the bindings of the others are still returned.
				Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.variablePolicy"); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.variableName", variable.getName()); //$NON-NLS-1$
				// Without a default value the policy carries only the variable name.
				if (variable.getDefaultValue() != null) {
					PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.variableValue", variable.getDefaultValue()); //$NON-NLS-1$
				}
				OverrideBinding binding = PolicyFactory.eINSTANCE.createOverrideBinding();
				binding.setName(variable.getName());
				binding.setPolicy(policy);
				// The overridden binding is found by the variable name, which is also this
				// binding's own name.
				binding.setOverriddenBinding(variable.getName());
				bindings.add(binding);
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return bindings;
	}

	/**
	 * @return the file data store policy binding naming the file the request writes (its
	 *         directory and name), named after the file data store when one is set
	 */
	public PolicyBinding createFileDataStorePolicyBinding(T request) {
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"); //$NON-NLS-1$
		if (binding != null) {
			try {
				String fileName = RequestUtils.getFileName(request);
				// Null and empty values are both left unset, keeping the policy's defaults.
				if (fileName != null && !fileName.isEmpty()) {
					PolicyModelHelper.setPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.fileNameProperty", fileName); //$NON-NLS-1$
				}
				String directory = RequestUtils.getFileNameDirectoryPath(request);
				if (directory != null && !directory.isEmpty()) {
					PolicyModelHelper.setPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.baseDirectoryProperty", directory); //$NON-NLS-1$
				}
				// Without a file data store name, the binding keeps the name of its policy.
				if (getFileODSName() != null) {
					binding.setName(getFileODSName());
				}
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	/**
	 * @return the table encryption settings policy binding carrying a copy of the request's
	 *         settings as its object extension, or null when the request has none
	 */
	public PolicyBinding createEncryptionPolicyBinding(T request) {
		if (request.getTableEncryptionSettings() == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.tableEncryptionSettingsPolicy"); //$NON-NLS-1$
		if (binding != null) {
			// A copy is attached, so the request keeps its own settings object.
			AnnotationHelper.addObjectExtension(binding, EcoreUtil.copy(request.getTableEncryptionSettings()));
		}
		return binding;
	}
}
