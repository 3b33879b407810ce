/*
 * Maps a row of OPTIM_SERVICE_DEPENDENTS, which pairs a service id with the id of a dependent
 * service. The service id is a foreign key to OPTIM_SERVICES. The entity has no content table and
 * extends AbstractIdAuditEntity, so it holds only its two ids on top of what that base type
 * carries.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Records that a service depends on another service.
 */
@Entity(name = "ServiceDependentEntity")
@Table(name = "OPTIM_SERVICE_DEPENDENTS")
@NamedQueries({
	// getById binds its parameter to SERVICE_ID rather than to the row's own id, so it returns
	// every dependent row of one service. getByDependentServiceId searches the other way, from a
	// dependent id to the rows that list it.
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_DEPENDENTS WHERE SERVICE_ID = ?"),
	@NamedQuery(name = "getByDependentServiceId", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_DEPENDENTS WHERE DEPENDENT_SERVICE_ID = ?")
})
public class ServiceDependentEntity extends AbstractIdAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "SERVICE_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_SERVICES", referencedColumnName = "ID")
	private String serviceId;

	// This id is required, but unlike serviceId it has no foreign key declared.
	@Attribute(nullable = false)
	@Column(name = "DEPENDENT_SERVICE_ID", trim = true)
	private String dependentServiceId;

	public ServiceDependentEntity() {
		super();
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId", serviceId);
	}

	public String getDependentServiceId() {
		return dependentServiceId;
	}

	public void setDependentServiceId(String dependentServiceId) {
		setAttributeValue("dependentServiceId", dependentServiceId);
	}

}
