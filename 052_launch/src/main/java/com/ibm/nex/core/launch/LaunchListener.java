/*
 * Callbacks a launcher makes when a tracked process starts and ends.
 */
package com.ibm.nex.core.launch;

import java.util.EventListener;

/**
 * LaunchListener
 *
 */
public interface LaunchListener extends EventListener {

	public void processStarted(LaunchEvent event);
	
	public void processEnded(LaunchEvent event);
}
