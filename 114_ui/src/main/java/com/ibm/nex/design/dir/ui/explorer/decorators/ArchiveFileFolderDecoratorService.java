/*
 * Supplies a count taken from the transform service's archive server count query, and adds the
 * inherited suffix decoration to archive file folder nodes whose parent is a directory connection
 * node.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Implements the service to decorate the display of an ArchiveFileFolderNode.
 */
public class ArchiveFileFolderDecoratorService extends OIMTransformServiceQueryDecoratorService {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	@Override
	public int getCount(OIMTransformService oimTransformService) {
		// Stays 0 if the query throws, so a failure is shown as zero rather than propagated.
		int count = 0;
		
		try {
			count = oimTransformService.getSourceStatements()
					.getArchiveServerCount();
		} catch (SQLException e) {
			// SQL and core failures alike are logged as an ERROR status under the UI plug-in id
			// with the exception attached.
			DesignDirectoryUI.getDefault().getLog()
					.log(new Status(Status.ERROR,
							"com.ibm.nex.design.dir.ui", e.getMessage(), e)); //$NON-NLS-1$
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().getLog()
					.log(new Status(Status.ERROR,
							"com.ibm.nex.design.dir.ui", e.getMessage(), e)); //$NON-NLS-1$
		}
		
		return count;
	}
	
    /**
     * Decorates the specified ArchiveFileFolderNode.
     */
	@Override
	public void decorate(Object element, IDecoration decoration) {

		if (element instanceof ArchiveFileFolderNode) {
			ArchiveFileFolderNode archiveFileFolderNode = (ArchiveFileFolderNode) element;
			
			// Archive file folders under any other parent are left without a suffix.
			if (archiveFileFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration());
			}
		}
	}
}
