package com.ibm.nex.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

/**
 * Runs the SWT checks of a test where there is a display: at once when this JVM has one; without
 * one it starts Xvfb and runs the JUnit class of the checks in a JVM that uses it.
 */
public final class XvfbDisplay {

	/** The checks, run on the display. */
	public interface Checks {
		void run() throws Exception;
	}

	private XvfbDisplay() {
	}

	/** Runs the checks here, or the JUnit class holding them on a display of Xvfb (skipped when there is no Xvfb). */
	public static void run(Class<?> checksClass, Checks checks) throws Exception {
		// With DISPLAY set, the checks run in this JVM and checksClass is not used.
		if (System.getenv("DISPLAY") != null) {
			checks.run();
			return;
		}
		File xvfb = new File("/usr/bin/Xvfb");
		// Without Xvfb the test is skipped, not failed.
		Assume.assumeTrue("no display and no Xvfb", xvfb.canExecute());
		// Xvfb picks a free display and writes its number on standard output.
		Process server = new ProcessBuilder(xvfb.getPath(), "-displayfd", "1", "-screen", "0", "1024x768x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		try {
			// Blocks until Xvfb writes the display number; for example, "99" becomes ":99".
			String display = ":" + new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim();
			// The child uses the same java and class path. JUnitCore exits with 0 only when every
			// test in checksClass passes.
			ProcessBuilder child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
					System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", checksClass.getName()).inheritIO();
			child.environment().put("DISPLAY", display);
			Process process = child.start();
			assertTrue("the UI checks did not finish", process.waitFor(120, TimeUnit.SECONDS));
			// exitValue is read only after waitFor has returned true.
			assertEquals("the UI checks failed", 0, process.exitValue());
		} finally {
			// Xvfb is stopped whether the child passed, failed or timed out.
			server.destroy();
		}
	}
}
