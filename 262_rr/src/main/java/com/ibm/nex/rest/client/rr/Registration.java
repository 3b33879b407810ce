package com.ibm.nex.rest.client.rr;

import java.util.List;

/**
 * <p>
 * This class defines a registration in a registry: its ID, its URI and the
 * kinds and categories it is registered under.
 * </p>
 */
public class Registration {

	private String id;

	private String uri;

	private List<Kind> kinds;

	private List<Category> categories;

	/**
	 * The lists are stored, not copied, and the getters return them as is, so a change on either
	 * side shows in both.
	 */
	public Registration(String id, String uri, List<Kind> kinds, List<Category> categories) {
		this.id = id;
		this.uri = uri;
		this.kinds = kinds;
		this.categories = categories;
	}

	public String getId() {
		return id;
	}

	public String getUri() {
		return uri;
	}

	public List<Kind> getKinds() {
		return kinds;
	}

	public List<Category> getCategories() {
		return categories;
	}
}
