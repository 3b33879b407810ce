package com.ibm.nex.core.mdns;

import java.util.EventListener;

/**
 * This interface declares methods that can be used to listen for events
 * related to the reception of mDNS messages.
 */
public interface MessageListener extends EventListener
{

	/**
	 * Indicates that an mDNS message has been received on the local link
	 */
	public void messageReceived(
			MessageEvent event
			);
}
