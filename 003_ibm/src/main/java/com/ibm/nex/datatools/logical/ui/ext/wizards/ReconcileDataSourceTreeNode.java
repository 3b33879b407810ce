package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeNode;

/**
 * Tree node for one data source package map. The flag records whether a matching connection
 * profile existed when the node was built.
 */
public class ReconcileDataSourceTreeNode extends StartRelatedTableTreeNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";	
	
	private DatasourcePackageMap<?> dataSourcePackageMap;
	
	// Is available in data tools or not
	private boolean isDatastoreAvailable = false;
	
	public ReconcileDataSourceTreeNode(DatasourcePackageMap<?> dataSourcePackageMap, boolean isDatastoreAvailable){
		this.dataSourcePackageMap = dataSourcePackageMap;
		this.isDatastoreAvailable = isDatastoreAvailable; 
	}

	/**
	 * @return the data source package map
	 */
	public DatasourcePackageMap<?> getDatasourcePackageMap() {
		return dataSourcePackageMap;
	}

	/**
	 * @param dataSourcePackageMap the data source package map to set
	 */
	public void setDatasourcePackageMap(DatasourcePackageMap<?> dataSourcePackageMap) {
		this.dataSourcePackageMap = dataSourcePackageMap;
	}

	/**
	 * @return whether the data store is available
	 */
	public boolean isDatastoreAvailable() {
		return isDatastoreAvailable;
	}

	/**
	 * @param isDatastoreAvailable whether the data store is available
	 */
	public void setDatastoreAvailable(boolean isDatastoreAvailable) {
		// The flag is only a snapshot. Changing it does not re-query the profile manager, and
		// validate reads this stored value.
		this.isDatastoreAvailable = isDatastoreAvailable;
	}

}
