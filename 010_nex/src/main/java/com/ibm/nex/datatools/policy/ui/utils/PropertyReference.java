/*
 * Describes one policy property as shown in the UI. It pairs an id reference with its
 * PolicyPropertyDescriptor and carries display flags, a label, a description and an optional
 * selector. A validator can be attached through an extension configuration element:
 * setConfigurationElement reads the element's validator attribute into the class name, and
 * getPropertyValidator later instantiates that same attribute. The element must therefore be set
 * before a validator is requested, and setting it overwrites any class name set by hand.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.IdReference;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class PropertyReference extends IdReference {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";


	private boolean userInput = false;
	private boolean maskEntityAttributeSelector = false;
	private static final String PROPERTY_VALIDATOR_CLASS_ATTRIBUTE = "validator"; //$NON-NLS-1$
	/**
	 * Optional selector whose concrete subclass decides isSelectionPolicyPathSelector and
	 * isQueryPolicyPathSelector; both are false while it is null.
	 */
	private PropertySelectorReference propertySelector;
	private PolicyPropertyDescriptor policyPropertyDescriptor;
	private String propertyValidatorClassName;
	private String label;
	private String description;
	private boolean isPassword = false;
	
	private IConfigurationElement configurationElement;
	
	/**
	 * @param reference
	 * @param policyPropertyDescriptor
	 */
	public PropertyReference(String reference, PolicyPropertyDescriptor policyPropertyDescriptor) {
		super(reference);
		this.policyPropertyDescriptor = policyPropertyDescriptor;
	}

	public boolean isUserInput() {
		return userInput;
	}

	public void setUserInput(boolean userInput) {
		this.userInput = userInput;
	}

	public boolean isSelectionPolicyPathSelector() {
		if (propertySelector == null)
			return false;
		return (propertySelector instanceof SelectionPolicyPathSelector);
	}

	public boolean isQueryPolicyPathSelector() {
		if (propertySelector == null)
			return false;
		return (propertySelector instanceof QueryPolicyPathSelector);
	}

	public PropertySelectorReference getPropertySelector() {
		return propertySelector;
	}

	public void setPropertySelector(PropertySelectorReference propertySelector) {
		this.propertySelector = propertySelector;
	}

	public PolicyPropertyDescriptor getPolicyPropertyDescriptor() {
		return policyPropertyDescriptor;
	}

	/**
	 * Returns null when no class name is stored. Otherwise a new instance is built from the
	 * element's validator attribute on each call. The stored name only decides whether a validator
	 * exists, so a name set by hand without an element gives IllegalStateException.
	 */
	public PropertyValidator getPropertyValidator() throws CoreException {
		if (propertyValidatorClassName == null || propertyValidatorClassName.isEmpty())
			return null;
		
		if (configurationElement == null)
			throw new IllegalStateException("Set configuration element must be called before getPropertyValidator");
		
		return (PropertyValidator) configurationElement.createExecutableExtension(PROPERTY_VALIDATOR_CLASS_ATTRIBUTE);
	}

	public String getPropertyValidatorClassName() {
		return propertyValidatorClassName;
	}

	public void setPropertyValidatorClassName(String propertyValidatorClassName) {
		this.propertyValidatorClassName = propertyValidatorClassName;
	}

	public IConfigurationElement getConfigurationElement() {
		return configurationElement;
	}

	/**
	 * The element's validator attribute replaces any class name set before; an element without
	 * that attribute yields null, which turns validation off.
	 */
	public void setConfigurationElement(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
		load();
	}

	private void load() {
		propertyValidatorClassName = configurationElement.getAttribute(PROPERTY_VALIDATOR_CLASS_ATTRIBUTE);
	}

	public boolean isMaskEntityAttributeSelector() {
		return this.maskEntityAttributeSelector;
	}

	public void setMaskEntityAttributeSelector(boolean maskEntityAttributeSelector) {
		this.maskEntityAttributeSelector = maskEntityAttributeSelector;
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isPassword() {
		return isPassword;
	}

	public void setPassword(boolean isPassword) {
		this.isPassword = isPassword;
	}

	/**
	 * @return the id this reference names
	 */
	public String getReference() {
		return getId();
	}
}
