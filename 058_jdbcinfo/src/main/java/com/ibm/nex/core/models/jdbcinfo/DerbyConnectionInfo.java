package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class DerbyConnectionInfo.
 */
public class DerbyConnectionInfo extends JDBCConnectionInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant URL_OPTIONAL_HEADER. */
	public static final String URL_OPTIONAL_HEADER = "net"; //$NON-NLS-1$
	
	/** The Constant URL_MINIMUM_PARAMETERS. */
	public static final int URL_MINIMUM_PARAMETERS = 1;

	/*
	 * Sample Derby URLs for Connection
	 * 
	 * jdbc:derby://host:port/database
	 * jdbc:derby:net://host:port/database
	 *  
	 */
	
	/** The Constant URL_HOST_PREFIX. */
	public static final String URL_HOST_PREFIX = "//"; //$NON-NLS-1$
	
	/** The Constant URL_ATTRIBUTE_DELIMITER. */
	public static final String URL_ATTRIBUTE_DELIMITER = ";"; //$NON-NLS-1$
	
	/** The Constant URL_DATABASE_DELIMITER. */
	public static final String URL_DATABASE_DELIMITER = "/"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#parseURLComponents(java.util.List)
	 */
	@Override
	public void parseURLComponents(List<String> urlComponents) throws MalformedURLException {
		
		validateURLParameters(urlComponents);
		
		int componentIndex = 0;
		// Holds the database until parsing succeeds. Attributes after ';' (such as "create=true")
		// arrive as later components and are ignored.
		String rawDatabase = null;
		
		// Check if this an Derby Network URL.
		if (urlComponents.get(componentIndex).equals(URL_OPTIONAL_HEADER)) {
			// Skipping the optional header puts the host component at the same index for both URL
			// forms.
			componentIndex++;
		}
		
		String hostAndRawDatabase = urlComponents.get(componentIndex);
		
		// Parse URL host part.
		if(!hostAndRawDatabase.startsWith(URL_HOST_PREFIX)) {
			throw new MalformedURLException("Invalid host format."); //$NON-NLS-1$
		}
		
		// Remove prefix.
		hostAndRawDatabase = hostAndRawDatabase.substring(URL_HOST_PREFIX.length());
		
		int stringPosition = hostAndRawDatabase.indexOf(URL_DATABASE_DELIMITER);
		if(stringPosition != -1) {
			// Store the parsed host name.
			this.host = hostAndRawDatabase.substring(
					0, 
					stringPosition);
			
			// Store the raw database.
			rawDatabase = hostAndRawDatabase.substring(
					stringPosition + 1, 
					hostAndRawDatabase.length());
		} else {
			// Host only.
			this.host = hostAndRawDatabase;
		}
		
		// Parse the rest of the URL.
		componentIndex++;
		// This tests the local, not this.database, so the choice depends only on this URL. The
		// database field is written only after both parts have parsed.
		if(rawDatabase == null) {
			
			// Parse port and database.
			if(componentIndex >= urlComponents.size()) {
				throw new MalformedURLException("Missing port and database."); //$NON-NLS-1$
			}
			String portAndRawDatabase = urlComponents.get(componentIndex);
			stringPosition = portAndRawDatabase.indexOf(URL_DATABASE_DELIMITER);
			
			if(stringPosition == -1) {
				throw new MalformedURLException("Missing separator between port and database."); //$NON-NLS-1$
			}
			
			// Store the parsed port.
			try {
				// Integer.decode accepts hex ("0x") and octal (leading zero) forms as well as
				// decimal.
				this.port = Integer.decode(
						portAndRawDatabase.substring(
							0, 
							stringPosition));
				
			} catch (NumberFormatException e) {
				throw new MalformedURLException("Invalid port format."); //$NON-NLS-1$
			}
			
			// Store the raw database.
			rawDatabase = portAndRawDatabase.substring(
					stringPosition + 1, 
					portAndRawDatabase.length());
		}
		
		// Store the database as parsed.
		this.database = rawDatabase;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#getMinimumParameterCount()
	 */
	@Override
	protected int getMinimumParameterCount() {
		return URL_MINIMUM_PARAMETERS;
	}
}
