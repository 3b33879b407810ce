package com.ibm.nex.notification.component;

/**
 * The notification publisher interface.
 */
public interface NotificationPublisher
{
	/**
	 * Publishes the specified notification.
	 * @param notification The notification to publish. 
	 * @throws IllegalArgumentException Thrown if the argument <code>notification</code> is <code>null</code>.
	 */
	void publish(Notification notification);
}
