package com.ibm.nex.rest.client.scheduler;

/**
 * The trigger of a schedule: the time span, in milliseconds since the epoch,
 * in which it fires. Subclasses say how often.
 */
public abstract class Trigger {

	/**
	 * Both values are 0 until set. Nothing checks that endDate lies after startDate.
	 */
	private long startDate;
	private long endDate;

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

}
