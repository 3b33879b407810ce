/*
 * Publishes folder, service and repository change notifications as OSGi events, each on its own
 * topic under com/ibm/nex/design/dir. Every fire method follows the same steps: look up the
 * EventAdmin from the shared service tracker, build a Properties map of the ids and names
 * involved, wrap it in a DesignDirectoryFolderEvent with a fixed topic, and post it. If no
 * EventAdmin is available when a method is called, that event is dropped without any error.
 * Service and repository events reuse the same DesignDirectoryFolderEvent type as folder events
 * and differ only by topic and keys.
 */
package com.ibm.nex.design.dir.service;

import java.util.Properties;

import org.osgi.service.event.EventAdmin;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The default implementation of the DesignDirectoryFolderEventPublisher class
 * implemented using OSGi.
 */
public class DefaultDesignDirectoryFolderEventPublisher implements
		DesignDirectoryFolderEventPublisher {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/**
	 * Shared by every fire method and queried again on each call, so an EventAdmin that registers
	 * or goes away after construction is seen on the next event.
	 */
	ServiceTracker eventServiceTracker = null;
	
	/**
	 * The tracker must not be null, because every fire method calls getService on it without a
	 * check.
	 */
	public DefaultDesignDirectoryFolderEventPublisher(ServiceTracker eventServiceTracker) {
		this.eventServiceTracker = eventServiceTracker;
	}

	@Override
	public void fireFolderAddedEvent(String folderId) {
		// ServiceTracker.getService returns null when no EventAdmin is currently tracked; in that
		// case the event below is never built or sent.
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			properties.put("FOLDER_ID", folderId);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/folder/Added", properties);
			// EventAdmin.postEvent delivers asynchronously, so this returns before any handler has
			// run.
			eventService.postEvent(event);
		}
	}
	
	@Override
	public void fireFolderDeletedEvent(String folderId) {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			properties.put("FOLDER_ID", folderId);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/folder/Deleted", properties);
			eventService.postEvent(event);
		}
	}

	@Override
	public void fireFolderRenamedEvent(String folderId, String folderName, String oldFolderName) {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			// Listeners can filter or look up by the FOLDER_ID key, since the topic alone says
			// only what happened.
			properties.put("FOLDER_ID", folderId);
			// A rename carries both the new and the old name, so a handler has both values without
			// a further lookup.
			properties.put("FOLDER_NAME", folderName);
			properties.put("FOLDER_OLD_NAME", oldFolderName);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/folder/Renamed", properties);
			eventService.postEvent(event);
		}
	}

	@Override
	public void fireServiceAddedEvent(String serviceId) {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			// Service events use the SERVICE_ID key rather than FOLDER_ID, although they still use
			// the folder event type.
			properties.put("SERVICE_ID", serviceId);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/service/Added", properties);
			eventService.postEvent(event);
		}
	}
	
	@Override
	public void fireServiceDeletedEvent(String serviceId) {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			properties.put("SERVICE_ID", serviceId);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/service/Deleted", properties);
			eventService.postEvent(event);
		}
	}

	@Override
	public void fireServiceRenamedEvent(String serviceId, String serviceName, String oldServiceName) {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			properties.put("SERVICE_ID", serviceId);
			properties.put("SERVICE_NAME", serviceName);
			properties.put("SERVICE_OLD_NAME", oldServiceName);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/service/Renamed", properties);
			eventService.postEvent(event);
		}
	}

	@Override
	public void fireRepositorySwitched() {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			// Repository events carry an empty property set, so the topic is the only information
			// a handler receives.
			Properties properties = new Properties();
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/repository/Switched", properties);
			eventService.postEvent(event);
		}		
	}

	@Override
	public void fireRepositoryConnect() {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/repository/Connect", properties);
			eventService.postEvent(event);
		}		
	}

	@Override
	public void fireRepositoryDisconnect() {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/repository/Disconnect", properties);
			eventService.postEvent(event);
		}		
	}

	@Override
	public void fireServiceUpdatedEvent(String serviceId) {
		EventAdmin eventService = (EventAdmin)eventServiceTracker.getService();
		if (eventService != null) {
			Properties properties = new Properties();
			// Shaped like the added and deleted service events; only the topic tells an update
			// apart.
			properties.put("SERVICE_ID", serviceId);
			DesignDirectoryFolderEvent event = new DesignDirectoryFolderEvent("com/ibm/nex/design/dir/service/Updated", properties);
			eventService.postEvent(event);
		}
	}	
	
}
