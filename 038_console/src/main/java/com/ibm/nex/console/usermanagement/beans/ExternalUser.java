package com.ibm.nex.console.usermanagement.beans;

/**
 * A user known to an external user registry (LDAP, the database, a business suite) that may
 * be given console roles.
 */
public class ExternalUser {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return getClass().getName() + "[name=" + getName() + "]";
	}

	public int hashCode() {
		// Consistent with equals: a null name hashes to 0.
		return (getName() != null ? getName().hashCode() : 0);
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object instanceof ExternalUser) {
			ExternalUser other = (ExternalUser) object;
			// Names decide equality. Two distinct users with null names are never equal.
			return getName() != null && getName().equals(other.getName());
		}
		return false;
	}
}
