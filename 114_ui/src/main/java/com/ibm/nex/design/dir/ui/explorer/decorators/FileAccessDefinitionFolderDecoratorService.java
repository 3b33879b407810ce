/*
 * Shows a count suffix on file access definition folder nodes whose parent is a directory
 * connection node. decorate checks the node type and parent, then calls the inherited
 * getSuffixDecoration. That method resolves the transform service and calls back into getCount
 * here. getCount asks the service's source statements for the file access definition count.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionFolderNode;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IDecoration;

/**
 * The file access definition folder decorator.
 * 
 */
public class FileAccessDefinitionFolderDecoratorService extends
		OIMTransformServiceQueryDecoratorService {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013";

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.ibm.nex.design.dir.ui.explorer.decorators.
	 * OIMTransformServiceQueryDecoratorService#getCount(com.ibm.nex.design.dir.
	 * model.OIMTransformService)
	 */
	@Override
	public int getCount(OIMTransformService oimTransformService) {
		// Starts at 0, so after a SQL or core failure the error is logged and 0 is still returned;
		// the folder then shows " (0)" instead of losing its suffix.
		int count = 0;

		try {
			count = oimTransformService.getSourceStatements()
					.getFileAccessDefinitionCount();
		} catch (SQLException e) {

			DesignDirectoryUI.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e));

		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
		}

		return count;
	}

	@Override
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof FileAccessDefinitionFolderNode) {
			FileAccessDefinitionFolderNode fileAccessDefinitionFolderNode =
							(FileAccessDefinitionFolderNode) element;
			// Folders under any other kind of parent get no suffix and no count query.
			if (fileAccessDefinitionFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration());
			}

		}
	}

}
