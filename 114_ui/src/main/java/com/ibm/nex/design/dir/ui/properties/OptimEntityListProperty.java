/*
 * Holds a named list of OptimEntity items, passing the name and list unchanged to ListProperty.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;

import java.util.List;

/**
 * A list of {@link OptimEntity}
 */
public class OptimEntityListProperty extends ListProperty<OptimEntity> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

    /**
     * A name for this list; the constructor takes any name, so callers must pass this constant
     * themselves to use it.
     */
    public static final String OPTIM_ENTITIES = "OPTIM_ENTITIES";

    public OptimEntityListProperty(String propertyName, List<OptimEntity> propertyValue) {
        super(propertyName, propertyValue);
    }
}
