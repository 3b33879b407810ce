/*
 * Reports the children of a Service model object as the base provider's children plus its request
 * and access plan, each added only when present, under a fixed group id.
 */
package com.ibm.nex.core.models.svc.containment;

import com.ibm.nex.model.svc.Service;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class ServiceContainmentProvider extends AbstractContainmentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	@Override
	public Collection getContainedElements(EObject obj) {
		Service svc = (Service)obj;
		Collection children = super.getContainedElements(obj);
		// Each reference is checked first, so a missing request or access plan adds no null entry
		// to the collection.
		if (svc.getRequest()!=null)
			children.add(svc.getRequest());
		if (svc.getAccessPlan()!=null)
			children.add(svc.getAccessPlan());
		return children;
	}

	@Override
	public String getGroupId(EObject obj) {
		return "core.nex.sql.service";
	}

}
