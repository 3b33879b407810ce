/*
 * Builds the Group for an access definition from the data access plan policy whose id equals the
 * trigger id. doBuild scans the plan policies for that binding, reads the grouping properties into
 * a new Group and returns it as the only object. If no binding matches, or any exception occurs
 * while reading, the error becomes a diagnostic and an empty list is returned.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

public class DistributedAccessDefinitionDataGroupBuilder extends AbstractOIMObjectBuilder {
	/** A constant that indicates the module's IP copyright status */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		// Stays empty on failure, so callers see an empty result plus a diagnostic rather than an
		// exception.
		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {
			PolicyBinding dataGroupPolicyBinding = null;
			List<PolicyBinding> policies = getDataAccessPlanPolicies();
			// The loop does not stop at the first match, so the last binding with the trigger id
			// wins.
			for (PolicyBinding policyBinding : policies) {
				if (policyBinding.getPolicy().getId() != null
						&& policyBinding.getPolicy().getId().equals(getTriggerId()))
					dataGroupPolicyBinding = policyBinding;
			}
			if (dataGroupPolicyBinding != null) {
				validatePolicyId(dataGroupPolicyBinding, getTriggerId());
				// The Group is created before the column check. It is returned even when no group
				// column is set, with its fields left at their defaults.
				Group group = OIMFactory.eINSTANCE.createGroup();
				String groupOnColumn = PolicyModelHelper.getPropertyValue(
						dataGroupPolicyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.groupOnColumn");
				if (groupOnColumn != null && !groupOnColumn.isEmpty()) {
					// Both counts stay 0 when the related "all" flag is true or the count property
					// is missing.
					int nubmerOfGroups = 0;
					int numberofRows = 0;
					String groupUnique = PolicyModelHelper.getPropertyValue(
		 					dataGroupPolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.groupPerUniqueColumn");
					// Example: groupPerUniqueColumn "false" and uniqueGroups "5" gives a value
					// count of 5. "true" in any letter case leaves it at 0.
					if (groupUnique == null || groupUnique.isEmpty() || !Boolean.parseBoolean(groupUnique)) {
						String groupNumberStr = PolicyModelHelper.getPropertyValue(
								dataGroupPolicyBinding.getPolicy(),
		 						"com.ibm.nex.core.models.policy.uniqueGroups");
						if (groupNumberStr != null && !groupNumberStr.isEmpty())
							nubmerOfGroups = Integer.parseInt(groupNumberStr);
					}
					String allRows = PolicyModelHelper.getPropertyValue(
							dataGroupPolicyBinding.getPolicy(),
	 						"com.ibm.nex.core.models.policy.selectAllRows");
					// A rowsPerGroup value such as "abc" throws NumberFormatException. The catch
					// below turns that into a diagnostic.
					if (allRows == null || allRows.isEmpty() || !Boolean.parseBoolean(allRows)) {
						String rowNumberStr = PolicyModelHelper.getPropertyValue(
								dataGroupPolicyBinding.getPolicy(),
		 						"com.ibm.nex.core.models.policy.rowsPerGroup");
 						if (rowNumberStr != null && !rowNumberStr.isEmpty())
							numberofRows = Integer.parseInt(rowNumberStr);
					}
					group.setColumnName(groupOnColumn);
					group.setRowCount(numberofRows);
					group.setValueCount(nubmerOfGroups);
				}
				objects.add(group);
			} else {
				// A missing trigger binding is reported by throwing and catching, so it ends up as
				// a diagnostic message naming the trigger id.
				throw new IllegalArgumentException(
						"The policyBinding is null for " + getTriggerId());
			}
		} catch (Exception ex) {
			// Every exception type is caught here, including runtime ones. Only its message is
			// kept in the error status.
			getDiagnostics().add(BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus
					(ex.getMessage())));
		}
		return objects;
	}
}
