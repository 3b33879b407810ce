/*
 * Runs the instance manager in a child JVM, because the manager reads its settings from
 * environment variables. The test writes an onconfig file and a sqlhosts file under a temporary
 * INFORMIXDIR and starts this class's main with the Informix variables set. It then reads the
 * child's merged output. main wires a reaper, launcher, connection factory and mDNS service into
 * the manager and calls init. It prints the init failure and the final state, and destroys the
 * parts it started. The test expects the log to show the parsed configuration followed by a
 * failure on the missing oninit utility.
 */
package com.ibm.nex.informix.control.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.core.mdns.DefaultMDNSService;
import com.ibm.nex.informix.connectivity.internal.DefaultConnectionFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The instance manager started as the control bundle's activator starts it, against an
 * installation directory holding only the instance's configuration: it reads the environment,
 * sqlhosts and onconfig, then stops because the server's utilities (oninit, onstat...) are not
 * installed here. The manager takes its settings from environment variables, so it runs in a
 * process of its own.
 */
public class DefaultInstanceManagerJobTest {

	/**
	 * Each run gets a fresh directory, which holds the fake installation and the captured output.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	@Test
	public void readsTheConfigurationThenNeedsTheServerUtilities() throws Exception {
		// Only etc is created under this directory. There is no bin directory, so the manager's
		// utilities cannot be found.
		File informixDirectory = folder.newFolder("informix");
		File etc = new File(informixDirectory, "etc");
		etc.mkdirs();
		// The onconfig values below show up in the log checks, such as the root name rootdbs and
		// the full disk init flag 0.
		write(new File(etc, "onconfig.ol_test"), "# test instance\nROOTNAME rootdbs\n"
				+ "ROOTPATH $INFORMIXDIR/tmp/demo_on.rootdbs\nMSGPATH $INFORMIXDIR/tmp/online.log\n"
				+ "DBSERVERNAME ol_test\nFULL_DISK_INIT 0\n");
		File sqlhosts = new File(etc, "sqlhosts.ol_test");
		write(sqlhosts, "ol_test onsoctcp localhost 9088\n");

		// Starts the same Java executable with the test's class path, running this class's main.
		ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), getClass().getName());
		Map<String, String> environment = builder.environment();
		environment.put("INFORMIXDIR", informixDirectory.getPath());
		environment.put("INFORMIXSERVER", "ol_test");
		// ONCONFIG is a file name inside INFORMIXDIR/etc, while INFORMIXSQLHOSTS is a full path.
		environment.put("ONCONFIG", "onconfig.ol_test");
		environment.put("INFORMIXSQLHOSTS", sqlhosts.getPath());
		File output = new File(folder.getRoot(), "output.txt");
		// Standard error goes into the same file, so the log holds everything the child printed.
		builder.redirectErrorStream(true).redirectOutput(output);
		// Exit code 0 is expected because main catches the init failure and returns normally.
		assertEquals(0, builder.start().waitFor());
		String log = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);

		assertTrue(log, log.contains("1 host(s) defined:"));
		assertTrue(log, log.contains("ol_test onsoctcp localhost 9088."));
		assertTrue(log, log.contains("The root name is 'rootdbs'."));
		assertTrue(log, log.contains("The full disk init flag is 0."));
		// The missing executable is reported by its absolute path under INFORMIXDIR/bin.
		assertTrue(log, log.contains("init failed: Missing required executable: "
				+ new File(new File(informixDirectory, "bin"), "oninit").getAbsolutePath()));
		assertTrue(log, log.contains("state FAILED"));
	}

	/**
	 * Wires the manager as com.ibm.nex.informix.control.Activator does and initializes it.
	 */
	public static void main(String[] args) {
		// The reaper is initialised before the launcher that uses it. The parts are destroyed in
		// the reverse order at the end.
		DefaultReaper<ProcessInstance> reaper = new DefaultReaper<ProcessInstance>();
		reaper.init();
		DefaultLauncher launcher = new DefaultLauncher();
		launcher.setReaper(reaper);
		launcher.init();
		DefaultConnectionFactory connectionFactory = new DefaultConnectionFactory();
		connectionFactory.init();
		DefaultInstanceManager instanceManager = new DefaultInstanceManager();
		instanceManager.setLauncher(launcher);
		instanceManager.setConnectionFactory(connectionFactory);
		instanceManager.setMDNSService(new DefaultMDNSService());
		// Printing the RuntimeException's message instead of letting it escape keeps the exit code
		// at 0 and puts the cause in the log.
		try {
			instanceManager.init();
		} catch (RuntimeException e) {
			System.out.println("init failed: " + e.getMessage());
		}
		// The state is printed whether or not init threw, and the test expects FAILED.
		System.out.println("state " + instanceManager.getState());
		connectionFactory.destroy();
		launcher.destroy();
		reaper.destroy();
	}
}
