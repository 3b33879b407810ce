package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class OracleConnectionInfo.
 */
public class OracleConnectionInfo extends JDBCConnectionInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant URL_HEADER. */
	public static final String URL_HEADER = "thin"; //$NON-NLS-1$
	
	/** The Constant URL_MINIMUM_PARAMETERS. */
	public static final int URL_MINIMUM_PARAMETERS = 3;
	
	/** The Constant URL_MAXIMUM_PARAMETERS. */
	public static final int URL_MAXIMUM_PARAMETERS = 4;

	/*
	 * URL format:
	 * 
	 * Thin
	 * jdbc:oracle:thin:@<host>:<port>:<SID>
	 * jdbc:oracle:thin:@<host>:<SID>
	 */
	
	/** The Constant URL_HOST_PREFIX. */
	public static final String URL_HOST_PREFIX = "@"; //$NON-NLS-1$
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#parseURLComponents(java.util.List)
	 */
	@Override
	public void parseURLComponents(List<String> urlComponents) throws MalformedURLException {
		
		// Components follow "jdbc:oracle". "jdbc:oracle:thin:@h:1521:ORCL" gives ["thin", "@h",
		// "1521", "ORCL"], and the form without a port gives three components.
		validateURLParameters(urlComponents);
		
		// Check for expected Oracle header.
		if(!urlComponents.get(0).equals(URL_HEADER)) {
			throw new MalformedURLException(
					String.format(
							"Missing Oracle header '%s'.", //$NON-NLS-1$
							URL_HEADER));
		}
		
		// Parse host.
		this.host = urlComponents.get(1);
		
		// Parse host part.
		if(!this.host.startsWith(URL_HOST_PREFIX)) {
			throw new MalformedURLException("Invalid host format."); //$NON-NLS-1$
		}
		
		// Remove prefix.
		this.host = this.host.substring(URL_HOST_PREFIX.length());
		
		int databaseIndex = 2;
		
		// Parse port.
		if(urlComponents.size() == URL_MAXIMUM_PARAMETERS) {
			try {
				// Integer.decode also accepts hex and leading-zero octal forms.
				this.port = Integer.decode(urlComponents.get(2));
				databaseIndex++;
				
			} catch (NumberFormatException e) {
				throw new MalformedURLException("Invalid port format."); //$NON-NLS-1$
			}
		}
		
		// Parse database.
		this.database = urlComponents.get(databaseIndex);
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
