/*
 * Links one data access plan, one of its policies and one entity in dd_dap_policy_entities. Each
 * row also records the policy's external id and type, and an optional content id. The primary key
 * spans all three ids, so one entity can appear under several policies of the same plan. Seven
 * named queries let callers find rows by plan, policy, entity or the full triple, or count them;
 * each is referenced through its string constant.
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

@Entity(name = "DAPPolicyEntity")
@Table(name = "dd_dap_policy_entities")
@NamedQueries({
		// Most queries bind a single id. DAPPolicyEntity_IdQuery binds policy id then entity id.
		// DAPPolicyEntity_DAP_POLICY_ENTITY_QUERY binds plan id, policy id and entity id, in that
		// order. DAPPolicyEntity_EntityIdDAPIdQuery selects only the entity_id column, wrapped in
		// unique(...), rather than whole rows. DAPPolicyEntity_IdCountQuery counts the rows that
		// reference one entity across all plans.
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_CountQuery, sql = "select count(*) from "
				+ "dd_dap_policy_entities"),
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_IdQuery, sql = "select * from "
				+ "dd_dap_policy_entities"
				+ " where policy_id = ? and entity_id = ?"),
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_DAPIdQuery, sql = "select * from "
				+ "dd_dap_policy_entities"
				+ " where dap_id = ?"),
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_EntityIdDAPIdQuery, sql = "select unique(entity_id) from "
				+ "dd_dap_policy_entities"
				+ " where dap_id = ?"),
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_PolicyIdQuery, sql = "select * from "
				+ "dd_dap_policy_entities"
				+ " where policy_id = ?"),
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_IdCountQuery, sql = "select count(*) from "
				+ "dd_dap_policy_entities"
				+ " where entity_id = ?"),
		@NamedQuery(name = DAPPolicyEntity.DAPPolicyEntity_DAP_POLICY_ENTITY_QUERY, sql = "select * from "
				+ "dd_dap_policy_entities"
				+ " where dap_id= ? and policy_id = ? and entity_id = ?") })
public class DAPPolicyEntity extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String DAPPolicyEntity_CountQuery = "getCount";
	public static final String DAPPolicyEntity_IdQuery = "getDAPPolicyEntityWithId";
	public static final String DAPPolicyEntity_DAPIdQuery = "getDAPPolicyEntitiesWithDAPId";
	public static final String DAPPolicyEntity_EntityIdDAPIdQuery = "getDAPPolicyEntityIdsWithDAPId";
	public static final String DAPPolicyEntity_PolicyIdQuery = "getDAPPolicyEntitiesWithPolicyID";
	public static final String DAPPolicyEntity_DAP_POLICY_ENTITY_QUERY = "getDAPPolicyEntityWithDapIdPolicyIdAndEntityId";
	public static final String DAPPolicyEntity_IdCountQuery = "getDAPPolicyEntityForEntityIdCount";
	
	// First of the three key columns. It refers to a row of dd_data_access_plans.
	@Attribute(nullable = false)
	@Column(name = "dap_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_data_access_plans")
	@PrimaryKey
	private String dapId;

	// Refers to a row of dd_dap_policies, the table mapped by DataAccessPlanPolicy.
	@Attribute(nullable = false)
	@Column(name = "policy_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_dap_policies")
	@PrimaryKey
	private String policyId;

	// Third key column. It refers to a row of dd_entities.
	@Attribute(nullable = false)
	@Column(name = "entity_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entities")
	@PrimaryKey
	private String entityId;

	// Required, like the matching columns of DataAccessPlanPolicy. Nothing in this class keeps the
	// two in step.
	@Attribute(nullable = false)
	@Column(name = "policy_ext_id", trim = true)
	private String policyExtId;

	@Attribute(nullable = false)
	@Column(name = "policy_type", trim = true)
	private String policyType;


	@Attribute(nullable = true)
	@Column(name = "content_id", trim = true)
	private String contentId;

	
	
	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getPolicyExtId() {
		return policyExtId;
	}

	public void setPolicyExtId(String policyExtId) {
		this.policyExtId = policyExtId;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	// Explicit no-argument constructor that only delegates to AbstractEntity.
	public DAPPolicyEntity() {
		super();
	}

	public String getDapId() {
		return dapId;
	}

	public void setDapId(String dapId) {
		this.dapId = dapId;
	}

	public String getContentId() {
		return contentId;
	}

	// Only this setter goes through setAttributeValue. Every other setter in the class assigns its
	// field directly.
	public void setContentId(String contentId) {
		setAttributeValue("contentId", contentId);
	}


}
