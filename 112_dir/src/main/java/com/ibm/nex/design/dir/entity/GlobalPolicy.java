/*
 * Maps a row of dd_global_policies holding a policy id, type, kind and a local flag, with
 * PolicyBinding as its content type. It carries the same policy fields as EntityPolicy but no
 * entity reference. Rows are counted, found by id, or looked up by policy id together with name.
 * Setters pass each change to setAttributeValue under the field's name, while getters read the
 * fields.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The GlobalPolicy entity represents a design directory global PolicyBinding.
 * 
 */
@Entity
    (name="GlobalPolicy")
@Table
    (name="dd_global_policies")
@NamedQueries({
	// The policy-id-and-name query takes the policy id first and the name second.
	@NamedQuery
	    (name=GlobalPolicy.GLOBAL_POLICY_GET_COUNT,
	     sql="select count(*) from dd_global_policies"),
	@NamedQuery
	    (name=GlobalPolicy.GLOBAL_POLICY_GET_BY_ID,
	     sql="select * from dd_global_policies where id = ?"),
	@NamedQuery
	    (name=GlobalPolicy.GLOBAL_POLICY_GET_BY_POLICY_ID_AND_NAME,
	     sql="select * from dd_global_policies where policy_id = ? and name = ?") })

public class GlobalPolicy extends AbstractDesignDirectoryContentEntity<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    // "getCount" and "getById" are the same strings EntityPolicy uses for its count and id
    // queries.
    public static final String GLOBAL_POLICY_GET_COUNT = "getCount";	
	public static final String GLOBAL_POLICY_GET_BY_ID = "getById";	
	public static final String GLOBAL_POLICY_GET_BY_POLICY_ID_AND_NAME = "getByPolicyIdAndName";	
    
	// policy_id, policy_type and policy_kind are non-nullable and trimmed, matching EntityPolicy's
	// columns.
	@Attribute
	    (nullable=false)
	@Column
	    (name="policy_id", trim=true)
	private String policyId;
	
	@Attribute
	    (nullable=false)
	@Column
	    (name="policy_type", trim=true)
	private String policyType;
	
	@Attribute
	    (nullable=false)
	@Column
	    (name="policy_kind", trim=true)
	private String policyKind;
	
	@Attribute
	    (nullable=true)
	@Column
	    (name="is_local")
	private boolean isLocal;

	
	/**
	 * Constructor
	 */
	public GlobalPolicy() {
		super();
	}
	



	public String getPolicyId() {
		return policyId;
	}



	public void setPolicyId(String policyId) {
		setAttributeValue("policyId", policyId);
	}



	/**
	 * @return the policy type
	 */
	public String getPolicyType() {
		return policyType;
	}



	public void setPolicyType(String policyType) {
		setAttributeValue("policyType", policyType);
	}



	/**
	 * @return the policy kind
	 */
	public String getPolicyKind() {
		return policyKind;
	}



	public void setPolicyKind(String policyKind) {
		setAttributeValue("policyKind", policyKind);
	}

		
	/**
	 * @return true if the policy is the result of a "local override"
	 */
	public boolean isLocal() {
		// Returns the value kept in the is_local column; as a primitive it reads false when never
		// set.
		return isLocal;
	}



	public void setLocal(boolean isLocal) {
		setAttributeValue("isLocal", isLocal);
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity#getPersistenceContentType()
	 */
	@Override
	public Class getPersistenceContentType() {
		return PolicyBinding.class;
	}

}
