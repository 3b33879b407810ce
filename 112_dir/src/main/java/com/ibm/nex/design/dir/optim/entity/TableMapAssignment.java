/*
 * Maps a row of OPTIM_TABLE_MAP_ASSIGNMENTS, which belongs to one table map through TABLE_MAP_ID.
 * Each row pairs a left and a right entity id with an optional column map id. The entity has no
 * content and extends AbstractIdAuditEntity. The queries list a map's rows, find the rows or
 * distinct map ids that use a column map, and count the rows that touch an entity on either side.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * An assignment of a table map from a left to a right entity, with its column map.
 */
@Entity(name = "TableMapAssignment")
@Table(name = "OPTIM_TABLE_MAP_ASSIGNMENTS")
@NamedQueries({
	// getAllTableMapIDsByColumnMapID returns only the TABLE_MAP_ID column, each id once, rather
	// than whole rows. getTableMapEntitiesByEntityIdCount has two ? marks and needs the same
	// entity id for both. A row that matches on both sides counts once. For example, one row with
	// left = E and another with left = right = E give a count of 2.
	@NamedQuery(name = "getTableMapEntities", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS WHERE TABLE_MAP_ID = ?"),
	@NamedQuery(name = "getAllTableMapEntitiesByColumnMapId", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS WHERE COLUMN_MAP_ID = ?"),
	@NamedQuery(name = "getAllTableMapIDsByColumnMapID", sql = "SELECT DISTINCT TABLE_MAP_ID FROM ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS WHERE COLUMN_MAP_ID = ?"),
	@NamedQuery(name = "getTableMapEntitiesByEntityIdCount", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS WHERE LEFT_ENTITY_ID = ? OR RIGHT_ENTITY_ID = ?")
})
public class TableMapAssignment extends AbstractIdAuditEntity {

	// The table map id is required and is a foreign key to OPTIM_TABLE_MAPS.ID.
	@Attribute(nullable = false)
	@Column(name = "TABLE_MAP_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_TABLE_MAPS", referencedColumnName = "ID")
	private String tableMapId;

	// Neither entity id has a foreign key declared, so both are plain text references.
	@Attribute
	@Column(name = "LEFT_ENTITY_ID", trim = true)
	private String leftEntityId;

	@Attribute
	@Column(name = "RIGHT_ENTITY_ID", trim = true)
	private String rightEntityId;

	@Attribute
	@Column(name = "COLUMN_MAP_ID", trim = true)
	private String columnMapId;

	public TableMapAssignment() {
		super();
	}

	public String getTableMapId() {
		return tableMapId;
	}

	public void setTableMapId(String tableMapId) {
		setAttributeValue("tableMapId", tableMapId);
	}

	public String getLeftEntityId() {
		return leftEntityId;
	}

	public void setLeftEntityId(String leftEntityId) {
		setAttributeValue("leftEntityId", leftEntityId);
	}

	public String getRightEntityId() {
		return rightEntityId;
	}

	public void setRightEntityId(String rightEntityId) {
		setAttributeValue("rightEntityId", rightEntityId);
	}

	public String getColumnMapId() {
		return columnMapId;
	}

	public void setColumnMapId(String columnMapId) {
		setAttributeValue("columnMapId", columnMapId);
	}

}
