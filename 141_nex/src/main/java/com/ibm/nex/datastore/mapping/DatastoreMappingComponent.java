package com.ibm.nex.datastore.mapping;

import com.ibm.nex.datastore.component.Metadata;

/**
 * The service that holds the mapping providers and finds the one that maps a source to a target.
 */
public interface DatastoreMappingComponent {

	/**
	 * Returns the provider that maps the source metadata to the target metadata, or
	 * <code>null</code> if none does.
	 */
	public DatastoreMappingProvider getProvider(Metadata sourceMetadata, Metadata targetMetadata);

	/**
	 * A provider added here is one that getProvider can later return.
	 */
	public void addDatastoreMappingProvider(DatastoreMappingProvider provider);
}
