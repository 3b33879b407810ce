package com.ibm.nex.design.dir.ui.wizards;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * A schema of a file data store in the tree of file data stores; its parent is the
 * {@link FileDataStoreNameNode} of the data store.
 */
public class FileDataStoreSchemaNameNode extends FileDataStoreTableTreeNode {

	private Schema schema;

	/**
	 * The schema is kept as given; getSchema returns it unchanged, null included.
	 */
	public FileDataStoreSchemaNameNode(Schema schema) {
		super();
		this.schema = schema;
	}

	public Schema getSchema() {
		return schema;
	}
}
