/*
 * Supplies the number of access control domains read through the transform service's source
 * statements, and adds the inherited suffix decoration to access control domain folder nodes whose
 * parent is a directory connection node.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Implements the service to decorate the display of an 
 * AccessControlDomainFolderNode.
 */
public class AccessControlDomainFolderDecoratorService extends OIMTransformServiceQueryDecoratorService {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	@Override
	public int getCount(OIMTransformService oimTransformService) {
		// The count stays 0 when the query throws, so a failed lookup gives a count of zero
		// instead of an exception.
		int count = 0;
		
		try {
			count = oimTransformService.getSourceStatements()
					.getAccessControlDomainCount();
		} catch (SQLException e) {
			// Both failure kinds are logged the same way, as an ERROR status under the UI plug-in
			// id carrying the exception's message and the exception itself.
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
     * Decorates the specified AccessControlDomainFolderNode.
     */
	@Override
	public void decorate(Object element, IDecoration decoration) {

		if (element instanceof AccessControlDomainFolderNode) {
			AccessControlDomainFolderNode accessControlDomainFolderNode = (AccessControlDomainFolderNode) element;
			
			// A folder under any other kind of parent gets no suffix.
			if (accessControlDomainFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration());
			}			
		}
	}
}
