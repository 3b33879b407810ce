/*
 * Tests the installer's tools command in two ways: through Main.run, which is given an agent
 * context, and directly through ActionProcessor.processAction, whose integer return code the
 * assertions check. Arguments come as switch and value pairs that name an action, optionally a
 * component, and paths. The tests cover file actions, skipping an action by job type, return codes
 * for malformed input, and the console port query against a configuration laid out in the
 * temporary folder.
 */
package com.ibm.nex.installer.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.cic.agent.core.host.Agent;
import com.ibm.cic.agent.core.host.Context;
import com.ibm.nex.installer.clean.ConfigConstants;

public class ToolsMainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static void run(String... args) throws Exception {
		new Main().run(new Context(new Agent()), args, new PrintWriter(new StringWriter()), new NullProgressMonitor());
	}

	private static int process(String... args) {
		// Returns the action's code and throws away the printed text.
		return new ActionProcessor(new PrintWriter(new StringWriter())).processAction(args);
	}

	/** The agent runs the file actions of an installation one command at a time. */
	@Test
	public void createsCopiesAndRenamesInstallationFiles() throws Exception {
		File source = folder.newFolder("source");
		Files.write(new File(source, "demo1.xml").toPath(), "one".getBytes());
		Files.write(new File(source, "demo2.xml").toPath(), "two".getBytes());
		Files.write(new File(source, "readme.txt").toPath(), "text".getBytes());
		File target = new File(folder.getRoot(), "samples");

		run("-IBM_ACTION", "ACT_CREATE_DIRECTORY", "-IBM_NEW_NAME", target.getPath());
		// Only files that match demo*.xml are copied, so readme.txt stays in the source folder.
		run("-IBM_ACTION", "ACT_COPY_FILES_WITH_PATTERN", "-IBM_DIRECTORY_NAME", source.getPath(),
				"-IBM_PATTERN_NAME", "demo*.xml", "-IBM_NEW_NAME", target.getPath());
		// The rename comes after the copy, so demo2.xml already exists in the target when it is
		// renamed.
		run("-IBM_ACTION", "ACT_RENAME_FILE", "-IBM_FILE_NAME", new File(target, "demo2.xml").getPath(),
				"-IBM_NEW_NAME", new File(target, "second.xml").getPath());

		assertTrue(target.isDirectory());
		assertEquals("one", new String(Files.readAllBytes(new File(target, "demo1.xml").toPath())));
		assertEquals("two", new String(Files.readAllBytes(new File(target, "second.xml").toPath())));
		assertFalse(new File(target, "readme.txt").exists());
		assertFalse(new File(target, "demo2.xml").exists());
	}

	@Test
	public void runsAnActionOnlyForItsJobTypes() throws Exception {
		File skipped = new File(folder.getRoot(), "skipped");
		// An action limited to install jobs, given an uninstall job, returns 0 without creating
		// the directory.
		assertEquals(0, process("-IBM_ACTION", "ACT_CREATE_DIRECTORY", "-IBM_NEW_NAME", skipped.getPath(),
				"-IBM_ACTION_JOB_TYPE", "install", "-IBM_JOB_TYPE", "uninstall"));
		assertFalse(skipped.exists());

		File made = new File(folder.getRoot(), "made");
		// The job type any matches the uninstall job, so this time the directory is created.
		assertEquals(0, process("-IBM_ACTION", "ACT_CREATE_DIRECTORY", "-IBM_NEW_NAME", made.getPath(),
				"-IBM_ACTION_JOB_TYPE", "any", "-IBM_JOB_TYPE", "uninstall"));
		assertTrue(made.isDirectory());

		File off = new File(folder.getRoot(), "off");
		// With -IBM_PROCESS_ACTION false the action is not performed, yet it still returns 0.
		assertEquals(0, process("-IBM_ACTION", "ACT_CREATE_DIRECTORY", "-IBM_NEW_NAME", off.getPath(),
				"-IBM_PROCESS_ACTION", "false"));
		assertFalse(off.exists());
	}

	@Test
	public void reportsMissingValuesAndComponents() {
		// Expected codes: 13 for a rename with no new name, 3 for renaming a file that does not
		// exist, 4 for a switch missing its dash and for an unknown switch, and 5 for ACT_START
		// given with COMP_DESIGNER.
		assertEquals(13, process("-IBM_ACTION", "ACT_RENAME_FILE", "-IBM_FILE_NAME", "a.txt"));
		assertEquals(3, process("-IBM_ACTION", "ACT_RENAME_FILE", "-IBM_FILE_NAME", new File(folder.getRoot(), "gone.txt").getPath(),
				"-IBM_NEW_NAME", new File(folder.getRoot(), "new.txt").getPath()));
		assertEquals(4, process("IBM_ACTION", "ACT_EXIT"));
		assertEquals(5, process("-IBM_COMPONENT", "COMP_DESIGNER", "-IBM_ACTION", "ACT_START"));
		assertEquals(4, process("-IBM_NO_SUCH_SWITCH", "x"));
		StringWriter out = new StringWriter();
		new ActionProcessor(new PrintWriter(out)).processAction(new String[] { "-IBM_ACTION", "ACT_FLY" });
		// An unknown action is checked through the printed text rather than through a return code.
		assertTrue(out.toString(), out.toString().contains("= The action ACT_FLY is not valid.\n"));
	}

	/** The console's ports are queried from a command line: a port out of range, then one in use. */
	@Test
	public void queriesTheConsolePorts() throws Exception {
		// Skipped unless the local host name resolves to a loopback address.
		Assume.assumeTrue(InetAddress.getByName(InetAddress.getLocalHost().getHostName()).isLoopbackAddress());
		File manager = new File(folder.getRoot(), ConfigConstants.COMPONENT_MANAGER_PATH);
		new File(manager, ConfigConstants.COMPONENT_CONFIG_PATH).mkdirs();
		new File(manager, ConfigConstants.WASCE_CONFIG_PATH).mkdirs();
		// A configuration with one port, labelled HTTPPort with default 8080; the test sets its
		// current value through the substitutions file written below.
		Files.write(new File(manager, ConfigConstants.COMPONENT_CONFIG_PATH + "config.properties").toPath(),
				"PortCount=1\nPort_1=HTTPPort\nPortDefault_1=8080\n".getBytes());
		File substitutions = new File(manager, ConfigConstants.WASCE_CONFIG_PATH + "config-substitutions.properties");
		String[] query = { "-IBM_COMPONENT", "COMP_CONSOLE", "-IBM_ACTION", "ACT_QUERY_PORTS",
				"-IBM_INSTALL_DIRECTORY", folder.getRoot().getPath() };

		// 70000 is above 65535, the largest TCP port, so the query reports the value as invalid.
		Files.write(substitutions.toPath(), "HTTPPort=70000\n".getBytes());
		ActionProcessor processor = new ActionProcessor(new PrintWriter(new StringWriter()));
		processor.processAction(query);
		assertEquals("Port invalid 70000", processor.getMessage());

		// Port 0 lets the system pick a free port, and binding it on loopback keeps it in use for
		// the query that follows.
		ServerSocket taken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		try {
			Files.write(substitutions.toPath(), ("HTTPPort=" + taken.getLocalPort() + "\n").getBytes());
			processor = new ActionProcessor(new PrintWriter(new StringWriter()));
			// The query returns 2 and leaves the label of the busy port on the processor's
			// configurator.
			assertEquals(2, processor.processAction(query));
			assertEquals("HTTPPort", processor.getComponentConfigurator().getPortLabel());
		} finally {
			// Closed in finally, so the port is released even when an assertion fails.
			taken.close();
		}
	}
}
