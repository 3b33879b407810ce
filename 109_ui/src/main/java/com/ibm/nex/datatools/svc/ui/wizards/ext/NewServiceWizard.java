/*
 * Runs an Eclipse workbench wizard that collects a source data source and logical model, an
 * existing or newly defined data access plan, and target options, then builds and saves a service
 * model file. All pages share one ServiceWizardContextImpl, which also serves as the logical
 * model, data access plan and project name provider that the pages and createService read. On
 * finish, a workspace operation calls the target provider's finish hook, createService,
 * createResource and updateNativeDataStore in that order. performFinish then looks up the saved
 * file to select it in the active part, and opens it when its name marks it incomplete.
 * createService also writes references to the new service path into the source and target logical
 * models and saves them.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.DefaultServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.AbstractWorkbechWizardWithContext;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.logical.ui.ext.wizards.ConnectionProfileProvider;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPageProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.MultiEntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.NewDataAccessPlanNamePage;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.PackageSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.u.wizards.SelectionPolicyTypePage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPageProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.wizards.TargetModelProvider;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * This is a simple wizard for creating a new service file resource in the
 * workbench.
 */
public class NewServiceWizard extends AbstractWorkbechWizardWithContext implements
		INewWizard, StartRelatedSetPageProvider, EntitySelectorPageProvider, SchemaPackageProvider, ConnectionProfileProvider {

	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * First page; it supplies the container and file names, and its completeness and next page
	 * decide canFinish.
	 */
	private NewServiceWizardPage newServiceWizardPage;
	private OptimModelSelectorPage modelSelectorPage;
	private DataAccessPlanSelectorPage dataAccessPlanSelector;

	/**
	 * The id for the page where the user selects a source data source
	 */
	public static String SOURCE_SELECT_DATA_SOURCE_PAGE = "Select source data source"; //$NON-NLS-1$

	/**
	 * The id for the page where the user selects a target Logical Data Model
	 * (LDM)
	 */
	public static String TARGET_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$
	/**
	 * Connection pages whose native panels updateNativeDataStore reads after the service file is
	 * saved.
	 */
	private SourceOptimConnectionSelectionPage sourceDataSourcePage;
	private TargetOptimConnectionSelectionPage targetDataSourcePage;
	

	/**
	 * The id for the page where the user selects a target data source
	 */
	public static String TARGET_SELECT_DATA_SOURCE_PAGE = "Select target data source"; //$NON-NLS-1$

	/**
	 * The id for the page where the user selects a Logical Data Model (LDM)
	 */
	public static String SOURCE_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$
	/**
	 * Each of the five data access plan creation pages starts skipped and is also handed to the
	 * context as a list in addPages.
	 */
	private NewDataAccessPlanNamePage dapNamePage;
	private PackageSelectorPage packageSelectorPage;
	/**
	 * Set through the SchemaPackageProvider methods; the package selector page is given this
	 * wizard, not the context, as its provider.
	 */
	private com.ibm.db.models.logical.Package schemaPackage;
	private SelectionPolicyTypePage selectionPolicyTypePage;
	private StartRelatedSetPage startRelatedSetPage;
	private MultiEntitySelectorPage referenceEntitySelector;
	private TargetOptionsPage targetOptionsPage;
	private TargetOptimModelSelectorPage targetModelSelectorPage;
	/**
	 * Page where the source to target mapping is shown; the mapping itself is read back from the
	 * context in createService.
	 */
	private SourceTargetMapPage tagetMapPage;
	private NewServiceWizardStatusPage statusPage;

	/**
	 * Null unless set from outside. When set, its OnWizardFinish runs before the service is built,
	 * and for templates other than in-place its model replaces the context's target model in
	 * createService.
	 */
	private TargetModelProvider targetModelProvider;

	/**
	 * The wizard page names.
	 */
	public static final String MODEL_SELECTOR = "LDM Selector";//$NON-NLS-1$
	/**
	 * Page names used when the pages are built in addPages.
	 */
	private static final String PACKAGE_SELECTOR = "Package Selector";//$NON-NLS-1$
	private static final String DAP_SELECTOR = "DAP Selector";//$NON-NLS-1$
	private static final String SEL_POLICY_PAGE = "Selection Policy Type";//$NON-NLS-1$
	private static final String START_RELATED_PAGE = "Start Related Set";//$NON-NLS-1$
	private static final String MULTI_ENTITY_SELECTOR_PAGE = "Multi Entity Selector";//$NON-NLS-1$
	private static final String SOURCE_DATASOURCE_SELECTOR_PAGE = "Source Data Source Selector";//$NON-NLS-1$

	/**
	 * Shared state for every page. The casts to LogicalModelProvider, DataAccessPlanProvider,
	 * ProjectNameProvider and PropertyContext elsewhere in this class rely on this instance
	 * implementing them.
	 */
	private ServiceWizardContextImpl svcWizardContext = new ServiceWizardContextImpl();
	

	/**
	 * Command manager through which performFinish runs the whole creation as one command.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	/**
	 * Holds the service built by the most recent finish.
	 */
	private Service service;
	/**
	 * Obtained once when the wizard is constructed; updateNativeDataStore writes changed data
	 * source bindings to it.
	 */
	private final OptimDataSourceRepository repository = DatastoreUIActivator
			.getDefault().getDataSourceRepositoryService();

	/**
	 * Creates a wizard for creating a new file resource in the workspace.
	 */
	public NewServiceWizard() {
		super();
		setWindowTitle(Messages.SVC_UI_New_Wizard_Title);
		setDefaultPageImageDescriptor(ServiceUIPlugin
				.getImageDescriptor(ImageDescription.SERVICE_WIZARD));
		// Allows the container to show progress for the workspace operation that performFinish
		// runs.
		setNeedsProgressMonitor(true);
		// Registers the shared context so that getContext returns it, which the PropertyContext
		// casts depend on.
		this.setContext(this.svcWizardContext);
	}

	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		// Links the context back to the wizard before any page is created or given the context.
		svcWizardContext.setServiceWizard(this);
		// The current workbench selection is passed so the first page can start from it.
		newServiceWizardPage = new NewServiceWizardPage(getSelection());
		newServiceWizardPage.setServiceWizardContext(svcWizardContext);
		addPage(newServiceWizardPage);

		sourceDataSourcePage = new SourceOptimConnectionSelectionPage(
				SOURCE_DATASOURCE_SELECTOR_PAGE);
		sourceDataSourcePage.setContext(svcWizardContext);
		sourceDataSourcePage.setMessage(Messages.SourceOptimConnectionSelectionPage_Description);
		addPage(sourceDataSourcePage);
		
		
		modelSelectorPage = new SourceOptimModelSelectorPage(MODEL_SELECTOR,
				Messages.Model_Selector_Title, null);
		modelSelectorPage.setMessage(Messages.Model_Selector_Message);
		// Property key under which the chosen source connection is stored; the target selector
		// uses its own key in addPages.
		modelSelectorPage.setSelectedConnectionProperty("com.ibm.nex.datatools.svc.ui.sourceConnection"); //$NON-NLS-1$
		addPage(modelSelectorPage);
		
		dataAccessPlanSelector = new DataAccessPlanSelectorPage(DAP_SELECTOR,
				Messages.DAP_Selector_Title, null);
		dataAccessPlanSelector.setMessage(Messages.DAP_Selector_Message);
		dataAccessPlanSelector.setLogicalModelProvider(svcWizardContext);
		dataAccessPlanSelector.setDataAccessPlanProvider(svcWizardContext);		
		dataAccessPlanSelector.setCreateButtonLabel(Messages.DAP_Selector_Create_New_Button_Label);
		addPage(dataAccessPlanSelector);

		dapNamePage = new NewDataAccessPlanNamePage("NewDataAccessPlanNamePage");//$NON-NLS-1$
		dapNamePage
				.setTitle(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_title);
		dapNamePage
				.setDescription(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_description);
		dapNamePage.setLogicalModelProvider(svcWizardContext);
		// Hidden until the page's skip state is changed; the four creation pages after it start
		// the same way.
		dapNamePage.setSkip(true);
		addPage(dapNamePage);

		packageSelectorPage = new PackageSelectorPage(PACKAGE_SELECTOR,
				Messages.Package_Selector_Title, null);
		packageSelectorPage.setMessage(Messages.Package_Selector_Message);
		packageSelectorPage.setLogicalModelProvider(svcWizardContext);
		// The wizard itself is the schema package provider, so the chosen package ends up in the
		// schemaPackage field.
		packageSelectorPage.setSchemaPackageProvider(this);
		packageSelectorPage.setSkip(true);
		addPage(packageSelectorPage);

		selectionPolicyTypePage = new SelectionPolicyTypePage(SEL_POLICY_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorTitle,
				null);
		selectionPolicyTypePage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorMessage);
		selectionPolicyTypePage.setSkip(true);
		addPage(selectionPolicyTypePage);

		startRelatedSetPage = new StartRelatedSetPage(START_RELATED_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_title,
				null);
		startRelatedSetPage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_selectStartTable);
		startRelatedSetPage.setSkip(true);
		addPage(startRelatedSetPage);

		referenceEntitySelector = new MultiEntitySelectorPage(
				MULTI_ENTITY_SELECTOR_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_title,
				null);
		referenceEntitySelector
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_msg);
		referenceEntitySelector.setSkip(true);
		addPage(referenceEntitySelector);

		// collect dap wizard pages and copy to wizard context
		List<AbstractWizardPage> dapCreationPages = new ArrayList<AbstractWizardPage>();
		dapCreationPages.add(dapNamePage);
		dapCreationPages.add(packageSelectorPage);
		dapCreationPages.add(selectionPolicyTypePage);
		dapCreationPages.add(startRelatedSetPage);
		dapCreationPages.add(referenceEntitySelector);
		// The list keeps page order: name, package, policy type, start set, reference entities.
		this.svcWizardContext.setDapCreationPages(dapCreationPages);

		targetOptionsPage = new TargetOptionsPage("Target Model Options",
				Messages.TargetModel_Options_Title, null);
		targetOptionsPage.setMessage(Messages.TargetModel_Options_Message);
		// The target options page reads the project name from the context's provider.
		targetOptionsPage.setProjectNameProvider(svcWizardContext
				.getProjectNameProvider());
		addPage(targetOptionsPage);

		targetDataSourcePage = new TargetOptimConnectionSelectionPage(TARGET_SELECT_DATA_SOURCE_PAGE);
		targetDataSourcePage.setMessage(Messages.TargetOptimConnectionSelectionPage_Description);
		targetDataSourcePage.setContext(svcWizardContext);
		addPage(targetDataSourcePage);

		targetModelSelectorPage = new TargetOptimModelSelectorPage(
				"Target LDM Selector", Messages.TargetModel_Selector_Title,
				null);
		targetModelSelectorPage.setMessage(Messages.TargetModel_Selector_Message);
		targetModelSelectorPage.setSelectedConnectionProperty("com.ibm.nex.datatools.svc.ui.targetConnection"); //$NON-NLS-1$
		addPage(targetModelSelectorPage);

		tagetMapPage = new SourceTargetMapPage("target map");
		tagetMapPage.setMessage(Messages.SourceTargetMapPage_Description);
		addPage(tagetMapPage);
		
		// Added last, so it is the final page in the flow.
		statusPage = new NewServiceWizardStatusPage("status");
		addPage(statusPage);

	}

	@Override
	public void setContainer(IWizardContainer wizardContainer) {
		super.setContainer(wizardContainer);

		// Only a WizardDialog offers page-changing listeners and a fixed page size; other
		// containers get neither.
		if (wizardContainer instanceof WizardDialog) {
			WizardDialog dialog = (WizardDialog) wizardContainer;
			
			// listen for page changes and use a fixed page size
			dialog.addPageChangingListener(this);
			// Fixed 650 by 350 size so that switching between pages of different content does not
			// resize the dialog.
			dialog.setPageSize(650, 350);
			dialog.updateSize();
		}
	}
	
	
	@Override
	public boolean canFinish() {

		// An incomplete first page always blocks finishing. A complete first page with no next
		// page allows finishing at once. In every other case the base class decides.
		if (!newServiceWizardPage.isPageComplete()) {
			return false;
		} else {
			if (newServiceWizardPage.getNextPage() == null) {
				return true;

			}
		}

		return super.canFinish();
	}


	/**
	 * Creates the service, saves it and reveals the new file.
	 */

	public boolean performFinish() {
		// Captured as final for the inner classes, and reused after the command to find the saved
		// file.
		final String containerName = newServiceWizardPage.getContainerName();
		manager.runCommand(new Runnable() {
			public void run() {
				// Wrapping the work in a WorkspaceModifyOperation groups all resource changes made
				// while the service and models are saved.
				WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
					@Override
					protected void execute(IProgressMonitor monitor) {
						try {
							// The inner try reports build and save failures; its finally refreshes
							// the logical model whether or not they succeeded.
							try {
								TargetModelProvider provider = getTargetModelProvider();
								if (provider != null) {
									// The provider finishes its own work before createService
									// reads its logical model.
									provider.OnWizardFinish();
								}

								service = NewServiceWizard.this.createService();
								// When the native service property is set, the service is
								// annotated before it is saved.
								if (((PropertyContext) getContext()).getBooleanProperty(
										"com.ibm.nex.datatools.svc.ui.nativeSerivce")) { //$NON-NLS-1$
									AnnotationHelper.addAnnotation(service,
											"OPTIM_NATIVE_SERVICE", "true");
								}
								// default name for the service model
								service.setName(newServiceWizardPage.getFileName());

								createResource(containerName,
										newServiceWizardPage
												.getFileNameWithExtension(),
										service, monitor);

								// Runs only after the file has been saved, so failing to save
								// skips all data source updates.
								updateNativeDataStore();
							} catch (Exception e) {
								// Errors are logged, and the dialog is posted with asyncExec to
								// open once the running operation returns to the UI thread.
								ServiceUIPlugin
										.getDefault()
										.log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
												e.getMessage(), e);
								final IStatus status = new Status(IStatus.ERROR,
										"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
										1,
										Messages.SVC_UI_New_Wizard_Error_Message,
										e);
								Display.getDefault().asyncExec(new Runnable() {

									public void run() {
										ErrorDialog
												.openError(
														getShell(),
														Messages.SVC_UI_New_Wizard_Error_Title,
														null, status);
									}
								});
							} finally {
								// A new plan was added to the logical model as an extension, so
								// its editor form, the "ldm" explorer view and the file itself are
								// refreshed.
								if (((DataAccessPlanProvider) svcWizardContext)
										.isNewDataAccessPlan()) {
									IFile ldmFile = ((LogicalModelProvider) svcWizardContext)
											.getLogicalModelFile();
									IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(ldmFile);
									EclipseShell.getInstance().getActiveExplorerViewer(
											"ldm").refresh(); //$NON-NLS-1$
									ldmFile.refreshLocal(IResource.DEPTH_ONE,
											null);
								}
							}
						} catch (Exception e) {
							// Catches failures thrown from the refresh in the finally block. Only
							// the cause is put into the status, so it may carry no exception.
							final IStatus status = new Status(IStatus.ERROR,
									"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
									1,
									Messages.SVC_UI_New_Wizard_Error_Message,
									e.getCause());
							ServiceUIPlugin
									.getDefault()
									.log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
											e.getMessage(), e);
							Display.getDefault().asyncExec(new Runnable() {

								public void run() {
									ErrorDialog
											.openError(
													getShell(),
													Messages.SVC_UI_New_Wizard_Error_Title,
													null, status);
								}
							});
						}

					}

				};
				try {
					// Not forked and not cancelable, so the operation runs on the UI thread and
					// the dialog stays blocked until it ends.
					getContainer().run(false, false, operation);
				} catch (Exception e) {
					// Covers errors raised by the container's run itself, such as
					// InvocationTargetException, and reports only their cause.
					final IStatus status = new Status(IStatus.ERROR,
							"com.ibm.nex.datatools.svc.ui", 1, //$NON-NLS-1$
							Messages.SVC_UI_New_Wizard_Error_Message,
							e.getCause());
					ServiceUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
					Display.getDefault().asyncExec(new Runnable() {

						public void run() {
							ErrorDialog
									.openError(
											getShell(),
											Messages.SVC_UI_New_Wizard_Error_Title,
											null, status);
						}
					});
				}
			}

		});

		try {
			boolean resourceExists = false;
			// retrieve the actual resource
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// When nothing exists at the container path, findMember returns null and the next call
			// throws into the catch below. That catch reports an error, and the method still
			// returns true.
			IResource resource = root.findMember(new Path(containerName));

			// check to see if the declared resource exists
			resourceExists = resource.exists();

			IPath path = resource.getFullPath();

			// get the path of a file added to the resource
			path = path.append(newServiceWizardPage
					.getFileNameWithExtension());
			// getFile only builds a handle, so the existence check that follows decides whether
			// the save really happened.
			final IFile theFile = root.getFile(path);

			// check to see if the new resource exists
			resourceExists = theFile.exists();
			
			
			// Returning false keeps the wizard open when no file was written, for example when
			// createService failed and reported its own error.
			if (!resourceExists) {
				return false;
			}

			// reveal the newly created file in the active part
			IWorkbenchWindow workbenchWindow = getWorkbench()
					.getActiveWorkbenchWindow();
			final IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page
					.getActivePart();
			if (activePart instanceof ISetSelectionTarget) {
				final ISelection targetSelection = new StructuredSelection(
						theFile);
				// Revealing is posted asynchronously so it runs after the wizard's finish
				// processing.
				getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						((ISetSelectionTarget) activePart)
								.selectReveal(targetSelection);
					}
				});
			}
			// open the new file if its name marks it as incomplete
			if (theFile
					.getName()
					.contains(
							Messages.NewServiceWizardPage_fileNameIncompleteSuffix)) {

				// createService renames the file to its incomplete name when there is no target
				// model. Files whose name contains the incomplete suffix are opened in an editor
				// so the user can finish them.
				IDataToolsUIServiceManager.INSTANCE
						.getEditorService().openFile(theFile);

			}

		} catch (Exception e) {
			final IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", 1, //$NON-NLS-1$
					Messages.SVC_UI_New_Wizard_Error_Message, e.getCause());
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					e.getMessage(), e);
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					ErrorDialog.openError(getShell(),
							Messages.SVC_UI_New_Wizard_Error_Title, null,
							status);
				}
			});
		}
		// Also reached after an exception in the block above has been reported, so the wizard
		// closes in that case too.
		return true;
	}

	/**
	 * Builds the service model from the selections made in the wizard.
	 */

	private Service createService() throws CoreException, IOException {
		IFile ldmFile = ((LogicalModelProvider) svcWizardContext)
				.getLogicalModelFile();
		com.ibm.db.models.logical.Package ldm = ((LogicalModelProvider) svcWizardContext)
				.getLogicalModelRootPackage();

		// Workspace-relative paths of the form project/file. For example, project "Demo" with
		// model file "Orders.ldm" gives "Demo/Orders.ldm", and the service path uses the service
		// file name the same way.
		String modelPath = String.format("%s/%s", //$NON-NLS-1$
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				ldmFile.getName());
		String servicePath = String.format("%s/%s", //$NON-NLS-1$
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				newServiceWizardPage.getFileNameWithExtension());
		DataAccessPlan dataAccessPlan = null;
		
		// A new plan is built from the creation pages and stored in the model. Otherwise the plan
		// chosen in the selector is looked up in the model by name.
		if (((DataAccessPlanProvider) svcWizardContext).isNewDataAccessPlan()) {
			String dapName = dapNamePage.getNameText();

			Entity startEntity = null;
			List<Entity> relatedEntities = null;
			// A start entity is taken only when the policy type page chose related entities;
			// otherwise it stays null.
			if (selectionPolicyTypePage.isRelatedEntities()) {
				startEntity = startRelatedSetPage.getStartEntity();
				relatedEntities = startRelatedSetPage.getRelatedEntities();
			}
			relatedEntities = startRelatedSetPage.getRelatedEntities();
			List<Entity> referenceEntities = referenceEntitySelector
					.getSelectedEntities();
			dataAccessPlan = ModelUIHelper.createDataAccessPlan(modelPath, ldm,
					dapName, startEntity, relatedEntities, referenceEntities);
			// Stores the new plan in the logical model as an extension; the model is saved further
			// down.
			ServiceModelHelper.addDataAccessPlanExtension(ldm, dataAccessPlan);
		} else {
			String dataAccessPlanName = (String) dataAccessPlanSelector
					.getSelectedItem();
			dataAccessPlan = ServiceModelHelper.getDataAccessPlan(ldm,
					dataAccessPlanName);
		}

		if (dataAccessPlan == null) {
			// A missing plan stops the build; performFinish catches this exception and reports it.
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					"Error getting data access plan"));
		} else {
			
			// An existing service reference on the plan is reused so that it collects every
			// service built on this plan. A new one is named after the plan and typed "Service".
			NamedReference serviceReference = ServiceModelHelper.getServiceReference(
					dataAccessPlan);
			
			if (serviceReference == null) {
				serviceReference = SvcFactory.eINSTANCE.createNamedReference();
				serviceReference.setName(dataAccessPlan.getName());
				serviceReference.setType(Service.class.getSimpleName());
			}
			
			serviceReference.getReferences().add(servicePath);
			
			AnnotationHelper.addObjectExtension(dataAccessPlan, serviceReference);
			
			// The model is saved only when it belongs to a resource.
			if (ldm.eResource() != null) {
				ModelUIHelper.saveAndRefreshResource(ldm.eResource());
			}
		}

		PolicyBinding selectionPolicyBinding = ServiceModelHelper
				.getSelectionPolicy(dataAccessPlan);
		List<Entity> selectedEntities = new ArrayList<Entity>();
		// Entities for a new plan come from the creation pages. Entities for an existing plan are
		// derived from its selection policy and the model.
		if (((DataAccessPlanProvider) svcWizardContext).isNewDataAccessPlan()) {
			selectedEntities = getSelectedEntities();
		} else {
			selectedEntities = ServiceUIHelper.getSelectedEntities(
					selectionPolicyBinding, ldm);
		}

		ServiceBuilder serviceBuilder = new DefaultServiceBuilder();

		String serviceType = svcWizardContext
				.getSelectedServiceType().getId();
		serviceBuilder.setServiceType(serviceType);

		String serviceTemplateType = svcWizardContext
				.getSelectedTemplateType().getId();
		serviceBuilder.setTemplateType(serviceTemplateType);

		UpdatePolicyType updatePolicyType = null;
		// The in-place template updates the source itself, so the target model becomes the source
		// model and the source is automatically mapped onto itself. The mapping is stored only
		// when one was created; otherwise any earlier mapping stays in the context.
		if ("com.ibm.nex.datatools.svc.ui.inplaceTemplate" //$NON-NLS-1$
				.equals(serviceTemplateType)) {
			updatePolicyType = UpdatePolicyType.UPDATE;

			// set the target model to the source model
			svcWizardContext.setTargetLogicalModelFile(ldmFile);
			
			PolicyBinding mapPolicyBinding = PolicyModelHelper.createAutoMap(
					modelPath, modelPath, ldm, ldm);

			if (mapPolicyBinding != null) {
				svcWizardContext.setSourceToTargetMap(mapPolicyBinding);
			}
		} else {
			// Other templates insert by default, unless the target operation property names
			// another type. A name that getByName does not recognize gives null.
			updatePolicyType = UpdatePolicyType.INSERT;

			String updateOperationString = svcWizardContext
					.getStringProperty("com.ibm.nex.datatools.svc.ui.targetOperationType"); //$NON-NLS-1$
			if (updateOperationString != null) {
				updatePolicyType = UpdatePolicyType
						.getByName(updateOperationString);
			}
		}

		// The plan path appends the plan name to the model path. For example, "Demo/Orders.ldm"
		// and plan "Plan1" give "Demo/Orders.ldm/Plan1".
		String dataAccessPlanPath = String.format("%s/%s", modelPath, //$NON-NLS-1$
				dataAccessPlan.getName());
		serviceBuilder.setSourceAccessPlanPath(dataAccessPlanPath);
		serviceBuilder.setSourceAccessPlan(dataAccessPlan);
		PolicyBinding sourceToTargetMapping = svcWizardContext
				.getSourceToTargetMap();
		serviceBuilder.setSourceToTargetMapPolicy(sourceToTargetMapping);
		
		IFile targetModelFile = svcWizardContext.getTargetLogicalModelFile();
		com.ibm.db.models.logical.Package targetLDM = svcWizardContext.getTargetLogicalModelRootPackage();
		
		// A target provider overrides the context's target model, except for the in-place
		// template, which keeps the source as its target.
		if (getTargetModelProvider() != null) {
			if (!"com.ibm.nex.datatools.svc.ui.inplaceTemplate" //$NON-NLS-1$
					.equals(serviceTemplateType)) {
				targetModelFile = getTargetModelProvider().getLogicalModelFile();
				targetLDM = getTargetModelProvider().getLogicalModelRootPackage();
			}
		}
		
		// Without a target model, no update policy is built and the service is saved under its
		// incomplete name.
		if (targetLDM != null) {
			String targetModelPath = String.format("%s/%s", //$NON-NLS-1$
					((ProjectNameProvider) svcWizardContext).getProjectName(),
					targetModelFile.getName());
			
			try {
				List<Entity> targetEntities = new ArrayList<Entity>();
			
				PolicyBinding updatePolicyBinding = null;
				
				// An existing mapping drives the update policy. Otherwise the policy is built
				// automatically against the target model for the selected entities.
				if (sourceToTargetMapping != null) {
					 updatePolicyBinding = ServiceUIHelper.createUpdatePolicyForMappingPolicy(selectedEntities, 
							 updatePolicyType, sourceToTargetMapping, true);
				} else {					
					updatePolicyBinding = ServiceUIHelper.createAutoUpdatePolicy(
							targetModelPath, selectedEntities, targetLDM, updatePolicyType, false, targetEntities);
				}
				
				// The update policy is always named "Default".
				updatePolicyBinding.setName("Default");
				serviceBuilder.setTargetUpdatePolicy(updatePolicyBinding);
				
				// Back-reference from the target model to the service. A new one gets a type but,
				// unlike the source reference, no name.
				NamedReference targetSvcReference = ServiceModelHelper.getServiceReference(targetLDM);
				
				if (targetSvcReference == null) {
					targetSvcReference = SvcFactory.eINSTANCE.createNamedReference();
					targetSvcReference.setType(Service.class.getSimpleName());
				}
				
				targetSvcReference.getReferences().add(servicePath);
				AnnotationHelper.addObjectExtension(targetLDM, targetSvcReference);
				if (targetLDM.eResource() != null) {
					ModelUIHelper.saveAndRefreshResource(targetLDM.eResource());
				}				
				
			} catch (CoreException e) {
				// After a mapping failure the user is told, and the build goes on without a target
				// update policy.
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
						Messages.TargetModel_Selector_OpenError_Message, e);
				MessageDialog.openError(
						getContainer().getShell(),
						Messages.TargetModel_Selector_MapError_Title,
						Messages.TargetModel_Selector_MapError_Message);
			}
		}
		else {
			// set the name to the incomplete name
			newServiceWizardPage
					.setFilename(newServiceWizardPage.getIncompleteServiceName());
			String message = MessageFormat.format(
					Messages.NewServiceWizardPage_fileNameChangeMessage,
					new Object[] { newServiceWizardPage
							.getFileNameWithExtension() });
			MessageDialog.openInformation(getShell(),
					Messages.NewServiceWizardPage_fileNameChangeTitle, message);
		}
		
		try {
			
			// Built under the file name with extension; performFinish later sets the service name
			// to the plain file name.
			serviceBuilder.setName(newServiceWizardPage.getFileNameWithExtension());
			Service service = (Service) serviceBuilder.build();			
			ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service.getAccessPlan();
			// Policy stores from the target model are copied into the access plan only when there
			// is a target model.
			if (targetLDM != null) { 
				ModelUIHelper.updateServiceWithTargetPolicyStores(targetLDM, 
					serviceAccessPlan, dataAccessPlan);
			}
			return service;
			
		} catch (Exception e) {
			// A build failure is logged and shown, and the method returns null instead of
			// throwing.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					Messages.ServiceBuildError_Message, e);
			MessageDialog.openError(getContainer().getShell(),
					Messages.ServiceBuildError_Title,
					Messages.ServiceBuildError_Message);
		}

		return null;
	}

	/**
	 * Creates a resource for the service in the given container and saves it.
	 * @throws CoreException 
	 * @throws IOException 
	 */

	private void createResource(String containerName, String fileName,
			Service service, IProgressMonitor monitor) throws IOException,
			CoreException {
		// Starts the progress task with a localized "creating" label followed by the file name.
		monitor.beginTask(ResourceLoader.getResourceLoader().queryString(
				"CREATING_TEXT")//$NON-NLS-1$
				+ " " + fileName, 2);//$NON-NLS-1$
		// Container and file name joined with a slash. For example, "/Demo" and "x" give
		// "/Demo/x", which becomes a platform resource URI that is not encoded.
		String pathName = new String(containerName + "/");//$NON-NLS-1$
		pathName += fileName;
		ModelManager modelManager = ModelsUIPlugin.getDefault().getModelManager();

		// Each call opens a new model manager session; the resource and its save go through that
		// session.
		Session session = modelManager.createSession();
		URI fileURI = URI.createPlatformResourceURI(pathName, false);
		Resource resource = session.createResource(fileURI);

		// The service becomes the resource's root object before EcoreUtils adds its related
		// objects, given an empty list.
		resource.getContents().add(service);

		EcoreUtils.addToResource(service, resource,
				new ArrayList<>());
		
		
		session.save(resource);
		// The monitor reports one unit of work after the save.
		monitor.worked(1);
	}


	/**
	 * Gathers entities in a fixed order: start entity first, then related entities, then reference
	 * entities. Null or empty parts are skipped, and duplicates are kept.
	 */
	public List<Entity> getSelectedEntities() {
		List<Entity> selectedEntities = new ArrayList<Entity>();
		if (startRelatedSetPage.getStartEntity() != null) {
			selectedEntities.add(startRelatedSetPage.getStartEntity());
		}
		List<Entity> relatedEntities = startRelatedSetPage.getRelatedEntities();
		if (relatedEntities != null && !relatedEntities.isEmpty()) {
			selectedEntities.addAll(relatedEntities);
		}
		List<Entity> references = referenceEntitySelector.getSelectedEntities();
		if (references != null && !references.isEmpty()) {
			selectedEntities.addAll(references);
		}
		return selectedEntities;
	}

	@Override
	public StartRelatedSetPage getStartRelatedSetPage() {
		return startRelatedSetPage;
	}
	
	@Override
	public EntitySelectorPage getEntitySelectorPage() {
		return referenceEntitySelector;
	}

	@Override
	public com.ibm.db.models.logical.Package getSchemaPackage() {
		return schemaPackage;
	}

	@Override
	public void setSchemaPackage(com.ibm.db.models.logical.Package schemaPackage) {
		this.schemaPackage = schemaPackage;
	}

	public TargetModelProvider getTargetModelProvider() {
		return targetModelProvider;
	}

	public void setTargetModelProvider(TargetModelProvider targetModelProvider) {
		this.targetModelProvider = targetModelProvider;
	}

	@Override
	public IConnectionProfile getConnectionProfile() {
		return null;
	}

	@Override
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		
		
	}
	
	
	/**
	 * Saves data source changes made in the connection pages. The source side is handled only when
	 * its page has a native group. The target side is handled only when its update property is
	 * set.
	 */
	private void updateNativeDataStore() {
		
		PolicyBinding sourceDataSource = null;
		
		if (sourceDataSourcePage.getPanel().getNativeGroup() != null) {
			sourceDataSource = sourceDataSourcePage.getPanel().getNativeGroup()
					.getNativePanel().getDataStorePolicyBinding();

			// The panel first writes its edits into the binding, which is then stored in the
			// repository. A failure is only logged.
			if (((PropertyContext) getContext()).getBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate")) { //$NON-NLS-1$
				try {
					sourceDataSourcePage.getPanel().getNativeGroup()
							.getNativePanel().updateOptimDataSource();
					repository.addDataSourcePolicy(sourceDataSource, true);
				} catch (CoreException e) {
					ServiceUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
							"Error to save source data store binidng.", e);
				}

			}
		}

		// The target binding is read only after the panel has updated it, so the stored binding
		// includes the edits.
		if (((PropertyContext) getContext()).getBooleanProperty(
				"com.ibm.nex.datatools.svc.ui.targetConnectionUpdate")) { //$NON-NLS-1$
			try {
				targetDataSourcePage.getPanel().getNativeGroup()
						.getNativePanel().updateOptimDataSource();
				PolicyBinding targetDataSource = targetDataSourcePage.getPanel()
						.getNativeGroup().getNativePanel()
						.getDataStorePolicyBinding();
				repository.addDataSourcePolicy(targetDataSource, true);

			} catch (CoreException e) {
				ServiceUIPlugin.getDefault()
						.log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
								"Error to save target data store binidng.", e);
			}

		}
		
		try {
			
			// Keeps the source binding's native flag in line with the native service choice. For
			// example, a binding with useNative false and the property true is flipped to true and
			// stored again; when both match, nothing is written.
			if (sourceDataSource != null) {
				boolean useNative = DatastorePolicyBindingFactory.getUseNative(sourceDataSource);
				if (useNative != ((PropertyContext) getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce")) { //$NON-NLS-1$
					DatastorePolicyBindingFactory.setUseNative(sourceDataSource,  !useNative);
					repository.addDataSourcePolicy(sourceDataSource, true);
				}			
			}

		} catch (CoreException e) {
			// Logged with its message only, so the finish still goes ahead.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage()); //$NON-NLS-1$
		}	}
}
