/*
 * Waits for a list of masking workers to finish. It calls init on each worker, then repeatedly
 * counts the workers whose isRunning is true, pausing between rounds, until none is running, and
 * finally calls destroy on each. The volatile running field lets other threads see when the
 * monitor itself has ended.
 */
package com.ibm.nex.mod;

import com.ibm.nex.mod.logging.AbstractModRunnable;

import java.util.List;

/**
 * The MaskingMonitor observes the state of a collection of masking workers.
 */
public class MaskingMonitor extends AbstractModRunnable {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private volatile boolean running = true;
	private MaskingContext context;
	private List<MaskingWorker> workers;
	
	public MaskingMonitor(MaskingContext context, List<MaskingWorker> workers) {
		this.context = context;
		this.workers = workers;
	}
	
	public boolean isRunning() {
		return running;
	}
	
	@Override
	protected void preRun() {
		running = true;
	}
	
	@Override
	protected void doRun() {
		
		debug("Masking monitor started...");
		
		debug("Initializing workers...");
		for (MaskingWorker worker : workers) worker.init();
		debug("Workers initialized.");
		
		// Local count of active workers; it shadows the field, which is why postRun writes through
		// this.running.
		int running = 0;
		int throttle = 0;
		do {
			running = 0;
			for (MaskingWorker worker : workers) if (worker.isRunning()) running++;
			if (running > 0) {
				// throttle the debug messages to prevent excessive logs
				if (++throttle > 10) {
					debug("%d worker(s) still active...", running);
					throttle = 0;
				}
				sleep(500);
			}
		} while (running > 0);
		
		debug("Destroying workers...");
		for (MaskingWorker worker : workers) worker.destroy();
		debug("Workers destroyed.");
		
		debug("Masking monitor ended.");
	}
	
	@Override
	protected void postRun(boolean succeedCompletion) {
		this.running = false;
	}

}
