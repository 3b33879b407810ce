/*
 * Virtual folder node for table maps that shows a table map icon and the folder name. When
 * entities change, it refreshes only if one of them is a non-local table map stored in the folder
 * of its parent folder node.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.TableMapFolder;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class TableMapFolderNode extends AbstractDesignDirectoryVirtualFolderNode<TableMapFolder>  implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	public TableMapFolderNode(Object parent, TableMapFolder table) {
		super(TableMapFolder.class, parent, table);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/tableMap.gif");
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	protected void refreshFolder(List<String> entityIds) {
		for (String entityId : entityIds) {
			try {
				TableMap tableMap = getDesignDirecotryEntityService()
						.getDesignDirectoryEntityWithId(TableMap.class,
								entityId);

				// Ids that do not resolve to a table map are ignored.
				if (tableMap == null) {
					continue;
				}

				// Local table maps never cause a refresh.
				if (tableMap.isLocal()) {
					continue;
				}

				String folderId = tableMap.getFolderId();

				// Without a FolderNode parent there is no folder id to compare, so the id is
				// skipped.
				if (!(getParent() instanceof FolderNode)) {

					continue;
				}

				String parentFolderId = ((FolderNode) getParent()).getElement()
						.getId();

				if (!folderId.equals(parentFolderId)) {

					continue;
				}

				refresh();

				// One refresh covers all remaining ids, so the scan stops here.
				return;
			} catch (SQLException e) {

				// A lookup failure is logged and the loop continues with the next id.
				DesignDirectoryUI
						.getDefault()
						.log("com.ibm.nex.design.dir.ui",  //$NON-NLS-1$
								e.getMessage(), e);
			}
		}		
	}

}
