package com.ibm.nex.console.license.beans;

import com.ibm.nex.model.lic.LicenseInfoType;

import java.util.Date;

/**
 * Container for license information.
 *
 */
@Deprecated
public class LicenseInformation {

    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    
    /**
     * Held as given; no format, length or null check is applied, so a null or empty key is stored
     * and returned unchanged.
     */
    private String licenseKey;
    
    /**
     * The same Date instance passed to the setter is stored and returned by the getter, so
     * changing it outside this bean changes the held value.
     */
    private Date installDate;
    
    /**
     * Null until set; callers must check before reading license details.
     */
    private LicenseInfoType licenseContents;

    /**
     * @return the licenseKey
     */
    public String getLicenseKey() {
        return licenseKey;
    }

    /**
     * @param newLicenseKey the licenseKey to set
     */
    public void setLicenseKey(String newLicenseKey) {
        this.licenseKey = newLicenseKey;
    }

    /**
     * @return the installDate
     */
    public Date getInstallDate() {
        return installDate;
    }

    /**
     * @param newInstallDate the installDate to set
     */
    public void setInstallDate(Date newInstallDate) {
        this.installDate = newInstallDate;
    }

    /**
     * @return the licenseContents
     */
    public LicenseInfoType getLicenseContents() {
        return licenseContents;
    }

    /**
     * @param newLicenseContents the licenseContents to set
     */
    public void setLicenseContents(LicenseInfoType newLicenseContents) {
        this.licenseContents = newLicenseContents;
    }
    
}
