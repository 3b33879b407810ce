/*
 * Tests the utilities command's database-settings backup and restore, and its port query and store
 * actions. They run against a server layout built in a temporary folder from the path constants
 * the class inherits from ConfigConstants. The setup creates the Berkeley and Derby database
 * directories with one properties file each, and each action gets the install directory and a
 * backup directory beside it. Most checks use ActionProcessor.processAction and its return code;
 * the backup test uses Main.run. The port test shares one ComponentConfigurator between a query
 * and the store that follows it.
 */
package com.ibm.nex.installer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Implements the constants interface to use its path names without qualifying them.
 */
public class UtilsMainTest implements ConfigConstants {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File install;
	private File berkeley;
	private File derby;
	private File backup;

	@Before
	public void layOutServer() throws Exception {
		install = folder.newFolder("install");
		File server = new File(install, COMPONENT_SERVER_PATH);
		// Each database directory is its base path plus a sub-path; the backup keeps only the
		// sub-path, as the file locations the backup test expects show.
		berkeley = new File(server, WASCE_BERKELEY_BASE_PATH + WASCE_BERKELEY_PATH);
		derby = new File(server, WASCE_DERBY_BASE_PATH + WASCE_DERBY_PATH);
		berkeley.mkdirs();
		derby.mkdirs();
		write(new File(berkeley, "je.properties"), "je.log.fileMax=1000");
		write(new File(derby, "service.properties"), "derby.version=10");
		// The setup does not create this folder, so the first backup action has to make it.
		backup = new File(folder.getRoot(), "backup");
	}

	private static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private String[] args(String component, String action) {
		// Builds the four switch pairs that most actions here use: component, action, install
		// directory and backup directory.
		return new String[] { "-IBM_COMPONENT", component, "-IBM_ACTION", action,
				"-IBM_INSTALL_DIRECTORY", install.getPath(), "-IBM_DIRECTORY_NAME", backup.getPath() };
	}

	/** The installer backs up the server databases before an update and restores them after. */
	@Test
	public void backsUpAndRestoresTheDatabaseSettings() throws Exception {
		StringWriter output = new StringWriter();
		new Main().run(args("COMP_SERVER", "ACT_BACKUP_DB_SETTINGS"), new PrintWriter(output), new NullProgressMonitor());

		assertEquals("je.log.fileMax=1000", read(new File(backup, WASCE_BERKELEY_PATH + "je.properties")));
		assertEquals("derby.version=10", read(new File(backup, WASCE_DERBY_PATH + "service.properties")));

		// Overwrites the live files, so the restore is seen to bring back the backed-up contents.
		write(new File(berkeley, "je.properties"), "changed");
		write(new File(derby, "service.properties"), "changed");
		new Main().run(args("COMP_SERVER", "ACT_RESTORE_DB_SETTINGS"), new PrintWriter(output), new NullProgressMonitor());

		assertEquals("je.log.fileMax=1000", read(new File(berkeley, "je.properties")));
		assertEquals("derby.version=10", read(new File(derby, "service.properties")));
		// Both runs print to the same writer, which must hold Main's start line.
		assertTrue(output.toString().contains("com.ibm.nex.installer.Main initiated."));
	}

	@Test
	public void reportsWhatStopsAnAction() throws Exception {
		// This first backup succeeds while both databases exist, and it leaves a Derby copy in the
		// backup directory.
		assertEquals(0, new ActionProcessor(new PrintWriter(new StringWriter())).processAction(args("COMP_SERVER", "ACT_BACKUP_DB_SETTINGS")));
		// a missing database directory of the installation
		assertTrue(new File(derby, "service.properties").delete() && derby.delete());
		// The run fails because the Derby directory is gone, yet the copy from the earlier run
		// survives, as the next check shows.
		assertEquals(8, new ActionProcessor(new PrintWriter(new StringWriter())).processAction(args("COMP_SERVER", "ACT_BACKUP_DB_SETTINGS")));
		// the earlier backup of that database is kept
		assertTrue(new File(backup, WASCE_DERBY_PATH + "service.properties").isFile());
		// an argument that is not one
		assertEquals(4, new ActionProcessor(new PrintWriter(new StringWriter())).processAction(new String[] { "-IBM_NO_SUCH_SWITCH" }));
		// an action that is not one
		StringWriter out = new StringWriter();
		// An unknown action is checked through the printed text, not through a return code.
		new ActionProcessor(new PrintWriter(out)).processAction(args("COMP_SERVER", "ACT_FLY"));
		assertTrue(out.toString(), out.toString().contains("= The action ACT_FLY is not valid.\n"));
		// an action the component does not have
		assertEquals(5, new ActionProcessor(new PrintWriter(new StringWriter())).processAction(args("COMP_DESIGNER", "ACT_BACKUP_DB_SETTINGS")));
		// a backup directory that is not given
		assertEquals(12, new ActionProcessor(new PrintWriter(new StringWriter())).processAction(new String[] {
				"-IBM_COMPONENT", "COMP_SERVER", "-IBM_ACTION", "ACT_RESTORE_DB_SETTINGS", "-IBM_INSTALL_DIRECTORY", install.getPath() }));
	}

	/** The port actions find a configured port that is taken and store the value given instead. */
	@Test
	public void findsAPortInUseAndStoresAnother() throws Exception {
		// the ports are probed on this machine's name, which must be a loopback address here
		Assume.assumeTrue(InetAddress.getByName(InetAddress.getLocalHost().getHostName()).isLoopbackAddress());
		// Port 0 with a backlog of 1 on loopback lets the system pick a free port, which stays in
		// use until the finally block closes it.
		ServerSocket taken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		try {
			File server = new File(install, COMPONENT_SERVER_PATH);
			new File(server, COMPONENT_CONFIG_PATH).mkdirs();
			new File(server, WASCE_CONFIG_PATH).mkdirs();
			// Two ports are configured: HTTPPort is given the busy port, and RMIPort is given
			// 1099.
			write(new File(server, COMPONENT_CONFIG_PATH + "config.properties"),
					"PortCount=2\nPort_1=HTTPPort\nPortDefault_1=8080\nPort_2=RMIPort\nPortDefault_2=1099\n");
			File substitutions = new File(server, WASCE_CONFIG_PATH + "config-substitutions.properties");
			write(substitutions, "HTTPPort=" + taken.getLocalPort() + "\nRMIPort=1099\n");

			ActionProcessor processor = new ActionProcessor(new PrintWriter(new StringWriter()));
			// The configurator belongs to the processor, so the label and value the query leaves
			// on it are still there for the later store action.
			ComponentConfigurator configurator = processor.getComponentConfigurator();

			// exit code 2: a port is active
			assertEquals(2, processor.processAction(args("COMP_SERVER", "ACT_QUERY_PORTS")));
			assertEquals("HTTPPort", configurator.getPortLabel());
			assertEquals(String.valueOf(taken.getLocalPort()), configurator.getPortValue());

			// The store action writes this value under the label that the query found.
			configurator.setPortValue("18080");
			assertEquals(0, processor.processAction(args("COMP_SERVER", "ACT_STORE_PORT")));
			Properties stored = new Properties();
			FileInputStream in = new FileInputStream(substitutions);
			stored.load(in);
			in.close();
			// Only the reported port changes; RMIPort keeps 1099.
			assertEquals("18080", stored.getProperty("HTTPPort"));
			assertEquals("1099", stored.getProperty("RMIPort"));
		} finally {
			taken.close();
		}
	}
}
