/*
 * Base for background cleaner threads: run hands off to the subclass's doRun, and one isRunning
 * flag, set to true at creation, is what a doRun loop such as TransactionLogCleaner's polls.
 * cancel clears the flag, and waitForStop joins the thread so the caller blocks until doRun
 * returns.
 */
package com.ibm.nex.propagation.component.store;

import com.sleepycat.db.DatabaseException;

public abstract class AbstractCleanerRunner extends Thread implements Cleaner {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dmo/src/main/java/com/ibm/nex/dmo/filter/store/AbstractCleanerRunner.java,v 1.1 2008/12/03 19:29:10 devuser Exp $";

    private boolean isRunning = true;
    
    /**
     * Only clears the flag; the thread ends when doRun next checks isThreadRunning, so call
     * waitForStop afterwards to block until then.
     */
    public void cancel() throws DatabaseException {
    	isRunning = false;
    }

    public boolean isStopped() {
        return !isRunning;
    }
    
    public boolean isThreadRunning() {
    	return isRunning;
    }

    public void waitForStop() throws InterruptedException {
        join();
    }
    
	@Override
	public void run() {
		doRun();	
	}
	
	public abstract void doRun();
}
