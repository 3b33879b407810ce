package com.ibm.nex.notification.component;

/**
 *  <code>DefaultNotificationComponentMBean</code> The default notification component's MBean interface.
 */
public interface DefaultNotificationComponentMBean
{
	/**
	 * Returns the names of the registered notification providers for management clients.
	 */
	String[] getProviderNames();
}
