/*
 * Holds a named list of RelationshipTableItem rows, forwarding the caller's name and list
 * unchanged to ListProperty; there is no name constant, so callers choose it.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.design.dir.ui.dap.editors.RelationshipTableItem;

import java.util.List;

/**
 * A list of {@link RelationshipTableItem}
 */
public class RelationshipTableItemListProperty extends ListProperty<RelationshipTableItem> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

    public RelationshipTableItemListProperty(String propertyName,
            List<RelationshipTableItem> propertyValue) {
        // The argument order here is name then list, the reverse of
        // SelectionCriteriaColumnsProperty.
        super(propertyName, propertyValue);
    }
}
