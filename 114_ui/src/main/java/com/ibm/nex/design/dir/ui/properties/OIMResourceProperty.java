/*
 * Wraps one OIMResource as a typed property named by the fixed OIM_RESOURCE_PROPERTY label.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.resource.oim.OIMResource;

public class OIMResourceProperty extends AbstractProperty<OIMResource> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2011";

    public final static String OIM_RESOURCE_PROPERTY = "OIM Resource Property";

    public OIMResourceProperty(OIMResource oimResource) {
        // Hands the value to the three-argument superclass constructor instead of calling setValue
        // afterward, as several sibling properties do.
        super(OIMResource.class, OIM_RESOURCE_PROPERTY, oimResource);
    }

}
