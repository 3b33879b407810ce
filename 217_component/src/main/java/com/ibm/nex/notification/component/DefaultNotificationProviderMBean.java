package com.ibm.nex.notification.component;

/**
 *  <code>DefaultNotificationProviderMBean</code> A default notification provider's MBean interface.
 */
public interface DefaultNotificationProviderMBean
{
	/**
	 * Milliseconds since the epoch of the last publish call, or zero if none since init.
	 */
	long getLastNotificationTime();
	long getCount();
}
