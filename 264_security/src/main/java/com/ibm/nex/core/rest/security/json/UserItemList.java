package com.ibm.nex.core.rest.security.json;

import java.util.List;

/**
 * The JSON list of users the security resource answers with.
 */
public class UserItemList {

	/**
	 * Nothing in this class assigns it, so getItems returns null unless the field is filled from
	 * outside the class.
	 */
	private List<OptimUser> items;

	public List<OptimUser> getItems() {
		return items;
	}
}
