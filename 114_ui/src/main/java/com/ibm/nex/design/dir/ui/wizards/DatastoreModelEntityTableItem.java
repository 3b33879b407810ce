/*
 * Adapts a DatastoreModelEntity to a table row with four columns: alias name, vendor, connection
 * status and description. The status text is computed in getText(2), and getImage(0) chooses its
 * overlay by comparing that same text with the message strings, so the two methods must stay in
 * step. The name and image setters do nothing, but the entity can be swapped through
 * setDatastoreEntity.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.OverlayPositionEnum;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.graphics.Image;

public class DatastoreModelEntityTableItem extends AbstractTableNode<DatastoreModelEntity> {

	/**
	 * Constant Copyright field.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private DatastoreModelEntity datastoreEntity;

	/**
	 * Instantiates a new DatastoreModelEntityTableItem.
	 *
	 */
	public DatastoreModelEntityTableItem(DatastoreModelEntity datastoreEntity) {
		this.datastoreEntity = datastoreEntity;
	}

	public Image getImage(int columnIndx) {
		if (columnIndx == 0) {
			// Status comes from getText(2), which may call getOrCreateConnection, so drawing the
			// icon can trigger a connection attempt. For example, a status equal to the
			// missing-properties message gets the question overlay. A null status, as when no
			// entity is set, matches none of the branches and yields the plain image.
			String connectionStatus = getText(2);
			Image baseImage = DesignDirectoryUI
					.getImage(ImageDescription.DATASTORE);

			if (Messages.DatastoreAliasSelectionPanel_connectionMissingProperties
					.equals(connectionStatus)) {
				Image questionImage = DesignDirectoryUI
						.getImage(ImageDescription.QUESTION_DECORATOR);

				return EditorUtil.getOverlayImage(baseImage,
						questionImage, OverlayPositionEnum.TOP_RIGHT);
			} else if (Messages.DatastoreAliasSelectionPanel_connectionMissingRegistryEntry
					.equals(connectionStatus)) {
				Image outOfSyncImage = DesignDirectoryUI
						.getImage(ImageDescription.OUT_SYNC_DECORATOR);

				return EditorUtil.getOverlayImage(baseImage,
						outOfSyncImage, OverlayPositionEnum.TOP_RIGHT);
			} else if (Messages.DatastoreAliasSelectionPanel_connectionDisconnect
					.equals(connectionStatus)) {
				Image disconnectImage = DesignDirectoryUI
						.getImage(ImageDescription.DISCONNECTION_DICORATION);

				return EditorUtil.getOverlayImage(baseImage,
						disconnectImage, OverlayPositionEnum.TOP_RIGHT);
			} else if (Messages.DataStoreSchemaPanel_connectionSuccessful
					.equals(connectionStatus)) {
				Image connectImage = DesignDirectoryUI
						.getImage(ImageDescription.CONNECTION_DICORATION);

				return EditorUtil.getOverlayImage(baseImage,
						connectImage, OverlayPositionEnum.TOP_RIGHT);
			} else {
				return baseImage;
			}

		}
		// Only column 0 has an image.
		return null;
	}

	@Override
	public String getName() {
		return getText(0);
	}

	public String getText(int columnIndx) {
		if (datastoreEntity != null) {
			switch (columnIndx) {
			case 0:
				return datastoreEntity.getDbAliasName();
			case 1:
				return datastoreEntity.getVendorName();
			case 2:
				// Missing properties or a missing directory alias take precedence over a missing
				// registry entry. A connection is attempted only when none of these is flagged.
				if (datastoreEntity.isMissingProperties() || datastoreEntity.isMissingDBAliasInOptimDirectory()) {
					return Messages.DatastoreAliasSelectionPanel_connectionMissingProperties;
				}else if (datastoreEntity.isMissingDBAliasRegistry()) {
					return Messages.DatastoreAliasSelectionPanel_connectionMissingRegistryEntry;
				} else {
					// A thrown exception is logged. Both that case and a null connection fall
					// through to report missing properties, which shows the question overlay in
					// getImage.
					try {
						DatabaseConnection connection = datastoreEntity
								.getOrCreateConnection();
						if (connection != null) {
							if (connection.isConnected()) {
								return Messages.DataStoreSchemaPanel_connectionSuccessful;
							} else {
								return Messages.DatastoreAliasSelectionPanel_connectionDisconnect;
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
					return Messages.DatastoreAliasSelectionPanel_connectionMissingProperties;
				}
			// Every path in case 2 returns, so there is no fall-through into case 3.
			case 3:
				return datastoreEntity.getDescription();
			}
		}
		// Null for column indexes outside 0 to 3, or when no entity is set.
		return null;
	}

	@Override
	public void setImage(Image image, int index) {
		//Do nothing.
	}

	@Override
	public void setName(String name) {
		//Do nothing.
	}

	public DatastoreModelEntity getDatastoreEntity() {
		return datastoreEntity;
	}

	public void setDatastoreEntity(DatastoreModelEntity datastoreEntity) {
		this.datastoreEntity = datastoreEntity;
	}

	public String getToolTipsString(int columnIndex) {
		return null;
	}

}
