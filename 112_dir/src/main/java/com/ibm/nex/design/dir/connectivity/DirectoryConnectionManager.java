package com.ibm.nex.design.dir.connectivity;

import java.io.IOException;

/**
 * Keeps the directory connections by name and tells its listeners of those it creates and removes.
 */
public interface DirectoryConnectionManager {

	/**
	 * The default manager saves the connection to a file named after it before storing it. An
	 * IOException from the write leaves it unstored and tells no listener.
	 */
	DirectoryConnection createDirectoryConnection(String name, String description, String host, int port,
			String databaseName, String server, String userName, String password, boolean connectAtStartup,
			boolean alwaysAskPassword) throws IOException;

	/**
	 * Throws rather than answering null for an unknown name.
	 */
	DirectoryConnection getDirectoryConnection(String name) throws NoSuchDirectoryConnectionException;

	void addDirectoryConnectionManagerListener(DirectoryConnectionManagerListener listener);

	void removeDirectoryConnectionManagerListener(DirectoryConnectionManagerListener listener);

}
