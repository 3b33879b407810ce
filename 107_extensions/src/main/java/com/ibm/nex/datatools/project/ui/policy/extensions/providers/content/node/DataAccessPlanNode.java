/*
 * Explorer leaf node that wraps one DataAccessPlan and takes its name, display name and containing
 * package from the plan. It sits under a folder node and exposes the plan to the property source
 * that reads it from the selection.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node;

import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.ui.IActionFilter;

public class DataAccessPlanNode extends VirtualNode implements IVirtualNode, IActionFilter {
	
	/**
	 * Shared by all nodes and looked up once, when the class loads, from the RDB core plugin.
	 */
	protected final static ContainmentService containmentService =
		RDBCorePlugin.getDefault().getContainmentService();
	
	private DataAccessPlan dataAccessPlan;

	public DataAccessPlanNode(IFolderNode folderNode, DataAccessPlan dataAccessPlan) {
		// The superclass receives null for the name and display name because the getters below
		// read them from the plan.
		super(null, null, folderNode);
		this.dataAccessPlan = dataAccessPlan;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode#getPackage()
	 */
	public com.ibm.db.models.logical.Package getPackage() {
		// The plan's container must be a logical-model Package; any other container type makes
		// this cast fail.
		return (com.ibm.db.models.logical.Package)containmentService.getContainer(dataAccessPlan);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode#getName()
	 */
	public String getName() {
		return dataAccessPlan.getName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode#getDisplayName()
	 */
	public String getDisplayName() {
		return getName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode#getGroupID()
	 */
	public String getGroupID() {
		return "core.logical.dataAccssPlan";
	}
	
	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionFilter#testAttribute(java.lang.Object, java.lang.String, java.lang.String)
	 */
	public boolean testAttribute(Object target, String name, String value) {
		// Every attribute test returns false, so no action filter that tests attributes of this
		// node ever matches it.
		return false;
	}

}
