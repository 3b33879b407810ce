package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.LDMTemplateInfo;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.OptimLDMExtensionDescriptor;
import com.ibm.nex.datatools.logical.ui.ext.TemplateTypeDescriptor;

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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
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

/**
 * <p>
 * This page is primary piece of the new LDM IBM Optim model wizard. This class manages the controls on the page page
 * and the user interaction during the wizard lifecycle.
 * 
 */
public class NewOptimLDMWizardPage extends WizardPage implements ModifyListener, SelectionListener {

    /**
     * Held only as a public constant; nothing on this page reads it.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

    // The maximum dimensions allowed for model file type icons
    public static final int IMAGE_MAX_WIDTH = 16;
    public static final int IMAGE_MAX_HEIGHT = 16;

    public static final int DESCRIPTION_MINIMUM_WIDTH = 100;

    // location for generated logical models
    // One folder for holding all logical dms.
    public static final String LOGICAL_DIRECTORY = "LogicalModel"; //$NON-NLS-1$

    /**
     * Never set by this class. setWizardContext must be called before createControl, or initialize
     * and initialPopulateContainerNameField will fail on a null context.
     */
    private NewOptimLDMWizardContext wizardContext;
    private Text containerText;
    private Text fileText;
    /**
     * Replaced by initializeProject when a default project gets created, so that project ends up
     * as the container.
     */
    private ISelection selection;
    private Tree fileTypesTree; // a table specifying modeling file types
    private Table templateControl; // a table specifying file wizard templates
    private Text descriptionControl;
    /**
     * Becomes true on any edit to the file or container field, including the page's own setText
     * calls. From then on updateFilename leaves the name alone.
     */
    private boolean isFilenameRedefined;
    private Text templateContainerText;
    private Button fileBrowseButton;
    private Button templateFolderButton;
    /**
     * Used without a leading dot. The path builders and getFileNameWithExtension add the '.'.
     */
    private String ldmFileExtension = "ldm"; //$NON-NLS-1$

    /**
     * Constructor for NewOptimLDMWizardPage.
     * 
     * @param selection
     */
    public NewOptimLDMWizardPage(ISelection selection) {
        super("NewModelWizardPage"); //$NON-NLS-1$
        setTitle(Messages.NewOptimLDMWizardPage_Title);
        setDescription(Messages.NewOptimLDMWizardPage_DescriptionText);
        this.selection = selection;
    }

    /**
     * Initialize the shell with a default project if possible
     */
    private void initializeProject() {

        // Returns null when no explorer viewer is active. In that case the selection passed to the
        // constructor stays.
        CommonViewer viewer = EclipseShell.getInstance().getActiveExplorerViewer("ldm"); //$NON-NLS-1$
        if (viewer != null) {
            IEMFExplorerAdapter adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(viewer);
            // The viewer check here repeats the one above. The adapter itself is not checked for
            // null.
            if (viewer != null && adapter.shouldCreateDefaultProject()) {
                IProject project = adapter.createDefaultProject();
                // Select the containing project by default
                selection = new StructuredSelection(project);
            }
        }
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {

        // this needs to be left as spaghetti code as the instantiation of
        // most of the types in the panel can't be split out very easily
        NewOptimLDMWizardPanel panel = new NewOptimLDMWizardPanel(parent, SWT.NONE);

        // update the help
        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(panel, "com.ibm.datatools.logical.ui.infopop.logical_wiz"); //$NON-NLS-1$

        fileTypesTree = panel.getFileTypesTree();
        templateControl = panel.getTemplateControl();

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

        // Order matters. initializeProject may change the selection to a newly created default
        // project, so it runs before initialize, which fills the container field and the default
        // name. dialogChanged
        // runs last so the first status shown matches the filled fields.
        initializeProject();
        initialize();
        dialogChanged();
        setControl(panel);
    }

    /**
     * Populates the container field, the model types tree, the templates and a default file name.
     */
    // ToDo: how do we tell their custom Local File Browse
    // that we have a selected container?
    private void initialize() {
        // The field is filled again after the tree is built, whether or not there is a selection.
        // The second call covers the null-selection case.
        if (selection != null) {
            initialPopulateContainerNameField();
        }
        // Kick off treeselection listner to populate the description
        // and templates.
        LDMTemplateInfo ldmTemplateInfo = DataAccessModelUIPlugin.getDefault().getLdmTemplateInfo();
        List<TreeItem> items = populateTree(ldmTemplateInfo.getLDMExtensions());
        // Assumes at least one LDM extension is registered. An empty list throws
        // IndexOutOfBoundsException here.
        fileTypesTree.setSelection(items.get(0));
        wizardContext.setSelectedLDMExtension((OptimLDMExtensionDescriptor) items.get(0).getData());
        // Fills the template table and runs templateSelectionHandler. That calls updateFilename,
        // which can change fileText and set isFilenameRedefined through modifyText, so the flag is
        // reset on the next line.
        updateTemplates(items.get(0), templateControl);
        isFilenameRedefined = false;

        initialPopulateContainerNameField();

        // makeFilename returns a workspace path such as "L/Proj/Name2.ldm", or the bare base name
        // if the container is invalid. The two substrings below reduce either form to "Name2".
        String newFilename = makeFilename(Messages.NewOptimLDMWizardPage_BasicModelName); // Default name
        newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1); // Remove directory names
        // The check is > 0, not >= 0, so a name that starts with a dot keeps its text.
        if (newFilename.lastIndexOf('.') > 0) {
            newFilename = newFilename.substring(0, newFilename.lastIndexOf('.')); // Remove any extensions
        }
        fileText.setText(newFilename); // Restore the filename
    }

    /**
     * Populate the tree containing the model/file types available. Iterate though each extension and add a tree
     * element for each.
     * 
     * @param list
     * @return
     */
    private List<TreeItem> populateTree(List<OptimLDMExtensionDescriptor> ldmExtensions) {

        // Items are returned in extension order. The caller treats index 0 as the default model
        // type.
        List<TreeItem> items = new ArrayList<TreeItem>(ldmExtensions.size());
        for (OptimLDMExtensionDescriptor serviceType : ldmExtensions) {
            TreeItem item = new TreeItem(fileTypesTree, SWT.NONE);
            item.setText(serviceType.getLabel());
            item.setData(serviceType);// remember this object for later
            items.add(item);
            item.setImage(serviceType.getIconImage());
        }
        return items;
    }

    /**
     * Populate the text field with the current(or last used selection) container for further processing.
     */
    protected void initialPopulateContainerNameField() {

        // Find a reasonable value if one isn't already set
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        // Falls back to the first workspace project. The selection below overrides it when it
        // resolves to an accessible project.
        if (projects.length > 0) {
            containerText.setText(projects[0].getName());
            wizardContext.setProjectName(getContainerName());
        } else {
            containerText.setText(""); //$NON-NLS-1$
        }

        if (selection instanceof IStructuredSelection) {
            Iterator<?> it = ((IStructuredSelection) selection).iterator();
            if (it.hasNext()) {
                Object object = it.next();
                IResource selectedResource = null;
                if (object instanceof IResource) {
                    selectedResource = (IResource) object;
                } else if (object instanceof IAdaptable) {
                    // Adaptables that give neither an IResource nor an IContainer leave the
                    // project default in place.
                    selectedResource = ((IAdaptable) object).getAdapter(IResource.class);
                    if (selectedResource == null) {
                        selectedResource = (IResource)((IAdaptable) object).getAdapter(IContainer.class);
                    }
                }
                if (selectedResource != null) {
                    IProject project = selectedResource.getProject();
                    if (project.isAccessible()) {
                        String path = project.getFullPath().toString();
                        // Drops the leading '/' of the project path, for example "/Proj" becomes
                        // "Proj". Only the project is used, even when a folder was selected.
                        containerText.setText(path.substring(1, path.length()));
                        wizardContext.setProjectName(getContainerName());
                    }
                }
            }
        }
    }

    /**
     * Creates a Eclipse IFle based on what the user has chosen into the wizard panel, the filename and filetype. The
     * integer is used as a way to derive unique filenames.
     * 
     * @param i
     * @return
     */
    private IFile makeAndAppendFilename(int i) {

        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        String appendage;
        Integer integer = new Integer(i);
        // Index 0 adds no suffix, so the first candidate is the plain base name, for example
        // "Name.ldm", then "Name1.ldm", "Name2.ldm" and so on.
        if (i != 0) {
            appendage = new String(integer.toString());
        } else {
            appendage = new String(""); //$NON-NLS-1$
        }

        // Exit if the container is invalid
        if (!validateContainer()) {
            return null;
        }

        IPath newPath = new Path(String.valueOf('/') + containerText.getText().trim() + String.valueOf('/')
                + Messages.NewOptimLDMWizardPage_BasicModelName + appendage + '.' + ldmFileExtension);
        return workspace.getRoot().getFile(newPath);
    }

    /**
     * Test to see if a file exists, either as a workspace file or on the file system.
     * 
     * @param file
     * @return
     */
    private boolean fileExists(IFile file) {

        boolean result = false;
        // Also checks the file system, so a file on disk that the workspace does not know about
        // still counts as taken.
        if (file.exists()) {
            result = true;
        } else {
            // getLocation can be null when the project has no local location. The code does not
            // check for that.
            IPath path = file.getLocation();
            String osPath = path.toOSString();
            File osFile = new File(osPath);
            result = osFile.exists();
        }
        return result;
    }

    /**
     * Uses the standard container selection dialog to choose the new value for the container field.
     */
    private void handleBrowse() {
        ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(),
                false, null, false);
        dialog.showClosedProjects(false);
        if (dialog.open() == ResourceChooserDialog.OK) {
            Object[] result = dialog.getResult();
            // Assumes the chooser returns a structured selection as its first result. The text is
            // set to the workspace path without its leading slash, which validateContainer then
            // reads as a workspace path.
            IStructuredSelection localSelection = (IStructuredSelection) result[0];
            containerText.setText(((IResource) localSelection.getFirstElement()).getFullPath().makeRelative().toString());
        }
    }

    /**
     * Ensures that both text fields are set.
     */
    private void dialogChanged() {
        String container = getContainerName();
        String fileName = getFileName();

        // The context is updated before any validation, so it holds the raw field values even when
        // the page is in error.
        getWizardContext().setModelName(fileName.trim());
        getWizardContext().setProjectName(container.trim());

        // Check that the container name is non-empty
        if (container.trim().length() == 0) {
            updateStatus(Messages.NewOptimLDMWizardPage_File_Container_MissingText);
            return;
        }

        // Does the project exist, is it open?
        if (!validateContainer()) {
            return;
        }

        // Check that the file name is non-empty
        if (fileName.length() == 0) {
            updateStatus(Messages.NewOptimLDMWizardPage_File_Name_MissingText);
            return;
        }

        // Check the file extension, if the user entered one in the name
        int dotLoc = fileName.indexOf('.');
        // Only the part after the first dot is checked. It must contain "ldm" somewhere, so
        // "a.ldm" and "a.xldmx" both pass.
        if (dotLoc != -1) {
            String ext = fileName.substring(dotLoc + 1);
            if (ext.indexOf(ldmFileExtension) < 0) {
                updateStatus(Messages.NewOptimLDMWizardPage_File_Extension_ErrorText);
                return;
            }
        }

        // Does the workspace file already exist?
        IFile file = getModelIFile(getFileName());
        if (fileExists(file)) {
            updateError(Messages.NewOptimLDMWizardPage_File_Exist_ErrorText);
            return;
        }

        setPageComplete(validatePage());
    }

    /**
     * Update the wizard status line
     * 
     * @param message
     */
    private void updateStatus(String message) {
        // The page description is shown as a normal message, not an error. Any other non-null text
        // becomes an error message.
        if (message != null && message.equals(Messages.NewOptimLDMWizardPage_DescriptionText)) {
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

    /**
     * Updates the wizard status line with err message and marks the page complete only when there is no error.
     * 
     * @param message
     */
    private void updateError(String message) {
        setErrorMessage(message);
        setPageComplete(message == null);
    }

    /**
     * Updates the templates table.
     * 
     * @param item
     *            the selected model type tree item
     * @param templateTable
     *            the template table control
     */
    private void updateTemplates(TreeItem item, Table templateTable) {
        templateTable.removeAll();
        TableItem firstRow = new TableItem(templateTable, SWT.NONE);
        // A blank 16x16 image on a padding row. It is set first, probably so later row icons take
        // that size, and the row is removed further down. The image is created on each call and is
        // never disposed here.
        Image image = new Image(fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);
        firstRow.setImage(image);

        if (item.getData() != null) {
            OptimLDMExtensionDescriptor ldmExtension = (OptimLDMExtensionDescriptor) item.getData();

            List<TemplateTypeDescriptor> templates = ldmExtension.getTemplates();
            if (templates == null) {
                // Leaves the padding row in place and skips the default selection and the
                // validation below.
                return;
            }
            for (TemplateTypeDescriptor template : templates) {
                TableItem newItem = new TableItem(templateTable, SWT.NONE);
                TemplateTypeDescriptor selectedTemplate = template;

                newItem.setText(selectedTemplate.getLabel());
                newItem.setData(selectedTemplate); // remember this object for later
                newItem.setImage(selectedTemplate.getIconImage());
            }
        }

        // Remove first row, used for padding at top
        templateTable.remove(0);

        // Select top row by default
        templateTable.setSelection(0);

        // Trigger action for default selection
        templateSelectionHandler();

        // test if page is valid
        setPageComplete(validatePage());
    }

    /*
     * Handles template selection events
     */
    private void templateSelectionHandler() {
        TableItem[] tableItems = templateControl.getSelection();
        // When there is no selection, the context and the wizard keep the previously selected
        // template.
        if (tableItems.length <= 0) {
            descriptionControl.setText(Messages.NewOptimLDMWizardPage_Description);
            return;
        }

        TemplateTypeDescriptor template = (TemplateTypeDescriptor) tableItems[0].getData();
        descriptionControl.setText(template.getDescription());
        wizardContext.setSelectedTemplate(template);

        // Assumes the host wizard is a NewOptimLDMWizard. Any other wizard causes a
        // ClassCastException.
        NewOptimLDMWizard wiz = (NewOptimLDMWizard) getWizard();
        wiz.setSelectedTemplate(template);

        // update the filename based on the state of the model type(file type)
        // and template selections.
        updateFilename();
    }

    /**
     * Verify the page state to ensure completion and accuracy.
     * 
     * @return
     */
    public boolean validatePage() {

        // test validity of page only if:
        // a) container is valid
        // b) filename is valid
        // c) we have templates in the template control
        if (validateContainer() && validateFilename() && templateControl.getItemCount() > 0) {
            TemplateTypeDescriptor template = wizardContext.getSelectedTemplate();
            if (template != null)
                return true;
        }
        return false;
    }

    /**
     * Validates that the directory is accessible. Fail out if we
     * don't have full path leading to a valid Eclipse resource.
     * 
     * @return
     */
    private boolean validateContainer() {

        boolean valid = true;
        // A blank field gives "/", which has zero segments. That rejects an empty container before
        // any lookup.
        IPath containerPath = new Path(String.valueOf('/') + containerText.getText().trim());

        if (containerPath.segmentCount() == 0) {
            updateError(Messages.NewOptimLDMWizardPage_InvalidFolderMessage);
            return false;
        }

        // project or folder
        if (containerPath.segmentCount() == 1) {
            if (!(ResourcesPlugin.getWorkspace().getRoot().exists(containerPath) && ResourcesPlugin.getWorkspace()
                    .getRoot().getProject(containerText.getText().trim()).exists())) {
                updateError(Messages.NewOptimLDMWizardPage_InvalidFolderMessage);
                return false;
            }
        } else {
            if (!(ResourcesPlugin.getWorkspace().getRoot().exists(containerPath) && ResourcesPlugin.getWorkspace()
                    .getRoot().getFolder(containerPath).exists())) {
                updateError(Messages.NewOptimLDMWizardPage_InvalidFolderMessage);
                return false;
            }
        }

        return valid;
    }

    /**
     * Validate the filename.
     * 
     * @return
     */
    private boolean validateFilename() {

        // The field value is checked without the extension. getModelIFile adds ".ldm" before the
        // existence test.
        IStatus nameStatus = ResourcesPlugin.getWorkspace().validateName(getFileName(), IResource.FILE);
        if (!nameStatus.isOK()) {
            setErrorMessage(nameStatus.getMessage());
            return false;
        }
        IFile file = getModelIFile(getFileName());
        if (fileExists(file)) {
            setErrorMessage(Messages.NewOptimLDMWizardPage_File_Exist_ErrorText);
            return false;
        }
        setErrorMessage(null);
        return true;
    }

    /**
     * Turns the modelname string into an IFile.
     * 
     * @param modelName
     * @return
     */
    private IFile getModelIFile(String modelName) {
        IPath newPath = getModelFilePath(modelName);
        return ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
    }

    /**
     * Generates the path to a model file name.
     * 
     * @param modelName
     * @return
     */
    private IPath getModelFilePath(String modelName) {
        return new Path(String.valueOf('/') + containerText.getText().trim() + String.valueOf('/') + modelName + '.'
                + ldmFileExtension);
    }

    /**
     * A Helper for getting a filename
     * 
     * @return
     */
    public IFile makeAndAppendFilename() {
        return makeAndAppendFilename(0);
    }

    /**
     * Appends a digit to a filename until it becomes unique.
     */
    private String makeFilename(String originalFilename) {

        int index = 0;
        IFile newFile;
        // Stops at the first unused index. There is no upper bound, so it ends only when a free
        // name is found.
        while (true) {
            newFile = makeAndAppendFilename(index);
            if (newFile == null)
                return originalFilename;
            if (fileExists(newFile)) {
                index++;
            } else {
                // IResource.toString includes a type prefix and the full path, for example
                // "L/Proj/Name1.ldm". Callers trim this to the bare name.
                return newFile.toString();
            }
        }
    }

    /**
     * Updates the filename area with a meaningful filename. Usually the filename will be the same as the template label.
     */
    private void updateFilename() {

        TableItem[] tableItems = templateControl.getSelection();
        if (tableItems.length > 0) {

            TemplateTypeDescriptor template = (TemplateTypeDescriptor) tableItems[0].getData();

            // Don't redefine the filename if the user changed the value
            if (isFilenameRedefined) {
                return;
            }

            // This is set first so makeFilename reads the template label. Both setText calls fire
            // modifyText, which sets isFilenameRedefined to true.
            fileText.setText(template.getLabel());
            String newFilename = makeFilename(getFileName());
            newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1); // Remove directory names
            if (newFilename.lastIndexOf('.') > 0) {
                newFilename = newFilename.substring(0, newFilename.lastIndexOf('.')); // Remove any extensions
            }
            fileText.setText(newFilename); // Restore the filename
            wizardContext.setModelName(newFilename);
        } else {
            // the page was initialized, and we have no models/templates
            // ToDo: externalize
            fileText.setText("UNTITLED_FILENAME"); //$NON-NLS-1$
        }

    }

    /**
     * Uses the standard directory selection dialog to choose the new value for the template container field.
     */
    private void handleTemplateBrowse() {
        // The raw style value 4 is passed straight to DirectoryDialog.
        DirectoryDialog dialog = new DirectoryDialog(getShell(), 4);

        // Open the dialog and process input
        String path = dialog.open();
        if (path != null && path.length() > 0) {
            templateContainerText.setText(path);
            // XXX ToDo: trigger template update refresh
        }
    }

    public String getContainerName() {
        return containerText.getText();
    }

    /**
     * Retrieve the desired filename from the GUI, no extension assumed.
     * 
     * @return
     */
    public String getFileName() {
        return fileText.getText();
    }

    /**
     * Sets the filename in the filename field no extension assumed.
     * 
     * @param fileName
     */
    public void setFilename(String fileName) {
        fileText.setText(fileName);
    }

    /**
     * Get the filename with the model extension appended.
     * 
     * @return
     */
    public String getFileNameWithExtension() {
        return fileText.getText() + '.' + ldmFileExtension;
    }

    /**
     * Returns the currently selected template.
     * 
     * @return the selected template
     */
    public TemplateTypeDescriptor getSelectedTemplate() {
        // Throws ArrayIndexOutOfBoundsException when no template row is selected.
        TableItem item = templateControl.getSelection()[0];
        return (TemplateTypeDescriptor) item.getData();
    }

    /**
     * Eventing for changes in text box modifications.
     */
    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    @Override
    public void modifyText(ModifyEvent e) {

        // Any edit counts as user intent, including programmatic setText, so automatic renaming
        // stops after the first change.
        if (e.getSource() == fileText || e.getSource() == containerText) {

            // flag that the text field has been modified
            // so we can stop redefining it
            isFilenameRedefined = true;
            dialogChanged();
        }
    }

    /*
     * Eventing for widget selections in default selection(OS event)
     */
    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent e) {

        // widget selections that we need to know about:
        // container browsing: widgetSelected()
        // template folder browsing: widgetSelected()
        // template selection: widgetDefaultSelected?
        // doc folder broswinghandleBrowse: widgetSelected()
        // filetype/model tree selection: widgetDefaultSelected?

        if (e.getSource() == templateFolderButton) {
            handleTemplateBrowse();
        } else if (e.getSource() == fileBrowseButton) {
            handleBrowse();
        } else if (e.getSource() == templateControl) {
            templateSelectionHandler();
        } else if (e.getSource() == fileTypesTree) {
            // Selection handler for the file/model/filetype type
            TreeItem[] treeItems = fileTypesTree.getSelection();
            if (treeItems.length > 0) {
                updateTemplates(treeItems[0], templateControl);
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
        // Plain and default selection go through the same routing, so a single click and a double
        // click act the same way.
        widgetDefaultSelected(e);
    }

    /**
     * @return the wizardContext
     */
    public NewOptimLDMWizardContext getWizardContext() {
        return wizardContext;
    }

    /**
     * @param wizardContext
     *            the wizardContext to set
     */
    public void setWizardContext(NewOptimLDMWizardContext wizardContext) {
        this.wizardContext = wizardContext;
    }

    /**
     * @return
     */
    public String getModelFileExtension() {
        return ldmFileExtension;
    }
}
