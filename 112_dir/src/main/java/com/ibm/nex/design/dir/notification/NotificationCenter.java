package com.ibm.nex.design.dir.notification;

import java.net.InetAddress;
import java.util.List;

/**
 * Posts the changes to design directory entities to the listeners registered for a directory, an
 * entity type and an entity; a <code>null</code> directory, entity name or entity id registers for all.
 * Posts may also go out as datagrams to other hosts.
 */
public interface NotificationCenter {

	void addNotificationListener(String directoryId, String entityName, String entityId,
			NotificationListener listener);

	/**
	 * Takes the same directory, entity name and entity id as the matching add.
	 */
	void removeNotificationListener(String directoryId, String entityName, String entityId,
			NotificationListener listener);

	void postNotification(String hostName, String directoryId, NotificationType type, String entityName,
			String entityId);

	/**
	 * Posts one change for several entities of the same type and directory.
	 */
	void postNotification(String hostName, String directoryId, NotificationType type, String entityName,
			List<String> entityIds);

	boolean areDatagramsEnabled();

	void enableDatagrams(InetAddress address, int port);

	void disableDatagrams();
}
