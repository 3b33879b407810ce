/*
 * Stores the criteria of a named job query, per user and environment type, as a persistent entity
 * mapped to table mgr_job_query, with one field per column and the four named queries that load
 * it. Getters read the private fields directly, while every setter goes through setAttributeValue
 * with the field's name as a string, so renaming a field means editing that string as well. The
 * id, environment type, query name and user name are declared non-nullable; the status, service
 * and date criteria are optional. All dates are kept as plain strings, so their format is not
 * checked here.
 */
package com.ibm.nex.console.jobquery.beans;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * JobQuery object that is stored to the database
 */
@Entity(name = "JobQuery")
@Table(name = "mgr_job_query")
@NamedQueries({
		// findAllJobQueryByUser binds user_name before env_type, so its parameter array must list
		// the user first. findQueryByName matches on the name alone, not per user, so a name used
		// by two users matches more than one row.
		@NamedQuery(name = "findAllJobQuery", sql = "SELECT * FROM mgr_job_query"),
		@NamedQuery(name = "findAllJobQueryByUser", sql = "SELECT * FROM mgr_job_query where user_name= ? and env_type=?"),
		@NamedQuery(name = "findJobQueryById", sql = "SELECT * FROM mgr_job_query where job_query_id = ?"),
		@NamedQuery(name = "findQueryByName", sql = "SELECT * FROM mgr_job_query where job_query_name = ?")})
public class JobQuery extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	// Primary key flagged serial = true; as a primitive int it reads 0 until a value is set.
	@Attribute(nullable = false)
	@Column(name = "job_query_id")
	@PrimaryKey (serial = true)
	private int jobQueryId;

	public int getJobQueryId() {
		return jobQueryId;
	}

	public void setJobQueryId(int jobQueryId) {
		setAttributeValue("jobQueryId", jobQueryId);
	}

	// Together with userName, this is the filter that findAllJobQueryByUser applies.
	@Attribute(nullable = false)
	@Column(name = "env_type")
	private String environmentType;

	public String getEnvironmentType() {
		return environmentType;
	}

	public void setEnvironmentType(String environmentType) {
		setAttributeValue("environmentType", environmentType);
	}

	@Attribute(nullable = false)
	@Column(name = "job_query_name")
	private String jobQueryName;

	public String getJobQueryName() {
		return jobQueryName;
	}

	public void setJobQueryName(String jobQueryName) {
		setAttributeValue("jobQueryName", jobQueryName);
	}

	@Attribute(nullable = false)
	@Column(name = "user_name")
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		setAttributeValue("userName", userName);
	}

	@Attribute
	@Column(name = "service_path")
	private String servicePath;

	public String getServicePath() {
		return servicePath;
	}

	public void setServicePath(String servicePath) {
		setAttributeValue("servicePath", servicePath);
	}

	@Attribute
	@Column(name = "job_status")
	private String jobStatus;

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		setAttributeValue("jobStatus", jobStatus);
	}

	@Attribute
	@Column(name = "mgmt_canonical_name")
	private String mgmtCanonicalName;

	public String getMgmtCanonicalName() {
		return mgmtCanonicalName;
	}

	public void setMgmtCanonicalName(String mgmtCanonicalName) {
		setAttributeValue("mgmtCanonicalName", mgmtCanonicalName);
	}

	// Stored separately from the start and end date-times; all three are plain strings, so no date
	// format or ordering is checked here.
	@Attribute
	@Column(name = "start_date_range")
	private String startDateRange;

	public String getStartDateRange() {
		return startDateRange;
	}

	public void setStartDateRange(String startDateRange) {
		setAttributeValue("startDateRange", startDateRange);
	}

	@Attribute
	@Column(name = "start_date_time")
	private String startDateTime;

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		setAttributeValue("startDateTime", startDateTime);
	}

	@Attribute
	@Column(name = "end_date_time")
	private String endDateTime;

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		setAttributeValue("endDateTime", endDateTime);
	}

	@Attribute
	@Column(name = "service_type")
	private String serviceType;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		setAttributeValue("serviceType", serviceType);
	}

	@Attribute
	@Column(name = "service_request_type")
	private String serviceRequestType;

	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		setAttributeValue("serviceRequestType", serviceRequestType);
	}

}
