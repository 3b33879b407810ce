/*
 * Maps one row of OPTIM_AD_POLICY_ENTITIES to an audit entity with an id. Each row links an access
 * definition, one of its policies and an entity. Unlike the other entities here, it declares no
 * content table and passes no content class to its superclass. dapId references OPTIM_AD.ID and
 * policyId references OPTIM_AD_POLICIES.ID, the table of OptimADPolicy, so each row hangs off one
 * OptimADPolicy row.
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
 * Binds a policy of an access definition to an entity.
 */
@Entity(name = "OptimADPolicyEntity")
@Table(name = "OPTIM_AD_POLICY_ENTITIES")
@NamedQueries({
	// The second query binds AD_ID, POLICY_ID and ENTITY_ID in that order. POLICY_ID here is the
	// reference to an OptimADPolicy ID, not the external policy id.
	@NamedQuery(name = "getDAPPolicyEntitiesWithDAPId", sql = "SELECT * FROM ${schema}.OPTIM_AD_POLICY_ENTITIES WHERE AD_ID = ?"),
	@NamedQuery(name = "getDAPPolicyEntityWithDapIdPolicyIdAndEntityId", sql = "SELECT * FROM ${schema}.OPTIM_AD_POLICY_ENTITIES WHERE AD_ID = ? AND POLICY_ID = ? AND ENTITY_ID = ?")
})
public class OptimADPolicyEntity extends AbstractIdAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "AD_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_AD", referencedColumnName = "ID")
	private String dapId;

	@Attribute(nullable = false)
	@Column(name = "POLICY_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_AD_POLICIES", referencedColumnName = "ID")
	private String policyId;

	@Attribute
	@Column(name = "ENTITY_ID", trim = true)
	private String entityId;

	// policyExtId and policyType are optional text, and no query here filters on them.
	@Attribute
	@Column(name = "POLICY_EXT_ID", trim = true)
	private String policyExtId;

	@Attribute
	@Column(name = "POLICY_TYPE", trim = true)
	private String policyType;

	public OptimADPolicyEntity() {
		super();
	}

	public String getDapId() {
		return dapId;
	}

	public void setDapId(String dapId) {
		setAttributeValue("dapId", dapId);
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		setAttributeValue("policyId", policyId);
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		setAttributeValue("entityId", entityId);
	}

	public String getPolicyExtId() {
		return policyExtId;
	}

	public void setPolicyExtId(String policyExtId) {
		setAttributeValue("policyExtId", policyExtId);
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		setAttributeValue("policyType", policyType);
	}

}
