/*
 * Builds one distributed ReportOptions object from the service policy whose id equals the trigger
 * id. After locating and validating the matching binding, doBuild reads four true/false enum
 * properties. It also reads two error limits stored as strings and converts them through
 * OIMObjectBuilderUtility.getIntegerValue before setting them. The finished object is returned
 * alone in a list. Any exception, including the one thrown when no binding matches, becomes an
 * error diagnostic and leaves the list empty.
 */
package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This object builder builds the Report Options OIM objects
 *
 */
public class DistributedInsertRequestReportOptionsBuilder extends AbstractOIMObjectBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {			
		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {	
			// Null until a binding's policy id equals the trigger id; later matches replace
			// earlier ones.
			PolicyBinding reportOptionsPolicyBinding = null;
			List<PolicyBinding> policies = getServicePolicies();
			for (PolicyBinding policyBinding : policies) {
                if (policyBinding.getPolicy().getId() != null) {
                	if (policyBinding.getPolicy().getId().equals(getTriggerId())) {
        				reportOptionsPolicyBinding = policyBinding;
        			}
                } 					
			}

			if (reportOptionsPolicyBinding != null) {
				// Runs before any property is read, so if the check throws, control lands in the
				// catch and no ReportOptions is added.
				validatePolicyId(reportOptionsPolicyBinding, this.getTriggerId());

				Policy policy = reportOptionsPolicyBinding.getPolicy();			
						
				ReportOptions reportOptions = DistributedFactory.eINSTANCE.createReportOptions();
				// Each enum property is cast to TrueFalseChoice; a value of another type throws
				// ClassCastException, and the whole object is dropped.
				TrueFalseChoice reportErrors = (TrueFalseChoice)PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.reportErrors");
				reportOptions.setReportErrors(reportErrors);

				TrueFalseChoice reportInvalidDates = (TrueFalseChoice)PolicyModelHelper.getEnumPropertyValue(policy, 
						"com.ibm.nex.core.models.policy.policyProperty.reportInvalidDates");
				reportOptions.setReportInvalidDates(reportInvalidDates);

				TrueFalseChoice reportskippedDates = (TrueFalseChoice)PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.reportSkippedDates");
				reportOptions.setReportSkippedDates(reportskippedDates);

				// The limits arrive as strings and go through getIntegerValue; the per-table limit
				// below is read from the maxErrorsPerTable property.
				String maxErrorsPerExecution = PolicyModelHelper.getPropertyValue(policy, 
						"com.ibm.nex.core.models.policy.policyProperty.maxErrorsPerExecution");
				reportOptions.setMaximumErrorsPerExecution(OIMObjectBuilderUtility.getIntegerValue(maxErrorsPerExecution));

				String minErrorsPerTable = PolicyModelHelper.getPropertyValue(policy, 
						"com.ibm.nex.core.models.policy.policyProperty.maxErrorsPerTable");
				reportOptions.setMaximumErrorsPerTable(OIMObjectBuilderUtility.getIntegerValue(minErrorsPerTable));
				
				TrueFalseChoice reportAgingSummary = (TrueFalseChoice)PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.reportAgingSummary");
				reportOptions.setReportAgingSummary(reportAgingSummary);
				
				// Added only after every property is set, so a failure at any step above returns
				// no ReportOptions at all.
				objects.add(reportOptions);
							
			} else {
				// Thrown only so the catch records the missing policy as a diagnostic.
				throw new IllegalStateException("The policyBinding is null for " + getTriggerId());
			}			
		} catch (Exception ex) {	
			this.getDiagnostics().add(BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
				
		return objects;
	}
}
