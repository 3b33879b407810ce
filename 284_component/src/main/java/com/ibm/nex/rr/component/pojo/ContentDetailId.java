package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * ContentDetailId provides a composite primary key for the ContentDetail
 * class.
 */
@Embeddable
public class ContentDetailId implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = 3730457383912462673L;

	private String id;

	private int sequence;

	/**
	 * Returns the detail id.
	 * 
	 * @return the detail id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the detail id.
	 * 
	 * @param id the detail id
	 */
	public void setContentId(String id) {
		this.id = id;
	}

	/**
	 * Returns the sequence.
	 * 
	 * @return the sequence
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * Sets the sequence.
	 * 
	 * @param sequence the sequence
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * Two keys are equal only when both id and sequence match; a null id here throws a
	 * NullPointerException.
	 */
	@Override
	public boolean equals(Object object) {
		
		if (this == object) {
			return true;
		}
		if (!(object instanceof ContentDetailId)) {
			return false;
		}
		
		ContentDetailId id = (ContentDetailId)object;
		
		if (this.getId().equals(id.getId()) && this.getSequence() == id.getSequence()) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		
		// Adds the sequence to the id hash, so ids "A" with sequence 1 and "B" with sequence 0 can
		// collide, which is allowed.
		return this.getId().hashCode() + this.getSequence();
	}
}
