/*
 * Tree node for a system column map folder, labelled with the folder's own name and the column map
 * icon. When entities change, it refreshes itself if a changed id resolves to a non-local column
 * map stored in the folder of its parent FolderNode.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.ColumnMapFolder;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * The ColumnMapFolderNode represents a system column mapping folder
 * but not user defined folders
 *
 */
public class ColumnMapFolderNode extends AbstractDesignDirectoryVirtualFolderNode<ColumnMapFolder> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	public ColumnMapFolderNode(Object parent, ColumnMapFolder columnMapFolder) {
		super(ColumnMapFolder.class, parent, columnMapFolder);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/columnMap.gif"); //$NON-NLS-1$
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
	protected void refreshFolder(List<String> changedEntityIds) {
		// The loop stops at the first match, so one refresh covers several changes to the same
		// folder. A lookup failure for one id is logged, and the loop moves on to the next id.
		for (String changedEntityId : changedEntityIds) {
			try {
				// refresh when a non-local column map in the parent folder has changed
				ColumnMap columnMap = getDesignDirecotryEntityService().getDesignDirectoryEntityWithId(ColumnMap.class, changedEntityId);

				if (columnMap != null && !columnMap.isLocal()) {
								
					String changedEntityFolderId = columnMap.getFolderId();
					
					// When the parent is not a FolderNode, no id is compared and no change leads
					// to a refresh.
					if (getParent() instanceof FolderNode) {
						
						String myParentFolderId = ((FolderNode) getParent()).getElement().getId();
						if (changedEntityFolderId.equals(myParentFolderId)) {
							refresh();
							break;
						}
					}
					
				}

				
			} 
			catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}

	}

}
