/*
 * Holds a named list of RawTable entries, forwarding the name and list unchanged to ListProperty.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;

import java.util.List;

/**
 * A list of {@link RawTable}
 */
public class RawTableListProperty extends ListProperty<RawTable> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

    /**
     * A name callers may use; the constructor does not apply it and takes whatever propertyName it
     * is given.
     */
    public static final String RAW_TABLES = "RAW_TABLES";

    public RawTableListProperty(String propertyName, List<RawTable> propertyValue) {
        super(propertyName, propertyValue);
    }
}
