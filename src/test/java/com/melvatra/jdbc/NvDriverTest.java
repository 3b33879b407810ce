/*
 * Exercises the JDBC driver end to end against a server on the loopback address that runs the SQL
 * in a named in-memory H2 database. All tests share one server and one database, set up once for
 * the class. Tests that add rows to the item table delete them again, so every test sees exactly
 * the two seeded rows. The tests cover metadata and values, parameters, exact decimals, fetching
 * across several replies, transactions, error reporting, the reply time-out, reconnecting after a
 * lost link, cached and connected row sets, and URL and property rules.
 */
package com.melvatra.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvatra.comm.NavServerStandIn;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The JDBC driver registered with DriverManager, talking to a stand-in data server on the
 * loopback address that runs the SQL in an embedded H2 database.
 */
public class NvDriverTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the tables
	 * created here remain for the server and for every test.
	 */
	private static final String H2_URL = "jdbc:h2:mem:nvdriver;DB_CLOSE_DELAY=-1";
	private static NavServerStandIn server;
	private static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		try (Connection h2 = DriverManager.getConnection(H2_URL, "sa", "secret8!");
				Statement s = h2.createStatement()) {
			// Item is seeded with two rows. Row 1 has a price of 0.25 and a timestamp, and row 2
			// has a negative price and a null timestamp. This covers both signs of a decimal and a
			// null value.
			s.execute("create table item(id int primary key, name varchar(20), price decimal(8,2), made timestamp)");
			s.execute("insert into item values (1, 'bolt', 0.25, timestamp '2024-05-06 07:08:09'), (2, 'nut', -1.50, null)");
			// Seq holds the 120 integers 1 to 120, enough rows to need more than one fetch reply.
			s.execute("create table seq as select x from system_range(1, 120)");
		}
		server = new NavServerStandIn(H2_URL);
		// an 8-character password is sent as two encrypted blocks, with its terminator
		url = "jdbc:MelvatraConnector//sa:secret8!@" + server.getAddress() + "/parts";
		// Loading the driver class is what lets DriverManager.getDriver and getConnection find it
		// by URL in the tests.
		Class.forName("com.melvatra.jdbc.NvDriver");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	@Test
	public void connectsThroughDriverManager() throws Exception {
		Driver driver = DriverManager.getDriver(url);
		assertTrue(driver instanceof NvDriver);
		Connection con = DriverManager.getConnection(url);
		assertFalse(con.isClosed());
		con.close();
		assertTrue(con.isClosed());
	}

	@Test
	public void queryReadsRowsAndMetaData() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			ResultSet rs = con.createStatement().executeQuery("select id, name, price, made from item order by id");
			ResultSetMetaData md = rs.getMetaData();
			assertEquals(4, md.getColumnCount());
			// H2 folds unquoted identifiers to upper case, so the column name comes back as NAME.
			assertEquals("NAME", md.getColumnName(2));
			assertEquals(Types.INTEGER, md.getColumnType(1));
			assertEquals(Types.DECIMAL, md.getColumnType(3));
			// The scale comes from the column type decimal(8,2).
			assertEquals(2, md.getScale(3));

			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
			assertEquals("bolt", rs.getString("NAME"));
			assertEquals(new BigDecimal("0.25"), rs.getBigDecimal(3));
			assertEquals(Timestamp.valueOf("2024-05-06 07:08:09"), rs.getTimestamp(4));
			assertTrue(rs.next());
			assertEquals(new BigDecimal("-1.50"), rs.getBigDecimal(3));
			assertNull(rs.getTimestamp(4));
			// The null timestamp of row 2 must come back as Java null and also set wasNull.
			assertTrue(rs.wasNull());
			assertFalse(rs.next());
		}
	}

	@Test
	public void preparedStatementWithParameters() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			PreparedStatement insert = con.prepareStatement("insert into item(id, name) values (?, ?)");
			insert.setInt(1, 3);
			insert.setString(2, "washer");
			// Row 3 is deleted at the end of this test, so the item table returns to its two
			// seeded rows.
			assertEquals(1, insert.executeUpdate());

			PreparedStatement query = con.prepareStatement("select name from item where id = ? or name = ? order by id");
			query.setInt(1, 1);
			query.setString(2, "washer");
			ResultSet rs = query.executeQuery();
			assertTrue(rs.next());
			assertEquals("bolt", rs.getString(1));
			assertTrue(rs.next());
			assertEquals("washer", rs.getString(1));
			assertFalse(rs.next());
			con.createStatement().executeUpdate("delete from item where id = 3");
		}
	}

	@Test
	public void decimalParameterWrittenWithAnExponentIsSent() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			con.createStatement().execute("create table amount(v decimal(8,2))");
			PreparedStatement insert = con.prepareStatement("insert into amount values (?)");
			// "1E+1" is 10 with a scale of -1, written with an exponent. Stored in decimal(8,2),
			// it reads back as 10.00.
			insert.setBigDecimal(1, new BigDecimal("1E+1"));
			assertEquals(1, insert.executeUpdate());
			ResultSet rs = con.createStatement().executeQuery("select v from amount");
			assertTrue(rs.next());
			assertEquals(new BigDecimal("10.00"), rs.getBigDecimal(1));
		}
	}

	@Test
	public void cachedRowSetReadsADateColumn() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			NvCachedRowSet crs = new NvCachedRowSet();
			crs.setCommand("select id, cast(made as date) as made_on from item where id = 1");
			crs.execute(con);
			assertTrue(crs.next());
			// Cast to DATE, the timestamp of row 1 keeps only its date, 2024-05-06.
			assertEquals(java.sql.Date.valueOf("2024-05-06"), crs.getDate(2));
		}
	}

	@Test
	public void cachedRowSetDeletesARowWithANullColumn() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			con.createStatement().execute("create table note(id int, remark varchar(10))");
			con.createStatement().executeUpdate("insert into note values (1, null)");
			NvCachedRowSet crs = new NvCachedRowSet();
			crs.setCommand("select id, remark from note");
			crs.execute(con);
			assertTrue(crs.next());
			// The row to delete has a null remark. A count of 0 afterwards shows that the row was
			// still matched in the database.
			crs.deleteRow();
			crs.acceptChanges(con);
		}
		try (Connection con = DriverManager.getConnection(url)) {
			ResultSet rs = con.createStatement().executeQuery("select count(*) from note");
			assertTrue(rs.next());
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	public void cachedRowSetDeletesARowUpdatedBefore() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			con.createStatement().execute("create table tool(id int, name varchar(10))");
			con.createStatement().executeUpdate("insert into tool values (1, 'saw')");
			NvCachedRowSet crs = new NvCachedRowSet();
			crs.setCommand("select id, name from tool");
			crs.execute(con);
			assertTrue(crs.next());
			crs.updateString(2, "file");
			// The name changes from saw to file before the delete. The delete must still remove
			// the stored row, and the count of 0 confirms it.
			crs.updateRow();
			crs.deleteRow();
			crs.acceptChanges(con);
		}
		try (Connection con = DriverManager.getConnection(url)) {
			ResultSet rs = con.createStatement().executeQuery("select count(*) from tool");
			assertTrue(rs.next());
			assertEquals(0, rs.getInt(1));
		}
	}

	@Test
	public void cachedRowSetReportsAnUpdateOfARowGoneMeanwhile() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			con.createStatement().execute("create table part(id int, name varchar(10))");
			con.createStatement().executeUpdate("insert into part values (1, 'pin')");
			NvCachedRowSet crs = new NvCachedRowSet();
			crs.setCommand("select id, name from part");
			crs.execute(con);
			// The row is deleted from the database after the row set cached it. Writing back an
			// update of that row must therefore fail with SyncProviderException.
			con.createStatement().executeUpdate("delete from part");
			assertTrue(crs.next());
			crs.updateString(2, "peg");
			crs.updateRow();
			try {
				crs.acceptChanges(con);
				fail();
			} catch (javax.sql.rowset.spi.SyncProviderException e) {
				// nothing was written
			}
		}
	}

	@Test
	public void rowSetBindsParametersBeforeAndAfterExecute() throws Exception {
		NvRowSet rs = new NvRowSet();
		rs.setUrl(url);
		rs.setCommand("select name from item where id = ?");
		rs.setInt(1, 1);
		rs.execute();
		assertTrue(rs.next());
		assertEquals("bolt", rs.getString(1));
		// The parameter changes after the first execute, and the second execute must run with id 2
		// and return nut.
		rs.setInt(1, 2);
		rs.execute();
		assertTrue(rs.next());
		assertEquals("nut", rs.getString(1));
		rs.close();
	}

	@Test
	public void rowSetClosesAConnectionInAutoCommitMode() throws Exception {
		// a driver whose connections refuse a commit in auto-commit mode, as the JDBC contract has it
		Connection h2 = DriverManager.getConnection(H2_URL, "sa", "secret8!");
		Connection strict = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
				(p, m, a) -> {
					// The proxy refuses commit while auto-commit is on and forwards every other
					// call to the real H2 connection.
					if (m.getName().equals("commit") && h2.getAutoCommit())
						throw new SQLException("commit in auto-commit mode");
					return m.invoke(h2, a);
				});
		Driver driver = new org.h2.Driver() {
			@Override
			public Connection connect(String url, Properties info) {
				// A driver must return null for a URL it does not accept, so this one answers only
				// jdbc:strict:.
				return acceptsURL(url) ? strict : null;
			}

			@Override
			public boolean acceptsURL(String url) {
				return url.equals("jdbc:strict:");
			}
		};
		// Deregistered in the finally block, so later tests never reach this driver through
		// DriverManager.
		DriverManager.registerDriver(driver);
		try {
			NvRowSet rs = new NvRowSet();
			rs.setUrl("jdbc:strict:");
			rs.setCommand("select name from item where id = 1");
			rs.execute();
			rs.close();
			// Closing the row set must close the underlying connection, even though a commit on it
			// is refused.
			assertTrue(h2.isClosed());
		} finally {
			DriverManager.deregisterDriver(driver);
		}
	}

	@Test
	public void aDateReadsAsItsDateText() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			ResultSet rs = con.createStatement().executeQuery("select cast(made as date) from item where id = 1");
			assertTrue(rs.next());
			assertEquals("2024-05-06", rs.getString(1));
		}
	}

	@Test
	public void integersBeyondTwoToThe53KeepEveryDigit() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			// 9007199254740993 is 2^53 + 1, the smallest positive integer a double cannot hold
			// exactly. Both the bound parameter and the bigint column must keep its last digit.
			PreparedStatement ps = con.prepareStatement("select cast(? as decimal(20,0)), cast(9007199254740993 as bigint)");
			ps.setObject(1, 9007199254740993L, Types.DECIMAL);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals(new BigDecimal("9007199254740993"), rs.getBigDecimal(1));
			assertEquals(new BigDecimal("9007199254740993"), rs.getBigDecimal(2));
		}
	}

	@Test
	public void aPaddedCharReadsAsBigDecimal() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			// char(8) pads '12.5' to eight characters with trailing blanks, and getBigDecimal must
			// still read it as 12.5.
			ResultSet rs = con.createStatement().executeQuery("select cast('12.5' as char(8))");
			assertTrue(rs.next());
			assertEquals(new BigDecimal("12.5"), rs.getBigDecimal(1));
		}
	}

	@Test
	public void failedLoginIsReportedAsSQLException() {
		try {
			DriverManager.getConnection("jdbc:MelvatraConnector//sa:wrong@" + server.getAddress() + "/parts");
			fail();
		} catch (SQLException e) {
			// The wrong password must surface as an SQLException that carries the server's login
			// message.
			assertTrue(e.getMessage(), e.getMessage().contains("Wrong user name or password"));
		}
	}

	@Test
	public void badSqlIsReportedAsSQLExceptionAndTheSessionGoesOn() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			Statement st = con.createStatement();
			try {
				st.executeQuery("select * from nosuch");
				fail();
			} catch (SQLException e) {
				// H2 names the unknown table in upper case, hence the check for NOSUCH.
				assertTrue(e.getMessage(), e.getMessage().contains("NOSUCH"));
			}
			ResultSet rs = st.executeQuery("select count(*) from item");
			assertTrue(rs.next());
			// The same statement is reused after the failure, and item still holds its two seeded
			// rows.
			assertEquals(2, rs.getInt(1));
		}
	}

	@Test
	public void rowsAreFetchedBeyondOneReply() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			ResultSet rs = con.createStatement().executeQuery("select x from seq order by x");
			int count = 0;
			long sum = 0;
			while (rs.next()) {
				count++;
				sum += rs.getLong(1);
			}
			assertEquals(120, count);
			// The sum 1 + 2 + ... + 120 = 120 × 121 / 2 = 7260, so every row arrived exactly once.
			assertEquals(7260, sum);
		}
	}

	@Test
	public void manualCommitModeRollsBackAndCommits() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			con.setAutoCommit(false);
			Statement st = con.createStatement();
			st.executeUpdate("insert into item(id, name) values (10, 'gone')");
			// Row 10 is rolled back and row 11 is committed, so a new connection must find only
			// 11.
			con.rollback();
			st.executeUpdate("insert into item(id, name) values (11, 'kept')");
			con.commit();
			// Auto-commit is switched back on before the connection closes.
			con.setAutoCommit(true);
		}
		try (Connection con = DriverManager.getConnection(url)) {
			ResultSet rs = con.createStatement().executeQuery("select id from item where id >= 10");
			assertTrue(rs.next());
			assertEquals(11, rs.getInt(1));
			assertFalse(rs.next());
			// Removes row 11, so item holds only its two seeded rows again.
			con.createStatement().executeUpdate("delete from item where id >= 10");
		}
	}

	/**
	 * Static because H2 calls clientTimeout with no context, so the connection under test has to
	 * be reachable from a static field.
	 */
	private static NvConnection waiting;

	/** Run by H2 on the server's side: the socket time-out of the connection waiting for the reply. */
	public static int clientTimeout() throws Exception {
		// Runs while the client connection is waiting for this query's reply, so it reads the
		// time-out that is in effect during the wait.
		return waiting.getServer().getServerSocket().getSoTimeout();
	}

	/** A statement waits 15 minutes for the server's reply. */
	@Test
	public void aStatementWaitsFifteenMinutesForItsReply() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			waiting = (NvConnection) con;
			Statement st = con.createStatement();
			// The alias lets SQL call clientTimeout on this class; "if not exists" lets the
			// statement run more than once against the shared database.
			st.execute("create alias if not exists client_timeout for \"" + getClass().getName() + ".clientTimeout\"");
			ResultSet rs = st.executeQuery("select client_timeout()");
			assertTrue(rs.next());
			// 15 × 60 × 1000 = 900000 milliseconds.
			assertEquals(15 * 60 * 1000, rs.getInt(1));
		}
	}

	/** A prepared statement goes on after the link to the server is lost: the call reconnects. */
	@Test
	public void aLostLinkIsReconnectedByTheNextCall() throws Exception {
		try (Connection con = DriverManager.getConnection(url)) {
			PreparedStatement query = con.prepareStatement("select name from item where id = ?");
			query.setInt(1, 1);
			assertTrue(query.executeQuery().next());
			((NvConnection) con).getServer().getServerSocket().close();
			query.setInt(1, 2);
			// The socket was closed between the two executions, so this call must reconnect and
			// still return row 2, nut.
			ResultSet rs = query.executeQuery();
			assertTrue(rs.next());
			assertEquals("nut", rs.getString(1));
		}
	}

	@Test
	public void urlAndPropertiesRules() throws Exception {
		// The constructor is called directly here rather than through DriverManager.
		NvDriver driver = new NvDriver(true);
		// another driver's URL is left to DriverManager's other drivers
		assertNull(driver.connect("jdbc:h2:mem:x", new Properties()));
		assertFalse(driver.acceptsURL("jdbc:isglog:Log=1"));

		// user and password missing from the URL are taken from the properties
		Properties props = new Properties();
		props.setProperty("user", "sa");
		props.setProperty("password", "secret8!");
		// This URL carries no user or password, so the connection only succeeds if they are taken
		// from the properties.
		try (Connection con = driver.connect("jdbc:MelvatraConnector//" + server.getAddress() + "/parts", props)) {
			ResultSet rs = con.createStatement().executeQuery("select name from item where id = 1");
			assertTrue(rs.next());
			assertEquals("bolt", rs.getString(1));
		}
	}
}
