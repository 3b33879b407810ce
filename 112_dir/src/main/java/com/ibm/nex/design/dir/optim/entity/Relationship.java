/*
 * Maps a row of OPTIM_RELATIONSHIPS to a check-summed entity whose SQLObjectDirectoryContent is
 * kept in OPTIM_DEFINITION_CONTENT. Each row links a parent and a child row of OPTIM_ENTITIES.
 * Besides the two ids, it stores the parent and child table names, a base creator id and an
 * integer type. The named queries find relationships by id, name and type, and by the parent or
 * child side, alone or combined.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A relationship between a parent and a child entity, with its model as content.
 */
@Entity(name = "Relationship")
@Table(name = "OPTIM_RELATIONSHIPS")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Parameters bind in the order of the ? marks. For example,
	// getRelationshipByNameAndParentChildIdAndType takes the name, parent id, child id and then
	// the type. getRelationshipsByParentOrChildTableId needs the same id passed twice to match
	// either side. getOptimRelationships fixes the type at the literal 1 and takes no parameter.
	@NamedQuery(name = "getRelationshipById", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE ID = ?"),
	@NamedQuery(name = "getRelationshipsByName", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE NAME = ?"),
	@NamedQuery(name = "getRelationshipsByType", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE RELATIONSHIP_TYPE = ?"),
	@NamedQuery(name = "getRelationshipsByParentTableIdAndType", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE PARENT_ID = ? AND RELATIONSHIP_TYPE = ?"),
	@NamedQuery(name = "getRelationshipsByChildTableIdAndType", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE CHILD_ID = ? AND RELATIONSHIP_TYPE = ?"),
	@NamedQuery(name = "getOptimRelationships", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE RELATIONSHIP_TYPE = 1"),
	@NamedQuery(name = "getRelationshipsByParentOrChildTableId", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE PARENT_ID = ? OR CHILD_ID = ?"),
	@NamedQuery(name = "getRelationshipByNameAndParentChildIds", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE NAME = ? AND PARENT_ID = ? AND CHILD_ID = ?"),
	@NamedQuery(name = "getRelationshipByNameAndParentChildIdAndType", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE NAME = ? AND PARENT_ID = ? AND CHILD_ID = ? AND RELATIONSHIP_TYPE = ?"),
	@NamedQuery(name = "getRelationshipsByChildTableIdAndNameType", sql = "SELECT * FROM ${schema}.OPTIM_RELATIONSHIPS WHERE CHILD_ID = ? AND NAME = ? AND RELATIONSHIP_TYPE = ?")
})
public class Relationship extends AbstractCheckSumEntity<SQLObjectDirectoryContent> {

	// This is a foreign key to OPTIM_ENTITIES.ID. Together with childId, it gives the two ends
	// that the PARENT_ID and CHILD_ID queries filter on.
	@Attribute
	@Column(name = "PARENT_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_ENTITIES", referencedColumnName = "ID")
	private String parentId;

	@Attribute
	@Column(name = "CHILD_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_ENTITIES", referencedColumnName = "ID")
	private String childId;

	// The type is an Integer, so it can be null. A row with a null type is never returned by the
	// RELATIONSHIP_TYPE = ? queries or by getOptimRelationships.
	@Attribute
	@Column(name = "RELATIONSHIP_TYPE")
	private Integer relationshipType;

	// The table names are stored as separate text. Nothing in this class keeps them in step with
	// the entities that parentId and childId refer to.
	@Attribute
	@Column(name = "PARENT_TABLE_NAME", trim = true)
	private String parentTableName;

	@Attribute
	@Column(name = "CHILD_TABLE_NAME", trim = true)
	private String childTableName;

	@Attribute
	@Column(name = "BASE_CREATOR_ID", trim = true)
	private String baseCreatorId;

	public Relationship() {
		super(SQLObjectDirectoryContent.class);
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		setAttributeValue("parentId", parentId);
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		setAttributeValue("childId", childId);
	}

	public Integer getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(Integer relationshipType) {
		// The boxed value is passed on as is, so null is accepted here.
		setAttributeValue("relationshipType", relationshipType);
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String parentTableName) {
		setAttributeValue("parentTableName", parentTableName);
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String childTableName) {
		setAttributeValue("childTableName", childTableName);
	}

	public String getBaseCreatorId() {
		return baseCreatorId;
	}

	public void setBaseCreatorId(String baseCreatorId) {
		setAttributeValue("baseCreatorId", baseCreatorId);
	}

}
