package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.junit.Assume;

import com.ibm.nex.core.launch.EquinoxLauncher;

/**
 * Runs a piece of test code inside the designer as its users start it: the launcher
 * ({@link EquinoxLauncher}, as <code>bin/launcher</code> runs it) starts the designer's product in a
 * JVM of its own on an Xvfb display, with the parts' bundles and the bundle of this hook
 * (<code>src/test/resources/workbench</code>), which declares this class as a startup of the
 * workbench, and with the stand-in of the Windows registry's command on its path. Once the workbench has started, the hook runs the test on its UI thread, writes the
 * outcome and closes the workbench.
 */
public class WorkbenchHost implements IStartup {

	/** The system property naming the test code, a {@link Runnable} with a no-argument constructor. */
	private static final String TEST = "com.ibm.nex.test.workbench.runnable";

	/** The system property naming the file the outcome of the test goes to. */
	private static final String RESULT = "com.ibm.nex.test.workbench.result";

	/**
	 * The whole content of the result file on success. A failure writes its stack trace instead,
	 * so the byte-for-byte comparison below fails with the trace as its message.
	 */
	private static final String PASSED = "passed";

	/** Runs the test code in the designer, started by the launcher, and fails as the test code fails. */
	public static void runInWorkbench(Class<? extends Runnable> test) throws Exception {
		// A fresh temporary workspace for each run, so no workspace state carries over between
		// tests.
		runInWorkbench(test, Files.createTempDirectory("workspace").toFile());
	}

	/** Runs the test code in the designer started on the workspace, with more options of its JVM. */
	public static void runInWorkbench(Class<? extends Runnable> test, File workspace, String... options) throws Exception {
		File xvfb = new File("/usr/bin/Xvfb");
		// Skipped, not failed, where Xvfb cannot run.
		Assume.assumeTrue("no Xvfb", xvfb.canExecute());
		// With -displayfd 1, Xvfb picks a free display number and writes it to its stdout, which
		// is read below. Its stderr is discarded so it never blocks on a full pipe.
		Process server = new ProcessBuilder(xvfb.getPath(), "-displayfd", "1", "-screen", "0", "1280x1024x24")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		File result = File.createTempFile("workbench", ".result");
		try {
			// Blocks until Xvfb reports its display. A reported 5 becomes ":5".
			String display = ":" + new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim();
			List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
					"-Djava.library.path=target/native", "-D" + EquinoxLauncher.BUNDLES + "=target/bundles" + File.pathSeparator
							+ "target/test-classes/workbench",
					"-Dcom.ibm.nex.launcher.directory=bin", "-D" + TEST + "=" + test.getName(), "-D" + RESULT + "=" + result.getPath()));
			// Extra options go before -cp and the main class, so the JVM gets them, not the
			// launcher.
			command.addAll(Arrays.asList(options));
			command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), EquinoxLauncher.class.getName(), "-product",
					"com.ibm.nex.designer.ui.product", "-data", workspace.getPath(), "-consoleLog"));
			// The designer's output shows in the test's output, and no unread pipe can stall it.
			ProcessBuilder launcher = new ProcessBuilder(command).inheritIO();
			launcher.environment().put("DISPLAY", display);
			// the stand-in of the Windows registry's command (stubs/distributed/bin/reg.exe), on a registry of the workspace's
			launcher.environment().put("PATH", new File("stubs/distributed/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
			// Each workspace gets its own registry file, so registry writes stay with the run.
			launcher.environment().put("WINDOWS_REGISTRY_FILE", new File(workspace, "windows-registry").getAbsolutePath());
			Process process = launcher.start();
			assertTrue("the designer did not close", process.waitFor(300, TimeUnit.SECONDS));
			assertEquals("the designer's exit code", 0, process.exitValue());
			assertEquals(PASSED, new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8));
		} finally {
			// Runs even when an assertion fails, so no Xvfb server or result file is left behind.
			server.destroy();
			result.delete();
		}
	}

	/** Runs the test named by the system property on the UI thread, then closes the workbench. */
	@Override
	public void earlyStartup() {
		final String test = System.getProperty(TEST);
		// A designer started without the property runs no test.
		if (test == null) {
			return;
		}
		// earlyStartup is called off the UI thread; asyncExec runs the test on the UI thread once
		// the workbench is up.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				String outcome = PASSED;
				try {
					((Runnable) Class.forName(test).getConstructor().newInstance()).run();
				} catch (Throwable e) {
					StringWriter trace = new StringWriter();
					e.printStackTrace(new PrintWriter(trace));
					outcome = trace.toString();
				}
				try {
					Files.write(new File(System.getProperty(RESULT)).toPath(), outcome.getBytes(StandardCharsets.UTF_8));
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Closed even when the outcome cannot be written. The runner then fails on the
					// result file's content.
					PlatformUI.getWorkbench().close();
				}
			}
		});
	}
}
