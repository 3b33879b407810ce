/*
 * Declares reading, removing and setting the licence of a management server over REST.
 */
package com.ibm.nex.rest.client.lic;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.lic.LicenseInfoType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Reads and sets the licence of a management server over its REST licence resource.
 */
public interface HttpLicenseClient {

	License getLicense() throws HttpClientException, IOException;

	void removeLicense() throws HttpClientException, IOException;

	void setLicense(License license) throws HttpClientException, IOException;

	/**
	 * The licence information can be given either as an already built LicenseInfoType, as here, or
	 * as a stream in the next overload.
	 */
	void setLicense(String licenseKey, Date installDate, LicenseInfoType licenseInformation) throws HttpClientException, IOException;

	void setLicense(String licenseKey, Date installDate, InputStream inputStream) throws HttpClientException, IOException;
}
