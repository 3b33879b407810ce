/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceSetAdapter
 * (the adapter on the shared resource set that forwards its changes), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class ResourceSetAdapter extends AdapterImpl {

	public static final ResourceSetAdapter INSTANCE = new ResourceSetAdapter();

	private boolean notificationsAllowed = true;

	private ResourceSetAdapter() {
	}

	public synchronized void disallowNotifications() {
		notificationsAllowed = false;
	}

	public synchronized void allowNotifications() {
		notificationsAllowed = true;
	}

	public synchronized boolean areNotificationsAllowed() {
		return notificationsAllowed;
	}

	@Override
	public void notifyChanged(Notification notification) {
		if (areNotificationsAllowed()) {
			super.notifyChanged(notification);
		}
	}
}
