package com.ibm.nex.scheduler.service.api;

/**
 * The base of the triggers that say when a scheduled task runs. Dates are in milliseconds; an end
 * date of 0 means no end.
 */
public abstract class Trigger {

	/**
	 * The time in milliseconds of the first run.
	 */
	private long startDate;

	/**
	 * The time in milliseconds after which the task no longer runs; 0 for none.
	 */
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

	/**
	 * Stores the value as given: 0 means no end, and nothing here checks that it falls after the
	 * start date.
	 */
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
}
