/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceEditingEnvironment
 * (the shared editing environment of SQL source viewers), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

public class SQLSourceEditingEnvironment {

	private static int connections;

	private SQLSourceEditingEnvironment() {
	}

	/**
	 * Counts a viewer that uses the environment; the environment lives while any does.
	 */
	public static synchronized void connect() {
		connections++;
	}

	public static synchronized void disconnect() {
		if (connections > 0) {
			connections--;
		}
	}
}
