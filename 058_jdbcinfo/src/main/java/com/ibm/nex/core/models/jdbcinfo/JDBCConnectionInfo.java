package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class JDBCConnectionInfo.
 */
public abstract class JDBCConnectionInfo implements JDBCConnectionInfoConstants {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant GENERIC_URL_MAXIMUM_PARAMETERS. */
	public static final int GENERIC_URL_MAXIMUM_PARAMETERS = 999;
	
	/** The Constant GENERIC_URL_MINIMUM_PARAMETERS. */
	public static final int GENERIC_URL_MINIMUM_PARAMETERS = 0;
	
	/** The host. */
	protected String host = null;
	
	/** The port. */
	protected int port = -1;
	
	/** The database. */
	protected String database = null;
	
	/**
	 * Parses the url components.
	 *
	 * @param urlComponents the url components
	 * @throws MalformedURLException the malformed url exception
	 */
	public abstract void parseURLComponents(List<String> urlComponents) throws MalformedURLException;
	
	/**
	 * Gets the host.
	 *
	 * @return the host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Sets the host.
	 *
	 * @param host the new host
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Gets the port.
	 *
	 * @return the port
	 */
	public int getPort() {
		// Holds -1 until a parser stores a port, meaning the URL gave none.
		return port;
	}

	/**
	 * Sets the port.
	 *
	 * @param port the new port
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Gets the database.
	 *
	 * @return the database
	 */
	public String getDatabase() {
		return database;
	}

	/**
	 * Sets the database.
	 *
	 * @param database the new database
	 */
	public void setDatabase(String database) {
		this.database = database;
	}
	
	/**
	 * Gets the maximum parameter count.
	 *
	 * @return the maximum parameter count
	 */
	protected int getMaximumParameterCount() {
		// Subclasses narrow these inclusive bounds. The generic range of 0 to 999 accepts almost
		// any list.
		return GENERIC_URL_MAXIMUM_PARAMETERS;
	}
	
	/**
	 * Gets the minimum parameter count.
	 *
	 * @return the minimum parameter count
	 */
	protected int getMinimumParameterCount() {
		return GENERIC_URL_MINIMUM_PARAMETERS;
	}
	
	/**
	 * Validate url parameters.
	 *
	 * @param urlComponents the url components
	 * @throws MalformedURLException the malformed url exception
	 */
	protected void validateURLParameters(List<String> urlComponents) throws MalformedURLException {
		// A null list is a caller error and is reported as IllegalArgumentException, not
		// MalformedURLException.
		if(urlComponents == null) {
			throw new IllegalArgumentException("urlComponents cannot be null."); //$NON-NLS-1$
		}
		
		int componentCount = urlComponents.size();		
		// Both bounds are inclusive and come from the overridable getters, so each subclass has
		// its own counts enforced before it indexes the list.
		if(componentCount < getMinimumParameterCount() ||
		   componentCount > getMaximumParameterCount()) {
			throw new MalformedURLException("Invalid component count."); //$NON-NLS-1$
		}
	}
}
