package com.ibm.nex.executor.component.statistics;

/**
 * This class combines an AccumulatorGroup with timing information.
 */
public class TimedAccumulation extends AccumulatorGroup {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Works 2008, 2009";

	/**
	 * The time in MS this accumulation started.
	 */
	private long startTimeMillis;
	
	/**
	 * The time in MS this accumulation ended.
	 */
	private long endTimeMillis;
	
	/**
	 * A boolean flag set to true if all operations were successful.
	 */
	private boolean success;
	
	/**
	 * Create a new (initialized) TimedAccumulation instance.
	 * 
	 * @param name An optional name of this accumulation.
	 * @param accumulators A non-empty array of Accumulator instances.
	 */
	public TimedAccumulation(String name, Accumulator... accumulators) {
		super(name, accumulators);
		// Zero means "not set"; isStarted and isEnded rely on this.
		startTimeMillis = 0L;
		endTimeMillis = 0L;
		// Starts as successful until end(false) is called.
		success = true;
	}

	/**
	 * Same initial state as the single-name constructor, for source/target naming.
	 */
	public TimedAccumulation(String sourceName, String targetName, Accumulator... accumulators) {
		super(sourceName, targetName, accumulators);
		startTimeMillis = 0L;
		endTimeMillis = 0L;
		success = true;
	}

	/**
	 * @return true if start() has been called, false otherwise.
	 */
	public boolean isStarted() {
		// Zero doubles as "not started", so a clock reading of exactly 0 would look unstarted.
		if (startTimeMillis != 0L)
			return true;
		else
			return false;
	}
	
	/**
	 * @return The time in milliseconds when the accumulation started.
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
	 * @return The time in milliseconds when the accumulation ended.
	 */
	public long getEndTimeMillis() {
		return endTimeMillis;
	}

	/**
	 * @return true if the accumulation was successful, false otherwise.
	 */
	public boolean wasSuccessful() {
		return success;
	}
	
	/**
	 * Set the start time of this accumulation.
	 */
	public void start() {
		// Calling start again overwrites the earlier start time.
		startTimeMillis = System.currentTimeMillis();
	}
	
	/**
	 * Set the end time of this accumulation.
	 */
	public void end(boolean success) {
		// Each call overwrites both the end time and the success flag.
		endTimeMillis = System.currentTimeMillis();
		this.success = success;
	}
	
}
