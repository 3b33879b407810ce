/*
 * Wraps a logical Package as a tree node. Unlike EntityTreeNode it creates no children, so its
 * child list stays empty until callers fill it.
 */
package com.ibm.nex.datatools.models.ui;

/**
 * 
 * The <code>SQLObjectTreeNode</code> implementation for an 
 * {@link com.ibm.db.models.logical.Package} object.  
 *
 */
public class PackageTreeNode extends AbstractSQLObjectTreeNode<com.ibm.db.models.logical.Package> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	/**
	 * Constructor
	 * 
	 * @param aPackage
	 */
	public PackageTreeNode(com.ibm.db.models.logical.Package aPackage) {
		// The Package class passed here is what getType reports for this node.
		super(aPackage, com.ibm.db.models.logical.Package.class);
	}
	
	@Override
	public com.ibm.db.models.logical.Package getSQLObject() {
		return super.getSQLObject();
	}

	@Override
	public void setSQLObject(com.ibm.db.models.logical.Package sqlObject) {
		super.setSQLObject(sqlObject);
	}



}
