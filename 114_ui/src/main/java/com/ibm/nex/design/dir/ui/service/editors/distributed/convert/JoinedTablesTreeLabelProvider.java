/*
 * Labels each node in the joined-tables tree with the entity image and, when the node wraps a
 * JoinedTablesTreeNode, with its table name.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.graphics.Image;

/**
 * A tree label provider for the tree of joined tables.
 */
public class JoinedTablesTreeLabelProvider extends LabelProvider {
    
    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";

    @Override
    public Image getImage(Object element) {
        // Every element gets the same entity image, whatever it is.
        return DesignDirectoryUI.getImage(ImageDescription.ENTITY);
    }

    @Override
    public String getText(Object element) {
    	if (element instanceof TreeNode) {
    		// The cast requires every TreeNode value in this tree to be a JoinedTablesTreeNode.
    		JoinedTablesTreeNode joinedTablesTreeNode = (JoinedTablesTreeNode) ((TreeNode)element).getValue();
    		if (joinedTablesTreeNode != null) {
    			return joinedTablesTreeNode.getTableName();
    		}
    	} 
        // Reached for non-TreeNode elements and for nodes whose value is null.
        return super.getText(element);
    }
}
