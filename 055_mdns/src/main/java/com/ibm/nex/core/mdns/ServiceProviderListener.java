package com.ibm.nex.core.mdns;

import java.util.EventListener;

/**
 * This interface declares methods that can be used to listen for mDNS service
 * provider events.
 */
public interface ServiceProviderListener extends EventListener
{

	/**
	 * Indicates that an mDNS service with a specified name is about to time out
	 */
	public void serviceAboutToTimeOut(
			ServiceEvent event
			);

	/**
	 * Indicates that an mDNS service with a specified name has timed out
	 */
	public void serviceHasTimedOut(
			ServiceEvent event
			);
}
