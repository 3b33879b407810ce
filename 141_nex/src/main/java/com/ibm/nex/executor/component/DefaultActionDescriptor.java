package com.ibm.nex.executor.component;

import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.execution.plan.DataAccessPlan;

/**
 * This is the default implementation of the action descriptor.
 * 
 *
 */
public class DefaultActionDescriptor implements ActionDescriptor {

	/**
	 * Standard copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	/**
	 * The ID of the action this descriptor applies to
	 */
	private String actionID;
    /**
     * Any data access plan associated with this action
     */
	private DataAccessPlan dataAccessPlan;    
	/**
	 * The sink metadata
	 */
	private Metadata sinkMetadata;
	/**
	 * The sink session
	 */
	private Session sinkSession;
	/**
	 * The source metadata
	 */
	private Metadata sourceMetadata;
	/**
	 * The source session
	 */
	private Session sourceSession;

        /**
         * The source DAM (if specified)
         */
        private com.ibm.db.models.logical.Package sourceDAM;

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.ActionDescriptor#getActionID()
	 */
	public String getActionID() {
		return actionID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.ActionDescriptor#getDataAccessPlan()
	 */
	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.ActionDescriptor#getDatastoreMapping()
	 */
	public DatastoreMapping getDatastoreMapping() {
		// Always null. This class has no field or setter for a datastore mapping.
		return null;
        }

	/**
	 * Every property starts as null, and the setters accept any value, including null, without
	 * checks. A property that was never set reads back as null.
	 */
	public Metadata getSinkMetadata() {
		return sinkMetadata;
	}

	public Session getSinkSession() {
		return sinkSession;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.ActionDescriptor#getSourceMetadata()
	 */
	public Metadata getSourceMetadata() {
		return sourceMetadata;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.ActionDescriptor#getSourceSession()
	 */
	public Session getSourceSession() {
		return sourceSession;
	}

	/**
	 * Stored as given. No check for null or empty.
	 */
	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	

	public void setSinkMetadata(Metadata sinkMetadata) {
		this.sinkMetadata = sinkMetadata;
	}

	

	public void setSinkSession(Session sinkSession) {
		this.sinkSession = sinkSession;
	}

	

	public void setSourceMetadata(Metadata sourceMetadata) {
		this.sourceMetadata = sourceMetadata;
	}

	

	public void setSourceSession(Session sourceSession) {
		this.sourceSession = sourceSession;
		
	}

        /**
         * Optional. It stays null unless a source DAM was specified through the setter.
         */
        public com.ibm.db.models.logical.Package getSourceDAM() {
                return sourceDAM;
        }

        public void setSourceDAM(com.ibm.db.models.logical.Package sourceDAM) {
                this.sourceDAM = sourceDAM;
        }

}
