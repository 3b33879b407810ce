/*
 * Answers license queries with a freshly generated license instead of contacting a server.
 * getLicense takes the info from LicenseUtils.createFutureLicenseInfo, derives a key from that
 * info's company and id, and stamps the current time as install date. The remove and set methods
 * have empty bodies, so nothing they receive changes what getLicense returns.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.common.test.LicenseUtils;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.rest.client.lic.HttpLicenseClient;
import com.ibm.nex.rest.client.lic.License;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Stub implementation of Licence client
 */
public class StubLicenceClient implements HttpLicenseClient {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

	public License getLicense() throws HttpClientException, IOException {
		// A new License is built on every call, so two calls return distinct objects, each with an
		// install date taken at its own call time.
		License regularLicenseInformation = new License();

		LicenseUtils licenseUtils = new LicenseUtils();
		LicenseInfoType regularLicenseInfo = licenseUtils
				.createFutureLicenseInfo();
		String regularLicenseKey = licenseUtils.createLicenseKey(
				regularLicenseInfo.getCompany(), regularLicenseInfo.getId());	
		
		regularLicenseInformation.setLicenseKey(regularLicenseKey);
		regularLicenseInformation.setLicenseInformation(regularLicenseInfo);
		regularLicenseInformation.setInstallDate(new Date());
		
		return regularLicenseInformation;
	}



	public void removeLicense() throws HttpClientException, IOException {
		
	}




	public void setLicense(License license) throws HttpClientException,
	IOException {
		
	}




	public void setLicense(String licenseKey, Date installDate,
			LicenseInfoType licenseInformation) throws HttpClientException, IOException {
		
	}
	
	public void setLicense(String licenseKey, Date installDate,
			InputStream inputStream) throws HttpClientException, IOException {
		
	}
	

}
