/*
 * Maps one row of OPTIM_SERVICE_INSTANCES_IN_SET, keyed by the pair of set id and service instance
 * id. Setters pass the value to setAttributeValue of the audit entity base instead of assigning
 * the field, while getters read the fields directly. The named queries list the rows of all sets
 * or of one set in SEQUENCE_NO order, or find the rows of one instance.
 */
package com.ibm.nex.core.entity.transaction;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Ties a service instance to the instance of the service set that runs it, with its place in the
 * set and the state the set manager keeps for it.
 */
@Entity(name = "ServiceInstancesInServiceSet")
@Table(name = "OPTIM_SERVICE_INSTANCES_IN_SET")
@NamedQueries({
		// Each lookup compares RTRIM of the stored id, so ids stored with trailing blanks still
		// match the parameter.
		@NamedQuery(name = "findAllServiceInstancesInSet", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES_IN_SET ORDER BY SET_ID, SEQUENCE_NO"),
		@NamedQuery(name = "findServicesBySetId", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES_IN_SET WHERE RTRIM(SET_ID)=${SET_ID} ORDER BY SEQUENCE_NO"),
		@NamedQuery(name = "findServiceSetByServiceId", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES_IN_SET WHERE RTRIM(SERVICE_INSTANCE_ID)=${SERVICE_INSTANCE_ID}"),
		@NamedQuery(name = "findServiceByServiceIdAndInstanceId", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES_IN_SET WHERE RTRIM(SET_ID)=${SET_ID} AND RTRIM(SERVICE_INSTANCE_ID)=${SERVICE_INSTANCE_ID}") })
public class ServiceInstancesInServiceSet extends AbstractAuditEntity {

	// The two key columns are both non-nullable and together form the primary key, so one instance
	// has at most one row per set.
	@Attribute(nullable = false)
	@Column(name = "SET_ID", trim = true)
	@PrimaryKey
	private String serviceSetId;

	@Attribute(nullable = false)
	@Column(name = "SERVICE_INSTANCE_ID", trim = true)
	@PrimaryKey
	private String serviceInstanceId;

	@Attribute
	@Column(name = "SERVICE_NAME", trim = true)
	private String serviceName;

	@Attribute
	@Column(name = "SERVICE_TYPE", trim = true)
	private String serviceType;

	@Attribute
	@Column(name = "REQUEST_TYPE", trim = true)
	private String requestType;

	@Attribute
	@Column(name = "MANAGED_SERVICE_STATUS", trim = true)
	private String managedServiceStatus;

	// A primitive int, so a sequence number that was never set is 0, not null.
	@Attribute
	@Column(name = "SEQUENCE_NO")
	private int sequenceNo;

	public String getServiceSetId() {
		return serviceSetId;
	}

	public void setServiceSetId(String serviceSetId) {
		// The attribute is named by a string equal to the field name, so rename the two together.
		setAttributeValue("serviceSetId", serviceSetId);
	}

	public String getServiceInstanceId() {
		return serviceInstanceId;
	}

	public void setServiceInstanceId(String serviceInstanceId) {
		setAttributeValue("serviceInstanceId", serviceInstanceId);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		setAttributeValue("serviceName", serviceName);
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		setAttributeValue("serviceType", serviceType);
	}

	public void setRequestType(String requestType) {
		setAttributeValue("requestType", requestType);
	}

	public String getManagedServiceStatus() {
		return managedServiceStatus;
	}

	public void setManagedServiceStatus(String managedServiceStatus) {
		setAttributeValue("managedServiceStatus", managedServiceStatus);
	}

	public void setSequenceNo(int sequenceNo) {
		setAttributeValue("sequenceNo", sequenceNo);
	}
}
