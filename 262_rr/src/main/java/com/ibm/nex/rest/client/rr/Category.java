package com.ibm.nex.rest.client.rr;

/**
 * <p>
 * This class defines a registry category: its ID, name and description.
 * </p>
 */
public class Category {

	private String id;

	private String name;

	private String description;

	/**
	 * No checks: any argument may be null and is stored as given.
	 */
	public Category(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
