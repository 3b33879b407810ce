package com.ibm.nex.notification.component;

/**
 * The notification consumer interface.
 */
public interface NotificationConsumer
{
	/**
	 * Consumes the specified notification.
	 * @param notification The notification to consume.
	 */
	void consume(Notification notification);
}
