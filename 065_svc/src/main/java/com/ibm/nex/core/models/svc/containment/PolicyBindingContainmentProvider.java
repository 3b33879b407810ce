/*
 * Gives policy binding objects a fixed group id and keeps the base provider's contained elements
 * unchanged.
 */
package com.ibm.nex.core.models.svc.containment;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class PolicyBindingContainmentProvider extends
		AbstractContainmentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	@Override
	public String getGroupId(EObject obj) {
		return "core.nex.sql.policyBinding";
	}

}
