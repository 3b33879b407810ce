/*
 * Describes a property selector: its title and message are the inherited label and description,
 * and two string maps hold its values, one of which can be marked as the default by its id.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;

import java.util.HashMap;
import java.util.Map;

public class PropertySelectorDescriptor extends AbstractNonOISDescriptor {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	private Map<String,String> propertyValueMap = new HashMap<>();
	private Map<String,String> propertyRuntimeValueMap = new HashMap<>();
	private String defaultPropertyValueId;
	
	/**
	 * @param id
	 * @param label
	 * @param description
	 */
	public PropertySelectorDescriptor(String id, String label, String description) {
		super(id, label, description);
	}
	
	public String getTitle() {
		return getLabel();
	}
	
	public String getMessage() {
		return getDescription();
	}
	
	/**
	 * Looks the default id up in the value map. For example, map {a=1} with default id a gives 1,
	 * while a null, empty or unknown id gives null.
	 */
	public String getDeafultValue() {
		String defaultId = getDefaultPropertyValueId();
		if (defaultId == null || defaultId.isEmpty())
			return null;
		return propertyValueMap.get(defaultId);
	}

	public String getDefaultPropertyValueId() {
		return defaultPropertyValueId;
	}
	
	public void setDefaultPropertyValueId(String defaultPropertyValueId) {
		this.defaultPropertyValueId = defaultPropertyValueId;
	}

	/**
	 * Returns the live map, so callers fill or change it in place; the runtime map below works the
	 * same way.
	 */
	public Map<String, String> getPropertyValueMap() {
		return propertyValueMap;
	}
	
	public Map<String, String> getPropertyRuntimeValueMap() {
		return propertyRuntimeValueMap;
	}
}
