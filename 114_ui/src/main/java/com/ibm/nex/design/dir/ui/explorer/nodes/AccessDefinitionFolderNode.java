package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.AccessDefinitionFolder;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * The Class AccessDefinitionFolderNode.
 */
public class AccessDefinitionFolderNode extends	AbstractDesignDirectoryVirtualFolderNode<AccessDefinitionFolder>
	implements NotificationListener {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Instantiates a new access definition folder node.
	 * 
	 * @param parent the parent
	 * @param folder the folder
	 */
	public AccessDefinitionFolderNode(Object parent, AccessDefinitionFolder folder) {
		
		super(AccessDefinitionFolder.class, parent, folder);
		
	}

	@Override
	public Image getImage() {
		return this.getImage(ImageDescription.DATA_ACCESS_PLAN);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}
	
	/**
	 * Refreshes the folder when one of the given access definitions is a named one
	 * that belongs to the parent folder.
	 */
	@Override
	protected void refreshFolder(List<String> entityIds) {
		// Refreshes at most once: the first named access definition found in the parent folder
		// triggers refresh() and returns. An SQL error on one id is logged and the loop goes on to
		// the next id.
		for (String entityId : entityIds) {
			try {
				OptimAccessDefinition dap = getDesignDirecotryEntityService().getDesignDirectoryEntityWithId(OptimAccessDefinition.class, entityId);
				if (dap != null && !dap.isLocal()) {
					String folderId = dap.getFolderId();
					if (getParent() instanceof FolderNode) {
						String parentFolderId = ((FolderNode)getParent()).getElement().getId();
						// folderId is not checked for null before equals is called.
						if (folderId.equals(parentFolderId)) {
							refresh();
							return;

						}
					}
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
	}

	@Override
	public String getDisplayType() {
		// No display type is shown for this folder.
		return null;
	}

}
