package com.ibm.nex.core.lifecycle;

/**
 * A lifecycle that runs {@link #doRun()} on its own daemon thread from init on. It is active from
 * init until destroy, which interrupts the thread and waits for doRun to return; {@link #preRun()}
 * runs in init before the thread starts, and {@link #postRun(boolean)} on the thread after doRun
 * returns, told whether it was still active.
 */
public abstract class AbstractRunnable extends AbstractLifecycle implements Runnable {

	private volatile boolean active;

	private Thread thread;

	protected boolean isActive() {
		return active;
	}

	public void run() {
		try {
			doRun();
		} finally {
			postRun(active);
		}
	}

	/**
	 * Sleeps the given time; an interrupt ends the sleep early.
	 */
	protected void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// ignore
		}
	}

	@Override
	protected void doInit() {
		// Set before the thread starts, so doRun sees the object active from its first check.
		active = true;
		preRun();
		thread = new Thread(this, getClass().getName());
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	protected void doDestroy() {
		active = false;
		if (thread != null) {
			thread.interrupt();
			// Skipped when destroy runs on the thread itself, which would otherwise wait forever
			// for its own end.
			if (thread != Thread.currentThread()) {
				try {
					thread.join();
				} catch (InterruptedException e) {
					// Restores the caller's interrupt flag; the thread may then still be running.
					Thread.currentThread().interrupt();
				}
			}
			thread = null;
		}
	}

	protected void preRun() {
	}

	protected abstract void doRun();

	protected void postRun(boolean isActive) {
	}
}
