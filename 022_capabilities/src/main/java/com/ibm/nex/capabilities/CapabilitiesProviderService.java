/*
 * Contract for services that report the capability ids available, possibly failing with an
 * ErrorCodeException.
 */
package com.ibm.nex.capabilities;

import com.ibm.nex.core.error.ErrorCodeException;

import java.util.List;

public interface CapabilitiesProviderService {
	List<String> getCapabilities() throws ErrorCodeException;
}
