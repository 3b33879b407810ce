package com.ibm.nex.executor.component.statistics;

/**
 * This class combines an AggregatorGroup with timing information.
 */
public class TimedAggregate extends AggregatorGroup {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Works 2008, 2009";

	/**
	 * The time in MS this aggregate started.
	 */
	private long startTimeMillis;
	
	/**
	 * The time in MS this aggregate ended.
	 */
	private long endTimeMillis;
	
	/**
	 * A boolean flag set to true if all operations were successful.
	 */
	private boolean success;
	
	/**
	 * Create a new (initialized) TimedAggregate instance.
	 * 
	 * @param name An optional name of this aggregate.
	 * @param aggregators A non-empty array of Aggregator instances.
	 */
	public TimedAggregate(String name, Aggregator... aggregators) {
		super(name, aggregators);
		// Zero means "not set"; isStarted and isEnded rely on this.
		startTimeMillis = 0L;
		endTimeMillis = 0L;
		// Starts as successful until end(false) is called.
		success = true;
	}

	/**
	 * @return true if start() has been called, false otherwise.
	 */
	public boolean isStarted() {
		// Zero doubles as "not started".
		if (startTimeMillis != 0L)
			return true;
		else
			return false;
	}
	
	/**
	 * @return The time in milliseconds when the aggregate started.
	 */
	public long getStartTimeMillis() {
		return startTimeMillis;
	}

	/**
	 * @return true if end() has been called, false otherwise.
	 */
	public boolean isEnded() {
		// Zero doubles as "not ended".
		if (endTimeMillis != 0L)
			return true;
		else
			return false;
	}
	
	/**
	 * @return The time in milliseconds when the aggregate ended.
	 */
	public long getEndTimeMillis() {
		return endTimeMillis;
	}

	/**
	 * @return true if the aggregate was successful, false otherwise.
	 */
	public boolean wasSuccessful() {
		return success;
	}
	
	/**
	 * Set the start time of this aggregation.
	 */
	public void start() {
		// Calling start again overwrites the earlier start time.
		startTimeMillis = System.currentTimeMillis();
	}
	
	/**
	 * Set the end time of this aggregation.
	 */
	public void end(boolean success) {
		// Each call overwrites both the end time and the success flag; nothing requires start
		// first.
		endTimeMillis = System.currentTimeMillis();
		this.success = success;
	}
	
}
