package com.ibm.nex.ois.batch;

/**
 * Interface that defines the behavior expected from a JES job.
 */
public interface JesJob {

	/**
	 * Job attributes as reported by the host.
	 */
	String getName();
	
	String getId();
	
	String getOwner();
	
	String getStatus();
	
	String getJobClass();
	
	boolean isJclError();
	
	String getAbendCode();
	
	/**
	 * Expected to have meaning only when the job has completed without an abend.
	 */
	int getReturnCode();
	
	int getSpoolFileCount();
	
}
