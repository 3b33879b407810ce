/*
 * Reports the children of a DataAccessPlan model object as the base provider's children plus the
 * plan's source policy bindings, filed under a fixed group id.
 */
package com.ibm.nex.core.models.svc.containment;

import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class DataAccessPlanContainmentProvider extends
		AbstractContainmentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	@Override
	public Collection getContainedElements(EObject obj) {
		// The cast throws ClassCastException for any other object type.
		DataAccessPlan dap = (DataAccessPlan)obj;
		Collection children = super.getContainedElements(obj);		
		// The bindings are appended in place to the collection the base class returned.
		children.addAll(dap.getSourcePolicyBindings());
		return children;
	}

	@Override
	public String getGroupId(EObject obj) {
		return "core.nex.sql.dataAccessPlan";

	}

}
