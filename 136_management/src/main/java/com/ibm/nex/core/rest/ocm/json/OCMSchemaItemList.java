package com.ibm.nex.core.rest.ocm.json;

import java.util.List;

/**
 * The JSON list of schemas of the OCM database.
 */
public class OCMSchemaItemList {

	/**
	 * Null until set; the setter keeps the given list itself.
	 */
	private List<OCMSchemaItem> items;

	public List<OCMSchemaItem> getItems() {
		return items;
	}

	public void setItems(List<OCMSchemaItem> items) {
		this.items = items;
	}
}
