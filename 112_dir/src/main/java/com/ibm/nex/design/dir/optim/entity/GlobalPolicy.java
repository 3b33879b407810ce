/*
 * Maps one row of OPTIM_GLOBAL_POLICIES to a checksum entity whose PolicyBindingDirectoryContent
 * is stored in OPTIM_DEFINITION_CONTENT. A row carries a required policy id and local flag, and an
 * optional folder that references OPTIM_FOLDERS.ID. The named queries list all rows or filter them
 * by folder, by policy id, or by policy id together with a name or an object state.
 * getCountByPolicyId returns a single COUNT(*) value.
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
 * A global policy (a procedure) of a folder, with the policy binding as content.
 */
@Entity(name = "GlobalPolicy")
@Table(name = "OPTIM_GLOBAL_POLICIES")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// getAll takes no parameters and returns every row in the table.
	@NamedQuery(name = "getAll", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES"),
	@NamedQuery(name = "getByFolderId", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE FOLDER_ID = ?"),
	@NamedQuery(name = "getByPolicyIdAndName", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ? AND NAME = ?"),
	@NamedQuery(name = "getCountByPolicyId", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ?"),
	@NamedQuery(name = "getByPolicyId", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ?"),
	@NamedQuery(name = "getByPolicyIdAndObjectState", sql = "SELECT * FROM ${schema}.OPTIM_GLOBAL_POLICIES WHERE POLICY_ID = ? AND OBJECT_STATE = ?")
})
public class GlobalPolicy extends AbstractCheckSumEntity<PolicyBindingDirectoryContent> {

	// Optional here, unlike the folder of ColumnMap and OptimAccessDefinition. A global policy can
	// therefore be stored without a folder, and getByFolderId cannot return such a row, because
	// FOLDER_ID = ? never matches NULL.
	@Attribute
	@Column(name = "FOLDER_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_FOLDERS", referencedColumnName = "ID")
	private String folderId;

	@Attribute(nullable = false)
	@Column(name = "POLICY_ID", trim = true)
	private String policyId;

	// A primitive boolean, so it reads false until setLocal is called.
	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	public GlobalPolicy() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		setAttributeValue("folderId", folderId);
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
