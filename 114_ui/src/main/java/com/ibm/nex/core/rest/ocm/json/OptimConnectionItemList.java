package com.ibm.nex.core.rest.ocm.json;

import java.util.List;

/**
 * The JSON list of data store connections.
 */
public class OptimConnectionItemList {

	private List<OptimConnectionItem> items;

	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<OptimConnectionItem> getItems() {
		return items;
	}

	public void setItems(List<OptimConnectionItem> items) {
		this.items = items;
	}
}
