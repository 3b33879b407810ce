package com.ibm.nex.mod;

import com.ibm.nex.mod.workqueue.Parallelize;

/**
 * Encapsulates a parallelization strategy for a collection of files.
 */
public class ParallelizationStrategy {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012, 2013";
	
	private Parallelize parallelize;
	private int minimumThreadCount;
	private int maximumThreadCount;
	
	/**
	 * Constructor.
	 * 
	 * @param parallelize The type of parallelization.
	 * @param minimumThreadCount The minimum number of threads.
	 * @param maximumThreadCount The maximum number of threads.
	 */
	public ParallelizationStrategy(Parallelize parallelize, int minimumThreadCount, int maximumThreadCount) {
		this.parallelize = parallelize;
		this.minimumThreadCount = minimumThreadCount;
		this.maximumThreadCount = maximumThreadCount;
	}

	/**
	 * Returns the type of parallelization.
	 *
	 * @return the type of parallelization.
	 */
	public Parallelize getParallelize() {
		return parallelize;
	}

	/**
	 * Returns the minimum number of threads.
	 *
	 * @return The minimum number of threads.
	 */
	public int getMinimumThreadCount() {
		return minimumThreadCount;
	}

	/**
	 * Returns the maximum number of threads.
	 *
	 * @return The maximum number of threads.
	 */
	public int getMaximumThreadCount() {
		return maximumThreadCount;
	}
	
	/**
	 * Returns the number of threads to use with this strategy, for the
	 * specified number of available files.
	 * 
	 * @param numberOfFiles
	 *            The number of available files
	 * @return The number of threads to use with this strategy
	 */
	public int getThreadCount(int numberOfFiles) {
		// Example: with a maximum of 4, 10 files give 4 threads and 3 files give 3.
		if (numberOfFiles > maximumThreadCount)
			return maximumThreadCount;
		return numberOfFiles;
	}
	
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder()
			.append(getClass().getName())
			.append("[")
			.append("parallelize=")
			.append(parallelize)
			.append(", ")
			.append("minimumThreadCount=")
			.append(minimumThreadCount)
			.append(", ")
			.append("maximumThreadCount=")
			.append(maximumThreadCount)
			.append("]");
		return buf.toString();
	}
}
