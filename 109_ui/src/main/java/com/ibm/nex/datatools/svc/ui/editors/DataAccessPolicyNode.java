/*
 * Policy tree node that shows a single source-policies child and remembers the path of the
 * referenced data access plan. setAccessPlan records the path; getChildren creates the child once
 * and re-points it at the referenced plan on each call.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.SourcePoliciesNode;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class DataAccessPolicyNode extends ServicePoliciesNode {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private SourcePoliciesNode sourcePolicies;
	
	private String dapPath;
	
	public DataAccessPolicyNode() {
	}
	

	@Override
	public List<PolicyBindingNode> getChildren() {
		List<PolicyBindingNode> children = super.getChildren();
		// The inherited list is used directly, so sourcePolicies is added only while it is empty
		// and never twice.
		if (children.isEmpty()) {
			if (sourcePolicies == null) {
				sourcePolicies = new SourcePoliciesNode();
			}
			
			children.add(sourcePolicies);
		}
		try {
			// The current access plan must be a ServiceAccessPlan; on CoreException the error is
			// logged and the child keeps its previous plan.
			sourcePolicies.setAccessPlan(ServiceModelUIHelper
					.getReferencedDataAccessPlan((ServiceAccessPlan) getAccessPlan()));
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					e.getMessage(), e);
		}
		return children;
	}
	
	@Override
	public void setAccessPlan(DataAccessPlan serviceAccessPlan) {

		super.setAccessPlan(serviceAccessPlan);
		
		// the dapPath is taken from the named DAP reference of the service
		NamedReference dapReference = ServiceModelHelper.getNamedReference(serviceAccessPlan, DataAccessPlan.class);
		if (dapReference != null) {
			// Only the first path is kept; without such a reference dapPath keeps its earlier
			// value, initially null.
			dapPath = dapReference.getReferences().get(0);
		}		
		
	}
	
	public String getDataAccessPlanPath() {
		return this.dapPath;
	}
	
	
}
