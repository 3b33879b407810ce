package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class SybaseConnectionInfo.
 */
public class SybaseConnectionInfo extends JDBCConnectionInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant URL_HEADER. */
	public static final String URL_HEADER = "Tds"; //$NON-NLS-1$
	
	/** The Constant URL_MAXIMUM_PARAMETERS. */
	public static final int URL_MAXIMUM_PARAMETERS = 3;

	/** The Constant URL_MINIMUM_PARAMETERS. */
	public static final int URL_MINIMUM_PARAMETERS = 2;

	/*
	 * URL format:
	 * 
	 * jdbc:sybase:Tds:host:port
	 * jdbc:sybase:Tds:host:port/database
	 */
	
	/** The Constant URL_DATABASE_DELIMITER. */
	public static final String URL_DATABASE_DELIMITER = "/"; //$NON-NLS-1$
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#parseURLComponents(java.util.List)
	 */
	@Override
	public void parseURLComponents(List<String> urlComponents) throws MalformedURLException {
		
		// Components follow "jdbc:sybase". "jdbc:sybase:Tds:h:5000/db" gives ["Tds", "h",
		// "5000/db"]. The host has no "//" prefix and is stored as given.
		validateURLParameters(urlComponents);
		
		// Check for expected Sybase header.
		if(!urlComponents.get(0).equals(URL_HEADER)) {
			throw new MalformedURLException(String.format(
					"Missing Sybase header '%s'.", //$NON-NLS-1$
					URL_HEADER));
		}
		
		// Parse host.
		this.host = urlComponents.get(1);
		
		// Parse port and database if it exists.
		if(urlComponents.size() == URL_MAXIMUM_PARAMETERS) {
			
			// Parse port and database.
			String portAndDatabase = urlComponents.get(2);
			
			// With only two components, the port stays -1 and the database stays null.
			String portText;

			int stringPosition = portAndDatabase.indexOf(URL_DATABASE_DELIMITER);
			if(stringPosition != -1) {
				portText = portAndDatabase.substring(
					0, 
					stringPosition);
				
				// Skips the delimiter's length, so "5000/db" yields database "db" and "5000/"
				// yields an empty name.
				this.database = portAndDatabase.substring(
						stringPosition + URL_DATABASE_DELIMITER.length());
			} else {
				portText = portAndDatabase;
			}
			
			// Store the parsed port.
			try {
				// Integer.decode also accepts hex ("0x") and leading-zero octal forms.
				this.port = Integer.decode(portText);
				
			} catch (NumberFormatException e) {
				throw new MalformedURLException("Invalid port format."); //$NON-NLS-1$
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#getMaximumParameterCount()
	 */
	@Override
	protected int getMaximumParameterCount() {
		return URL_MAXIMUM_PARAMETERS;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#getMinimumParameterCount()
	 */
	@Override
	protected int getMinimumParameterCount() {
		return URL_MINIMUM_PARAMETERS;
	}
}
