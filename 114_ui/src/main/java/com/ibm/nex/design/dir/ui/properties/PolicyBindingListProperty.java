/*
 * Holds a named list of PolicyBinding items by forwarding the caller's name and list to
 * ListProperty.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

public class PolicyBindingListProperty extends ListProperty<PolicyBinding> {
	
    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

    public PolicyBindingListProperty(String propertyName, List<PolicyBinding> propertyValue) {
        // No name constant exists here, so each caller decides the property name.
        super(propertyName, propertyValue);
    }
}
