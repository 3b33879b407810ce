package com.ibm.nex.dm.provider.lookup;

import java.util.Random;

/**
 * Provides non-negative random longs from a replaceable generator.
 */
public class DefaultRandomValueProvider implements RandomValueProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	protected Random randomGenerator;
	
	public DefaultRandomValueProvider() {
		randomGenerator = null;
		// Initialize a new back-end generator, seeded with the current time. It is
		// used until another generator is set. 
		long time = System.currentTimeMillis();
		// Seeding with the clock makes two instances created in the same millisecond produce the
		// same sequence.
		randomGenerator = new Random(time);
	}
	
	/**
	 * Generate a long random value.
	 */
	public long getRandomLongValue() {
		long value = randomGenerator.nextLong();
		if (value < 0L) {
			// Long.MIN_VALUE stays negative after negation, so a negative value can still be
			// returned.
			value = (-value);
		}
		return value;
	}

	/**
	 * Set an externally available random number generator.
	 * 
	 * @param generator - The external random number generator to use.
	 */
	public void setRandomNumberGenerator(final Random generator) {
		if (generator == null) {
			throw new IllegalArgumentException("Cannot set random generator to null.");
		}
		randomGenerator = generator;
	}
	
	public void setSeed(final long seed) {
		// Reseeds whichever generator is current, including an external one.
		randomGenerator.setSeed(seed);
	}
}
