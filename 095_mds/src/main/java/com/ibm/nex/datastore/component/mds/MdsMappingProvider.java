package com.ibm.nex.datastore.component.mds;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.DatastoreMappingProvider;

@SuppressWarnings("nls")
public class MdsMappingProvider extends AbstractProvider implements DatastoreMappingProvider {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";  //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public MdsMappingProvider() {
		super();
	}

	/**
	 * Answers if the provider can return a DDM
	 * representing a mapping of metadata objects.
	 * <p>
	 * @param source the source metadata
	 * @param target the target metadata
	 * @return true if the provider can return a
	 * DDM to represent the mapping
	 */
	@Override
	public boolean providesMapping(Metadata source, Metadata target) {
		// True when either side is MDS, so one side may be a different kind of metadata.
		return (source instanceof MdsMetadata || target instanceof MdsMetadata);
	}

	/**
	 * Get the DDM for a mapping object.
	 * <p>
	 * @param source the source metadata
	 * @param target the target metadata
	 * @param mapping the MappingRoot
	 * @return the DDM for the mapping object
	 */
	@Override
	public DatastoreMapping getDatastoreMapping(Metadata source, Metadata target,
			MSLMappingRoot mapping) {
		// The same mapping object is attached to whichever side is MDS metadata, so both sides see
		// the same action table.
		MdsMapping xdsMapping =  new MdsMapping(source, target, mapping);
		if (source instanceof MdsMetadata) {
			((MdsMetadata) source).setMdsMapping(xdsMapping);
		}
		if (target instanceof MdsMetadata) {
			((MdsMetadata) target).setMdsMapping(xdsMapping);
		}
		return xdsMapping;
	}

	/**
	 * Forces initialization of the providers internal state.
	 */
	@Override
	protected void doInit() { // No additional initializations required
	}

	/**
	 * Forces destruction of the providers internal state.
	 */
	@Override
	protected void doDestroy() { // No additional destruction required
	}

}
