package com.ibm.nex.model.policy;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;

/**
 * A representation of the model object '<em><b>Mapped Policy</b></em>': a policy that also
 * holds the mapping from source to target models.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getMappedPolicy()
 * @model
 */
public interface MappedPolicy extends Policy {
	/**
	 * Returns the value of the '<em><b>Map</b></em>' containment reference.
	 * @model containment="true"
	 */
	MSLMappingRoot getMap();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.MappedPolicy#getMap <em>Map</em>}' containment reference.
	 */
	void setMap(MSLMappingRoot value);
}
