/*
 * Holds an id, label and ordered property references for one property group, plus an optional
 * validator declared by a "validator" attribute on an extension configuration element.
 * setConfigurationElement stores the element and at once reads that attribute into the validator
 * class name, replacing any name set earlier. getPropertyGroupValidator then builds a new
 * validator instance from the element on each call.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class PropertyGroup {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private static final String PROPERTY_VALIDATOR_CLASS_ATTRIBUTE = "validator";
	
	private String id;

	private String label;
	
	private String propertyValidatorClassName;
	
	private IConfigurationElement configurationElement;

	/**
	 * Created in the constructor and returned as is, so callers fill the group by changing this
	 * list.
	 */
	private List<PropertyReference> propertyReferences;
	
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private String activePropertyReference;

	public PropertyGroup(String id, String label) {
		this.propertyReferences = new ArrayList<PropertyReference>();
		this.id = id;
		this.label = label;
	}

	public List<PropertyReference> getPropertyReferences() {
		return propertyReferences;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns null when no validator class is named. If a name was set without a configuration
	 * element, it throws IllegalStateException. Otherwise each call creates a fresh instance.
	 */
	public PropertyGroupValidator getPropertyGroupValidator() throws CoreException {
		if (propertyValidatorClassName == null || propertyValidatorClassName.isEmpty()) {
			return null;
		}
		
		if (configurationElement == null) {
			throw new IllegalStateException("Set configuration element must be called before getPropertyValidator");
		}
		
		PropertyGroupValidator propertyGroupValidator = (PropertyGroupValidator) configurationElement.createExecutableExtension(PROPERTY_VALIDATOR_CLASS_ATTRIBUTE);
		
		return propertyGroupValidator;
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
	 * Loading right away means a later setPropertyValidatorClassName call can override the
	 * attribute, but setting the element again resets it.
	 */
	public void setConfigurationElement(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
		load();
	}
	
	public String getActivePropertyReference() {
		return activePropertyReference;
	}

	public void setActivePropertyReference(String activePropertyReference) {
		this.activePropertyReference = activePropertyReference;
	}

	private void load() {
		this.propertyValidatorClassName = configurationElement.getAttribute(PROPERTY_VALIDATOR_CLASS_ATTRIBUTE);
	}

}
