/*
 * Maps a row of OPTIM_POINT_AND_SHOOT_LISTS to a check-summed entity whose
 * PolicyBindingDirectoryContent is kept in OPTIM_DEFINITION_CONTENT. Beyond what
 * AbstractCheckSumEntity carries, it adds only an owning entity id and a local flag. Setters pass
 * each value to setAttributeValue under the field's name, while getters read the field directly.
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
 * A point and shoot list of an entity, with the policy binding as content.
 */
@Entity(name = "PointAndShootList")
@Table(name = "OPTIM_POINT_AND_SHOOT_LISTS")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Each ? is bound in order. getByEntityIdAndName takes the entity id first and the name
	// second. CountByEntityID returns one COUNT(*) value rather than rows.
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_POINT_AND_SHOOT_LISTS WHERE ID = ?"),
	@NamedQuery(name = "getByEntityId", sql = "SELECT * FROM ${schema}.OPTIM_POINT_AND_SHOOT_LISTS WHERE ENTITY_ID = ?"),
	@NamedQuery(name = "getByEntityIdAndName", sql = "SELECT * FROM ${schema}.OPTIM_POINT_AND_SHOOT_LISTS WHERE ENTITY_ID = ? AND NAME = ?"),
	@NamedQuery(name = "CountByEntityID", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_POINT_AND_SHOOT_LISTS WHERE ENTITY_ID = ?")
})
public class PointAndShootList extends AbstractCheckSumEntity<PolicyBindingDirectoryContent> {

	// This column is trimmed and is a foreign key to OPTIM_ENTITIES.ID. It may be null, and a null
	// never matches the ENTITY_ID = ? comparisons in SQL.
	@Attribute
	@Column(name = "ENTITY_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_ENTITIES", referencedColumnName = "ID")
	private String entityId;

	// The attribute is declared not nullable. As a primitive field it reads as false until
	// setLocal stores a value.
	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	public PointAndShootList() {
		super(PolicyBindingDirectoryContent.class);
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		// The value goes through setAttributeValue under the name "entityId", the same name as the
		// field the getter returns.
		setAttributeValue("entityId", entityId);
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		setAttributeValue("isLocal", isLocal);
	}

}
