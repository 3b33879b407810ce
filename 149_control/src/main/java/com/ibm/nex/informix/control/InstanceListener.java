/*
 * Callbacks for instance start and stop, each receiving an InstanceEvent.
 */
package com.ibm.nex.informix.control;

import java.util.EventListener;

public interface InstanceListener extends EventListener {
	
	public void instanceStarted(InstanceEvent event);
	
	public void instanceStopped(InstanceEvent event);

}
