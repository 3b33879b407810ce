package com.ibm.nex.common.openjpa.connectivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;

import junit.framework.Assert;

/**
 * The Class DDLHelper.
 * 
 */
public class DDLHelper {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * Instantiates a new dDL helper.
	 */
	private DDLHelper() {

	}

	/**
	 * Load ddl.
	 * 
	 * @param fileName
	 *            the file name
	 * @return the string
	 * @throws Exception
	 *             the exception
	 */
	public static String loadDDL(String fileName) throws Exception {

		URL url = new URL(
				"platform:/plugin/com.ibm.nex.common.openjpa.tests/resources/"
						+ fileName);

		BufferedReader reader = new BufferedReader(new InputStreamReader(
				url.openStream()));

		StringBuilder builder = new StringBuilder();

		char[] buffer = new char[128];

		do {
			// Reads in 128-char chunks; the loop stops once ready() is false, which can happen
			// before end of stream, so a slow stream may be cut short.
			int charsRead = reader.read(buffer);

			if (charsRead > 0) {
				builder.append(buffer, 0, charsRead);
			}
		} while (reader.ready());

		// Not in a finally block, so the reader stays open if a read throws.
		reader.close();

		return builder.toString();
	}

	/**
	 * Execute ddl.
	 * 
	 * @param ddl
	 *            the ddl
	 * @param connection
	 *            the connection
	 * @throws Exception
	 *             the exception
	 */
	public static void executeDDL(String ddl, Connection connection)
			throws Exception {

		// The whole resource is sent as one statement, so the file must hold a single DDL
		// statement; the statement is never closed here.
		PreparedStatement preparedStatement = connection.prepareStatement(ddl);
		preparedStatement.execute();
	}

	/**
	 * Execute ddl from resource.
	 * 
	 * @param fileName
	 *            the file name
	 * @param connection
	 *            the connection
	 * @throws Exception
	 *             the exception
	 */
	public static void executeDDLFromResource(String fileName,
			Connection connection) throws Exception {
		String ddl = loadDDL(fileName);
		// An empty resource fails the assertion before anything reaches the database.
		Assert.assertTrue(ddl.length() > 0);
		executeDDL(ddl, connection);
	}
}
