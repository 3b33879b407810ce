package com.ibm.nex.datastore.component;

import java.util.List;

/**
 * A session that can run data store commands, such as SQL statements, outside of records.
 */
public interface CommandExecutingSession extends Session {

	/**
	 * Takes the statements as text; how they are run is up to the implementing session.
	 */
	public void executeCommands(List<String> commandStatements) throws DatastoreException;
}
