/*
 * Persists a binding between a policy and a row of dd_entities, the table OptimEntity maps.
 * Setters pass each change to the inherited setAttributeValue under the field's name, while
 * getters read the fields directly. The named queries find bindings by row id, by owning entity,
 * or by entity plus policy kind. getPersistenceContentType declares PolicyBinding as the content
 * type each row carries.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The entity policy is an entity-policy binding, used to look up policies for
 * a table or column
 * 
 */
@Entity
    (name="EntityPolicy")
@Table
    (name="dd_entity_policies")
@NamedQueries({
	// Parameters bind by position in the SQL. The by-id-and-entity query takes the entity id first
	// and the row id second. The entity-and-kind query matches on policy_kind, even though its
	// name string mentions a type.
	@NamedQuery
	    (name=EntityPolicy.ENTITY_POLICY_GET_COUNT,
	     sql="select count(*) from dd_entity_policies"),
	@NamedQuery
		(name=EntityPolicy.ENTITY_POLICY_GET_BY_ID,
		 sql="select * from dd_entity_policies where id = ?"),
	@NamedQuery
	    (name=EntityPolicy.ENTITY_POLICY_GET_BY_ID_AND_ENTITY,
	     sql="select * from dd_entity_policies where entity_id = ? and id = ?"),
	@NamedQuery
	    (name=EntityPolicy.ENTITY_POLICY_GET_BY_ENTITY_AND_POLICY_KIND,
	     sql="select * from dd_entity_policies where entity_id = ? and policy_kind = ?"),
	 @NamedQuery
	    (name=EntityPolicy.ENTITY_POLICY_GET_BY_ENTITY,
	     sql="select * from dd_entity_policies where entity_id = ?") })
public class EntityPolicy extends AbstractDesignDirectoryContentEntity<PolicyBinding> {
    
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
    // The same "getCount" string also names FileDatastore's count query and GlobalPolicy's.
    public static final String ENTITY_POLICY_GET_COUNT = "getCount";
	public static final String ENTITY_POLICY_GET_BY_ID_AND_ENTITY = "getEntityPolicyWithId";
	public static final String ENTITY_POLICY_GET_BY_ENTITY_AND_POLICY_KIND = "getEntityPolicyWithIdAndPolicyType";
	public static final String ENTITY_POLICY_GET_BY_ENTITY = "getEntityPolicies";
	public static final String ENTITY_POLICY_GET_BY_ID = "getById";
    
	// Declared non-nullable and as a foreign key to dd_entities.id, the table that OptimEntity
	// maps.
	@Attribute
	    (nullable=false)
	@Column
	    (name="entity_id", trim=true)
	@ForeignKey
		(referencedColumnName="id",
		referencedTableName="dd_entities")
	private String entityId;
	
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
	public EntityPolicy() {
		super();
	}
	
	

	/**
	 * @return the entity id
	 */
	public String getEntityId() {
		return entityId;
	}


	// Goes through setAttributeValue with the key "entityId", which matches the field name, rather
	// than assigning the field. The other setters here follow the same pattern with their own
	// field names.
	public void setEntityId(String entityId) {
		setAttributeValue("entityId", entityId);
	}



	/**
	 * @return the policy (binding) id 
	 */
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
		// Returns PolicyBinding, matching the class's generic parameter.
		return PolicyBinding.class;
	}

}
