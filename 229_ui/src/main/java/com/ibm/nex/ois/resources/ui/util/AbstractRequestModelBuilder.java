package com.ibm.nex.ois.resources.ui.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.icu.text.Transliterator;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext;
import com.ibm.nex.ois.resources.ui.expression.ExpressionBuilder;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Responsible for building the models for different kinds of requests.
 */
public abstract class AbstractRequestModelBuilder implements
		OISResourcesConstants {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Constant for "com.ibm.nex.core.models.policy.outputEntity"
	 */
	private static String POLICY_OUTPUT_ENTITY = "com.ibm.nex.core.models.policy.outputEntity";

	/**
	 * Constant for "com.ibm.nex.ois.runtime.productversion.soa.2.1.0"
	 */
	private static String SOA_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.soa.2.1.0";

	/**
	 * Maps column names of the given table to the label or built expression of the matching
	 * privacy function in the desired product version. Columns only used as extra sources by a
	 * lookup or shuffle policy map to an empty string. Bindings without a policy, target or known
	 * version are skipped.
	 */
	protected Map<String, String> getColumnNameToPrivacyFunctionMap(
			NewRequestWizardContext context, Entity tableEntity,
			String desiredProductVersionId) {
		// Returns a mapping of columnName to PrivacyFunction label or expression
		Map<String, String> columnToPrivFuncMap = new HashMap<String, String>();

		DataAccessPlan dap = context.getDataAccessPlan();
		String columnName = null;

		EList<PolicyBinding> sourcePolicyBindings = dap
				.getSourcePolicyBindings();
		for (PolicyBinding policyBinding : sourcePolicyBindings) {

			Policy currentPolicy = policyBinding.getPolicy();
			if (currentPolicy == null) {
				continue;
			}

			String outputEntityName = null;
			// With no policy target, the output entity comes from the output-entity or
			// lookup-trigger-table input property; only a BaseJavaTypePropertyBinding value is
			// used, and the first one found wins.
			if (policyBinding.getPolicyTargets().isEmpty()) {

				for (PolicyProperty property : currentPolicy
						.getInputProperties()) {
					if (property.getId().equals(POLICY_OUTPUT_ENTITY)
							|| property
									.getId()
									.equals("com.ibm.nex.core.models.policy.lookupActionTriggerTable")) {
						PropertyBinding binding = property.getBinding();
						if (binding instanceof BaseJavaTypePropertyBinding) {
							outputEntityName = ((BaseJavaTypePropertyBinding) binding)
									.getValue();
							break;
						}
					}
				}
			} else {
				outputEntityName = policyBinding.getPolicyTargets().get(0);
			}

			if (outputEntityName == null) {
				continue;
			}

			// Path is split on "/" and read from the end: the second-to-last segment is the table
			// and the last the column, so "S/T/C" gives table "T" and column "C". A path with no
			// "/" throws ArrayIndexOutOfBoundsException.
			String[] tbToCol = outputEntityName.split("/");
			String currentTableName = tbToCol[tbToCol.length - 2];

			if (!currentTableName.equals(tableEntity.getName())) {
				continue;
			}

			columnName = tbToCol[tbToCol.length - 1];
			// find current policy id
			String knownPolicyId = currentPolicy.getId();
			if (knownPolicyId == null) {
				continue;
			}

			// try to find the same functionality in different version
			RuntimeInfo runtimeInfo = RuntimePlugin.getDefault()
					.getRuntimeInfo();
			String desiredPolicyId = runtimeInfo.getEquivalentPolicyId(
					AbstractRequestModelBuilder.SOA_PRODUCT_VERSION,
					knownPolicyId, desiredProductVersionId);

			// Falls back to the known id, so a policy with no mapping is still matched by its own
			// id.
			if (desiredPolicyId == null) {
				// couldn't find equivalent policy id for given product
				// version
				desiredPolicyId = knownPolicyId;
			}

			ProductVersion productVersion = runtimeInfo
					.getProductVersionById(desiredProductVersionId);
			if (productVersion == null) {
				continue;
			}

			List<PrivacyFunction> privacyFunctions = productVersion
					.getPrivacyFunctions();

			// only the first matching privacy function is used
			for (PrivacyFunction privFunction : privacyFunctions) {
				if (privFunction.getPolicy().getId().equals(desiredPolicyId)) {
					ExpressionBuilder bldr = null;
					if (privFunction.getExpressionBuilder() != null) {
						try {
							// The builder class is loaded by name and created with its no-argument
							// constructor; a load or creation failure is logged and ends the
							// search for this binding without a map entry.
							bldr = (ExpressionBuilder) Class.forName(
									privFunction.getExpressionBuilder())
									.newInstance();
							columnToPrivFuncMap.put(columnName, bldr
									.buildExpression(currentPolicy,
											privFunction));

							// check if current policy is databaseLookupPolicy
							if (currentPolicy
									.getType()
									.equals("com.ibm.nex.core.models.policy.databaseLookupPolicyType")) {
								List<PolicyProperty> inputProperties = currentPolicy
										.getInputProperties();
								for (PolicyProperty property : inputProperties) {
									// record path source
									if (property
											.getId()
											.equals("com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap")) {
										PropertyBinding propertyBinding = property
												.getBinding();
										if (propertyBinding instanceof MapPropertyBinding) {
											EMap<String, String> attrMap = ((MapPropertyBinding) propertyBinding)
													.getValueMap();
											Iterator it = attrMap.keySet()
													.iterator();
											while (it.hasNext()) {
												String recordPath = (String) it
														.next();
												String col = recordPath
														.substring(recordPath
																.lastIndexOf("/") + 1);
												// The empty string marks a column as handled by the
												// policy of another column; the target column keeps
												// its own expression.
												if (!col.equals(columnName)) {
													columnToPrivFuncMap.put(
															col, "");
												}
											}
										}
									}
								}
							} else if (currentPolicy.getId().equals(
									"com.ibm.nex.ois.runtime.policy.shuffle")) {
								List<PolicyProperty> inputProperties = currentPolicy
										.getInputProperties();
								for (PolicyProperty property : inputProperties) {
									// destination attributes
									if (property
											.getId()
											.equals("com.ibm.nex.core.models.policy.destinationAttributes")) {
										PropertyBinding propertyBinding = property
												.getBinding();
										if (propertyBinding instanceof ListPropertyBinding) {
											EList<String> attributeList = ((ListPropertyBinding) propertyBinding)
													.getValues();
											for (String catCol : attributeList) {
												if (!catCol.equals(columnName)) {
													columnToPrivFuncMap.put(
															catCol, "");
												}
											}
										}
									}
								}
							}

						} catch (ClassNotFoundException e) {
							RequestUIPlugin.getDefault().log(
									"com.ibm.nex.ois.resources.ui",
									e.getLocalizedMessage());

							break;
						} catch (IllegalAccessException e) {
							RequestUIPlugin.getDefault().log(
									"com.ibm.nex.ois.resources.ui",
									e.getLocalizedMessage());

							break;
						} catch (InstantiationException e) {
							RequestUIPlugin.getDefault().log(
									"com.ibm.nex.ois.resources.ui",
									e.getLocalizedMessage());

							break;
						}
					} else {
						// Without an expression builder the function label is the value.
						columnToPrivFuncMap.put(columnName,
								privFunction.getLabel());
					}

					// Only the first privacy function with the matching policy id is used.
					break;
				}
			}
		}

		return columnToPrivFuncMap;
	}

	/**
	 * Retrieves the corresponding vendor for the package name. This is used to
	 * help generate sql for column names of the right size for the given
	 * database brand name.
	 * 
	 * @param context
	 *            the new request wizard context
	 * 
	 * @return The name of the vendor, "UNK" for an unrecognized vendor, or
	 *         <code>null</code> if no vendor name was found
	 */
	protected String getSupportedVendorName(NewRequestWizardContext context) {
		String vendorName = null;
		try {
			vendorName = DAPUtility.getVendorName(context
					.getSelectedDAMPackage());
		} catch (Exception e) {
			// no vendor name found
		}

		// A known vendor name or null is returned as is; any other name becomes "UNK". Lookup
		// failures are swallowed and treated as null.
		if (vendorName == null
				|| (vendorName.equals("Oracle")
						|| vendorName.equals("DB2 z/OS")
						|| vendorName.equals("Sybase")
						|| vendorName.equals("Informix")
						|| vendorName.equals("SQL Server")
						|| vendorName.equals("UDB")
						|| vendorName.equals("DB2 UDB")
						|| vendorName.equals("ODBC") || vendorName
							.equals("Database"))) {
			return vendorName;
		}

		return "UNK";
	}

	/**
	 * Creates a group with the given column name, row count and value count.
	 */
	protected Group createGroup(String groupName, int rowCount, int valueCount) {
		Group group = OIMFactory.eINSTANCE.createGroup();

		group.setColumnName(groupName);
		group.setRowCount(rowCount);
		group.setValueCount(valueCount);

		return group;
	}

	/**
	 * Returns <code>true</code> if the relationship has no original name,
	 * otherwise whether the relationship is not enforced.
	 * 
	 * @param relationship
	 *            the relationship
	 * 
	 * @return <code>true</code> if the relationship has no original name,
	 *         otherwise the negation of its isEnforced flag.
	 */
	protected boolean isOptimRelationship(Relationship relationship) {
		String name = DAPUtility.getOriginalRelationshipName(relationship);
		// A missing or empty original name counts as a relationship defined here rather than in
		// the database.
		if (name == null || name.isEmpty()) {
			return true;
		}

		return !relationship.isEnforced();
	}

	/**
	 * Returns the name to use for the given relationship.
	 */
	protected String getRelationshipName(Relationship relationship) {
		// Such relationships keep their own name; others take the name that DAPUtility derives.
		if (isOptimRelationship(relationship)) {
			return relationship.getName();
		}

		return DAPUtility.getRelationshipName(relationship);
	}

	protected YesNoChoice getYesNoChoice(boolean value) {
		return value ? YesNoChoice.YES : YesNoChoice.NO;
	}

	/**
	 * Returns the label prefix for local definitions.
	 * 
	 * @return The label prefix for local definitions.
	 */
	protected String getLocalName() {
		return new StringBuilder("(").append(
				com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectExplorerOIMLabelDecorator_LocalDefinitionName).append(
				")").toString();
	}

	/**
	 * Transforms the name to upper case; a <code>null</code> name is
	 * returned unchanged.
	 * 
	 * @param name
	 *            the name
	 * 
	 * @return the upper case name
	 */
	protected String getUpperCaseName(String name) {

		if (name != null) {
			// ICU Any-Upper transliteration applies full Unicode case mapping, so the result can
			// be longer than the input, for example a sharp s becoming "SS".
			return Transliterator.getInstance("Any-Upper").transform(name);
		}

		return name;
	}

	public abstract SQLObject[] createArchiveRequest(
			ArchiveRequestWizardContext context);

	public abstract SQLObject[] createExtractRequest(
			ExtractRequestWizardContext context);

	public abstract SQLObject[] createInsertRequest(
			InsertRequestWizardContext context);

	public abstract SQLObject[] createDeleteRequest(
			DeleteRequestWizardContext context);

	public abstract SQLObject[] createLoadRequest(LoadRequestWizardContext context);

	public abstract SQLObject[] createRestoreRequest(
			RestoreRequestWizardContext context);

	public abstract SQLObject[] createConvertRequest(
			ConvertRequestWizardContext context);
}
