/*
 * Composite key class that the PrimaryKey3 entity uses through @IdClass. Its properties match that
 * entity's four @Id fields by name and type. equals and hashCode work on the same four values, so
 * JPA treats keys that are equal field by field as the same row.
 */
package com.ibm.nex.ois.repository.pojo.distributed;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * 
 * The composite key for this entity.
 *
 */
@Embeddable
public class PrimaryKey3Id implements Serializable {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";
	
	private static final long serialVersionUID = -3602680687568445118L;

	private String dbAliasName;
	
	private String creatorId;
	
	private String tableName;
	
	private int sequenceNumber;
	
	public String getDbAliasName() {
		return dbAliasName;
	}
	
	public void setDbAliasName(String dbAliasName) {
		this.dbAliasName = dbAliasName;
	}
	
	public String getCreatorId() {
		return creatorId;
	}
	
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public int getSequenceNumber() {
		return sequenceNumber;
	}
	
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	
	/**
	 * Checks the alias, creator and table with String.equals, then the sequence number. Each
	 * string on this instance must be set, because it is dereferenced.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		
		if (!(object instanceof PrimaryKey3Id)) {
			return false;
		}
		
		PrimaryKey3Id other = (PrimaryKey3Id)object;
		
		if (!this.getDbAliasName().equals(other.getDbAliasName())) {
			return false;
		}
		
		if (!this.getCreatorId().equals(other.getCreatorId())) {
			return false;
		}
		
		if (!this.getTableName().equals(other.getTableName())) {
			return false;
		}
		
		if (this.getSequenceNumber() == other.getSequenceNumber()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Example: "A", "B", "C" and sequence 2 give ((65*31+66)*31)+67+2 = 64580. The sequence number
	 * is added last, so keys that differ only there get hashes that differ by the same amount.
	 */
	public int hashCode() {
		return (((getDbAliasName().hashCode() * 31) + getCreatorId().hashCode()) * 31) + getTableName().hashCode() + getSequenceNumber();
	}
}
