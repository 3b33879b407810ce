/*
 * Parsed body of a WebHCAT version call: the current version plus the list of supported versions.
 */
package com.ibm.nex.rest.client.webhcat.json;

import java.util.ArrayList;
import java.util.List;

public class VersionResponse {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$ 

	private List<String> supportedVersions;

	private String version;

	/**
	 * Never returns null; an empty list is created when none was set or parsed.
	 */
	public List<String> getSupportedVersions() {
		if (supportedVersions == null) {
			supportedVersions = new ArrayList<String>();
		}
		return supportedVersions;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
