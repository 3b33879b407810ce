/*
 * Capability provider backed by an in-memory list; getCapabilities returns that same list object,
 * so a caller that modifies it changes what later callers receive.
 */
package com.ibm.nex.capabilities.internal;

import com.ibm.nex.capabilities.CapabilitiesProviderService;

import java.util.ArrayList;
import java.util.List;

/**
 * A CapabilitiesProvider implementation used for configured capabilities.
 */
public class ConfiguredCapabilitiesProvider implements CapabilitiesProviderService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Starts empty, and nothing in this class adds to it.
	 */
	private List<String> capabilities = new ArrayList<String>();
	
	/*	
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.capabilities.CapabilitiesProviderService#getCapabilities()
	 */
	@Override
	public List<String> getCapabilities() {
		return capabilities; 
	}
}
