/*
 * Tree node for a logical package that adds nothing to its parent node type; it only passes the
 * package to the parent constructor.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeSchemaNode;

public class ReconcileSchemaPackageTreeNode extends
		StartRelatedTableTreeSchemaNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	public ReconcileSchemaPackageTreeNode(Package schemaPackage) {
		super(schemaPackage);
	}
	

}
