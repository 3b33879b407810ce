package com.ibm.nex.core.models.policy;

/**
 * A reference to something known by its id, as read from an extension.
 */
public class IdReference {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

	private String id;

	public IdReference(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
