package com.ibm.nex.core.models.policy;

/**
 * A reference to something known by its id, as read from an extension.
 */
public class IdReference {

	/**
	 * Fixed at construction; there is no setter.
	 */
	private String id;

	public IdReference(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
