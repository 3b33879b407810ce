/*
 * Drives ProcessManager with a MockProcess whose active state the test switches off by hand,
 * expecting the manager to report the process as ended only after it goes inactive, and expecting
 * a null process to be rejected.
 */
package com.ibm.nex.core.launch;

import junit.framework.TestCase;

/**
 * Unit tests for ProcessManager.
 * 
 * 
 */
public class ProcessManagerTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Tests normal operation.
	 */
	public void testNormalOperation() {
		MockProcess process = new MockProcess();
		process.setInputContent("Line 1\nLine 2\nLine 3");

		ProcessManager processManager = new ProcessManager(process);

		assertSame(process, processManager.getProcess());

		processManager.init();

		// The yield gives any thread started by init a chance to run before the check.
		Thread.yield();

		assertFalse(processManager.hasEnded());

		// Marking the mock inactive releases any thread blocked in its waitFor, and after destroy
		// the manager is expected to report the process as ended.
		process.setActive(false);

		processManager.destroy();

		assertTrue(processManager.hasEnded());
	}

	/**
	 * Tests argument validation.
	 */
	public void testArgumentValidation() {
		try {
			new ProcessManager(null);
			fail("ProcessManager failed to reject null process");
		} catch (IllegalArgumentException e) {
		}
	}

}
