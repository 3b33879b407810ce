package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

/**
 * One version a vendor's data store alias may have: the version name of the connection template,
 * the name shown to the user, the DBMS version stored in the alias and, where the command line
 * needs another one, the DBMS version passed to it.
 */
public class VersionEntry {

	public final String templateVersionName;

	public final String versionName;

	public final String dbmsVersionName;

	/**
	 * A null value means no separate command-line version was given.
	 */
	public final String dbmsVersionNameForCommandLine;

	/**
	 * Leaves the command-line version null.
	 */
	public VersionEntry(String templateVersionName, String versionName, String dbmsVersionName) {
		this(templateVersionName, versionName, dbmsVersionName, null);
	}

	public VersionEntry(String templateVersionName, String versionName, String dbmsVersionName,
			String dbmsVersionNameForCommandLine) {
		this.templateVersionName = templateVersionName;
		this.versionName = versionName;
		this.dbmsVersionName = dbmsVersionName;
		this.dbmsVersionNameForCommandLine = dbmsVersionNameForCommandLine;
	}
}
