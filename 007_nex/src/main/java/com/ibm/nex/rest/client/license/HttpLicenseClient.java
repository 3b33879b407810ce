package com.ibm.nex.rest.client.license;

import com.ibm.nex.console.license.beans.LicenseInformation;

/**
 * Provides HTTP access to the license management service.
 * 
 */
@Deprecated
public interface HttpLicenseClient {

    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT = 
        "\ufffd Copyright IBM Corp. 2008, 2009";    
    
    /**
     * Returns the contents of the current license.
     * 
     * @return the current license.
     */
    LicenseInformation getLicense();
    
    /**
     * Adds a license based on the specified license key and serial number.
     * 
     * @param licenseKey the license key to add.
     * @param serialNumber the serial number of the target product.
     * @return true if the add was successful, false if the add operation 
     * was unsuccessful.
     */
    boolean addLicense(
            String licenseKey, byte[] serialNumber);
    
    /**
     * Removes the current license.
     * 
     * @return true if the remove was successful, false if the remove operation 
     * was unsuccessful.
     */
    boolean removeLicense();
}
