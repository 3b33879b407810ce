/*
 * Maps mgr_service_instances_in_set, the membership rows that place one service instance in one
 * ServiceSet together with its service name, status, service type and request type. The primary
 * key is the pair serviceSetId and serviceInstanceId, so an instance appears at most once in a
 * given set but may appear in several sets. findServicesBySetId lists all members of one set, and
 * findServiceByServiceId finds the rows for one instance, each taking one positional parameter.
 */
package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * ServicesInSet Entity
 * 
 */
@Entity(name = "ServicesInSet")
@Table(name = "mgr_service_instances_in_set")
@NamedQueries( value = { 
    @NamedQuery ( name="findServicesBySetId", sql="select * from mgr_service_instances_in_set s where s.serviceset_id = ?" ),
    @NamedQuery ( name="findServiceByServiceId", sql="select * from mgr_service_instances_in_set s where s.service_instance_id = ?")
} )
public class ServicesInSet extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	// Only this half of the key carries a foreign key, to mgr_serviceset_instance.id;
	// serviceInstanceId has none declared here.
	@PrimaryKey
    @Attribute(nullable = false)
	@Column(name="serviceset_id")
    @ForeignKey(referencedTableName="mgr_serviceset_instance", referencedColumnName="id")
	private String serviceSetId;
	
	@PrimaryKey
	@Attribute(nullable = false)
	@Column(name="service_instance_id")
	private String serviceInstanceId;
	// Service name is required, while the three columns below are declared without nullable =
	// false.
	@Attribute(nullable = false)
	@Column(name="service_name")
	private String serviceName;
	@Attribute
	@Column(name="managed_service_status")
	private String managedServiceStatus;
	@Attribute
	@Column(name="service_type")
	private String serviceType;
	@Attribute
	@Column(name="request_type")
	private String requestType;
	
	
	public ServicesInSet(){
		
	}
	
	/**
	 * Create a ServicesInSet
	 * @param serviceSetId
	 * @param serviceInstanceId
	 */
	public ServicesInSet ( String serviceSetId, String serviceInstanceId) {
	    // Both key parts are set here, but the non-nullable serviceName still has to be set before
	    // the row meets its column declarations.
	    setServiceSetId ( serviceSetId );
	    setServiceInstanceId ( serviceInstanceId );
	}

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
		// Each setter passes the field name as the attribute key, and getters read the fields
		// directly, so renaming a field means changing its key string too.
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
		// Declared without nullable = false, like managedServiceStatus and serviceType, and keyed
		// by the field name requestType.
		setAttributeValue("requestType", requestType);
	}



	
}
