package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Each row links one table map to a left entity, with an optional right entity, column map,
 * archive action and content.
 */
@Entity(name = TableMapAssignment.TABLEMAP_ASSIGNMENT_ENTITY_NAME)
@Table(name = TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME)
@NamedQueries( {
		// This count takes no parameter and covers every assignment in the table.
		@NamedQuery(name = TableMapAssignment.GET_COUNT, sql = "select count(*) "
				+ "from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME),
		@NamedQuery(name = TableMapAssignment.GET_TABLE_MAP_ENTITIES, sql = "select * from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME
				+ " where table_map_id = ?"),
		@NamedQuery(name = TableMapAssignment.GET_BY_ID, sql = "select * from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where table_map_id = ? and left_entity_id = ?"),
		@NamedQuery(name = TableMapAssignment.GET_LEFT_ENTITY_IDS_FOR_TMAP, sql = "select unique(left_entity_id) from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where table_map_id = ?"),
		@NamedQuery(name = TableMapAssignment.GET_RIGHT_ENTITY_IDS_FOR_TMAP, sql = "select unique(right_entity_id) from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where table_map_id = ?"),
		@NamedQuery(name = TableMapAssignment.GET_COLUMN_MAP_IDS_FOR_TMAP, sql = "select unique(column_map_id) from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where table_map_id = ?"),						
		@NamedQuery(name = TableMapAssignment.GET_ALL_TABLE_MAP_ENTITIES_BY_COLUMN_MAP_ID, sql = "select * from " 
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where column_map_id = ?"),
		@NamedQuery(name = TableMapAssignment.GET_TABLE_MAP_ENTITIES_BY_ENTITYID_COUNT, sql = "select count(*) " 
				+ "from "
				+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where left_entity_id = ? or right_entity_id = ?"),
		@NamedQuery(name = TableMapAssignment.GET_TABLE_MAP_IDS_BY_ENTITY_ID, sql = "select table_map_id "                                                                                  + "from " 
		  		+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where left_entity_id = ? "),
		@NamedQuery(name = TableMapAssignment.GET_ALL_TABLE_MAP_IDS_BY_COLUMN_MAP_ID, sql = "select table_map_id from "
			+ TableMapAssignment.TABLEMAP_ASSIGNMENT_TABLE_NAME + " where column_map_id = ?")
})
public class TableMapAssignment extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final String TABLEMAP_ASSIGNMENT_ENTITY_NAME = "TableMapAssignment";

	public static final String TABLEMAP_ASSIGNMENT_TABLE_NAME = "dd_table_map_assignments";

	public static final String GET_COUNT = "getCount";
	public static final String GET_BY_ID = "getById";
	public static final String GET_TABLE_MAP_ENTITIES = "getTableMapEntities";
	public static final String GET_ALL_TABLE_MAP_IDS_BY_COLUMN_MAP_ID = "getAllTableMapIDsByColumnMapID";
	public static final String GET_ALL_TABLE_MAP_ENTITIES_BY_COLUMN_MAP_ID = "getAllTableMapEntitiesByColumnMapId";
	public static final String GET_LEFT_ENTITY_IDS_FOR_TMAP = "getLeftEntityIdsForTableMap";
	public static final String GET_RIGHT_ENTITY_IDS_FOR_TMAP = "getRightEntityIdsForTableMap";
	public static final String GET_COLUMN_MAP_IDS_FOR_TMAP = "getColumnMapIdsForTableMap";
	public static final String GET_TABLE_MAP_ENTITIES_BY_ENTITYID_COUNT = "getTableMapEntitiesByEntityIdCount";
	public static final String GET_TABLE_MAP_IDS_BY_ENTITY_ID = "getTableMapIDsByEntityId";

	// tableMapId and leftEntityId together form the composite primary key; a table map can
	// therefore hold only one assignment per left entity.
	@Attribute(nullable = false)
	@Column(name = "table_map_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_table_maps")
	@PrimaryKey
	private String tableMapId;

	@Attribute(nullable = false)
	@Column(name = "left_entity_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entities")
	@PrimaryKey
	private String leftEntityId;

	// The right entity is optional and is not part of the key.
	@Attribute(nullable = true)
	@Column(name = "right_entity_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entities")
	private String rightEntityId;

	// A column map is optional; when present it must exist in dd_column_maps.
	@Attribute(nullable = true)
	@Column(name = "column_map_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_column_maps")
	private String columnMapId;

	// archive_action_id has no foreign key declared, so its value is not checked against another
	// table.
	@Attribute(nullable = true)
	@Column(name = "archive_action_id", trim = true)
	private String archiveActionId;

	@Attribute(nullable = true)
	@Column(name = "content_id", trim = true)
	private String contentId;

	/**
	 * Instantiates a new table map assignment.
	 */
	public TableMapAssignment() {

	}

	/**
	 * Gets the left entity id.
	 * 
	 * @return the left entity id
	 */
	public String getLeftEntityId() {
		return leftEntityId;
	}

	/**
	 * Sets the left entity id.
	 * 
	 * @param leftEntityId
	 *            the new left entity id
	 */
	public void setLeftEntityId(String leftEntityId) {
		this.leftEntityId = leftEntityId;
	}

	/**
	 * Sets the table map id.
	 * 
	 * @param tableMapId
	 *            the new table map id
	 */
	public void setTableMapId(String tableMapId) {
		this.tableMapId = tableMapId;
	}

	/**
	 * Gets the table map id.
	 * 
	 * @return the table map id
	 */
	public String getTableMapId() {
		return this.tableMapId;
	}

	/**
	 * Sets the right entity id.
	 * 
	 * @param rightEntityId
	 *            the new right entity id
	 */
	public void setRightEntityId(String rightEntityId) {
		this.rightEntityId = rightEntityId;
	}

	/**
	 * Gets the right entity id.
	 * 
	 * @return the right entity id
	 */
	public String getRightEntityId() {
		return rightEntityId;
	}

	/**
	 * Sets the column map id.
	 * 
	 * @param columnMapId
	 *            the new column map id
	 */
	public void setColumnMapId(String columnMapId) {
		this.columnMapId = columnMapId;
	}

	/**
	 * Gets the column map id.
	 * 
	 * @return the column map id
	 */
	public String getColumnMapId() {
		return this.columnMapId;
	}

	/**
	 * Sets the archive action id.
	 * 
	 * @param archiveActionId
	 *            the new archive action id
	 */
	public void setArchiveActionId(String archiveActionId) {
		this.archiveActionId = archiveActionId;
	}

	/**
	 * Gets the archive action id.
	 * 
	 * @return the archive action id
	 */
	public String getArchiveActionId() {
		return this.archiveActionId;
	}

	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * @param contentId
	 *            the contentId to set
	 */
	public void setContentId(String contentId) {
		// Goes through setAttributeValue by name, so the literal "contentId" must stay equal to
		// the field name.
		this.setAttributeValue("contentId", contentId);
	}

}
