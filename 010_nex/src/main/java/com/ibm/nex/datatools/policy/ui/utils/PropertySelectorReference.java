package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.IdReference;

/**
 * Reference to a property selector, identified only by its reference string.
 */
public class PropertySelectorReference extends IdReference {
	
	/**
	 * Variable With Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	
	public PropertySelectorReference(String reference) {
		super(reference);
	}

	/**
	 * @return the id this reference names
	 */
	public String getReference() {
		return getId();
	}
}
