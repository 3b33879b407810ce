package com.ibm.nex.database.common;

/**
 * The kinds of {@link DatabaseConnectionManagerEvent}, one per {@link DatabaseConnectionManagerListener} method.
 */
public enum DatabaseConnectionManagerEventType {
	/**
	 * One constant per DatabaseConnectionManagerListener method.
	 */
	CONNECTION_CREATED,
	CONNECTION_ABOUT_TO_BE_REMOVED,
	CONNECTION_REMOVED
}
