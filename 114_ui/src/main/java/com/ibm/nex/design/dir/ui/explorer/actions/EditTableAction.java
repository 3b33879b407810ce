/*
 * Launches the external edit for the entity behind the selected tree node, then refreshes that
 * node if the launch succeeded. The overloaded getEntityPath methods turn the node into a path: an
 * entity node or raw table node gives its three-part name, and an access definition node gives the
 * start entity path of its selection policy binding. The directory name comes from
 * DesignDirectoryPlugin rather than from a connection lookup.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

public class EditTableAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$l	

	public EditTableAction() {
	}

	@Override
	public void run(IAction action) {

		IStructuredSelection currentSelection = getSelection();
		if (currentSelection != null && !currentSelection.isEmpty()) {
			Object firstSelected = currentSelection.getFirstElement();
			if (firstSelected != null) {
				String entityPath = getEntityPath(firstSelected);
				// The selected element is cast to AbstractDesignDirectoryNode before its type is
				// checked, so the selection is expected to contain only such nodes.
				DesignDirectoryEntityService persistenceManager = ((AbstractDesignDirectoryNode) firstSelected)
						.getDesignDirecotryEntityService();

				// A null path (an unsupported node type or a missing element) or a missing service
				// means nothing is launched. The service is used only in this check.
				if (entityPath != null && persistenceManager != null) {					
					String podName = DesignDirectoryPlugin.getDefault().getOptimDirectoryName();
					boolean launched = PrivateOptimDirectoryHelper.launchPr0cmndEdit(podName, entityPath);

					if (launched) {
						StructuredViewer treeViewer = getViewer();
						if (treeViewer != null)
							treeViewer.refresh(firstSelected);
					}

				}
			}
		}
	}

	/**
	 * Chooses the typed overload by the node's runtime class. Any other node yields null, so run
	 * does nothing for it.
	 */
	private String getEntityPath(Object node) {
		if (node instanceof OptimEntityNode)
			return getEntityPath((OptimEntityNode) node);
		else if (node instanceof RawTableNode)
			return getEntityPath((RawTableNode) node);
		else if (node instanceof AccessDefinitionNode)
			return getEntityPath((AccessDefinitionNode) node);
		else
			return null;
	}

	private String getEntityPath(OptimEntityNode node) {
		if (node != null && node.getElement() != null)
			return OptimModelEntity.getThreePartName(node.getElement());
		else
			return null;
	}

	private String getEntityPath(RawTableNode node) {
		if (node != null && node.getElement() != null)
			return node.getElement().getThreePartName();
		else
			return null;
	}

	/**
	 * Any exception while resolving the binding is logged with its message, and null is returned,
	 * so no edit is launched.
	 */
	private String getEntityPath(AccessDefinitionNode node) {
		try {
			if (node != null && node.getModelEntity() != null)
				return AccessDefinitionModelEntity.getStartEntityPath(node.getModelEntity()
						.getSelectionPolicyBinding());
			else
				return null;
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			return null;
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
