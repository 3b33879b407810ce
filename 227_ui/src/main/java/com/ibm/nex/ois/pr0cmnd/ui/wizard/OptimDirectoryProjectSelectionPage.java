package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryLabelProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.GetOptimDirectoryDataRunnable;
import com.ibm.nex.datatools.project.ui.oim.extensions.wizard.ProjectSelectionPanel;
import com.ibm.nex.datatools.project.ui.oim.extensions.wizard.ProjectViewerFilter;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.repository.OptimDirectoryType;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * First wizard page. It lists workspace OptimDirectory projects, keeps only distributed ones, and
 * stores the chosen node, name and profile in the DBAliasWizardContext.
 */
public class OptimDirectoryProjectSelectionPage extends AbstractDBAliasWizardPage {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private ProjectSelectionPanel panel;
	private OptimDirectoryContentProvider contentProvider;
	private boolean useConnectionProfileFilter = false;
	
	/**
	 * Constructor
	 *
	 * @param pageName
	 */
	public OptimDirectoryProjectSelectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor
	 *
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public OptimDirectoryProjectSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new ProjectSelectionPanel(parent, SWT.NONE);
		contentProvider = new OptimDirectoryContentProvider();
		panel.getTreeViewer().setContentProvider(contentProvider);
		panel.getTreeViewer().setLabelProvider(new OptimDirectoryLabelProvider());
		// The filter may run the OptimDirectory data lookup for each node the first time it is
		// shown, so populating the tree can hit the database.
		panel.getTreeViewer().setFilters(new ViewerFilter[] { new OptimDirectoryProjectSelectionTableFilter() });
		panel.getTreeViewer().setInput(ResourcesPlugin.getWorkspace().getRoot());
		panel.getTreeViewer().addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event) {
				handleSelectionChanged();
			}
		});
		
		// See if we can set the selected OptimDirectory project
		if (getContext().getOptimDirectoryProjectName() != null) {
			getOptimDirectoryProjectNodeFromName();
		}
		setControl(panel);
		// The page starts incomplete, and validatePage after a selection change is what can
		// complete it.
		setPageComplete(false);
	}

	/**
	 * {@inheritDoc}
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.OptimDirectoryProjectSelectionPage_SummaryOptimDirectoryProjectName, getContext().getOptimDirectoryProjectName() });
		// Assumes a node has been selected. It throws NullPointerException if none was chosen or
		// the preset name matched nothing.
		summaryData.add(new String[] { Messages.OptimDirectoryProjectSelectionPage_SummaryOptimDirectoryCharacterSet, getCharacterSetString(getContext().getOptimDirectoryProjectNode().getCharacterSetType()) });
		return summaryData;
	}

	/**
	 * Is the use connection profile filter enabled?
	 * 
	 * @return true if the filter is used, false otherwise
	 */
	public boolean isUseConnectionProfileFilter() {
		return useConnectionProfileFilter;
	}

	/**
	 * Enable the use connection profile filter
	 * 
	 * @param useConnectionProfileFilter if true, use the filter.
	 */
	public void setUseConnectionProfileFilter(boolean useConnectionProfileFilter) {
		this.useConnectionProfileFilter = useConnectionProfileFilter;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		
		// Check if the viewer is empty
		if (isOptimDirectoryViewerEmpty()) {
			setMessage(Messages.DBAliasWizard_RequiresOptimDirectoryProjectMessage,
				IMessageProvider.ERROR);
			return;
		}
		
		// Set the selection based on the previously selected node (if any)
		setOptimDirectoryProjectSelection();
		
		// Clear the message
		setMessage(null, IMessageProvider.NONE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean validatePageDetails() {
		boolean isValid = false;
		
		if (getContext().getOptimDirectoryProjectNode() == null) {
			setMessage(com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages.ProjectSelectionPage_NoProjectSelectedMessage,
					IMessageProvider.ERROR);
		}
		else {
			isValid = true;
		}
		
		return isValid;
	}
	
	/**
	 * Is the OptimDirectory viewer empty, i.e. are there no suitable
	 * OptimDirectory projects?
	 * 
	 * @return true if there are no suitable OptimDirectory projects, false
	 * otherwise
	 */
	private boolean isOptimDirectoryViewerEmpty() {
		if (panel.getTreeViewer().getTree().getItemCount() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Set the selection for the viewer based on information in the context.
	 */
	private void setOptimDirectoryProjectSelection() {
		
		// What node was already selected?
		OptimDirectoryProjectNode selectedNode = getContext().getOptimDirectoryProjectNode();
		if (selectedNode == null) {
			// No node was selected
			panel.getTreeViewer().setSelection(null);
		}
		else {
			// Set the selection
			StructuredSelection selection = new StructuredSelection(selectedNode);
			panel.getTreeViewer().setSelection(selection);
		}
	}

	/**
	 * Get the OptimDirectory project node from an OptimDirectory project name and set it in the
	 * context
	 */
	private void getOptimDirectoryProjectNodeFromName() {
		OptimDirectoryProjectNode selectedNode = null;
		Object[] elements = contentProvider.getElements(panel.getTreeViewer().getInput());
		// With exactly one project it is selected even if its name differs from the requested one.
		if (elements.length == 1) {
			// Simple, there is only one OptimDirectory project so we must select it
			selectedNode = (OptimDirectoryProjectNode) elements[0];
		}
		else {
			// Find the node with the name
			if (getContext().getOptimDirectoryProjectName() != null) {
				for (Object element : elements) {
					OptimDirectoryProjectNode node = (OptimDirectoryProjectNode) element;
					if (node.getName().equals(getContext().getOptimDirectoryProjectName())) {
						// We found the name, select it
						selectedNode = node;
						break;
					}
				}
			}
		}
		
		// Set the selection
		setOptimDirectory(selectedNode);
	}
	
	/**
	 * This method is called when the selection changes
	 */
	private void handleSelectionChanged() {
		IStructuredSelection selection = (IStructuredSelection) panel.getTreeViewer().getSelection();
		// A deselection clears the node, name and profile together, so the three context fields
		// stay consistent.
		if (selection.isEmpty()) {
			// If the user deselected then reset the values to null
			setOptimDirectory(null);
		}
		else {
			// Get the OptimDirectory project node
			OptimDirectoryProjectNode optimDirectoryProjectNode = (OptimDirectoryProjectNode) selection.getFirstElement();
			setOptimDirectory(optimDirectoryProjectNode);
		}
		
		// Now, validate the page
		validatePage();
	}
	
	/**
	 * Set the OptimDirectory-related information for the page
	 */
	private void setOptimDirectory(OptimDirectoryProjectNode optimDirectoryProjectNode){
		String optimDirectoryProjectName = null;
		IConnectionProfile connectionProfile = null;
		if (optimDirectoryProjectNode != null) {
			optimDirectoryProjectName = optimDirectoryProjectNode.getName();
			connectionProfile = ProfileManager.getInstance().getProfileByName(
					optimDirectoryProjectNode.getProfileName());
		}
		getContext().setOptimDirectoryProjectNode(optimDirectoryProjectNode);
		getContext().setOptimDirectoryProjectName(optimDirectoryProjectName);
		getContext().setOptimDirectoryProjectConnectionProfile(connectionProfile);
	}
	
	/**
	 * ViewerFilter extension class
	 *
	 */
	private class OptimDirectoryProjectSelectionTableFilter extends ProjectViewerFilter {
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			
			// Check the parent filter first
			boolean select = super.select(viewer, parentElement, element);
			if (!select) {
				return false;
			}
			
			// Cast the node
			OptimDirectoryProjectNode node = (OptimDirectoryProjectNode) element;
			
			// If we have not yet retrieved information for this node, do so now
			if (node.getOptimDirectoryType() == null) {
				IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(
						node.getProfileName());
				GetOptimDirectoryDataRunnable runnable = new GetOptimDirectoryDataRunnable(
						connectionProfile,
						node.getSchemaName());
				try {
					// This runs in the UI thread and cannot be cancelled. If it fails, the
					// runnable's possibly null results are still stored.
					getContainer().run(false, false, runnable);
				} catch (Exception e) {
					Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
				}
				node.setOptimDirectoryType(runnable.getOptimDirectoryType());
				node.setOptimDirectoryName(runnable.getOptimDirectoryName());
				node.setCharacterSetType(runnable.getCharacterSetType());
			}
			
			// Is this a distributed OptimDirectory
			if (node.getOptimDirectoryType() != OptimDirectoryType.DISTRIBUTED) {
				// Only distributed OptimDirectories are acceptable for a DB Alias.
				return false;
			}
			
			// Is this applicable for the character set preferences of the user?
			if (useConnectionProfileFilter && node.getCharacterSetType() == CharacterSetType.MULTIBYTE) {
				
				// Is there a database vendor that does not support multibyte?
				IConnectionProfile connectionProfile = getContext().getConnectionProfile();
				// useConnectionProfileFilter is set only when the wizard already has a profile, so
				// reaching here without one is a state error.
				if (connectionProfile == null) {
					throw new IllegalStateException("The context does not contain a connection profile, but one was expected."); //$NON-NLS-1$
				}
				XDSTypeInCategory xdsType = ConnectionProfileHelper.getXDSTypeInCategory(connectionProfile);
				return DatabaseVendorHelper.isMultibyteSupported(xdsType);
			}
			
			// We must be valid
			return true;
		}
	}

}
