package com.ibm.nex.scheduler.service.api;

/**
 * The simple trigger performs a service run a specific number of times or repeatedly.
 *
 */
public class SimpleTrigger extends Trigger {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * The time in milliseconds between service runs.
	 */
	private long repeatInterval;
	
	/**
	 * The number of times a service will run.
	 */
	private int repeatCount;
	
	/**
	 * @return The time in milliseconds between service runs.
	 */
	public long getRepeatInterval() {
		// Milliseconds; the field defaults to 0 when it is never set.
		return repeatInterval;
	}
	
	/**
	 * Sets the time in milliseconds between service runs.
	 * 
	 * @param interval A long value representing time in milliseconds.
	 */
	public void setRepeatInterval(long interval) {
		// No range check is made, so zero or negative intervals are stored unchanged.
		this.repeatInterval = interval;
	}

	/**
	 * @return The number of times a service will run.
	 */
	public int getRepeatCount() {
		// Defaults to 0 when unset; whether 0 or a negative value means repeat indefinitely is
		// left to the scheduler that reads it.
		return repeatCount;
	}

	/**
	 * Sets  the number of times a service will run.
	 * @param count The number of runs.
	 */
	public void setRepeatCount(int count) {
		this.repeatCount = count;
	}
}
