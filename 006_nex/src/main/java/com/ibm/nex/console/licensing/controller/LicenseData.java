package com.ibm.nex.console.licensing.controller;

/**
 * License data class which captures the license information
 * 
 *
 */
public class LicenseData {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008, 2009";

    private String installDate = "";
    
    private String licenseKey = "";
    
    /**
     * Boxed Booleans defaulting to false; a setter given null makes the getter return null, which
     * would throw on unboxing in the controller's if tests.
     */
    private Boolean missingLicense=false;
    
    private Boolean trialLicense=false;
    
    private Boolean moduleExpiring=false;

    private Boolean moduleExpired=false;
    
    /**
     * The accessors for this field are named ModuleExpiring WarningOrInfo, not after the field.
     */
    private Boolean moduleExpiryWarningOrInfo=false;
    
    /**
     * Kept as text, not a number; the setter's name has a doubled s.
     */
    private String remainingTrialDays="";
    
    private String missingLicenseMessage="";
    
    private String trialLicenseMessage="";

    /**
     * Getter method for installDate
     * @return
     */
    public String getInstallDate() {
        return installDate;
    }

    /**
     * Setter method for install date
     * @param installDate
     */
    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    /**
     * Getter method for missingLicense
     * @return
     */
    public Boolean getMissingLicense() {
        return missingLicense;
    }

    /**
     * Setter method for missingLicense
     * @param missingLicense
     */
    public void setMissingLicense(Boolean missingLicense) {
        this.missingLicense = missingLicense;
    }

    /**
     * Getter method for trialLicense
     * @return
     */
    public Boolean getTrialLicense() {
        return trialLicense;
    }

    /**
     * Setter method for trialLicense
     * @param trialLicense
     */
    public void setTrialLicense(Boolean trialLicense) {
        this.trialLicense = trialLicense;
    }

    /**
     * Getter Method for moduleExpired
     * @return
     */
    public Boolean getModuleExpired() {
        return moduleExpired;
    }

    /**
     * Setter method for moduleExpired
     * @param moduleExpired
     */
    public void setModuleExpired(Boolean moduleExpired) {
        this.moduleExpired = moduleExpired;
    }

    /**
     * Getter method for moduleExpiring
     * @return
     */
    public Boolean getModuleExpiring() {
        return moduleExpiring;
    }

    /**
     * Setter method for moduleExpiring
     * @param moduleExpiring
     */
    public void setModuleExpiring(Boolean moduleExpiring) {
        this.moduleExpiring = moduleExpiring;
    }

    /**
     * Getter method for moduleExpiryWarningOrInfo
     * @return
     */
    public Boolean getModuleExpiringWarningOrInfo() {
        return moduleExpiryWarningOrInfo;
    }

    /**
     * Setter method for moduleExpiryWarningOrInfo
     * @param moduleExpiryWarningOrInfo
     */
    public void setModuleExpiringWarningOrInfo(Boolean moduleExpiryWarningOrInfo) {
        this.moduleExpiryWarningOrInfo = moduleExpiryWarningOrInfo;
    }

    /**
     * Getter method for remainingTrialDays
     * @return
     */
    public String getRemainingTrialDays() {
        return remainingTrialDays;
    }

    /**
     * Setter method for remainingTrialDays
     * @param remainingTrialDays
     */
    public void setRemainingTrialDayss(String remainingTrialDays) {
        this.remainingTrialDays = remainingTrialDays;
    }

    /**
     * Getter method for missingLicenseMessage
     * @return
     */
    public String getMissingLicenseMessage() {
        return missingLicenseMessage;
    }

    /**
     * Setter method for missingLicenseMessage
     * @param missingLicenseMessage
     */
    public void setMissingLicenseMessage(String missingLicenseMessage) {
        this.missingLicenseMessage = missingLicenseMessage;
    }

    /**
     * Getter method for trialLicenseMessage
     * @return
     */
    public String getTrialLicenseMessage() {
        return trialLicenseMessage;
    }

    /**
     * Setter method for trialLicenseMessage
     * @param trialLicenseMessage
     */
    public void setTrialLicenseMessage(String trialLicenseMessage) {
        this.trialLicenseMessage = trialLicenseMessage;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }
    
    
    
    
}
