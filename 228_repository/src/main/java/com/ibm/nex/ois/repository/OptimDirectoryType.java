package com.ibm.nex.ois.repository;

/**
 * The kinds of Optim directory repositories.
 * 
 *
 */
public enum OptimDirectoryType {
	
	/**
	 * Order matters: the helper tests types in this order and returns the first match.
	 */
	DISTRIBUTED,
	ZOS
}
