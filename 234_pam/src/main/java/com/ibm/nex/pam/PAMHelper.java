package com.ibm.nex.pam;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class provides information about the Pluggable Authentication Module
 * (PAM) on a specific platform.
 * <p>
 * The operating system uses PAM to support password authentication of user 
 * names that are listed in a central registry.
 */
public abstract class PAMHelper {

	/**
	 * A String containing information about the copyright notice that covers 
	 * this software.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Returns an instance of the PAMHelper for the platform specified
	 * by the specified properties:
	 * <ul>
	 * <li>osgi.ws</li>
	 * <li>osgi.os</li>
	 * <li>osgi.arch</li>
	 * </ul>
	 * 
	 * @return An instance of the helper appropriate for the platform
	 * @throws ClassNotFoundException
	 *             if the implementation class is not found
	 * @throws InstantiationException
	 *             if the implementation class cannot be instantiated
	 * @throws IllegalAccessException
	 *             if the implementation class is not visible to the caller
	 */
	public static PAMHelper newInstance() throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		String ws = System.getProperty("osgi.ws");
		String os = System.getProperty("osgi.os");
		String arch = System.getProperty("osgi.arch");
		// A missing property is formatted as "null", so the lookup then fails with
		// ClassNotFoundException, which PAM turns into a null helper.
		String className = String.format("com.ibm.nex.pam.%s.%s.%s.PAMHelperImpl", ws, os, arch);
		Class<?> clazz = Class.forName(className);
		// The implementation needs a public no-argument constructor, and it must be a subclass of
		// PAMHelper or the cast throws ClassCastException.
		return (PAMHelper) clazz.newInstance();
	}

	/**
	 * Returns the PAM service directory.
	 * 
	 * @return The PAM service directory, or null if there is none
	 */
	public abstract File getPAMServiceDirectory();

	/**
	 * Returns the PAM configuration file.
	 * 
	 * @return The PAM configuration file, or null if there is none
	 */	
	public abstract File getPAMConfigurationFile();

	/**
	 * Returns the list of PAM services.
	 * 
	 * The services are read from the service directory if it exists, otherwise
	 * from the configuration file.
	 * 
	 * @return The list of PAM services, which is empty if none are found
	 */	
	public List<String> getPAMServices() {
		List<String> services = new ArrayList<String>();
		File directory = getPAMServiceDirectory();
		// The directory takes precedence; the configuration file is read only when there is no
		// usable directory.
		if (directory != null && directory.isDirectory()) {
			addPAMServicesFromDirectory(directory, services);
		} else {
			File file = getPAMConfigurationFile();
			if (file != null && file.isFile())
				addPAMServicesFromConfigurationFile(file, services);
		}
		return services;
	}
	
	/**
	 * Tests whether or not a PAM service is valid.
	 */	
	public boolean isValidPAMService(String service) {
		if (service == null)
			throw new IllegalArgumentException("The argument 'service' is null");
		List<String> services = getPAMServices();
		// Each call rescans the file system, so the answer reflects the current configuration.
		return services.contains(service);
	}

	/**
	 * Maps a PAM status code to a PAMStatus object.
	 * 
	 * @param rc
	 *            The integer that represents the status code
	 * @return A PAMStatus object
	 */		
	public PAMStatus getStatus(int rc) {
		// RC ordinals stand for the numeric PAM codes, so the range check keeps values() indexing
		// in bounds; for example, -1 or any code past PAM_OTHER gives UNKNOWN.
		if (rc < RC.PAM_SUCCESS.ordinal() || rc > RC.PAM_OTHER.ordinal())
			return PAMStatus.UNKNOWN;

		// Every code in range other than these three, such as PAM_MAXTRIES (8), maps to OTHER.
		switch (RC.values()[rc]) {
		case PAM_SUCCESS:
			return PAMStatus.OK;
		case PAM_AUTH_ERR:
			return PAMStatus.AUTHENTICATION_ERROR;
		case PAM_USER_UNKNOWN:
			return PAMStatus.UNKNOWN_USER_NAME;
		}
		return PAMStatus.OTHER;
	}

	/**
	 * Extracts the PAM services provided by a service directory and adds them 
	 * to an accumulator. 
	 * <p>
	 * The name of each regular file in the directory is taken as a service name.
	 * 
	 * @param directory
	 *            The service directory
	 * @param services
	 *            A list of services
	 */
	private void addPAMServicesFromDirectory(File directory, List<String> services) {
		File[] files = directory.listFiles();
		// listFiles returns null on an I/O error or when the path is not a directory, and then no
		// services are added.
		if (files == null)
			return;
		for (File file : files)
			if (file.isFile())
				services.add(file.getName());
	}

	/**
	 * Extracts the PAM services from a configuration file and adds them to an accumulator. 
	 * <p>
	 * The first token of each non-empty line that does not start with '#' is
	 * taken as a service name:
	 * <pre>
	 * <i>service</i> ...
	 * #<i>comment</i>
	 * </pre>
	 * 
	 * @param file
	 *            The configuration file
	 * @param services
	 *            A list of services
	 */
	private void addPAMServicesFromConfigurationFile(File file, List<String> services) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			String line;
			do {
				line = reader.readLine();
				// A line that holds only whitespace passes this test but yields no tokens, so it
				// is skipped by the count check below.
				if (line != null && !line.isEmpty() && !line.startsWith("#")) {
					StringTokenizer tokenizer = new StringTokenizer(line, " \t\n\r");
					if (tokenizer.countTokens() >= 1) {
						String name = tokenizer.nextToken();
						// Names are added once even if several lines name the same service,
						// because each service usually has several lines. The directory scan does
						// not check for duplicates.
						if (!services.contains(name))
							services.add(name);
					}
				}
			} while (line != null);
			// The reader is not closed when readLine throws.
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("I/O error while reading PM configuration file", e);
		}
	}

}
