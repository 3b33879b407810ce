package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class InformixConnectionInfo.
 */
public class InformixConnectionInfo extends JDBCConnectionInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant URL_MINIMUM_PARAMETERS. */
	public static final int URL_MINIMUM_PARAMETERS = 1;

	/*
	 * URL format:
	 * 
	 * Informix JDBC driver
	 * jdbc:informix-sqli://server:port/database
	 * 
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
		
		String component = urlComponents.get(componentIndex);
		
		// Parse host if it exists.
		if(component.startsWith(URL_HOST_PREFIX)) {
			this.host = component.substring(URL_HOST_PREFIX.length());
			componentIndex++;
			if(componentIndex >= urlComponents.size()) {
				throw new MalformedURLException("Missing port."); //$NON-NLS-1$
			}
			component = urlComponents.get(componentIndex);
		}
		
		// A port is only expected after a host component. On a fresh object, host is still null
		// unless the prefix branch ran.
		boolean hasPort = (this.host != null);
		
		// Check if we have a database.
		int stringPosition = component.indexOf(URL_DATABASE_DELIMITER);
		boolean hasDatabase =  (stringPosition != -1);
		
		// Parse the port.
		if(hasPort) {
			
			// Extract the port text.
			String portText;
			if(hasDatabase) {
				portText = component.substring(
					0, 
					stringPosition);
			} else {
				// With no '/', the whole component is the port and the database stays null.
				portText = component;
			}
			
			// Parse the port.
			try {
				this.port = Integer.decode(portText);
				
			} catch (NumberFormatException e) {
				throw new MalformedURLException("Invalid port format."); //$NON-NLS-1$
			}
		}
		
		// Store the parsed database if it exists.
		if(hasDatabase) {
			// Without a host, a component such as "x/db" supplies only the database, and the text
			// before '/' is discarded.
			this.database = component.substring(stringPosition + 1);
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
