package com.ibm.nex.ois.batch;

import java.util.EventObject;

/**
 * The event object used to signal changes to a batch client.
 */
public class BatchClientEvent extends EventObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$

	private static final long serialVersionUID = -593075375354361889L;
	
	/**
	 * Stays null when the event was built with the source-only constructor, so listeners for
	 * connect and disconnect must not rely on it.
	 */
	private String jobId;

	/**
	 * Constructs a new batch client event.
	 * 
	 * @param source The source of the event.
	 */
	public BatchClientEvent(BatchClient source) {
		super(source);
	}
	
	/**
	 * Constructs a new batch client event.
	 * 
	 * @param source The source of the event.
	 * @param jobId The job id, if the event was fired on job submission.
	 */
	public BatchClientEvent(BatchClient source, String jobId) {
		// Delegates to the single-argument constructor so the source is set once, by EventObject,
		// before the job id is stored.
		this(source);
		this.jobId = jobId;
	}
	
	/**
	 * Gets the batch client.
	 * 
	 * @return The batch client.
	 */
	public BatchClient getBatchClient() {
		// The cast cannot fail, because both constructors accept only a BatchClient as the source.
		return (BatchClient) getSource();
	}

	/**
	 * Gets the job id.
	 * 
	 * @return The job id, which is not <code>null</code> on job submission.
	 */
	public String getJobId() {
		return jobId;
	}
	
}
