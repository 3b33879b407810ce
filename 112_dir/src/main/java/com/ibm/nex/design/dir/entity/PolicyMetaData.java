package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * <p>
 * Entity class representing meta data associated with a policy
 * </p>
 * 
 * 
 */
@Entity(name = "PolicyMetaData")
@Table(name = "dd_policy_metadata")
@NamedQueries({
		// Both count queries return a single count(*) value. The by-policy-id queries take one
		// parameter, which is the policy ID.
		@NamedQuery(name = PolicyMetaData.POLICY_METADATA_GET_COUNT, sql = "select count(*) from dd_policy_metadata"),
		@NamedQuery(name = PolicyMetaData.POLICY_METADATA_GET_COUNT_BY_POLICY_ID, sql = "select count(*) from dd_policy_metadata where policy_id = ?"),
		@NamedQuery(name = PolicyMetaData.POLICY_METADATA_GET_ALL_POLICY_METADATA, sql = "select * from dd_policy_metadata"),
		@NamedQuery(name = PolicyMetaData.POLICY_METADATA_GET_BY_POLICY_ID, sql = "select * from dd_policy_metadata where policy_id = ?"),
		@NamedQuery(name = PolicyMetaData.POLICY_METADATA_GET_BY_ID, sql = "select * from dd_policy_metadata where id = ?") 
		})
public class PolicyMetaData extends AbstractDesignDirectoryContentEntity<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	// These are query lookup names. "getCount" is also used as a name in OptimPrimaryKey, so names
	// need only be unique within each entity.
	public static final String POLICY_METADATA_GET_COUNT = "getCount";
	public static final String POLICY_METADATA_GET_COUNT_BY_POLICY_ID = "getCountById";
	public static final String POLICY_METADATA_GET_ALL_POLICY_METADATA = "getAllPolicyMetadata";
	public static final String POLICY_METADATA_GET_BY_ID = "getPolicyMetaDataById";
	public static final String POLICY_METADATA_GET_BY_POLICY_ID = "getPolicyMetaDataByPolicyId";


	// The policy ID, type and kind are all required attributes. Their columns are trimmed, so any
	// padding in the stored values is removed.
	@Attribute(nullable = false)
	@Column(name = "policy_id", trim = true)
	private String policyId;

	@Attribute(nullable = false)
	@Column(name = "policy_type", trim = true)
	private String policyType;
	
	@Attribute(nullable = false)
	@Column(name = "policy_kind", trim = true)
	private String policyKind;

	/**
	 * <p>
	 * Returns the ID of the policy associated with this meta data
	 * </p>
	 * 
	 * @return <code>String</code> representing the ID of the policy associated
	 *         with this meta data
	 */
	public String getPolicyId() {
		return policyId;
	}

	/**
	 * <p>
	 * Sets the ID of the policy associated with this meta data
	 * </p>
	 * 
	 * @param policyId
	 *            <code>String</code> containing the ID of the policy associated
	 *            with this meta data
	 */
	public void setPolicyId(String policyId) {
		// Writes go through setAttributeValue, so the stored value uses the trimmed column mapping
		// rather than the raw field.
		setAttributeValue("policyId", policyId);
	}

	/**
	 * <p>
	 * Returns the policy type associated with this meta data
	 * </p>
	 * 
	 * @return <code>String</code> representing the policy type associated with
	 *         this meta data
	 */
	public String getPolicyType() {
		return policyType;
	}

	/**
	 * <p>
	 * Sets the policy type associated with this meta data
	 * </p>
	 * 
	 * @param policyType
	 *            <code>String</code> containing the policy type associated with
	 *            this meta data
	 */
	public void setPolicyType(String policyType) {
		setAttributeValue("policyType", policyType);
	}

	/**
	 * <p>
	 * Returns the policy kind associated with this meta data
	 * </p>
	 * 
	 * @return <code>String</code> representing the policy kind associated with
	 *         this meta data
	 */
	public String getPolicyKind() {
		return policyKind;
	}

	/**
	 * <p>
	 * Sets the policy kind associated with this meta data
	 * </p>
	 * 
	 * @param policyKind
	 *            <code>String</code> containing the policy kind associated with
	 *            this meta data
	 */
	public void setPolicyKind(String policyKind) {
		setAttributeValue("policyKind", policyKind);
	}

	/**
	 * <p>
	 * The type of object/content associated with the entity
	 * </p>
	 * 
	 * @return a Class defining the type of object/content associated with the
	 *         entity
	 */
	@Override
	public Class getPersistenceContentType() {
		// The metadata row's content is a PolicyBinding, matching the generic type argument.
		return PolicyBinding.class;
	}

}
