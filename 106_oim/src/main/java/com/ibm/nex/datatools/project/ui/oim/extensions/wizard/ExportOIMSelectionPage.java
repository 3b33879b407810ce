/*
 * Wizard page where the user checks workspace resources in a tree. createControl fills the tree
 * from the workspace through an OIM export filter, registers the page as the tree's check listener
 * and starts the page as incomplete. Each check change collects the fully checked elements, turns
 * them into OIM files through OIMHelper and stores them in the shared ExportContext. validatePage
 * then shows an error or clears the message, depending on whether that file list is empty.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ExportOIMSelectionPage extends AbstractImportExportWizardPage<ExportContext> implements
		ICheckStateListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private ExportOIMSelectionPanel panel;

	public ExportOIMSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ExportOIMSelectionPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		panel = new ExportOIMSelectionPanel(parent, SWT.NONE);
		panel.getResourceViewer().setContentProvider(new WorkbenchContentProvider());
		panel.getResourceViewer().setLabelProvider(WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
		// Only resources that this filter accepts appear in the tree, so only those can be
		// checked.
		panel.getResourceViewer().setFilters(new ViewerFilter[] {new OIMExportViewerFilter()});
		panel.getResourceViewer().setInput(ResourcesPlugin.getWorkspace());
		panel.getResourceViewer().addCheckStateListener(this);
		setControl(panel);
		setPageComplete(false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
	 */
	@Override
	public void checkStateChanged(CheckStateChangedEvent event) {
		// This runs before the states are read, so the loop below sees the checked and grayed
		// states after any related elements have been updated.
		handleDerivedChecking(panel.getResourceViewer(), event);
		List<Object> elements = new ArrayList<Object>();
		for (Object element : panel.getResourceViewer().getCheckedElements()) {
			// Grayed elements are skipped, so only fully checked elements go to OIMHelper.
			if (!panel.getResourceViewer().getGrayed(element)) {
				elements.add(element);
			}
		}
		getContext().setFiles(OIMHelper.getSelectedOIMs(elements));
		validatePage();
	}

	private void validatePage() {
		boolean complete = false;
		ExportContext context = getContext();
		// When no files are selected, the page shows an error and stays incomplete.
		if (context.getFiles().isEmpty()) {
			setMessage(Messages.ExportOIMSelectionPage_NoOIMsSelectedMessage, ERROR);
		} else {
			complete = true;
		}
		if (complete) {
    		setMessage(null);
		}
		// Completion is set only when it differs from the current state.
		if (complete != isPageComplete()) {
    		setPageComplete(complete);
		}
	}

}
