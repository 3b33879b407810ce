package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * <p>
 * Entity class representing a SQLObject-based representation of a relationship
 * between two entities in a data store.
 * </p>
 * 
 * <p>
 * The <code>Relationship</code> entity records content that is a
 * <code>SQLObjectContent<Relationship></code>.
 * </p>
 * 
 * 
 */
@Entity(name = "Relationship")
@Table(name = "dd_relationships")
@NamedQueries({
		// relationship_type 0 selects physical relationships and 1 selects logical ones, as in the
		// fixed queries below. The schema-id query takes the same or different schema IDs for the
		// parent and child, in that order.
		@NamedQuery(name = Relationship.GET_RELS_BY_PARENT_ID, sql = "select * from dd_relationships where parent_id = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_CHILD_ID, sql = "select * from dd_relationships where child_id = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_PARENT_ID_AND_TYPE, sql = "select * from dd_relationships where parent_id = ? and relationship_type = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_PARENT_ID_AND_TYPE_COUNT, sql = "select count(*) from dd_relationships where parent_id = ? and relationship_type = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_CHILD_ID_AND_TYPE, sql = "select * from dd_relationships where child_id = ? and relationship_type = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_CHILD_ID_AND_TYPE_COUNT, sql = "select count(*) from dd_relationships where child_id = ? and relationship_type = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_TYPE, sql = "select * from dd_relationships where relationship_type = ?"),
		@NamedQuery(name = Relationship.GET_PHYSICAL_RELS, sql = "select * from dd_relationships where relationship_type = 0"),
		@NamedQuery(name = Relationship.GET_LOGICAL_RELS, sql = "select * from dd_relationships where relationship_type = 1"),
		@NamedQuery(name = Relationship.GET_REL_BY_ID, sql = "select * from dd_relationships where id = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_NAME, sql = "select * from dd_relationships where name = ?"),
		@NamedQuery(name = Relationship.GET_REL_BY_PARENT_CHILD_IDS, sql = "select * from dd_relationships where name = ? and parent_id=? and child_id = ?"),
		@NamedQuery(name = Relationship.GET_RELS_BY_SCHEMA_IDS, sql = "select * from dd_relationships a where exists (select id from dd_entities where schema_id=? and id=a.parent_id) and exists (select id from dd_entities where schema_id=? and id=a.child_id) ")
		})
public class Relationship extends AbstractDesignDirectoryContentEntity<SQLObjectContent<com.ibm.nex.model.oim.distributed.Relationship>> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public static final String GET_RELS_BY_PARENT_ID = "getRelationshipsByParentTableId";
	public static final String GET_RELS_BY_CHILD_ID = "getRelationshipsByChildTableId";
	public static final String GET_RELS_BY_TYPE = "getRelationshipsByType";
	public static final String GET_PHYSICAL_RELS = "getPhysicalRelationships";
	// The constant is named for logical relationships, but its query name says "Optim". The query
	// it keys selects relationship_type = 1.
	public static final String GET_LOGICAL_RELS = "getOptimRelationships";
	public static final String GET_REL_BY_ID = "getRelationshipById";
	public static final String GET_RELS_BY_NAME = "getRelationshipsByName";
	public static final String GET_REL_BY_PARENT_CHILD_IDS = "getRelationshipByNameAndParentChildIds";
	public static final String GET_RELS_BY_SCHEMA_IDS = "getRelationshipsBySchemaId";
	public static final String GET_RELS_BY_PARENT_ID_AND_TYPE = "getRelationshipsByParentTableIdAndType";
	public static final String GET_RELS_BY_CHILD_ID_AND_TYPE = "getRelationshipsByChildTableIdAndType";
	public static final String GET_RELS_BY_PARENT_ID_AND_TYPE_COUNT = "getRelationshipsByParentTableIdAndTypeCount";
	public static final String GET_RELS_BY_CHILD_ID_AND_TYPE_COUNT = "getRelationshipsByChildTableIdAndTypeCount";

	// Both the parent and child IDs are required and must be ids in dd_entities. Because of this,
	// the getters' "null if one does not exist" can only occur before the values are set.
	@Attribute(nullable = false)
	@Column(name = "parent_id")
	@ForeignKey(referencedTableName = "dd_entities", referencedColumnName = "id")
	private String parentId;

	@Attribute(nullable = false)
	@Column(name = "child_id")
	@ForeignKey(referencedTableName = "dd_entities", referencedColumnName = "id")
	private String childId;

	// The type is an Integer held in relationship_type. The queries in this class treat 0 as
	// physical and 1 as logical.
	@Attribute(nullable = false)
	@Column(name = "relationship_type")
	private Integer relationshipType;

	/**
	 * <p>
	 * Returns the ID of the parent entity for this relationship
	 * </p>
	 * 
	 * @return the ID of the parent entity constrained by this relationship, or
	 *         null if one does not exist
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * <p>
	 * Sets the ID of the parent entity for this relationship
	 * </p>
	 * 
	 * @param parentId
	 *            the ID of the parent entity constrained by this relationship
	 */
	public void setParentId(String parentId) {
		setAttributeValue("parentId", parentId);
	}

	/**
	 * <p>
	 * Returns the ID of the child entity for this relationship
	 * </p>
	 * 
	 * @return the ID of the child entity constrained by this relationship, or
	 *         null if one does not exist
	 */
	public String getChildId() {
		return childId;
	}

	/**
	 * <p>
	 * Sets the ID of the child entity for this relationship
	 * </p>
	 * 
	 * @param childId
	 *            the ID of the child entity constrained by this relationship
	 */
	public void setChildId(String childId) {
		setAttributeValue("childId", childId);
	}

	/**
	 * <p>
	 * Returns the relationship type associated with this relationship
	 * </p>
	 * 
	 * @return <code>Integer</code> representing the relationship type associated
	 *         with this relationship
	 */
	public Integer getRelationshipType() {
		return relationshipType;
	}

	/**
	 * <p>
	 * Sets the relationship type associated with this relationship
	 * </p>
	 * 
	 * @param relationshipType
	 *            the relationship type associated with this relationship
	 */
	public void setRelationshipType(Integer relationshipType) {
		setAttributeValue("relationshipType", relationshipType);
	}

	/**
	 * <p>
	 * The type of object/content associated with the entity
	 * </p>
	 * 
	 * @return a Class defining the type of object/content associated with the
	 *         entity
	 */
	@Override
	public Class getPersistenceContentType() {
		// The content type is the concrete implementation, not the SQLObjectContent interface
		// named in the generic type. This is presumably so that stored content can be instantiated
		// as an SQLObjectContentImpl.
		return SQLObjectContentImpl.class;
	}
}
