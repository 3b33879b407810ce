/*
 * Declares how the console reads, installs and removes licenses on a management server, with each
 * server addressed by a URI string.
 */
package com.ibm.nex.console.licensing.managers;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.lic.License;

import java.io.IOException;

public interface LicenseManager{
     
	public void init();
	
	public License getLicense(String uri) throws HttpClientException, IOException;

	public void addLicense(String filename, byte[] ba, String uri) throws Exception;

	public void removeLicense(String uri) throws HttpClientException, IOException;
}
