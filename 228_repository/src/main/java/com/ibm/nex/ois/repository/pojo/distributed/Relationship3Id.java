/*
 * Composite key of Relationship3: the dependent alias, creator id and table name, plus the
 * relationship's name, type and sequence number. equals checks all six fields in that order and
 * stops at the first mismatch. hashCode combines the same six, which keeps the two consistent.
 */
package com.ibm.nex.ois.repository.pojo.distributed;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * The key of {@link Relationship3}.
 */
@Embeddable
public class Relationship3Id implements Serializable {

	private static final long serialVersionUID = 3858237109484370491L;

	private String depDbAliasName;
	private String depCreatorId;
	private String depTableName;
	private String name;
	private String type;
	private int sequenceNumber;

	public String getDepDbAliasName() {
		return depDbAliasName;
	}

	public void setDepDbAliasName(String depDbAliasName) {
		this.depDbAliasName = depDbAliasName;
	}

	public String getDepCreatorId() {
		return depCreatorId;
	}

	public void setDepCreatorId(String depCreatorId) {
		this.depCreatorId = depCreatorId;
	}

	public String getDepTableName() {
		return depTableName;
	}

	public void setDepTableName(String depTableName) {
		this.depTableName = depTableName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
		if (!(object instanceof Relationship3Id)) {
			return false;
		}
		Relationship3Id other = (Relationship3Id)object;
		// A key whose string fields are still null cannot be compared, since equals is called on
		// each getter result.
		return this.getDepDbAliasName().equals(other.getDepDbAliasName())
				&& this.getDepCreatorId().equals(other.getDepCreatorId())
				&& this.getDepTableName().equals(other.getDepTableName())
				&& this.getName().equals(other.getName())
				&& this.getType().equals(other.getType())
				&& this.getSequenceNumber() == other.getSequenceNumber();
	}

	public int hashCode() {
		int hash = 0;
		hash = hash * 31 + getDepDbAliasName().hashCode();
		hash = hash * 31 + getDepCreatorId().hashCode();
		hash = hash * 31 + getDepTableName().hashCode();
		hash = hash * 31 + getName().hashCode();
		hash = hash * 31 + getType().hashCode();
		// The sequence number is added last without scaling, so two keys that differ only in it by
		// one, such as sequence 1 against 2, have hashes that differ by exactly one.
		hash = hash * 31 + getSequenceNumber();
		return hash;
	}
}
