/*
 * Composite key of the PSTOBJ2 row entity. Two keys are equal when type, id, name and sequence
 * number all match, and hashCode mixes the same four values.
 */
package com.ibm.nex.ois.repository.pojo.distributed;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * The key of {@link Object2}: type, id, name and sequence number.
 */
@Embeddable
public class Object2Id implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;

	private String id;

	private String name;

	private int sequenceNumber;

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof Object2Id)) {
			return false;
		}

		Object2Id other = (Object2Id)object;

		return type.equals(other.type) && id.equals(other.id) && name.equals(other.name)
				&& sequenceNumber == other.sequenceNumber;
	}

	public int hashCode() {
		// All three strings must be non-null here and in equals, because their methods are called
		// directly.
		return (((type.hashCode() * 31) + id.hashCode()) * 31 + name.hashCode()) * 31 + sequenceNumber;
	}
}
