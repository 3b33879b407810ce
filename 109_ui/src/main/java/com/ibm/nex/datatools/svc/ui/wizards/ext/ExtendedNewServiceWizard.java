/*
 * Builds a wizard that creates a service model file in a workspace project. The first page picks a
 * service type. A fixed chain of source pages follows: data source, model, data access plan, plan
 * name, package, selection policy type, start related set and reference entities. A file ODS page
 * comes after them. All pages share one ServiceWizardContextImpl; when its service-type property
 * changes, updatePages hides the previous type's provider pages, shows the new type's pages and
 * switches between the source chain and the file ODS page. On finish, the chosen type's page
 * provider builds the Service, which is saved as an EMF resource through a model session; data
 * store bindings are then written back and the new file is revealed and opened.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractWorkbechWizardWithContext;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.MultiEntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.NewDataAccessPlanNamePage;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.PackageSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.u.wizards.SelectionPolicyTypePage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPage;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.distributed.FileODSSourceWizardPage;
import com.ibm.nex.datatools.svc.ui.wizards.TargetModelProvider;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * Registers itself as the context's property listener and as the dialog's page-changing listener,
 * and serves as the SchemaPackageProvider for the package selector page.
 */
public class ExtendedNewServiceWizard extends AbstractWorkbechWizardWithContext implements INewWizard, SchemaPackageProvider, IPropertyChangeListener{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/**
	 * Names of the fixed pages; getPage looks pages up by name, so provider pages must use names
	 * distinct from these to be found correctly in updatePages.
	 */
	public static final String MODEL_SELECTOR = "LDM Selector"; //$NON-NLS-1$
	private static final String PACKAGE_SELECTOR = "Package Selector"; //$NON-NLS-1$
	private static final String DAP_SELECTOR = "DAP Selector"; //$NON-NLS-1$
	private static final String SEL_POLICY_PAGE = "Selection Policy Type"; //$NON-NLS-1$
	private static final String START_RELATED_PAGE = "Start Related Set"; //$NON-NLS-1$
	private static final String MULTI_ENTITY_SELECTOR_PAGE = "Multi Entity Selector"; //$NON-NLS-1$
	private static final String SOURCE_DATASOURCE_SELECTOR_PAGE = "Source Data Source Selector"; //$NON-NLS-1$
	private NewServiceTypeWizardPage newServiceWizardPage;
	private OptimModelSelectorPage modelSelectorPage;
	private DataAccessPlanSelectorPage dataAccessPlanSelector;
	
	public static String SOURCE_SELECT_DATA_SOURCE_PAGE = "Select source data source"; //$NON-NLS-1$
	public static String TARGET_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$
	
	private SourceOptimConnectionSelectionPage sourceDataSourcePage;
	private TargetOptimConnectionSelectionPage targetDataSourcePage;
	public static String TARGET_SELECT_DATA_SOURCE_PAGE = "Select target data source"; //$NON-NLS-1$
	
	public static String SOURCE_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$
	
	private com.ibm.db.models.logical.Package schemaPackage;
	private NewDataAccessPlanNamePage dapNamePage;
	private PackageSelectorPage packageSelectorPage;
	private SelectionPolicyTypePage selectionPolicyTypePage;
	private StartRelatedSetPage startRelatedSetPage;
	private MultiEntitySelectorPage referenceEntitySelector;
	private TargetModelProvider targetModelProvider;
	
	private FileODSSourceWizardPage sourceFileODSWizardPage;
	public static String FILE_ODS_WIZARD_PAGE = "Source file ods selection page"; //$NON-NLS-1$

	/**
	 * One context object is shared by every page and provider; it carries the project name,
	 * service name, selected type and the boolean properties read while finishing.
	 */
	private ServiceWizardContextImpl svcWizardContext = new ServiceWizardContextImpl();
	
	/**
	 * performFinish runs its whole create step through this command manager.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	private Service service;
	/**
	 * Descriptor of the last service type applied by updatePages; null until the first type
	 * change, and performFinish dereferences it, so finishing requires a type to have been chosen.
	 */
	private ServiceTypeDescriptor currentProvider;

	
	/**
	 * Both are set inside the finish command; serviceFileName is read again afterwards to locate
	 * the file to open.
	 */
	private String serviceFileExtension;
	private String serviceFileName;
	
	/**
	 * One page provider per service type id, so switching back to a type reuses its provider and
	 * pages; dispose disposes every cached provider.
	 */
	private Map<String, ServiceWizardPageProvider> providerCache = new HashMap<String, ServiceWizardPageProvider>();
	/**
	 * Resolved at construction; updateNativeDataStore writes data source policies into it.
	 */
	private final OptimDataSourceRepository repository = DatastoreUIActivator.getDefault() .getDataSourceRepositoryService();

	/**
	 * Constructor for ExtendedNewServiceWizard.
	 */
	public ExtendedNewServiceWizard() {
		super();
		setWindowTitle(Messages.SVC_UI_New_Wizard_Title);
		setDefaultPageImageDescriptor(ServiceUIPlugin.getImageDescriptor(ImageDescription.SERVICE_WIZARD));
		setNeedsProgressMonitor(true);
		// Registering the context with the superclass lets getContext return it;
		// updateNativeDataStore casts that result to PropertyContext.
		setContext(svcWizardContext);
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		/**
		 * the context maintains state for our wizard pages. set the wizard
		 * before adding other pages.
		 */
		svcWizardContext.setServiceWizard(this);
		// The wizard hears the service-type property change here and reacts through
		// propertyChange, which calls updatePages.
		svcWizardContext.addPropertyChangeListener(this);

		/**
		 * step 1: service type
		 */
		newServiceWizardPage = new NewServiceTypeWizardPage();
		// Seeds the page with the project from the workbench selection; this is null when nothing
		// accessible is selected.
		newServiceWizardPage.setSeletedProject(getSelectedProject());
		newServiceWizardPage.setContext(svcWizardContext);
		addPage(newServiceWizardPage);
		
		/**
		 * step 2: source data source selector page  
		 */
		sourceDataSourcePage = new SourceOptimConnectionSelectionPage(SOURCE_DATASOURCE_SELECTOR_PAGE);
		sourceDataSourcePage.setContext(svcWizardContext);
		sourceDataSourcePage.setMessage(Messages.SourceOptimConnectionSelectionPage_Description);
		addPage(sourceDataSourcePage);
		
		/**
		 * step 3: source model selector
		 */
		modelSelectorPage = new SourceOptimModelSelectorPage(MODEL_SELECTOR, Messages.Model_Selector_Title, null);
		modelSelectorPage.setMessage(Messages.Model_Selector_Message);
		// Names the context property the model selector reads to learn which connection was
		// chosen.
		modelSelectorPage.setSelectedConnectionProperty("com.ibm.nex.datatools.svc.ui.sourceConnection");
		addPage(modelSelectorPage);
        
		/**
		 * step 4: DAP selector
		 */
		dataAccessPlanSelector = new DataAccessPlanSelectorPage(DAP_SELECTOR, Messages.DAP_Selector_Title, null);
		dataAccessPlanSelector.setMessage(Messages.DAP_Selector_Message);
        // The same context serves as the logical model provider and, through the cast below, as
        // the data access plan provider; the cast fails at runtime unless ServiceWizardContextImpl
        // implements DataAccessPlanProvider.
        dataAccessPlanSelector.setLogicalModelProvider(svcWizardContext);
        dataAccessPlanSelector.setDataAccessPlanProvider((DataAccessPlanProvider)svcWizardContext);
        dataAccessPlanSelector.setCreateButtonLabel(Messages.DAP_Selector_Create_New_Button_Label);
        addPage(dataAccessPlanSelector);
        
        /**
		 * step 5: DAP Name Page
		 */
		dapNamePage = new NewDataAccessPlanNamePage("NewDataAccessPlanNamePage"); //$NON-NLS-1$
		dapNamePage.setTitle(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_title);
		dapNamePage.setDescription(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_description);
		dapNamePage.setLogicalModelProvider(svcWizardContext);
		// Steps 5 to 9 start skipped, while steps 2 to 4 start visible; once a type is chosen,
		// skipSourceDataAccessPlanPages sets all eight to the same value.
		dapNamePage.setSkip(true);
		addPage(dapNamePage);
		
		/**
		 * step 6: Package selector
		 */
		packageSelectorPage = new PackageSelectorPage(PACKAGE_SELECTOR, Messages.Package_Selector_Title, null);
        packageSelectorPage.setMessage(Messages.Package_Selector_Message);
        packageSelectorPage.setLogicalModelProvider(svcWizardContext);
        // The page stores its chosen package back through setSchemaPackage on this wizard.
        packageSelectorPage.setSchemaPackageProvider(this);
        packageSelectorPage.setSkip(true);
        addPage(packageSelectorPage);
       
        /**
		 * step 7: Selection policy style selector
		 */
		selectionPolicyTypePage = new SelectionPolicyTypePage(SEL_POLICY_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorTitle,
				 null);
        selectionPolicyTypePage.setMessage(com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorMessage);
        selectionPolicyTypePage.setSkip(true);
        addPage(selectionPolicyTypePage);
        
        /**
		 * step 8: start related set page
		 */
        startRelatedSetPage = new StartRelatedSetPage(START_RELATED_PAGE,
        		com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_title, null);
        
        startRelatedSetPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_selectStartTable);
        startRelatedSetPage.setSkip(true);
        addPage(startRelatedSetPage);
               
           
        /**
		 * step 9: reference entity selector
		 */ 
        referenceEntitySelector = new MultiEntitySelectorPage(MULTI_ENTITY_SELECTOR_PAGE,
        		com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_title, null);
                
        referenceEntitySelector.setMessage(com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_msg);
        referenceEntitySelector.setSkip(true);
        addPage(referenceEntitySelector);
        
        ///////////////////////////////////////////////////
        // file ods plug-in
        //////////////////////////////////////////////////
        sourceFileODSWizardPage = new FileODSSourceWizardPage(FILE_ODS_WIZARD_PAGE);
		// Starts hidden; updatePages shows it only when the current provider reports a file ODS as
		// the source.
		sourceFileODSWizardPage.setSkip(true);
		addPage(sourceFileODSWizardPage);
		
	}
	
	@Override
	public void setContainer(IWizardContainer wizardContainer) {
		super.setContainer(wizardContainer);
		// Only a WizardDialog container gets the page-changing listener and the larger size; other
		// containers just get the superclass behaviour.
		if (wizardContainer instanceof WizardDialog) {
			WizardDialog dialog = (WizardDialog) wizardContainer;
			dialog.addPageChangingListener(this);
			// increase the wizard size.
			dialog.setPageSize(650, 350);
			dialog.updateSize();
		}
	}

	@Override
	public boolean canFinish() {
		// enable the finish button when the service type page has no next page.
		if (!newServiceWizardPage.isPageComplete()) {
			return false;
		} else if (newServiceWizardPage.getNextPage() == null) {
			// A type whose first page has no successor can finish at once, even if later pages are
			// incomplete.
			return true;
		}

		// Otherwise the decision is left to the superclass.
		return super.canFinish();
	}
		

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {

		// Captured before the command runs; it is used both to create the resource and later to
		// find the file to open.
		final String containerName = svcWizardContext.getProjectName();

		// The lookup after this call reads serviceFileName set inside the runnable, so it relies
		// on the runnable having run by the time runCommand returns.
		manager.runCommand(new Runnable() {
			public void run() {
				WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
					protected void execute(IProgressMonitor monitor) {
						try {
							try {
								TargetModelProvider modelProvider = getTargetModelProvider();
								// A target model provider is optional; when one is set it is
								// notified before the service is built.
								if (modelProvider != null) {
									modelProvider.OnWizardFinish();
								}

								String serivceName = svcWizardContext.getServiceName();
								serviceFileExtension = svcWizardContext.getSelectedServiceType().getFileExtension();
								// Example with name "Orders" and extension ".svc": if the
								// incomplete flag is set, the result is "Orders", a space, the
								// suffix and ".svc"; otherwise "Orders" becomes "Orders.svc",
								// while "Orders.svc" stays unchanged. The incomplete branch
								// appends the extension even when the name already ends with it.
								if (svcWizardContext.getBooleanProperty("com.ibm.nex.datatools.svc.ui.incompleteSvc")) {
									serviceFileName = String.format("%s %s%s", serivceName, Messages.NewServiceWizardPage_fileNameIncompleteSuffix, serviceFileExtension); //$NON-NLS-1$
								} else if (!serivceName.endsWith(serviceFileExtension))
									serviceFileName = serivceName + serviceFileExtension;
								else
									serviceFileName = serivceName;
								// Publishes the final file name in the shared context.
								svcWizardContext.addStringProperty("com.ibm.nex.datatools.svc.ui.serviceFileName", serviceFileName);
								
								service = currentProvider.getWizardPageProvider().onServiceWizardFinish();
	
								// The name comes from the raw service name, not from the derived
								// file name, so it carries no extension or suffix.
								service.setName(serivceName);
								
								// add the default policy bindings of the service type.
								currentProvider.getWizardPageProvider().addDefaultPolicyBindings((ServiceAccessPlan)service.getAccessPlan());
								
								// Resource creation comes before the data store update; if it
								// throws, control jumps to the catch and the bindings are not
								// written.
								createResource(containerName, serviceFileName,
										service, monitor);
								
								updateNativeDataStore();
								
							} catch (Exception e) {
								ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
								final IStatus status = new Status(IStatus.ERROR,
										"com.ibm.nex.datatools.svc.ui", 1,
										Messages.SVC_UI_New_Wizard_Error_Message,
										e);
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										ErrorDialog.openError(getShell(),
												Messages.SVC_UI_New_Wizard_Error_Title,
												null, // no special message
												status);
									}
								});
							} finally {
								// Runs whether or not creation succeeded. When a new data access
								// plan was made, it refreshes the model editor form, the "ldm"
								// explorer viewer and the model file, using depth one for the
								// file.
								if (((DataAccessPlanProvider) svcWizardContext)
										.isNewDataAccessPlan()) {
									IFile ldmFile = ((LogicalModelProvider) svcWizardContext).getLogicalModelFile();
									IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(ldmFile);
									EclipseShell.getInstance().getActiveExplorerViewer("ldm").refresh(); //$NON-NLS-1$
									ldmFile.refreshLocal(1, (IProgressMonitor) null);
								}
							}
						} catch (Exception e) {
							final IStatus status = new Status(IStatus.ERROR,
									"com.ibm.nex.datatools.svc.ui", 1,
									Messages.SVC_UI_New_Wizard_Error_Message,
									e.getCause());
							ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
									e.getMessage(), e);
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									ErrorDialog.openError(getShell(),
											Messages.SVC_UI_New_Wizard_Error_Title,
											null, // no special message
											status);
								}
							});
						}
					}
				};

				try {
					// Passing false for fork runs the operation in the calling UI thread, and
					// passing false for cancelable offers no cancel.
					getContainer().run(false, false, operation);
				} catch (Exception e) {
					final IStatus status = new Status(IStatus.ERROR,
							"com.ibm.nex.datatools.svc.ui", 1,
							Messages.SVC_UI_New_Wizard_Error_Message,
							e.getCause());
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
							e.getMessage(), e);
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							ErrorDialog.openError(getShell(),
									Messages.SVC_UI_New_Wizard_Error_Title,
									null, // no special message
									status);
						}
					});
				}
			}
			
		});

		// open editor on new file.

		try {
			boolean resourceExists = false;
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IPath path = root.findMember(new Path(containerName)).getFullPath();
			IPath filePath = path.append(serviceFileName);
			IFile theFile = root.getFile(filePath);
			// When the file is missing, for example because creation failed, returning false keeps
			// the wizard open.
			resourceExists = theFile.exists();
			if (!resourceExists) {
				return false;
			}

			IWorkbenchWindow workbenchWindow = getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			// Only parts that accept a selection target get the file revealed, and the reveal is
			// deferred to the UI event queue.
			if (activePart instanceof ISetSelectionTarget) {
				final ISelection targetSelection = new StructuredSelection(theFile);
				getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						((ISetSelectionTarget) activePart) .selectReveal(targetSelection);
					}
				});
			}
			
			// Opens the new service file in its editor.
			IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(theFile);

		} catch (Exception e) {
			final IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", 1,
					Messages.SVC_UI_New_Wizard_Error_Message, e.getCause());
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					ErrorDialog.openError(getShell(),
							Messages.SVC_UI_New_Wizard_Error_Title, null, // no
																			// special
																			// message
							status);
				}
			});
		}

		// Reaching here closes the wizard, including when the open step failed and only an error
		// was shown.
		return true;

	}

	/**
	 * Saves the service into a new resource at "project/fileName", built as a platform resource
	 * URI without encoding.
	 */
	private void createResource(String containerName, String fileName,
			Service service, IProgressMonitor monitor) throws IOException, CoreException {

		monitor.beginTask(
				ResourceLoader.getResourceLoader().queryString("CREATING_TEXT") + " " + fileName, 2); //$NON-NLS-1$ //$NON-NLS-2$

		String pathName = new String(containerName + "/"); //$NON-NLS-1$
		pathName += fileName;

		ModelManager modelManager = ModelsUIPlugin.getDefault()
				.getModelManager();
		// Each call opens a fresh model session, which both creates and saves the resource.
		Session session = modelManager.createSession();

		org.eclipse.emf.common.util.URI fileURI = URI.createPlatformResourceURI(pathName, false);
		Resource resource = session.createResource(fileURI);
		resource.getContents().add(service);
		
		// Called after the service is already in the resource's contents, passing an empty list.
		EcoreUtils.addToResource(service, resource, new ArrayList<>());
		session.save(resource);
		monitor.worked(1);

	}
	
	//Implementation of SchemaPackageProvider
	public com.ibm.db.models.logical.Package getSchemaPackage() {
		// Set by the package selector page through setSchemaPackage.
		return this.schemaPackage;
	}

	public void setSchemaPackage(com.ibm.db.models.logical.Package schemaPackage) {
		this.schemaPackage = schemaPackage;
	}
	
	/**
	 * Set from outside this class; while it is null, performFinish skips the finish callback.
	 */
	public TargetModelProvider getTargetModelProvider() {
		return targetModelProvider;
	}

	public void setTargetModelProvider(TargetModelProvider targetModelProvider) {
		this.targetModelProvider = targetModelProvider;
	}
	
	/**
	 * Writes data store bindings in three steps, and each CoreException is logged and swallowed so
	 * that finishing continues. First it saves the source binding when the source connection
	 * update flag is set, then the target binding when the target update flag is set. Finally it
	 * aligns the source binding's use-native flag with the native service property.
	 */
	private void updateNativeDataStore(){
		PolicyBinding sourceDataSource = null;
		PolicyBinding targetDataSource = null;
		
		// A source binding is read only when the source panel has a native group; otherwise
		// sourceDataSource stays null and the last step is skipped.
		if(sourceDataSourcePage.getPanel().getNativeGroup() != null){
			sourceDataSource = sourceDataSourcePage.getPanel().getNativeGroup().getNativePanel().getDataStorePolicyBinding();
			if(((PropertyContext)getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate")){
				try{
					sourceDataSourcePage.getPanel().getNativeGroup().getNativePanel().updateOptimDataSource();
					repository.addDataSourcePolicy(sourceDataSource, true);
				}catch(CoreException e){
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", "Error to save source data store binidng.", e);
				}
			}
		}

		// The target step depends only on its flag and does not check for a native group.
		if(((PropertyContext)getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.targetConnectionUpdate")){
			try{
				targetDataSourcePage.getPanel().getNativeGroup().getNativePanel().updateOptimDataSource();
				targetDataSource = targetDataSourcePage.getPanel().getNativeGroup().getNativePanel().getDataStorePolicyBinding();
				repository.addDataSourcePolicy(targetDataSource, true);
		}catch(CoreException e){
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", "Error to save target data store binidng.", e);
		  }
		}
		
		try{
			// do only update source policy.
			if(sourceDataSource != null){
				boolean useNative = DatastorePolicyBindingFactory.getUseNative(sourceDataSource);
				// Example: the binding has useNative false and the property is true, so the flag
				// becomes true and the binding is saved again. When the two already agree, nothing
				// is written.
				if(useNative != ((PropertyContext)getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce")){
					DatastorePolicyBindingFactory.setUseNative(sourceDataSource, !useNative);
					repository.addDataSourcePolicy(sourceDataSource, true);
				}
			}
		}catch(CoreException e){
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage());
		}
	}

	/**
	 * Hides the previous type's pages and then shows the new type's pages. Example: when the user
	 * chooses A, then B, then A again, A's pages are added the first time, set to skip on the
	 * switch to B, and on the return found by name and unskipped, with A's provider taken from the
	 * cache.
	 */
	public void updatePages(ServiceTypeDescriptor descriptor) {
		BaseContextPage page;
		ServiceWizardPageProvider currentPageProvider = null;
		String serviceTypeId = null;
		if (currentProvider != null) {
			serviceTypeId = currentProvider.getId();
			currentPageProvider = providerCache.get(serviceTypeId);
			if (currentPageProvider == null) {
				currentPageProvider = currentProvider.getWizardPageProvider();
				providerCache.put(serviceTypeId, currentPageProvider);
			}
			currentPageProvider.setContext(svcWizardContext);
			// skip the pages of the previous service type
			List<BaseContextPage> pages = currentPageProvider.getPages();
			if (pages != null) {
				Iterator<BaseContextPage> it = pages.iterator();
				while (it.hasNext()) {
					page = it.next();
					if (page instanceof IWizardPage) {
						// Pages are matched by name, and the wizard's page must be a
						// SkippableWizardPage or the cast fails.
						SkippableWizardPage existingPage = (SkippableWizardPage) getPage(((IWizardPage) page).getName());
						if (existingPage != null) {
							existingPage.setSkip(true);
						}
					}
				}
			}
		}
		currentPageProvider = null;
		serviceTypeId = descriptor.getId();
		currentPageProvider = providerCache.get(serviceTypeId);
		if (currentPageProvider == null) {
			currentPageProvider = descriptor.getWizardPageProvider();
			providerCache.put(serviceTypeId, currentPageProvider);
		}

		currentPageProvider.setContext(svcWizardContext);
		// skip the source data access plan pages when a file ODS is the source
		skipSourceDataAccessPlanPages(currentPageProvider.isFileODSAsSource());
		
		sourceFileODSWizardPage.setSkip(!currentPageProvider.isFileODSAsSource());
		// add the pages
		List<BaseContextPage> pages = currentPageProvider.getPages();
		if (pages != null) {
			Iterator<BaseContextPage> it = pages.iterator();
			while (it.hasNext()) {
				page = it.next();
				// Unlike the loop above, there is no instanceof check here, so every provider page
				// must be an IWizardPage.
				SkippableWizardPage existingPage = (SkippableWizardPage) getPage(((IWizardPage) page).getName());
				if (existingPage == null) {
					page.setContext(svcWizardContext);
					// New pages are added on first use only; later visits reuse them through the
					// skip flag.
					super.addPage((IWizardPage) page);
				} else {
					existingPage.setSkip(false);
				}
			}
		}
		
		// Updated last, so the next call hides this type's pages.
		currentProvider = descriptor;
	}

	/**
	 * Looks only at the first selected element. It takes that element directly as a resource, or
	 * adapts it first to IResource and then to IContainer, and returns its project only if the
	 * project is accessible, otherwise null.
	 */
	private IProject getSelectedProject() {
		IResource selectedResource = null;
		// Get selection from the workbench
		IStructuredSelection selection = getSelection();
		if (selection != null) {
			Iterator<?> iterator = selection.iterator();
			if (iterator.hasNext()) {
				Object object = iterator.next();
				if (object instanceof IResource) {
					selectedResource = (IResource) object;
				} else if (object instanceof IAdaptable) {
					IAdaptable adaptable = (IAdaptable) object;
					Object o = adaptable.getAdapter(IResource.class);
					if (o instanceof IResource) {
						selectedResource = (IResource) o;
					} else {
						o = adaptable.getAdapter(IContainer.class);
						if (o instanceof IContainer) {
							selectedResource = (IContainer) o;
						}
					}
				}
				if (selectedResource != null) {
					IProject project = selectedResource.getProject();
					if (project.isAccessible())
						return project;

				}
			}
		}

		return null;
	}
	
	/**
	 * Use to listen to the change from selectedservicetype property.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only the service-type property triggers a page update, and its new value must be a
		// ServiceTypeDescriptor.
		if (event.getProperty().equals(
				"com.ibm.nex.datatools.svc.ui.svcType")) {
			ServiceTypeDescriptor newServiceType;
			newServiceType = (ServiceTypeDescriptor) event.getNewValue();
			updatePages(newServiceType);
		}
	}
	
	/**
	 * Performs the necessary cleanup.
	 */
	@Override
	public void dispose() {
		// Disposes the providers of every type visited during the wizard's life, not just the
		// current one.
		for (ServiceWizardPageProvider provider : providerCache.values()) {
			provider.dispose();
		}
		super.dispose();
	}
	
	/**
	 * Sets all eight source pages to the same skip value, so false also reveals steps 5 to 9,
	 * which addPages had skipped.
	 */
	private void skipSourceDataAccessPlanPages(boolean skip){
		//step 2. source data source selector
		sourceDataSourcePage.setSkip(skip);
		//step 3. source model selector
		modelSelectorPage.setSkip(skip);
		//step 4. DAP selector
		dataAccessPlanSelector.setSkip(skip);
		//step 5. DAP Name Page
		dapNamePage.setSkip(skip);
		//step 6. Package selector
		packageSelectorPage.setSkip(skip);
		//step 7. Selection policy style selector
		selectionPolicyTypePage.setSkip(skip);
		//step 8. start related set page
		startRelatedSetPage.setSkip(skip);
		//step 9. reference entity selector
		referenceEntitySelector.setSkip(skip);	
	}

}
