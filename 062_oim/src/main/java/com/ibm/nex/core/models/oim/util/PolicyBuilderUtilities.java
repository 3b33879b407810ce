package com.ibm.nex.core.models.oim.util;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helpers for building and reading policy bindings.
 */
public class PolicyBuilderUtilities {

	/**
	 * Returns the override attribute descriptor that decorates the variable policy binding, or null
	 * when it has none.
	 */
	public static OverrideAttributeDescriptor getVariableDecorator(PolicyBinding variablePolicy) {
		// Only the first descriptor counts, and no descriptor gives null.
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
		// A null name counts as global. "S.T.EVENT" is table level, while "EVENT" is global.
		return name == null || name.indexOf('.') < 0;
	}

	/**
	 * These ids must match the ids in the policy definitions, or the lookups find nothing.
	 */
	private static final String TARGET_TABLE_SETTINGS_POLICY = "com.ibm.nex.ois.runtime.policy.targetTableSettingsPolicy"; //$NON-NLS-1$

	private static final String INSERT_METHOD_PROPERTY = "com.ibm.nex.core.models.policy.insertMethodProperty"; //$NON-NLS-1$

	private static final String DELETE_BEFORE_INSERT_METHOD_PROPERTY = "com.ibm.nex.core.models.policy.deleteBeforeInsertMethodProperty"; //$NON-NLS-1$

	/**
	 * Marks a target table that is not assigned. It is skipped like a null or empty target.
	 */
	private static final String NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$

	/**
	 * Adds the override attribute descriptor of a variable to the variable policy binding, made
	 * from the variable's name, prompt and required flag; a binding that has one keeps it.
	 */
	public static void decorateVariablePolicy(PolicyBinding variablePolicy) throws CoreException {
		// Returning early keeps a second descriptor from being added, which getVariableDecorator
		// would never see.
		if (getVariableDecorator(variablePolicy) != null) {
			return;
		}
		String name = PolicyModelHelper.getPropertyValue(variablePolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
		String prompt = PolicyModelHelper.getPropertyValue(variablePolicy.getPolicy(), "com.ibm.nex.core.models.policy.variablePromptString"); //$NON-NLS-1$
		String required = PolicyModelHelper.getPropertyValue(variablePolicy.getPolicy(), "com.ibm.nex.core.models.policy.variableRequired"); //$NON-NLS-1$
		// parseBoolean gives false for a null value or anything other than "true" in any case.
		DistributedRequestAnnotationHelper.addVariableAttributeExtension(variablePolicy, name, prompt,
				variablePolicy.getDescription(), Boolean.parseBoolean(required));
	}

	/**
	 * Turns a model path ("DB/SCHEMA/TABLE[/COLUMN]", a leading '/' allowed) into its dotted name
	 * ("DB.SCHEMA.TABLE[.COLUMN]"); a dotted name stays as it is.
	 */
	public static String getQualifiedPath(String path) {
		// A dotted name or a null path is returned unchanged.
		if (path == null || path.indexOf('/') < 0) {
			return path;
		}
		// Only one leading '/' is dropped, so "/DB/S/T" becomes "DB.S.T".
		if (path.startsWith("/")) { //$NON-NLS-1$
			path = path.substring(1);
		}
		return path.replace('/', '.');
	}

	/**
	 * Names an entity relative to the default qualifier of an access definition: "DB.SCHEMA.T"
	 * under the qualifier "DB.SCHEMA" is "T", under "DB" it is "SCHEMA.T"; an entity outside the
	 * qualifier keeps its full name. A model path is made dotted first.
	 */
	public static String getQualifiedEntityName(String defaultQualifier, String entity) {
		String name = getQualifiedPath(entity);
		if (name == null || defaultQualifier == null || defaultQualifier.isEmpty()) {
			return name;
		}
		// The appended '.' stops a partial match: under "DB", "DBX.S.T" stays whole.
		String prefix = defaultQualifier + "."; //$NON-NLS-1$
		// The comparison ignores case, so "db.schema.T" under "DB.SCHEMA" gives "T". A name no
		// longer than the prefix is kept, so the result is never empty.
		if (name.length() > prefix.length() && name.toUpperCase().startsWith(prefix.toUpperCase())) {
			return name.substring(prefix.length());
		}
		return name;
	}

	/**
	 * The three-part name "DB.SCHEMA.TABLE" of a table named relative to the default qualifier:
	 * the parts the name lacks are taken from the front of the qualifier.
	 */
	public static String getFullyQualifiedTablePath(String defaultQualifier, String tableName) {
		String name = getQualifiedPath(tableName);
		if (name == null || defaultQualifier == null || defaultQualifier.isEmpty()) {
			return name;
		}
		// Counting parts: "T" lacks 2, so under "DB.SCHEMA" it becomes "DB.SCHEMA.T", and "S2.T"
		// becomes "DB.S2.T". split drops trailing empty parts, so "T." counts as one part.
		int missing = 3 - name.split("\\.").length; //$NON-NLS-1$
		if (missing <= 0) {
			return name;
		}
		String[] qualifierParts = defaultQualifier.split("\\."); //$NON-NLS-1$
		StringBuilder path = new StringBuilder();
		// A qualifier with too few parts adds only what it has: "T" under "DB" gives "DB.T".
		for (int i = 0; i < missing && i < qualifierParts.length; i++) {
			path.append(qualifierParts[i]).append('.');
		}
		return path.append(name).toString();
	}

	/**
	 * A file attachment is bound under "table.name parts": the table is the part before the
	 * first '.'.
	 */
	public static String getTableNameFromFileAttachmentName(String fileAttachmentName) {
		if (fileAttachmentName == null) {
			return null;
		}
		int index = fileAttachmentName.indexOf('.');
		// "T.a.b" gives "T", and a name without '.' is returned whole.
		return index < 0 ? fileAttachmentName : fileAttachmentName.substring(0, index);
	}

	public static String getTableNameFromFileAttachmentPolicyBinding(PolicyBinding fileAttachmentPolicyBinding) {
		return getTableNameFromFileAttachmentName(fileAttachmentPolicyBinding.getName());
	}

	/**
	 * Gives the target tables of the table map their three-part names, the missing parts taken
	 * from the map's destination qualifier; unassigned targets stay as they are.
	 * 
	 * @return a copy of the table map with the names updated
	 */
	public static TableMap updateTableMapTargetTableAssignmentNames(TableMap tableMap) {
		// The names are changed on a copy, so the given map stays untouched. The second source
		// qualifier serves as the destination qualifier.
		TableMap copy = EcoreUtil.copy(tableMap);
		for (TableAssignment tableAssignment : copy.getTableAssignments()) {
			String right = tableAssignment.getRight();
			if (right != null && !right.isEmpty() && !right.equals(NOT_SPECIFIED)) {
				tableAssignment.setRight(getFullyQualifiedTablePath(copy.getSourceQualifier2(), right));
			}
		}
		return copy;
	}

	/**
	 * Creates the target table settings policy binding of an insert service: each assigned
	 * target table is inserted into, nothing deleted before.
	 * 
	 * @return the binding, or null when the policy cannot be created
	 */
	public static PolicyBinding createTargetTableSettingsPolicyBinding(List<TableAssignment> tableAssignments) {
		try {
			PolicyBinding binding = PolicyModelHelper.createDefaultPolicyBinding(TARGET_TABLE_SETTINGS_POLICY);
			updateTargetTableSettingsPolicyBinding(binding, tableAssignments);
			return binding;
		} catch (CoreException e) {
			// A failure to create the policy is swallowed, so callers must check for null.
			return null;
		}
	}

	/**
	 * Brings the table settings in line with the assigned target tables: a new target gets the
	 * defaults (insert, no delete before), the settings of a target no longer assigned go, the
	 * others stay.
	 */
	public static void updateTargetTableSettingsPolicyBinding(PolicyBinding targetTableSettingsPolicyBinding,
			List<TableAssignment> tableAssignments) throws CoreException {
		EMap<String, String> insertMethods = PolicyModelHelper.getMapPropertyValues(targetTableSettingsPolicyBinding.getPolicy(),
				INSERT_METHOD_PROPERTY);
		EMap<String, String> deleteMethods = PolicyModelHelper.getMapPropertyValues(targetTableSettingsPolicyBinding.getPolicy(),
				DELETE_BEFORE_INSERT_METHOD_PROPERTY);
		EMap<String, String> newInsertMethods = new BasicEMap<String, String>();
		EMap<String, String> newDeleteMethods = new BasicEMap<String, String>();
		List<String> targets = new ArrayList<String>();
		for (TableAssignment tableAssignment : tableAssignments) {
			String target = tableAssignment.getRight();
			// Only the first assignment of a duplicate target counts.
			if (target == null || target.isEmpty() || target.equals(NOT_SPECIFIED) || targets.contains(target)) {
				continue;
			}
			targets.add(target);
			// Existing settings are found only by the exact target string, so a target spelled
			// another way gets the defaults.
			String insertMethod = insertMethods.get(target);
			newInsertMethods.put(target, insertMethod != null ? insertMethod : InsertProcessMethod.INSERT.getName());
			String deleteMethod = deleteMethods.get(target);
			newDeleteMethods.put(target, deleteMethod != null ? deleteMethod : YesNoChoice.NO.getName());
		}
		PolicyProperty insertMethodProperty = PolicyModelHelper.getInputProperty(targetTableSettingsPolicyBinding.getPolicy(),
				INSERT_METHOD_PROPERTY);
		// The whole map is replaced by a literal binding, which is how settings of targets no
		// longer assigned disappear.
		insertMethodProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, newInsertMethods));
		PolicyProperty deleteMethodProperty = PolicyModelHelper.getInputProperty(targetTableSettingsPolicyBinding.getPolicy(),
				DELETE_BEFORE_INSERT_METHOD_PROPERTY);
		deleteMethodProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, newDeleteMethods));
	}

	/**
	 * @return the id of the load policy of the data store vendor, or null for a vendor that
	 *         has none
	 */
	public static String getVendorSpecificPolicyBindingId(String vendor) {
		// The comparison ignores case, and a null vendor matches nothing, so it ends in null.
		if (VendorProfile.ORACLE.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.oracleLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.DB2UDB.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.NETEZZA.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.SYBASE.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.INFORMIX.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.informixLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.SQL_SERVER.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.TERADATA.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.teradataLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.DB2ZOS.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy"; //$NON-NLS-1$
		} else if (VendorProfile.HIVE.getVendorName().equalsIgnoreCase(vendor)) {
			return "com.ibm.nex.ois.runtime.policy.hadoopHiveLoadPolicy"; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Creates the default load policy binding of the data store vendor for the named data store
	 * (the DB alias the load writes to).
	 * 
	 * @throws CoreException when the vendor has no load policy or the policy cannot be created
	 */
	public static PolicyBinding createVendorSpecificPolicyBinding(String vendor, String datastoreName) throws CoreException {
		String policyId = getVendorSpecificPolicyBindingId(vendor);
		if (policyId == null) {
			throw new CoreException(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR,
					"com.ibm.nex.core.models.oim", "No load policy for the vendor " + vendor)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		PolicyBinding binding = PolicyModelHelper.createDefaultPolicyBinding(policyId);
		// The data store name is set both as the alias property and as the binding's name.
		PolicyModelHelper.setPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dbAliasNameProperty", datastoreName); //$NON-NLS-1$
		binding.setName(datastoreName);
		return binding;
	}

	/**
	 * Static helpers only; the class is never instantiated.
	 */
	private PolicyBuilderUtilities() {
	}

}
