package com.ibm.nex.common.test;

import junit.framework.TestCase;

/**
 * Test the PerformanceUtils class
 * 
 *
 */
public class PerformanceUtilsTest extends TestCase {

	
	public final static String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2008, 2009";  //$NON-NLS-1$
	
	public void testMeasure() {
		
		// Prepare
		MockRunnable mock = new MockRunnable();
		
		// Execute
		long duration = PerformanceUtils.measure(1000000, mock);
		
		// Assert
		assertEquals(1000000, mock.getCount());
		// A million calls make a zero-length timing unlikely, but the check still assumes the
		// clock can see the elapsed time.
		assertTrue(duration > 0);
		
	}

	
	/**
	 * Runnable class used just to run.
	 * 
	 *
	 */
	private static class MockRunnable implements Runnable {
		private int count = 0;
		
		public MockRunnable() {
			
		}
		
		/**
		 * @return the count
		 */
		public int getCount() {
			return count;
		}

		/*
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// Not synchronized; the count is correct only if measure calls run on a single thread.
			++count;
		}
		
	}
}
