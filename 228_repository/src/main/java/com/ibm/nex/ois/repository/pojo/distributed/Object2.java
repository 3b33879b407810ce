package com.ibm.nex.ois.repository.pojo.distributed;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * 
 * This class maps to the object table PSTOBJ2 of the distributed metadata repository: a
 * definition or request of the directory by type, id and name, stored over rows of increasing
 * sequence number.
 *
 */
@Entity
@Table(name="PSTOBJ2")
@IdClass(Object2Id.class)
public class Object2 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="OBJ_TYPE")
	private String type;

	@Id
	@Column(name="OBJ_ID")
	private String id;

	@Id
	@Column(name="OBJ_NAME")
	private String name;

	@Id
	@Column(name="SEQNO")
	private int sequenceNumber;

	@Column(name="DESCRIPTION")
	private String description;

	@Column(name="DEFINITION1")
	private String definition1;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getDefinition1() {
		return definition1;
	}
}
