/*
 * Wraps one OIMParser as a typed property under the fixed OIM_PARSER name.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.models.oim.OIMParser;
import com.ibm.nex.core.properties.AbstractProperty;

public class OIMParserProperty extends AbstractProperty<OIMParser> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2011";

    public static final String OIM_PARSER = "OIM Parser";

    public OIMParserProperty(OIMParser parser) {
        super(OIMParser.class, OIM_PARSER);
        // Calls the inherited setValue through super, so an override in a subclass of this class
        // would not run here.
        super.setValue(parser);
    }

}
