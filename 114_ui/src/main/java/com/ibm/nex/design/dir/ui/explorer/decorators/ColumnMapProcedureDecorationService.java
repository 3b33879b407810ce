/*
 * Appends a procedure node's three-part entity name, e.g. " (name)", but only for procedures
 * inside a column map procedure folder that sits directly under a DirectoryConnectionNode. An
 * error while fetching the name is logged and produces an empty suffix.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Add 3 part name to procedure nodes
 */
public class ColumnMapProcedureDecorationService extends
		AbstractDecorationService {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	private static final String SUFFIX_CM_PROC = " (%s)";

	public ColumnMapProcedureDecorationService() {

	}

	@Override
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof ProcedureEntityNode) {
			ProcedureEntityNode node = (ProcedureEntityNode) element;

			// This is a two-level parent check, procedure → folder → directory connection;
			// procedures in folders placed anywhere else get no suffix.
			if (node.getParent() instanceof ColumnMapProcedureFolderNode) {
				ColumnMapProcedureFolderNode folder = (ColumnMapProcedureFolderNode) ((ProcedureEntityNode) element)
						.getParent();
				if (folder.getParent() instanceof DirectoryConnectionNode) {
					decoration.addSuffix(getSuffixDecoration((ProcedureEntityNode) element));
				}

			}
		}
	}

	/**
	 * Returns an empty string when the node or its entity service is null.
	 */
	private String getSuffixDecoration(ProcedureEntityNode procedureEntityNode) {
		if (procedureEntityNode != null
				&& procedureEntityNode.getDesignDirecotryEntityService() != null) {
			try {
				return String.format(SUFFIX_CM_PROC,
						procedureEntityNode.getThreePartEntityName());
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
				return "";
			}
		}
		return "";
	}
}
