/*
 * Maps one row of OPTIM_ENTITY_POLICIES to a design directory entity whose
 * PolicyBindingDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. Each row binds a policy to
 * an OptimEntity row. entityId is optional and references OPTIM_ENTITIES.ID, while policyId and
 * isLocal are required. Setters go through setAttributeValue by field name, and getters read the
 * fields.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;

/**
 * A policy bound to an entity, with the policy binding as content.
 */
@Entity(name = "EntityPolicy")
@Table(name = "OPTIM_ENTITY_POLICIES")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Parameters bind in the order their columns appear. getEntityPolicyCountBy
	// EntityIDPolicyIDIsLocal takes the policy id and then the local flag. The two queries named
	// with EntityId take the entity id, the policy id and the flag, in that order.
	@NamedQuery(name = "getByName", sql = "SELECT * FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE NAME = ?"),
	@NamedQuery(name = "getEntityPolicies", sql = "SELECT * FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE ENTITY_ID = ?"),
	@NamedQuery(name = "getEntityPolicyCountBy EntityIDPolicyIDIsLocal", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE POLICY_ID = ? AND IS_LOCAL = ?"),
	@NamedQuery(name = "getEntityPolicyCountForOptimEntityPolicyIdIsLocal", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE ENTITY_ID = ? AND POLICY_ID = ? AND IS_LOCAL = ?"),
	@NamedQuery(name = "getEntityPolicyWithPolicyIdNameIsLocal", sql = "SELECT * FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE POLICY_ID = ? AND NAME = ? AND IS_LOCAL = ?"),
	@NamedQuery(name = "getEntityPolicyWithEntityIdPolicyIdIsLocal", sql = "SELECT * FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE ENTITY_ID = ? AND POLICY_ID = ? AND IS_LOCAL = ?"),
	@NamedQuery(name = "getEntityPolicyWithPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_ENTITY_POLICIES WHERE POLICY_ID = ?")
})
public class EntityPolicy extends AbstractDesignDirectoryContentEntity<PolicyBindingDirectoryContent> {

	@Attribute
	@Column(name = "ENTITY_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_ENTITIES", referencedColumnName = "ID")
	private String entityId;

	// Required, but no foreign key is declared for it.
	@Attribute(nullable = false)
	@Column(name = "POLICY_ID", trim = true)
	private String policyId;

	// A primitive boolean, so a new instance reads false until setLocal is called.
	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	public EntityPolicy() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		setAttributeValue("entityId", entityId);
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		setAttributeValue("policyId", policyId);
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		setAttributeValue("isLocal", isLocal);
	}

}
