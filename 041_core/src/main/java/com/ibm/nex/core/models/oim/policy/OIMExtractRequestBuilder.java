package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.model.oim.AbstractAccessDefinition;

/**
 * A builder for an OIMExtractRequest
 * 
 */
public interface OIMExtractRequestBuilder extends OIMObjectBuilder {

	/**
	 * Set the NamedAccessDefinition on this request.
	 * @param namedAccessDefinition
	 */
	public void setNamedAccessDefinition(
			AbstractAccessDefinition namedAccessDefinition);
	
}
