package com.ibm.nex.propagation.component.store.berkeley;

import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseException;

/**
 * Filter store datastore database implementation to create database.
 */
public class BerkeleyDatastoreDatabase {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Database database;

	/**
	 * Gets the datastore database instance
	 * 
	 * @return the datastore database instance
	 */
	public Database getDatabase() {
		return database;
	}

	/**
	 * Adds the datastore database
	 * 
	 * @param db
	 *            the datastore database instance
	 */
	public void addDatabase(Database db) {
		database = db;
	}

	/**
	 * Closes the datastore database
	 */
	public void close() {
		try {
			if (database != null) {
				// A close failure is only printed; the field then stays set and a later close()
				// tries again.
				database.close(true);
				// Clearing the field makes a second close() a no-op, so callers may close more
				// than once.
				database = null;
			}
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}
}
