package com.ibm.nex.executor.component.statistics;

/**
 * A <code>AccumulatorGroup</code> represents a group of named <code>Accumulator</code>.
 */
public class AccumulatorGroup extends NamedLoggable {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	//The accumulators of this group.
	private Accumulator[] accumulators;

	/**
	 * Constructs a new <code>AccumulatorGroup</code> with the specified name. Use the specified
	 * accumulators as the accumulators of this group.
	 * @param name The <code>String</code> name of the group.
	 * @param accumulators  The <code>Accumulator</code>S of this group.
	 */
	public AccumulatorGroup(String name, Accumulator... accumulators) {
		super(name);
		// The varargs array is stored as given, with no copy. Changes a caller makes to it show up
		// in this group, and it is null only if a caller passes null explicitly.
		this.accumulators = accumulators;
	}
	
	/**
	 * Constructs a new <code>AccumulatorGroup</code> with the specified names. Use the specified
	 * accumulators as the accumulators of this group.
	 * @param sourceName The <code>String</code> name for the source end of the datastore relationship.
	 * @param targetName The <code>String</code> name for the target end of the datastore relationship.
	 * @param accumulators  The <code>Accumulator</code>S of this group.
	 */
	public AccumulatorGroup(String sourceName, String targetName,  Accumulator... accumulators) {
		// The two-name form keeps the source name first, and getName returns it. getTargetName
		// relies on this order.
		super(sourceName, targetName);
		this.accumulators = accumulators;
	}
	

	/**
	 * Returns the source name of this <code>AccumulatorGroup</code>.
	 * @return The source name of this <code>AccumulatorGroup</code>.
	 */
	public String getSourceName() {
		return getName();
	}
	
	/**
	 * Returns the target name of this <code>AccumulatorGroup</code>.
	 * @return The target name of this <code>AccumulatorGroup</code>.
	 */
	public String getTargetName() {
		String[] names = getNames();
		// When the group was built with the single-name constructor, only one name exists, so
		// source and target both resolve to that name.
		return names.length > 1 ? names[1] : names[0]; // use source name if there is no target name
	}
	
	/**
	 * Returns the number of accumulators in this <code>AccumulatorGroup</code>.
	 * @return  The number of accumulators in this <code>AccumulatorGroup</code>.
	 */
	public int getSize() {
		return accumulators.length;
	}
	
	/**
	 * Returns the <code>Accumulator</code> at the specified index. If the <code>index</code> is out of
	 * range, this method throws an <code>ArrayIndexOutOfBoundsException</code>.
	 * @param index The <code>int</code> index.
	 * @return The <code>Accumulator</code> at the specified index.
	 */
	public Accumulator getAccumulator(int index) {
		return accumulators[index];
	}
	
	/**
	 * Returns the array of <code>Accumulator</code>S of this <code>AccumulatorGroup</code>.
	 * @return The array of <code>Accumulator</code>S of this <code>AccumulatorGroup</code>.
	 */
	public Accumulator[] getAccumulators() {
		// This returns the internal array itself, so replacing elements through it changes the
		// group's contents.
		return accumulators;
	}
	
	/**
	 * Increments the accumulator at the specified index by the specified value.
	 * @param index The <code>int</code> index of the accumulator.
	 * @param value The <code>long</code> value by which to increment the accumulator.
	 */
	public void incrementCount(int index, long value) {
		// An index out of range throws ArrayIndexOutOfBoundsException. A value below 1 is ignored
		// by Accumulator.incrementCount.
		accumulators[index].incrementCount(value);
	}
	
	/**
	 * Returns the current count of the accumulator at the specified index.
	 * @param index The <code>int</code> index of the accumulator.
	 * @return  The current count of the accumulator at the specified index.
	 */
	public long getCount(int index) {
		return accumulators[index].getCount();
	}
	
	/**
	 * Returns the overflowed state of the accumulator at the specified index.
	 * @param index The <code>int</code> index of the accumulator.
	 * @return  The overflowed state of the accumulator at the specified index.
	 */
	public boolean hasOverflowed(int index) {
		return accumulators[index].hasOverflowed();
	}
}
