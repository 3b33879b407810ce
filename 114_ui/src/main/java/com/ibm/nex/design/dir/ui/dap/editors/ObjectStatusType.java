package com.ibm.nex.design.dir.ui.dap.editors;

/**
 * The state of a table of an access definition as found in its data store.
 */
public enum ObjectStatusType {

	/**
	 * Declaration order fixes ordinal and compareTo order.
	 */
	VALID,

	DATA_STORE_INACCESSIBLE,

	INVALID_DATA_STORE_ALIAS,

	OBJECT_NOT_FOUND,

	VIEW_ERROR;
}
