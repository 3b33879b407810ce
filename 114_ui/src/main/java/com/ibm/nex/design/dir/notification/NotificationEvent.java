package com.ibm.nex.design.dir.notification;

import java.util.EventObject;

/**
 * A change to one design directory entity, or to several of one entity type, posted by a
 * {@link NotificationCenter}.
 */
public class NotificationEvent extends EventObject {

	/**
	 * The event source is transient in EventObject, so after deserialization getSource returns
	 * null; the fields declared here are kept.
	 */
	private static final long serialVersionUID = 1L;

	private String hostName;
	private String directoryId;
	private NotificationType type;
	private String entityName;
	private String entityId;

	/**
	 * EventObject throws IllegalArgumentException when the source is null.
	 */
	public NotificationEvent(Object source, String hostName, String directoryId, NotificationType type,
			String entityName, String entityId) {
		super(source);
		this.hostName = hostName;
		this.directoryId = directoryId;
		this.type = type;
		this.entityName = entityName;
		this.entityId = entityId;
	}

	public String getHostName() {
		return hostName;
	}

	public String getDirectoryId() {
		return directoryId;
	}

	public NotificationType getType() {
		return type;
	}

	public String getEntityName() {
		return entityName;
	}

	public String getEntityId() {
		return entityId;
	}
}
