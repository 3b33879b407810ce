/*
 * Maps a RELDEF row keyed by table creator, table name, relationship name and sequence number. The
 * relationship type and description are plain columns outside the key.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * A relationship of a table of a z/OS directory, stored over rows of increasing sequence number.
 */
@Entity
@Table(name = "RELDEF")
@IdClass(value = Relationship1Id.class)
public class Relationship1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "TBCREATOR")
	private String tableCreator;

	@Id
	@Column(name = "TBNAME")
	private String tableName;

	@Id
	@Column(name = "RELNAME")
	private String name;

	@Id
	@Column(name = "SEQNO")
	private int sequenceNumber;

	@Column(name = "RELTYPE")
	private String type;

	@Column(name = "DESCRIPTION")
	private String description;

	public String getName() {
		return name;
	}

	public String getTableCreator() {
		return tableCreator;
	}

	public String getTableName() {
		return tableName;
	}

	public String getDescription() {
		return description;
	}

}
