/*
 * Wraps directory details in one items list, kept as passed; the getter returns null until
 * setItems runs.
 */
package com.ibm.nex.core.rest.ocm.json;

import java.util.List;

/**
 * The JSON list of Optim directories.
 */
public class OptimDirectoryDetailList {

	private List<OptimDirectoryDetail> items;

	public List<OptimDirectoryDetail> getItems() {
		return items;
	}

	public void setItems(List<OptimDirectoryDetail> items) {
		this.items = items;
	}
}
