/*
 * Parses the SQL Server part of a JDBC URL after the factory has split it on colons and
 * semicolons. The expected components are the header, then the host, then an optional port, then
 * name=value properties. It stores host, port and database in the inherited fields. The overridden
 * minimum and maximum limit the list to between 2 and 4 components.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

/**
 * The Class MicrosoftConnectionInfo.
 */
public class MicrosoftConnectionInfo extends JDBCConnectionInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The Constant URL_HEADER. */
	public static final String URL_HEADER = "sqlserver"; //$NON-NLS-1$

	/** The Constant URL_MINIMUM_PARAMETERS. */
	public static final int URL_MINIMUM_PARAMETERS = 2;

	/** The Constant URL_MAXIMUM_PARAMETERS. */
	public static final int URL_MAXIMUM_PARAMETERS = 4;

	/*
	 * URL Format
	 * jdbc:microsoft:sqlserver://host[:port][;property=value]
	 * jdbc:sqlserver://host[:port][;property=value]
	 */

	/** The Constant URL_HOST_PREFIX. */
	public static final String URL_HOST_PREFIX = "//"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#parseURLComponents(java.util.List)
	 */
	@Override
	public void parseURLComponents(List<String> urlComponents) throws MalformedURLException {

		validateURLParameters(urlComponents);

		// For both URL forms the factory starts the list at the "sqlserver" token, so the header
		// is always checked here.
		String header = urlComponents.get(0);
		if (!header.equals(URL_HEADER)) {
			throw new MalformedURLException("The URL header is incorrect"); //$NON-NLS-1$
		}

		String host = urlComponents.get(1);
		// The length check rejects a bare "//", which would leave an empty host.
		if (!host.startsWith(URL_HOST_PREFIX) ||
			host.length() < URL_HOST_PREFIX.length() + 1) {

			throw new MalformedURLException("The URL host format is incorrect"); //$NON-NLS-1$
		}

		this.host = host.substring(URL_HOST_PREFIX.length());

		int propertiesIndex = 2;
		int size = urlComponents.size();

		// With only header and host, port stays -1 and database stays null.
		if (size > propertiesIndex) {

			String component = urlComponents.get(propertiesIndex);
			// The first component after the host counts as the port only if it has no "="; for
			// example "1433" sets port 1433 and moves the property scan to index 3.
			if (!component.contains("=")) { //$NON-NLS-1$
				try {
					this.port = Integer.parseInt(component);
					propertiesIndex++;

				} catch (NumberFormatException e) {
					throw new MalformedURLException("The URL port format is incorrect"); //$NON-NLS-1$
				}
			}

			// Process the rest of the properties.
			for (int i = propertiesIndex; i < size; i++) {
				component = urlComponents.get(i);

				int index = component.indexOf('=');
				// Requiring index > 0 skips components that have no "=" or an empty name, such as
				// "=x".
				if (index > 0) {
					String name = component.substring(0, index);
					String value = component.substring(index + 1);

					// Other property names are ignored; if databaseName appears twice, the later
					// value wins.
					if (name.equals("databaseName")) { //$NON-NLS-1$
						if (value.trim().isEmpty()) {
							throw new MalformedURLException("The URL database name format is incorrect"); //$NON-NLS-1$
						}
						this.database = value;
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#getMinimumParameterCount()
	 */
	@Override
	protected int getMinimumParameterCount() {
		return URL_MINIMUM_PARAMETERS;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo#getMaximumParameterCount()
	 */
	@Override
	protected int getMaximumParameterCount() {
		return URL_MAXIMUM_PARAMETERS;
	}
}
