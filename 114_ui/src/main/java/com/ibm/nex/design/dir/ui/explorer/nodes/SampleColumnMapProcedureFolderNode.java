/*
 * Represents a sample column map procedure folder in the explorer tree, labeled with the wrapped
 * folder's name and shown with the point-and-shoot image. It supplies no display type, and its id
 * is an empty string.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.SampleColumnMapProcedureFolder;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public class SampleColumnMapProcedureFolderNode extends AbstractDesignDirectoryVirtualFolderNode<SampleColumnMapProcedureFolder>
		implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public SampleColumnMapProcedureFolderNode(Object parent, SampleColumnMapProcedureFolder columnMapProcedureFolder) {
		super(SampleColumnMapProcedureFolder.class, parent, columnMapProcedureFolder);
	}

	public Image getImage() {
		return getImage(ImageDescription.POINT_AND_SHOOT);
	}

	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	protected void handleEntityInsertedEvent(NotificationEvent event) {
		// Inserted entities are ignored by this folder.
	}

	@Override
	protected void refreshFolder(List<String> changedEntityIds) {
		// The changed ids are not inspected, so any change at all refreshes the whole node.
		refresh();
	}

	public String getId() {
		return "";
	}
}
