package com.ibm.nex.rr.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * An entity that represents an registration of a category with an item.
 *
 */
@Entity(name = "RegistrationCategory")
@Table(name = "registration_category")
public class RegistrationCategory extends AbstractEntity {

	/**
	 * Each row links one registration to one category, both given by id.
	 */
	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Company 2011";

	/**
	 * The two columns together form the primary key, so a category can be linked to a registration
	 * only once.
	 */
	@Attribute(nullable = false)
	@Column(name = "registration_id")
	@PrimaryKey
	@ForeignKey(referencedTableName="registrations", referencedColumnName="id")
	private String registrationId;

	@Attribute(nullable = false)
	@Column(name = "category_id")
	@PrimaryKey
	@ForeignKey(referencedTableName="categories", referencedColumnName="id")
	private String categoryId;

	/**
	 * Creates an instance of this class.
	 */
	public RegistrationCategory() {
	}

	/**
	 * Creates an instance of this class.
	 * 
	 * @param registrationId the registration id.
	 * @param categoryId the category id.
	 */
	public RegistrationCategory(String registrationId, String categoryId) {
		// Neither id is checked against the referenced tables here; that check falls to the
		// foreign key when the row is stored.
		setRegistrationId(registrationId);
		setCategoryId(categoryId);
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param registration the registration.
	 * @param category the category.
	 */
	public RegistrationCategory(Registration registration, Category category) {
		// The id is read at construction, so the registration and category need their ids set
		// first; a later change to either id is not picked up.
		setRegistrationId(registration.getId());
		setCategoryId(category.getId());
	}

	/**
	 * Returns the registration id.
	 *
	 * @return the registration id.
	 */
	public String getRegistrationId() {
		return registrationId;
	}

	/**
	 * Sets the registration id.
	 *
	 * @param registrationId the registration id.
	 */
	public void setRegistrationId(String registrationId) {
		setAttributeValue("registrationId", registrationId);
	}

	/**
	 * Returns the category id.
	 * @return the category id.
	 */
	public String getCategoryId() {
		return categoryId;
	}

	/**
	 * Sets the category id.
	 *
	 * @param categoryId the category id.
	 */
	public void setCategoryId(String categoryId) {
		setAttributeValue("categoryId", categoryId);
	}

}
