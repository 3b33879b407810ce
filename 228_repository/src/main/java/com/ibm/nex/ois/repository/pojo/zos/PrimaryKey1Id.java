/*
 * Key class for PrimaryKey1; two keys are equal when table creator, table name and sequence number
 * all match.
 */
package com.ibm.nex.ois.repository.pojo.zos;

import java.io.Serializable;

/**
 * The key of {@link PrimaryKey1}.
 */
public class PrimaryKey1Id implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tableCreator;

	private String tableName;

	private int sequenceNumber;

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof PrimaryKey1Id)) {
			return false;
		}

		PrimaryKey1Id other = (PrimaryKey1Id) object;

		return tableCreator.equals(other.tableCreator) && tableName.equals(other.tableName) && sequenceNumber == other.sequenceNumber;
	}

	public int hashCode() {
		// Creator "A", table "B" and sequence 2 hash to (65*31+66)*31+2 = 64513.
		return ((tableCreator.hashCode()) * 31 + tableName.hashCode()) * 31 + sequenceNumber;
	}

}
