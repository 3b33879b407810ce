package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A factory for creating JDBCConnectionInfo objects.
 */
public class JDBCConnectionInfoFactory {
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates a new JDBCConnectionInfo object.
	 *
	 * @param url the url
	 * @return the JDBC connection info
	 * @throws MalformedURLException the malformed url exception
	 */
	public static JDBCConnectionInfo createJDBCConnectionInfo(String url) throws MalformedURLException {
		
		// Validate the URL.
		if(url == null) {
			throw new IllegalArgumentException("url cannot be null."); //$NON-NLS-1$
		} else if(url.length() == 0) {
			throw new IllegalArgumentException("url cannot be empty."); //$NON-NLS-1$
		}
		
		
		// Parse the URL - components are separated by ":" or ";"
		StringTokenizer tokenizer = new StringTokenizer(url, ":;"); //$NON-NLS-1$
		// countTokens must be read before nextToken consumes anything. StringTokenizer merges
		// adjacent delimiters and drops empty tokens, so "jdbc::db2" gives ["jdbc", "db2"].
		String[] urlComponents = new String[tokenizer.countTokens()];
		
		// Only a URL made entirely of ':' and ';' yields no tokens.
		if(urlComponents.length == 0) {
			throw new MalformedURLException("url has no valid components."); //$NON-NLS-1$
		}
		
		for(int i = 0; i < urlComponents.length; i++) {
			urlComponents[i] = tokenizer.nextToken();
		}
		
		// Check for the JDBC schema.
		if(!urlComponents[0].equals(JDBCConnectionInfoConstants.JDBC_SCHEMA)) {
			throw new MalformedURLException("url does not have a valid schema."); //$NON-NLS-1$
		}
		
		// "jdbc" alone passes the schema check and fails here.
		if(urlComponents.length < 2) {
			throw new MalformedURLException("url does not have a recognized protocol."); //$NON-NLS-1$
		}
		
		String protocol = urlComponents[1];
		JDBCConnectionInfo jdbcConnectionInfo = createJDBCConnectionInfoFromProtocol(protocol);
		
		// Parse URL parameters.
		int start = 2;
		
		// In Microsoft URLs the type is replaced by the server type.
		// jdbc:microsoft:sqlserver://server:1433;databaseName=MyDB;
		// jdbc:sqlserver://server:1433;databaseName=MyDB;
		if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_SQLSERVER)) {
			start = 1; // Keep the server type as the first component.
		}
		
		List<String> urlInfoComponents = new ArrayList<String>();
		for(int i = start; i < urlComponents.length; i++) {
			urlInfoComponents.add(urlComponents[i]);
		}
		
		// If parsing throws MalformedURLException, the partly filled object is not returned.
		jdbcConnectionInfo.parseURLComponents(urlInfoComponents);
		
		return jdbcConnectionInfo;
	}
	
	/**
	 * Creates a new JDBCConnectionInfo object from protocol.
	 *
	 * @param protocol the protocol
	 * @return the JDBC connection info
	 * @throws MalformedURLException the malformed url exception
	 */
	private static JDBCConnectionInfo createJDBCConnectionInfoFromProtocol(String protocol) throws MalformedURLException {
		JDBCConnectionInfo jdbcConnectionInfo = null;
		
		// These are exact, case-sensitive matches. "microsoft" and "sqlserver" share one parser,
		// which checks for its own header.
		if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_DB2)) {
			jdbcConnectionInfo = new DB2ConnectionInfo();
		} else if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_DERBY)) {
			jdbcConnectionInfo = new DerbyConnectionInfo();
		} else if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_ORACLE)) {
			jdbcConnectionInfo = new OracleConnectionInfo();
		} else if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_SYBASE)) {
			jdbcConnectionInfo = new SybaseConnectionInfo();
		} else if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_MICROSOFT)) {
			jdbcConnectionInfo = new MicrosoftConnectionInfo();
		} else if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_SQLSERVER)) {
			jdbcConnectionInfo = new MicrosoftConnectionInfo();
		} else if(protocol.equals(JDBCConnectionInfoConstants.PROTOCOL_INFORMIX)) {
			jdbcConnectionInfo = new InformixConnectionInfo();
		} else {
			throw new MalformedURLException("url does not have a recognized protocol."); //$NON-NLS-1$
		}
		
		return jdbcConnectionInfo;
		
	}
	
	/**
	 * Instantiates a new jDBC connection info factory.
	 */
	private JDBCConnectionInfoFactory() {
		// Do nothing.
	}
}
