package com.ibm.nex.ois.batch;

import java.util.EventObject;

/**
 * The event object used to signal changes to the batch client manager.
 */
public class BatchClientManagerEvent extends EventObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$
	
	private static final long serialVersionUID = 2775474298205031872L;

	private BatchClient client;

	/**
	 * The client is the one that was created or destroyed; the source is always the manager that
	 * fired the event.
	 */
	public BatchClientManagerEvent(BatchClientManager source, BatchClient client) {
		super(source);
		this.client = client;
	}
	
	public BatchClientManager getClientManager() {
		return (BatchClientManager) getSource();
	}
	
	public BatchClient getClient() {
		return client;
	} 

}
