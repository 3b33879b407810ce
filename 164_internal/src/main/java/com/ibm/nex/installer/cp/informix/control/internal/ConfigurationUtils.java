/*
 * Static helpers that build the parsed configuration objects. Each file loader opens a FileReader,
 * hands it to the matching object's load method, closes it and returns the filled object. The
 * two-argument overloads resolve a file under the directory's etc subdirectory and delegate to the
 * single-file loaders. createWindowsSqlhosts parses one generated entry line instead of reading a
 * file.
 */
package com.ibm.nex.installer.cp.informix.control.internal;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class ConfigurationUtils {

	public static final String COPYRIGHT =
		"\ufffd\ufffd\ufffd Copyright Example Vendor 2011";
	
	public static Onconfig loadOnconfig(
			File onconfigFile) throws IOException {
		
		Onconfig onconfig = new Onconfig();

		FileReader reader = new FileReader(onconfigFile);

		onconfig.load(reader);

		reader.close();

		return onconfig;
	}
	
	public static Onconfig loadOnconfig(
			File directory,
			String name) throws IOException {
		
		File etcDirectory = new File(directory, "etc");
		
		// For example, directory /opt/ids with name srv1 resolves to /opt/ids/etc/onconfig.srv1;
		// the sqlhosts overload below follows the same pattern.
		File onconfigFile = new File(etcDirectory, String.format("onconfig.%s", name));

		return ConfigurationUtils.loadOnconfig(onconfigFile);		
	}

	public static Sqlhosts loadSqlhosts(
			File sqlhostsFile) throws IOException {

		Sqlhosts sqlhosts = new Sqlhosts();

		FileReader reader = new FileReader(sqlhostsFile);

		sqlhosts.load(reader);

		reader.close();

		return sqlhosts;
	}

	public static Sqlhosts loadSqlhosts(
			File directory,
			String name) throws IOException {

		File etcDirectory = new File(directory, "etc");

		File sqlhostsFile = new File(etcDirectory, String.format("sqlhosts.%s", name));

		return loadSqlhosts(sqlhostsFile);
	}
	
	public static Passwd loadPasswds(
			File passwdFile) throws IOException {

		Passwd passwds = new Passwd();

		FileReader reader = new FileReader(passwdFile);

		passwds.load(reader);

		reader.close();

		return passwds;
	}
	
	public static Services loadServices(
			File servicesFile) throws IOException {

		Services services = new Services();

		FileReader reader = new FileReader(servicesFile);

		services.load(reader);

		reader.close();

		return services;
	}

	private ConfigurationUtils() {
		// disallow from instantiation
	}
	
	public static Sqlhosts createWindowsSqlhosts(String serverName, String idsServiceName, String host) throws IOException {
		
		Sqlhosts sqlhosts = new Sqlhosts();

		// With serverName srv1, host box1 and service svc1 the line is "srv1 onsoctcp *box1 svc1".
		// Sqlhosts reads it as server, type, host and port, and the host keeps its leading
		// asterisk.
		String sqlhostEntry = String.format("%s onsoctcp *%s %s", serverName, host, idsServiceName);

		Reader reader = new StringReader(sqlhostEntry);

		sqlhosts.load(reader);

		reader.close();

		return sqlhosts;
	}
}
