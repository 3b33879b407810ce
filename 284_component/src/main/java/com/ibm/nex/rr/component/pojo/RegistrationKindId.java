package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * RegistrationKindId provides a composite primary key for the RegistrationKind
 * class.
 */
@Embeddable
public class RegistrationKindId implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = -1529299346286020966L;

	private String registrationId;
	
	private String kindId;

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
	 * Returns the kind id.
	 * 
	 * @return the kind id
	 */
	public String getKindId() {
		return kindId;
	}

	/**
	 * Sets the kind id.
	 * 
	 * @param kindId the kind id
	 */
	public void setKindId(String kindId) {
		this.kindId = kindId;
	}

	/**
	 * Equality needs both ids, and a null id throws a NullPointerException.
	 */
	@Override
	public boolean equals(Object object) {
		
		if ( this == object ) {
			return true;
		}
		if ( !( object instanceof RegistrationKindId ) ) {
			return false;
		}
		
		RegistrationKindId id = (RegistrationKindId)object;
		
		if ( this.getRegistrationId().equals(id.getRegistrationId())
				&& this.getKindId().equals(id.getKindId()) ) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		
		// Adding the two hashes makes the result the same when the ids are swapped, which is
		// allowed.
		return this.getRegistrationId().hashCode() + this.getKindId().hashCode();
	}
}
