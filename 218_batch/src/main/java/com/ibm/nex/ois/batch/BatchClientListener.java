package com.ibm.nex.ois.batch;

import java.util.EventListener;

/**
 * The interface that defines the behavior for objects wanting to listen for 
 * events on batch clients.
 */
public interface BatchClientListener extends EventListener {

	/**
	 * Called when a batch client is connected.
	 * 
	 * @param event The batch client event.
	 */
	void clientConnected(BatchClientEvent event);
	
	/**
	 * Called when a batch client is disconnected.
	 * 
	 * @param event The batch client event.
	 */
	void clientDisconnected(BatchClientEvent event);
	
	/**
	 * Called when a job is successfully submitted on a host.
	 * 
	 * @param event The batch client event, which has job id information provided.
	 */
	void jobSubmitted(BatchClientEvent event);
	
}
