package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A directory managed entity representing the restart and retry information for
 * an Optim service.
 * 
 */
@Entity(name = "RestartRetryHistory")
@Table(name = "OPTIM_RESTART_RETRY_HISTORY")
@NamedQueries({
		// RTRIM on both id columns makes these queries match values stored with trailing blanks.
		// Example: 'abc   ' matches the parameter 'abc'.
		@NamedQuery(name = RestartRetryHistory.FIND_RESTART_HISTORY_BY_IDS, sql = "SELECT * FROM ${schema}.OPTIM_RESTART_RETRY_HISTORY WHERE RTRIM(SERVICE_EXECUTION_ID)=${SERVICE_EXECUTION_ID} AND RTRIM(PARENT_EXECUTION_ID)=${PARENT_EXECUTION_ID}"),
		@NamedQuery(name = RestartRetryHistory.FIND_RESTART_HISTORY_BY_SERVICE_INSTANCE_ID, sql = "SELECT * FROM ${schema}.OPTIM_RESTART_RETRY_HISTORY WHERE RTRIM(SERVICE_EXECUTION_ID)=${SERVICE_EXECUTION_ID}"),
		@NamedQuery(name = RestartRetryHistory.FIND_RESTART_HISTORY_BY_PARENT_EXECUTION_ID, sql = "SELECT * FROM ${schema}.OPTIM_RESTART_RETRY_HISTORY WHERE RTRIM(PARENT_EXECUTION_ID)=${PARENT_EXECUTION_ID}") })
public class RestartRetryHistory extends AbstractAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	// These names are read by the NamedQueries annotation on this class, so they must stay
	// compile-time constants and match the query names exactly.
	public static final String FIND_RESTART_HISTORY_BY_IDS = "findRestartHistoryByIds";
	// Despite its name, this query filters on SERVICE_EXECUTION_ID, the primary key, so it returns
	// at most one row.
	public static final String FIND_RESTART_HISTORY_BY_SERVICE_INSTANCE_ID = "findRestartHistoryByServiceInstanceId";
	// Can return many rows, one for each restart built from the same parent.
	public static final String FIND_RESTART_HISTORY_BY_PARENT_EXECUTION_ID = "findRestartHistoryByParentExecutionId";

	/**
	 * The auto-restart job id
	 */
	@Attribute(nullable = false)
	@PrimaryKey
	@Column(name = "SERVICE_EXECUTION_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_SERVICE_INSTANCES", referencedColumnName = "ID")
	private String serviceExecutionId;

	/**
	 * The parent id that the auto-restart job was built from
	 */
	@Attribute
	@Column(name = "PARENT_EXECUTION_ID", trim = true)
	private String parentExecutionId;

	/**
	 * The control file path of the auto-restart job
	 */
	@Attribute
	@Column(name = "CONTROL_FILE_PATH", trim = true)
	private String controlFilePath;

	/**
	 * Create an instance
	 */
	public RestartRetryHistory() {
	}

	/**
	 * Create an instance
	 * 
	 * @param serviceExecutionId
	 *            the auto-restart job id
	 * @param parentExecutionId
	 *            the parent id that the auto-restart job was built from
	 * @param controlFilePath
	 *            the control file path of the auto-restart job
	 */
	public RestartRetryHistory(String serviceExecutionId,
			String parentExecutionId, String controlFilePath) {
		// The fields below are assigned directly instead of through setAttributeValue. The setters
		// use setAttributeValue, and this constructor does not.
		super();
		this.serviceExecutionId = serviceExecutionId;
		this.parentExecutionId = parentExecutionId;
		this.controlFilePath = controlFilePath;
	}

	/**
	 * Set the auto-restart job id
	 * 
	 * @param serviceExecutionId
	 *            the auto-restart job id
	 */
	public void setServiceExecutionId(String serviceExecutionId) {
		// Primary key that also references OPTIM_SERVICE_INSTANCES.ID, so the referenced service
		// instance row must exist when this is saved.
		setAttributeValue("serviceExecutionId", serviceExecutionId);
	}

	/**
	 * Gets the auto-restart job id
	 * 
	 * @return the auto-restart job id
	 */
	public String getServiceExecutionId() {
		return serviceExecutionId;
	}

	/**
	 * Set the parent id that the auto-restart job was built from
	 * 
	 * @param parentExecutionId
	 *            the parent id that the auto-restart job was built from
	 */
	public void setParentExecutionId(String parentExecutionId) {
		// Optional column; null is allowed and marks a job with no parent.
		setAttributeValue("parentExecutionId", parentExecutionId);
	}

	/**
	 * Gets the parent id that the auto-restart job was built from
	 * 
	 * @return the parent id that the auto-restart job was built from
	 */
	public String getParentExecutionId() {
		return parentExecutionId;
	}

	/**
	 * Set control file path of the auto-restart job
	 * 
	 * @param controlFilePath
	 *            the control file path of the auto-restart job
	 */
	public void setControlFilePath(String controlFilePath) {
		// Optional column; null is allowed.
		setAttributeValue("controlFilePath", controlFilePath);
	}

	/**
	 * Gets the control file path of the auto-restart job
	 * 
	 * @return the control file path of the auto-restart job
	 */
	public String getControlFilePath() {
		return controlFilePath;
	}

}
