/*
 * Wraps one PolicyBinding as a typed property under a name the caller chooses.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.model.policy.PolicyBinding;

public class PolicyBindingProperty extends AbstractProperty<PolicyBinding> {
	
    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

    public PolicyBindingProperty(String propertyName, PolicyBinding propertyValue) {
		// Passes the class token, name and value together to the superclass, with no separate
		// setValue call.
		super(PolicyBinding.class, propertyName, propertyValue);
	}
}
