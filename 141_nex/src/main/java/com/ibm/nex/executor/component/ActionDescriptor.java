package com.ibm.nex.executor.component;

import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.execution.plan.DataAccessPlan;

/**
 * The <code>ActionDescriptor</code> describes an action that needs to be
 * performed.
 * 
 * 
 */
public interface ActionDescriptor {

	static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Gets the ID of the action.
	 * 
	 * @return the ID of the action
	 */
	String getActionID();

	/**
	 * Gets the data access plan.
	 * 
	 * @return the data access plan
	 */
	DataAccessPlan getDataAccessPlan();

	/**
	 * Gets the sink metadata.
	 * 
	 * @return the sink metadata
	 */
	Metadata getSinkMetadata();

	/**
	 * Gets the sink session.
	 * 
	 * @return the sink session
	 */
	Session getSinkSession();

	/**
	 * Gets the source metadata.
	 * 
	 * @return the source metadata
	 */
	Metadata getSourceMetadata();

	/**
	 * Gets the source session.
	 * 
	 * @return the source session
	 */
	Session getSourceSession();

	/**
	 * Gets the datastore mapping.
	 * 
	 * @return the datastore mapping
	 */
	DatastoreMapping getDatastoreMapping();

	/**
	 * Sets the ID of the action.
	 * 
	 * @param actionID
	 *            the ID of the action
	 */
	void setActionID(String actionID);

	/**
	 * @return the sourceDAM
	 */
	com.ibm.db.models.logical.Package getSourceDAM();

	/**
	 * @param sourceDAM
	 *            the sourceDAM to set
	 */
	void setSourceDAM(com.ibm.db.models.logical.Package sourceDAM);
}
