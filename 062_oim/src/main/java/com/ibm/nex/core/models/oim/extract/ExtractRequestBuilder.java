package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.RequestBuilder;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;

import java.util.List;

/**
 * Builds an extract (or archive) request: its access definition names the relationships the
 * extract follows.
 */
public interface ExtractRequestBuilder extends RequestBuilder {

	/**
	 * @return the relationships of the access definition of the last build
	 */
	public List<AccessDefinitionRelationship> getRelationshipsInUse();
}
