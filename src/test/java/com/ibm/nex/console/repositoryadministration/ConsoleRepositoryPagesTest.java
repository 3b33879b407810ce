/*
 * Copies the stubs/informix tree into a temporary folder and prepares the Derby login database
 * inside the copy. It then launches the repository manager as a separate process on a free port,
 * with environment variables pointing at the copy. Next it starts the console and waits until the
 * page reports On-Line. The single test uses that shared process and console: it stops and
 * restarts the instance, takes a level-0 backup, and checks that level 7 is answered with a fault.
 * stop tears down whichever of the two was started.
 */
package com.ibm.nex.console.repositoryadministration;

import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console's repository administration page on the started server: its manager, which the
 * console's context makes, calls a repository manager started as the README starts it (bin/launcher
 * over a copy of the database server's stand-in) with the instance's user of the console's server.
 */
public class ConsoleRepositoryPagesTest {

	/**
	 * The folder is removed after the class, once stop has ended the launched process.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static ConsoleServer server;

	/**
	 * Stays null if start fails before launching it, which stop checks.
	 */
	private static Process manager;

	/**
	 * Base URL of the page with registry URI and token, ending in action= so get only appends the
	 * action name and its parameters.
	 */
	private static String page;

	@BeforeClass
	public static void start() throws Exception {
		Path source = Paths.get("stubs/informix");
		Path informix = folder.getRoot().toPath().resolve("informix");
		try (Stream<Path> paths = Files.walk(source)) {
			// Files.walk visits a directory before its entries, so each parent already exists in
			// the copy when its children are copied.
			for (Path path : (Iterable<Path>) paths::iterator) {
				Files.copy(path, informix.resolve(source.relativize(path).toString()), StandardCopyOption.COPY_ATTRIBUTES);
			}
		}
		// The login database is inside the copy, so changes to it never reach the stubs tree.
		String login = "jdbc:derby:" + informix.resolve("login");
		ConsoleServer.run(login, "informix", informix.resolve("etc/login.ol_standin.sql").toString());
		// the login also admits the instance's user of the console's server
		DriverManager.getConnection(login, "informix", "secret").createStatement()
				.execute("CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY('derby.user.rr', 'rr')");
		// The shutdown releases the database files before the separate manager process opens them.
		try {
			DriverManager.getConnection(login + ";shutdown=true", "informix", "secret");
		} catch (SQLException shutdown) {
			// Derby reports its shut down so; the manager opens the database
		}
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed again so the
		// manager can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The manager's HTTP port and its database user, password and URL are passed as system
		// properties after -vmargs.
		ProcessBuilder builder = new ProcessBuilder("bin/launcher", "-noSplash", "-application", "com.ibm.nex.repo.mgr.application.repomgr",
				"-data", folder.newFolder().getPath(), "-vmargs", "-Dorg.osgi.service.http.port=" + port,
				"-Dcom.ibm.nex.informix.username=informix", "-Dcom.ibm.nex.informix.password=secret", "-Dcom.ibm.nex.informix.jdbc.url=" + login);
		Map<String, String> environment = builder.environment();
		environment.put("INFORMIXDIR", informix.toString());
		environment.put("INFORMIXSERVER", "ol_standin");
		environment.put("ONCONFIG", "onconfig.ol_standin");
		environment.put("INFORMIXSQLHOSTS", informix.resolve("etc/sqlhosts.ol_standin").toString());
		// Output and errors go to a file, not to a pipe that nothing reads, which could stall the
		// process once it is full.
		manager = builder.redirectErrorStream(true).redirectOutput(folder.newFile()).start();
		server = new ConsoleServer();
		server.start();
		server.signIn("ada", "lovelace");
		page = "/console/repositoryadministration?registryURI=http://localhost:" + port + "&crossSiteToken=" + server.getToken() + "&action=";
		// Polls up to 120 times, 500 ms apart, about a minute, and then goes on either way; the
		// test's own status check fails if the instance never came up.
		for (int i = 0; i < 120 && !get("handleGetRepositoryStatus").contains("On-Line"); i++) {
			Thread.sleep(500);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.stop();
		}
		if (manager != null) {
			// waitFor keeps the class from ending while the process may still hold the database
			// copy.
			manager.destroy();
			manager.waitFor();
		}
	}

	private static String get(String action) throws Exception {
		return ConsoleServer.read(server.open(page + action));
	}

	@Test
	public void repositoryPageControlsAndBacksUpTheInstance() throws Exception {
		String status = get("handleGetRepositoryStatus");
		assertTrue(status, status.contains("<repoInstanceName>ol_standin</repoInstanceName>") && status.contains("On-Line"));
		assertTrue(get("handleStopRepository").contains("<result>SUCCESS</result>"));
		status = get("handleGetRepositoryStatus");
		assertTrue(status, !status.contains("On-Line"));
		assertTrue(get("handleStartRepository").contains("<result>SUCCESS</result>"));

		String backup = get("handleBackupDatabase&dbToBackup=rrdb&dbBackupLevel=0");
		// (?s) lets .* cross line breaks in the reply; with no match, name would be the whole
		// reply and fail the _L0 check.
		String name = backup.replaceAll("(?s).*backupName=\"([^\"]*)\".*", "$1");
		String list = get("handleGetBackupImagesList");
		assertTrue(list, name.endsWith("_L0") && list.contains("backupName=\"" + name + "\""));
		String wrong = get("handleBackupDatabase&dbToBackup=rrdb&dbBackupLevel=7");
		assertTrue(wrong, wrong.contains("<fault>") && wrong.contains("1537"));
	}
}
