/*
 * Background thread that deletes transaction log files from a Berkeley DB environment home: while
 * the inherited running flag stays set, it makes a pass every four seconds and removes each file
 * whose name contains log.000.
 */
package com.ibm.nex.propagation.component.store;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TransactionLogCleaner extends AbstractCleanerRunner {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private static final String TRANSACTION_LOG_FILE_PREFIX = "log.000";
	private File dbFileHome;

	public TransactionLogCleaner(File fileHome) {
		this.dbFileHome = fileHome;
	}

	// Periodically deletes transaction log files from the database home until cancelled
	public void doRun() {
		List<String> exceptionFiles = new ArrayList<String>();

		while (isThreadRunning()) {
			try {
				// listFiles returns null for a missing directory; the exception that follows is
				// caught and printed, and the loop keeps polling.
				File[] files = dbFileHome.listFiles();

				for (int i = 0; i < files.length; i++) {
					// The prefix can match anywhere in the name, so a file named log.0000000001 is
					// deleted.
					if (files[i] != null
							&& files[i].getName().indexOf(
									TRANSACTION_LOG_FILE_PREFIX) > -1
							&& !exceptionFiles.contains(files[i].getName())) {
							files[i].delete();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Sleeping in finally makes every pass, even a failed one, wait 4000 ms, and
					// that interval bounds how long waitForStop blocks after cancel.
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
