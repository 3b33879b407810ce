package com.ibm.nex.datastore.mapping;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.nex.datastore.component.Metadata;

/**
 * Makes the mappings between the metadata of the data stores it knows.
 */
public interface DatastoreMappingProvider {

	/**
	 * Tells whether this provider can map the source metadata to the target.
	 */
	public boolean providesMapping(Metadata sourceMetadata, Metadata targetMetadata);

	public DatastoreMapping getDatastoreMapping(Metadata sourceMetadata, Metadata targetMetadata, MSLMappingRoot mapping);
}
