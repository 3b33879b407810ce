package com.ibm.nex.notification.component;

import com.ibm.nex.common.component.Provider;

/**
 * The notification provider interface.
 */
public interface NotificationProvider
	extends Provider, NotificationPublisher
{
	/**
	 * Adds a notification consumer for all notifications.
	 * @param consumer The consumer to add.
	 * @throws IllegalArgumentException Thrown if the argument <code>consumer</code> is <code>null</code>.
	 */
	void addNotificationConsumer(NotificationConsumer consumer);
	
	/**
	 * Adds a notification consumer for the notifications the filter wants.
	 * @param consumer The consumer to add.
	 * @param filter The filter to apply. 
	 * @throws IllegalArgumentException Thrown if the argument <code>consumer</code> is <code>null</code>.
	 */
	void addNotificationConsumer(NotificationConsumer consumer, NotificationFilter filter);
	
	/**
	 * Removes a notification consumer.
	 * @param consumer The consumer to remove.
	 * @throws IllegalArgumentException Thrown if the argument <code>consumer</code> is <code>null</code>.
	 */
	void removeNotificationConsumer(NotificationConsumer consumer);
}
