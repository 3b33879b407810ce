/*
 * One row of the reconcile progress table: an item type naming the row and a count that starts at
 * zero. ReconcileProgressPage overwrites the count on each refresh, and the label provider
 * displays it.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

public class ReconcileProgressTableItem {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private ReconcileProgressItemType type;
	
	private int quantity = 0;
	
	public ReconcileProgressTableItem(ReconcileProgressItemType type) {
		this.type = type;
	}
	
	public void setType(ReconcileProgressItemType type) {
		this.type = type;
	}

	public ReconcileProgressItemType getType() {
			return type;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}
}
