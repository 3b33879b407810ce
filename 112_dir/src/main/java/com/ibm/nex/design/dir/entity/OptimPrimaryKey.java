package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * <p>
 * Entity class representing a primary key whose content is a policy binding
 * </p>
 * 
 * 
 */
@Entity(name = "OptimPrimaryKey")
@Table(name = "dd_primary_keys")
@NamedQueries({
		// Each query name below must match a constant declared in this class. The count queries
		// return a single row, and the select queries return whole rows mapped onto this entity.
		@NamedQuery(name = OptimPrimaryKey.PrimaryKey_CountQuery, sql = "select count(*) from dd_primary_keys"), 
		@NamedQuery(name = OptimPrimaryKey.GET_BY_NAME, sql = "select * from dd_primary_keys where name = ?"), 
		@NamedQuery(name = OptimPrimaryKey.PrimaryKey_entityId_Query, sql = "select * from dd_primary_keys where entity_id = ?"),
		@NamedQuery(name = OptimPrimaryKey.PrimaryKey_entityId_Count_Query, sql = "select count(*) from dd_primary_keys where entity_id = ?"),
		@NamedQuery(name = OptimPrimaryKey.PrimaryKey_getAllQuery, sql = "select * from dd_primary_keys") 
		})
public class OptimPrimaryKey extends AbstractDesignDirectoryContentEntity<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	// These are query names, not SQL. Callers look queries up by these strings, so renaming one
	// breaks every lookup that uses it.
	public static final String GET_BY_NAME = "getByName";
	public static final String PrimaryKey_CountQuery = "getCount";
	public static final String PrimaryKey_getAllQuery = "getAll";
	public static final String PrimaryKey_entityId_Query = "getPrimaryKeyWithEntityId";
	public static final String PrimaryKey_entityId_Count_Query = "getPrimaryKeyWithEntityIdCount";

	// The entity ID may be null, so a primary key can exist with no owning entity. When it is set,
	// the foreign key requires it to match an id in dd_entities.
	@Attribute(nullable = true)
	@Column(name = "entity_id", trim = true)
	@ForeignKey(referencedTableName = "dd_entities", referencedColumnName = "id")
	private String entityId;
	
	// A primitive boolean can never hold null, so a row always reads back as false or true even
	// though the attribute is declared nullable.
	@Attribute(nullable = true)
	@Column(name = "is_generic")
	private boolean isGeneric;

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
		// Every row's content is stored as a PolicyBinding, matching the generic type argument.
		return PolicyBinding.class;
	}

	/**
	 * <p>
	 * Returns the ID of the entity associated with this primary key
	 * </p>
	 * 
	 * @return <code>String</code> representing the ID of the entity associated
	 *         with this primary key
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * <p>
	 * Sets the ID of the entity associated with this primary key
	 * </p>
	 * 
	 * @param entityId
	 *            <code>String</code> containing the ID of the entity associated
	 *            with this primary key
	 */
	public void setEntityId(String entityId) {
		// The setter writes through setAttributeValue instead of assigning the field, so the
		// change is tracked as an attribute update.
		setAttributeValue("entityId", entityId);
	}
	
	/**
	 * <p>
	 * Returns whether this primary key is generic or not
	 * </p>
	 * @return isGeneric <code>boolean</code> a flag representing whether this primary key is generic or not
	 */
	
	public boolean isGeneric() {
		return isGeneric;
	}

	/**
	 * <p>
	 * Sets the is generic flag
	 * </p>
	 * 
	 * @param isGeneric
	 *            <code>boolean</code> the is generic flag
	 */
	public void setGeneric(boolean isGeneric) {
		// Like the other setters, this goes through setAttributeValue using the field's own name,
		// "isGeneric".
		setAttributeValue("isGeneric", isGeneric);
	}

}
