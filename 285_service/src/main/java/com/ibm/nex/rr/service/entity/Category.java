package com.ibm.nex.rr.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * An entity that represents a category.
 *
 */
@Entity(name = "Category")
@Table(name = "categories")
@NamedQueries({
	// The lookup by name expects one row, but nothing in this entity enforces unique names.
	@NamedQuery(
		name = "getCategoryByName",
		sql = "select * from categories where name = ?"),
	@NamedQuery(
			name = "getAllCategoryNames",
			sql = "select name from categories")

})
public class Category extends AbstractEntity implements IdentifiedObject, NamedObject {

	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Company 2011";

	// The id is the primary key and must not be null, so set it before the entity is stored.
	@Attribute(nullable = false)
	@Column(name = "id")
	@PrimaryKey
	private String id;

	@Attribute(nullable = false)
	@Column(name = "name")
	private String name;

	@Attribute
	@Column(name = "description")
	private String description;

	/**
	 * Creates an instance of this class.
	 */
	public Category() {
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 */
	public Category(String id) {
		// Setters go through setAttributeValue rather than assigning the field, so values set in
		// constructors are tracked like any other change.
		setId(id);
	}


	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 * @param name the name.
	 * @param description the description.
	 */
	public Category(String id, String name, String description) {
		setId(id);
		setName(name);
		setDescription(description);
	}


	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.IdentifiedObject#getId()
	 */
	@Override
	public String getId() {
		return id;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.IdentifiedObject#setId(java.lang.String)
	 */
	@Override
	public void setId(String id) {
		// The attribute key must match the field name exactly, or the value will not reach this
		// field.
		setAttributeValue("id", id);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.NamedObject#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.NamedObject#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		setAttributeValue("name", name);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.NamedObject#getDescription()
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.NamedObject#setDescription(java.lang.String)
	 */
	@Override
	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

}
