/*
 * Collects the target container, service type, template and file name for a new service file and
 * reports whether the page is complete. createControl builds the panel, wires this page as the
 * listener for the tree, table, browse button and both text fields, then runs initializeProject,
 * initialize and dialogChanged in that order. The selected type, template, project name and
 * proposed service name are written into the shared wizardContext, which must be set before the
 * control is created. Every edit or selection ends in dialogChanged or validatePage, which set the
 * error message and page completion as side effects.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.datatools.logical.ui.ext.wizards.NewOptimLDMWizardPanel;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceTypeInfo;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class NewServiceWizardPage extends WizardPage implements ModifyListener,
        SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    public static final int IMAGE_MAX_WIDTH = 16;
    public static final int IMAGE_MAX_HEIGHT = 16;
    public static final int DESCRIPTION_MINIMUM_WIDTH = 100;
    public static final String LOGICAL_DIRECTORY = "LogicalModel"; //$NON-NLS-1$

    /**
     * Shared with the wizard and its other pages; it must be set through setWizardContext before
     * createControl, and it must also implement ProjectNameProvider because
     * initialPopulateContainerNameField casts it to that type.
     */
    private ServiceWizardContext wizardContext;
    private Text containerText;
    private Text fileText;
    /**
     * Starts as the selection passed to the constructor; initializeProject may replace it with a
     * newly created default project.
     */
    private ISelection selection;
    private Tree fileTypesTree;
    private Table templateControl;
    private Text descriptionControl;
    /**
     * Set by modifyText whenever the name or container field changes; while true, updateFilename
     * leaves the file name alone when the template changes.
     */
    private boolean isFilenameRedefined;
    private Text templateContainerText;
    private Button fileBrowseButton;
    private Button templateFolderButton;
    /**
     * Cached from the selected service type in updateTemplates and stays null until that has run
     * for a descriptor.
     */
    private String serviceFileExtension;

    /**
     * Constructor for NewServiceWizardPage.
     * 
     * @param selection
     */
    public NewServiceWizardPage(ISelection selection) {
        super("NewModelWizardPage"); //$NON-NLS-1$
        setTitle(Messages.NewServiceWizardPage_Title);
        setDescription(Messages.NewServiceWizardPage_DescriptionText);
        this.selection = selection;

    }

    /**
     * Asks the explorer adapter for the active viewer of ".svc" files whether a default project is
     * wanted. If so, the project is created and becomes the selection, so the container field is
     * then filled from it.
     */
    private void initializeProject() {
        CommonViewer viewer = EclipseShell.getInstance()
                .getActiveExplorerViewer(".svc"); //$NON-NLS-1$
        if (viewer != null) {
            IEMFExplorerAdapter adapter = IDataToolsUIServiceManager.INSTANCE
                    .getExplorerAdapterService(viewer);
            if (viewer != null && adapter.shouldCreateDefaultProject()){
                IProject project = adapter.createDefaultProject();
                selection = new StructuredSelection(project);
            }
        }

    }

    /**
     * @see IDialogPage#createControl(Composite)
     */

    public void createControl(Composite parent) {
        // The panel owns all widgets; this page only keeps references to the ones it reads or
        // listens to.
        NewOptimLDMWizardPanel panel = new NewOptimLDMWizardPanel(parent,
                SWT.NONE);

        PlatformUI
                .getWorkbench()
                .getHelpSystem()
                .setHelp(
                        panel,
                        "com.ibm.datatools.logical.ui.infopop.logical_wiz"); //$NON-NLS-1$

        fileTypesTree = panel.getFileTypesTree();
        templateControl = panel.getTemplateControl();

        // The template folder label, text and button stay hidden, so handleTemplateBrowse cannot
        // be reached through the visible UI.
        panel.getTemplateContainerLabel().setVisible(false);
        templateContainerText = panel.getTemplateContainerText();
        templateContainerText.setVisible(false);
        templateFolderButton = panel.getTemplateFolderButton();
        templateFolderButton.setVisible(false);

        containerText = panel.getContainerText();

        fileBrowseButton = panel.getButton();

        fileText = panel.getFileText();
        descriptionControl = panel.getDescriptionControl();

        fileTypesTree.addSelectionListener(this);
        templateControl.addSelectionListener(this);
        fileBrowseButton.addSelectionListener(this);

        containerText.addModifyListener(this);
        fileText.addModifyListener(this);

        // Order matters: initialize needs wizardContext to be set already, since it casts it to
        // ProjectNameProvider and stores the chosen type in it. initializeProject runs first, as
        // it may replace the selection with a default project that initialize fills the fields
        // from. dialogChanged runs last so the page opens with its real error or complete state.
        initializeProject();
        initialize();
        dialogChanged();
        setControl(panel);
    }

    /**
     * Fills the container field, the service type tree and the templates, and
     * proposes an unused file name.
     */

    private void initialize() {
        if (selection != null) {
            initialPopulateContainerNameField();
        }

        // Requires at least one registered service type: root.get(0) fails on an empty list. The
        // first type is selected in the tree, stored in the context and used to fill the
        // templates, which also runs templateSelectionHandler.
        ServiceTypeInfo info = ServiceUIPlugin.getDefault().getServiceTypeInfo();
        List<TreeItem> root = populateTree(info.getServiceTypes());

        // Default to selecting the first folder
        fileTypesTree.setSelection(root.get(0));
        wizardContext.setSelectedServiceType((ServiceTypeDescriptor) root.get(0).getData());
        updateTemplates(root.get(0), templateControl);

        // File name needs to set based on the product folder and template
        isFilenameRedefined = false;
        initialPopulateContainerNameField();

        // makeFilename may return a full path or, when the container is invalid, the bare
        // argument. Both cases are cut to the last path segment and the extension is dropped, e.g.
        // "/proj/Service2.svc" becomes "Service2.svc" and then "Service2"; a name without '/'
        // keeps lastIndexOf at -1, so substring starts at 0.
        String newFilename = makeFilename(Messages.NewServiceWizardPage_BasicModelName);
        newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
        if (newFilename.lastIndexOf('.') > 0) {
            newFilename = newFilename.substring(0,
                    newFilename.lastIndexOf('.'));
        }

        fileText.setText(newFilename);

    }

    /**
     * Adds one top-level tree item per descriptor in list order, storing the descriptor as the
     * item data so selection handlers can read it back. The returned list has the same order as
     * the input.
     */
    private List<TreeItem> populateTree(List<ServiceTypeDescriptor> productFolders) {
        List<TreeItem> root = new ArrayList<TreeItem>(productFolders.size());

        for (ServiceTypeDescriptor folder : productFolders) {
            TreeItem folderItem = new TreeItem(fileTypesTree, SWT.NONE);

            folderItem.setText(folder.getLabel());

            folderItem.setData(folder);
            root.add(folderItem);

            // Update image
            ImageDescriptor desc = folder.getIcon();
            // An icon image is set only when the descriptor reports an icon, so types without one
            // show text only.
            if (desc != null) {
                folderItem.setImage(folder.getIconImage());
            }

        }

        return root;
    }

    /**
     * Set the name of the container based on current selection.
     */
    protected void initialPopulateContainerNameField() {

        // set a default project
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot()
                .getProjects();
        if (projects.length > 0) {
            containerText.setText(projects[0].getName());
            ((ProjectNameProvider) wizardContext).setProjectName(getContainerName());
        } else {
            containerText.setText(""); //$NON-NLS-1$
        }

        // honor selection
        if (selection instanceof IStructuredSelection) {
            Iterator iter = ((IStructuredSelection) selection).iterator();
            if (iter.hasNext()) {
                Object obj = iter.next();
                IResource selectedResource = null;
                if (obj instanceof IResource)
                    selectedResource = (IResource) obj;
                else if (obj instanceof IAdaptable) {
                    // Elements that are not resources are adapted to IResource first and, failing
                    // that, to IContainer.
                    selectedResource = (IResource) ((IAdaptable) obj)
                            .getAdapter(IResource.class);
                    if (selectedResource == null) {
                        selectedResource = (IResource) ((IAdaptable) obj)
                                .getAdapter(IContainer.class);
                    }

                }
                if (selectedResource != null) {
                    IProject project = selectedResource.getProject();
                    if (project.isAccessible()) {
                        String path = project.getFullPath().toString();
                        // The project's full path is "/name"; dropping the first character leaves
                        // the bare project name shown in the field.
                        containerText.setText(path.substring(1, path.length()));
                        ((ProjectNameProvider) wizardContext)
                                .setProjectName(getContainerName());
                    }
                }
            }
        }
    }

    /**
     * Creates a file with the next consecutive name in the proper project
     * folder.
     * 
     * @param index
     * @return
     */
    private IFile makeAndAppendFilename(int index) {
        IWorkspace ws = ResourcesPlugin.getWorkspace();
        Integer i = new Integer(index);
        String num;
        if (index != 0) {
            num = new String(i.toString());
        } else {
            num = new String(""); //$NON-NLS-1$
        }

        if (!validateContainer()) {
            return null;
        }
        IPath path = new Path(new StringBuilder().append('/')
                .append(containerText.getText().trim()).append('/')
                .append(Messages.NewServiceWizardPage_BasicModelName)
                .append(num).append(".svc").toString()); //$NON-NLS-1$
        return ws.getRoot().getFile(path);
    }

    /**
     * Checks if the filesystem has a file with the full IFile path.
     * 
     * @param f
     * @return
     */
    private boolean fileExists(IFile f) {
        boolean result = false;
        if (f.exists()) {
            result = true;
        } else {
            IPath location = f.getLocation();

            String diskPath = location.toOSString();
            File diskFile = new File(diskPath);
            result = diskFile.exists();

        }

        return result;
    }

    /**
     * Uses the standard container selection dialog to choose the new value for
     * the container field.
     */

    private void handleBrowse() {

        ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),
                ResourcesPlugin.getWorkspace().getRoot(), false, null, false);
        dialog.showClosedProjects(false);

        int buttonId = dialog.open();
        // Cancelling leaves the field unchanged; a chosen resource updates the field, and the
        // modify listener then revalidates the page.
        if (buttonId != Window.OK)
            return;
        Object[] elements = dialog.getResult();

        // Takes the first result to be an IStructuredSelection holding a resource. The text is
        // filled with the workspace full path without its leading separator.
        IStructuredSelection sel = (IStructuredSelection) elements[0];
        containerText.setText(((IResource) sel.getFirstElement()).getFullPath()
                .makeRelative().toString());
    }

    /**
     * Ensures that both text fields are set.
     */

    private void dialogChanged() {
        String container = getContainerName();
        String fileName = getFileName();

        if (container.trim().length() == 0) {
            updateStatus(Messages.NewServiceWizardPage_File_Container_MissingText);
            return;
        }

        if (!validateContainer()) {
            return;
        }

        if (fileName.length() == 0) {
            updateStatus(Messages.NewServiceWizardPage_File_Name_MissingText);
            return;
        }
        int dotLoc = fileName.indexOf('.');
        if (dotLoc != -1) {
            String ext = fileName.substring(dotLoc + 1);
            if (ext.indexOf("svc") < 0) { //$NON-NLS-1$
                updateStatus(Messages.NewServiceWizardPage_File_Extension_ErrorText);
                return;
            }
        }

        IFile f = getServiceIFile(getFileName());
        if (fileExists(f)) {
            updateError(Messages.NewServiceWizardPage_File_Exist_ErrorText);
            return;
        }

        // Set message, error and complete status
        setPageComplete(validatePage());
    }

    /**
     * A message equal to the page description is shown as a normal message and clears the error;
     * any other non-null message becomes the error. Only a null message marks the page complete.
     */
    private void updateStatus(String message) {

        if (message != null
                && message
                        .equals(Messages.NewServiceWizardPage_DescriptionText)) {
            setMessage(message);
            setErrorMessage(null);
        } else {
            setErrorMessage(message);
        }

        if (message == null) {
            updateError(null);
        }

        setPageComplete(message == null);
    }

    private void updateError(String message) {
        setErrorMessage(message);
        setPageComplete(message == null);
    }

    /**
     * Updates the template sub folders for the specified product folder and
     * table.
     * 
     * @param item
     * @param control
     */
    private void updateTemplates(TreeItem item, Table control) {
        control.removeAll();
        // The placeholder row carries a blank image of the maximum icon size and is added before
        // the real rows; it is removed again once they exist.
        TableItem dummyItem = new TableItem(control, SWT.NONE);

        // hack to make sure you can see the table entries finish empty row
        // later
        Image image = new Image(fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH,
                IMAGE_MAX_HEIGHT);
        dummyItem.setImage(image);

        if (item.getData() != null) {
            ServiceTypeDescriptor folder = (ServiceTypeDescriptor) item
                    .getData();
            // Cache the extension for this folder
            this.serviceFileExtension = folder.getFileExtension();

            List<TemplateTypeDescriptor> templates = folder.getTemplates();
            if (templates == null) {
                return;
            }

            // Each row keeps its descriptor as item data, read back by templateSelectionHandler
            // and getSelectedTemplate.
            for (TemplateTypeDescriptor eachTemplateType : templates) {
                TableItem tableItem = new TableItem(control, SWT.NONE);
                TemplateTypeDescriptor selectedTemplate = eachTemplateType;
                tableItem.setText(selectedTemplate.getLabel());
                tableItem.setData(selectedTemplate);
                
                // A failing icon is logged and the row stays in the table without an image.
                try{
                    ImageDescriptor desc = selectedTemplate.getIcon();
                    if (desc != null){
                        tableItem.setImage(selectedTemplate.getIconImage());
                    }
                } catch (Exception ex){
                    ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex.getCause()); //$NON-NLS-1$
                }
               
            }
        }

        // hack to make sure you can see the table entries finish part two
        control.remove(0);
        control.setSelection(0);
        templateSelectionHandler();

        // set page complete
        this.setPageComplete(this.validatePage());

    }

    /**
     * With no selected row only the default description is shown. Otherwise the template's
     * description is shown, the template is stored in the context, and the template with the
     * in-place id makes the wizard skip its target model selector and target options pages; any
     * other template turns both pages back on.
     */
    private void templateSelectionHandler() {
        TableItem items[] = templateControl.getSelection();
        if (items.length <= 0) {
            descriptionControl.setText(Messages.NewServiceWizardPage_Description);
            return;
        }

        TemplateTypeDescriptor template = (TemplateTypeDescriptor) items[0]
                .getData();
        descriptionControl.setText(template.getDescription());

        wizardContext.setSelectedTemplateType(template);

        NewServiceWizard wiz = (NewServiceWizard) this.getWizard();
        if ("com.ibm.nex.datatools.svc.ui.inplaceTemplate".equals(template.getId())) {
            wiz.getTargetModelSelectorPage().setSkip(true);
            wiz.getTargetOptionsPage().setSkip(true);
        } else {
            wiz.getTargetModelSelectorPage().setSkip(false);
            wiz.getTargetOptionsPage().setSkip(false);
        }

        updateFilename();

    }

    /**
     * Check if the entire Page is valid. This is called to share the validation
     * rules between the wizard's finish button and the pages.
     * 
     * @return boolean
     */
    public boolean validatePage() {
        if (validateContainer() && validateFilename()
                && templateControl.getItemCount() > 0) {
            if (wizardContext.getSelectedTemplateType() != null) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    /**
     * The field is read as a workspace path below the root. No segments, as with an empty field,
     * is invalid; one segment must name an existing project; more must name an existing folder,
     * e.g. "proj/dir" is checked as folder "/proj/dir".
     */
    private boolean validateContainer() {

        boolean valid = true;
        IPath path = new Path(new StringBuilder().append('/')
                .append(containerText.getText()
                .trim()).toString());
       
        if(path.segmentCount() == 0){
            updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
            return false;
        } else if (path.segmentCount() ==  1){
            
            if(!ResourcesPlugin.getWorkspace().getRoot().exists(path) || !ResourcesPlugin.getWorkspace().getRoot().getProject(containerText.getText().trim()).exists()){
                updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
                return false;
            }
            
        } else {
            
            if(!ResourcesPlugin.getWorkspace().getRoot().exists(path) ||  !ResourcesPlugin.getWorkspace().getRoot().getFolder(path).exists()){
                updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
                return false;
            }
            
        }

        return valid;

    }
    
    /**
     * The bare name is checked as a workspace file name without the ".svc" suffix; the file with
     * the suffix must then not exist in the workspace or on disk.
     */
    private boolean validateFilename(){
        
        IStatus status = ResourcesPlugin.getWorkspace().validateName(
                getFileName(), IResource.FILE);
        if (!status.isOK()) {
            setErrorMessage(status.getMessage());
            return false;
        }
        
        IFile f = getServiceIFile(getFileName());
        if (fileExists(f)) {
            setErrorMessage(Messages.NewServiceWizardPage_File_Exist_ErrorText);
            return false;
        } else {
            setErrorMessage(null);
        }
        return true;
    }

    private IFile getServiceIFile(String serviceName) {
        IPath path = getServiceFilePath(serviceName);
        return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
    }

    /**
     * Appends ".svc" to the given name under the container, e.g. container "proj/dir" and name
     * "Orders" give "/proj/dir/Orders.svc".
     */
    private IPath getServiceFilePath(String serviceName) {
        return new Path(
                            new StringBuilder().append('/').
                                                append(containerText.getText().trim()).
                                                    append('/').
                                                        append(serviceName).
                                                            append('.').
                                                                append("svc"). //$NON-NLS-1$
                                                                    toString());
    }
    /**
     * Creates a file with the next consecutive name in the proper project
     * folder.
     * 
     * @return
     */
    public IFile makeAndAppendFilename() {
        return makeAndAppendFilename(0);
    }

    /**
     * Finds the first numbered service file name for which neither the file
     * nor its incomplete variant exists.
     * 
     * @param originalFilename
     * @return a string representing an unique filename
     */
    private String makeFilename(String originalFilename) {
        int index = 0;

        while (true) {
            IFile temp = makeAndAppendFilename(index);
            if (temp == null) {
                return originalFilename;
            }
            String logicalNameOnly = temp.getName().substring(0,
                    temp.getName().indexOf(".svc")); //$NON-NLS-1$
            String serviceNameOnly = getIncompleteServiceName(logicalNameOnly);
            IFile serviceFile = getServiceIFile(serviceNameOnly);
            if (!serviceFile.exists() && !fileExists(temp)) {
                return temp.toString();
            }
            index = index + 1;
        }
    }

    public String getIncompleteServiceName() {
        return getIncompleteServiceName(this.getFileName());
    }

    /**
     * Joins the name and the incomplete suffix with a single space.
     */
    public String getIncompleteServiceName(String serviceFileName) {
        return String.format("%s %s", serviceFileName, Messages.NewServiceWizardPage_fileNameIncompleteSuffix); //$NON-NLS-1$
    }

    /**
     * Runs only through template selection. A user-defined name is kept; otherwise the field is
     * first set to the template label, then replaced with the computed unique name, which is also
     * stored as the service name in the context. Without a selected row the field gets a
     * placeholder name.
     */
    private void updateFilename() {
        TableItem items[] = templateControl.getSelection();
        if (items.length > 0) {
            TemplateTypeDescriptor template = (TemplateTypeDescriptor) items[0]
                    .getData();

            // If the user has redefined the filename, don't set it automatically
            if (isFilenameRedefined) {
                return;
            }

            // set it here instead of makeFileName to prevent multiple text widget
            // modify
            // handler called
            fileText.setText(template.getLabel());
            String newFilename = this
                    .makeFilename(this.getFileName());
            newFilename = newFilename
                    .substring(newFilename.lastIndexOf('/') + 1);
            if (newFilename.lastIndexOf('.') > 0) {
                newFilename = newFilename.substring(0,
                        newFilename.lastIndexOf('.'));
            }

            fileText.setText(newFilename);
            
            wizardContext.setServiceName(newFilename);
        } else {
            fileText.setText("UNTITLED_FILENAME"); //$NON-NLS-1$
        }

    }

    /**
     * Only a non-empty chosen directory is written; cancelling returns null and leaves the field
     * as it was.
     */
    private void handleTemplateBrowse() {
        DirectoryDialog dialog = new DirectoryDialog(this.getShell(), 4);
        String dir = dialog.open();
        if (dir != null && dir.length() > 0) {
            templateContainerText.setText(dir);
        }
    }

    public String getContainerName() {
        return containerText.getText();
    }

    public String getFileName() {
        return fileText.getText();
    }
    
    public void setFilename(String fileName){
    	fileText.setText(fileName);
    }

    public String getFileNameWithExtension() {
        // The cached extension is appended as it stands, so the result is only meaningful after a
        // service type has been selected.
        return fileText.getText() + serviceFileExtension;
    }

    public TemplateTypeDescriptor getSelectedTemplate() {

        // Requires a selected template row; with an empty selection indexing the array fails.
        TableItem item = templateControl.getSelection()[0];
        Object obj = item.getData();

        return (TemplateTypeDescriptor) obj;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events
     * .ModifyEvent)
     */

    public void modifyText(ModifyEvent e) {

        if (e.getSource() == fileText || e.getSource() == containerText) {
            isFilenameRedefined = true;
            dialogChanged();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
     * .swt.events.SelectionEvent)
     */

    public void widgetDefaultSelected(SelectionEvent e) {
        // Events are dispatched by source widget; tree selections store the chosen service type in
        // the context only when the item carries a descriptor, then rebuild the template table.
        if (e.getSource() == templateFolderButton) {
            handleTemplateBrowse();
        } else if (e.getSource() == fileBrowseButton) {
            handleBrowse();
        } else if (e.getSource() == templateControl) {
            templateSelectionHandler();

        } else if (e.getSource() == fileTypesTree) {
            TreeItem[] items = fileTypesTree.getSelection();
            if (items.length > 0) {
                // Set the selected product folder
                if (items[0].getData() instanceof ServiceTypeDescriptor){
                    wizardContext.setSelectedServiceType((ServiceTypeDescriptor)items[0].getData());
                }
                updateTemplates(items[0], templateControl);
            }

        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
     * .events.SelectionEvent)
     */

    public void widgetSelected(SelectionEvent e) {
        // A single click is handled the same way as a double click or Enter, so both paths go
        // through one dispatcher.
        widgetDefaultSelected(e);
    }

    /**
     * @return the wizardContext
     */
    public ServiceWizardContext getWizardContext() {
        return wizardContext;
    }

    /**
     * @param wizardContext
     *            the wizardContext to set
     */
    public void setWizardContext(ServiceWizardContext wizardContext) {
        this.wizardContext = wizardContext;
    }

    /**
     * @return the serviceFileExtension
     */
    public String getServiceFileExtension() {
        return serviceFileExtension;
    }

}
