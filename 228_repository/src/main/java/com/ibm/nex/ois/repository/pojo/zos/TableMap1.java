/*
 * Maps a TMDEF row keyed by map name, map user id and sequence number, and exposes the name, user
 * id and description.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * A table map of a z/OS directory, stored over rows of increasing sequence number.
 */
@Entity
@Table(name = "TMDEF")
@IdClass(value = TableMap1Id.class)
public class TableMap1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "MAPNAME")
	private String name;

	@Id
	@Column(name = "MAPUSERID")
	private String userId;

	@Id
	@Column(name = "SEQNO")
	private int sequenceNumber;

	@Column(name = "DESCRIPTION")
	private String description;

	public String getName() {
		return name;
	}

	public String getUserId() {
		return userId;
	}

	public String getDescription() {
		return description;
	}

}
