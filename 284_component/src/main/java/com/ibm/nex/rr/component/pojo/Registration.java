package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Registration is the class that represents a registration.
 * A Registration includes the unique identifier for the 
 * content, and the registration URI.  Each registration is
 * associated with a set of Category objects and a set of
 * Kind objects.
 */
@Entity
@Table(name = "REGISTRATION")
public class Registration implements Serializable, IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = 52389564414786632L;

	@Id
	@Column(name = "REGISTRATION_ID")
	private String id;

	@Column(name = "URI", length = 1024)
	private String uri;

	/**
	 * Removing a registration also removes its category links, and persisting it persists new
	 * links that are added to this set.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "registration", targetEntity=RegistrationCategory.class, fetch=FetchType.LAZY)
	private Set<RegistrationCategory> categories = new HashSet<RegistrationCategory>();

	/**
	 * The kinds cascade the same way; both sets load lazily, so they are read inside an open
	 * persistence context.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "registration", targetEntity=RegistrationKind.class, fetch=FetchType.LAZY)
	private Set<RegistrationKind> kinds = new HashSet<RegistrationKind>();

	/**
	 * Constructs a new <code>Registration</code> object with
	 * a <code>null</code> id, <code>null</code> uri,
	 * empty category set, and empty kind set.
	 */
	public Registration() {
		super();
	}

	/**
	 * Constructs a new <code>Registration</code> object with
	 * a specified id, uri, category set, and kind set.
	 * 
	 * @param id the id
	 * @param uri the uri
	 * @param kinds the kind set
	 * @param categories the category set
	 */
	public Registration(String id, String uri, Set<RegistrationKind> kinds,
			Set<RegistrationCategory> categories) {
		// The sets are stored as given, not copied, so a null argument leaves the field null
		// rather than empty.
		super();
		this.id = id;
		this.uri = uri;
		this.kinds = kinds;
		this.categories = categories;
	}

	/**
	 * Constructs a new <code>Registration</code> object with
	 * a specified id and uri, and empty category and kind sets.
	 * 
	 * @param id the id
	 * @param uri the uri
	 */
	public Registration(String id, String uri) {
		super();
		this.id = id;
		this.uri = uri;
	}

	/**
	 * Returns the registration id.
	 * 
	 * @return the registration id
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * Sets the registration id.
	 * 
	 * @param id the registration id
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the registration uri.
	 * 
	 * @return the registration uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Sets the registration uri.
	 * 
	 * @param uri the registration uri
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Get the set of <code>RegistrationKind</code> objects (each
	 * of which represents the kind-id of a registration). 
	 * 
	 * @return the set of <code>RegistrationKind</code> objects
	 */
	public Set<RegistrationKind> getKinds() {
		return kinds;
	}

	/**
	 * Replaces the kind set as given; the new links still need their registration set, since
	 * mappedBy makes the link side own the join.
	 */
	public void setKinds(Set<RegistrationKind> kinds) {
		this.kinds = kinds;
	}

	/**
	 * Get the set of <code>RegistrationCategory</code> objects (each
	 * of which represents the category-id of a registration).
	 * 
	 * @return the set of <code>RegistrationCategory</code> objects
	 */
	public Set<RegistrationCategory> getCategories() {
		return categories;
	}

	/**
	 * Sets the set of <code>RegistrationCategory</code> objects
	 * (i.e., category-ids of a registration).
	 * 
	 * @param categories the set of <code>RegistrationCategory</code> objects
	 */
	public void setCategories(Set<RegistrationCategory> categories) {
		this.categories = categories;
	}
	
}
