/*
 * Keeps one prepared statement per enum constant in an array indexed by the key's ordinal. Each
 * statement is prepared on first request and then reused. doInit sizes the array to the number of
 * constants; doDestroy drops every reference and the array itself. getStatement first checks
 * initialization, then rejects a null key.
 */
package com.ibm.nex.core.entity.persistence;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class EnumeratedStatementManager<T extends Enum<T> & StatementSource>
		extends AbstractStatementManager<T> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private PreparedStatement[] statements;

	@Override
	public PreparedStatement getStatement(T key) throws SQLException {

		ensureIsInitialized();
		
		if (key == null) {
			throw new IllegalArgumentException("The argument 'key' is null");
		}

		// Holding the array's lock across the check and the prepare means two threads asking for
		// the same key never prepare it twice.
		synchronized (statements) {

			PreparedStatement statement = statements[key.ordinal()];
			if (statement != null) {
				return statement;
			}

			statement = prepareStatement(key);
			statements[key.ordinal()] = statement;

			return statement;
		}
	}

	@Override
	protected void doInit() {
		super.doInit();
		// Sizing by the constant count makes every ordinal, from zero to count minus one, a valid
		// index.
		Enum<?>[] constants = getType().getEnumConstants();
		statements = new PreparedStatement[constants.length];
	}

	@Override
	protected void doDestroy() {
		for (int i = 0; i < statements.length; i++) {
			statements[i] = null;
		}
		statements = null;
		super.doDestroy();
	}
}
