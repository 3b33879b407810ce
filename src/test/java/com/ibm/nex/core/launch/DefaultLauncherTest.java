/*
 * Starts /usr/bin/env through a launcher whose descriptor does not inherit the environment and
 * compares env's whole output with the one entry passed in. The reaper is initialised and set on
 * the launcher before the launcher's init, and both are destroyed at the end, launcher first.
 */
package com.ibm.nex.core.launch;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.lifecycle.DefaultReaper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

import org.junit.Test;

public class DefaultLauncherTest {

	/**
	 * A process whose descriptor does not inherit the environment sees only the entries it is
	 * started with.
	 */
	@Test
	public void aDescriptorThatDoesNotInheritGivesOnlyTheEntries() throws Exception {
		DefaultReaper<ProcessInstance> reaper = new DefaultReaper<ProcessInstance>();
		reaper.init();
		DefaultLauncher launcher = new DefaultLauncher();
		launcher.setReaper(reaper);
		launcher.init();
		try {
			launcher.addProcessDescriptor("env", "/usr/bin/env", false);
			Process process = launcher.start("env", new String[0], Collections.singletonMap("ONLY", "this")).getProcess();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream input = process.getInputStream()) {
				// Reading all of standard output before waitFor keeps the child from blocking on a
				// full pipe.
				input.transferTo(output);
			}
			process.waitFor();

			// The output is compared whole, so any inherited variable would add a line and fail
			// the test.
			assertEquals("ONLY=this\n", output.toString("UTF-8"));
		} finally {
			launcher.destroy();
			reaper.destroy();
		}
	}
}
