package com.ibm.nex.core.mdns;

/**
 * This interface declares methods that can be used to listen for mDNS service
 * consumer events.
 */
public interface ServiceConsumerListener
{

	/**
	 * Indicates that an mDNS service has been registered and is now available
	 * for consumption on the local network
	 */
	public void serviceHasBeenRegistered(
			ServiceEvent event
			);

	/**
	 * Indicates that an mDNS service has been updated and is now available for
	 * consumption on the local network
	 */
	public void serviceHasBeenUpdated(
			ServiceEvent event
			);

	/**
	 * Indicates that an mDNS service has been unregistered and is no longer
	 * available for consumption on the local network
	 */
	public void serviceHasBeenUnregistered(
			ServiceEvent event
			);
}
