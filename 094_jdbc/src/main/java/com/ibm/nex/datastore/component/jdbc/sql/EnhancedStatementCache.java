package com.ibm.nex.datastore.component.jdbc.sql;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The <code>EnhancedStatementCache</code> class caches JDBC prepared statements.
 *
 */
public class EnhancedStatementCache extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010";
	
	
	/**
	 * Statements are grouped first by kind, then by the set of item names, so the same items can
	 * hold one statement per kind.
	 */
	private Map<StatementKind, Map<Set<String>, PreparedStatement>> map;
	
	/**
	 * Create a new <code>EnhancedStatementCache</code>
	 */
	public EnhancedStatementCache() {
	    map = new HashMap<StatementKind, Map<Set<String>, PreparedStatement>>();
	}
	
    /**
     * Returns the statement based on the statement kind and set of items.
     * 
     * @param statementKind the statement kind
     * 
     * @param items the items
     * 
     * @return the prepared statement
     */
	public PreparedStatement getStatement(StatementKind statementKind, Set<String> items) {
	    Map<Set<String>, PreparedStatement> statements = map.get(statementKind);
	    
	    // No statement of this kind has been stored yet.
	    if (statements == null) return null;
	    
	    return statements.get(items);
	}
	
    /**
     * Associates a prepared statement with a statement kind and set of items.
     * 
     * @param statementKind the statement kind
     * 
     * @param items the items
     * 
     * @param statement the prepared statement
     */
	public void putStatement(StatementKind statementKind, Set<String> items, PreparedStatement statement) {
	    Map<Set<String>, PreparedStatement> statements = map.get(statementKind);
	    
	    if (statements == null) {
	        statements = new HashMap<Set<String>, PreparedStatement>();
	        map.put(statementKind, statements);
	    }
	    
	    // Unlike the column caches, a later put replaces the earlier statement without closing it,
	    // so the replaced statement stays open.
	    statements.put(items, statement);
	}
	
	/**
	 * Closes all prepared statements and resets the cache.
	 * 
	 * @throws SQLException
	 */
	public void reset() throws SQLException {
	    // Closes every cached statement before clearing; the cache owns the statements it holds.
	    for (StatementKind statementKind : map.keySet()) {
            Map<Set<String>, PreparedStatement> statements = map.get(statementKind);
            
            for (Set<String> key : statements.keySet()) {
                PreparedStatement statement = statements.get(key);
                
                try {
                    statement.close();
                } catch (SQLException e) {
                    error("statement failed to close.", new Object [] { e });
                    // The first close failure is logged and rethrown straight away, so the
                    // remaining statements stay open and the map is not cleared.
                    throw e;
                }
            }
        }
        
	    map.clear();
	}
}
