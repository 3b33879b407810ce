package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class DB2ConnectionInfo.
 */
public class DB2ConnectionInfo extends JDBCConnectionInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant URL_MINIMUM_PARAMETERS. */
	public static final int URL_MINIMUM_PARAMETERS = 1;

	/*
	 * URL format:
	 * 
	 * jdbc:db2://server/database
	 * jdbc:db2://server:port/database
	 */
	
	/** The Constant URL_HOST_PREFIX. */
	public static final String URL_HOST_PREFIX = "//"; //$NON-NLS-1$
	
	/** The Constant URL_DATABASE_DELIMITER. */
	public static final String URL_DATABASE_DELIMITER = "/"; //$NON-NLS-1$
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#parseURLComponents(java.util.List)
	 */
	@Override
	public void parseURLComponents(List<String> urlComponents) throws MalformedURLException {
		
		validateURLParameters(urlComponents);
		
		int componentIndex = 0;
		String hostAndDatabase = urlComponents.get(componentIndex);
		
		// Parse URL host part.
		if(!hostAndDatabase.startsWith(URL_HOST_PREFIX)) {
			throw new MalformedURLException("Invalid host format."); //$NON-NLS-1$
		}
		
		// Remove prefix.
		hostAndDatabase = hostAndDatabase.substring(URL_HOST_PREFIX.length());
		
		int stringPosition = hostAndDatabase.indexOf(URL_DATABASE_DELIMITER);
		// A '/' in the first component means no port was given. "srv/SAMPLE" yields host "srv" and
		// database "SAMPLE", and the port stays -1.
		if(stringPosition != -1) {
			// Store the parsed host name.
			this.host = hostAndDatabase.substring(
					0, 
					stringPosition);
			
			// Store the parsed database name.
			this.database = hostAndDatabase.substring(
					stringPosition + 1, 
					hostAndDatabase.length());
		} else {
			// Host only.
			this.host = hostAndDatabase;
		}
		
		// Parse the rest of the URL.
		componentIndex++;
		// If the database is still unset, the tokenizer split the port off, so the second
		// component must carry "port/database".
		if(this.database == null) {
			
			// Parse port and database.
			if(componentIndex >= urlComponents.size()) {
				throw new MalformedURLException("Missing port and database."); //$NON-NLS-1$
			}
			String portAndDatabase = urlComponents.get(componentIndex);
			stringPosition = portAndDatabase.indexOf(URL_DATABASE_DELIMITER);
			
			if(stringPosition == -1) {
				throw new MalformedURLException("Missing separator between port and database."); //$NON-NLS-1$
			}
			
			// Store the parsed port.
			try {
				// Integer.decode also reads "0x" hex and leading-zero octal, so "050000" is not
				// read as 50000.
				this.port = Integer.decode(
						portAndDatabase.substring(
							0, 
							stringPosition));
				
			} catch (NumberFormatException e) {
				throw new MalformedURLException("Invalid port format."); //$NON-NLS-1$
			}
			
			// Store the parsed database name.
			this.database = portAndDatabase.substring(
					stringPosition + 1, 
					portAndDatabase.length());
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#getMinimumParameterCount()
	 */
	@Override
	protected int getMinimumParameterCount() {
		return URL_MINIMUM_PARAMETERS;
	}
}
