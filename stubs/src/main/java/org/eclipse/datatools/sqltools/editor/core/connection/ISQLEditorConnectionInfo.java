/*
 * Stand-in for org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo
 * (the connection of an SQL editor), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.editor.core.connection;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public interface ISQLEditorConnectionInfo {

	/** Returns the database model of the connection, or null when not connected. */
	Database getDatabase();

	/** Returns the name of the connection profile. */
	String getConnectionProfileName();
}
