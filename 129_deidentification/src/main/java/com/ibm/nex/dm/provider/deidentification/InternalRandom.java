package com.ibm.nex.dm.provider.deidentification;

/**
 * Custom random number generator.
 *
 */
@SuppressWarnings("nls")
public class InternalRandom {
	public static final String COPYRIGHT =
        "\ufffd Copyright Sample Vendor 2008, 2009";


	private long seed;
    private static final long defaultSeed = 1;
    private static final long multiplier = 0x5DEECE66DL;
    private static final long increment = 0xBL;
    private static final long mask = (1L << 48) - 1;
    private static final long integerMaxValue = (1L << 31) - 1;
    
    public InternalRandom() {
        seed = defaultSeed;
    }
    
    public InternalRandom(long seed) {
        this.seed = seed; 
    }

    
    /**
     * Returns the next number derived from the seed, in the range
     * [0..Integer.MAX_VALUE), and stores it as the new seed.
     * @return integer which is a next number relative to the seed
     */
    public int nextLong() {
    	// The 48-bit mask keeps tmp non-negative and below 2^48 before it is reduced.
    	long tmp = ((seed * multiplier) + increment) & mask;
    	
    	// Trims max value allowed
    	tmp = tmp % integerMaxValue;

        // The reduced value becomes the next seed, so a given seed always produces the same
        // sequence.
        seed = tmp;
        return (int)tmp; 
    }
    
    /**
     * Scales the round argument to the range [0, n]
     * @param round Randomly generated number.
     * @param n upper limit of the range [0, n], randomly generated number to be scaled to.
     * @return integer scaled to the [0, n] range
     */
    public int scaleRand(int round, int n) {
    	// Because round is below integerMaxValue, the result falls in [0, n). For example, round
    	// of half the maximum and n = 10 gives 5.
    	return (int) ((((double)round)/integerMaxValue) * (long)n);
    }
    
}
