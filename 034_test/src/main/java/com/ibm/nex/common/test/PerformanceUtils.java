package com.ibm.nex.common.test;

/**
 * Times code for tests.
 */
public final class PerformanceUtils {

	public final static String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2007, 2008, 2009";  //$NON-NLS-1$

	private PerformanceUtils() {
	}

	/**
	 * Runs the runnable the given number of times.
	 * 
	 * @return the elapsed time in nanoseconds
	 */
	public static long measure(int count, Runnable runnable) {
		long start = System.nanoTime();
		for (int i = 0; i < count; i++) {
			runnable.run();
		}
		return System.nanoTime() - start;
	}
}
