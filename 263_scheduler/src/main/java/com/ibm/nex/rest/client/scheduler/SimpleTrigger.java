package com.ibm.nex.rest.client.scheduler;

/**
 * This class implements a simple trigger used with a scheduling task.
 * 
 *
 */
public class SimpleTrigger extends Trigger {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Sent only when the trigger is a SimpleTrigger; a cron trigger carries no interval.
	 */
	private long repeatInterval;
	/**
	 * Copied as-is both ways; the converter applies no range checks.
	 */
	private int repeatCount;
	
	/**
	 * 
	 * 
	 * @return the repeatInterval
	 */
	public long getRepeatInterval() {
		return repeatInterval;
	}

	/**
	 * 
	 * 
	 * @param repeatInterval the repeatInterval to set
	 */
	public void setRepeatInterval(long repeatInterval) {
		this.repeatInterval = repeatInterval;
	}

	/**
	 * 
	 * 
	 * @return the repeatCount
	 */
	public int getRepeatCount() {
		return repeatCount;
	}

	/**
	 * 
	 * 
	 * @param repeatCount the repeatCount to set
	 */
	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

}
