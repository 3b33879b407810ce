/*
 * Maps rows of the dd_column_map_assignments table to entities. Each row ties a right attribute to
 * an optional left attribute within one column map, with an optional column map policy id and
 * content id. The composite key is column map id plus right attribute, so a column map holds at
 * most one row per right attribute. The GET_BY_ID query looks a row up by exactly that pair.
 * Callers run the named queries by the string constants declared in the class.
 */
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

@Entity(name = ColumnMapAssignment.COLUMNMAP_ASSIGNMENT_ENTITY_NAME) 
@Table(name = ColumnMapAssignment.COLUMNMAP_ASSIGNMENT_TABLE_NAME)
@NamedQueries({
	// GET_COUNT takes no parameters. GET_COLUMN_MAP_ASSIGNMENTS binds one, the column map id.
	// GET_BY_ID binds two, column map id then right attribute, in that order, matching the two key
	// columns.
	@NamedQuery(name = ColumnMapAssignment.GET_COUNT, 
			sql = "select count(*) from " + ColumnMapAssignment.COLUMNMAP_ASSIGNMENT_TABLE_NAME),
	@NamedQuery(name = ColumnMapAssignment.GET_COLUMN_MAP_ASSIGNMENTS, 
			sql = "select * from " + ColumnMapAssignment.COLUMNMAP_ASSIGNMENT_TABLE_NAME + " where column_map_id = ?"),
	@NamedQuery(name = ColumnMapAssignment.GET_BY_ID, 
					sql = "select * from " + ColumnMapAssignment.COLUMNMAP_ASSIGNMENT_TABLE_NAME + " where column_map_id = ? and right_attribute = ?")
					})
public class ColumnMapAssignment extends AbstractEntity{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String COLUMNMAP_ASSIGNMENT_ENTITY_NAME = "ColumnMapAssignment";
	public static final String COLUMNMAP_ASSIGNMENT_TABLE_NAME = "dd_column_map_assignments";
	public static final String GET_COUNT = "getCount";
	public static final String GET_BY_ID = "getById";
	public static final String GET_COLUMN_MAP_ASSIGNMENTS = "getColumnMapAssignments";
	
	// First half of the composite primary key. It may not be null and must name an existing id in
	// dd_column_maps.
	@Attribute(nullable = false)
	@Column(name = "column_map_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_column_maps")
	@PrimaryKey
	private String columnMapId;
	
	@Attribute(nullable = true)
	@Column(name = "left_attribute", trim = true)
	private String leftAttribute;
	
	// Second half of the composite key, so it may not be null. Two assignments in the same column
	// map can't share a right attribute.
	@Attribute(nullable = false)
	@Column(name = "right_attribute", trim = true)
	@PrimaryKey
	private String rightAttribute;
	
	// Optional reference to an id in dd_entity_policies.
	@Attribute(nullable = true)
	@Column(name = "column_map_policy_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entity_policies")
	private String columnMapPolicyId;
	
	@Attribute(nullable = true)
	@Column(name = "content_id", trim = true)
	private String contentId;

	public String getLeftAttribute() {
		return leftAttribute;
	}

	public void setLeftAttribute(String leftAttribute) {
		this.leftAttribute = leftAttribute;
	}
	public void setColumnMapId(String columnMapId) {
		this.columnMapId = columnMapId;
	}

	public String getColumnMapId() {
		return columnMapId;
	}

	public void setRightAttribute(String rightAttribute) {
		this.rightAttribute = rightAttribute;
	}

	public String getRightAttribute() {
		return rightAttribute;
	}
	
	public void setColumnMapPolicyId(String columnMapPolicyId) {
		this.columnMapPolicyId = columnMapPolicyId;
	}
	
	public String getColumnMapPolicyId() {
		return columnMapPolicyId;
	}

	public String getContentId() {
		return contentId;
	}

	// The other setters assign their field directly. This one goes through the inherited
	// setAttributeValue, keyed by the name "contentId", which is spelled like the field.
	public void setContentId(String contentId) {
		setAttributeValue("contentId", contentId);
	}

	
}
