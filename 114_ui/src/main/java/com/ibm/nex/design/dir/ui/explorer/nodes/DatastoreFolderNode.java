package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.DatastoreFolder;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The Class DatastoreFolderNode represents the Datastore folder under the
 * Design Directory.
 */
public class DatastoreFolderNode extends AllSolutionsNode<DatastoreFolder>
		implements NotificationListener {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Aliases already reported. Each alias triggers its dialog once per node, since the shown code
	 * never clears this list.
	 */
	private List<String> incompatibleDatastoreAliasList = new ArrayList<String>();

	/**
	 * Creates the folder node.
	 * 
	 * @param parent
	 *            the parent
	 * @param element
	 *            the data store folder element
	 */
	public DatastoreFolderNode(Object parent, DatastoreFolder element) {
		super(DatastoreFolder.class, parent, element);
		if (element != null) {
			// The "DataStore" key must stay identical here, in handleNotification,
			// disableNotification and enableNotification.
			DesignDirectoryUI.getDefault().addNotificationListener(null,
					"DataStore", null, this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getImage()
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.DATASTOREFOLDER);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getText()
	 */
	@Override
	public String getText() {
		return getElement().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.notification.NotificationListener#handleNotification
	 * (com.ibm.nex.design.dir.notification.NotificationEvent)
	 */
	public void handleNotification(NotificationEvent event) {
		// Only insert, delete and update of DataStore entities trigger a refresh. The entity name
		// must be non-null because equals is called on it.
		if (event.getEntityName().equals("DataStore")
				&& (event.getType() == NotificationType.ENTITY_INSERTED
						|| event.getType() == NotificationType.ENTITY_DELETED || event
						.getType() == NotificationType.ENTITY_UPDATED)) {
			refresh();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getDisplayType
	 * ()
	 */
	@Override
	public String getDisplayType() {
		return null;
	}

	/**
	 * This method removes this object from receiving notification. This object
	 * is no long a notification listener.
	 */
	public void disableNotification() {
		// Pair this with enableNotification around a move so the node ignores events while it is
		// being relocated.
		DesignDirectoryUI.getDefault().removeNotificationListener(null,
				"DataStore", null, this);
	}

	/**
	 * This method is to be called when the object wants to receive notification
	 * again. An example is when receiving notification is disabled the object
	 * might be moved in location. This ensures that when the move is complete,
	 * the object is ready to receive notification again.
	 */
	public void enableNotification() {
		DesignDirectoryUI.getDefault().addNotificationListener(null,
				"DataStore", null, this);
	}

	/**
	 * Adds an data store alias to list for validation.
	 * 
	 * @param dsaName
	 *            the name of the datastore alias
	 */
	public void addIncompatibleDatastoreAliasList(String dsaName) {

		// Null, empty or already-reported names are ignored and show no dialog.
		if (dsaName != null && !dsaName.isEmpty()
				&& !incompatibleDatastoreAliasList.contains(dsaName)) {
			incompatibleDatastoreAliasList.add(dsaName);
			String message = String.format(
					Messages.DatastoreFolderNode_IncompatibleDataStoreAliasMessage,
					dsaName);
			// The dialog is opened directly with the active shell, not through syncExec, so this
			// must be called on the UI thread.
			MessageDialog.openError(Display.getDefault().getActiveShell(),
					Messages.DatastoreFolderNode_IncompatibleDataStoreAliasTitle,
					message);

		}

	}
}
