package com.ibm.nex.executor.component.statistics;

/**
 * The <code>Indexes</code> interface provides definitions for the various index
 * values corresponding to the accumulators in the various accumulations.
 * 
 */
public interface Indexes {

	/** The index of the "read" item in a service, operation, or entity. */
	public static final int INDEX_READ = 0;

	/** The index of the "write_success" item in a service, operation, or entity */
	public static final int INDEX_WRITE_SUCCESS = 1;

	/** The index of the "write_error" item in a service, operation, or entity */
	public static final int INDEX_WRITE_ERROR = 2;

	/** The index of the "apply_success" item in a policy */
	public static final int INDEX_APPLY_SUCCESS = 0;

	/** The index of the "apply_error" item in a policy */
	public static final int INDEX_APPLY_ERROR = 1;

}
