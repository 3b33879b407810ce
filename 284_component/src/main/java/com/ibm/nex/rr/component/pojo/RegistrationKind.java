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
 * RegistrationKind provides a relation for a registration and
 * one of its corresponding kinds.
 */
@Entity
@Table(name = "REGISTRATION_KIND")
@IdClass(RegistrationKindId.class)
public class RegistrationKind implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = -1530057759450768529L;

	/**
	 * The two ids form the key and must match the field names and types in RegistrationKindId.
	 */
	@Id
	@Column(name = "REGISTRATION_ID")
	private String registrationId;
	
	@Id
	@Column(name = "KIND_ID")
	private String kindId;

	/**
	 * REGISTRATION_ID is mapped both by the key field and by this join, so both must hold the same
	 * id.
	 */
	@ManyToOne
	@JoinColumn(name = "REGISTRATION_ID", referencedColumnName = "REGISTRATION_ID", nullable = false)
	private Registration registration;
	
	/**
	 * KIND_ID is likewise mapped both by the key field and by this join.
	 */
	@ManyToOne
	@JoinColumn(name = "KIND_ID", referencedColumnName = "KIND_ID", nullable = false)
	private Kind kind;

	/**
	 * Constructs a new <code>RegistrationKind</code> object
	 * with <code>null</code> registration id and <code>null</code>
	 * kind id.
	 */
	public RegistrationKind() {
		super();
	}

	/**
	 * Constructs a new <code>RegistrationKind</code> object
	 * with specified registration id and kind id.
	 * 
	 * @param registrationId the registration id
	 * @param kindId the kind id
	 */
	public RegistrationKind(String registrationId, String kindId) {
		super();
		this.registrationId = registrationId;
		this.kindId = kindId;
	}

	/**
	 * Constructs a new <code>RegistrationKind</code> object
	 * with specified registration and kind.
	 * 
	 * @param registration the registration
	 * @param kind the kind
	 */
	public RegistrationKind(Registration registration, Kind kind) {
		// A null registration or kind throws a NullPointerException, and the ids are copied once,
		// so they do not follow later changes.
		super();
		
		this.registrationId = registration.getId();
		this.kindId = kind.getId();
		
		this.registration = registration;
		this.kind = kind;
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
	 * Sets the registration id.
	 * 
	 * @param registrationId the registration id
	 */
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	/**
	 * Returns the <code>Registration</code> object associated
	 * with this <code>RegistrationKind</code>.
	 * 
	 * @return the <code>Registration</code> object
	 */
	public Registration getRegistration() {
		return registration;
	}

	/**
	 * Sets the <code>Registration</code> object associated with
	 * this <code>RegistrationKind</code>.
	 * 
	 * @param registration the <code>Registration</code> object
	 */
	public void setRegistration(Registration registration) {
		this.registration = registration;
	}

	/**
	 * Returns the <code>Kind</code> object associated with 
	 * this <code>RegistrationKind</code>.
	 * 
	 * @return the <code>Kind</code> object
	 */
	public Kind getKind() {
		return kind;
	}

	/**
	 * Sets the <code>Kind</code> object associated with this
	 * <code>RegistrationKind</code>.
	 * 
	 * @param kind the <code>Kind</code> object
	 */
	public void setKind(Kind kind) {
		this.kind = kind;
	}
}
