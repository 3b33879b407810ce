/*
 * Shows open projects as a selectable table, stores the chosen project in the owning
 * DRAModelWizard's context, and gives the summary page one row with the project name. The page
 * becomes complete once a non-empty selection is made. Nothing here ever sets it back to
 * incomplete.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.dra.resources.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class ProjectSelectorPage extends TableSelectorPage {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    public ProjectSelectorPage(String name) {
        super(name);
    }

    public ProjectSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }
    
    /**
     * Casts the selected item to IProject, so it expects that a project has already been selected.
     */
    public List<String[]> getSummaryData() {
        List<String[]> summaryData = new ArrayList<String[]>();
        String projectName = ((IProject) getSelectedItem()).getName();
        summaryData.add(new String[] { 
                Messages.getString("ProjectSelectorPage.project"),
                projectName });
        return summaryData;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // An empty selection is ignored, which leaves the context project and the page's
        // completion unchanged. getWizard is cast to DRAModelWizard, so this page works only
        // inside that wizard.
        if (!event.getSelection().isEmpty()) {
            ((DRAModelWizard) getWizard()).getContext().setProject((IProject) getSelectedItem());

            // Mark the page as complete
            setPageComplete(true);
        }
    }
}
