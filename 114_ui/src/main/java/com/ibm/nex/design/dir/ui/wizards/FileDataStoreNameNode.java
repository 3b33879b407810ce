package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.entity.Datastore;

/**
 * 
 * FileDataStoreNameNode is a node in the datastore table tree viewer. It is for the
 * parent datastore object of the child schema object.
 * 
 * 
 */

public class FileDataStoreNameNode
	extends FileDataStoreTableTreeNode {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

    private Datastore dataStore;

    /**
     * Constructor. Initialize the node with the given dataStore.
     */
    public FileDataStoreNameNode(Datastore dataStore) {
	// The dataStore may be null here. getDatastore then returns null, and the tree label provider
	// would fail on it.
	super();

	setDatastore(dataStore);
    }

    /**
     *
     * @return the dataStore for this node in the table tree
     */
    public Datastore getDatastore() {
	return dataStore;
    }

    /**
     *
     * @param dataStore
     *            sets the dataStore for this node in the table tree
     */
    public void setDatastore(Datastore dataStore) {
	this.dataStore = dataStore;
    }

}
