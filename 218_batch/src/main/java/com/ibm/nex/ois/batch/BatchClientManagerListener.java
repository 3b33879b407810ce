package com.ibm.nex.ois.batch;

import java.util.EventListener;

/**
 * The interface that defines the behavior for objects wanting to listen for 
 * events on batch client managers.
 */
public interface BatchClientManagerListener extends EventListener {
	
	/**
	 * Fired after the new client is initialized and stored by the manager.
	 */
	void clientCreated(BatchClientManagerEvent event);
	
	/**
	 * Fired after the client is disconnected and destroyed.
	 */
	void clientDestroyed(BatchClientManagerEvent event);

}
