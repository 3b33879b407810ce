/*
 * Wraps one SelectionCriteriaType as a typed property under a name the caller chooses.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;

/**
 * A {@link Property} for {@link SelectionCriteriaType}
 */
public class SelectionCriteriaTypeProperty extends
		AbstractProperty<SelectionCriteriaType> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

    public SelectionCriteriaTypeProperty(String name,
			SelectionCriteriaType value) {
		// Registers the class token and name before the value; setValue then stores the value in a
		// separate step.
		super(SelectionCriteriaType.class, name);

		setValue(value);
	}
}
