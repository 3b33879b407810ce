package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.AbstractDistributedRequestBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the builders of extract and archive requests. The access definition is built from the
 * data access plan policies; it belongs to the request alone when the data access plan is local,
 * else the request names it and it is an object the request depends on. The service policies
 * give the request's options and may override the variables and the point and shoot list of the
 * access definition.
 */
public abstract class AbstractDistributedExtractRequestBuilder<T extends AbstractExtractRequest> extends
		AbstractDistributedRequestBuilder<T> implements ExtractRequestBuilder {

	/**
	 * When true, the access definition is held by the request. Otherwise the request names it and
	 * it is built as a separate object.
	 */
	private boolean localDataAccessPlan;

	private String dataAccessPlanName;

	private List<AccessDefinitionRelationship> relationshipsInUse = new ArrayList<AccessDefinitionRelationship>();

	private Map<String, String> variableOverrides = new HashMap<String, String>();

	public boolean isLocalDataAccessPlan() {
		return localDataAccessPlan;
	}

	public void setLocalDataAccessPlan(boolean localDataAccessPlan) {
		this.localDataAccessPlan = localDataAccessPlan;
	}

	public String getDataAccessPlanName() {
		return dataAccessPlanName;
	}

	public void setDataAccessPlanName(String dataAccessPlanName) {
		this.dataAccessPlanName = dataAccessPlanName;
	}

	public List<AccessDefinitionRelationship> getRelationshipsInUse() {
		return relationshipsInUse;
	}

	/**
	 * Builds the access definition of the data access plan and joins it to the request: a local
	 * one is held by the request, a named one is named by it.
	 * 
	 * @return the access definition, or null when it could not be built (the failure is in the
	 *         diagnostics)
	 */
	public AccessDefinition buildAccessDefinition(T request) throws CoreException {
		// Both are reset on every build, so nothing from an earlier build is kept. Because the
		// overrides are cleared here, populateOverrideVariableOptions must run after this method,
		// or its values are lost.
		relationshipsInUse = new ArrayList<AccessDefinitionRelationship>();
		variableOverrides = new HashMap<String, String>();

		DistributedAccessDefinitionBuilder accessDefinitionBuilder = new DistributedAccessDefinitionBuilder();
		accessDefinitionBuilder.setAccessDefinitionName(dataAccessPlanName);
		accessDefinitionBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());
		List<OIMObject> objects = accessDefinitionBuilder.build();
		// The builder's diagnostics are copied even on success, so its warnings are kept too.
		for (Diagnostic diagnostic : accessDefinitionBuilder.getDiagnostics()) {
			getDiagnostics().add(diagnostic);
		}
		// With nothing built, the request is left unchanged and relationshipsInUse stays empty.
		if (objects.isEmpty()) {
			return null;
		}
		// Only the first built object is taken as the access definition.
		AccessDefinition accessDefinition = (AccessDefinition) objects.get(0);
		// These are the access definition's own relationship objects, not copies.
		relationshipsInUse.addAll(accessDefinition.getRelationships());
		if (localDataAccessPlan) {
			request.setLocalAccessDefinition(accessDefinition);
		} else {
			// The request keeps only the name here. The returned access definition is the object
			// it depends on.
			request.setAccessDefinitionName(accessDefinition.getName());
		}
		return accessDefinition;
	}

	@Override
	public void populateGeneralOptions(PolicyBinding generalOptionsPolicyBinding, T request) throws CoreException {
		// The base options are set first, then the server, then the options below.
		super.populateGeneralOptions(generalOptionsPolicyBinding, request);
		Policy policy = generalOptionsPolicyBinding.getPolicy();
		populateServer(policy, request);

		String connections = getOptionalPropertyValue(policy, "com.ibm.nex.core.models.policy.dbConnections"); //$NON-NLS-1$
		// An empty or missing value leaves the request's connection count as it was.
		if (connections != null && !connections.isEmpty()) {
			request.setDatabaseConnectionCount(OIMObjectBuilderUtility.getIntegerValue(connections));
		}
		String rowLimit = getOptionalPropertyValue(policy, "com.ibm.nex.core.models.policy.rowLimit"); //$NON-NLS-1$
		if (rowLimit != null && !rowLimit.isEmpty()) {
			// Text that is not a whole number, such as "10k", ends the call with a
			// NumberFormatException.
			request.setRowLimit(Long.parseLong(rowLimit));
		}
		// The request's current value is passed as the default, so a lacking or unset property
		// leaves it unchanged.
		request.setGenerateStatisticalReport(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.generateStatistics", request.getGenerateStatisticalReport())); //$NON-NLS-1$
		request.setProcessFileAttachments(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.processFile", request.getProcessFileAttachments())); //$NON-NLS-1$
	}

	/**
	 * @return the value of a property the policy may lack, or null
	 */
	private String getOptionalPropertyValue(Policy policy, String propertyId) throws CoreException {
		// A policy that lacks the property gives null instead of being asked for the value.
		if (PolicyModelHelper.getInputProperty(policy, propertyId) == null) {
			return null;
		}
		return PolicyModelHelper.getPropertyValue(policy, propertyId);
	}

	/**
	 * Sets which kinds of objects the request extracts with the data.
	 */
	public void populateDataAndObjectOptions(PolicyBinding policyBinding, T request) throws CoreException {
		Policy policy = policyBinding.getPolicy();
		request.setIncludePrimaryKeys(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.primaryKeys", request.getIncludePrimaryKeys())); //$NON-NLS-1$
		request.setIncludeRelationships(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.relationships", request.getIncludeRelationships())); //$NON-NLS-1$
		request.setIncludeIndexes(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.indexes", request.getIncludeIndexes())); //$NON-NLS-1$
		request.setIncludeAliasesAndSynonyms(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.aliasesOrSynonyms", request.getIncludeAliasesAndSynonyms())); //$NON-NLS-1$
		request.setIncludeAssemblies(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.assemblies", request.getIncludeAssemblies())); //$NON-NLS-1$
		request.setIncludeDefaults(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.defaults", request.getIncludeDefaults())); //$NON-NLS-1$
		request.setIncludeFunctions(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.functions", request.getIncludeFunctions())); //$NON-NLS-1$
		request.setIncludePackages(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.packages", request.getIncludePackages())); //$NON-NLS-1$
		request.setIncludePartitionFunctions(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.partitionFunctions", request.getIncludePartitionFunctions())); //$NON-NLS-1$
		request.setIncludePartitionSchemes(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.partitionSchemes", request.getIncludePartitionSchemes())); //$NON-NLS-1$
		request.setIncludeProcedures(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.procedures", request.getIncludeProcedures())); //$NON-NLS-1$
		request.setIncludeRules(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.rules", request.getIncludeRules())); //$NON-NLS-1$
		request.setIncludeSequences(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.sequences", request.getIncludeSequences())); //$NON-NLS-1$
		request.setIncludeTriggers(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.triggers", request.getIncludeTriggers())); //$NON-NLS-1$
		request.setIncludeUserDefinedTypes(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.udt", request.getIncludeUserDefinedTypes())); //$NON-NLS-1$
		request.setIncludeViews(getYesNoChoice(policy, "com.ibm.nex.core.models.policy.views", request.getIncludeViews())); //$NON-NLS-1$
	}

	/**
	 * @return the choice of a property the policy may lack, or the given default when it is
	 *         lacking or unset
	 */
	private YesNoChoice getYesNoChoice(Policy policy, String propertyId, YesNoChoice defaultValue) throws CoreException {
		// A lacking property keeps the default without asking for the enum value.
		if (PolicyModelHelper.getInputProperty(policy, propertyId) == null) {
			return defaultValue;
		}
		YesNoChoice value = PolicyModelHelper.getEnumPropertyValue(policy, propertyId);
		return value != null ? value : defaultValue;
	}

	/**
	 * Keeps the values the service gives the variables of the access definition, by variable name;
	 * {@link #handleVariableOverrides(AccessDefinition)} puts them in.
	 */
	public void populateOverrideVariableOptions(List<PolicyBinding> variablePolicyBindings, T request) throws CoreException {
		for (PolicyBinding variablePolicyBinding : variablePolicyBindings) {
			Policy policy = variablePolicyBinding.getPolicy();
			String name = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
			// An empty variable name property falls back to the binding's name.
			if (name == null || name.isEmpty()) {
				name = variablePolicyBinding.getName();
			}
			String value = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.variableValue"); //$NON-NLS-1$
			// A binding without a value is skipped. A later binding with the same name replaces
			// the earlier value.
			if (name != null && value != null) {
				variableOverrides.put(name, value);
			}
		}
	}

	/**
	 * Gives the variables of the access definition the values the service overrides them with.
	 */
	public void handleVariableOverrides(AccessDefinition accessDefinition) {
		// Names are matched exactly. Variables without an override keep their default, and
		// overrides that name no variable are ignored.
		for (Variable variable : accessDefinition.getVariables()) {
			String value = variableOverrides.get(variable.getName());
			if (value != null) {
				variable.setDefaultValue(value);
			}
		}
	}

	/**
	 * A point and shoot policy among the service policies overrides the point and shoot list of
	 * the access definition.
	 */
	public void handlePointAndShootOverride() {
		DistributedExtractRequestPointAndShootBuilder pointAndShootBuilder = new DistributedExtractRequestPointAndShootBuilder();
		pointAndShootBuilder.setName(getName());
		pointAndShootBuilder.setServicePolicies(getServicePolicies());
		pointAndShootBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy"); //$NON-NLS-1$
		List<OIMObject> objects = pointAndShootBuilder.build();
		getDiagnostics().addAll(pointAndShootBuilder.getDiagnostics());
		// Without a point and shoot policy, the override flag is set to NO. Any point and shoot
		// state the request already had is not cleared.
		if (objects.isEmpty()) {
			getRequest().setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
		} else {
			// Only the first built point and shoot state is used.
			getRequest().setPointAndShootState((PointAndShootState) objects.get(0));
			getRequest().setOverrideAccessDefinitionPointAndShootList(YesNoChoice.YES);
		}
	}

	/**
	 * The object list policy binding carries the objects to extract as its object extensions.
	 */
	public void populateObjectList(PolicyBinding objectListPolicyBinding, T request) throws CoreException {
		validatePolicyId(objectListPolicyBinding, "com.ibm.nex.ois.runtime.policy.objectListPolicy"); //$NON-NLS-1$
		List<DatabaseObject> objects = AnnotationHelper.getObjectExtensionsByType(objectListPolicyBinding, DatabaseObject.class);
		// Copies are appended after the objects the request already lists, so a second call adds
		// them again.
		request.getObjectList().addAll(EcoreUtil.copyAll(objects));
	}

	/**
	 * The file data store policy names the file the request writes; the name is set by the
	 * subclass, which knows the request's file. Here the binding is checked.
	 */
	public void populateFileDataStoreOptions(PolicyBinding policyBinding, T request) throws CoreException {
		// Nothing is read from the binding here; the subclass sets the file name.
		validatePolicyId(policyBinding, "com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy"); //$NON-NLS-1$
	}

	/**
	 * The table encryption settings policy binding carries the settings as its object extension.
	 */
	public void populateTableEncryptionSettings(PolicyBinding policyBinding, T request) throws CoreException {
		validatePolicyId(policyBinding, "com.ibm.nex.ois.runtime.policy.tableEncryptionSettingsPolicy"); //$NON-NLS-1$
		List<TableEncryptionSettings> settings = AnnotationHelper.getObjectExtensionsByType(policyBinding, TableEncryptionSettings.class);
		// Only the first settings extension is used. With none, the request keeps its settings.
		if (!settings.isEmpty()) {
			request.setTableEncryptionSettings(EcoreUtil.copy(settings.get(0)));
		}
	}
}
