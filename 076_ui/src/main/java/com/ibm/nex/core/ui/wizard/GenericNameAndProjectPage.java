/*
 * Wizard page that asks for an object name and a workspace project, checks both as the user types,
 * and shares the results through the wizard's property context. createControl builds a
 * GenericNameAndProjectPanel and wires modify listeners on both text fields and the browse button.
 * Each edit reruns validateProject and validateFileName, which set the page error message and
 * decide whether the page is complete. validateProject also sets currentProject, which
 * validateFileName needs, so the project check runs first where both apply. onVisible fills the
 * fields from the context's project property and a name proposed from baseName, and an optional
 * NameModifyListener decides which names are already taken.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class GenericNameAndProjectPage extends
        AbstractPropertyContextWizardPage implements IPropertyChangeListener,
        SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * Context keys: the project is held as a resource property and the object name as a string
     * property.
     */
    public static final String PROPERTY_PROJECT = "Project Name"; //$NON-NLS-1$
    public static final String PROPERTY_OBJECT_NAME = "Object Name"; //$NON-NLS-1$

    /**
     * Project nature id passed to the browse dialog so that it lists only projects having this
     * nature.
     */
    public static final String DATA_DESIGN_PROJECT_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature";

    
    private GenericNameAndProjectPanel panel;

    /**
     * Optional; when null, the uniqueness and slash checks on the name are skipped and
     * makeFilename returns the base name unchanged.
     */
    private NameModifyListener nameModifyListener;
    /**
     * Set by validateProject on a name match, by handleBrowse, by onVisible from the context, or
     * by callers; validateFileName reports an error while it is null or no longer exists.
     */
    private IProject currentProject;
    
    /**
     * Patterns passed to the browse dialog each time it opens; callers fill this list through
     * getFileFilters.
     */
    private List<String> fileFilters = new ArrayList<String>();
    
    
    // the base name that is used to guess what the new file name should be
    // when the page is shown
    private String baseName = null;

    public GenericNameAndProjectPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    public GenericNameAndProjectPage(String pageName, String title) {
        super(pageName);
        setTitle(title);
    }

    public GenericNameAndProjectPage(String pageName) {
        super(pageName);
    }

    public void createControl(Composite parent) {

        panel = new GenericNameAndProjectPanel(parent, SWT.NONE);
        setControl(panel);

        // Registered so that a project placed in the context elsewhere updates the project text
        // field through propertyChange.
        getContext().addPropertyChangeListener(this);

        panel.getObjectNameText().addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                
                // The name is written to the context only after it passes validation; the project
                // check then runs, so the page is complete only when both are valid. Because
                // validateProject is skipped on failure, the error shown comes from the first
                // failing check.
                if (validateFileName()) {
                    getContext().addStringProperty(PROPERTY_OBJECT_NAME,
                            panel.getObjectNameText().getText());
                    setPageComplete(validateProject());
                }
                else {
                    setPageComplete(false);
                }
            }

        });
        
        panel.getProjectText().addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                
                // Project first: validateProject sets currentProject, which validateFileName reads
                // to check that the project exists.
                if (validateProject()) {
                    setPageComplete(validateFileName());
                }
                else {
                    setPageComplete(false);
                }
                
            }
        });
        
        panel.getBrowseButton().addSelectionListener(this);
    }

    /**
     * Only checks that the name text is non-empty; unlike validateFileName, a name made of spaces
     * passes.
     */
    protected boolean checkFile() {
        
        String file = panel.getObjectNameText().getText();
        if (file == null || file.isEmpty()) {
            return false;
        }
        
        return true;
        
        
    }
    
    
    protected boolean validateProject(){

        String errorMessage = null;
        
        
        String projectName = panel.getProjectText().getText();
        // An empty name still goes through the search below, which finds no match and sets the
        // same message.
        if (projectName == null || projectName.isEmpty()) {
            errorMessage = Messages.getString("GenericNameAndProjectPage_invalidProjectName"); //$NON-NLS-1$
        }
        
        
        boolean projectFound = false;
        // Exact, case-sensitive match on the project name; the first match becomes currentProject.
        for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
            if (project.getName().equals(projectName)) {
                projectFound = true;
                currentProject = project;
                break;
            }
        }
        
        if (!projectFound) {
            errorMessage = Messages.getString("GenericNameAndProjectPage_invalidProjectName"); //$NON-NLS-1$
        }
        
        setDirty(true);
        // A null message clears any earlier error, so the last validator run decides the message
        // shown.
        setErrorMessage(errorMessage);

        // determine if the page is complete
        if (errorMessage == null)
            return true;
        else
            return false;
    }
    
    protected boolean validateFileName() {
        String errorMessage = null;

        
        String name = panel.getObjectNameText().getText();
        // Checks run in order and stop at the first failure: blank name, missing project, then,
        // only with a listener set, a name already taken and a name starting or ending with a
        // slash or backslash. For example, "/orders" is rejected only when a listener is present.
        if (name == null || name.trim().length() == 0) {
            errorMessage = Messages.getString("GenericNameAndVersionPage.nameRequired"); //$NON-NLS-1$
        }
        else if (currentProject == null || !currentProject.exists()) {
            errorMessage = Messages.getString("GenericNameAndProjectPage_projectError"); //$NON-NLS-1$
        }
        else if (nameModifyListener != null) {
            if (! nameModifyListener.isNameUnique(name)) {
                errorMessage = Messages.getString("GenericNameAndVersionPage.nonUniqueNameError"); //$NON-NLS-1$
            }
            else if (name.charAt(0) == '\\' || name.charAt(0) == '/' || 
                     name.charAt(name.length() -1) == '\\' || name.charAt(name.length() - 1) == '/') {
                errorMessage = Messages.getString("GenericNameAndVersionPage.invalidName"); //$NON-NLS-1$
            }
        }

        setDirty(true);
        setErrorMessage(errorMessage);
        
        // determine if the page is complete
        if (errorMessage == null) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public NameModifyListener getNameModifyListener() {
        return nameModifyListener;
    }

    public void setNameModifyListener(NameModifyListener nameModifyListener) {
        this.nameModifyListener = nameModifyListener;
    }

    public IProject getCurrentProject() {
        return currentProject;
    }

    public void setCurrentProject(IProject currentProject){
        this.currentProject = currentProject;
                
    }

    @Override
    protected void onVisible() {
        
        // Setting the project text fires its modify listener, so the project is validated as soon
        // as the page shows.
        currentProject = (IProject)getContext().getResourceProperty(PROPERTY_PROJECT);
        if (currentProject != null) {
            panel.getProjectText().setText(currentProject.getName());
        }
        
        // The proposed name is baseName, swapped for a numbered variant when the listener reports
        // it as already taken.
        String fileName = getBaseName();
        if (fileName != null && !fileName.isEmpty() && nameModifyListener != null) {
            
            if (!nameModifyListener.isNameUnique(fileName)) {
                fileName = makeFilename();
            }
        }
        
        // show the proposed file name, if there is one
        if (fileName != null && ! fileName.isEmpty()) {
            panel.getObjectNameText().setText(fileName);
            // Selecting the whole proposal lets the user replace it simply by typing.
            panel.getObjectNameText().selectAll();
        }
        
        panel.getObjectNameText().setFocus();                

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
     * .jface.util.PropertyChangeEvent)
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {

        // Only project changes matter here; setting the text triggers the project field's
        // validation.
        if (!event.getProperty().equals(PROPERTY_PROJECT))
            return;

        IProject project = (IProject) getContext().getResourceProperty(
                PROPERTY_PROJECT);

        panel.getProjectText().setText(project.getName());

    }
    
    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    public void widgetSelected(SelectionEvent e) {
        
        // The page listens only on the browse button, but the source is still checked before the
        // dialog opens.
        if (e.getSource().equals(panel.getBrowseButton())) {
            handleBrowse();
        }
        
        
        
    }

    
    private void handleBrowse(){
        
        
        ResourceChooserDialog dialog = new ResourceChooserDialog(
                this.getShell(), ResourcesPlugin.getWorkspace().getRoot(),
                false, Messages.getString("GenericNameAndProjectPage_selectAProject"), false);       //$NON-NLS-1$
        // The dialog shows only open projects having the data design nature, with entries filtered
        // by fileFilters.
        dialog.setFileFilter(this.fileFilters.toArray(new String[0]));
        dialog.showClosedProjects(false);
        dialog.setProjectNatureFilter(new String[] {DATA_DESIGN_PROJECT_NATURE});
        
        if (dialog.open() == Window.OK) {
            Object[] result = dialog.getResult();
            
            // The first result is taken as a structured selection, and only its first element is
            // used.
            IStructuredSelection selections = (IStructuredSelection)result[0];
            
            Object selectedObject = selections.getFirstElement();
            if (selectedObject instanceof IProject){
                // put the selected project name in the text field
                panel.getProjectText().setText(((IProject)selectedObject).getName());
                // Setting the text has already run validateProject through the modify listener; on
                // success the project is kept, the name is rechecked against it, and the project
                // is stored in the context, where onVisible reads it on the next visit.
                if(this.validateProject()){
                    currentProject = (IProject)selectedObject;
                    setPageComplete(this.validateFileName());
                    getContext().addResourceProperty(PROPERTY_PROJECT, currentProject);
                }               
            }
            
        }
        
    }
    
    public List<String> getFileFilters() {
        return fileFilters;
    }

    /**
     * Appends a counter starting at 1 to baseName until the listener accepts the result; for
     * example, with "Report" and "Report1" taken it returns "Report2". A null or empty base name
     * yields an empty string.
     */
    private String makeFilename() {
        if (getBaseName() == null || getBaseName().isEmpty()) {
            return ""; //$NON-NLS-1$
        }
        
        if (nameModifyListener == null) {
            return getBaseName();
        }
        
        int i = 1;
        while (true) {
            String newFileName = getBaseName() + Integer.toString(i);
            if (nameModifyListener.isNameUnique(newFileName)) {
                return newFileName;
            }
            
            i++;
        }
    }
    
    public String getBaseName() {
        return baseName;
    }

    /**
     * Set before the page is shown; onVisible reads it to propose the initial name.
     */
    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

}
