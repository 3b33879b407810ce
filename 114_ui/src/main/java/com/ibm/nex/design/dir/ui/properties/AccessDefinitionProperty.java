/*
 * Wraps one OptimAccessDefinition as a typed property whose name is always the fixed
 * ACCESS_DEFINITION label, so every instance built here shares that name.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;

public class AccessDefinitionProperty extends AbstractProperty<OptimAccessDefinition> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

    public static final String ACCESS_DEFINITION = "Access Definition";

    public AccessDefinitionProperty(OptimAccessDefinition accessDefintion) {
        // The superclass gets the class token and name first, and the value is stored afterward
        // through setValue.
        super(OptimAccessDefinition.class, ACCESS_DEFINITION);
        setValue(accessDefintion);
    }
}
