package com.ibm.nex.datastore.component.jdbc.sql;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.datastore.component.util.DatastoreHelper;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The <code>StatementCache</code> class caches JDBC prepared statements.
 *
 */
public class StatementCache extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/sql/StatementCache.java,v 1.2 2007-09-27 20:33:48 devuser01 Exp $";
	
	/**
	 * Inner keys are the schema and table joined by DatastoreHelper.createQualifiedName, so get
	 * and put must build the key the same way.
	 */
	private Map<StatementKind, Map<String, PreparedStatement>> map;
	
	/**
	 * Create a new <code>StatementCache</code>
	 */
	public StatementCache() {
	    map = new HashMap<StatementKind, Map<String, PreparedStatement>>();
	}
	
    /**
     * Returns the statement based on the statement kind, schema name, and table name.
     * 
     * @param statementKind the statement kind
     * 
     * @param schemaName the schema name
     * 
     * @param tableName the table name
     * 
     * @return the prepared statement
     */
	public PreparedStatement getStatement(StatementKind statementKind, String schemaName, String tableName) {
	    Map<String, PreparedStatement> statements = map.get(statementKind);
	    
	    if (statements == null) return null;
	    
	    // The key is built only after the kind is found, so a kind never stored returns null
	    // without building a name.
	    String key = DatastoreHelper.createQualifiedName(schemaName, tableName);
	    
	    return statements.get(key);
	}
	
    /**
     * Associates a prepared statement with a statement kind, schema name, and
     * table name.
     * 
     * @param statementKind the statement kind
     * 
     * @param schemaName the schema name
     * 
     * @param tableName the table name
     * 
     * @param statement the prepared statement
     */
	public void putStatement(StatementKind statementKind, String schemaName, String tableName, PreparedStatement statement) {
	    Map<String, PreparedStatement> statements = map.get(statementKind);
	    
	    if (statements == null) {
	        statements = new HashMap<String, PreparedStatement>();
	        map.put(statementKind, statements);
	    }
	    
	    String key = DatastoreHelper.createQualifiedName(schemaName, tableName);
	    
	    // Replaces any statement already stored for the same kind and table without closing it.
	    statements.put(key, statement);
	}
	
	/**
	 * Closes all prepared statements and resets the cache.
	 * 
	 * @throws SQLException
	 */
	public void reset() throws SQLException {
	    for (StatementKind statementKind : map.keySet()) {
            Map<String, PreparedStatement> statements = map.get(statementKind);
            
            // A statement is closed once per entry; if one statement is stored under two keys,
            // close is called twice on it.
            for (String key : statements.keySet()) {
                PreparedStatement statement = statements.get(key);
                
                try {
                    statement.close();
                } catch (SQLException e) {
                    error("statement failed to close.", new Object [] { e });
                    // Rethrowing stops the loop, so later statements stay open and the cache keeps
                    // its entries.
                    throw e;
                }
            }
        }
        
	    // Runs only when every close succeeded.
	    map.clear();
	}
}
