package com.ibm.nex.rr.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity that represents a registration with its kinds and categories.
 *
 */
@Entity(name = "Registration")
@Table(name = "registrations")
public class Registration extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Company 2011";

	@Attribute(nullable = false)
	@Column(name = "id")
	@PrimaryKey
	private String id;

	@Attribute(nullable = false)
	@Column(name = "uri")
	private String uri;

	/**
	 * These lists have no column annotations, so they are held in memory only; the links are
	 * stored as RegistrationKind and RegistrationCategory rows.
	 */
	private List<Kind> kinds;

	private List<Category> categories;
	
	/**
	 * Creates an instance of this class.
	 */
	public Registration() {
		// The lists are created in the no-argument constructor, which the other constructors call
		// through this(), so the getters never return null.
		kinds = new ArrayList<Kind>();
		categories = new ArrayList<Category>();
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 */
	public Registration(String id) {
		// Calling this() first creates the lists before the id is set.
		this();
		setId(id);
	}

	/**
	 * Creates an instance of this class.
	 * 
	 * @param id the id.
	 * @param uri the uri.
	 */
	public Registration(String id, String uri) {
		this();
		setId(id);
		setUri(uri);
	}
	

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		setAttributeValue("id", id);
	}
	
	
	/**
	 * Returns the uri.
	 *
	 * @return the uri.
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Sets the uri.
	 *
	 * @param uri the uri.
	 */
	public void setUri(String uri) {
		setAttributeValue("uri", uri);
	}


	public List<Kind> getKinds() {
		// This returns the list itself, so callers add and remove kinds directly on it.
		return kinds;
	}

	
	public List<Category> getCategories() {
		return categories;
	}

	 

}
