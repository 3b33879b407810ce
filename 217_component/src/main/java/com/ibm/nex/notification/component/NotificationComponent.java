package com.ibm.nex.notification.component;

/**
 * The notification component interface.
 */
public interface NotificationComponent
{
	/**
	 * Returns the notification provider with the specified name. 
	 * @param name The name of the provider to return.
	 * @return The returned provider.
	 */
	NotificationProvider getProvider(String name);
}
