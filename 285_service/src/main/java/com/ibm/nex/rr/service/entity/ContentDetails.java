package com.ibm.nex.rr.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * An entity that represents the detail information associated with a
 * {@link Content} entity.
 *
 */
@Entity(name = "ContentDetails")
@Table(name = "content_details")
public class ContentDetails extends AbstractEntity implements IdentifiedObject {

	/**
	 * This entity holds the bytes of a Content and is stored in a separate table from the Content
	 * metadata.
	 */
	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Company 2011";

	@Attribute(nullable = false)
	@Column(name = "id")
	@PrimaryKey
	private String id;

	/**
	 * The blob must not be null; an empty array still counts as a value.
	 */
	@Attribute(nullable = false)
	@Column(name = "blob")
	private byte[] blob;

	/**
	 * Creates an instance of this class.
	 */
	public ContentDetails() {
		super();
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 */
	public ContentDetails(String id) {
		super();
		setId(id);
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 * @param blob the blob.
	 */
	public ContentDetails(String id, byte[] blob) {
		// Leaving out setBlob here leaves the non-null blob unset.
		super();
		setId(id);
		setBlob(blob);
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
		setAttributeValue("id", id);
	}

	/**
	 * Returns the bytes of content in a {@link Content} entity.
	 * @return the blob.
	 */
	public byte[] getBlob() {
		return blob;
	}

	/**
	 * Sets the bytes of content in a {@link Content} entity.
	 *
	 * @param blob the blob.
	 */
	public void setBlob(byte[] blob) {
		// The array is stored as given, so changing it after this call also changes the entity's
		// data.
		setAttributeValue("blob", blob);
	}

}
