package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.util.Collections;
import java.util.List;

import org.eclipse.ui.IEditorPart;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.AbstractDesignDirectoryVirtualFolder;
import com.ibm.nex.design.dir.ui.explorer.VirtualFolder;

/**
 * The node of a virtual folder that holds the entities of one type. It listens to the
 * notifications about that entity type and refreshes itself when one of the entities
 * changes, through {@link #refreshFolder(List)}.
 *
 * @param <T> the type of the virtual folder
 */
public abstract class AbstractDesignDirectoryVirtualFolderNode<T extends VirtualFolder> extends AllSolutionsNode<T>
		implements NotificationListener {

	public AbstractDesignDirectoryVirtualFolderNode(Class<T> type, Object parent, T element) {
		super(type, parent, element);
		// Registers from inside the constructor, so getElement must already return the folder. A
		// folder without an entity class never registers.
		enableNotification();
	}

	/**
	 * Returns the name under which the entities of the folder are notified: the simple
	 * name of their class, or <code>null</code> if the folder holds no entity type.
	 */
	private String getNotifyEntityName() {
		if (getElement() instanceof AbstractDesignDirectoryVirtualFolder<?>) {
			Class<?> entityClass = ((AbstractDesignDirectoryVirtualFolder<?>) getElement()).getEntityClass();
			if (entityClass != null) {
				return entityClass.getSimpleName();
			}
		}
		return null;
	}

	/**
	 * Stops listening to the notifications, while the folder's entities are being changed.
	 */
	public void disableNotification() {
		String entityName = getNotifyEntityName();
		if (entityName != null) {
			// Removal uses the same name as enableNotification. The folder's entity class must not
			// change between the two calls.
			DesignDirectoryUI.getDefault().removeNotificationListener(null, entityName, null, this);
		}
	}

	/**
	 * Listens to the notifications again.
	 */
	public void enableNotification() {
		String entityName = getNotifyEntityName();
		if (entityName != null) {
			DesignDirectoryUI.getDefault().addNotificationListener(null, entityName, null, this);
		}
	}

	public void handleNotification(NotificationEvent event) {
		switch (event.getType()) {
		case ENTITY_INSERTED:
		case ENTITIES_INSERTED:
			handleEntityInsertedEvent(event);
			break;
		case ENTITY_UPDATED:
		case ENTITIES_UPDATED:
			handleEntityUpdatedEvent(event);
			break;
		case ENTITY_DELETED:
		case ENTITIES_DELETED:
			// a deleted entity can no longer be looked up by its id
			refresh();
			break;
		default:
			break;
		}
	}

	protected void handleEntityInsertedEvent(NotificationEvent event) {
		refreshFolder(event.getEntityId());
	}

	protected void handleEntityUpdatedEvent(NotificationEvent event) {
		refreshFolder(event.getEntityId());
	}

	protected void refreshFolder(String entityId) {
		refreshFolder(Collections.singletonList(entityId));
	}

	/**
	 * Refreshes the folder when it holds one of the given entities; this one refreshes it always.
	 */
	protected void refreshFolder(List<String> entityIds) {
		// The ids are ignored here. Subclasses may narrow the refresh to the folders that hold
		// them.
		refresh();
	}

	/**
	 * Returns the open editor of the given element of the folder, or <code>null</code> if there is
	 * none; folders whose elements open in editors override this.
	 */
	protected IEditorPart findOpenEditor(Object element) {
		return null;
	}
}
