/*
 * Holds a named list of StartRelatedTableItem entries, forwarding the name and list to
 * ListProperty; callers choose the name, as there is no constant.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.design.dir.ui.dap.editors.StartRelatedTableItem;

import java.util.List;

/**
 * A list of {@link StartRelatedTableItem}
 */
public class StartRelatedTableItemListProperty extends ListProperty<StartRelatedTableItem> {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	public StartRelatedTableItemListProperty(String propertyName, List<StartRelatedTableItem> propertyValue) {
		super(propertyName, propertyValue);
	}
}
