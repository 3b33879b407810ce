package com.ibm.nex.executor.component.statistics;

/**
 * A <code>AggregatorGroup</code> represents a group of named <code>Aggregator</code> instances.
 */
public class AggregatorGroup extends NamedLoggable {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	//The aggregators of this group.
	private Aggregator[] aggregators;

	/**
	 * Constructs a new <code>AggregatorGroup</code> with the specified name.
	 * @param name The <code>String</code> name of the group.
	 * @param aggregators  The <code>Aggregator</code>S of this group.
	 */
	public AggregatorGroup(String name, Aggregator... aggregators) {
		super(name);
		// The array is kept by reference, not copied, and getAggregators exposes that same array.
		this.aggregators = aggregators;
	}
	
	/**
	 * @return the number of aggregators in this group
	 */
	public int getSize() {
		return aggregators.length;
	}
	
	/**
	 * Returns the current count of the aggregator at the specified index.
	 * @param index The <code>int</code> index of the aggregator.
	 * @return  The current count of the aggregator at the specified index.
	 */
	public long getCount(int index) {
		// Each call recomputes the aggregator's total, and it may log an overflow warning as a
		// side effect.
		return aggregators[index].getCount();
	}
	
	/**
	 * Returns the <code>Aggregator</code> at the specified index. If the index is out of
	 * range, this method throws an <code>IndexOutOfBoundsException</code>.
	 * @param index The <code>int</code> index.
	 * @return The <code>Aggregator</code> at the specified index.
	 */
	public Aggregator getAggregator(int index) {
		// The array access actually throws ArrayIndexOutOfBoundsException, which is a subclass of
		// IndexOutOfBoundsException.
		return aggregators[index];
	}
	
	/**
	 * Returns the array of <code>Aggregator</code>S of this <code>AggregatorGroup</code>.
	 * @return The array of <code>Aggregator</code>S of this <code>AggregatorGroup</code>.
	 */
	public Aggregator[] getAggregators() {
		return aggregators;
	}
}
