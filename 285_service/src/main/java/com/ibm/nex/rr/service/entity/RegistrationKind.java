package com.ibm.nex.rr.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * An entity that represents an registration of a kind with an item.
 *
 */
@Entity(name = "RegistrationKind")
@Table(name = "registration_kind")
public class RegistrationKind extends AbstractEntity {

	/**
	 * Each row links one registration to one kind, both given by id.
	 */
	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Company 2011";

	/**
	 * The two columns together form the primary key, so a kind can be linked to a registration
	 * only once.
	 */
	@Attribute(nullable = false)
	@Column(name = "registration_id")
	@PrimaryKey
	@ForeignKey(referencedTableName="registrations", referencedColumnName="id")
	private String registrationId;

	@Attribute(nullable = false)
	@Column(name = "kind_id")
	@PrimaryKey
	@ForeignKey(referencedTableName="kinds", referencedColumnName="id")
	private String kindId;

	/**
	 * Creates an instance of this class.
	 */
	public RegistrationKind() {
	}

	/**
	 * Creates an instance of this class.
	 * 
	 * @param registrationId the registration id.
	 * @param kindId the kind id.
	 */
	public RegistrationKind(String registrationId, String kindId) {
		// Neither id is checked against the referenced tables here; that check falls to the
		// foreign key when the row is stored.
		super();
		setRegistrationId(registrationId);
		setKindId(kindId);
	}
	
	/**
	 * Creates an instance of this class.
	 *
	 * @param registration the registration.
	 * @param kind the kind.
	 */
	public RegistrationKind(Registration registration, Kind kind) {
		super();
		// The id is read at construction, so the registration and kind need their ids set first; a
		// later change to either id is not picked up.
		setRegistrationId(registration.getId());
		setKindId(kind.getId());
	}

	/**
	 * Returns the base registration ID.
	 * @return the registration ID.
	 */
	public String getRegistrationId() {
		return registrationId;
	}

	/**
	 * Sets the base registration ID.
	 *
	 * @param registrationId the registration ID.
	 */
	public void setRegistrationId(String registrationId) {
		setAttributeValue("registrationId", registrationId);
	}

	/**
	 * Returns the kind ID.
	 * @return the kind ID.
	 */
	public String getKindId() {
		return kindId;
	}

	/**
	 * Sets the kind ID.
	 *
	 * @param kindId the kind ID.
	 */
	public void setKindId(String kindId) {
		setAttributeValue("kindId", kindId);
	}

}
