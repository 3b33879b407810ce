/*
 * Static helpers that turn request parameters and registration URIs into the values the registry
 * controller uses. Comma-separated label lists become sets of category URIs or of ids. Each
 * registration URI's query string is read for the name and version that identify a driver or
 * service in the repository. Driver names pack a database name, a driver name and an optional file
 * name, separated by ';'.
 */
package com.ibm.nex.console.registry.controller;

import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

public class RegistryUtils {
	
	public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2009";

	/**
	 * Builds one Driver for each registration whose URI query has a non-blank name and skips the
	 * rest. The name splits on ';' into database name, driver name and optional file name, and the
	 * version parameter becomes the database version. Example: name=Alpha;Beta;c.jar with
	 * version=9 gives database Alpha, driver Beta, file c.jar and version 9.
	 */
	public static List<Driver> getDatabaseDrivers(final List<Registration> registrations, RepositoryManager repositoryManager) throws MalformedURLException {
		List<Driver> driverDetailList = new ArrayList<Driver>();

		for (final Registration registration : registrations) {

			URL url = new URL(registration.getUri());

			if (url == null) {
				continue;
			}

			Properties parameters = RegistryUtils.parseURLParameters(url);

			String name = parameters.getProperty("name");
			String version = parameters.getProperty("version");

			if (name != null && !name.trim().equals("")) {

				// Without a repository manager every driver is marked available; with one, any
				// lookup failure counts as absent rather than stopping the list.
				boolean contentInRepository = repositoryManager == null;
				if (repositoryManager != null) {
					try {
						// Check if the driver is in the repository.
						contentInRepository = repositoryManager
								.getContentByNameAndVersion(name, version) != null;
					} catch (Exception e) {
						// Not in repository
						contentInRepository = false;
					}
				}

				String[] details = name.split(";");
				Driver driverDetail = new Driver();
				driverDetail.setId(registration.getId());
				driverDetail.setDatabaseName(details[0]);
				driverDetail.setDriverName(details[1]);
				driverDetail.setDatabaseVersion(version);
				driverDetail.setContentAvailable(contentInRepository);

				if (details.length > 2) {
					driverDetail.setFileName(details[2]);
				}

				driverDetailList.add(driverDetail);
			}
		}

		return driverDetailList;
	}

	/**
	 * The query string is split on '&' and '=' before each name and value is URL-decoded, so an
	 * encoded '&' or '=' inside a value stays part of that value. A pair with no '=' throws
	 * ArrayIndexOutOfBoundsException. A value containing '=' keeps only its text up to that sign.
	 */
	public static Properties parseURLParameters(final URL url) {

		Properties properties = new Properties();
		String queryString = url.getQuery();
		if (queryString == null) {
			return properties;
		}
		String[] nameValuePairs = queryString.split("&");
		for (String pair : nameValuePairs) {
			String[] nameValue = pair.split("=");
			properties.setProperty(decodeComponent(nameValue[0]), decodeComponent(nameValue[1]));
		}

		return properties;
	}

	/**
	 * Decodes as UTF-8 and falls back to the platform-default decoder only if UTF-8 is reported
	 * unsupported.
	 */
	private static String decodeComponent(final String component) {
		try {
			return URLDecoder.decode(component, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return URLDecoder.decode(component);
		}
	}

	/**
	 * Extracts the name and version directly from the query, each URL-decoded once it is cut out.
	 * The name is read up to the next '&' after it, or to the end of the query. A missing version
	 * gives null.
	 */
	public static List<ServiceData> getServiceDataList(
			final List<Registration> registrations)
			throws MalformedURLException, UnsupportedEncodingException {
		List<ServiceData> serviceDataList = new ArrayList<ServiceData>();

		for (final Registration registration : registrations) {

			URL url = new URL(registration.getUri());
			String queryStr = url.getQuery();

			// Example: for the query name=svc%20a&version=2 the name runs from index 5 to the '&'
			// at index 12 and decodes to "svc a"; the version starts after "version=" and runs to
			// the end of the query.
			int indexOfName = queryStr.indexOf("name=", 0);
			int indexOfAmpersand = queryStr.indexOf("&", indexOfName);
			if (indexOfAmpersand == -1) {
				indexOfAmpersand = queryStr.length();
			}
			String serviceName = URLDecoder.decode(queryStr.substring(indexOfName + 5,
					indexOfAmpersand), "UTF-8");

			int indexOfVersion = queryStr.indexOf("version=", 0);
			// The '&' search starts at the version match, so the order of the parameters in the
			// query does not matter.
			indexOfAmpersand = queryStr.indexOf("&", indexOfVersion);
			if (indexOfAmpersand == -1) {
				// the version parameter may be the last one, with no trailing &
				indexOfAmpersand = queryStr.length();
			}

			String serviceVersion = indexOfVersion == -1 ? null : URLDecoder.decode(queryStr.substring(indexOfVersion + 8,
					indexOfAmpersand), "UTF-8");
			ServiceData service = new ServiceData();
			service.setId(registration.getId());
			service.setServiceName(serviceName);
			service.setVersion(serviceVersion);

			serviceDataList.add(service);
		}

		return serviceDataList;
	}

	/**
	 * Splits the comma-separated labels, trims each one, and keeps the category URI for each label
	 * that matches the localized text of one of five message keys. Unmatched labels are dropped
	 * and repeats collapse. Example: if the optim.services message reads Services, the input
	 * "Services, Other" gives only the OptimService URI. Null or empty input gives an empty
	 * mutable set, which handleGetRegistrations may then add to.
	 */
	public static Set<String> getNamesSet(final String name, Locale locale) {
		Set<String> nameSet = new HashSet<String>();

		if (name != null && name.length() > 0) {
			StringTokenizer kindST = new StringTokenizer(name.substring(0, name
					.length()), ",");

			while (kindST.hasMoreTokens()) {
				String token = kindST.nextToken();
				token = token.substring(0, token.length());

				if (token != null && token.length() > 0) {
					if (token.trim().equals(
							Messages.getString("management.servers", locale))) {
						nameSet.add("http://www.ibm.com/category/ManagementServer");
					} else if (token.trim().equals(
							Messages.getString("registry.proxies", locale))) {
						nameSet.add("http://www.ibm.com/category/Proxy");
					} else if (token.trim().equals(
							Messages.getString("optim.services", locale))) {
						nameSet.add("http://www.ibm.com/category/OptimService");
					} else if (token.trim().equals(
							Messages.getString("misc.webservice", locale))) {
						nameSet.add("http://www.ibm.com/category/WebService");
					} else if (token.trim().equals(
							Messages.getString("database.drivers", locale))) {
						nameSet
								.add("http://www.ibm.com/category/DatabaseDriver");
					}
				}
			}
		}

		return nameSet;
	}

	/**
	 * Splits on commas and trims each id. StringTokenizer skips empty tokens, so "3,,4" gives {3,
	 * 4}, but a token made only of spaces survives as an empty string. Null or empty input gives
	 * an empty set.
	 */
	public static Set<String> getIDSet(final String ids) {
		Set<String> idSet = new HashSet<String>();

		if (ids != null && ids.length() > 0) {
			StringTokenizer idST = new StringTokenizer(ids
					.substring(0, ids.length()), ",");

			while (idST.hasMoreTokens()) {
				String token = idST.nextToken();
				token = token.substring(0, token.length());

				idSet.add(token.trim());
			}
		}

		return idSet;
	}

}
