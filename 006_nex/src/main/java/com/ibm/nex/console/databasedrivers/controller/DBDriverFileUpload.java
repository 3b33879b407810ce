package com.ibm.nex.console.databasedrivers.controller;

/**
 * DBDriver file upload command class
 * 
 *
 */
public class DBDriverFileUpload {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008, 2009";

    /**
     * File name
     */
    private String dbDriverFileName;

    /**
     * File
     */
    private byte[] dbDriverFile;

    /**
     * DB Drivername 
     */
    private String dbDriverName = "";
    
    /**
     * DB Driver Version
     */
    private String dbDriverVersion = "";
    
    /**
     * Unlike the driver name and version, which start as empty strings, the vendor name stays null
     * until it is set.
     */
    private String dbVendorName;

    /**
     * Setter method for file name
     * @param fileName String
     */
    public void setDbDriverFileName(String fileName) {
        // The file name is stored apart from the bytes, so it can be set or read on its own.
        this.dbDriverFileName = fileName;
    }

    /**
     * Getter method for file name
     * @return String
     */
    public String getDbDriverFileName() {
        return dbDriverFileName;
    }
    
    /**
     * Getter method for database drvier name
     * @return
     */
    public String getDbDriverName() {
        return dbDriverName;
    }

    /**
     * Setter method for database driver version
     * @param dbDriverVersion
     */
    public void setDbDriverVersion(String dbDriverVersion) {
        this.dbDriverVersion = dbDriverVersion;
    }

    /**
     * Getter method for database driver version
     * @return
     */
    public String getDbDriverVersion() {
        return dbDriverVersion;
    }

    /**
     * Setter method for database driver name
     * @param dbDriverName
     */
    public void setDbDriverName(String dbDriverName) {
        this.dbDriverName = dbDriverName;
    }

    /**
     * Getter method for database driver file
     * @return byte[]
     */
    public byte[] getDbDriverFile() {
        return dbDriverFile;
    }

    /**
     * Setter method for database driver file
     * @param dbDriversFile byte[]
     */
    public void setDbDriverFile(byte[] dbDriversFile) {
        // The array is stored as passed, without a copy, so later changes by the caller to the
        // same array show through the getter.
        this.dbDriverFile = dbDriversFile;
    }

    /**
     * Setter method for db vendor name
     * @param dbVendorName
     */
    public void setDbVendorName(String dbVendorName) {
        this.dbVendorName = dbVendorName;
    }

    /**
     * Getter method for db vendor name
     * @return dbVendorName
     */
    public String getDbVendorName() {
        return dbVendorName;
    }
    
    
}
