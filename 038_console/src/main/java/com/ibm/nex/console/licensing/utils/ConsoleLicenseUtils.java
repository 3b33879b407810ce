/*
 * Builds a console license record from test license utilities. It creates license information,
 * stamps the current time as the install date, and derives a license key from that information's
 * company and id.
 */
package com.ibm.nex.console.licensing.utils;

import com.ibm.nex.common.test.LicenseUtils;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.rest.client.lic.License;

import java.util.Date;

public class ConsoleLicenseUtils {
    public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009";
    
    public static com.ibm.nex.rest.client.lic.License addLicense() {

		com.ibm.nex.rest.client.lic.License consoleLicenseInformation = new com.ibm.nex.rest.client.lic.License();
		
		LicenseUtils licenseUtils = new LicenseUtils();
		LicenseInfoType licenseInfo = licenseUtils.createFutureLicenseInfo();
		consoleLicenseInformation.setLicenseInformation(licenseInfo);
		consoleLicenseInformation.setInstallDate(new Date());
		// The key is computed from the company and id of the same info object stored above, which
		// keeps the key and the stored information paired.
		String licenseKey = licenseUtils.createLicenseKey(licenseInfo.getCompany(), licenseInfo.getId());
		consoleLicenseInformation.setLicenseKey(licenseKey);

		return consoleLicenseInformation;

    }
}
