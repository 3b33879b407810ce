package com.ibm.nex.informix.connectivity;

import java.util.EventListener;

/**
 * A <code>HeartBeatListener</code> is told of each heart beat of a connection.
 */
public interface HeartBeatListener extends EventListener {

	/**
	 * Called synchronously on the heart beat thread, so a listener that blocks delays the checks
	 * of the remaining connections and the next beat.
	 */
	public void connectionHeartBeat(HeartBeatEvent event);
}
