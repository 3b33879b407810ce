/*
 * A start and related table tree node that carries a logical package as its schema. setSchema can
 * replace the package, and the children and parent come from the base node.
 */
package com.ibm.nex.datatools.models.ui;

public class StartRelatedTableTreeSchemaNode extends StartRelatedTableTreeNode {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$
	
	private com.ibm.db.models.logical.Package schema;

	public StartRelatedTableTreeSchemaNode(
			final com.ibm.db.models.logical.Package schemaPackage) {
		this.schema = schemaPackage;
	}
	
	public com.ibm.db.models.logical.Package getSchema() {
		return this.schema;
	}

	public void setSchema(final com.ibm.db.models.logical.Package schema) {
		this.schema = schema;
	}
}
