package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * The column map table information. 
 */
@Entity
@Table(name = "CMDEF")
@IdClass(value = ColumnMap1Id.class)
public class ColumnMap1 implements Serializable {

	/**
	 * Kept as a public constant so the notice stays in the compiled class; the $NON-NLS-1$ marker
	 * keeps the string out of translation.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * The serial version UID
	 */
	private static final long serialVersionUID = -1858998970935210238L;

	@Id
	@Column(name = "MAPNAME")
	private String name;

	@Id
	@Column(name = "MAPUSERID")
	private String userId;

	/**
	 * Part of the key, so rows sharing a name and user ID are told apart only by this number; as a
	 * primitive it reads 0 when unset, which is still a valid key value.
	 */
	@Id
	@Column(name = "SEQNO")
	private int sequenceNumber;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "MODIFYBY")
	private String modifiedBy;

	/**
	 * Creator and name together identify the destination table; one without the other is not
	 * enough to find it.
	 */
	@Column(name = "DSTTBCREATOR")
	private String destinationTableCreator;

	@Column(name = "DSTTBNAME")
	private String destinationTableName;

	/**
	 * Creator and name together identify the source table, paired in the same way as the
	 * destination columns.
	 */
	@Column(name = "SRCTBCREATOR")
	private String sourceTableCreator;

	@Column(name = "SRCTBNAME")
	private String sourceTableName;

	/**
	 * Gets the column map name.
	 *
	 * @return the column map name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the column map name.
	 * 
	 * @param name
	 *            the column map name.
	 */
	public void setName(String name) {
		// As part of the key, this should not change once the entity is persisted; set it before
		// persisting.
		this.name = name;
	}

	/**
	 * Gets the user ID qualifier for the column map.
	 * 
	 * @return the user ID qualifier for the column map
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Sets the user ID qualifier for the column map.
	 *
	 * @param userId the user ID qualifier for the column map.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Gets the sequence number within the column map.
	 * 
	 * @return the sequence number within the column map
	 */
	public int getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	 * Sets the sequence number within the column map.
	 * 
	 * @param sequenceNumber the sequence number within the column map.
	 */
	public void setSequenceNumber(int sequenceNumber) {
		// Changing this on an entity that is already persisted changes its identity rather than
		// updating the row, since the field is part of the key.
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * Gets the column map description.
	 * 
	 * @return the column map description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the column map description.
	 *
	 * @param description the column map description.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the authorization ID of the user who created or most recently 
	 * updated the column map definition.
	 * 
	 * @return the authorization ID of the user who created or most recently 
	 * updated the column map definition.
	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * Sets the authorization ID of the user who created or most recently 
	 * updated the column map definition.
	 * 
	 * @param modifiedBy the authorization ID of the user who created or most recently 
	 * updated the column map definition.
	 */
	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/**
	 * Gets the schema specified by destination table creator.
	 * 
	 * @return The schema specified by destination table creator.
	 */
	public String getDestinationTableCreator() {
		return destinationTableCreator;
	}

	/**
	 * Sets the schema specified by destination table creator.
	 *
	 * @param destinationTableCreator the schema specified by destination table creator.
	 */
	public void setDestinationTableCreator(String destinationTableCreator) {
		this.destinationTableCreator = destinationTableCreator;
	}

	/**
	 * Gets the destination table name.
	 *
	 * @return the destination table name
	 */
	public String getDestinationTableName() {
		return destinationTableName;
	}

	/**
	 * Sets the destination table name.
	 * 
	 * @param destinationTableName the destination table name
	 */
	public void setDestinationTableName(String destinationTableName) {
		this.destinationTableName = destinationTableName;
	}

	/**
	 * Gets the schema specified by source table creator.
	 * 
	 * @return the schema specified by source table creator.
	 */
	public String getSourceTableCreator() {
		return sourceTableCreator;
	}

	/**
	 * Sets the schema specified by source table creator.
	 * 
	 * @param sourceTableCreator the schema specified by source table creator.
	 */
	public void setSourceTableCreator(String sourceTableCreator) {
		this.sourceTableCreator = sourceTableCreator;
	}

	/**
	 * Gets the source table name.
	 * 
	 * @return the source table name.
	 */
	public String getSourceTableName() {
		return sourceTableName;
	}

	/**
	 * Sets the source table name.
	 * 
	 * @param sourceTableName the source table name.
	 */
	public void setSourceTableName(String sourceTableName) {
		this.sourceTableName = sourceTableName;
	}

}
