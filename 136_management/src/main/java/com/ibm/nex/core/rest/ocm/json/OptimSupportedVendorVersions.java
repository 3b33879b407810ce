package com.ibm.nex.core.rest.ocm.json;

import java.util.List;
import java.util.Map;

/**
 * The JSON map of the supported database vendors to their versions.
 */
public class OptimSupportedVendorVersions {

	/**
	 * Keyed by vendor; each value lists that vendor's versions. Null until set.
	 */
	private Map<String, List<String>> vendorVersionMap;

	public Map<String, List<String>> getVendorVersionMap() {
		return vendorVersionMap;
	}

	public void setVendorVersionMap(Map<String, List<String>> vendorVersionMap) {
		this.vendorVersionMap = vendorVersionMap;
	}
}
