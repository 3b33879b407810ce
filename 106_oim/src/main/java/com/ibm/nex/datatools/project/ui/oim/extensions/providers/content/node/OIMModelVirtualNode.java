package com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;

/**
 * The node under which the OIM model a service refers to is shown below the service; it stands
 * for that model and is named after its file.
 */
public class OIMModelVirtualNode extends VirtualFolderNode {

	public static final String GROUP_ID = "com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelVirtualNode"; //$NON-NLS-1$

	private OIMModel oimModel;

	public OIMModelVirtualNode(Object parent) {
		// The group id serves as both name and display name, so it is what shows until a model
		// whose getModel() is non-null is set.
		super(GROUP_ID, GROUP_ID, parent);
	}

	public OIMModel getOimModel() {
		return oimModel;
	}

	public void setOimModel(OIMModel oimModel) {
		this.oimModel = oimModel;
	}

	public String getGroupID() {
		return GROUP_ID;
	}

	/**
	 * The name of the model's file once the model is set.
	 */
	@Override
	public String getDisplayName() {
		if (oimModel != null && oimModel.getModel() != null) {
			return oimModel.getModel().getName();
		}
		return super.getDisplayName();
	}

	@Override
	public String toString() {
		return getDisplayName();
	}
}
