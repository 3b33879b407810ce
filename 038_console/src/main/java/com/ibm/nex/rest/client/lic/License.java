package com.ibm.nex.rest.client.lic;

import com.ibm.nex.model.lic.LicenseInfoType;

import java.util.Date;

/**
 * The licence a management server holds: its key, what it grants and when it was installed.
 */
public class License {

	/**
	 * The key is kept as given; this class neither checks nor parses it.
	 */
	private String licenseKey;

	private LicenseInfoType licenseInformation;

	/**
	 * Null until set.
	 */
	private Date installDate;

	public String getLicenseKey() {
		return licenseKey;
	}

	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}

	public LicenseInfoType getLicenseInformation() {
		return licenseInformation;
	}

	public void setLicenseInformation(LicenseInfoType licenseInformation) {
		this.licenseInformation = licenseInformation;
	}

	public Date getInstallDate() {
		return installDate;
	}

	public void setInstallDate(Date installDate) {
		this.installDate = installDate;
	}
}
