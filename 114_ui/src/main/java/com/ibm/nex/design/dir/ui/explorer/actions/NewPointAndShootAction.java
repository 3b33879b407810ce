/*
 * Context-menu action that starts a point-and-shoot list for a table entry in the directory tree.
 * It first normalises the first selected element: a point-and-shoot folder is replaced by its
 * parent, and a raw table node is swapped in the tree for an OptimEntityNode through
 * OptimEntityActionHelper. When the result is an entity node, a user job posts the work to the UI
 * thread. That work hands the entity's element to WizardCreationHelper.newPointAndShootList and
 * then refreshes the entity's point-and-shoot folder.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

public class NewPointAndShootAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	/**
	 * Holds the normalised first selected element; run writes it, and the runnable posted by the
	 * job reads it later, so this field is how the node reaches that runnable.
	 */
	private Object selectedNode;
	
	public NewPointAndShootAction() {
		super();
	}

	@Override
	public void run(IAction action) {
		// See what is selected, see if we handle the selection,
		IStructuredSelection currentSelection = getSelection();
		if (!currentSelection.isEmpty()) {
			selectedNode = currentSelection.getFirstElement();
			// A click on the folder is treated as a click on the node that owns it, so the type
			// checks below test the owning node instead.
			if (selectedNode instanceof PointAndShootFolderNode) {
				//Change folder node to parent node
				selectedNode = ((PointAndShootFolderNode) selectedNode).getParent();
			}
			// A raw table node is replaced by an Optim entity node in the tree
			if (selectedNode instanceof RawTableNode) {
				// Returns null when no entity can be built; selectedNode then fails the
				// OptimEntityNode check below, and no job is scheduled.
				selectedNode = OptimEntityActionHelper.replaceWithOptimEntityNode((RawTableNode)selectedNode);
				if (selectedNode != null) {
					currentSelection = new StructuredSelection(selectedNode);
				}
			}
			//please note that the selectedNode could be updated.
			if (selectedNode instanceof OptimEntityNode) {
				Job job = new Job("Opening point and shoot") {
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						// The job body only posts the work with asyncExec and returns OK at once,
						// so the wizard call and refresh run later on the UI thread, where SWT
						// widget access must happen.
						Display.getDefault().asyncExec(new Runnable() {
							
							public void run() {
								OptimEntityNode optimEntityNode = (OptimEntityNode) selectedNode;
								DesignDirectoryEntityService persistenceManager = ((AbstractDesignDirectoryNode) selectedNode).getDesignDirecotryEntityService();
								
								WizardCreationHelper.newPointAndShootList(persistenceManager, optimEntityNode.getElement());
								// The folder child is refreshed, if the entity has one, so that
								// the new list appears; an entity without that child is left
								// untouched.
								PointAndShootFolderNode folderNode = OptimEntityActionHelper.getPointAndShootFolderNode(optimEntityNode);
								if (folderNode != null) {
									folderNode.refresh();
								}						
							}
						});					
						return Status.OK_STATUS;
					}				
				};
				// Marks the job as user-initiated so the platform reports its progress to the
				// user.
				job.setUser(true);
				job.schedule();
			}			
		}
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
