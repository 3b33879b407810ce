/*
 * Maps rows of dd_service_dependent_entities, each linking a service to another service it depends
 * on, with an optional content id. The two service ids together form the primary key, and both
 * refer to dd_services. The named queries fetch links by either side or count all rows, and each
 * setter goes through setAttributeValue.
 */
package com.ibm.nex.design.dir.entity;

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
 * Dependent objects of a service. 
 * 
 *
 */
@Entity(name = "ServiceDependentEntity")
@Table(name = "dd_service_dependent_entities")
@NamedQueries(
		{
			// Despite its name, GET_BY_ID filters on service_id and returns every dependency row
			// of one service; GET_BY_DEPENDENT_SERVICE_ID returns the rows that point the other
			// way.
			@NamedQuery(name=ServiceDependentEntity.GET_BY_ID, sql = "select * from dd_service_dependent_entities where service_id = ?"),
			@NamedQuery(name=ServiceDependentEntity.GET_BY_DEPENDENT_SERVICE_ID, sql = "select * from dd_service_dependent_entities where dependent_service_id = ?"),
			@NamedQuery(name=ServiceDependentEntity.GET_COUNT, sql = "select count(*) from dd_service_dependent_entities")
		}
		
		)
public class ServiceDependentEntity extends AbstractEntity {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	public static final String GET_BY_ID = "getById";
	public static final String GET_BY_DEPENDENT_SERVICE_ID = "getByDependentServiceId";
	public static final String GET_COUNT = "getCount";
	
	// Part of the composite key, so one service can list many dependents, but each pair appears
	// only once.
	@Attribute(nullable = false)
	@Column(name = "service_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_services")
	@PrimaryKey
	private String serviceId;

	@Attribute(nullable = false)
	@Column(name = "dependent_service_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_services")
	@PrimaryKey
	private String dependentServiceId;
	
	// Nullable and without a foreign key, so a link can exist without any content row.
	@Attribute(nullable = true)
	@Column(name = "content_id", trim = true)
	private String contentId;


	/**
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.setAttributeValue("serviceId", serviceId);
	}

	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * @param contentId the contentId to set
	 */
	public void setContentId(String contentId) {
		this.setAttributeValue("contentId", contentId);
	}

	/**
	 * @return the dependentServiceId
	 */
	public String getDependentServiceId() {
		return dependentServiceId;
	}

	/**
	 * @param dependentServiceId the dependentServiceId to set
	 */
	public void setDependentServiceId(String dependentServiceId) {
		this.setAttributeValue("dependentServiceId", dependentServiceId);
	}

	
	
	
}
