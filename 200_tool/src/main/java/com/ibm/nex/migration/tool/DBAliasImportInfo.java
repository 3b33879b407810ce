/*
 * Holds the import details for one database alias: a directory value, the alias name and the user
 * credentials, all set at construction, plus a connect string and import text that are filled in
 * later through setters. MigrationImportExportContextFactory reads only the name, user name and
 * password of each entry, and builds one credential for the alias import request from them.
 */
package com.ibm.nex.migration.tool;

public class DBAliasImportInfo {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
    
    private String optimDirectory;
    private String name;
    private String userName;
    private String password;
    private String connectString;
    private String importText;
    
    /**
     * The connect string and import text are not set here and stay null until their setters are
     * called.
     */
    public DBAliasImportInfo(String optimDirectory, String name,
            String userName, String password) {
        super();
        this.optimDirectory = optimDirectory;
        this.name = name;
        this.userName = userName;
        this.password = password;
    }

    public String getImportText() {
        return importText;
    }

    public void setImportText(String importText) {
        this.importText = importText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConnectString() {
        return connectString;
    }

    public void setConnectString(String connectString) {
        this.connectString = connectString;
    }

    public String getOptimDirectory() {
        return optimDirectory;
    }

    public void setOptimDirectory(String optimDirectory) {
        this.optimDirectory = optimDirectory;
    }
}
