/*
 * Wraps one RawTable as a typed property under a name the caller chooses.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;

public class RawTableProperty extends AbstractProperty<RawTable> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

    /**
     * A name callers may pass in; the constructor itself never falls back to this constant.
     */
    public static final String RAW_TABLE_PROPERTY = "RAW_TABLE";

    public RawTableProperty(String propertyName, RawTable rawTableItem) {
        super(RawTable.class, propertyName);
        setValue(rawTableItem);
    }
}
