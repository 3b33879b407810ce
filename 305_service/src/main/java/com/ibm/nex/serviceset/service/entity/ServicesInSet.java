/*
 * Persistent link row in table mgr_service_instances_in_set that ties one service instance to the
 * service set holding it, along with that service's name, type, request type and status. The key
 * combines the set id and the instance id, and the set id refers to the id column of
 * mgr_serviceset_instance, the table ServiceSet maps. Setters route values through
 * setAttributeValue under the field's name, and getters read fields directly.
 */
package com.ibm.nex.serviceset.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "ServicesInSet")
@Table(name = "mgr_service_instances_in_set")
@NamedQueries({
	// The first query lists all rows of one set by set id; the second matches the instance id
	// alone, only half of the key, so it may return one row per set holding that instance.
	@NamedQuery(name = "findServicesBySetId", sql = "select * from mgr_service_instances_in_set s where s.serviceset_id = ?"),
	@NamedQuery(name = "findServiceByServiceId", sql = "select * from mgr_service_instances_in_set s where s.service_instance_id = ?")
})
public class ServicesInSet extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public ServicesInSet() {
		
	}
	
	// Fills only the two key columns; serviceName, declared non-nullable, is left for
	// setServiceName.
	public ServicesInSet(String serviceSetId, String serviceInstanceId) {
		
		setServiceSetId(serviceSetId);
		setServiceInstanceId(serviceInstanceId);
	}
	
	// First half of the composite key; the referenced column is ServiceSet's id.
	@Attribute(nullable = false)
	@Column(name = "serviceset_id")
	@PrimaryKey
	@ForeignKey(referencedTableName = "mgr_serviceset_instance", referencedColumnName = "id")
	private String serviceSetId;

	// Second half of the composite key, paired with serviceSetId.
	@Attribute(nullable = false)
	@Column(name = "service_instance_id")
	@PrimaryKey
	private String serviceInstanceId;

	@Attribute(nullable = false)
	@Column(name = "service_name")
	private String serviceName;

	// Status, type and request type are optional columns with no default, so their getters return
	// null on a fresh instance.
	@Attribute()
	@Column(name = "managed_service_status")
	private String managedServiceStatus;

	@Attribute()
	@Column(name = "service_type")
	private String serviceType;

	@Attribute()
	@Column(name = "request_type")
	private String requestType;

	/**
	 * @return the serviceSetId
	 */
	public String getServiceSetId() {
		return serviceSetId;
	}

	/**
	 * @param serviceSetId the serviceSetId to set
	 */
	public void setServiceSetId(String serviceSetId) {
		setAttributeValue("serviceSetId", serviceSetId);
	}

	/**
	 * @return the serviceInstanceId
	 */
	public String getServiceInstanceId() {
		return serviceInstanceId;
	}

	/**
	 * @param serviceInstanceId the serviceInstanceId to set
	 */
	public void setServiceInstanceId(String serviceInstanceId) {
		setAttributeValue("serviceInstanceId", serviceInstanceId);
	}

	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @param serviceName the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		setAttributeValue("serviceName", serviceName);
	}

	/**
	 * @return the managedServiceStatus
	 */
	public String getManagedServiceStatus() {
		return managedServiceStatus;
	}

	/**
	 * @param managedServiceStatus the managedServiceStatus to set
	 */
	public void setManagedServiceStatus(String managedServiceStatus) {
		setAttributeValue("managedServiceStatus", managedServiceStatus);
	}

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		setAttributeValue("serviceType", serviceType);
	}

	/**
	 * @return the requestType
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * @param requestType the requestType to set
	 */
	public void setRequestType(String requestType) {
		setAttributeValue("requestType", requestType);
	}
}
