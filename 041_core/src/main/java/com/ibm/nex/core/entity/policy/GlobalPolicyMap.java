/*
 * Stores the edges of a policy hierarchy. Each row in OPTIM_GLOBAL_POLICYMAP links a child policy
 * to one parent, recording both sides by UUID and by policy ID. The named queries move one level
 * at a time: upward from a policy UUID to its parent UUIDs, and downward from a parent (given by
 * UUID or by policy ID) to its child UUIDs. Reaching grandparents or grandchildren takes repeated
 * calls, each feeding the returned UUIDs back in as the next parameter.
 */
package com.ibm.nex.core.entity.policy;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = GlobalPolicyMap.GLOBAL_POLICYMAP_ENTITY_NAME)
@Table(name = GlobalPolicyMap.GLOBAL_POLICYMAP_TABLE_NAME)
@NamedQueries({
		// GET_PARENTS can return several rows, because the key allows one child to be linked to
		// more than one parent. The ${...} tokens must match the parameter names callers supply.
		@NamedQuery(name = GlobalPolicyMap.GET_COUNT, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_GLOBAL_POLICYMAP"),
		@NamedQuery(name = GlobalPolicyMap.GET_PARENTS, sql = "SELECT PARENT_POLICY_UUID FROM ${schema}.OPTIM_GLOBAL_POLICYMAP WHERE POLICY_UUID = ${POLICY_UUID}"),
		@NamedQuery(name = GlobalPolicyMap.GET_CHILDREN_BY_PARENT_UUID, sql = "SELECT POLICY_UUID FROM ${schema}.OPTIM_GLOBAL_POLICYMAP WHERE PARENT_POLICY_UUID = ${PARENT_POLICY_UUID}"),
		@NamedQuery(name = GlobalPolicyMap.GET_CHILDREN_BY_PARENT_POLICYID, sql = "SELECT POLICY_UUID FROM ${schema}.OPTIM_GLOBAL_POLICYMAP WHERE PARENT_POLICY_ID = ${PARENT_POLICY_ID}")
})
public class GlobalPolicyMap extends AbstractEntity {
	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	public static final String GLOBAL_POLICYMAP_ENTITY_NAME = "GlobalPolicyMap";
	public static final String GLOBAL_POLICYMAP_TABLE_NAME = "OPTIM_GLOBAL_POLICYMAP";
	
	// Callers pass these constants as query names instead of the literals, so the annotation and
	// the lookup stay in step.
	public static final String GET_COUNT = "getCount";
	public static final String GET_PARENTS = "getParents";
	public static final String GET_CHILDREN_BY_PARENT_UUID = "getChildrenByParentUUID";
	public static final String GET_CHILDREN_BY_PARENT_POLICYID = "getChildrenByParentPolicyID";
	
	// policyUUID and parentPolicyUUID together form the key. The same child-parent pair is stored
	// once, while a child may have several parents.
	@Attribute(nullable=false)
	@Column(name="POLICY_UUID", trim=true)
	@PrimaryKey
	private String policyUUID;
	
	@Attribute(nullable=false)
	@Column(name="PARENT_POLICY_UUID", trim=true)
	@PrimaryKey
	private String parentPolicyUUID;
	
	// The policy ID columns sit alongside the UUIDs. This lets GET_CHILDREN_BY_PARENT_POLICYID
	// search by the parent's policy ID without first resolving its UUID, so the parent ID must be
	// filled in when a row is written.
	@Attribute(nullable=false)
	@Column(name="POLICY_ID", trim=true)
	private String policyID;
	
	@Attribute(nullable=false)
	@Column(name="PARENT_POLICY_ID", trim=true)
	private String parentPolicyID;
	
	/**
	 * @return the policyUUID
	 */
	public String getPolicyUUID() {
		return policyUUID;
	}
	
	/**
	 * @param policyUUID the policyUUID to set
	 */
	public void setPolicyUUID(String policyUUID) {
		this.policyUUID = policyUUID;
	}
	
	/**
	 * @return the parentPolicyUUID
	 */
	public String getParentPolicyUUID() {
		return parentPolicyUUID;
	}
	
	/**
	 * @param parentPolicyUUID the parentPolicyUUID to set
	 */
	public void setParentPolicyUUID(String parentPolicyUUID) {
		this.parentPolicyUUID = parentPolicyUUID;
	}
	
	/**
	 * @return the policyID
	 */
	public String getPolicyID() {
		return policyID;
	}
	
	/**
	 * @param policyID the policyID to set
	 */
	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}
	
	/**
	 * @return the parentPolicyID
	 */
	public String getParentPolicyID() {
		return parentPolicyID;
	}

	/**
	 * @param parentPolicyID the parentPolicyID to set
	 */
	public void setParentPolicyID(String parentPolicyID) {
		this.parentPolicyID = parentPolicyID;
	}

}
