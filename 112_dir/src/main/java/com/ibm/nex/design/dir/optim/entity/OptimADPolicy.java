/*
 * Maps one row of OPTIM_AD_POLICIES, a policy attached to an access definition, to a directory
 * entity whose content is stored in OPTIM_DEFINITION_CONTENT. dapId is required and references
 * OPTIM_AD.ID, the table of OptimAccessDefinition. OptimADPolicyEntity rows in turn reference this
 * table's ID. The queries list the policies of one access definition, or find one by access
 * definition and external policy id.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;

/**
 * A policy of an access definition, with the policy binding as content.
 */
@Entity(name = "OptimADPolicy")
@Table(name = "OPTIM_AD_POLICIES")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Both queries bind AD_ID first. The second also binds POLICY_EXT_ID, so it looks a policy up
	// by policyExtId rather than by the row's own ID.
	@NamedQuery(name = "getDAPPoliciesWithDapId", sql = "SELECT * FROM ${schema}.OPTIM_AD_POLICIES WHERE AD_ID = ?"),
	@NamedQuery(name = "getDAPPolicyWithDapAndPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_AD_POLICIES WHERE AD_ID = ? AND POLICY_EXT_ID = ?")
})
public class OptimADPolicy extends AbstractDirectoryIdContentEntity<DirectoryContent> {

	@Attribute
	@Column(name = "NAME", trim = true)
	private String name;

	@Attribute(nullable = false)
	@Column(name = "AD_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_AD", referencedColumnName = "ID")
	private String dapId;

	@Attribute
	@Column(name = "POLICY_EXT_ID", trim = true)
	private String policyExtId;

	@Attribute
	@Column(name = "POLICY_TYPE", trim = true)
	private String policyType;

	@Attribute
	@Column(name = "ENTITY_ID", trim = true)
	private String entityId;

	// The type parameter is DirectoryContent, but the class handed to the superclass is
	// PolicyBindingDirectoryContent, as in the other policy entities here.
	public OptimADPolicy() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getDapId() {
		return dapId;
	}

	public void setDapId(String dapId) {
		setAttributeValue("dapId", dapId);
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

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		setAttributeValue("entityId", entityId);
	}

}
