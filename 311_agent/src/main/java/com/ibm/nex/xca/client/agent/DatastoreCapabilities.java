package com.ibm.nex.xca.client.agent;

import java.util.List;

/**
 * The information returned for a getDatastoreCapabilities operation.
 *
 */
public class DatastoreCapabilities {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
    /**
     * The list is kept by reference and returned as is, so the caller and this object share it.
     */
    private List<DatastoreType> types;
    
    /**
     * 
     * @param types
     */
	public DatastoreCapabilities(List<DatastoreType> types) {
		this.types = types;
	}

	/**
	 * @return the types
	 */
	public List<DatastoreType> getTypes() {
		return types;
	}
	
	
}
