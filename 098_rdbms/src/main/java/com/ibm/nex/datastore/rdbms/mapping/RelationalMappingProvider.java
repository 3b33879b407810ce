/*
 * Plugs relational mappings into the provider framework: providesMapping reports whether both
 * metadata objects are relational, and getDatastoreMapping then builds a RelationalMapping from
 * them and the MSL root.
 */
package com.ibm.nex.datastore.rdbms.mapping;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.DatastoreMappingProvider;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;

public class RelationalMappingProvider extends AbstractProvider implements DatastoreMappingProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.rdbms/src/main/java/com/ibm/nex/datastore/rdbms/mapping/RelationalMappingProvider.java,v 1.3 2007-12-05 22:40:07 devuser Exp $";


	public boolean providesMapping(Metadata sourceMetadata,
			Metadata targetMetadata) {
		if (sourceMetadata instanceof RelationalMetadata && 
				targetMetadata instanceof RelationalMetadata) {
			return true;
		}
		
		return false;
	}

	public DatastoreMapping getDatastoreMapping(Metadata sourceMetadata,
			Metadata targetMetadata, MSLMappingRoot mapping) {
		// The casts throw ClassCastException for non-relational metadata, so callers should check
		// providesMapping first.
		return new RelationalMapping(
				(RelationalMetadata)sourceMetadata, 
				(RelationalMetadata)targetMetadata, 
				mapping);
	}

	/**
	 * Both lifecycle hooks do nothing; the provider holds only constants, so there is no state to
	 * set up or release.
	 */
	@Override
	protected void doDestroy() {
	}

	@Override
	protected void doInit() {
	}
}
