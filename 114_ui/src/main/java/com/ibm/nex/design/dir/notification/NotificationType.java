package com.ibm.nex.design.dir.notification;

/**
 * The kinds of change a {@link NotificationCenter} posts about design directory entities.
 */
public enum NotificationType {
	/**
	 * The ENTITY_ kinds concern one entity; the ENTITIES_ kinds concern several of one entity
	 * type.
	 */
	ENTITY_INSERTED,
	ENTITY_UPDATED,
	ENTITY_DELETED,
	ENTITY_CHECKSUM_UPDATED,
	ENTITIES_INSERTED,
	ENTITIES_UPDATED,
	ENTITIES_DELETED
}
