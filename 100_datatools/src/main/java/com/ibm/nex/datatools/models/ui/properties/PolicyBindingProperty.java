package com.ibm.nex.datatools.models.ui.properties;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.AbstractBaseProperty;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Property that holds a policy binding and also meets the Property interface. getName, getType,
 * getValue and setValue each forward to the base class's property name, type and value accessors.
 */
public class PolicyBindingProperty extends AbstractBaseProperty<PolicyBinding> implements Property<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	public PolicyBindingProperty(String propertyName,
			PolicyBinding propertyValue) {
		super(propertyName, propertyValue);
	}

	@Override
	public Class getPropertyType() {
		return PolicyBinding.class;
	}

	public String getName() {
		return getPropertyName();
	}

	public Class<PolicyBinding> getType() {
		return getPropertyType();
	}

	public PolicyBinding getValue() {
		return getPropertyValue();
	}

	public void setValue(PolicyBinding value) {
		setPropertyValue(value);
	}

}
