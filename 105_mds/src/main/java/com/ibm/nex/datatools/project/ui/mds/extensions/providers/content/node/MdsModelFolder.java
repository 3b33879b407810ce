/*
 * Virtual folder node for MDS models that keeps itself in its parent's child list. The constructor
 * adds it to an INode parent, and setParent moves it from the old parent to the new one. getParent
 * returns the local parent field once it is set and the superclass value before that, and
 * getGroupID returns the fixed MODEL_ID.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.mds.extensions.node.IMdsModelFolder;

public class MdsModelFolder extends VirtualFolderNode implements IMdsModelFolder {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	public static final String MODEL_ID = "com.ibm.nex.datatools.project.explorer.node.IService";
	private Object parent = null;

	public MdsModelFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		if (parent != null && parent instanceof INode) {
			((INode) parent).getChildren().add(this);
		}
	}

	public void setParent(Object parent) {		
		// parent must not be null, because equals is called on it; passing the current parent
		// leaves both child lists unchanged.
		if (!parent.equals(getParent())) {
			Object oldParent = getParent();
			this.parent = parent;
			// Removes the folder from its current parent, the constructor's or one set by an
			// earlier move, before adding it to the new one.
			if (oldParent != null &&
					oldParent instanceof INode)
				((INode)oldParent).removeChildren(this);
			if (this.parent != null && this.parent instanceof INode) {
				((INode)this.parent).getChildren().add(this);
			}
		}
	}

	public String getGroupID() {
		return MODEL_ID;
	}

	public Object getParent() {
		if (parent == null) {
			return super.getParent();	
		}
		return parent;
	}
}
