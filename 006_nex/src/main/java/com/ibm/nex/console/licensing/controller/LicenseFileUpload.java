package com.ibm.nex.console.licensing.controller;

/**
 * License file upload command class
 * 
 *
 */
public class LicenseFileUpload {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008, 2009";

    /**
     * License Key
     */
    private String licenseKey = "";
    
    /**
     * License File
     */
    private byte[] licenseFile;

    /**
     * Getter method for licenseKey
     * @return licenseKey
     */
    public String getLicenseKey() {
        return licenseKey;
    }

    /**
     * Setter method for licenseKey
     * @param licenseKey String
     */
    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /**
     * Getter method for licenseFile
     * @return licenseFile
     */
    public byte[] getLicenseFile() {
        return licenseFile;
    }

    /**
     * Setter method for licenseFile
     * @param licenseFile byte[]
     */
    public void setLicenseFile(byte[] licenseFile) {
        // The array is kept without a copy.
        this.licenseFile = licenseFile;
    }

   
    
    
    
}
