package com.ibm.nex.informix.control.internal;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * An assortment of utility methods for working with Informix configuration files.
 */
public class ConfigurationUtils {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/**
	 * Returns an {@link Onconfig} loaded from the specified {@link File}.
	 * 
	 * @param onconfigFile
	 *             the onconfig {@link File} to load; never <code>null</code>
	 *             
	 * @return the {@link Onconfig}; never <code>null</code>
	 * 
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public static Onconfig loadOnconfig(File onconfigFile) throws IOException {
		Onconfig onconfig = new Onconfig();
		// The reader is not closed if load throws, leaving the file handle open until collected.
		FileReader reader = new FileReader(onconfigFile);
		onconfig.load(reader);
		reader.close();
		return onconfig;
	}
	
	/**
	 * Returns an {@link Onconfig} loaded from the appropriate location in the
	 * specified installation directory.
	 * 
	 * @param installDirectory
	 *             the Informix installation directory; never <code>null</code>
	 * @param instance
	 *             the Informix server instance; never <code>null</code>
	 * 
	 * @return the {@link Onconfig}; never <code>null</code>
	 * 
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public static Onconfig loadOnconfig(File installDirectory, String instance) throws IOException {
		File etcDirectory = new File(installDirectory, "etc");
		// For instance "ol1" this reads <install>/etc/onconfig.ol1.
		File onconfigFile = new File(etcDirectory, String.format("onconfig.%s", instance));
		return loadOnconfig(onconfigFile);
	}
	
	/**
	 * Returns a {@link Sqlhosts} loaded from the specified {@link File}.
	 * 
	 * @param sqlhostsFile
	 *             the sqlhosts {@link File} to load; never <code>null</code>
	 *             
	 * @return the {@link Sqlhosts}; never <code>null</code>
	 * 
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public static Sqlhosts loadSqlhosts(File sqlhostsFile) throws IOException {
		Sqlhosts sqlhosts = new Sqlhosts();
		FileReader reader = new FileReader(sqlhostsFile);
		sqlhosts.load(reader);
		reader.close();
		return sqlhosts;
	}
	
	/**
	 * Returns a {@link Sqlhosts} loaded from the appropriate location in the specified installation
	 * directory.
	 * 
	 * @param installDirectory
	 *             the Informix installation directory; never <code>null</code>
	 * @param instance
	 *             the Informix server instance; never <code>null</code>
	 * 
	 * @return the {@link Sqlhosts}; never <code>null</code>
	 * 
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public static Sqlhosts loadSqlhosts(File installDirectory, String instance) throws IOException {
		File etcDirectory = new File(installDirectory, "etc");
		// For instance "ol1" this reads <install>/etc/sqlhosts.ol1.
		File onconfigFile = new File(etcDirectory, String.format("sqlhosts.%s", instance));
		return loadSqlhosts(onconfigFile);
	}
	
	/**
	 * Returns a {@link Services} loaded from the specified {@link File}.
	 * 
	 * @param servicesFile
	 *             the services {@link File} to load; never <code>null</code>
	 *             
	 * @return the {@link Services}; never <code>null</code>
	 * 
	 * @throws IOException
	 *             if the file cannot be read
	 */
	public static Services loadServices(File servicesFile) throws IOException {
		Services services = new Services();
		FileReader reader = new FileReader(servicesFile);
		services.load(reader);
		reader.close();
		return services;
	}
	
	/**
	 * Private constructor for utility class.
	 */
	private ConfigurationUtils() {
		super();
	}

	/**
	 * Creates a windows specific sqlhosts entry.
	 * @param serverName the server name for the sqlhosts entry
	 * @param idsServiceName the name of the port for the IDS server
	 * @param host the host name for the IDS server
	 * @return the {@link Sqlhosts} holding the single entry
	 * @throws IOException if the entry cannot be read
	 */	
	public static Sqlhosts createWindowsSqlhosts(String serverName, String idsServiceName, String host) throws IOException {
		Sqlhosts sqlhosts = new Sqlhosts();
		// Builds one line of server, protocol, '*'-prefixed host and service; for "srv", "svc",
		// "h1" the line is "srv onsoctcp *h1 svc".
		String sqlhostEntry = String.format("%s onsoctcp *%s %s", serverName, host, idsServiceName);		
		Reader reader = new StringReader(sqlhostEntry);
		sqlhosts.load(reader);
		reader.close();
		return sqlhosts;		
	}

}
