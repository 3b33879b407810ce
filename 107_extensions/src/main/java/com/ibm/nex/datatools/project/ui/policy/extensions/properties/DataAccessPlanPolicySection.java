/*
 * Reuses the service section's single-column table but fills it with the plan's source policy
 * bindings, read through the same property source, and shows them with a policy-specific label
 * provider.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.properties;

import com.ibm.nex.datatools.policy.ui.editors.PoliciesSectionLabelProvider;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class DataAccessPlanPolicySection extends DataAccessPlanServiceSection {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";

	public void refresh() {
		// The cast assumes doSetInput adapted the selection to a DataAccessPlanPropertySource; any
		// other adapter makes this throw ClassCastException.
		DataAccessPlanPropertySource properties = (DataAccessPlanPropertySource)getPropertySource();
		DataAccessPlan accessPlan = properties.getDataAccessPlan();
		List<PolicyBinding> policies = new ArrayList<PolicyBinding>();
		if (accessPlan != null) {
			policies.addAll(accessPlan.getSourcePolicyBindings());
		}
		getViewer().setInput(policies);
	}
	
	protected void createTreePart(Composite parent) {
		super.createTreePart(parent);
		// This is set after super.createTreePart so it replaces the StringLabelProvider installed
		// there.
		getViewer().setLabelProvider(new PoliciesSectionLabelProvider());
	}	
	
}
