package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.ImageConstants;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.TemplateTypeDescriptor;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * Custom wizard to gather information input to the UI for logical data models.
 * 
 */
@SuppressWarnings("restriction")
public class NewOptimLDMWizard extends AbstractWorkbenchWizard implements INewWizard {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	private static final String PACKAGE = "com.ibm.db.models.logical.Package"; //$NON-NLS-1$
	private NewOptimLDMWizardPage newLDMWizardPage;
	private com.ibm.db.models.logical.Package thePackage;
	private NewOptimLDMWizardContext wizardContext = new NewOptimLDMWizardContext();
	private static final String LDM = "ldm";
	private IWorkbench workbench;
	
	public static final String BLANK_OPTIM_TEMPLATE = "Blank Logical Data Model";
	private Map<TemplateTypeDescriptor, LDMWizardPageProvider> ldmPageProviderMap = new HashMap<TemplateTypeDescriptor, LDMWizardPageProvider>();
	private TemplateTypeDescriptor currentTemplate;
	
	/**
	 * Creates the new logical data model wizard.
	 */
	public NewOptimLDMWizard() {
		super();
		setWindowTitle(Messages.Optim_LDM_UI_New_Wizard_Title);
		setDefaultPageImageDescriptor(DataAccessModelUIPlugin.getImageDescriptor(ImageConstants.LDM_WIZARD));
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		newLDMWizardPage = new NewOptimLDMWizardPage(getSelection());
		this.newLDMWizardPage.setWizardContext(wizardContext);
		addPage(newLDMWizardPage);
	}

	/**
	 * Finish is allowed once the main page is complete, either when it is the last page or when the
	 * remaining pages allow it.
	 */
	
	public boolean canFinish() {
		// Nothing may finish until the main page is complete, even when a template provider's own
		// pages say they are done.
		if (!newLDMWizardPage.isPageComplete()) {
			// page not complete, cannot finish
			return false;
		}
		
		// When the chosen template added no pages, or every added page is skipped, the main page
		// is the last page and its completeness alone allows finish.
		if (newLDMWizardPage.getNextPage() == null) {
			// current page is last page
			return true;
		}
		
		// check if current page is interested in handling finish
		return super.canFinish();
	}

	public boolean performFinish() {
		// A null template covers both "nothing chosen" and "the chosen template has no page
		// provider", since setSelectedTemplate clears the field in that case.
		if (this.currentTemplate == null) {
			// no template selected, create a blank logical data model
			return createBlankLDM();
		}
		LDMWizardPageProvider pageProvider = ldmPageProviderMap.get(currentTemplate);
		if (pageProvider != null) {
			try {
				return pageProvider.OnWizardFinish();
			} catch (CoreException e) {
				MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title, e.getLocalizedMessage());
				return false;
			}
		}
		
		// A template that is set but has no provider in the map cannot be finished, so the wizard
		// stays open.
		return false;
		
	}
	
	public void dispose() {
		super.dispose();
		// currentTemplate may be null here; HashMap accepts a null key and returns null, so no
		// close callback runs.
		LDMWizardPageProvider pageProvider = ldmPageProviderMap.get(currentTemplate);
		if (pageProvider != null) {
			try {
				pageProvider.OnWizardClose();
			} catch (CoreException e) {
				MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title, e.getLocalizedMessage());
			}
		}	
	}
	
	public boolean performCancel() {
		super.performCancel();
		// Cancel always returns true, so the wizard closes even when the provider's close callback
		// fails.
		LDMWizardPageProvider pageProvider = ldmPageProviderMap.get(currentTemplate);
		if (pageProvider != null) {
			try {
				pageProvider.OnWizardClose();
			} catch (CoreException e) {
				MessageDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title, e.getLocalizedMessage());
			}
		}	
		
		return true;
	}
	
	/**
	 * Create blank Optim logical data model.
	 * 
	 * @return false if the model file was not created
	 */
	public boolean createBlankLDM() {
		final String containerName = newLDMWizardPage.getContainerName();
		final String fileName = newLDMWizardPage.getFileNameWithExtension();
		// The lookup, import and save run inside a workspace operation so the resource changes are
		// applied as one batch.
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(final IProgressMonitor theMonitor) {
				try {
					TypesAndTemplatesParser typesAndTemplateParser = new TypesAndTemplatesParser(Messages.NewOptimLDMWizardPage_BasicModelName);
					
					FileType type = null;
					typesAndTemplateParser.getFileTypes().setAllowedFileType(Template.LOGICAL_MODEL);
					typesAndTemplateParser.parse(LogicalUIPlugin.getLogicalTemplateInstallLocation().toOSString());
					FileType fileType = typesAndTemplateParser.getFileTypes();
					
					type = fileType;
					// With no templates parsed, the operation logs and returns without creating a
					// file; the existence check below then makes createBlankLDM return false.
					if (type.getTemplates().size() < 1)
					{
					
						//TODO: probably just throw an error to the user that no file types found. 
						DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", //$NON-NLS-1$
							"No templates found!! Blank model cannot be created."); //$NON-NLS-1$
						return;
					}

					Template theBlankTemplate = null;
					List<Template> templates = type.getTemplates();
					for (Template template : templates) {
						// The blank template is matched by exact display name, so renaming the
						// template entry breaks blank model creation.
						if (template.getTemplateName().equals(BLANK_OPTIM_TEMPLATE)) {
							theBlankTemplate = template;
							break;
						}	
					}
					if (theBlankTemplate == null) {
						DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", //$NON-NLS-1$
								"Unable to locate the blank model template!!"); //$NON-NLS-1$
						return;
					}
					// got the template so now lets create the resource file.
					createResource(containerName, fileName, theBlankTemplate, theMonitor);
				} catch (Exception e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
				} finally {
					theMonitor.done();
				}
			}

		};
		try {

			// The operation runs in the UI thread and cannot be cancelled; exceptions inside it
			// are logged there and do not reach this catch.
			getContainer().run(false, false, op);

			boolean resourceExists = false;
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// Get a handle to the Resource we just created. 
			// Save and refresh the form if the resource is currently open in an editor.
			IResource resource = root.findMember(new Path(containerName));

			// findMember returns null when the container path does not exist, and the call then
			// throws, so the error dialog below is shown.
			resourceExists = resource.exists();

			// get the full path - this is in case there was a file selected highlighted in the explorer when
			// the wizard was invoked
			IPath path = resource.getFullPath();
			IPath newPath = path.append(fileName);
			IFile theFile = root.getFile(newPath);
			// The result is decided by the file's existence, not the container's, because the
			// import inside the operation may have failed silently.
			resourceExists = theFile.exists();
			if (!resourceExists) {
				return false;
			}
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();

			// cause the selection listeners to go fire.
			IWorkbenchPart activePart = page.getActivePart();
			if (activePart instanceof ISetSelectionTarget) {
				final ISetSelectionTarget target = (ISetSelectionTarget) activePart;
				final ISelection targetSelection = new StructuredSelection(theFile);
				// The reveal is deferred so it runs after the current UI work, once the new file
				// is present in the explorer.
				this.getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						target.selectReveal(targetSelection);
					}
				});
			}
			try {
				// thePackage is set only by a successful import, so the post-model command runs
				// only when a root package was read.
				if (this.thePackage != null) {
					executePostModelCommand();
				}
			}
			finally {

				/*
				 * Update editors and trees
				 */
				IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(theFile);
				IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(theFile);
				// These explorer updates run in finally, so they happen even if the post-model
				// command throws.
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM).selectNode(new StructuredSelection(theFile));
				
				// select the package so the properties view comes into view.
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM).selectNode(new StructuredSelection(this.thePackage));
			}

		}
		catch (Exception e) {
			// The status carries only the cause, so an exception without a cause shows the generic
			// message alone.
			IStatus status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.logical.ui.ext", 1, //$NON-NLS-1$
					Messages.Optim_LDM_UI_New_Wizard_Error_Message, e.getCause());

			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", //$NON-NLS-1$
					e.getMessage(), e);

			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					ErrorDialog.openError(getShell(), Messages.Optim_LDM_UI_New_Wizard_Error_Title, null, status);
				}
			});
		}
		// Returns true whenever the file exists, even when a later step failed and showed an error
		// dialog.
		return true;
	}

	private void executePostModelCommand() {
		IExtensionRegistry pluginRegistry;
		IExtensionPoint extensionPoint;
		IExtension[] extensions;
		INewModelCommand command = null ;
		try {
			// TODO: figure out the correct way to access the extension points
			pluginRegistry = Platform.getExtensionRegistry();
			extensionPoint = pluginRegistry.getExtensionPoint(
					"com.ibm.datatools.core.ui","newModelCommand");
			extensions = extensionPoint.getExtensions();
			IExtension extension;
			IConfigurationElement[] configElements;
			for (int i=0; i<extensions.length; i++) {
				extension = extensions[i];
				configElements = extension.getConfigurationElements();
				for (int j=0; j<configElements.length; j++)
					if (configElements[j].getName().equals(
							"contribution")) {
						String type = configElements[j].getAttribute("type");
						// getAttribute returns null when "type" is missing, and then this call
						// throws a NullPointerException that the CoreException catch does not
						// handle.
						if (type.equals(PACKAGE)) {
							command =  (INewModelCommand) configElements[j].createExecutableExtension("class");
							// Every matching contribution runs in registry order, so several
							// contributions can each act on the same package.
							command.execute(EclipseShell.getInstance().getActiveExplorerViewer(LDM), thePackage);							
						}
					}
			}
		} catch (CoreException e) {
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", //$NON-NLS-1$
					e.getMessage(), e);
		}
	}
	
	/**
	 * The worker method. It imports the given template into a new logical data model resource, keeps a
	 * reference to its top level package and registers the model path.
	 */
	private void createResource(String containerName, String fileName, Template template, IProgressMonitor monitor)
			throws IOException {
		// Two units are declared but only one is reported as worked; the operation's finally calls
		// done anyway.
		monitor.beginTask(ResourceLoader.getResourceLoader().queryString("CREATING_TEXT") + " " + fileName, 2); //$NON-NLS-1$

		final String pathName = new String(containerName + "/" + fileName); //$NON-NLS-1$

		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					// The stream is never closed here, so each import keeps a file handle open
					// until it is garbage collected.
					FileInputStream in = new FileInputStream(template.getFilename());
					Map options = new HashMap();
					options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
					options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
					Resource importedResource = ResourceUtil.importFromTemplate(
							URI.createPlatformResourceURI(pathName,
									DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS), in, options);

					// keep the top level node so it can be reached after the wizard runs
					thePackage = (com.ibm.db.models.logical.Package) org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil
							.getRootElements(importedResource)[0];
					// this registers the logical model location with the project
					ServiceModelHelper.addDataAccessModelPath(thePackage, pathName);
					// The model path is registered before the save, so a failed save leaves it
					// registered.
					importedResource.save(options);
				} catch (IOException e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", //$NON-NLS-1$
							e.getMessage(), e);
				}

			}
		});
		monitor.worked(1);
	}

	
	/**
	 * Retrieve the file name for the model being created without its extension.
	 * @param modelFile
	 * @return
	 */
	public String getModelFileNameWithoutExtension(IFile modelFile) {
		String fileName = modelFile.getName(); // will be of the format xxx.xmi, xxx.xsi, etc.
		// Removes the extension plus its dot, for example "orders.ldm" gives "orders". indexOf
		// finds the first occurrence, so "ldm.ldm" would give an empty prefix and a negative end
		// index.
		return fileName.substring(0, fileName.indexOf(modelFile.getFileExtension()) - 1);
	}
	
	/**
	 * Retrieve an IFile handle to the resource being created.
	 * @param modelName
	 * @return
	 */
	public IFile getModelIFile(String modelName) {
		IPath newPath = getModelFilePath(modelName);
		return ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);	
	}
	
	/**
	 * Retrieve the workspace path of a model file in the selected container, with the ".ldm" extension appended.
	 * @param modelFileName
	 * @return
	 */
	public IPath getModelFilePath(String modelFileName) {
		// For container "proj/models" and name "orders" the result is "/proj/models/orders.ldm";
		// the name must not carry an extension already.
		return new Path(String.valueOf('/') + newLDMWizardPage.getContainerName().trim()
				+ String.valueOf('/') + modelFileName + ".ldm"); //$NON-NLS-1$		
	}
	
	
	public NewOptimLDMWizardPage getNewServiceWizardPage() {
		return newLDMWizardPage;
	}
	
	
	public TemplateTypeDescriptor getSelectedTemplate() {
		return currentTemplate;
	}

	public void setSelectedTemplate(TemplateTypeDescriptor selectedTemplate) {
		// if the selected template is different from the current page provider, unload the current pages
		if (currentTemplate != null) {
			LDMWizardPageProvider currentProvider = ldmPageProviderMap.get(currentTemplate);
			if (currentProvider == null) {
				// something went wrong here. raise exception
				throw new IllegalStateException("Unexpected error. Current template is not null " +
						"and failed to get the wizard page provider!!");
			}
			// ensure the wizard context is attached to the page provider
			currentProvider.setWizardContext(getWizardContext());
			List<LDMWizardPage> pages = currentProvider.getWizardPages();
			for (LDMWizardPage page : pages) {
				SkippableWizardPage existingPage = (SkippableWizardPage)getPage(page.getName());
				if (existingPage != null) {
					// set skip so these don't show up in page list.
					// We can't remove them because we may need to reshow them when
					// user toggles back to the selected template.
					existingPage.setSkip(true);
				}
			}
			
		}
		
		// See if it already exist in the pages list.
		// if it does then reload those pages otherwise create them
		try {
			LDMWizardPageProvider newProvider = ldmPageProviderMap.get(selectedTemplate);
			if (newProvider == null) {
				// first time.  create provider
				newProvider = selectedTemplate.getWizardPageProvider();
				if (newProvider == null) {
					// no extension point provider for this
					currentTemplate = null;
					return;
				}
				ldmPageProviderMap.put(selectedTemplate, newProvider);		
			}
			newProvider.setWizardContext(getWizardContext());
			if (!newProvider.isHasPages()) {
				// this implementation has no pages
				currentTemplate = selectedTemplate;
				return;
			}

			List<LDMWizardPage> pages = newProvider.getWizardPages();
			for (LDMWizardPage page : pages) {
				SkippableWizardPage existingPage = (SkippableWizardPage)getPage(page.getName());
				if (existingPage == null) {
					page.setWizardContext(getWizardContext());
					// New pages are appended after every page already added, so page order follows
					// the order in which templates were first chosen.
					super.addPage(page);
				} else {
					// ensure its set not to skip.
					existingPage.setSkip(false);
				}
			}
			 
			currentTemplate = selectedTemplate;
		} catch (CoreException e) {
			// On error currentTemplate is left unchanged, but the previous template's pages have
			// already been hidden.
			MessageDialog.openError(this.getShell(), Messages.NewOptimLDMWizardPage_ErrorLoadingTemplate,
					e.getLocalizedMessage());
		}
	}
	
	public NewOptimLDMWizardContext getWizardContext() {
		return wizardContext;
	}
	
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		super.init(workbench, selection);
		// The workbench is kept for createBlankLDM; if init never runs it stays null and selecting
		// the new file fails.
		this.workbench = workbench;
	}

}
