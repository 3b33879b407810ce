/*
 * Key of ColumnMap1, made of a name, a user id and a sequence number. It has bean accessors for
 * each field, and equality and hashing cover all three.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * The key of {@link ColumnMap1}.
 */
@Embeddable
public class ColumnMap1Id implements Serializable {

	private static final long serialVersionUID = -1470826262931416690L;

	private String name;
	private String userId;
	private int sequenceNumber;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ColumnMap1Id)) {
			return false;
		}
		ColumnMap1Id other = (ColumnMap1Id)object;
		// Both strings are read through their getters and must be non-null for the comparison to
		// run.
		return this.getName().equals(other.getName())
				&& this.getUserId().equals(other.getUserId())
				&& this.getSequenceNumber() == other.getSequenceNumber();
	}

	public int hashCode() {
		// With name "A", user id "B" and sequence 1, the steps give 65, then 2081, then 64512.
		int hash = 0;
		hash = hash * 31 + getName().hashCode();
		hash = hash * 31 + getUserId().hashCode();
		hash = hash * 31 + getSequenceNumber();
		return hash;
	}
}
