package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import java.util.List;

import org.eclipse.jface.viewers.TreeNode;

/**
 * This class is stored in the {@link TreeNode} value and
 * stores the name of the table "name" and determines if
 * the table has children and which child tables exist.
 *
 */
public class JoinedTablesTreeNode {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";
    
    // The name of the table
    private String tableName;
    
    // the stored relationship editing state
    private ConvertBusinessObjectsPropertyContext businessObjectsPropertyContext;
    
    /**
     * Creates a table joined node item that is stored within
     * the Table node value in the data.
     * 
     * @param tableName
     */
    public JoinedTablesTreeNode(String tableName, ConvertBusinessObjectsPropertyContext businessObjectsPropertyContext) {
    	this.tableName = tableName;
    	this.businessObjectsPropertyContext = businessObjectsPropertyContext;
    }
    
    /**
     * Gets the table name for this node.
     * @return String
     */
    public String getTableName() {
    	return tableName;
    }
    
    /**
     * Determines if the current table joined node has any children.
     * @return true if the table has child tables
     */
    public boolean hasChildren() {
    	
    	// this node only has children if the table name is not null 
    	// and if children exist for the table
    	if (tableName == null || 
    			tableName.isEmpty() || 
    			businessObjectsPropertyContext == null) {
    		return false;
    	}
    	
    	return businessObjectsPropertyContext.hasChildren(tableName);
    }
    
    /**
     * Gets the children for this tree item.
     * @return TreeNode [] - the list of children.
     */
    public TreeNode [] getChildren() {

    	// get the children for this table
    	List<String> childrenNames = null;
    	if (tableName == null || 
    			tableName.isEmpty() || 
    			businessObjectsPropertyContext == null) {
    		// This returns null instead of an empty array, and the content provider passes that
    		// on.
    		return null;
    	} else {
        	childrenNames = businessObjectsPropertyContext.getChildren(tableName);
    	}
    	
    	if (childrenNames == null || childrenNames.isEmpty()) {
    		return null;
    	}
    	
    	// for each child, create a tree node
    	TreeNode [] treeNodes = new TreeNode[childrenNames.size()];
    	
    	for (int counter = 0; counter < childrenNames.size(); ++counter) {
    		// Children keep the order of the names the context returns.
    		JoinedTablesTreeNode treeNode = new JoinedTablesTreeNode(childrenNames.get(counter), businessObjectsPropertyContext);
    		treeNodes[counter] = new TreeNode(treeNode);
    	}
    	
    	return treeNodes;
    }

}
