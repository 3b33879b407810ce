package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Factory class which creates instances of access plan nodes.
 * 
 */
public class AccessPlanFactory {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The singleton
	 */
	public static final AccessPlanFactory INSTANCE = new AccessPlanFactory();

	/**
	 * Creates an instance.
	 */
	private AccessPlanFactory() {
	}

	/**
	 * Creates an appropriate access plan node for accessPlan. If there isn't an
	 * appropriate class, returns <code>null</code>.
	 * 
	 * @param parent
	 *            the parent of the new node
	 * @param accessPlan
	 *            an access plan
	 * @return the node
	 */
	public IVirtualNode makeAccessPlanNode(final IService parent, final AccessPlan accessPlan) {
		// A plan that is neither a service nor an interoperability plan gets no node, and callers
		// must handle null.
		if (accessPlan instanceof ServiceAccessPlan) {
			return new ServiceAccessPlanNode(parent, (ServiceAccessPlan) accessPlan);
		}
		if (accessPlan instanceof InteroperabilityAccessPlan) {
			return new InteroperabilityAccessPlanNode(parent, (InteroperabilityAccessPlan) accessPlan);
		}

		return null;
	}
}
