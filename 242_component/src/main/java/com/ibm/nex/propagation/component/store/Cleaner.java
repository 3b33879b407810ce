/*
 * Contract for a cancellable background cleaner: start it, cancel it to ask it to stop, then call
 * waitForStop to block until doRun finishes.
 */
package com.ibm.nex.propagation.component.store;

import com.sleepycat.db.DatabaseException;

public interface Cleaner {
	void cancel() throws DatabaseException;

	boolean isStopped();

	void waitForStop() throws InterruptedException;

	void start();

	void doRun();
}
