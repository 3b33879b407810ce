package com.ibm.nex.design.dir.notification;

/**
 * Told by a {@link NotificationCenter} of the changes to the entities it listens to.
 */
public interface NotificationListener {

	/**
	 * Receives one event for each posted change; the event names the host, directory and entity
	 * concerned.
	 */
	void handleNotification(NotificationEvent event);
}
