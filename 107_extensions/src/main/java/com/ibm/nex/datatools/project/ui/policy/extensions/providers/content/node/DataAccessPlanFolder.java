/*
 * Virtual explorer folder that groups data access plans and can be moved under another parent
 * after construction. A parent set through setParent shadows the one given to the constructor, and
 * each move updates the child lists of both the old and new parent.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.policy.extensions.node.IDataAccessPlanFolder;

public class DataAccessPlanFolder extends VirtualFolderNode implements IDataAccessPlanFolder {
	
    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";	
    
    /**
     * Stays null until setParent runs; while it is null, getParent falls back to the parent passed
     * to the constructor.
     */
    private Object parent = null;
    
    public DataAccessPlanFolder(String name, String displayName,
            Object parent) {
        super(name, displayName, parent);
    }

    public String getGroupID() {
        return "com.ibm.nex.datatools.project.ui.svc.extensions.node.IDataAccessPlanFolder";
    }
    
    public void setParent(Object parent) {
    	// An equal parent leaves the tree untouched; a null argument throws NullPointerException
    	// at this call.
    	if (!parent.equals(getParent())) {
    		// The current parent, the constructor's or one set by an earlier move, is detached
    		// before the new one is recorded.
    		Object oldParent = getParent();
    		this.parent = parent;
        	if (oldParent != null && oldParent instanceof INode) {
        		((INode)oldParent).removeChildren(this);
        	}
        	if (this.parent != null && this.parent instanceof INode) {
        		((INode)this.parent).getChildren().add(this);
        	}
    	}
    }
    public Object getParent() {
    	return parent == null ? super.getParent() : parent;
    }    
}
