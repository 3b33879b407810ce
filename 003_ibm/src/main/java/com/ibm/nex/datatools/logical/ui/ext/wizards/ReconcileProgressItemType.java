/*
 * Kinds of rows in the reconcile progress table, in the order the page builds and fills them.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

/**
 * Reconcile items
 *
 */

public enum ReconcileProgressItemType {
	NO_OF_CHANGED_ENTITIES,
	NO_OF_CHANGED_PHYSICAL_RELATIONSHIPS,
	NO_OF_IMPACTED_OPTIM_RELATIONSHIPS,
	NO_OF_IMPACTED_DAPS,
	NO_OF_IMPACTED_SERVICES,
	TOTAL_NO_OF_ITEMS
}
