package com.ibm.nex.common.test;

/**
 * Times code for tests.
 */
public final class PerformanceUtils {

	private PerformanceUtils() {
	}

	/**
	 * Runs the runnable the given number of times.
	 * 
	 * @return the elapsed time in nanoseconds
	 */
	public static long measure(int count, Runnable runnable) {
		// The time includes the loop itself. A count of zero or less runs nothing.
		long start = System.nanoTime();
		for (int i = 0; i < count; i++) {
			runnable.run();
		}
		return System.nanoTime() - start;
	}
}
