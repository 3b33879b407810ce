/*
 * Configuration policy entity whose rows live in OPTIM_GLOBAL_POLICIES and whose content, typed as
 * JSONDirectoryContent, goes to OPTIM_CONFIG_CONTENT. The named queries count rows or load them:
 * all at once, by folder, by record ID, by policy ID, or by policy ID combined with name or object
 * state. Both constructors hand the content class to the base first; the full constructor then
 * fills the descriptive fields through inherited setters.
 */
package com.ibm.nex.core.entity.policy.config;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractGlobalPolicy;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The Entity that persists configuration policies.
 * 
 *
 */
@Entity(name = "GlobalConfigurationPolicy")
@Table(name = "OPTIM_GLOBAL_POLICIES")
@ContentTable(name = "OPTIM_CONFIG_CONTENT")
@NamedQueries({
	// The folder queries bind a positional ? while the others use named ${...} tokens. Callers
	// must therefore supply each query's parameters in the form it expects.
	@NamedQuery(name = "getCount", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_GLOBAL_POLICIES"),
	@NamedQuery(name = "getCountByFolder", sql = "select count(*) from ${schema}.OPTIM_GLOBAL_POLICIES where folder_id = ?"),
	@NamedQuery(name = "getCountByPolicyId", sql = "select count(*) from ${schema}.OPTIM_GLOBAL_POLICIES where POLICY_ID = ${POLICY_ID}"),
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE ID = ${ID}"),
	@NamedQuery(name = "getByFolderId", sql = "select * from ${schema}.OPTIM_GLOBAL_POLICIES where folder_id = ?"),
	@NamedQuery(name = "getAll", sql = "select * from ${schema}.OPTIM_GLOBAL_POLICIES"),
	@NamedQuery(name = "getByPolicyIdAndName", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ${POLICY_ID} AND NAME = ${NAME}"),
	@NamedQuery(name = "getByPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ${POLICY_ID}"),
	@NamedQuery(name = "getByPolicyIdAndObjectState", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ${POLICY_ID} AND OBJECT_STATE = ${OBJECT_STATE}") 
})
public class GlobalConfigurationPolicy extends
		AbstractGlobalPolicy<JSONDirectoryContent> {
	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * @param name
	 * @param description
	 * @param policyId
	 * @param policyType
	 * @param policyKind
	 */
	public GlobalConfigurationPolicy(String name, String description,
			String policyId, String policyType, String policyKind) {
		// The content class has to reach the base constructor before anything else. The setters
		// below then act on a fully initialized object.
		super(JSONDirectoryContent.class);

		setName(name);
		setDescription(description);
		setPolicyId(policyId);
		setPolicyType(policyType);
		setPolicyKind(policyKind);
	}

	/**
	 * Default constructor
	 */
	public GlobalConfigurationPolicy() {
		// Leaves the name, description and policy fields unset for the caller to fill in
		// afterwards.
		super(JSONDirectoryContent.class);
	}
}
