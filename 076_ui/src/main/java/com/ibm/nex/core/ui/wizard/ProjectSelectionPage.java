package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Wizard page where the user selects a project. The summary data shows the
 * location of the selected project.
 */
public class ProjectSelectionPage extends TableSelectorPage {

    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    // the default project to use when the page is shown
    private IProject defaultProject;
    
    /**
     * Create a new instance of this class.
     * 
     * @param pageName
     */
    public ProjectSelectionPage(String pageName) {
        super(pageName);
    }

    public ProjectSelectionPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage, true);
    }

    public ProjectSelectionPage(String pageName, String title,
            ImageDescriptor titleImage, IProject currentProject) {
        super(pageName, title, titleImage, true);
        
        // Used only when nothing is selected as the page appears, and it never overrides an
        // existing selection.
        this.defaultProject = currentProject;
    }

    @Override
    protected void onVisible() {

        // The list exists only after the control is created, so the first show skips the refresh.
        if (list != null) {
            // refresh the input every time the page is entered
            updateInput();
        }

        // The fallback runs after the superclass has shown the page, so the selection it restored
        // takes priority over the default.
        super.onVisible();
        
        // fall back to the default project when nothing is selected
        if (getSelectedItem() == null) {
            if (defaultProject != null) {
                setSelectedItem(defaultProject);
            }
        }
    }

    /**
     * Determines the project of the first element of the given selection.
     * 
     * @param selection
     * @return The project, if one can be obtained; otherwise null.
     */
    public static IProject getCurrentProject(ISelection selection) {

        // Only the first element is examined. A selection that is not an IStructuredSelection
        // fails the cast, and an empty one yields null.
        IProject currentProject = null;

        // get the first selected element
        Iterator it = ((IStructuredSelection) selection).iterator();
        if (it.hasNext()) {
            Object data = it.next();

            // determine the selected resource, either directly or through an
            // adapter
            IResource selectedResource = null;
            if (data instanceof IResource) {
                selectedResource = (IResource) data;
            } else if (data instanceof IAdaptable) {
                selectedResource = (IResource) ((IAdaptable) data)
                        .getAdapter(IResource.class);

                // fall back to a container adapter
                if (selectedResource == null) {
                    // Some elements adapt to IContainer but not to IResource; a container is also
                    // a resource, so the cast holds.
                    selectedResource = (IResource) ((IAdaptable) data)
                            .getAdapter(IContainer.class);
                }
            }
            
            if (selectedResource != null) {
                currentProject = selectedResource.getProject();
                
            } else if (selection instanceof TreeSelection) {

                // otherwise try the first segment of the first tree path,
                // which may adapt to a resource
                TreeSelection searchTreeSelection = (TreeSelection) selection;
                TreePath[] paths = searchTreeSelection.getPaths();
                // Only the first path is used; paths[0] assumes the tree selection has at least
                // one path, which holds whenever an element was found above.
                TreePath path = paths[0];

                if (path != null && path.getFirstSegment() instanceof IAdaptable) {
                    selectedResource = (IResource) ((IAdaptable) path
                            .getFirstSegment()).getAdapter(IResource.class);
                    
                    if (selectedResource != null) {
                        currentProject = selectedResource.getProject();
                    }
                }
            }
        }

        return currentProject;
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {

        if (!event.getSelection().isEmpty()) {
            
            IWizardPage nextPage = getNextPage();
            // Tells the following name page which project to use when it is of that type; any
            // other next page is left alone.
            if (nextPage instanceof GenericNameAndVersionPage) {
                
                ((GenericNameAndVersionPage)nextPage).setCurrentProject((IProject)getSelectedItem());
            }

            setPageComplete(true);
        }
    }

    @Override
    public List<String[]> getSummaryData() {

        List<String[]> summaryData = new ArrayList<String[]>();

        // Assumes a project is selected; with no selection, getSelectedItem returns null and this
        // line throws.
        String projectLocation = ((IProject) getSelectedItem()).getFullPath()
                .toString();

        summaryData.add(new String[] {
                Messages.getString("ProjectSelectorPage_ProjectLocation"), //$NON-NLS-1$
                projectLocation });

        return summaryData;
    }

    public IProject getDefaultProject() {
        return defaultProject;
    }

    public void setDefaultProject(IProject defaultProject) {
        this.defaultProject = defaultProject;
    }
}
