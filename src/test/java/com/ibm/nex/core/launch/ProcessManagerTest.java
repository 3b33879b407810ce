package com.ibm.nex.core.launch;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ProcessManagerTest {

	/**
	 * A child that runs until its standard input ends, as cat does, ends when its manager is
	 * destroyed, and so does the destroy.
	 */
	@Test(timeout = 20000)
	public void destroyEndsAChildThatReadsItsInputToTheEnd() throws Exception {
		Process process = new ProcessBuilder("cat").start();
		try {
			ProcessManager manager = new ProcessManager(process);
			manager.init();
			manager.destroy();
			assertTrue(process.waitFor(10, TimeUnit.SECONDS));
		} finally {
			process.destroy();
		}
	}
}
