/*
 * Maps a row of OPTIM_POLICY_METADATA to an entity whose PolicyBindingDirectoryContent lives in
 * OPTIM_DEFINITION_CONTENT. Each row attaches descriptive, value and state columns to a policy id.
 * Unlike the check-sum entities in this package, it extends AbstractDirectoryIdContentEntity
 * directly. Both named queries reach rows through POLICY_ID, and one of them also filters on a
 * fixed object state.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;

/**
 * Meta data of a policy (such as a privacy classification), with the policy binding as content.
 */
@Entity(name = "PolicyMetaData")
@Table(name = "OPTIM_POLICY_METADATA")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Both queries take the policy id as their only parameter. Nothing here makes POLICY_ID
	// unique, so either query can return more than one row for a single policy.
	@NamedQuery(name = "getPolicyMetaDataByPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_POLICY_METADATA WHERE POLICY_ID = ?"),
	@NamedQuery(name = "getPolicyMetaDataValidByPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_POLICY_METADATA WHERE POLICY_ID = ? AND OBJECT_STATE = 'READY_TO_RUN'")
})
public class PolicyMetaData extends AbstractDirectoryIdContentEntity<PolicyBindingDirectoryContent> {

	@Attribute
	@Column(name = "NAME", trim = true)
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	// This is the one attribute declared not nullable. Every row therefore carries the policy id
	// that both queries filter on.
	@Attribute(nullable = false)
	@Column(name = "POLICY_ID", trim = true)
	private String policyId;

	@Attribute
	@Column(name = "POLICY_TYPE", trim = true)
	private String policyType;

	@Attribute
	@Column(name = "POLICY_KIND", trim = true)
	private String policyKind;

	@Attribute
	@Column(name = "VALUE", trim = true)
	private String value;

	// The state is kept as free text with no check in this class. getPolicyMetaDataValidByPolicyId
	// compares the column with the literal READY_TO_RUN, so a row stored with any other spelling
	// is left out of that query.
	@Attribute
	@Column(name = "OBJECT_STATE", trim = true)
	private String objectState;

	public PolicyMetaData() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		setAttributeValue("policyId", policyId);
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		setAttributeValue("policyType", policyType);
	}

	public String getPolicyKind() {
		return policyKind;
	}

	public void setPolicyKind(String policyKind) {
		setAttributeValue("policyKind", policyKind);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		setAttributeValue("value", value);
	}

	public String getObjectState() {
		return objectState;
	}

	public void setObjectState(String objectState) {
		setAttributeValue("objectState", objectState);
	}

}
