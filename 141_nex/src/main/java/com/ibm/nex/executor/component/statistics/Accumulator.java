package com.ibm.nex.executor.component.statistics;

/**
 * The <code>Accumulator</code> class is a <code>Counter</code> that can be incremented.
 */
public class Accumulator extends NamedLoggable implements Counter {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	// The accumulated count of this counter.
	private long count = 0L;
	
	// True if this counter overflowed.
	private boolean overflowed = false;
	
	// The number of milliseconds of the last warnings logged by this counter.
	private long lastLogMillis = 0L;
	
	// The number of  overflows since the last warning.
	private long overflowCount = 0L;
	
	/**
	 * Constructs a new <code>Accumulator</code>.
	 */
	public Accumulator(String name) {
		super(name);
	}

	/**
	 * Increments the count by the specified value. If the <code>value</code> is less than 1,
	 * this method has no effect.
	 * @param value The increment count.
	 */
	public void incrementCount(long value) {
		// Zero and negative increments are ignored, so the count can never go down and stays at
		// zero or above.
		if (value < 1L) return;
			
		// Both operands are non-negative, so a wrapped sum is the only way temp can turn negative;
		// for example, Long.MAX_VALUE plus 1 wraps to Long.MIN_VALUE.
		long temp = count + value;
		if (temp < 0L) {
			overflowed = true;
			long millis = System.currentTimeMillis();
			// Warnings are rate limited to one per 5000 ms. Overflows inside that window are only
			// counted, and the next logged warning reports that tally.
			if (millis - lastLogMillis > 5000L) {
				if (overflowCount > 0L) {
					warn("Counter ''{0}'' has overflowed with ''{1}'' previous overflows", new Object[] {getName(), overflowCount});
					overflowCount = 0L;
				} else {
					warn("Counter ''{0}'' has overflowed.", new Object[] {getName()});					
				}
				lastLogMillis = millis;
			} else {
				overflowCount++;
			}
			// After an overflow the count sticks at Long.MAX_VALUE. Every later positive increment
			// overflows again, and the overflowed flag is never cleared.
			count = Long.MAX_VALUE;
		} else {
			count = temp;			
		}
	}
	
	/**
	 * Returns the current accumulated count, which is never negative.
	 * @return The current accumulated count, which is never negative.
	 */
	public long getCount() {
		return count;
	}

	/**
	 * Returns true if the <code>Counter</code> has overflowed.
	 * @see com.ibm.nex.executor.component.statistics.Counter#hasOverflowed()
	 */
	@Override
	public boolean hasOverflowed() {
		return overflowed;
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
			.append(count)
			.append(", overflowed=")
			.append(overflowed)
			.append("]")
			.toString();
	}
}
