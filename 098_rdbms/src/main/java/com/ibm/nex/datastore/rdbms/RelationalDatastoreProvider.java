package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.common.dap.relational.StatementPlanBuilderFactory;
import com.ibm.nex.datastore.component.DatastoreProvider;
import com.ibm.nex.datastore.mapping.DatatypeMapping;

/**
 * Gives relational datastores access to the statement plan builder factory and to a per-vendor
 * datatype mapping.
 */
public interface RelationalDatastoreProvider extends DatastoreProvider {

	/**
	 * Returns the statement plan builder factory
	 * @return the statement plan builder factory
	 */
	public StatementPlanBuilderFactory getStatementPlanBuilderFactory();
	
	/**
	 * Returns the datatype mapping for a vendor data store
	 * @param vendorName
	 * @param version
	 * @return the datatype mapping for a vendor data store
	 */
	public DatatypeMapping getDatatypeMapping(String vendorName, String version);
}
