package com.ibm.nex.manager.common;

import com.ibm.nex.database.common.DatabaseConnection;

/**
 * Holds the directory connection of the request being served. The console sets it per
 * request from the session; the first connection set is kept as the manager's startup
 * connection and serves threads that have none of their own (schedulers, monitors).
 */
public class ManagerRequestContext {

	private static final ManagerRequestContext instance = new ManagerRequestContext();

	private final ThreadLocal<DatabaseConnection> currentDirectoryConnection = new ThreadLocal<DatabaseConnection>();

	/**
	 * Set once, by the first non-null connection, and then never replaced. Volatile so that
	 * threads read it without taking the lock.
	 */
	private volatile DatabaseConnection managerStartupConnection;

	public static ManagerRequestContext getInstance() {
		return instance;
	}

	public DatabaseConnection getCurrentDirectoryConnection() {
		// A thread with no connection of its own gets the startup connection, which is null until
		// any connection has been set.
		DatabaseConnection connection = currentDirectoryConnection.get();
		return connection != null ? connection : managerStartupConnection;
	}

	public void setCurrentDirectoryConnection(DatabaseConnection connection) {
		// Null clears only this thread's connection, so the thread falls back to the startup
		// connection.
		if (connection == null) {
			currentDirectoryConnection.remove();
			return;
		}
		currentDirectoryConnection.set(connection);
		// The lock keeps two threads setting at once from both becoming the startup connection.
		synchronized (this) {
			if (managerStartupConnection == null) {
				managerStartupConnection = connection;
			}
		}
	}

	public DatabaseConnection getManagerStartupConnection() {
		return managerStartupConnection;
	}
}
