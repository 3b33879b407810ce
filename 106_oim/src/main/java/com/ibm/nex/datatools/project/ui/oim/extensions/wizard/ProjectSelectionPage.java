/*
 * A wizard page that lists open Optim Directory projects in a tree and writes the chosen project's
 * name, directory name and directory type into the shared ImportContext. Each selection change
 * takes the first selected project node and reads its first child's directory type. If the type is
 * still unknown, it is first resolved by running GetOptimDirectoryNameRunnable in the wizard
 * container. The values are stored, then validatePage decides completeness and the message.
 * setContext must be called before createControl, because the listener reads getContext().
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.GetOptimDirectoryNameRunnable;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryLabelProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Provides a wizard page for selecting an Optim project.
 * 
 *
 */
public class ProjectSelectionPage extends AbstractImportExportWizardPage<ImportContext> 
	implements ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private ProjectSelectionPanel panel;
	/**
	 * This is kept as a field because the resolving runnable needs the same provider that feeds
	 * the tree.
	 */
	private OptimDirectoryContentProvider contentProvider;

	public ProjectSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ProjectSelectionPage(String pageName) {
		super(pageName);
	}
	
	@Override
	public void createControl(Composite parent) {
		panel = new ProjectSelectionPanel(parent, SWT.NONE);
		
		contentProvider = new OptimDirectoryContentProvider();
		panel.getTreeViewer().setContentProvider(contentProvider);
		panel.getTreeViewer().setLabelProvider(new OptimDirectoryLabelProvider());
		panel.getTreeViewer().setFilters(new ViewerFilter[] { new ProjectViewerFilter() });
		// The workspace root is the input, and the content provider builds the project nodes from
		// it.
		panel.getTreeViewer().setInput(ResourcesPlugin.getWorkspace().getRoot());  // initialize the model
		panel.getTreeViewer().addSelectionChangedListener(this);
		
		setControl(panel);
		setPageComplete(false);	// Always false until project selected
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// The selection is read from the viewer, not the event. Multi-selection is possible, but
		// only the first element is used.
		IStructuredSelection selection = (IStructuredSelection) panel.getTreeViewer().getSelection();
		OptimDirectoryProjectNode node = null;		
		if (selection.isEmpty()) {
			// An empty selection clears all three values, so validatePage then reports that no
			// project is selected.
			getContext().setProjectName(null);
			getContext().setOptimDirectoryName(null);
			getContext().setOptimDirectoryType(null);
		} else {
			node = (OptimDirectoryProjectNode) selection.getFirstElement();
			// This relies on the project node's first child being its OptimDirectoryNode.
			OptimDirectoryNode optimDirectoryNode = (OptimDirectoryNode) node.getChildren()[0];
			// A null type means it has not been resolved yet, so it is fetched in the wizard
			// container, forked and cancelable, before the context is filled.
			if (optimDirectoryNode.getType() == null) {
				GetOptimDirectoryNameRunnable runnable = new GetOptimDirectoryNameRunnable(
					optimDirectoryNode, contentProvider);
				try {
					// If the run throws, the exception is only logged and the context is still
					// filled. The type may then stay null, and validatePage rejects a null type as
					// not DISTRIBUTED.
					getContainer().run(true, true, runnable);
				} catch (Exception e) {
					OIMUIPlugin.getDefault().getLog().log(
						new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", "Unable to determine Optim Directory type", e)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			getContext().setProjectName(node.getName());
			getContext().setOptimDirectoryName(optimDirectoryNode.getOptimDirectoryName());
			getContext().setOptimDirectoryType(optimDirectoryNode.getType());
		}
		
		validatePage();
	}
	
	/**
	 * The checks run in order and the first failure sets the error message: no project, then a
	 * type other than DISTRIBUTED (null included), then z/OS definitions.
	 */
	private void validatePage() {
		boolean complete = false;
		
		if (getContext().getProjectName() == null) {
			setMessage(Messages.ProjectSelectionPage_NoProjectSelectedMessage, IMessageProvider.ERROR);
		} else if (getContext().getOptimDirectoryType() != OptimDirectoryType.DISTRIBUTED) {
			setMessage(MessageFormat.format(Messages.ProjectSelectionPage_InvalidOptimDirectoryMessage, 
				getContext().getProjectName()), IMessageProvider.ERROR);
		} else if (hasZosDefinitions()) {
			setMessage(MessageFormat.format(Messages.ProjectSelectionPage_IncompatibleOptimDirectoryMessage, 
					getContext().getOptimDirectoryName()), IMessageProvider.ERROR);
		} else {
			complete = true;			
		}
		
		if (complete) {
			// The page is still complete on other systems; the user only gets a warning instead of
			// a cleared message.
			if (!Platform.OS_WIN32.equals(Platform.getOS())) {
				setMessage(Messages.ProjectSelectionPage_NoImportOnNonWindowsMessage, IMessageProvider.WARNING);
			} else {
				setMessage(null);
			} 
		}
		
		// setPageComplete is only called when the state actually changes.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	}
}
