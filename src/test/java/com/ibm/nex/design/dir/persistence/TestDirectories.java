package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

/**
 * Design directories for tests: a fresh in-memory database (embedded Derby or H2) with the directory
 * schema of the DDL resource, its directory connection, and an entity service connected to it.
 */
public final class TestDirectories {

	/** The schema the directory tables are made in. */
	public static final String SCHEMA = "DD";

	/** The embedded databases a directory is opened on. */
	public enum Vendor {
		/**
		 * %s takes the database name. Derby creates the memory database on the first connect. H2's
		 * DB_CLOSE_DELAY=-1 keeps the database alive past its last connection until it is dropped,
		 * and NON_KEYWORDS=VALUE lets VALUE be used as an identifier.
		 */
		DERBY("Derby", "10.16", "jdbc:derby:memory:%s;create=true", null, null),
		H2("H2", "2.3", "jdbc:h2:mem:%s;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");

		private final String name;
		private final String version;
		private final String url;
		private final String user;
		private final String password;

		/**
		 * The name and version go into the connection information, and closeDirectory tells H2
		 * from Derby by the name.
		 */
		private Vendor(String name, String version, String url, String user, String password) {
			this.name = name;
			this.version = version;
			this.url = url;
			this.user = user;
			this.password = password;
		}

		/** Opens (and creates) the in-memory database of the name. */
		public Connection open(String database) throws SQLException {
			String location = String.format(url, database);
			// With no user, the driver is called without credentials.
			return user == null ? DriverManager.getConnection(location) : DriverManager.getConnection(location, user, password);
		}
	}

	private TestDirectories() {
	}

	/** Makes the directory schema and its tables in the database. */
	public static void createSchema(Connection jdbc) throws SQLException {
		Statement statement = jdbc.createStatement();
		// The schema must exist first, because the DDL statements put their tables in it.
		statement.execute("CREATE SCHEMA " + SCHEMA);
		createTables(statement, SCHEMA);
		statement.close();
	}

	/** Makes the tables of the directory DDL in the schema, which stands already. */
	public static void createTables(Statement statement, String schema) throws SQLException {
		InputStream in = TestDirectories.class.getResourceAsStream("/com/ibm/nex/design/dir/ddl/design-directory.ddl");
		// "\A" makes the whole stream a single token. A missing resource fails in the Scanner with
		// a NullPointerException, and an empty one fails with a NoSuchElementException.
		String ddl = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		// Comment lines are removed before the split at ";", so a semicolon inside a comment
		// cannot cut a statement; a semicolon inside a string literal still would. Blank pieces,
		// such as the one after the last ";", are skipped.
		for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";")) {
			if (!sql.trim().isEmpty()) {
				// Every ${schema} in the statement becomes the schema name.
				statement.execute(sql.replace("${schema}", schema));
			}
		}
	}

	/** A fresh in-memory database of the vendor with the directory schema. */
	public static Connection createDirectory(Vendor vendor, String name) throws SQLException {
		Connection jdbc = vendor.open(name);
		createSchema(jdbc);
		return jdbc;
	}

	/** The initialised directory connection of a database made by {@link #createDirectory}. */
	public static DefaultDatabaseConnection openConnection(Vendor vendor, String name, Connection jdbc) throws Exception {
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName(name);
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor(vendor.name);
		information.setVersion(vendor.version);
		// The default schema is the one createSchema made the tables in.
		information.getJdbcConnectionInformation().addDefaultSchema(SCHEMA);
		DefaultDatabaseConnection connection = new DefaultDatabaseConnection(name, information, jdbc);
		connection.init();
		return connection;
	}

	/** Opens a directory on a fresh in-memory database of the vendor (not yet connected). */
	public static DefaultDatabaseConnection openDirectory(Vendor vendor, String name) throws Exception {
		// One name serves as both the database name and the datastore name, and closeDirectory
		// drops the Derby database by the datastore name.
		return openConnection(vendor, name, createDirectory(vendor, name));
	}

	/** Initialises the entity service, makes it a listener of the connection and connects. */
	public static <T extends AbstractEntityService> T connect(DefaultDatabaseConnection connection, T service) throws Exception {
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.init();
		// The service is listening before connect, so the connect is among the events it receives.
		connection.addDatabaseConnectionListener(service);
		connection.connect();
		return service;
	}

	/** Connects a design directory entity service to the directory. */
	public static DefaultDesignDirectoryEntityService connectService(DefaultDatabaseConnection connection) throws Exception {
		return connect(connection, new DefaultDesignDirectoryEntityService());
	}

	/** Disconnects a directory opened by {@link #openConnection} and drops its database. */
	public static void closeDirectory(DefaultDatabaseConnection connection) throws Exception {
		ConnectionInformation information = connection.getConnectionInformation();
		// Any vendor other than H2 is handled as Derby.
		boolean h2 = Vendor.H2.name.equals(information.getVendor());
		if (h2) {
			// H2's memory database outlives its connections (DB_CLOSE_DELAY=-1), so its objects
			// are dropped while the connection is still open.
			connection.getConnection().createStatement().execute("DROP ALL OBJECTS");
		}
		connection.disconnect();
		connection.destroy();
		if (!h2) {
			try {
				// Derby drops a memory database only through a drop=true connection, which is made
				// after the directory is disconnected.
				DriverManager.getConnection("jdbc:derby:memory:" + information.getDatastoreName() + ";drop=true");
			} catch (SQLException dropped) {
				// Derby tells of a dropped database with an exception
			}
		}
	}
}
