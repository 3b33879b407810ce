package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.database.common.DatabaseConnection;

/**
 * Connects the connection of a data store under a progress monitor; {@link #getStatus()} then
 * tells whether it connected, and why not. It does what {@link ConnectionRunnable} does for a
 * directory.
 */
public class DatabaseConnectionRunnable extends ConnectionRunnable {

	/**
	 * This adds nothing to ConnectionRunnable; the type only tells data store connections apart
	 * from the directory's.
	 */
	public DatabaseConnectionRunnable(DatabaseConnection databaseConnection) {
		super(databaseConnection);
	}
}
