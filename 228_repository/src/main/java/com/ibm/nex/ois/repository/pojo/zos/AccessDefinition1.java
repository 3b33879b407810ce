/*
 * Maps one row of the ADDEF table. The four @Id fields (name, group id, user id and sequence
 * number) form its key; getters exist only for the name, group id, user id and description.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * An access definition of a z/OS directory, stored over rows of increasing sequence number.
 */
@Entity
@Table(name = "ADDEF")
@IdClass(value = AccessDefinition1Id.class)
public class AccessDefinition1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ADNAME")
	private String name;

	@Id
	@Column(name = "ADGROUPID")
	private String groupId;

	@Id
	@Column(name = "ADUSERID")
	private String userId;

	@Id
	@Column(name = "SEQNO")
	private int sequenceNumber;

	@Column(name = "DESCRIPTION")
	private String description;

	public String getName() {
		return name;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getUserId() {
		return userId;
	}

	public String getDescription() {
		return description;
	}

}
