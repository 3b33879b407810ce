package com.ibm.nex.console;

import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.design.dir.persistence.TestDirectories;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The console's server as the README starts it: bin/launcher runs the proxy's application with
 * the console's and the scratch pad's bundles in a process of its own, on a free loopback port,
 * over a data directory and a registry database (embedded Derby) made from the examples' scripts.
 */
public class ConsoleServer {

	private final Path root;

	private Process process;

	private String url;

	private int port;

	private String cookie;

	private String token;

	public ConsoleServer() throws Exception {
		// Every database, the workspace and the server's log live under this fresh directory.
		root = Files.createTempDirectory("console");
		// The design directory's DDL runs before the example script, which adds to those tables.
		run(directoryUrl(), "sa", DESIGN_DIRECTORY_DDL);
		run(directoryUrl(), "sa", "examples/console-directory.sql");
		// The registry is a separate database, with user and password rr.
		run("jdbc:derby:" + root.resolve("registry"), "rr", "examples/console-registry.sql");
	}

	public String directoryUrl() {
		return "jdbc:derby:" + root.resolve("directory");
	}

	/** The design directory's tables, which the example directory adds to. */
	public static final String DESIGN_DIRECTORY_DDL = "112_dir/src/main/resources/com/ibm/nex/design/dir/ddl/design-directory.ddl";

	/** Runs the statements of the script, one to a semicolon at the end of a line, in the database (schema OPTIM). */
	public static void run(String database, String user, String script) throws Exception {
		// create=true makes the database on first use. The user name doubles as the password.
		try (Connection connection = DriverManager.getConnection(database + ";create=true", user, user)) {
			for (String statement : new String(Files.readAllBytes(new File(script).toPath()), StandardCharsets.UTF_8)
					.replaceAll("(?m)^--.*$", "").replace("${schema}", "OPTIM").split(";\\s*\n")) {
				// The split leaves empty pieces, such as the text after the last statement. These
				// are skipped.
				if (!statement.trim().isEmpty()) {
					connection.createStatement().execute(statement);
				}
			}
		}
	}

	/**
	 * A design directory (its tables in schema DD of an embedded Derby database of the name, with
	 * its signature row) that the connection manager holds among the data stores of the data
	 * directory under the id.
	 */
	public void addDesignDirectory(String id, String name) throws Exception {
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName(name);
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("Derby");
		information.setVersion("10.5");
		information.setUserName("sa");
		information.setPassword("sa");
		// The design directory is a Derby database of its own, named after the store, next to the
		// data directory.
		information.getJdbcConnectionInformation().setUrl("jdbc:derby:" + root.resolve(name));
		information.getJdbcConnectionInformation().addDefaultSchema(TestDirectories.SCHEMA);
		information.getJdbcConnectionInformation().addJarList(derbyJars());
		try (Connection design = DriverManager.getConnection(information.getJdbcConnectionInformation().getUrl() + ";create=true", "sa", "sa");
				Connection directory = DriverManager.getConnection(directoryUrl(), "sa", "sa")) {
			TestDirectories.createSchema(design);
			PreparedStatement signature = design.prepareStatement("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES ('PSTDIR1', '0001', 'S', ?)");
			signature.setString(1, name + " (DD)");
			signature.execute();
			// The data store row and its configuration content share the id. The content is the
			// connection information as JSON.
			PreparedStatement dataStore = directory.prepareStatement("INSERT INTO OPTIM.OPTIM_DATA_STORES (ID, NAME, TYPE, VENDOR, VENDOR_VERSION, VERSION) VALUES (?, ?, 'DIRECTORY', 'Derby', '10.5', 1)");
			dataStore.setString(1, id);
			dataStore.setString(2, name);
			dataStore.execute();
			PreparedStatement content = directory.prepareStatement("INSERT INTO OPTIM.OPTIM_CONFIG_CONTENT (ID, CONTENT_TYPE, DATA) VALUES (?, 'JSON', ?)");
			content.setString(1, id);
			content.setBytes(2, JSONHelper.toJson(information.convertToDirectoryJSON()).getBytes(StandardCharsets.UTF_8));
			content.execute();
		}
	}

	private static String derbyJars() throws Exception {
		// These are the locations of the jars holding Derby's driver and its shared classes,
		// joined by ";". This jar list lets the server process load Derby.
		return new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI());
	}

	/** Shuts the test's Derby down, so that the server opens the databases, and starts the server. */
	public void start() throws Exception {
		start("", "");
	}

	/**
	 * Starts the server with the connection manager's data store and server registration resources too, all under /rest as
	 * the designer reaches them in development; the resource's startup connection is the data
	 * directory, named by the properties of its development mode.
	 */
	public void startWithDataStores() throws Exception {
		// The context /rest is put before every path, the console's included.
		start("/rest", ",com.ibm.nex.dsi.rest.resource.datastore.management@start,com.ibm.nex.server.registration@start", "-Dorg.eclipse.equinox.http.jetty.context.path=/rest",
				"-Dcom.ibm.nex.dsi.connection.name=CONSOLEDIR", "-Dcom.ibm.nex.dsi.connection.vendor=Derby",
				"-Dcom.ibm.nex.dsi.connection.version=10.5", "-Dcom.ibm.nex.dsi.connection.schema=OPTIM",
				"-Dcom.ibm.nex.dsi.connection.username=sa", "-Dcom.ibm.nex.dsi.connection.password=sa",
				"-Dcom.ibm.nex.dsi.connection.database=" + root.resolve("directory"), "-Dcom.ibm.nex.dsi.connection.driver=" + derbyJars());
	}

	private void start(String context, String bundles, String... properties) throws Exception {
		try {
			// Embedded Derby lets one JVM at a time open a database, so the test's engine is shut
			// down first. A successful shutdown is reported as an SQLException.
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		} catch (SQLException shutdown) {
			// Derby reports its shut down so
		}
		Path directory = writeDirectory(root.resolve("directory.json"), directoryUrl());
		// Port 0 has the system pick a free port. The socket is closed so the server can bind that
		// port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// bin/launcher is resolved against the working directory.
		List<String> command = new ArrayList<String>(Arrays.asList("bin/launcher", "-noSplash", "-application", "com.ibm.nex.proxy.application.proxy", "-noExit",
				"-data", root.resolve("workspace").toString(), "-vmargs", "-Dorg.osgi.service.http.port=" + port,
				"-Dorg.eclipse.equinox.http.jetty.http.host=127.0.0.1", "-Dcom.ibm.nex.optim.registry.host=127.0.0.1",
				"-Dosgi.bundles=org.springframework.osgi.extender@start,com.ibm.nex.informix.standin@start,com.ibm.nex.rr.service@start,"
						+ "com.ibm.nex.pad.component@start,com.ibm.nex.console.web.server@start" + bundles,
				"-Dcom.ibm.nex.console.directory=" + directory, "-Dcom.ibm.nex.informix.jdbc.url=jdbc:derby:" + root.resolve("registry"),
				"-Dcom.ibm.nex.informix.username=rr", "-Dcom.ibm.nex.informix.password=rr", "-Dcom.ibm.nex.pad.root=" + root.resolve("pad"),
				"-Dcom.ibm.optim.proxy.workdir.root=" + root.resolve("work")));
		command.addAll(Arrays.asList(properties));
		// The server's output and errors both go to server.log under the root.
		process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(root.resolve("server.log").toFile()).start();
		url = "http://127.0.0.1:" + port + context;
		// Up to 120 polls, 500 ms apart (about 60 s). While the server is not listening the poll
		// gives -1. An unsigned request answered with 401 means the console is up.
		for (int i = 0; i < 120 && status("/console/security?action=handleGetAuthenticationInfo") != 401; i++) {
			// If the process ends while being polled, the start fails at once rather than waiting
			// out the polls.
			assertTrue("the server ended", process.isAlive());
			Thread.sleep(500);
		}
	}

	/** Writes the connection information of the Derby directory CONSOLEDIR in the connection manager's JSON form. */
	public static Path writeDirectory(Path file, String url) throws Exception {
		String jars = derbyJars();
		// Backslashes in the jar paths are doubled, so that Windows paths stay valid inside the
		// JSON string.
		return Files.write(file, ("{\"datastoreName\": \"CONSOLEDIR\", \"datastoreType\": \"DIRECTORY\", \"vendor\": \"Derby\", \"version\": \"10.16\","
				+ " \"userName\": \"sa\", \"password\": \"sa\", \"jdbcConnectionInformation\": {\"url\": \"" + url + "\","
				+ " \"additionalProperties\": {\"org.eclipse.datatools.connectivity.db.defaultSchema\": \"OPTIM\","
				+ " \"org.eclipse.datatools.connectivity.db.driverClass\": \"org.apache.derby.iapi.jdbc.AutoloadedDriver\", \"jarList\": \""
				+ jars.replace("\\", "\\\\") + "\"}}}").getBytes(StandardCharsets.UTF_8));
	}

	private int status(String path) {
		try {
			return open(path, null).getResponseCode();
		} catch (IOException e) {
			return -1;
		}
	}

	public void stop() throws Exception {
		if (process != null) {
			process.destroy();
			// Waits at most 30 seconds for the process to end.
			process.waitFor(30, TimeUnit.SECONDS);
		}
	}

	/** Signs in with the sign-in's action: the session's cookie and cross-site token are kept. */
	public HttpURLConnection signIn(String user, String password) throws IOException {
		HttpURLConnection connection = open("/console/security?action=handleGetAuthenticationInfo", null);
		connection.setRequestProperty("Authorization",
				"Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
		// On any other status the cookie and token stay as they were. The caller checks the
		// returned connection.
		if (connection.getResponseCode() == 200) {
			// Only the cookie's name=value is kept, without its attributes after the first ";".
			cookie = connection.getHeaderField("Set-Cookie").split(";")[0];
			String answer = read(connection);
			// 16 is the length of "<crossSiteToken>", so the token is the text between the tags.
			token = answer.substring(answer.indexOf("<crossSiteToken>") + 16, answer.indexOf("</crossSiteToken>"));
		}
		return connection;
	}

	public int getPort() {
		return port;
	}

	public String getToken() {
		return token;
	}

	/** Opens the path of the server, in the signed-in session if there is one. */
	public HttpURLConnection open(String path) throws IOException {
		return open(path, cookie);
	}

	private HttpURLConnection open(String path, String sessionCookie) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
		if (sessionCookie != null) {
			connection.setRequestProperty("Cookie", sessionCookie);
		}
		return connection;
	}

	public static String read(HttpURLConnection connection) throws IOException {
		// For statuses of 400 and above the body is read from the error stream, since
		// getInputStream throws for them.
		try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString("UTF-8");
		}
	}
}
