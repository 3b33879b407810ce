/*
 * Fills a properties-view list with the target policy bindings of the selected service access
 * plan. The plan is read through the section's property source each time refresh runs.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.properties;

import com.ibm.nex.datatools.project.ui.policy.extensions.properties.DataAccessPlanPolicySection;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * The section of data access plan properties that shows the policies.
 * 
 * 
 */
public class ServiceAccessPlanPolicySection extends DataAccessPlanPolicySection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	@Override
	public void refresh() {
		ServiceAccessPlanPropertySource properties = (ServiceAccessPlanPropertySource) (Object) getPropertySource();
		ServiceAccessPlan accessPlan = (ServiceAccessPlan) properties.getDataAccessPlan();
		List<PolicyBinding> policies = new ArrayList<PolicyBinding>();
		// When the bound object is not a service access plan node there is no plan, and the viewer
		// gets an empty list.
		if (accessPlan != null) {
			policies.addAll(accessPlan.getTargetPolicyBindings());
		}
		getViewer().setInput(policies);
	}
}
