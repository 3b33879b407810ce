package com.ibm.nex.datatools.models.ui.properties;

import com.ibm.nex.core.ui.properties.AbstractBaseProperty;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Named property holding a policy binding; the reported type is PolicyBinding whatever subclass is
 * stored.
 */
public class PolicyBindingProperty extends AbstractBaseProperty<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	public PolicyBindingProperty(String propertyName,
			PolicyBinding propertyValue) {
		super(propertyName, propertyValue);
	}

	@Override
	public Class getPropertyType() {
		return PolicyBinding.class;
	}

}
