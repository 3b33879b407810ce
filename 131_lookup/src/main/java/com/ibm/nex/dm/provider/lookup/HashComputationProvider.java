package com.ibm.nex.dm.provider.lookup;

import java.util.List;

/**
 * Maps a list of column values to a numeric hash used as a lookup key.
 */
public interface HashComputationProvider {
	
	/**
	 * Compute a hash value against an in-memory list of column values
	 * 
	 * @param origStringList - A list of column values
	 * @param context - The HashComputationContext which can be used to modify
	 * the behavior of the hash computation.
	 * @return The computed hash value.
	 */
	public long hash(final List<String> origStringList, HashComputationContext context);
}
