package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.ui.IActionFilter;

/**
 * <code>ServiceAccessPlanNode.java</code> provides a wrapper class that
 * provides UI specific operations such as name/display name to the raw service
 * access plan model.
 * 
 */
public class ServiceAccessPlanNode extends VirtualNode implements IVirtualNode,
		IActionFilter {

	/**
	 * Used to find the container for a resource
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();

	private ServiceAccessPlan svcAccessPlan;

	/**
	 * @param parent
	 *            the parent of this node
	 * @param accessPlan
	 *            a service access plan
	 */
	public ServiceAccessPlanNode(final IService parent,
			final ServiceAccessPlan accessPlan) {
		// No name or id is passed up; getName reads the name from the wrapped plan.
		super(null, null, parent);
		svcAccessPlan = accessPlan;
	}

	/**
	 * Gets the root service for the wrapped access plan.
	 * 
	 * @return the root service for the wrapped access plan.
	 */
	public Service getRootService() {
		// The cast assumes the plan's container is a Service; another container type fails with a
		// ClassCastException.
		return (Service) containmentService.getContainer(svcAccessPlan);
	}

	public String getName() {
		return svcAccessPlan.getName();
	}

	public String getDisplayName() {
		return getName();
	}

	public String getGroupID() {
		return "core.logical.serviceAccssPlan"; //$NON-NLS-1$
	}

	/**
	 * Gets the wrapped service access plan
	 * 
	 * @return the wrapped service access plan
	 */
	public ServiceAccessPlan getServiceAccessPlan() {
		return svcAccessPlan;
	}

	public boolean testAttribute(final Object target, final String name,
			final String value) {
		// No attribute ever matches, so action filters on this node never apply.
		return false;
	}

}
