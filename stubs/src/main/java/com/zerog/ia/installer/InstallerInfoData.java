// Stand-in for the installer program's class InstallerInfoData, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** What the installer says about the product and its maker. */
public class InstallerInfoData {

    private Object productID;
    private String productName;
    private String productDescription;
    private String installerTitle;
    private String installerName;
    private String vendorName;
    private String vendorURL;
    private String productURL;
    private String supportURL;
    private String email;
    private int versionMajor;
    private int versionMinor;
    private int versionRevision;
    private int versionSubRevision;

    public Object getProductID() {
        return productID;
    }

    public void setProductID(Object productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getInstallerTitle() {
        return installerTitle;
    }

    public void setInstallerTitle(String installerTitle) {
        this.installerTitle = installerTitle;
    }

    public String getInstallerName() {
        return installerName;
    }

    public void setInstallerName(String installerName) {
        this.installerName = installerName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorURL() {
        return vendorURL;
    }

    public void setVendorURL(String vendorURL) {
        this.vendorURL = vendorURL;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    public String getSupportURL() {
        return supportURL;
    }

    public void setSupportURL(String supportURL) {
        this.supportURL = supportURL;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getVersionMajor() {
        return versionMajor;
    }

    public int getVersionMinor() {
        return versionMinor;
    }

    public int getVersionRevision() {
        return versionRevision;
    }

    public int getVersionSubRevision() {
        return versionSubRevision;
    }

    public void setVersion(int major, int minor, int revision, int subRevision) {
        this.versionMajor = major;
        this.versionMinor = minor;
        this.versionRevision = revision;
        this.versionSubRevision = subRevision;
    }
}
