package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * RegistrationCategoryId provides a composite primary key for the RegistrationCategory
 * class.
 */
@Embeddable
public class RegistrationCategoryId implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = -2894697131678483289L;

	private String registrationId;
	
	private String categoryId;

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
	 * Equality needs both ids, and a null id throws a NullPointerException.
	 */
	@Override
	public boolean equals(Object object) {
		
		if ( this == object ) {
			return true;
		}
		if ( !( object instanceof RegistrationCategoryId ) ) {
			return false;
		}
		
		RegistrationCategoryId id = (RegistrationCategoryId)object;
		
		if ( this.getRegistrationId().equals(id.getRegistrationId())
				&& this.getCategoryId().equals(id.getCategoryId()) ) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		
		// Adding the two hashes makes the sum symmetric, so a pair with the ids swapped gets the
		// same hash, which is allowed.
		return this.getRegistrationId().hashCode() + this.getCategoryId().hashCode();
	}
}
