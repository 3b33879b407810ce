/*
 * Key class for AccessDefinition1; two keys are equal when name, group id, user id and sequence
 * number all match.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

/**
 * The key of {@link AccessDefinition1}.
 */
public class AccessDefinition1Id implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String groupId;

	private String userId;

	private int sequenceNumber;

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof AccessDefinition1Id)) {
			return false;
		}

		AccessDefinition1Id other = (AccessDefinition1Id) object;

		return name.equals(other.name) && groupId.equals(other.groupId) && userId.equals(other.userId) && sequenceNumber == other.sequenceNumber;
	}

	public int hashCode() {
		// For name "A", group "B", user "C" and sequence 0, this yields ((65*31+66)*31+67)*31 =
		// 2001918.
		return (((name.hashCode()) * 31 + groupId.hashCode()) * 31 + userId.hashCode()) * 31 + sequenceNumber;
	}

}
