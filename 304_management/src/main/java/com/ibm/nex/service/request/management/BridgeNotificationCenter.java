/*
 * NotificationCenter in which every operation is a no-op: listeners are not recorded, posted
 * notifications go nowhere, and datagrams are always reported as disabled.
 * ServiceRequestManagementHelper installs it on the entity service it builds, so that service can
 * run without any notification delivery.
 */
package com.ibm.nex.service.request.management;

import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;

import java.net.InetAddress;
import java.util.List;

public class BridgeNotificationCenter implements NotificationCenter {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	@Override
	public void addNotificationListener(String directoryId, String entityName,
			String entityId, NotificationListener listener) {

	}

	@Override
	public boolean areDatagramsEnabled() {
		// Constant false, consistent with enableDatagrams ignoring its address and port.
		return false;
	}

	@Override
	public void disableDatagrams() {

	}

	@Override
	public void enableDatagrams(InetAddress address, int port) {

	}

	/**
	 * Both overloads drop the notification, and since no listener is ever stored, nothing is
	 * called back.
	 */
	@Override
	public void postNotification(String hostName, String directoryId,
			NotificationType type, String entityName, String entityId) {

	}

	@Override
	public void postNotification(String hostName, String directoryId,
			NotificationType type, String entityName,
			List<String> entityIds) {

	}

	@Override
	public void removeNotificationListener(String directoryId, String entityName,
			String entityId, NotificationListener listener) {

	}

}
