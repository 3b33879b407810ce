package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.DataDesignProjectExplorerLabelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceTypeInfo;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Class NewServiceWizardPage.
 */
@SuppressWarnings("restriction")
public class NewServiceWizardPage extends AbstractWizardPage implements 
ModifyListener, SelectionListener {

	/** COPYRIGHT. */ 
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2010";
	
	/** IMAGE dimensions. */
	public static final int IMAGE_MAX_WIDTH = 16;
	public static final int IMAGE_MAX_HEIGHT = 16;
	
	public static final int DESCRIPTION_MINIMUM_WIDTH = 100;
	
	/** LOGICAL subfolder path. */
	public static final String LOGICAL_DIRECTORY = "LogicalModel"; //$NON-NLS-1$

	/** The container name text. */
	private Text projectFolder;

	/** The file name text. */
	private Text serviceNameText;

	/** The selection. */
	private ISelection selection;

	/** The file types tree. */
	private Tree fileTypesTree;

	/** The template control. */
	private Table templateControl;

	private Text descriptionControl;

	private boolean isFilenameRedefined;
	
	private Button projectBrowseButton;

	private String serviceFileExtension;
	
	private ServiceWizardContext wizardContext;
	
	private IProject currentProject;

	/**
	 * Instantiates a new new service wizard page.
	 * 
	 * @param selection the selection
	 */
	public NewServiceWizardPage(ISelection selection) {
		
		super("NewModelWizardPage");
		setTitle(Messages.NewServiceWizardPage_Title);
		this.selection = selection;
	}

	private void initializeProject() {
		// Get active explorer viewer
		CommonViewer explorerViewer = EclipseShell.getInstance()
				.getActiveExplorerViewer(".svc");
		if ( explorerViewer != null) {
			IEMFExplorerAdapter explorerAdapter = IDataToolsUIServiceManager.INSTANCE
					.getExplorerAdapterService(explorerViewer);
			// explorerAdapter is not checked for null before shouldCreateDefaultProject is called.
			if (explorerViewer != null && explorerAdapter.shouldCreateDefaultProject()) {
				IProject project = explorerAdapter.createDefaultProject();
				selection = new StructuredSelection(project);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		
		NewServiceWizardPanel panel = new NewServiceWizardPanel(parent, SWT.NONE);
		
		// attach help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(panel, "com.ibm.datatools.logical.ui.infopop.logical_wiz"); //$NON-NLS-1$
		
		fileTypesTree = panel.getFileTypesTree();
		templateControl = panel.getTemplateControl();
		projectFolder = panel.getProjectText();
		serviceNameText = panel.getServiceNameText();
		descriptionControl = panel.getDescriptionControl();
		projectBrowseButton = panel.getBrowseButton();
		
		fileTypesTree.addSelectionListener(this);
		templateControl.addSelectionListener(this);
		projectBrowseButton.addSelectionListener(this);
		projectFolder.addModifyListener(this);
		serviceNameText.addModifyListener(this);
		
		// Order matters: initializeProject may first replace the selection with a default
		// project, initialize then fills the project, type and name fields from it, and
		// dialogChanged validates the result.
		initializeProject();
		initialize();
		dialogChanged();
		setControl(panel);
	}
	
	private void initialize() {
		
		if (selection != null) {
			initialPopulateContainerNameField();
		}
		
		ServiceTypeInfo model = ServiceUIPlugin.getDefault().getServiceTypeInfo();
		List<ServiceTypeDescriptor> serviceTypes = model.getServiceTypes();
		
		List<TreeItem> items = populateTree(serviceTypes);
		
		// Assumes at least one service type is registered; an empty list makes items.get(0) throw
		// and the page fails to build.
		fileTypesTree.setSelection(items.get(0));
		wizardContext.setSelectedServiceType((ServiceTypeDescriptor)items.get(0).getData());
		
		updateTemplates(items.get(0), templateControl);
		// Reset after setting up templates, because updateTemplates changes the name field and
		// modifyText sets this flag.
		isFilenameRedefined = false;

		// Runs again even when selection was null above, so the project field is set before
		// makeFilename validates the container.
		initialPopulateContainerNameField();
		
		String newFilename = makeFilename(Messages.NewServiceWizardPage_BasicModelName);
		// makeFilename returns a full workspace path such as "/proj/Name1.svc", or the suggested
		// name when the project is invalid; only the last segment without its extension is shown,
		// so the field gets "Name1".
		newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
		
		// The check is "> 0" rather than ">= 0" so a name starting with a dot keeps its leading
		// dot.
		if (newFilename.lastIndexOf('.') > 0) {
			newFilename = newFilename.substring(0, newFilename.lastIndexOf('.'));
		}
		
		serviceNameText.setText(newFilename);
	}
	
	private List<TreeItem> populateTree(List<ServiceTypeDescriptor> serviceTypes) {
		
		List<TreeItem> items = new ArrayList<TreeItem>(serviceTypes.size());
		
		for (ServiceTypeDescriptor serviceType : serviceTypes) {
			
			TreeItem item = new TreeItem(fileTypesTree, SWT.NONE);
			item.setText(serviceType.getLabel());
			item.setData(serviceType);
			items.add(item);
			
			ImageDescriptor icon = serviceType.getIcon();
			if (icon != null) {
				item.setImage(serviceType.getIconImage());
			}
		}
		return items;
	}

	/**
	 * Tries to initialize the project name field's default value using the
	 * workspace projects and the current selection.
	 */

	protected void initialPopulateContainerNameField() {

		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		
		if ( projects.length > 0 ) { 
			
			// Defaults to the first workspace project; the wizard context must be a
			// ProjectNameProvider or the cast fails.
			projectFolder.setText(projects[0].getName());
			((ProjectNameProvider)wizardContext).setProjectName(getContainerName());
		} else {
			projectFolder.setText("");
		}
		
		IResource selectedResource = ModelUIHelper
				.getSelectedResource((IStructuredSelection) selection);
		if (selectedResource != null) {

			IProject project = selectedResource.getProject();
			if (project.isAccessible()) {
				String path = project.getFullPath().toString();
				// The field takes the selected resource's project, overriding the first workspace
				// project set above.
				projectFolder.setText(path.substring(1, path.length()));
				((ProjectNameProvider)wizardContext).setProjectName(getContainerName());
			}
		}

	}

	/**
	 * This method make a filename in the current selected project
	 * and append the given integer to the file name.
	 * If the project named in the page's UI is not valid, then
	 * return NULL.
	 *
	 * @param modelNumber unique model number, not appended when 0
	 * @return the path for a file in the specified project
	 */
	private IFile makeAndAppendFilename(int modelNumber)	{
		
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		Integer intObj = new Integer(modelNumber);
		
		String modelNumberStr;
		if (modelNumber != 0) {
			modelNumberStr = new String(intObj.toString());
		}
		else {
			modelNumberStr = new String("");
		}
		
		if (!validateContainer())
			return null;
		
		// filename will be of the form :   
		// /projectname/basicmodelnameMODELNUMBER.svc
		
		IPath filePath = new Path(
                 
			new StringBuilder().append('/').append(projectFolder.getText().trim()).append('/').append(
            Messages.NewServiceWizardPage_BasicModelName).append(modelNumberStr).append(".svc").toString()); 
		
	   return workspace.getRoot().getFile(filePath);
	}

	/**
	 * Checks if the model that the New Model Wizard is attempting to create
	 * already exists. This method will be called once a filename with the
	 * extension has been provided.
	 * 
	 * @param modelFile the model file
	 * 
	 * @return true if the model exists.  False otherwise.
	 */
	private boolean fileExists(IFile modelFile) {
		
		boolean result = false;
		
		if ( modelFile.exists() ) {
			result = true;
		}
		else {
			// Also checks the disk, so a file that exists in the file system but is not yet in the
			// workspace still counts as existing.
			IPath path = modelFile.getLocation();
			String osPath = path.toOSString();
			File file = new File(osPath);
			result = file.exists();
		}
		
		return result;
	}
	
	/**
	 * Ensures that all UI controls are in a valid state.  Also called from the 
	 * modifyText method.
	 */	
	private void dialogChanged() {

		String container = getContainerName();
		String fileName = getFileName();

		// The checks stop at the first failure, so only one error message is shown at a time.
		if (container.trim().length() == 0) {
			updateStatus(Messages.NewServiceWizardPage_File_Container_MissingText);
			return;
		}

		if (!validateContainer())
			return;
		
		if (fileName.length() == 0) {
			updateStatus(Messages.NewServiceWizardPage_File_Name_MissingText);
			return;
		}
		// A trailing dot is rejected before full validation because ".svc" is appended later and
		// would give a double dot.
		if (fileName.endsWith(".")) {
			updateStatus(Messages.NewServiceWizardPage_File_Extension_ErrorText);
			return;
		}
		
		setPageComplete(validatePage());
	}

	/**
	 * Updates the UI in response to file name configuration errors.
	 * 
	 * @param message the message
	 */
	private void updateStatus(String message) {

		if (message != null
				&& message.equals(Messages.NewServiceWizardPage_DescriptionText)) {

			setMessage(message);
			setErrorMessage(null);

		} else {
			setErrorMessage(message);
		}

		// Clearing the error message is repeated through updateError only when the message is
		// null.
		if (message == null) {
			updateError(null);
		}
		setPageComplete(message == null);
	}

	/**
	 * Updates the UI in response to a file name configuration error.
	 * 
	 * @param message the message
	 */
	private void updateError(String message) {

		setErrorMessage(message);
		setPageComplete(message == null);
	}

	/**
	 * Updates the templates list contents and list selected item highlight.
	 * 
	 * @param baseTypeItem the selected service type item
	 * @param templateControl the table to fill with templates
	 */
	private void updateTemplates(TreeItem baseTypeItem,
			Table templateControl) {
		
		// clear out the table - spinning up a new one.
		templateControl.removeAll();
		// A placeholder row is added before the templates and removed afterwards; it is removed
		// even when the early return leaves the table empty apart from it.
		TableItem tableItem = new TableItem(templateControl, SWT.NONE);
		
		Image image = new Image(fileTypesTree.getDisplay(),
			IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT);
		tableItem.setImage(image);
		
		if (baseTypeItem.getData() != null) {
			
			ServiceTypeDescriptor serviceTypeDescriptor
				= (ServiceTypeDescriptor)baseTypeItem.getData();
		    serviceFileExtension = serviceTypeDescriptor.getFileExtension();
			List<TemplateTypeDescriptor> templates = serviceTypeDescriptor.getTemplates();
			
			// Returning here skips the placeholder removal and the selection, so the table keeps
			// one empty row without data.
			if (templates == null) {
				return;
			}
			
			Iterator<TemplateTypeDescriptor> iterator = templates.iterator();
			
			TableItem item = null;
			TemplateTypeDescriptor templateDescriptor = null;
			
			while(iterator.hasNext()) {
				
				item = new TableItem(templateControl, SWT.NONE);
				
				templateDescriptor = iterator.next();
				
				item.setText(templateDescriptor.getLabel());
				item.setData(templateDescriptor);
			
				try {
					ImageDescriptor imageDescriptor = templateDescriptor.getIcon();

					if (imageDescriptor != null) {
						item.setImage(templateDescriptor.getIconImage());
					}
				} catch (Exception e) {

					// an invalid image descriptor was specified					
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e.getCause());  
				}
			}
		}
		
		// now remove the very first placeholder item
		templateControl.remove(0);
		
		// now set selection to be the first element in the list
		templateControl.setSelection(0);
		// Called directly because setSelection does not fire the selection listener, so the
		// description, context template and file name would otherwise stay stale.
		templateSelectionHandler();  // setSelection does not notify listeners
		setPageComplete(validatePage());
	}

	private void templateSelectionHandler() {
		TableItem[] items = templateControl.getSelection();
		
		if ( items.length > 0 ) {
			
			TemplateTypeDescriptor template = (TemplateTypeDescriptor)items[0].getData();
			this.descriptionControl.setText(template.getDescription());
			wizardContext.setSelectedTemplateType(template);
			updateFilename();
		} else {
			descriptionControl.setText(Messages.NewServiceWizardPage_Description);
		}
	}
	
	/**
	 * Determines if we're in a valid state to allow the wizard to finish.
	 * 
	 * @return true, if successful
	 */
	public boolean validatePage() {
				
		if (!(validateContainer() && validateFilename() && 
				(templateControl.getItemCount() > 0))) {
			return false;
		}
		
		if ( wizardContext.getSelectedTemplateType() == null ) {
			return false;
		}
		
		return true;
	}

	/**
	 * Ensures the container exists.
	 * 
	 * @return true, if successful
	 */
	private boolean validateContainer() {
		
		boolean valid = true;
		IPath filePath = new Path(
				new StringBuilder().append('/').append(projectFolder.getText().trim()).toString()); 
		
		// An empty or whitespace-only project field gives "/", which has no segments.
		if (filePath.segmentCount() == 0) {
			
			/* an empty container name yields a path with no segments,
			 * which is not a valid container.
			 */
			updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
			return false;
		}

		/* if the filePath has only one segment, then the project name
		 * is the only thing included in the path, and that project
		 * must exist.
		 */
		else if (filePath.segmentCount() == 1) {
			boolean projectIsValid = true;
			// A one-segment path is accepted only if a workspace resource exists there and it is
			// an existing project.
			if (!ResourcesPlugin.getWorkspace().getRoot().exists(filePath)) {
				updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
				return false;
			} else {
				projectIsValid = ResourcesPlugin.getWorkspace().getRoot()
						.getProject(projectFolder.getText().trim()).exists();
				if (!projectIsValid) {
					updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
					return false;
				}
			}
		}

		// multi-segment paths must name an existing folder
		else {
			if (!(ResourcesPlugin.getWorkspace().getRoot().exists(filePath))) {
				updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
				return false;
			}
		
			
			// A multi-segment path must exist and must also be a folder, not a file.
			if (!(ResourcesPlugin.getWorkspace().getRoot().getFolder(filePath)
					.exists())) {
				
				updateError(Messages.NewServiceWizardPage_InvalidFolderMessage);
				return false;
			}
		}

		return valid;
	}

	/**
	 * Ensures the filename entered is a valid name with no invalid or 
	 * missing characters.
	 * 
	 * @return true, if successful
	 */
	private boolean validateFilename() {
		
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IStatus nameStatus = workspace.validateName(getFileName(),
				IResource.FILE);
		
		if (!nameStatus.isOK()) {
			
			setErrorMessage(nameStatus.getMessage());
			return false;
		}

		IFile model = getServiceIFile(getFileName());
		
		if (fileExists(model)) {
			
			setErrorMessage(Messages.NewServiceWizardPage_File_Exist_ErrorText);
			return false;
		}
		
		setErrorMessage(null);
		return true;
	}

	/**
	 * Retrieves the service file with the given name, to which the
	 * extension is appended, in the selected project.
	 * 
	 * @return  a Model IFile.
	 */
	private IFile getServiceIFile(
			String io_FileNameWithExtension) {
		
		IPath path = getServiceFilePath(io_FileNameWithExtension);
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path);
	}

	private IPath getServiceFilePath(
			String fileName) {
		return new Path(new StringBuilder().append('/').append(projectFolder.getText().trim()).append('/').append(fileName).append('.').append(
				"svc").toString()); 
	}
	
	/**
	 * This method is to return a file pathname when it has not
	 * been specifically named by the user or the default behavior
	 * has not been modified.
	 * 
	 * @return the full pathname for this new file, or null if the project is not valid.
	 */
	public IFile makeAndAppendFilename() {
	    
		return makeAndAppendFilename(0);
	}
	
	/**
	 * Used to provide default filenames when no filename has been entered/specified
	 * 
	 * @param suggestedFilename the name returned when the project is not valid
	 * @return the full path of the first unused file name, or the suggested name
	 */
	private String makeFilename(String suggestedFilename) {
		boolean makeBasicTry = true;
		int modelNumber = 0;
		IFile newFile = null;
		
		do {
			// Number 0 adds no suffix, so the first try is the plain base name, then "Name1",
			// "Name2" and so on.
			newFile = makeAndAppendFilename(modelNumber);
			
			// An invalid project makes the generator return null, which ends the loop and falls
			// back to the suggested name.
			if (newFile == null) 
				break;
			
			/* extract the file name without the extension
			 */
			String filenameUntilExtension = 
				newFile.getName().substring(0, newFile.getName().indexOf(".svc"));
			
			/* the name of an incomplete service file must be free as well
			*/ 
			String incompleteFilename = getIncompleteServiceName(filenameUntilExtension);
			
			IFile incompleteFileName = getServiceIFile(incompleteFilename);
			IFile muchmorecompleteFileName = newFile;
			
			// A number is only accepted when both the finished file and its incomplete counterpart
			// are free; otherwise the loop tries 1, 2, 3 and so on.
			if (!incompleteFileName.exists() && 
			    !fileExists(muchmorecompleteFileName)) {
					   makeBasicTry = false;
			} else {
			   modelNumber = modelNumber + 1;
			}

		} while (makeBasicTry);
		
		if (newFile == null) {
			return suggestedFilename;
		
		}
		return newFile.toString();
	}
		
	/**
	 * Returns the name used for an incomplete service file with the
	 * current file name.
	 */
	public String getIncompleteServiceName() {

		String filename = getFileName();
		return getIncompleteServiceName(filename);
	}
	
	public String getIncompleteServiceName(String filename) {
		final String fix = Messages.NewServiceWizardPage_fileNameIncompleteSuffix;
		// The incomplete name is the file name, one space and the suffix, for example "Order" plus
		// the suffix gives "Order <suffix>".
		return String.format("%s %s", filename, fix);
	}
		
	private void updateFilename() {
		
		TableItem[] items = templateControl.getSelection();
		
		if ( items.length > 0 ) {
			
			TemplateTypeDescriptor template = (TemplateTypeDescriptor)items[0].getData();
			
			// A name the user or page has already edited is kept; only the description and the
			// context template change.
			if ( isFilenameRedefined ) {
				return;
			}
		
			// The template label becomes the base name, and makeFilename then adds a number until
			// the name is free.
			serviceNameText.setText(template.getLabel());
			String newFilename = makeFilename(getFileName());
			newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
			
			if (newFilename.lastIndexOf('.') > 0) {
				newFilename = newFilename.substring(0, newFilename.lastIndexOf('.'));
			}
			
			serviceNameText.setText(newFilename);
			wizardContext.setServiceName(newFilename);
		} else {
			// Only reached when no template row is selected.
			serviceNameText.setText("UNTITLED_FILENAME");
		}
	}
	
	/**
	 * Handler for the template browse button.
	 */
	private void handleTemplateBrowse() {

        List<IProject> projects = new ArrayList<IProject>();
        
        // Get the list of DDM projects in the current workspace.
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IProject[] allProjects = workspace.getRoot().getProjects();
        if (allProjects != null) {
        	for (IProject p : allProjects) {
                boolean isDDMProject = false;
                try {
                    // Closed projects are opened briefly to read their nature and closed again; a
                    // failure on one project is logged and that project is left out.
                    if (p.isOpen()) {
                        isDDMProject = p.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature");
                    } else {
                        p.open(null);
                        isDDMProject = p.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature");
                        p.close(null);
                    }
                    if (isDDMProject) {
                        projects.add(p);
                    }
                } catch (CoreException e) {
                	ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
                }
            }
        }
        
        ILabelProvider labelProvider = new DataDesignProjectExplorerLabelProvider();
        ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(),
                labelProvider);
        dialog.setTitle(Messages.NewServiceWizardPage_projectSelector_dialogTitle);
        dialog.setMessage(Messages.NewServiceWizardPage_projectSelector_dialogDescription);
        dialog.setElements(projects.toArray());
        // currentProject is null until a project has been picked in this dialog.
        dialog.setInitialSelections(new Object[] { currentProject });
        dialog.setHelpAvailable(false);
        if (dialog.open() == Window.OK) {
            // Assumes at least one element was chosen, because an OK result with no selection
            // would make the cast and the following calls fail.
            currentProject = (IProject) dialog.getFirstResult();
            if (!currentProject.isOpen()) {
                try {
                    currentProject.open(null);
                } catch (CoreException e) {
                	ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
                }
            }
            
			String path = currentProject.getProject().getFullPath().toString();
			// The full path "/name" becomes "name" by dropping the leading slash.
			projectFolder.setText(path.substring(1, path.length()));
			((ProjectNameProvider)wizardContext).setProjectName(getContainerName());

        }
	}
	
	/**
	 * Gets the container name from the GUI.
	 *
	 * @return container name
	 */
	public String getContainerName() {
		return projectFolder.getText();
	}

	/**
	 * return the trimmed service name.
	 *
	 * @return the file name without the extension
	 */
	public String getFileName() {
		return serviceNameText.getText().trim();
	}
	
	/**
	 * Set the filename text
	 *
	 * @param filename the filename without the extension
	 */
	public void setFilename(String filename) {
		
		serviceNameText.setText(filename);
	}
	
	/**
	 * Get the Service name (trimmed) with the extension appended.
	 *
	 * @return the file name with the extension
	 */
	public String getFileNameWithExtension() {
		
		String fileName = getFileName();
	
		if (fileName != null) {
			
			// A name ending with a dot only gets "svc"; a name already ending with ".svc" is left
			// unchanged.
			if (fileName.endsWith(".")) {
				fileName += "svc";
			} else if (!fileName.endsWith(".svc")){
				fileName += ".svc";
			}
		}
		
		return fileName;
	}
	
	/**
	 * Retrieve the selected service name from the GUI
	 * 
	 * @return the selected template
	 */
	public TemplateTypeDescriptor getSelectedTemplate() {
		
		TemplateTypeDescriptor returnTemplate = null;
		
		// Throws when no template row is selected.
		TableItem item = this.templateControl.getSelection()[0];
		
		Object itemData = item.getData();
		
		returnTemplate = (TemplateTypeDescriptor)itemData;
		
		return returnTemplate;
		
	}
	
	public void modifyText(ModifyEvent e) {
		
		if ( e.getSource() == this.serviceNameText || e.getSource() == this.projectFolder ) {
			// Any edit to the name or project field, including text set by the page itself, stops
			// updateFilename from replacing the name on later template changes.
			isFilenameRedefined = true;
			dialogChanged();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
		if ( e.getSource() == this.projectBrowseButton ) {
			
			this.handleTemplateBrowse();
		}
		else if ( e.getSource() == this.templateControl ) {
			
			this.templateSelectionHandler();
		}
		else if ( e.getSource() == this.fileTypesTree ) {
			
			TreeItem[] items = this.fileTypesTree.getSelection();
			
			if ( items.length > 0 ) {
				// The template table is refreshed even when the item holds no service type, though
				// the context is not updated then.
				if ( items[0].getData() instanceof ServiceTypeDescriptor ) {
					wizardContext.setSelectedServiceType((ServiceTypeDescriptor)items[0].getData());
				}
				updateTemplates(items[0], templateControl);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent e) {

		// Single and default selection are handled the same way.
		this.widgetDefaultSelected(e);
	}

	public ServiceWizardContext getServiceWizardContext() {
		
		return wizardContext;
	}
	
	protected void onVisible() {
		
		super.onVisible();
		setMessage(Messages.NewServiceWizardPage_DescriptionText);
		// The control may not exist yet when the page first becomes visible.
		if (serviceNameText != null) {
			serviceNameText.selectAll();
			serviceNameText.forceFocus();
		}
	}

	public void setServiceWizardContext(ServiceWizardContext serviceWizardContext) {
		this.wizardContext = serviceWizardContext;		
	}

	public String getServiceFileExtension() {
		return serviceFileExtension;
	}


}
