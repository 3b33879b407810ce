package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Service;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.ui.IActionFilter;

/**
 * <code>InteroperabilityAccessPlanNode.java</code> provides a wrapper class
 * that provides UI specific operations such as name/display name to the raw
 * Interoperability access plan model.
 * 
 */
public class InteroperabilityAccessPlanNode extends VirtualNode implements
		IActionFilter {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private static final ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();

	private InteroperabilityAccessPlan accessPlan;

	/**
	 * @param parent
	 *            the parent of this node
	 * @param accessPlan
	 *            an Interoperability access plan
	 */
	public InteroperabilityAccessPlanNode(final IService parent,
			final InteroperabilityAccessPlan accessPlan) {
		// No name or id is passed up; the name is always read from the wrapped plan.
		super(null, null, parent);
		this.accessPlan = accessPlan;
	}

	/**
	 * @return the service this node represents
	 */
	public Service getRootService() {
		// The cast assumes the plan's container is a Service; another container type fails with a
		// ClassCastException.
		return (Service) containmentService.getContainer(accessPlan);
	}

	/**
	 * @return the Interoperability access plan this node represents
	 */
	public InteroperabilityAccessPlan getInteroperabilityAccessPlan() {
		return this.accessPlan;
	}

	@Override
	public String getName() {
		return accessPlan.getName();
	}

	@Override
	public String getDisplayName() {
		return getName();
	}

	@Override
	public String getGroupID() {
		// Uses the same group id as ServiceAccessPlanNode, so both node kinds fall in one group.
		return "core.logical.serviceAccssPlan"; //$NON-NLS-1$
	}

	@Override
	public boolean testAttribute(final Object target, final String name,
			final String value) {
		// No attribute ever matches, so action filters on this node never apply.
		return false;
	}
}
