package com.ibm.nex.dm.provider.lookup;

import java.util.Random;

/**
 * Source of random longs that can be reseeded or given another generator.
 */
public interface RandomValueProvider {
	
	/**
	 * Generate a long random value.
	 */
	public long getRandomLongValue();
	
	/**
	 * Seed the random number generator.
	 * 
	 * @param seed The value to use as a seed.
	 */
	public void setSeed(long seed);

	/**
	 * Set an externally available random number generator.
	 * 
	 * @param generator - The external random number generator to use.
	 */
	public void setRandomNumberGenerator(Random generator);
}
