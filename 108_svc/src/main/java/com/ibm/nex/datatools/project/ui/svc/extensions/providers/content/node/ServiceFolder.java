package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IServiceFolder;

/**
 * <code>ServiceFolder.java</code> provides a wrapper class that
 * provides UI specific operations such as name/display name to the raw service
 * model.
 * 
 */
public class ServiceFolder extends
		VirtualFolderNode implements
		IServiceFolder {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$


	public static final String MODEL_ID = "com.ibm.nex.datatools.project.explorer.node.IService"; //$NON-NLS-1$

	private Object parent = null;
	/**
	 * Instantiate a new ServiceFolder and add it to the parent's children
	 * 
	 * @param parent the parent of this node
	 */
	public ServiceFolder(String folderPath, String displayName, Object parent) {
		super(folderPath, displayName, parent);
		// The folder adds itself to the parent's children when it is built, so callers must not
		// add it again.
		if (parent != null && parent instanceof INode) {
			((INode)parent).getChildren().add(this);
		}
	}
	
	public void setParent(Object newParent) {
		// newParent must not be null here. Moving to the current parent does nothing, so the child
		// is never added twice.
		if (!newParent.equals(this.getParent())) {
			// move this node from the current parent's children to the new parent's and record the new parent
			Object oldParent = this.getParent();
			// This is the current parent, which may be one set by an earlier move.
			if (oldParent != null && oldParent instanceof INode) {
				((INode)oldParent).removeChildren(this);
			}
			this.parent = newParent;
			if (this.parent != null && this.parent instanceof INode) {
				((INode)this.parent).getChildren().add(this);
			}
		}
	}

	/**
	 * @return the model id
	 */
	public String getGroupID() {
		return MODEL_ID;
	}

	@Override
	public Object getParent() {
		// Once setParent has been called, the recorded parent takes precedence over the one given
		// to the constructor.
		return (this.parent == null) ? super.getParent() : this.parent;
	}

	/**
	 * @return the name
	 */
	public String toString() {
		return this.getName();
	}

}
