/*
 * Wraps one StartRelatedTableItem as a typed property under a name the caller chooses, the
 * single-item counterpart of the list property.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.design.dir.ui.dap.editors.StartRelatedTableItem;

public class StartRelatedTableItemProperty extends AbstractProperty<StartRelatedTableItem> {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

	/**
	 * A name callers may pass in; the constructor does not use it and keeps propertyName as given.
	 */
	public static final String START_RELATED_TABLE_ITEM_PROPERTY = "START_RELATED_TABLE_ITEM_PROPERTY";

	public StartRelatedTableItemProperty(String propertyName, StartRelatedTableItem tableItem) {
		super(StartRelatedTableItem.class, propertyName);
		setValue(tableItem);
	}
}
