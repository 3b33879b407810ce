package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>Aggregator</code> class is a <code>Counter</code> that aggregates
 * the counts of one or more member <code>Counter</code> instances.
 */
public class Aggregator extends NamedLoggable implements Counter {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	// The member counters of this aggregator.
	private List<Counter> counters;

	// Maps counter names to counters.
	private Map<String, Counter> map;
	
	// True if this aggregator overflowed.
	private boolean overflowed = false;
	
	// The number of milliseconds of the last warnings logged by this aggregator.
	private long lastLogMillis = 0L;

	/**
	 * Constructs a new <code>Aggregator</code> with the specified name.
	 * @param name The <code>String</code> name of the counter.
	 */
	public Aggregator(String name) {
		super(name);
		this.counters = new ArrayList<Counter>();
		this.map = new HashMap<String, Counter>();
	}
	
	/**
	 * Adds the specified <code>Counter</code> as a child member of this <code>Aggregator</code>.
	 * @param counter The <code>Counter</code> to add.
	 */
	public void addCounter(Counter counter) {
		if (counter == null) throw new IllegalArgumentException("The argument 'counter' is null");
		String name = counter.getName();
		if (name == null) throw new IllegalArgumentException("The argument 'counter' represents a counter with null name");
		// Duplicates are found with equals on the list, not by name. Two distinct counters with
		// the same name are both kept, and the map then holds only the later one.
		if (counters.contains(counter)) throw new IllegalStateException("The specified counter has already been added");
		counters.add(counter);
		// The map supports lookup by name, while the list keeps insertion order and drives
		// getCount.
		map.put(name, counter);
	}
	
	/**
	 * Returns <code>true</code> if this <code>Aggregator</code> is empty (contains no counters).
	 * @return <code>true</code> if this <code>Aggregator</code> is empty.
	 */
	public boolean isEmpty() {
		return counters.isEmpty();
	}
	
	/**
	 * Returns the number of counters in this <code>Aggregator</code>.
	 * @return  The number of counters in this <code>Aggregator</code>.
	 */
	public int getSize() {
		return counters.size();
	}
	
	/**
	 * Returns the <code>Counter</code> with the specified name in this <code>Aggregator</code>.
	 * @return The <code>Counter</code> with the specified name, or <code>null</code> if there is none.
	 */
	public Counter getCounter(String name) {
		// A null name is rejected here rather than left to the HashMap lookup, which would simply
		// return null.
		if (name == null) throw new IllegalArgumentException("The argument 'counter' is null");
		return map.get(name);
	}
	
	/**
	 * Returns an unmodifiable view of the collection of <code>Counter</code>S
	 * managed by this <code>Aggregator</code>.
	 * @return An unmodifiable view of the collection of <code>Counter</code>S
	 * managed by this <code>Aggregator</code>.
	 */
	public Collection<Counter> getCounters() {
		return Collections.unmodifiableList(counters);
	}
	
	/**
	 * Returns the current total count of child counters. If the count exceeds
	 * <code>Long.MAX_VALUE</code>, this method returns <code>Long.MAX_VALUE</code>
	 * and subsequent calls to <code>hasOverflowed()</code> will return <code>true</code>.
	 * @return  The current total count of <code>Counter</code>S managed by this <code>Aggregator</code>.
	 */
	public long getCount() {
		// An empty aggregator totals 0. Counts are recomputed from the members on every call, and
		// nothing is cached.
		long result = 0L;
		for (Counter counter : counters) {
			// An overflowed member reports Long.MAX_VALUE, so the total is capped at once without
			// adding it in.
			if (counter.hasOverflowed()) {
				overflowed = true;
				long millis = System.currentTimeMillis();
				if (millis - lastLogMillis > 5000L) {
					warn("Aggregator ''{0}'' has overflowed due to overflow in a single counter.", new Object[] {getName()});
					lastLogMillis = millis;
				}
				return Long.MAX_VALUE;
			}
			result += counter.getCount();
			// Member counts are non-negative, so a negative running sum means the addition
			// wrapped. For example, two members at 2^62 each sum to 2^63, which wraps negative.
			if (result < 0L) {
				overflowed = true;
				long millis = System.currentTimeMillis();
				if (millis - lastLogMillis > 5000L) {
					warn("Aggregator ''{0}'' has overflowed due to counter total overflow.", new Object[] {getName()});
					lastLogMillis = millis;
				}
				return Long.MAX_VALUE;
			}
		}
		return result;
	}

	/**
	 * Returns <code>true</code> if this <code>Counter</code> or any of its
	 * child <code>Counter</code> instances has overflowed.
	 * @see com.ibm.nex.executor.component.statistics.Counter#hasOverflowed()
	 */
	@Override
	public boolean hasOverflowed() {
		if (overflowed) {
			return true;
		} else {
			// getCount is called only for its side effect of setting the overflowed flag. Once
			// set, the flag stays true even if members later report smaller counts.
			getCount();
			return overflowed;
		}
	}
	
	/**
	 * Returns a <code>String</code> representation of the count. This method is purely informational.
	 * @return A <code>String</code> representation of the count.
	 */
	public String toString() {
		return new StringBuilder(this.getClass().getName())
			.append("[name=")
			.append(getName())
			.append(", count=")
			.append(getCount())
			.append(", overflowed=")
			.append(hasOverflowed())
			.append("]")
			.toString();
	}

}
