package com.ibm.nex.rest.client.job;

/**
 * A range of times in milliseconds since the epoch; 0 on either side means no bound there.
 */
public class Range {

	private long minimumTime;
	private long maximumTime;

	/**
	 * No check that minimum is at most maximum; both reach the server as given.
	 */
	public Range(long minimumTime, long maximumTime) {
		this.minimumTime = minimumTime;
		this.maximumTime = maximumTime;
	}

	public long getMinimumTime() {
		return minimumTime;
	}

	public long getMaximumTime() {
		return maximumTime;
	}
}
