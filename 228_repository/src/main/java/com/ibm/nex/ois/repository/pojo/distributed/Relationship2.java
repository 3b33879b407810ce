/*
 * JPA entity for a row of PSTREL2, describing a relationship between a dependent (DEP_) table and
 * a parent (PAR_) table. Six @Id fields form the composite key: dependent alias, creator and
 * table, relationship name and type, and sequence number. They are tied through @IdClass to
 * Relationship2Id, which JPA expects to carry properties with matching names and types. The
 * parent's alias, creator and table name, along with the description, are plain columns outside
 * the key, so changing them updates the row rather than naming a different one.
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
@Table(name="PSTREL2")
@IdClass(Relationship2Id.class)
public class Relationship2 implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";

	private static final long serialVersionUID = 1026273356348955479L;

	/**
	 * Only the dependent side's location is part of the key, so one dependent table can hold
	 * several relationships, told apart by name, type and sequence number.
	 */
	@Id
	@Column(name="DEP_DBALIAS_NAME")
	private String depDbAliasName;
	
	@Id
	@Column(name="DEP_CREATOR_ID")
	private String depCreatorId;
	
	@Id
	@Column(name="DEP_TABLE_NAME")
	private String depTableName;
	
	@Id
	@Column(name="REL_NAME")
	private String name;
	
	@Id
	@Column(name="REL_TYPE")
	private String type;
	
	/**
	 * Primitive int, so an unset sequence number is stored and compared as 0.
	 */
	@Id
	@Column(name="SEQNO")
	private int sequenceNumber;
	
	/**
	 * The parent location is data, not key, so two key rows may point at the same parent table.
	 */
	@Column(name="PAR_DBALIAS_NAME")
	private String parDbAliasName;
	
	@Column(name="PAR_CREATOR_ID")
	private String parCreatorId;
	
	@Column(name="PAR_TABLE_NAME")
	private String parTableName;
	
	@Column(name="DESCRIPTION")
	private String description;
	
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
	
	public String getParDbAliasName() {
		return parDbAliasName;
	}
	
	public void setParDbAliasName(String parDbAliasName) {
		this.parDbAliasName = parDbAliasName;
	}
	
	public String getParCreatorId() {
		return parCreatorId;
	}
	
	public void setParCreatorId(String parCreatorId) {
		this.parCreatorId = parCreatorId;
	}
	
	public String getParTableName() {
		return parTableName;
	}
	
	public void setParTableName(String parTableName) {
		this.parTableName = parTableName;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
