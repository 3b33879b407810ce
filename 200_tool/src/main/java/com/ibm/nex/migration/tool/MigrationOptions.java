/*
 * Option keys for the source and target path, directory, database alias and schema, plus the work
 * folder, credentials, commit frequency and an SQL Server option; as interface fields they are
 * implicitly public static final.
 */
package com.ibm.nex.migration.tool;

public interface MigrationOptions {

	final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	final String SRCPATH = "source";
	final String SRCDIR = "srcdir";
	final String SRCDBA = "srcdba";
	final String SRCSCHEMA = "srcschema";

	final String TARGETPATH = "target";
	final String TARGETDIR = "targetdir";
	final String TARGETDBA = "targetdba";
	final String TARGETSCHEMA = "targetschema";

	final String WORKFOLDER = "workfolder";
	final String DBALIAS_CREDENTIALS = "credentials";
	final String COMMIT_FREQUENCY = "commit";

	final String FORCE_SQLSERVER = "mssql";
}
