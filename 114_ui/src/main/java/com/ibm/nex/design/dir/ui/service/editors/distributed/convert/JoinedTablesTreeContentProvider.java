package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeNodeContentProvider;

/**
 * A tree content provider for the tree of joined tables.
 */
public class JoinedTablesTreeContentProvider extends TreeNodeContentProvider {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";

    @Override
    public Object[] getChildren(Object parentElement) {
    	
    	// root element is simply a TreeNode
    	if (parentElement instanceof TreeNode) {
    		
    		TreeNode parentTreeNode = (TreeNode) parentElement;
    		
    		// the value of the node holds the joined tables tree node
    		JoinedTablesTreeNode joinedTablesTreeNode = (JoinedTablesTreeNode) parentTreeNode.getValue();
    		
    		if (joinedTablesTreeNode != null) {
    			
    			// ask the tree node if it has any children
    			TreeNode [] children = joinedTablesTreeNode.getChildren();
    			if (children != null && children.length > 0) {
    				
    				// loop through the children and set the parent to be the parentElement
    				for (TreeNode child : children) {
    					// The children are new nodes on each call. Setting the parent lets the
    					// viewer walk back up the tree.
    					child.setParent(parentTreeNode);
    				}
    				return children;
    			}
    			// A null or empty result is passed on as is.
    			return children;
    		}
    	}
        // Elements that are not TreeNodes, or that have a null value, use the default behaviour.
        return super.getChildren(parentElement);
    }

    @Override
    public boolean hasChildren(Object element) {
    	if (element instanceof TreeNode) {
    		JoinedTablesTreeNode joinedTablesTreeNode = (JoinedTablesTreeNode) ((TreeNode)element).getValue();
    		if (joinedTablesTreeNode != null) {
    			return joinedTablesTreeNode.hasChildren();
    		}
    	} 
        return super.hasChildren(element);
    }
}
