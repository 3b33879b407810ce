/*
 * Exercises DefaultLauncher with real processes: each test installs a reaper, registers
 * ProcessDescriptors, calls init, starts or kills processes by descriptor name, then calls
 * destroy. Launched java processes are polled until they end through manageProcess, which wraps
 * each one in a ProcessManager. A SynchronousReaper stands in for background reaping so the test
 * itself decides when ended processes are reaped, through reapNow. The call order the launcher
 * needs is reaper and descriptors before init, and init before start or kill; the later tests
 * check the errors raised when that order or the arguments are wrong.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.DefaultReaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * DefaultLauncherTest test cases, specific to DefaultLauncher.
 * 
 * 
 */
public class DefaultLauncherTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Tests normal operation.
	 */
	public void testNormalOperation() {
		DefaultLauncher launcher = new DefaultLauncher();

		// SynchronousReaper does no reaping on its own thread, so nothing is reaped until reapNow
		// is called; it is initialized before being handed to the launcher.
		SynchronousReaper reaper = new SynchronousReaper();
		reaper.init();
		launcher.setReaper(reaper);

		assertFalse(launcher.hasProcessDescriptor("java"));
		assertFalse(launcher.hasProcessDescriptor("foo"));

		List<ProcessDescriptor> descriptors = new ArrayList<ProcessDescriptor>();
		descriptors.add(new ProcessDescriptor("java", "java", true));
		descriptors.add(new ProcessDescriptor("foo", "foo", true));
		descriptors.add(new ProcessDescriptor("bar", "bar", true));
		// Setting the list makes all three names known; 'bar' is removed again below to show
		// removal by name.
		launcher.setProcessDescriptors(descriptors);

		assertTrue(launcher.hasProcessDescriptor("java"));
		assertTrue(launcher.hasProcessDescriptor("java"));
		assertTrue(launcher.hasProcessDescriptor("java"));

		launcher.removeProcessDescriptor("bar");

		assertFalse(launcher.hasProcessDescriptor("bar"));

		launcher.init();
		try {
			// 'foo' is a registered descriptor, so this failure comes from launching an executable
			// named foo, which is expected to surface as LauncherException rather than as an
			// unknown descriptor.
			launcher.start("foo", new String[] { "bar","baz" }, new HashMap());
			fail("DefaultLauncher failed to signal failed launch of unknown executable");
		} catch (LauncherException e) {
		}

		ProcessInstance processInstance = null;
		try {
			// The test supplies no file for this class path or class, so the java process only
			// needs to start and then end on its own for manageProcess to return.
			processInstance = launcher.start("java", new String[] { "-cp", "ding.jar", "foo.bar.Baz" }, new HashMap());
		} catch (LauncherException e) {
			fail("DefaultLauncher failed to launch java");
		}

		assertNotNull(processInstance);

		Process process = processInstance.getProcess();

		// Blocks until the process has ended, so the kill below targets a finished process.
		manageProcess(process);

		try {
			// Killing by the id of a process that has already ended is expected to throw
			// LauncherException.
			launcher.kill(processInstance.getId());
			fail("DefaultLauncher failed to reject kill of ended process");
		} catch (LauncherException e) {
		}

		reaper.reapNow();
		launcher.destroy();
		reaper.destroy();
	}

	/**
	 * Tests launch listener.
	 */
	public void testLaunchListener() {
		DefaultLauncher launcher = new DefaultLauncher();

		SynchronousReaper reaper = new SynchronousReaper();
		reaper.init();
		launcher.setReaper(reaper);

		List<ProcessDescriptor> descriptors = new ArrayList<ProcessDescriptor>();
		descriptors.add(new ProcessDescriptor("java", "java", true));
		descriptors.add(new ProcessDescriptor("foo", "foo", true));
		descriptors.add(new ProcessDescriptor("bar", "bar", true));
		launcher.setProcessDescriptors(descriptors);

		launcher.init();

		try {
			launcher.addLaunchListener(null);
		} catch (Exception e) {
			fail("DefaultLauncher failed to ignore null listener");
		}

		try {
			launcher.removeLaunchListener(null);
		} catch (Exception e) {
			fail("DefaultLauncher failed to ignore null listener");
		}

		MockLaunchListener listener = new MockLaunchListener();
		launcher.addLaunchListener(listener);

		// The token goes through start unchanged and must come back as the same object in both the
		// start and end events.
		Object token = "token";

		ProcessInstance processInstance = null;
		try {
			processInstance = launcher.start("java", new String[] { "-cp", "ding.jar", "foo.bar.Baz" }, new HashMap(), token);
		} catch (LauncherException e) {
			fail("DefaultLauncher failed to launch java");
		}

		Process process = processInstance.getProcess();

		LaunchEvent startEvent = listener.getStartEvent();
		assertNotNull(startEvent);
		assertSame(launcher, startEvent.getSource());
		assertEquals("java", startEvent.getName());
		assertNotNull(startEvent.getId());
		assertSame(process, startEvent.getProcess());
		assertSame(token, startEvent.getToken());

		manageProcess(process);

		// The end event is checked only after reapNow, because this reaper does no reaping of its
		// own.
		reaper.reapNow();

		LaunchEvent endEvent = listener.getEndEvent();
		assertNotNull(endEvent);
		assertSame(launcher, endEvent.getSource());
		assertEquals("java", endEvent.getName());
		assertNotNull(endEvent.getId());
		assertSame(process, endEvent.getProcess());
		assertSame(token, endEvent.getToken());

		launcher.removeLaunchListener(listener);

		launcher.destroy();
		reaper.destroy();
	}

	/**
	 * Tests state validation.
	 */
	public void testStateValidation() {
		DefaultLauncher launcher = new DefaultLauncher();

		// With no reaper set, init is expected to fail with a RuntimeException, which leaves the
		// launcher uninitialized for the two checks that follow.
		try {
			launcher.init();
			fail("DefaultLauncher failed to reject init without a reaper");
		} catch (RuntimeException e) {
		}

		// Any exception other than IllegalStateException fails the test, so the state check must
		// come before any report about the unknown name 'foo'.
		try {
			launcher.start("foo", new String[] {}, new HashMap());
			fail("DefaultLauncher failed to reject start when not initialized");
		} catch (IllegalStateException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}

		try {
			launcher.kill("foo");
			fail("DefaultLauncher failed to reject kill when not initialized");
		} catch (IllegalStateException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}
	}

	/**
	 * Tests argument validation.
	 */
	public void testArgumentValidation() {
		DefaultLauncher launcher = new DefaultLauncher();

		try {
			launcher.setReaper(null);
			fail("DefaultLauncher failed to reject null reaper");
		} catch (IllegalArgumentException e) {
		}

		// A DefaultReaper is enough here because every start call in this test has an invalid
		// argument and launches nothing.
		launcher.setReaper(new DefaultReaper());

		try {
			launcher.addProcessDescriptor(null);
			fail("DefaultLauncher failed to reject null process descriptor");
		} catch (IllegalArgumentException e) {
		}

		try {
			launcher.removeProcessDescriptor(null);
			fail("DefaultLauncher failed to reject null process descriptor");
		} catch (IllegalArgumentException e) {
		}

		ProcessDescriptor javaDescriptor = new ProcessDescriptor("java", "java", true);
		launcher.addProcessDescriptor(javaDescriptor);

		try {
			// Adding the same descriptor a second time is expected to be rejected with
			// IllegalArgumentException.
			launcher.addProcessDescriptor(javaDescriptor);
			fail("DefaultLauncher failed to reject duplicate process descriptor");
		} catch (IllegalArgumentException e) {
		}

		try {
			launcher.setProcessDescriptors(null);
			fail("DefaultLauncher failed to reject null process descriptor collection");
		} catch (IllegalArgumentException e) {
		}

		launcher.init();

		String name = "java";
		String[] args = new String[] {};
		Map<String, String> environment = new HashMap<String, String>();

		try {
			launcher.start(null, args, environment);
			fail("DefaultLauncher failed to reject null name");
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}

		try {
			launcher.start(name, null, environment);
			fail("DefaultLauncher failed to reject null args");
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}

		try {
			launcher.start(name, args, null);
			fail("DefaultLauncher failed to reject null environment");
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}

		try {
			launcher.kill(null);
			fail("DefaultLauncher failed to reject null id");
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}

		launcher.destroy();
	}

	/**
	 * Tests unknown process descriptor.
	 */
	public void testUnknownProcessDescriptor() {
		DefaultLauncher launcher = new DefaultLauncher();

		ProcessDescriptor javaDescriptor = new ProcessDescriptor("java", "java", true);

		launcher.setReaper(new DefaultReaper());
		launcher.addProcessDescriptor(javaDescriptor);
		launcher.init();

		try {
			// Unlike the 'foo' case in testNormalOperation, 'foo' has no descriptor here, so the
			// more specific UnknownProcessDescriptorException is expected.
			launcher.start("foo", new String[] {}, new HashMap());
			fail("DefaultLauncher failed to reject unknown process descriptor");
		} catch (UnknownProcessDescriptorException e) {
		} catch (Exception e) {
			fail("DefaultLauncher failed with unexpected exception");
		}

		launcher.destroy();
	}

	/**
	 * Polls every 250 ms until the ProcessManager reports the process ended; there is no timeout,
	 * so a process that never exits keeps the test waiting.
	 */
	private void manageProcess(Process process) {
		ProcessManager processManager = new ProcessManager(process);
		processManager.init();
		while (true) {
			sleep(250);
			if (processManager.hasEnded()) {
				break;
			}
		}
		processManager.destroy();
	}

	/**
	 * An interrupt is ignored, so the polling loop just checks again.
	 */
	private void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

}
