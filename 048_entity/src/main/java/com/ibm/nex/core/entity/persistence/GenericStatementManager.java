/*
 * Caches prepared statements in a hash map, one for each key. Any statement source can be a key,
 * so equality depends on the key's equals and hashCode. A statement is prepared on first request
 * and reused afterwards. doInit creates the map and doDestroy empties it and drops it.
 */
package com.ibm.nex.core.entity.persistence;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class GenericStatementManager<T extends StatementSource>
		extends AbstractStatementManager<T> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private Map<T, PreparedStatement> statements;
	
	public GenericStatementManager() {
	}
	
	@Override
	public PreparedStatement getStatement(T key) throws SQLException {

		ensureIsInitialized();
		
		if (key == null) {
			throw new IllegalArgumentException("The argument 'key' is null");
		}

		// Locking the map makes the lookup, prepare and put one step, so a key is never prepared
		// twice at once.
		synchronized (statements) {

			PreparedStatement statement = statements.get(key);
			if (statement != null) {
				return statement;
			}
			
			statement = prepareStatement(key);
			statements.put(key, statement);
			
			return statement;
		}
	}

	@Override
	protected void doInit() {
		super.doInit();
		statements = new HashMap<T, PreparedStatement>();
	}

	@Override
	protected void doDestroy() {
		statements.clear();
		statements = null;
		super.doDestroy();
	}
}
