package com.ibm.nex.notification.component;

/**
 * The notification filter interface.
 */
public interface NotificationFilter
{
	/**
	 * Returns true if the specified notification is wanted; otherwise false.
	 * @param notification The notification to test.
	 * @return True if the specified notification is wanted; otherwise false.
	 */
	boolean wantsNotification(Notification notification);
}
