/*
 * An AbstractRunnable whose doRun polls isActive every 100 ms and returns once it becomes false.
 */
package com.ibm.nex.core.lifecycle;

public class MockRunnable extends AbstractRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	@Override
	public boolean isActive() {
		return super.isActive();
	}

	@Override
	protected void doRun() {
		while (isActive()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// Ignore
			}
		}
	}
}
