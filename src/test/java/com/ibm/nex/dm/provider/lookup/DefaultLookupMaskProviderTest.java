/*
 * Sets up a three-row H2 table over a plain JDBC connection, then reaches the same database
 * through a datastore session opened with the same URL and credentials. The context carries that
 * session, the qualified table name and the row count. A single string masks to one name, while a
 * one-element list masks to the whole row. Teardown closes the session, the datastore and the raw
 * connection in reverse order of setup.
 */
package com.ibm.nex.dm.provider.lookup;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.datastore.component.Credentials;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.junit.Test;

/**
 * The lookup mask provider replaces a value by the row of its lookup table that the value's hash
 * numbers, read from an in-memory H2 database.
 */
public class DefaultLookupMaskProviderTest {

	/**
	 * The named in-memory database is shared by every connection to this URL. DB_CLOSE_DELAY=-1
	 * keeps it alive until the JVM ends rather than dropping it when the last connection closes.
	 */
	private static final String URL = "jdbc:h2:mem:lookupmask;DB_CLOSE_DELAY=-1";

	@Test
	public void masksWithTheRowTheHashNumbers() throws Exception {
		Connection connection = DriverManager.getConnection(URL, "sa", "");
		connection.createStatement().execute("CREATE SCHEMA LKP");
		connection.createStatement().execute("CREATE TABLE LKP.NAMES (SEQ INTEGER, FIRST_NAME VARCHAR(20))");
		connection.createStatement().execute("INSERT INTO LKP.NAMES VALUES (1, 'Ada'), (2, 'Bob'), (3, 'Cy')");
		JdbcDatastoreProvider datastore = new JdbcDatastoreProvider();
		datastore.init();
		SessionRequestInfo requestInfo = new SessionRequestInfo();
		requestInfo.setURL(URL);
		Credentials credentials = new Credentials();
		credentials.setUser("sa");
		credentials.setPassword("");
		requestInfo.setCredentials(credentials);
		Session session = datastore.createSession(requestInfo);

		DefaultLookupMaskContext context = new DefaultLookupMaskContext();
		context.setSession(session);
		context.setTable("LKP.NAMES");
		// 3 equals the number of rows inserted, so 1 plus hash mod 3 always falls on SEQ 1, 2 or
		// 3.
		context.setMaxValue(3);
		DefaultLookupMaskProvider provider = new DefaultLookupMaskProvider();
		// "Alice" hashes to 57346, which is row 1 + 57346 % 3 = 2
		assertEquals("Bob", provider.mask("Alice", context));
		// The row comes back as a map whose toString lists SEQ before FIRST_NAME, so this
		// assertion also depends on column order.
		assertEquals("{SEQ=2, FIRST_NAME=Bob}", provider.mask(Arrays.asList("Alice"), context).toString());
		session.close();
		datastore.destroy();
		connection.close();
	}
}
