/*
 * A navigator folder node whose parent can be changed after construction. Both the constructor and
 * setParent add the node to an INode parent's child list, and setParent also removes it from the
 * old parent's list, so the tree stays consistent with getParent. The local parent field shadows
 * the superclass parent once it is set.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.oim.extensions.node.IOIMModelFolder;

public class OIMFolder extends VirtualFolderNode implements IOIMModelFolder {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	public static final String MODEL_ID = "com.ibm.nex.datatools.project.ui.oef.extensions.node.IOEFModel"; //$NON-NLS-1$
	
	private Object parent = null;
	
	public OIMFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		// Self-registration happens here, so callers should not add the folder to the parent's
		// children again.
		if (parent!=null && parent instanceof INode) {
			((INode) parent).getChildren().add(this);
		}
	}

	public String getGroupID() {
		return null;
	}
	public void setParent(Object parent) {
		// Comparing against the effective parent makes a repeated call with the same parent a
		// no-op, so no duplicate child entry is added.
		if (!parent.equals(getParent())) {
				Object oldParent = getParent();
				this.parent = parent;
				
				// Detach from the previous parent, whether the constructor parent or an earlier
				// override.
				if (oldParent!=null && oldParent instanceof INode) {
					((INode) oldParent).removeChildren(this);
				}
				if (this.parent!=null && this.parent instanceof INode) {
					((INode) this.parent).getChildren().add(this);
				}
		}	
	}
	public Object getParent() {
		// Until setParent is called, the parent given to the constructor is returned.
		return parent == null? super.getParent():parent;		
	}
	
}
