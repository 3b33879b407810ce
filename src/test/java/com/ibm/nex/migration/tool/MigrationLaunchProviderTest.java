/*
 * Starts the migration launch provider against a shell script that records its arguments and exits
 * with 3. The test waits for the provider's process monitor to see the process end, then checks
 * the exit value and the command line the provider built. The launcher and the provider each get
 * their own reaper, initialised before use and destroyed after the test. The launch context has to
 * carry the working directory, directory name, job id, input file and an import processing context
 * before start is called.
 */
package com.ibm.nex.migration.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.launch.component.AbstractProcessMonitor;
import com.ibm.nex.launch.component.LaunchContext;

public class MigrationLaunchProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reaper handed to the launcher for started processes.
	 */
	private DefaultReaper<ProcessInstance> launcherReaper = new DefaultReaper<ProcessInstance>();

	/**
	 * Reaper handed to the provider for its process monitors.
	 */
	private DefaultReaper<AbstractProcessMonitor> monitorReaper = new DefaultReaper<AbstractProcessMonitor>();

	@After
	public void stop() {
		// The monitors' reaper is stopped before the launcher's.
		monitorReaper.destroy();
		launcherReaper.destroy();
	}

	/**
	 * A launch provider starts the command processor and its monitor follows the process to its
	 * end, as the migration tool runs each stage. The command processor is a script standing in for
	 * PR0CMND: it keeps its arguments and ends with return code 3. Outside the Eclipse runtime the
	 * command line takes the Windows spelling of its options.
	 */
	@Test
	public void startsAndMonitorsCommandProcessor() throws Exception {
		File pr0cmnd = folder.newFile("pr0cmnd");
		File arguments = new File(folder.getRoot(), "arguments.txt");
		// The script writes each argument on its own line to arguments.txt and exits with 3, which
		// the monitor must report.
		Files.write(pr0cmnd.toPath(), ("#!/bin/sh\nprintf '%s\\n' \"$@\" > '" + arguments.getPath() + "'\nexit 3\n")
				.getBytes(StandardCharsets.UTF_8));
		// If the script cannot be made executable the launch cannot run, so the test stops here.
		assertTrue(pr0cmnd.setExecutable(true));
		// Each reaper gets a 100 ms interval and is initialised before the launcher or provider
		// that uses it.
		launcherReaper.setInterval(100);
		launcherReaper.init();
		DefaultLauncher launcher = new DefaultLauncher();
		launcher.setReaper(launcherReaper);
		launcher.init();
		monitorReaper.setInterval(100);
		monitorReaper.init();
		MigrationLaunchProvider provider = new MigrationLaunchProvider();
		provider.setName("pr0cmndLaunchProvider");
		provider.setLauncher(launcher);
		provider.setReaper(monitorReaper);
		// The application name is the full path of the script, so the launcher runs it directly.
		provider.setApplicationName(pr0cmnd.getAbsolutePath());
		provider.init();

		LaunchContext context = new LaunchContext();
		context.setProperty("workingDirectory", folder.getRoot());
		context.setProperty("directory", "OPTIMDIR");
		context.setProperty("jobId", "job1");
		context.setProperty("inputFile", new File(folder.getRoot(), "OPTIMDIR-EXTRACT.txt"));
		// The import context created from this launch context makes the command line start with
		// /IMPORT and carry OVERWRITE+.
		context.setProperty(MigrationConstants.PROPERTY_REQUEST_PROCESSING_CONTEXT,
				MigrationImportExportContextFactory.getInstance().createImportContext(context));
		ProcessInstance process = provider.start(context);
		MigrationProcessMonitor monitor = (MigrationProcessMonitor) provider.getProcessMonitor(process.getId());
		// The process ends on its own; the test polls for up to 20 s.
		long deadline = System.currentTimeMillis() + 20000;
		while (!monitor.hasEnded() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}

		assertTrue(monitor.hasEnded());
		assertEquals(3, monitor.getExitValue());
		String written = new String(Files.readAllBytes(arguments.toPath()), StandardCharsets.UTF_8);
		// The first lines are /IMPORT, DIRECTORY= with the directory property, and INPUT= with the
		// input file.
		assertTrue(written, written.startsWith("/IMPORT\nDIRECTORY=OPTIMDIR\nINPUT="));
		assertTrue(written, written.contains("OVERWRITE+"));
	}
}
