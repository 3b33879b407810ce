package com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.policy.extensions.node.IDataAccessPlanFolder;

public class DataAccessPlanFolder extends VirtualFolderNode implements IDataAccessPlanFolder {
	
    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";	
    
    /**
     * Overrides the parent passed to the constructor once setParent is called; while null, the
     * constructor's parent is used.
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
    	// Throws NullPointerException on a null argument; setting the current parent again does
    	// nothing.
    	if (!parent.equals(getParent())) {
    		// Assigned before the removal below, so getParent already returns the new parent while
    		// the old one is detached from super's parent.
    		this.parent = parent;
        	if (super.getParent() != null && super.getParent() instanceof INode) {
        		((INode)super.getParent()).removeChildren(this);
        	}
        	if (this.parent != null && this.parent instanceof INode) {
        		((INode)this.parent).getChildren().add(this);
        	}
    	}
    }
    public Object getParent() {
    	// Falls back to the parent given to the constructor until setParent has been called.
    	return parent == null ? super.getParent() : parent;
    }    
}
