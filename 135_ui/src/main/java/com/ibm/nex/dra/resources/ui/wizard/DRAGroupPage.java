/*
 * Wizard page where the user picks one DRA group from a tree of the databases loaded by the
 * connection profile page. Each time the page is shown, the tree input is reset to the context's
 * database list. Selecting a node records it in the shared DRAModelWizardContext, and the page
 * completes only when that node is a group. getSummaryData walks up from the stored group to
 * report its set, view, version and group names.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.core.models.dra.DRAGroup;
import com.ibm.nex.core.models.dra.DRASet;
import com.ibm.nex.core.models.dra.DRAVersion;
import com.ibm.nex.core.models.dra.DRAView;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.dra.resources.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Group selection page.
 */
public class DRAGroupPage extends AbstractWizardPage {
    public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
    /**
     * The panel is created in createControl and is null until then.
     */
    private DRAGroupPanel panel;

    /**
	 * Constructor for DRAGroupPage.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public DRAGroupPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructor for DRAGroupPage.
	 * 
	 * @param pageName
	 */
	public DRAGroupPage(String pageName) {
		super(pageName);
	}
	
    /**
     * {@inheritDoc}
     */
	public void createControl(Composite parent) {
        panel = new DRAGroupPanel(parent, SWT.NONE);
        
        panel.getDraGroupTreeViewer().addSelectionChangedListener(new ISelectionChangedListener() {
        	public void selectionChanged(SelectionChangedEvent event) {
        		draGroupTreeViewerSelectionChanged(event);
        	}
        });
        
        setControl(panel);
        // The page starts incomplete and stays so until a group node is selected.
        setPageComplete(false);
	}

	/**
	 * Gets the summary data for this page.
	 * 
	 * @return The summary data for this page.
	 */
	public List<String[]> getSummaryData() {
		// Rows are label/value pairs in the order set, view, version, group. The group must
		// already be chosen, and its parent chain must run DRAVersion, DRAView, DRASet for the
		// casts to hold.
		List<String[]> summaryData = new ArrayList<String[]>();
		DRAModelWizardContext context = getContext();
		DRAGroup selectedGroup = context.getSelectedGroup();
		summaryData.add(new String[] { Messages.getString("DRAGroupPage.setName"), ((DRASet)((DRAView)((DRAVersion)selectedGroup.getParent()).getParent()).getParent()).getName() }); //$NON-NLS-1$
		summaryData.add(new String[] { Messages.getString("DRAGroupPage.viewName"), ((DRAView)((DRAVersion)selectedGroup.getParent()).getParent()).getName() }); //$NON-NLS-1$
		summaryData.add(new String[] { Messages.getString("DRAGroupPage.versionName"), ((DRAVersion)selectedGroup.getParent()).getName() }); //$NON-NLS-1$
		summaryData.add(new String[] { Messages.getString("DRAGroupPage.groupName"), selectedGroup.getName() }); //$NON-NLS-1$
		return summaryData;
	}
    /**
     * {@inheritDoc}
     */
	@Override
	protected void onVisible() {
        super.onVisible();
        // The tree is reloaded on every visit, so a different profile chosen on the earlier page
        // shows its own databases here.
        loadGroupTreeViewer();
    }

    /**
     * Loads the group tree.
     */
	private void loadGroupTreeViewer() {
	    DRAModelWizard wizard = (DRAModelWizard)getWizard();
	    DRAModelWizardContext context = wizard.getContext();
	    panel.getDraGroupTreeViewer().setInput(context.getDraDatabases());
	}

	/**
	 * Handle group selection change.
	 * 
	 * @param event The selection change event.
	 */
	private void draGroupTreeViewerSelectionChanged(SelectionChangedEvent event) {
		TreeSelection selection = (TreeSelection)panel.getDraGroupTreeViewer().getSelection();
        DRAGroup selectedGroup = null;

        // An empty selection leaves the context unchanged but still marks the page incomplete.
        // Selecting a non-group node stores null, so clicking a version after a group leaves no
        // group selected.
        if (!selection.isEmpty()) {
            Object element = selection.getFirstElement();

            if (element instanceof DRAGroup) {
                selectedGroup = (DRAGroup)element;
            }
                
    		DRAModelWizardContext context = getContext();
    		context.setSelectedGroup(selectedGroup);
        }

        setPageComplete(selectedGroup != null);
	}
	
    /**
     * Gets the wizard context.
     * 
     * @return The wizard context.
     */
    private DRAModelWizardContext getContext() {
        // The cast requires this page to belong to a DRAModelWizard.
        DRAModelWizard wizard = (DRAModelWizard)getWizard();
        return wizard.getContext();
    }
}
