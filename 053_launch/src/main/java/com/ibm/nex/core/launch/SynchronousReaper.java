package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.DefaultReaper;

/**
 * Synchronous Reaper implementation.
 * 
 * 
 */
public class SynchronousReaper extends DefaultReaper<ProcessInstance> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Ctor.
	 */
	public SynchronousReaper() {
		super();
	}

	/**
	 * Reaps immediately on the calling thread.
	 */
	public void reapNow() {
		// doReap runs on the calling thread, so events fire before this method returns.
		doReap();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.DefaultReaper#doRun()
	 */
	@Override
	protected void doRun() {

		// Does nothing; reaping only happens through reapNow().
	}

}
