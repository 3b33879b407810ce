/*
 * Strips double quotes from delete criteria, select criteria and command statements before passing
 * them to the JdbcSession methods of the same name. Other session behaviour is inherited
 * unchanged.
 */
package com.ibm.nex.datastore.component.jdbc.sanchez;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * The <code>SanchezSession</code> class extends functions in JdbcSession to
 * accommodate the needs of the Sanchez JDBC driver type.
 * 
 * 
 */
public class SanchezSession extends JdbcSession {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Create a new <code>SanchezSession</code>
	 * 
	 * @param provider
	 * @param connection
	 */
	public SanchezSession(JdbcDatastoreProvider provider, Connection connection) {
		super(provider, connection);
	}

	@Override
	public void delete(String deleteCriteria, Metadata metadata) throws DatastoreException {
		// replaceAll treats the quote as a literal pattern and removes every one, even inside
		// string literals, so "ACCT"."ID" = 5 becomes ACCT.ID = 5.
		String processedCriteria = deleteCriteria.replaceAll("\"", "");
		super.delete(processedCriteria, metadata); 
	}

	@Override
	public void executeCommands(List<String> commandStatements) throws DatastoreException {
		// A new list is filled, so the caller's list is not modified, and order is kept so
		// commands still run in sequence.
		List<String> processedStatements = new ArrayList<String>(commandStatements.size());
		for ( String commandStatement : commandStatements ) {
			processedStatements.add(commandStatement.replaceAll("\"", ""));
		}

		super.executeCommands(processedStatements); 
	}

	@Override
	public RecordSet select(String selectionCriteria, Metadata metadata) throws DatastoreException {
		// Same quote stripping as delete, applied to the selection criteria.
		String processedCriteria = selectionCriteria.replaceAll("\"", "");
		return super.select(processedCriteria, metadata);
	}
}
