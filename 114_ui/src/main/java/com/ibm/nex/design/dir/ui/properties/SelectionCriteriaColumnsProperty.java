/*
 * Holds a named list of SelectionCriteriaColumn entries on top of ListProperty.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;

import java.util.List;

/**
 * A {@link ListProperty} for {@link SelectionCriteriaColumn}s.
 */
public class SelectionCriteriaColumnsProperty extends
		ListProperty<SelectionCriteriaColumn> {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

	public SelectionCriteriaColumnsProperty(
			List<SelectionCriteriaColumn> columns, String name) {
		// The constructor takes the list first and the name second, then swaps them into the
		// superclass order of name then value.
		super(name, columns);
	}
}
