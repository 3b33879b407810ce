/*
 * Key class for Relationship1, matching on table creator, table name, relationship name and
 * sequence number.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

/**
 * The key of {@link Relationship1}.
 */
public class Relationship1Id implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tableCreator;

	private String tableName;

	private String name;

	private int sequenceNumber;

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof Relationship1Id)) {
			return false;
		}

		Relationship1Id other = (Relationship1Id) object;

		return tableCreator.equals(other.tableCreator) && tableName.equals(other.tableName) && name.equals(other.name) && sequenceNumber == other.sequenceNumber;
	}

	public int hashCode() {
		// Creator "A", table "B", name "C" and sequence 0 give ((65*31+66)*31+67)*31 = 2001918.
		// All three strings must be non-null.
		return (((tableCreator.hashCode()) * 31 + tableName.hashCode()) * 31 + name.hashCode()) * 31 + sequenceNumber;
	}

}
