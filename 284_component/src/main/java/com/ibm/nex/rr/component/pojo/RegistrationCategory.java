package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * RegistrationCategory provides a relation for a registration and
 * its corresponding category.
 */
@Entity
@Table(name = "REGISTRATION_CATEGORY")
@IdClass(RegistrationCategoryId.class)
public class RegistrationCategory implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = 4732405806949189608L;

	/**
	 * The two ids form the key and must match the field names and types in RegistrationCategoryId.
	 */
	@Id
	@Column(name = "REGISTRATION_ID")
	private String registrationId;
	
	@Id
	@Column(name = "CATEGORY_ID")
	private String categoryId;
	
	/**
	 * REGISTRATION_ID is mapped both by the key field and by this join, so both must hold the same
	 * id.
	 */
	@ManyToOne
	@JoinColumn(name = "REGISTRATION_ID", referencedColumnName = "REGISTRATION_ID", nullable = false)
	private Registration registration;
	
	/**
	 * CATEGORY_ID is likewise mapped both by the key field and by this join.
	 */
	@ManyToOne
	@JoinColumn(name = "CATEGORY_ID", referencedColumnName = "CATEGORY_ID", nullable = false)
	private Category category;

	/**
	 * Creates a new <code>RegistrationCategory</code> object with
	 * <code>null</code> registration id and <code>null</code>
	 * category id.
	 */
	public RegistrationCategory() {
		super();
	}

	/**
	 * Creates a new <code>RegistrationCategory</code> object with
	 * specified registration id and category id.
	 * 
	 * @param registrationId the registration id
	 * @param categoryId the category id
	 */
	public RegistrationCategory(String registrationId, String categoryId) {
		// Only the key columns are filled here; the registration and category objects stay null
		// until their setters are called.
		super();
		this.registrationId = registrationId;
		this.categoryId = categoryId;
	}

	/**
	 * Creates a new <code>RegistrationCategory</code> object with
	 * specified registration and category.
	 * 
	 * @param registration the registration
	 * @param category the category
	 */
	public RegistrationCategory(Registration registration, Category category) {
		// A null registration or category throws a NullPointerException before any field is set.
		super();
		
		// The ids are copied from the objects now, so a later change to the registration or
		// category id does not update this key.
		this.registrationId = registration.getId();
		this.categoryId = category.getId();
		
		this.registration = registration;
		this.category = category;
	}

	/**
	 * Returns the registration id.
	 * 
	 * @return the registration id
	 */
	public String getRegistrationId() {
		return registrationId;
	}

	/**
	 * Sets the registration id.
	 * 
	 * @param registrationId the registration id
	 */
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	/**
	 * Returns the category id.
	 * 
	 * @return the category id
	 */
	public String getCategoryId() {
		return categoryId;
	}

	/**
	 * Sets the category id.
	 * 
	 * @param categoryId the category id
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Return the <code>Registration</code> object associated with this
	 * <code>RegistrationCategory</code>.
	 * 
	 * @return the <code>Registration</code> object
	 */
	public Registration getRegistration() {
		return registration;
	}

	/**
	 * Sets the <code>Registration</code> object associated with
	 * this <code>RegistrationCategory</code>
	 * 
	 * @param registration the <code>Registration</code> object
	 */
	public void setRegistration(Registration registration) {
		this.registration = registration;
	}

	/**
	 * Returns the <code>Category</code> object associated with this
	 * <code>RegistrationCategory</code>.
	 * 
	 * @return the <code>Category</code> object
	 */
	public Category getCategory() {
		return category;
	}

	/**
	 * Sets the <code>Category</code> object associated with
	 * this <code>RegistrationCategory</code>
	 * 
	 * @param category the <code>Category</code> object
	 */
	public void setCategory(Category category) {
		this.category = category;
	}
	
	
}
