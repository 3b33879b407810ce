package com.ibm.nex.executor.component.statistics;

/**
 * The <code>Counter</code> interface represents the common methods of 
 * <code>Accumulator</code> and <code>Aggregator</code> classes.
 */
public interface Counter {
	
	/**
	 * Returns the name of this <code>Counter</code>.
	 * @return The name of this <code>Counter</code>.
	 */
	String getName();
	
	/**
	 * Returns the current total count of this <code>Counter</code>.
	 * @return  The current total count of this <code>Counter</code>.
	 */
	long getCount();
	
	/**
	 * Returns <code>true</code> if this <code>Counter</code> has overflowed.
	 * @return <code>true</code> if this <code>Counter</code> has overflowed.
	 */
	boolean hasOverflowed();
}
