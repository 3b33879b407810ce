/*
 * Pairs a non-empty path string with mask ignore flags, both fixed at construction and only read
 * back through getters.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.MaskIgnoreFlags;

public class ValuePreservationOption {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor Inc. 2008, 2009";
	private String valuePath = null;
	private MaskIgnoreFlags ignoreFlags = null;
	
	public ValuePreservationOption(String xPath, MaskIgnoreFlags maskIgnoreFlags) {
		// Null or empty paths are rejected with IllegalArgumentException, but a null flags
		// argument is accepted and returned unchanged by getIgnoreFlags.
		if(xPath == null || xPath.equals(""))
			throw new IllegalArgumentException("Path specified is null");
		valuePath = xPath;
		ignoreFlags = maskIgnoreFlags;
	}
	
	public String getValuePath(){
		return valuePath;
	}
	
	public MaskIgnoreFlags getIgnoreFlags() {
		return ignoreFlags;
	}

}
