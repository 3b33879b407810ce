/*
 * Key class for TableMap1; two keys are equal when name, user id and sequence number all match.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

/**
 * The key of {@link TableMap1}.
 */
public class TableMap1Id implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String userId;

	private int sequenceNumber;

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof TableMap1Id)) {
			return false;
		}

		TableMap1Id other = (TableMap1Id) object;

		return name.equals(other.name) && userId.equals(other.userId) && sequenceNumber == other.sequenceNumber;
	}

	public int hashCode() {
		// Name "A", user id "B" and sequence 0 hash to (65*31+66)*31 = 64511.
		return ((name.hashCode()) * 31 + userId.hashCode()) * 31 + sequenceNumber;
	}

}
