package com.ibm.nex.model.policy;

import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>Map Property Binding</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getMapPropertyBinding()
 * @model
 */
public interface MapPropertyBinding extends PropertyBinding {
	/**
	 * Returns the value of the '<em><b>Value Map</b></em>' reference.
	 * @model
	 */
	EMap<String, String> getValueMap();
}
