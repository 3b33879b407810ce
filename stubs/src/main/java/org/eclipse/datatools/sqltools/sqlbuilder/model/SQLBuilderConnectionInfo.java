/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConnectionInfo
 * (the connection of the SQL builder to a connection profile), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;

public class SQLBuilderConnectionInfo implements ISQLEditorConnectionInfo {

	private final IConnectionProfile profile;

	public SQLBuilderConnectionInfo(IConnectionProfile profile) {
		this.profile = profile;
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}

	private ConnectionInfo getConnectionInfo() {
		IManagedConnection managed = profile == null ? null : profile.getManagedConnection(ConnectionInfo.class.getName());
		Object raw = managed == null || managed.getConnection() == null ? null : managed.getConnection().getRawConnection();
		return raw instanceof ConnectionInfo ? (ConnectionInfo) raw : null;
	}

	public String getConnectionProfileName() {
		return profile == null ? null : profile.getName();
	}

	public Database getDatabase() {
		ConnectionInfo info = getConnectionInfo();
		return info == null ? null : info.getSharedDatabase();
	}

	/**
	 * Returns the schema the profile's user works in: the user name, as most databases take it.
	 */
	public String getDefaultSchemaName() {
		ConnectionInfo info = getConnectionInfo();
		if (info != null && info.getUserName() != null) {
			return info.getUserName().toUpperCase();
		}
		String user = profile == null ? null : profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.username");
		return user == null ? null : user.toUpperCase();
	}
}
