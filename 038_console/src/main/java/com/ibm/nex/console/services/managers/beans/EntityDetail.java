package com.ibm.nex.console.services.managers.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics of a single entity processed by a job.
 * 
 */
public class EntityDetail {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * Source entity name; targetEntityName holds the destination side.
	 */
	private String entityName;
	/**
	 * Start and end are epoch milliseconds; an end of 0 marks an entity not yet complete.
	 */
	private long startDate;
	private long endDate;
	private long recordsProcessed;

	private long recordsRead;
	private long recordsWriteSuccess;
	private long recordsWriteFailed;
	/**
	 * Starts as an empty list, so getPolicyDetails never returns null unless null is set
	 * explicitly.
	 */
	private List<PolicyDetail> policyDetails = new ArrayList<PolicyDetail>();
	private String targetEntityName;

	/**
	 * @return the recordsRead
	 */
	public long getRecordsRead() {
		return recordsRead;
	}

	/**
	 * @param recordsRead
	 *            the recordsRead to set
	 */
	public void setRecordsRead(long recordsRead) {
		this.recordsRead = recordsRead;
	}

	/**
	 * @return the recordsWriteSuccess
	 */
	public long getRecordsWriteSuccess() {
		return recordsWriteSuccess;
	}

	/**
	 * @param recordsWriteSuccess
	 *            the recordsWriteSuccess to set
	 */
	public void setRecordsWriteSuccess(long recordsWriteSuccess) {
		this.recordsWriteSuccess = recordsWriteSuccess;
	}

	/**
	 * @return the recordsWriteFailed
	 */
	public long getRecordsWriteFailed() {
		return recordsWriteFailed;
	}

	/**
	 * @param recordsWriteFailed
	 *            the recordsWriteFailed to set
	 */
	public void setRecordsWriteFailed(long recordsWriteFailed) {
		this.recordsWriteFailed = recordsWriteFailed;
	}

	/**
	 * @return the entityName
	 */
	public String getEntityName() {
		return entityName;
	}

	/**
	 * @param entityName
	 *            the entityName to set
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	/**
	 * @return the startDate
	 */
	public long getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the endDate
	 */
	public long getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the recordsProcessed
	 */
	public long getRecordsProcessed() {
		return recordsProcessed;
	}

	/**
	 * @param recordsProcessed
	 *            the recordsProcessed to set
	 */
	public void setRecordsProcessed(long recordsProcessed) {
		this.recordsProcessed = recordsProcessed;
	}

	/**
	 * @return the policyDetails
	 */
	public List<PolicyDetail> getPolicyDetails() {
		// Returns the live list; adding to it changes this entity's details.
		return policyDetails;
	}

	/**
	 * @param policyDetails
	 *            the policyDetails to set
	 */
	public void setPolicyDetails(List<PolicyDetail> policyDetails) {
		this.policyDetails = policyDetails;
	}

	/**
	 * @param targetEntityName
	 *            the targetEntityName to set
	 */
	public void setTargetEntityName(String targetEntityName) {
		this.targetEntityName = targetEntityName;
	}

	/**
	 * @return the targetEntityName
	 */
	public String getTargetEntityName() {
		return targetEntityName;
	}
}
