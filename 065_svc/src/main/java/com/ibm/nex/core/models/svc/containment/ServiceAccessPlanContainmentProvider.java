/*
 * Reports the children of a ServiceAccessPlan model object as the base provider's children, then
 * the plan's target policy bindings, then its overrides, filed under a fixed group id.
 */
package com.ibm.nex.core.models.svc.containment;

import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class ServiceAccessPlanContainmentProvider extends
		AbstractContainmentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	@Override
	public Collection getContainedElements(EObject obj) {
		// The cast throws ClassCastException for any other object type.
		ServiceAccessPlan sap = (ServiceAccessPlan)obj;
		Collection children = super.getContainedElements(obj);
		children.addAll(sap.getTargetPolicyBindings());
		// Overrides are added to the same collection after the target bindings.
		children.addAll(sap.getOverrides());
		return children;
	}

	public String getGroupId(EObject obj) {
		return "core.nex.sql.serviceAccessPlan";

	}

}
