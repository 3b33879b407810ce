package com.ibm.nex.ois.batch;

/**
 * Interface that defines the behavior expected from a spool file.
 */
public interface JesSpoolFile {
	
	String getName();
	
	/**
	 * Numeric spool file identifier within its job.
	 */
	int getId();
	
	String getStepName();
	
	String getProcStep();
	
	String getC();
	
	String getDdName();
	
	int getByteCount();
	
}
