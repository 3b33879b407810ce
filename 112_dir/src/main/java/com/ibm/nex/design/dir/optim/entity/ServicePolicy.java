/*
 * Maps a row of OPTIM_SERVICE_POLICIES, which ties a policy id to a service, to an entity whose
 * PolicyBindingDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. Rows are reached by service
 * through getByServiceId. That query binds its one parameter to SERVICE_ID and can return several
 * rows for the same service.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;

/**
 * A policy of a service, with the policy binding as content.
 */
@Entity(name = "ServicePolicy")
@Table(name = "OPTIM_SERVICE_POLICIES")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	@NamedQuery(name = "getByServiceId", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_POLICIES WHERE SERVICE_ID = ?")
})
public class ServicePolicy extends AbstractDirectoryIdContentEntity<PolicyBindingDirectoryContent> {

	// The service id is required and is a foreign key to OPTIM_SERVICES.ID.
	@Attribute(nullable = false)
	@Column(name = "SERVICE_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_SERVICES", referencedColumnName = "ID")
	private String serviceId;

	// The policy id may be null and has no foreign key declared, so it is a plain text reference.
	@Attribute
	@Column(name = "POLICY_ID", trim = true)
	private String policyId;

	public ServicePolicy() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId", serviceId);
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		setAttributeValue("policyId", policyId);
	}

}
