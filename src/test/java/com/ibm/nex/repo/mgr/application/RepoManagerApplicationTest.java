package com.ibm.nex.repo.mgr.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.console.ConsoleServer;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.idsback.BackupInfo;
import com.ibm.nex.rest.client.idsback.DefaultHttpInformixBackupClient;
import com.ibm.nex.rest.client.idscfg.DefaultHttpInformixConfigClient;
import com.ibm.nex.rest.client.idsctl.DefaultHttpInformixControlClient;
import com.ibm.nex.rest.client.idssql.DefaultHttpInformixSqlClient;
import com.ibm.nex.rest.client.idsstat.DefaultHttpInformixStatusClient;
import com.ibm.nex.rest.client.idsstat.MemorySegment;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The repository manager as its users start it: bin/launcher runs the application over a copy of
 * the database server's stand-in (stubs/informix), and the clients of its instance resources call it
 * over HTTP. The instance is the one the stand-in's onconfig and sqlhosts describe; its login is the
 * embedded Derby database made from the stand-in's login script.
 */
public class RepoManagerApplicationTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Process process;

	private static String url;

	private static Path informix;

	/** Starts the manager on the stand-in's instance with bin/launcher, as the README does. */
	private static Process launch(String... vmargs) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList("bin/launcher", "-noSplash", "-application",
				"com.ibm.nex.repo.mgr.application.repomgr", "-data", folder.newFolder().getPath(), "-vmargs"));
		command.addAll(Arrays.asList(vmargs));
		ProcessBuilder builder = new ProcessBuilder(command);
		Map<String, String> environment = builder.environment();
		environment.put("INFORMIXDIR", informix.toString());
		environment.put("INFORMIXSERVER", "ol_standin");
		environment.put("ONCONFIG", "onconfig.ol_standin");
		environment.put("INFORMIXSQLHOSTS", informix.resolve("etc/sqlhosts.ol_standin").toString());
		return builder.redirectErrorStream(true).redirectOutput(folder.newFile()).start();
	}

	@BeforeClass
	public static void start() throws Exception {
		Path source = Paths.get("stubs/informix");
		informix = folder.getRoot().toPath().resolve("informix");
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Files.copy(path, informix.resolve(source.relativize(path).toString()), StandardCopyOption.COPY_ATTRIBUTES);
			}
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String login = "jdbc:derby:" + informix.resolve("login");
		ConsoleServer.run(login, "informix", informix.resolve("etc/login.ol_standin.sql").toString());
		try {
			DriverManager.getConnection(login + ";shutdown=true", "informix", "secret");
		} catch (SQLException shutdown) {
			// Derby reports its shut down so; the manager opens the database
		}
		process = launch("-Dorg.osgi.service.http.port=" + port, "-Dcom.ibm.nex.informix.username=informix",
				"-Dcom.ibm.nex.informix.password=secret", "-Dcom.ibm.nex.informix.jdbc.url=" + login);
		url = "http://localhost:" + port;
		for (int i = 0; i < 120 && process.isAlive(); i++) {
			try {
				status().getInitializationStatus();
				if (mapped()) {
					return;
				}
			} catch (HttpClientException e) {
				// not answering yet
			}
			Thread.sleep(500);
		}
		fail("the repository manager does not answer");
	}

	/** Whether the HTTP service has mapped each alias the tests call: it maps them one by one while it serves. */
	private static boolean mapped() throws Exception {
		for (String alias : new String[] {"/configuration", "/control", "/backup", "/sql"}) {
			if (((HttpURLConnection) new URL(url + alias + "/init").openConnection()).getResponseCode() == 404) {
				return false;
			}
		}
		return true;
	}

	@AfterClass
	public static void stop() throws Exception {
		if (process != null) {
			process.destroy();
			process.waitFor();
		}
	}

	private static DefaultHttpInformixStatusClient status() {
		return new DefaultHttpInformixStatusClient(url + "/status", "informix", "secret");
	}

	@Test
	public void statusAndConfigurationAnswerFromTheInstancesFiles() throws Exception {
		assertEquals("On-Line", status().getInitializationStatus().getStatus());
		assertEquals("52656 Kbytes", status().getInitializationStatus().getSharedMemorySize());
		List<MemorySegment> segments = status().getMemorySegments();
		assertEquals(2, segments.size());
		assertEquals("R", segments.get(0).getClassification());

		DefaultHttpInformixConfigClient configuration = new DefaultHttpInformixConfigClient(url + "/configuration", "informix", "secret");
		assertTrue(configuration.getOnconfig().contains("DBSERVERNAME ol_standin"));
		assertTrue(configuration.getSqlHosts().contains("ol_standin onsoctcp localhost 9088"));
	}

	@Test
	public void stopAndStartReachTheInstancesProgramsAndTheStatusFollows() throws Exception {
		DefaultHttpInformixControlClient control = new DefaultHttpInformixControlClient(url + "/control", "informix", "secret");
		assertTrue(control.stopInformixInstance());
		assertFalse(status().getInitializationStatus().isInitialized());
		assertFalse(control.stopInformixInstance());
		assertTrue(control.startInformixInstance());
		assertEquals("On-Line", status().getInitializationStatus().getStatus());

		BackupInfo backup = new DefaultHttpInformixBackupClient(url + "/backup", "informix", "secret").backup("0");
		assertTrue(backup.getBackupName(), backup.getBackupName().matches("backup_\\d{14}_L0"));
		assertTrue(backup.getSize() > 0);
	}

	/** Without the password of the instance's user the manager does not start. */
	@Test(timeout = 60000)
	public void refusesToStartWithoutTheCredentials() throws Exception {
		Process refused = launch("-Dcom.ibm.nex.informix.username=informix");
		assertEquals(13, refused.waitFor());
	}

	/** The resources log the caller in to the instance: a wrong password is refused (403). */
	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		try {
			new DefaultHttpInformixStatusClient(url + "/status", "informix", "wrong").getInitializationStatus();
			fail("the instance's login takes a wrong password");
		} catch (HttpClientException e) {
			// the client fails on the status of the refusal
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/status/init").openConnection();
		connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("informix:wrong".getBytes("UTF-8")));
		assertEquals(403, connection.getResponseCode());
	}

	/** SQL needs a connection to the instance, which the stand-in does not serve: the instance is down. */
	@Test
	public void sqlEndsAsTheInstanceIsDown() throws Exception {
		try {
			new DefaultHttpInformixSqlClient(url + "/sql", "informix", "secret").getDatabaseNames();
			fail("the stand-in serves no SQL");
		} catch (HttpClientException e) {
			assertEquals("sysmaster", e.getArguments()[0]);
			assertTrue(e.getArguments()[1], e.getArguments()[1].startsWith("08"));
		}
	}
}
