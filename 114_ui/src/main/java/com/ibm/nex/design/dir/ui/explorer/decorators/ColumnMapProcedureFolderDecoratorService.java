/*
 * Adds a count suffix to column map & procedure folder nodes. decorate accepts folders whose
 * parent is a FolderNode, an OptimEntityNode or a DirectoryConnectionNode. getSuffixDecoration
 * runs the count queries only for a DirectoryConnectionNode parent. SQLExceptions are logged and
 * give an empty suffix.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This class decorates the (Column Map & Procedure) Folder node with the
 * number of its procedures.
 * 
 */
public class ColumnMapProcedureFolderDecoratorService extends
		AbstractDecorationService {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	private static final String SUFFIX_CMPEF_NUM = " (%d)";
	
	/**
	 * Constructor
	 */
	public ColumnMapProcedureFolderDecoratorService() {
		
	}
	
	private String getSuffixDecoration(ColumnMapProcedureFolderNode columnMapProcedureFolderNode) {
		// Stays 0 unless the parent is a DirectoryConnectionNode, so folders under a FolderNode or
		// an OptimEntityNode render " (0)".
		int   numberOfChildren = 0;

		if (columnMapProcedureFolderNode == null || columnMapProcedureFolderNode.getDesignDirecotryEntityService() == null) {
			return "";
		}

		DesignDirectoryEntityService entityService = columnMapProcedureFolderNode.getDesignDirecotryEntityService();
		if (columnMapProcedureFolderNode.getParent() == null) {
			return "";

		}

		try {
			if (columnMapProcedureFolderNode.getParent() instanceof DirectoryConnectionNode) {
				// The total is the procedure count for the named global policy folder plus the
				// entity policy count from the named query, which takes the policy id and flag
				// arguments; for example, 2 plus 3 renders " (5)".
				numberOfChildren = entityService.getProcedureCountForGivenFolder("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");  //$NON-NLS-1$
				numberOfChildren += entityService.queryCount(EntityPolicy.class, "getEntityPolicyCountBy EntityIDPolicyIDIsLocal", new Object[] {"com.ibm.nex.core.models.oim.luaProcedurePolicy","f"});
			}
			try {		
				return String.format(SUFFIX_CMPEF_NUM, numberOfChildren);
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
				return "";
			}

		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return "";
		}
	}

	/**
	 * 
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof ColumnMapProcedureFolderNode) {
			ColumnMapProcedureFolderNode columnMapProcedureFolderNode = (ColumnMapProcedureFolderNode)element;
			// These are the three parent types that receive a suffix; a folder with no parent, or
			// with any other parent type, is left undecorated.
			if (columnMapProcedureFolderNode.getParent() instanceof FolderNode ||
				columnMapProcedureFolderNode.getParent() instanceof OptimEntityNode ||	
			    columnMapProcedureFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration(columnMapProcedureFolderNode));
			}
		}
	}
}
