/*
 * Maps one row of OPTIM_TABLE_MAP_POLICIES, a policy attached to a table map, to a directory
 * entity whose PolicyBindingDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. The required
 * tableMapId references OPTIM_TABLE_MAPS.ID, and getByTableMapId lists every policy row of one
 * table map.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;

/**
 * A policy of a table map, with the policy binding as content.
 */
@Entity(name = "OptimTableMapPolicy")
@Table(name = "OPTIM_TABLE_MAP_POLICIES")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	@NamedQuery(name = "getByTableMapId", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAP_POLICIES WHERE TABLE_MAP_ID = ?")
})
public class OptimTableMapPolicy extends AbstractDirectoryIdContentEntity<PolicyBindingDirectoryContent> {

	@Attribute(nullable = false)
	@Column(name = "TABLE_MAP_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_TABLE_MAPS", referencedColumnName = "ID")
	private String tableMapId;

	// Optional, with no declared foreign key, unlike policyId in EntityPolicy and GlobalPolicy,
	// where it is required.
	@Attribute
	@Column(name = "POLICY_ID", trim = true)
	private String policyId;

	public OptimTableMapPolicy() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getTableMapId() {
		return tableMapId;
	}

	// Routed through setAttributeValue and keyed by the field name, as in the other entities here.
	public void setTableMapId(String tableMapId) {
		setAttributeValue("tableMapId", tableMapId);
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		setAttributeValue("policyId", policyId);
	}

}
