/*
 * Describes one saved job query as a persisted entity: each field maps to a column of
 * OPTIM_JOB_QUERY, and the named queries select rows by user and environment, by id or by name.
 * Getters read the fields directly, while every setter hands the field's name and new value to the
 * inherited setAttributeValue instead of assigning the field itself. Two getters substitute "ALL"
 * for values that carry no filter, so any caller that copies fields through getters stores "ALL"
 * in their place.
 */
package com.ibm.nex.jobquery.manager.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "JobQuery")
@Table(name = "OPTIM_JOB_QUERY")
@NamedQueries({
    // Callers pass one argument per ${...} column marker, in the order the markers appear;
    // DefaultJobQueryDBManager, for instance, passes user name then environment type to
    // findAllJobQueryByUser, and a single id or name to the other two.
    @NamedQuery(name = "findAllJobQuery", sql = "SELECT * FROM ${schema}.OPTIM_JOB_QUERY"),
    @NamedQuery(name = "findAllJobQueryByUser", sql = "SELECT * FROM ${schema}.OPTIM_JOB_QUERY WHERE USER_NAME= ${USER_NAME} AND ENV_TYPE=${ENV_TYPE}"),
    @NamedQuery(name = "findJobQueryById", sql = "SELECT * FROM ${schema}.OPTIM_JOB_QUERY WHERE ID= ${ID}"),
    @NamedQuery(name = "findQueryByName", sql = "SELECT * FROM ${schema}.OPTIM_JOB_QUERY WHERE JOB_QUERY_NAME = ${JOB_QUERY_NAME}") })

public class JobQuery extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// Environment type, job query name and user name are the only attributes declared
	// non-nullable; the rest may stay null.
	@Attribute(nullable = false)
	@Column(name = "ENV_TYPE")
	private String environmentType;

	@Attribute(nullable = false)
	@Column(name = "JOB_QUERY_NAME")
	private String jobQueryName;

	@Attribute(nullable = false)
	@Column(name = "USER_NAME")
	private String userName;

	@Attribute()
	@Column(name = "SERVICE_PATH")
	private String servicePath;

	@Attribute()
	@Column(name = "JOB_STATUS")
	private String jobStatus;

	@Attribute()
	@Column(name = "MGMT_CANONICAL_NAME")
	private String mgmtCanonicalName;

	@Attribute()
	@Column(name = "START_DATE_RANGE")
	private String startDateRange;

	@Attribute()
	@Column(name = "START_DATE_TIME")
	private String startDateTime;

	@Attribute()
	@Column(name = "END_DATE_TIME")
	private String endDateTime;

	@Attribute()
	@Column(name = "SERVICE_TYPE")
	private String serviceType;
	
	@Attribute()
	@Column(name = "SERVICE_REQUEST_TYPE")
	private String serviceRequestType;

	public JobQuery() {
	}

	public String getEnvironmentType() {
		return environmentType;
	}

	public void setEnvironmentType(String environmentType) {
		// Uses the field's own name as the attribute key, the pattern every setter below follows.
		setAttributeValue("environmentType", environmentType); //$NON-NLS-1$
	}

	public String getJobQueryName() {
		return jobQueryName;
	}

	public void setJobQueryName(String jobQueryName) {
		setAttributeValue("jobQueryName", jobQueryName); //$NON-NLS-1$
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		setAttributeValue("userName", userName); //$NON-NLS-1$
	}
	
	// need to make sure that "ALL" is returned for null values or values that don't make any filtering sense
	public String getServicePath() {
		
		// A null or empty path yields "ALL", e.g. "" gives "ALL" while "/a" is returned unchanged;
		// a path of only spaces is not treated as empty.
		if ( ( servicePath != null ) && ( ! servicePath.isEmpty() ) ) {
			return servicePath;
		} 
		return "ALL";
	}

	public void setServicePath(String servicePath) {
		setAttributeValue("servicePath", servicePath); //$NON-NLS-1$
	}
	
	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		setAttributeValue("jobStatus", jobStatus); //$NON-NLS-1$
	}

	public String getMgmtCanonicalName() {
		return mgmtCanonicalName;
	}

	public void setMgmtCanonicalName(String mgmtCanonicalName) {
		setAttributeValue("mgmtCanonicalName", mgmtCanonicalName); //$NON-NLS-1$
	}

	public String getStartDateRange() {
		return startDateRange;
	}

	public void setStartDateRange(String startDateRange) {
		setAttributeValue("startDateRange", startDateRange); //$NON-NLS-1$
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		setAttributeValue("startDateTime", startDateTime); //$NON-NLS-1$
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		setAttributeValue("endDateTime", endDateTime); //$NON-NLS-1$
	}

	public String getServiceType() {
		
		// Returns "ALL" for a null type or for the distributed platform value in any letter case;
		// any other value, including an empty string, is returned as stored.
		if ( ( serviceType != null ) && ( ! serviceType.equalsIgnoreCase("com.ibm.nex.ois.runtime.productplatform.distributed") ) ) {
			return serviceType;
		} 
	
		return "ALL";
	}

	public void setServiceType(String serviceType) {
		setAttributeValue("serviceType", serviceType); //$NON-NLS-1$
	}
	
	public String getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(String serviceRequestType) {
		setAttributeValue("serviceRequestType", serviceRequestType); //$NON-NLS-1$
	}
}
