/*
 * JPA entity for a row of PSTPK3, laid out like the PSTPK2 entity: a description stored under a
 * composite key of alias name, creator id, table name and sequence number. Through @IdClass,
 * PrimaryKey3Id carries the matching four properties, and lookups by key pass an instance of it.
 */
package com.ibm.nex.ois.repository.pojo.distributed;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * 
 * This class maps to a table in the distributed metadata repository.
 *
 */
@Entity
@Table(name="PSTPK3")
@IdClass(PrimaryKey3Id.class)
public class PrimaryKey3 implements Serializable {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";

	private static final long serialVersionUID = 4481834303121290069L;

	@Id
	@Column(name="DBALIAS_NAME")
	private String dbAliasName;
	
	@Id
	@Column(name="CREATOR_ID")
	private String creatorId;
	
	@Id
	@Column(name="TABLE_NAME")
	private String tableName;
	
	/**
	 * A primitive int key part, so it defaults to 0 when unset. Rows sharing the three string
	 * parts are told apart only by this value.
	 */
	@Id
	@Column(name="SEQNO")
	private int sequenceNumber;
	
	@Column(name="DESCRIPTION")
	private String description;
	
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
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
