/*
 * Collects a service name and container, a source logical model, a data access plan (an existing
 * one, or a new one built from five creation pages) and target options, then builds, saves and
 * reveals a new Service model file. Every page shares one ServiceWizardContextImpl, which is cast
 * to the project name, logical model and data access plan provider interfaces to pass choices
 * between pages and into the finish step. getNextPage copies connection profiles and model files
 * into the schema match pages, and switches the source model to a converted file when a conversion
 * produced one. performFinish runs createService and createResource inside a workspace operation,
 * then refreshes the model when a new plan was added to it. addPages must run before canFinish,
 * getNextPage or performFinish, since all of them read the page fields.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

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
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.logical.ui.ext.wizards.ConnectionProfileProvider;
import com.ibm.nex.datatools.logical.ui.ext.wizards.LDMSchemaMatchPage;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPageProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelConversionSelectionListener;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.MultiEntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.NewDataAccessPlanNamePage;
import com.ibm.nex.datatools.models.u.wizards.PackageSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.u.wizards.SelectionPolicyTypePage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPageProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.ext.ServiceWizardContextImpl;
import com.ibm.nex.datatools.svc.ui.wizards.ext.TargetOptionsPage;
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
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * Wizard that creates a new service file resource in the provided container.
 * If the container resource (a folder or a project) is selected in the
 * workspace when the wizard is opened, it will accept it as the target
 * container.
 */
@Deprecated
public class NewServiceWizard extends AbstractWorkbenchWizard implements
		INewWizard, StartRelatedSetPageProvider, EntitySelectorPageProvider,
		SchemaPackageProvider, ConnectionProfileProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * Page names passed to the page constructors; only MODEL_SELECTOR is public.
	 */
	public static final String MODEL_SELECTOR = "LDM Selector"; //$NON-NLS-1$
	private static final String PACKAGE_SELECTOR = "Package Selector"; //$NON-NLS-1$
	private static final String DAP_SELECTOR = "DAP Selector";
	private static final String SEL_POLICY_PAGE = "Selection Policy Type"; //$NON-NLS-1$
	private static final String START_RELATED_PAGE = "Start Related Set"; //$NON-NLS-1$
	private static final String MULTI_ENTITY_SELECTOR_PAGE = "Multi Entity Selector";

	/**
	 * First page; its container name, file name and completeness drive canFinish, performFinish,
	 * createService and getProjectName.
	 */
	private NewServiceWizardPage newServiceWizardPage;
	private LogicalModelSelectorPage modelSelectorPage;
	private DataAccessPlanSelectorPage dataAccessPlanSelector;
	// Source Convert Pages
	private SelectDataSourcePage sourceSelectDataSourcePage;
	/**
	 * This constant holds the same string as TARGET_SELECT_DATA_SOURCE_PAGE, and the two schema
	 * map constants also match each other, so source and target pages share page names;
	 * getNextPage tells them apart by identity, never by name.
	 */
	public static String SOURCE_SELECT_DATA_SOURCE_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.SelectDataSourceWizardPage"; //$NON-NLS-1$
	private LDMSchemaMatchPage sourceLdmSchemaMatchPage;
	public static String TARGET_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$
	// Target Convert Pages
	private SelectDataSourcePage targetSelectDataSourcePage;
	public static String TARGET_SELECT_DATA_SOURCE_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.SelectDataSourceWizardPage"; //$NON-NLS-1$
	private LDMSchemaMatchPage targetLdmSchemaMatchPage;
	public static String SOURCE_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$
	private NewDataAccessPlanNamePage dapNamePage;
	private PackageSelectorPage packageSelectorPage;
	/**
	 * Written through setSchemaPackage; packageSelectorPage receives this wizard as its
	 * SchemaPackageProvider.
	 */
	private com.ibm.db.models.logical.Package schemaPackage;
	private SelectionPolicyTypePage selectionPolicyTypePage;
	private StartRelatedSetPage startRelatedSetPage;
	private MultiEntitySelectorPage referenceEntitySelector;
	private TargetOptionsPage targetOptionsPage;
	private TargetModelSelectorPage targetModelSelectorPage;
	/**
	 * Null unless setTargetModelProvider is called; when set, performFinish notifies it first and
	 * createService takes the target model from it, except for the in-place template.
	 */
	private TargetModelProvider targetModelProvider;

	// default template id
	private String templateId = "com.ibm.nex.datatools.svc.ui.subsetTemplate";

	/**
	 * Shared state for all pages, created with the wizard; it is cast to ServiceWizardContextImpl
	 * and to several provider interfaces at each use, so it must keep holding an object that
	 * implements all of them.
	 */
	private ServiceWizardContext wizardContext = new ServiceWizardContextImpl();
	/**
	 * One shared command manager; performFinish runs the whole creation through its runCommand.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Assigned in performFinish from createService, which returns null when building fails; the
	 * following setName call then throws and the inner catch reports the error.
	 */
	private Service service;

	/**
	 * Constructor for NewServiceWizard.
	 */
	public NewServiceWizard() {
		super();
		setWindowTitle(Messages.SVC_UI_New_Wizard_Title);
		setDefaultPageImageDescriptor(ServiceUIPlugin.getImageDescriptor(ImageDescription.SERVICE_WIZARD));

		// Lets the container show progress while performFinish runs the workspace operation.
		setNeedsProgressMonitor(true);

	}

	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		// Pages are added in their default visiting order: name, source model, source conversion,
		// plan selection, plan creation, target options, target model, target conversion.
		wizardContext.setServiceWizard(this);
		newServiceWizardPage = new NewServiceWizardPage(getSelection());
		newServiceWizardPage.setWizardContext(wizardContext);
		addPage(newServiceWizardPage);
		
		modelSelectorPage = new LogicalModelSelectorPage(MODEL_SELECTOR,
				Messages.Model_Selector_Title, null);
		modelSelectorPage.setMessage(Messages.Model_Selector_Message);
		// The shared context supplies the project whose models the selector lists.
		modelSelectorPage
				.setProjectNameProvider((ServiceWizardContextImpl) wizardContext);
		// This listener validates data store packages against the chosen template and records the
		// chosen model in the context (see ServiceModelSelectorListener below).
		ServiceModelSelectorListener modelSelectorPageListener = new ServiceModelSelectorListener(
				modelSelectorPage);
		modelSelectorPage.setSelectionChangeListener(modelSelectorPageListener);
		addPage(modelSelectorPage);
		
		sourceSelectDataSourcePage = new SelectDataSourcePage(
				SOURCE_SELECT_DATA_SOURCE_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Title,
				null);
		sourceSelectDataSourcePage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Message);
		addPage(sourceSelectDataSourcePage);
		// add the source ldm schema match page
		sourceLdmSchemaMatchPage = new LDMSchemaMatchPage(
				SOURCE_LDM_SCHEMA_MAP_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Title,
				null);
		sourceLdmSchemaMatchPage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Message);
		addPage(sourceLdmSchemaMatchPage);

		// The two source conversion pages are handed to the listener as skippable, and skipping
		// starts switched on.
		List<AbstractWizardPage> sourceConversionPages = new ArrayList<AbstractWizardPage>();
		sourceConversionPages.add(sourceSelectDataSourcePage);
		sourceConversionPages.add(sourceLdmSchemaMatchPage);
		modelSelectorPageListener
				.setSkippableLogicalModelConversionPages(sourceConversionPages);
		modelSelectorPageListener.setSkipLDMConversion(true);
		
		dataAccessPlanSelector = new DataAccessPlanSelectorPage(
				DAP_SELECTOR, Messages.DAP_Selector_Title, null);
		dataAccessPlanSelector
				.setMessage(Messages.DAP_Selector_Message);
		// The same context acts as model and plan provider, and later answers isNewDataAccessPlan
		// in createService and in the finally block of performFinish.
		dataAccessPlanSelector
				.setLogicalModelProvider((ServiceWizardContextImpl) wizardContext);
		dataAccessPlanSelector.setDataAccessPlanProvider((ServiceWizardContextImpl) wizardContext);
		dataAccessPlanSelector.setCreateButtonLabel( Messages.DAP_Selector_Create_New_Button_Label );
		addPage(dataAccessPlanSelector);
		
		dapNamePage = new NewDataAccessPlanNamePage("NewDataAccessPlanNamePage");
		dapNamePage.setTitle(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_title);
		dapNamePage
		.setDescription(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_description);
		dapNamePage
				.setLogicalModelProvider((ServiceWizardContextImpl) wizardContext);
		addPage(dapNamePage);
		
		packageSelectorPage = new PackageSelectorPage(
				PACKAGE_SELECTOR, Messages.Package_Selector_Title, null);
		packageSelectorPage
				.setMessage(Messages.Package_Selector_Message);
		packageSelectorPage
				.setLogicalModelProvider((ServiceWizardContextImpl) wizardContext);
		// This wizard serves as the schema package holder through getSchemaPackage and
		// setSchemaPackage.
		packageSelectorPage.setSchemaPackageProvider(this);
		addPage(packageSelectorPage);
		
		selectionPolicyTypePage = new SelectionPolicyTypePage(
				SEL_POLICY_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorTitle,
				null);
		selectionPolicyTypePage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorMessage);
		addPage(selectionPolicyTypePage);
		
		startRelatedSetPage = new StartRelatedSetPage(
				START_RELATED_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_title,
				null);
		startRelatedSetPage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_selectStartTable);
		addPage(startRelatedSetPage);
		
		referenceEntitySelector = new MultiEntitySelectorPage( MULTI_ENTITY_SELECTOR_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_title,
				null );
		referenceEntitySelector.setMessage( com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_msg );
		addPage(referenceEntitySelector);
		
		// These pages gather input for a new plan; createService reads the name, policy type,
		// start related set and reference pages only when isNewDataAccessPlan is true.
		List<AbstractWizardPage> dapCreationPages = new ArrayList<AbstractWizardPage>();
		dapCreationPages.add(dapNamePage);
		dapCreationPages.add(packageSelectorPage);
		dapCreationPages.add(selectionPolicyTypePage);
		dapCreationPages.add(startRelatedSetPage);
		dapCreationPages.add(referenceEntitySelector);
		((ServiceWizardContextImpl) wizardContext).setDapCreationPages(dapCreationPages);
		
		targetOptionsPage = new TargetOptionsPage(
				"Target Model Options", Messages.TargetModel_Options_Title, null); //$NON-NLS-1$
		targetOptionsPage
				.setMessage(Messages.TargetModel_Options_Message);
		// Both target pages get the provider object the context returns, not the context itself.
		targetOptionsPage
				.setProjectNameProvider(((ServiceWizardContextImpl) wizardContext)
						.getProjectNameProvider());
		addPage(targetOptionsPage);
		
		targetModelSelectorPage = new TargetModelSelectorPage(
				"Target LDM Selector", Messages.TargetModel_Selector_Title, null); //$NON-NLS-1$
		targetModelSelectorPage
				.setMessage(Messages.TargetModel_Selector_Message);
		targetModelSelectorPage
				.setProjectNameProvider(((ServiceWizardContextImpl) wizardContext)
						.getProjectNameProvider());
		// A second listener instance; its selectionChanged takes the target branch because its
		// page is a TargetModelSelectorPage.
		ServiceModelSelectorListener targetModelSelectorPageListener = new ServiceModelSelectorListener(
				targetModelSelectorPage);
		targetModelSelectorPage
				.setSelectionChangeListener(targetModelSelectorPageListener);
		targetModelSelectorPage
				.setServiceWizardContext((ServiceWizardContextImpl) wizardContext);

		addPage(targetModelSelectorPage);

		targetSelectDataSourcePage = new SelectDataSourcePage(
				TARGET_SELECT_DATA_SOURCE_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Title,
				null);
		targetSelectDataSourcePage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Message);
		addPage(targetSelectDataSourcePage);
		// add the target ldm schema match page
		targetLdmSchemaMatchPage = new LDMSchemaMatchPage(
				TARGET_LDM_SCHEMA_MAP_PAGE,
				com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Title,
				null);
		targetLdmSchemaMatchPage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Message);
		addPage(targetLdmSchemaMatchPage);

		// Target conversion pages are registered as skippable the same way as the source ones,
		// also starting with skipping on.
		List<AbstractWizardPage> targetLDMConversionPages = new ArrayList<AbstractWizardPage>();
		targetLDMConversionPages.add(targetSelectDataSourcePage);
		targetLDMConversionPages.add(targetLdmSchemaMatchPage);
		targetModelSelectorPageListener
				.setSkippableLogicalModelConversionPages(targetLDMConversionPages);
		targetModelSelectorPageListener.setSkipLDMConversion(true);
	}

	/**
	 * Returns true only when the first path of the first selected element ends in a segment whose
	 * text is "Data Transformation Services"; other selected elements and paths are ignored, and
	 * treePath[0] requires at least one path.
	 */
	public static boolean isSelectionTransformationServiceFolder(
			ISelection selection) {
		if (selection != null && selection instanceof TreeSelection
				&& !selection.isEmpty()) {
			TreeSelection treeSelection = ((TreeSelection) selection);
			TreePath[] treePath = treeSelection
					.getPathsFor(treeSelection.getFirstElement());

			if ("Data Transformation Services".equals(treePath[0] //$NON-NLS-1$
					.getLastSegment().toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same test as the transformation check, but for a last segment of "Subset Services".
	 */
	public static boolean isSelectionSubsetServiceFolder(ISelection selection) {
		if (selection != null && selection instanceof TreeSelection
				&& !selection.isEmpty()) {
			TreeSelection treeSelection = ((TreeSelection) selection);
			TreePath[] treePath = treeSelection
					.getPathsFor(treeSelection.getFirstElement());
			if ("Subset Services".equals(treePath[0].getLastSegment() //$NON-NLS-1$
					.toString())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canFinish() {

		// The wizard cannot finish while the first page is incomplete
		if (!newServiceWizardPage.isPageComplete()) {
			return false;
		}
		// When the first page reports no next page, the remaining pages are not checked; otherwise
		// the base class decides.
		IWizardPage nextPage = newServiceWizardPage.getNextPage();
		if (nextPage == null) {
			return true;
		}
		return super.canFinish();
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		// Read before the command runs, then used both to create the resource and, afterwards, to
		// locate the file to reveal.
		final String containerName = newServiceWizardPage.getContainerName();

		// Run the whole operation through the command manager
		manager.runCommand(new Runnable() {
			public void run() {
				// Workspace changes made in execute are batched into one operation; its steps are
				// notifying the target provider, building, naming, saving and optionally opening
				// the editor.
				WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
					protected void execute(IProgressMonitor monitor) {
						try {
							try {
								TargetModelProvider targetModelProvider = getTargetModelProvider();
								// A target provider, if set, is notified before createService
								// reads its model file and root package.
								if (targetModelProvider != null) {
									targetModelProvider.OnWizardFinish();
								}

								// Building shows its own dialogs; a null result makes the next
								// call fail into the catch below.
								service = createService();

								// set the service name
								service.setName(newServiceWizardPage.getFileName());
								// The saved file uses the name with extension, while the service
								// itself is named with the plain file name.
								createResource(containerName, newServiceWizardPage
										.getFileNameWithExtension(), service,
										monitor);

								// createService switches the file name to the incomplete service
								// name when there is no target model; names containing the
								// incomplete suffix get the service access plan editor opened on
								// the new service.
								if (newServiceWizardPage
										.getFileName()
										.contains(
												Messages.NewServiceWizardPage_fileNameIncompleteSuffix)) {

									ServiceAccessPlan sap = (ServiceAccessPlan) service
											.getAccessPlan();

									String projectName = ((ProjectNameProvider) wizardContext)
											.getProjectName();

									ServiceAccessPlanEditorInput input = new ServiceAccessPlanEditorInput(
											service, sap,
											MessageFormat
													.format(
															Messages.OpenServiceAccessPlanAction_ServiceAccessPlan_Name,
															new Object[] { service
																	.getName() }));
									input.setProjectName(projectName);
									try {
										// A failure to open the editor is only logged, and the
										// service still counts as created.
										DataAccessPlanHelper
												.openEditor(
														input,
														"com.ibm.nex.datatools.svc.ui.serivceAccessPlanEditor"); //$NON-NLS-1$
									} catch (PartInitException e) {
										ServiceUIPlugin
												.getDefault()
												.log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
														e.getMessage(), e);
									}
								}
							} catch (Exception e) {
								// Any failure while building or saving is logged, then shown in a
								// dialog queued with asyncExec so it opens after the running
								// operation returns.
								ServiceUIPlugin.getDefault().log(
										"com.ibm.nex.datatools.svc.ui", e.getMessage(), //$NON-NLS-1$
										e);
								final IStatus status = new Status(
										IStatus.ERROR,
										"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
										1,
										Messages.SVC_UI_New_Wizard_Error_Message,
										e);
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										ErrorDialog.openError(getShell(),
												Messages.SVC_UI_New_Wizard_Error_Title,
												null, status);
									}
								});
							} finally {

								// Runs whether or not creation succeeded: a new plan was added to
								// the logical model and saved in createService, so the model's
								// editor form, the ldm explorer viewer and the file are refreshed.
								if (((DataAccessPlanProvider) wizardContext)
										.isNewDataAccessPlan()) {
									IFile ldmFile = ((LogicalModelProvider) wizardContext)
											.getLogicalModelFile();

									IDataToolsUIServiceManager.INSTANCE
											.getEditorService()
											.refreshForm(ldmFile);
									EclipseShell.getInstance()
											.getActiveExplorerViewer("ldm")
											.refresh();
									ldmFile.refreshLocal(IResource.DEPTH_ONE,
											null);
								}

							}
						} catch (Exception e) {
							// Catches failures from the refresh in the finally block; unlike the
							// inner handler, the status carries e.getCause(), which may be null.
							IStatus status = new Status(
									IStatus.ERROR,
									"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
									1,
									Messages.SVC_UI_New_Wizard_Error_Message,
									e.getCause());
							ServiceUIPlugin.getDefault().log(
									"com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
							final IStatus finalStatus = status;
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									ErrorDialog.openError(getShell(),
											Messages.SVC_UI_New_Wizard_Error_Title,
											null, finalStatus);
								}
							});
						}

					}

				};

				try {
					// fork false runs the operation in the UI thread, and cancelable false hides
					// cancel; JFace wraps failures in InvocationTargetException, hence
					// e.getCause() below.
					getContainer().run(false, false, operation);
				} catch (Exception e) {
					IStatus status = new Status(
							IStatus.ERROR,
							"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
							1,
							Messages.SVC_UI_New_Wizard_Error_Message,
							e.getCause());
					ServiceUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
					final IStatus finalStatus = status;
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							ErrorDialog.openError(getShell(),
									Messages.SVC_UI_New_Wizard_Error_Title,
									null, finalStatus);
						}
					});
				}
			}
		});

		try {
			// reveal the new service file
			boolean resourceExists = false;
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace()
					.getRoot();
			// Success is judged by whether the file now exists in the workspace; a missing
			// container or file returns false, which keeps the wizard open.
			IResource resource = root.findMember(new Path(containerName));

			if (resource.exists()) {

				IPath path = resource.getFullPath();
				IPath filePath = path
						.append(newServiceWizardPage
								.getFileNameWithExtension());
				IFile theFile = root.getFile(filePath);

				resourceExists = theFile.exists();

				if (resourceExists) {
					IWorkbenchWindow workbenchWindow = getWorkbench()
							.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					final IWorkbenchPart activePart = page.getActivePart();

					// The file is selected only when the active part can take a selection, and
					// this is queued so it runs after the wizard has finished.
					if (activePart instanceof ISetSelectionTarget) {
						final ISelection targetSelection = new StructuredSelection(
								theFile);
						getShell().getDisplay().asyncExec(new Runnable() {
							public void run() {
								((ISetSelectionTarget) activePart)
										.selectReveal(targetSelection);
							}
						});
					}
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			// Errors while revealing are logged and shown, but the method still returns true
			// because the file was created.
			IStatus status = new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", 1, //$NON-NLS-1$
					Messages.SVC_UI_New_Wizard_Error_Message, e.getCause());
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					e.getMessage(), e);
			final IStatus finalStatus = status;
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					ErrorDialog.openError(getShell(),
							Messages.SVC_UI_New_Wizard_Error_Title, null,
							finalStatus);
				}
			});
		}
		return true;
	}

	/**
	 * Resolves the source model and plan, registers the service path on the plan, configures a
	 * DefaultServiceBuilder with types, update policy and target model, then builds. With project
	 * "Proj", model file "Orders.ldm" and service file "s.svc", modelPath is "Proj/Orders.ldm" and
	 * servicePath is "Proj/s.svc". Returns null after a dialog when building fails; a missing plan
	 * throws CoreException.
	 */
	private Service createService() throws CoreException, IOException {

		PolicyBinding mapPolicyBinding = null;

		// Get the ldm information
		IFile ldmFile = ((LogicalModelProvider) wizardContext)
				.getLogicalModelFile();
		com.ibm.db.models.logical.Package ldm = ((LogicalModelProvider) wizardContext)
				.getLogicalModelRootPackage();
		String modelPath = String.format("%s/%s", //$NON-NLS-1$
				((ProjectNameProvider) wizardContext).getProjectName(),
				ldmFile.getName());

		String servicePath = String.format("%s/%s", //$NON-NLS-1$
				((ProjectNameProvider) wizardContext).getProjectName(),
				newServiceWizardPage.getFileNameWithExtension());
		// Get the data access plan from the selector page
		DataAccessPlan dataAccessPlan = null;
		
		// New plan: only startEntity depends on the policy type; relatedEntities is read from the
		// start related set page in either case.
		if (((DataAccessPlanProvider) wizardContext).isNewDataAccessPlan()) {
			String dapName = dapNamePage.getNameText();
			Entity startEntity = null;
			List<Entity> relatedEntities = null;
			if (selectionPolicyTypePage.isRelatedEntities()) {
				startEntity = startRelatedSetPage.getStartEntity();
				relatedEntities = startRelatedSetPage.getRelatedEntities();

			}
			relatedEntities = startRelatedSetPage.getRelatedEntities();
			List<Entity> referenceEntities = referenceEntitySelector.getSelectedEntities();
			dataAccessPlan = ModelUIHelper.createDataAccessPlan(modelPath,
					ldm, dapName, startEntity, relatedEntities,
					referenceEntities);

			
			// The new plan is stored as an extension of the source model's root package, which is
			// saved below.
			ServiceModelHelper.addDataAccessPlanExtension(ldm,
					dataAccessPlan);
		} else {
			// Existing plan: looked up by the name picked in the selector page; if none is found,
			// the check below throws.
			String dataAccessPlanName = (String) dataAccessPlanSelector.getSelectedItem();
			dataAccessPlan = ServiceModelHelper.getDataAccessPlan( ldm, dataAccessPlanName );
		}

		
		
		if (dataAccessPlan == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", "Error getting data access plan")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		NamedReference serviceReference = ServiceModelHelper
				.getServiceReference(dataAccessPlan);

		// The plan keeps one reference of type "Service", named after the plan; each new service
		// appends its path to it.
		if (serviceReference == null) {
			serviceReference = SvcFactory.eINSTANCE.createNamedReference();
			serviceReference.setName(dataAccessPlan.getName());
			serviceReference.setType(Service.class.getSimpleName());
		}

		serviceReference.getReferences().add(servicePath);

		AnnotationHelper.addObjectExtension(dataAccessPlan, serviceReference);

		// The model is saved only when its root package belongs to a resource.
		if (ldm.eResource() != null) {
			ModelUIHelper.saveAndRefreshResource(ldm.eResource());
		}

		// Get the selection policy from the data access plan
		PolicyBinding selectionPolicyBinding = ServiceModelHelper
				.getSelectionPolicy(dataAccessPlan);

		// Create an entity list from the input list
		List<Entity> selectedEntities = new ArrayList<Entity>();
		// A new plan takes its entities from the wizard pages; an existing plan derives them from
		// its selection policy.
		if (((DataAccessPlanProvider) wizardContext).isNewDataAccessPlan()) {
			selectedEntities = this.getSelectedEntities();
		} else {
			selectedEntities = ServiceUIHelper
					.getSelectedEntities(selectionPolicyBinding);
		}

		ServiceBuilder serviceBuilder = new DefaultServiceBuilder();
		// Both the service type and the template type must already be chosen in the context, since
		// their ids are read without null checks.
		String serviceType = wizardContext.getSelectedServiceType().getId();
		serviceBuilder.setServiceType(serviceType);

		String serviceTemplateType = wizardContext.getSelectedTemplateType()
				.getId();
		serviceBuilder.setTemplateType(serviceTemplateType);

		UpdatePolicyType updatePolicyType = null;

		// In-place template: the source model is also the target, rows are updated, and an auto
		// map from the model to itself becomes the context's source-to-target map when it can be
		// created.
		if ("com.ibm.nex.datatools.svc.ui.inplaceTemplate" //$NON-NLS-1$
				.equals(serviceTemplateType)) {
			updatePolicyType = UpdatePolicyType.UPDATE;
			wizardContext.setTargetLogicalModelFile(ldmFile);

			// The first time the target map is created create a simple auto map
			// from source to target
			mapPolicyBinding = PolicyModelHelper.createAutoMap(modelPath,
					modelPath, ldm, ldm);

			if (mapPolicyBinding != null) {
				wizardContext.setSourceToTargetMap(mapPolicyBinding);
			}
		} else {

			// Other templates insert by default, and switch to update only with no target provider
			// and an update action chosen on the target selector page.
			updatePolicyType = UpdatePolicyType.INSERT;
			// without a target model provider, use update if the target
			// selector page asks for it
			if (this.getTargetModelProvider() == null
					&& targetModelSelectorPage.isUpdateAction()) {
				updatePolicyType = UpdatePolicyType.UPDATE;
			}
		}

		// For a plan named "Plan1" under "Proj/Orders.ldm" the path is "Proj/Orders.ldm/Plan1".
		String dataAccessPlanPath = String.format(
				"%s/%s", modelPath, dataAccessPlan.getName()); //$NON-NLS-1$
		serviceBuilder.setSourceAccessPlanPath(dataAccessPlanPath);
		serviceBuilder.setSourceAccessPlan(dataAccessPlan);
		// This may be null when no map was set in the context.
		serviceBuilder.setSourceToTargetMapPolicy(wizardContext
				.getSourceToTargetMap());

		// The context supplies the target by default; a target provider overrides it unless the
		// template is in-place.
		IFile targetModelFile = wizardContext.getTargetLogicalModelFile();
		com.ibm.db.models.logical.Package targetLDM = wizardContext.getTargetLogicalModelRootPackage();

		if (this.getTargetModelProvider() != null
				&& !"com.ibm.nex.datatools.svc.ui.inplaceTemplate" //$NON-NLS-1$
						.equals(serviceTemplateType)) {

			targetModelFile = this.getTargetModelProvider()
					.getLogicalModelFile();
			targetLDM = this.getTargetModelProvider()
					.getLogicalModelRootPackage();
		}

		if (targetLDM != null) {

			// The path uses the wizard's project name and the target file's name, not the file's
			// own full path.
			String targetModelPath = String.format("%s/%s", //$NON-NLS-1$
					((ProjectNameProvider) wizardContext).getProjectName(),
					targetModelFile.getName());

			try {

				// Create the default update policy for the target model
				List<Entity> targetEntities = new ArrayList<Entity>();
				// The update policy covers the selected entities; the targetEntities list passed
				// in is not read afterwards in this method.
				PolicyBinding updatePolicyBinding = ServiceUIHelper
						.createAutoUpdatePolicy(targetModelPath,
								selectedEntities, targetLDM, updatePolicyType,
								false, targetEntities);
				updatePolicyBinding.setName("Default"); //$NON-NLS-1$

				serviceBuilder.setTargetUpdatePolicy(updatePolicyBinding);

				// A reference created here for the target model gets a type but, unlike the plan's
				// reference, no name.
				NamedReference targetSvcReference = ServiceModelHelper
						.getServiceReference(targetLDM);

				if (targetSvcReference == null) {
					targetSvcReference = SvcFactory.eINSTANCE
							.createNamedReference();
					targetSvcReference.setType(Service.class.getSimpleName());
				}

				targetSvcReference.getReferences().add(servicePath);

				AnnotationHelper.addObjectExtension(targetLDM,
						targetSvcReference);

				if (targetLDM.eResource() != null) {
					ModelUIHelper.saveAndRefreshResource(targetLDM.eResource());
				}
			} catch (CoreException e) {
				// The error is reported, but execution continues, so the service is still built,
				// possibly without a target update policy.
				ServiceUIPlugin
						.getDefault()
						.log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
								Messages.TargetModel_Selector_OpenError_Message,
								e);
				MessageDialog
						.openError(
								getContainer().getShell(),
								Messages.TargetModel_Selector_MapError_Title,
								Messages.TargetModel_Selector_MapError_Message);
			}

		} else {
			// if this is a incomplete service then change the file name
			newServiceWizardPage.setFilename(newServiceWizardPage
					.getIncompleteServiceName());
			// Without a target model, the file name is switched to the incomplete service name
			// before building, so every later read of the page (resource name, service name,
			// reveal) uses the new name.
			String message = MessageFormat
					.format(
							Messages.NewServiceWizardPage_fileNameChangeMessage,
							new Object[] { newServiceWizardPage
									.getFileNameWithExtension() });
			MessageDialog
					.openInformation(
							getShell(),
							Messages.NewServiceWizardPage_fileNameChangeTitle,
							message);
		}

		try {

			// The builder gets the name with extension; performFinish later replaces it with the
			// plain file name.
			serviceBuilder.setName(newServiceWizardPage
					.getFileNameWithExtension());

			Service service = (Service) serviceBuilder.build();

			ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service
					.getAccessPlan();

			// Target policy stores are added to the built access plan only when a target model
			// exists.
			if (targetLDM != null) {
				ModelUIHelper.updateServiceWithTargetPolicyStores(targetLDM,
						serviceAccessPlan, dataAccessPlan);

			}
			return service;
		} catch (Exception e) {
			// A build failure is logged and shown, then the method returns null.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
					Messages.ServiceBuildError_Message, e);
			MessageDialog.openError(getContainer().getShell(),
					Messages.ServiceBuildError_Title,
					Messages.ServiceBuildError_Message);
		}
		return null;
	}

	/**
	 * Saves the service as a new resource at "container/file" through a fresh model manager
	 * session; the URI is made with encoding off.
	 */
	private void createResource(String containerName, String fileName,
			Service service, IProgressMonitor monitor) throws IOException,
			CoreException {
		// Two units of work are declared; this method reports one.
		monitor.beginTask(new StringBuilder()
				.append(ResourceLoader.getResourceLoader().queryString(
						"CREATING_TEXT")).append(" ").append(fileName) //$NON-NLS-1$ //$NON-NLS-2$
				.toString(), 2);

		String pathName = new String(new StringBuilder().append(containerName)
				.append("/").toString());
		pathName = new StringBuilder().append(pathName).append(fileName)
				.toString();

		ModelsUIPlugin plugin = ModelsUIPlugin.getDefault();
		ModelManager modelManager = plugin.getModelManager();
		Session session = modelManager.createSession();

		URI fileURI = URI.createPlatformResourceURI(pathName, false);

		Resource resource = session.createResource(fileURI);

		resource.getContents().add(service);

		EcoreUtils.addToResource(service, resource, new ArrayList<>());

		session.save(resource);

		monitor.worked(1);
	}

	/**
	 * Start entity first, then related entities, then reference entities; null or empty lists are
	 * skipped, and an entity found in two lists appears twice.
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

	/**
	 * Returns the first page's container name as the project name.
	 */
	public String getProjectName() {
		// Get the selected project from the existing wizards
		return newServiceWizardPage.getContainerName();
	}

	public StartRelatedSetPage getStartRelatedSetPage() {
		return startRelatedSetPage;
	}

	/**
	 * The reference entity selector is the page given out as the entity selector.
	 */
	public EntitySelectorPage getEntitySelectorPage() {
		return referenceEntitySelector;
	}

	public com.ibm.db.models.logical.Package getSchemaPackage() {
		return schemaPackage;
	}

	public void setSchemaPackage(com.ibm.db.models.logical.Package schemaPackage) {
		this.schemaPackage = schemaPackage;
	}

	/**
	 * Returns the source data source page; the target one is not exposed here.
	 */
	public SelectDataSourcePage getSelectDataSourcePage() {
		return sourceSelectDataSourcePage;
	}

	public TargetModelProvider getTargetModelProvider() {
		return this.targetModelProvider;
	}

	public void setTargetModelProvider(TargetModelProvider targetModelProvider) {
		this.targetModelProvider = targetModelProvider;
	}

	public TargetModelSelectorPage getTargetModelSelectorPage() {
		return this.targetModelSelectorPage;
	}

	public ServiceWizardContext getWizardContext() {
		return wizardContext;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public NewServiceWizardPage getNewServiceWizardPage() {
		return newServiceWizardPage;
	}

	/**
	 * @return the targetOptionsPage
	 */
	public TargetOptionsPage getTargetOptionsPage() {
		return this.targetOptionsPage;
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage nextPage = super.getNextPage(page);

		// Leaving the first page stores its file name as the service name in the context.
		if (page.equals(newServiceWizardPage)) {
			wizardContext.setServiceName(newServiceWizardPage.getFileName());
		}

		// Leaving either data source page refreshes both match pages, each from its own data
		// source page.
		if (page instanceof SelectDataSourcePage) {
			sourceLdmSchemaMatchPage
					.setConnectionProfile(sourceSelectDataSourcePage
							.getSelectedConnection());
			targetLdmSchemaMatchPage
					.setConnectionProfile(targetSelectDataSourcePage
							.getSelectedConnection());
		}

		// Before a match page that will not be skipped is shown, it gets the current model file,
		// name and root package from the context; the file must be non-null.
		if (nextPage instanceof LDMSchemaMatchPage
				&& !((LDMSchemaMatchPage) nextPage).shouldSkip()) {
			if (nextPage == sourceLdmSchemaMatchPage) {
				sourceLdmSchemaMatchPage.setSelectedModelFile(wizardContext
						.getSourceLogicalModelFile());
				sourceLdmSchemaMatchPage.setSelectedModelName(wizardContext
						.getSourceLogicalModelFile().getName());
				sourceLdmSchemaMatchPage
						.setSelectedModelRootPackage(wizardContext
								.getSourceLogicalModelRootPackage());
			} else if (nextPage == targetLdmSchemaMatchPage) {
				targetLdmSchemaMatchPage.setSelectedModelFile(wizardContext
						.getTargetLogicalModelFile());
				targetLdmSchemaMatchPage.setSelectedModelName(wizardContext
						.getTargetLogicalModelFile().getName());
				targetLdmSchemaMatchPage
						.setSelectedModelRootPackage(wizardContext
								.getTargetLogicalModelRootPackage());
			}
		}

		if (page instanceof LDMSchemaMatchPage) {
			if (page == sourceLdmSchemaMatchPage
					&& sourceLdmSchemaMatchPage.getNumberOfMatchedEntities() > 0) {
				// in the case of conversion set the new model file
				IFile convertedFile = sourceLdmSchemaMatchPage
						.getConvertedModelFile();
				// Only a converted file that differs from the current source model is adopted; the
				// original is kept, and the source is marked as not an Optim model.
				if (convertedFile != null
						&& !convertedFile.equals(wizardContext
								.getSourceLogicalModelFile())) {
					// remember the original source model file and switch the
					// logical model file to the converted one
					wizardContext.setSourceOptimModel(false);
					wizardContext.setOriginalSourceModelFile(wizardContext
							.getSourceLogicalModelFile());
					((LogicalModelProvider) wizardContext)
							.setLogicalModelFile(convertedFile);
				}
			} else if (page == targetLdmSchemaMatchPage
					&& targetLdmSchemaMatchPage.getNumberOfMatchedEntities() > 0) {
				// A target conversion with matches updates the target selector with the converted
				// file.
				targetModelSelectorPage
						.updateTargetModel(targetLdmSchemaMatchPage
								.getConvertedModelFile());
			}

		}
		return nextPage;
	}

	public IConnectionProfile getConnectionProfile() {
		// The source page's connection is returned; setConnectionProfile below ignores its
		// argument.
		return sourceSelectDataSourcePage.getSelectedConnection();
	}

	public void setConnectionProfile(IConnectionProfile connectionProfile) {
	}

	/**
	 * One instance serves each model selector page, and it branches on the page's type: the target
	 * page may skip conversion, and the source page is validated and recorded.
	 */
	private class ServiceModelSelectorListener extends
			LogicalModelConversionSelectionListener {
		public ServiceModelSelectorListener(
				LogicalModelSelectorPage modelSelectorPage) {
			super(modelSelectorPage);
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {

			// This reads the target selector page; only the non-null IFile test in the target
			// branch depends on it.
			Object selected = NewServiceWizard.this.targetModelSelectorPage.getSelectedItem();

			if (this.getModelSelectorPage() instanceof TargetModelSelectorPage) {
				// If the source model was converted and the user picks the
				// source model as target, no target conversion is needed

				if (selected != null && selected instanceof IFile) {

					IFile modelFile = (IFile) targetModelSelectorPage
							.getSelectedItem();
					// Models are matched by file name only, so the same name in another folder
					// also matches.
					if (!wizardContext.isSourceOptimModel()
							&& (modelFile.getName().equals(wizardContext
									.getSourceLogicalModelFile().getName()) || modelFile
									.getName()
									.equals(wizardContext
											.getOriginalSourceModelFile()
											.getName()))) {

						// skipping all the conversion for target
						super.setSkipLDMConversion(true);
						// mark the page as complete
						targetModelSelectorPage.setPageComplete(true);

						return;

					}
				}

				// For all other cases let the conversion listener handle it
				super.selectionChanged(event);

			} else {
				// Base handling runs first; the validation below runs only if the page is still
				// complete after it.
				super.selectionChanged(event);

				// Do an entity validation on the selected model for any service
				// type
				if (getModelSelectorPage().isPageComplete()) {
					com.ibm.db.models.logical.Package rootPackage = getSelectedRootPackage();
					try {

						List<com.ibm.db.models.logical.Package> dataStorePackages = ServiceModelHelper
								.getDataStorePackages(rootPackage);
						if (dataStorePackages != null
								&& dataStorePackages.size() > 0) {

							String templateId = wizardContext
									.getSelectedTemplateType().getId();

							// The first data store package that does not fit the template sets an
							// error (only for the in-place and subset templates), marks the page
							// incomplete and returns before the model is recorded.
							for (com.ibm.db.models.logical.Package dataStorePackage : dataStorePackages) {
								if (!ServiceModelUIHelper
										.isModelApplicableForService(
												dataStorePackage, templateId)) {
									if (templateId != null
											&& templateId
													.equals("com.ibm.nex.datatools.svc.ui.inplaceTemplate")) { //$NON-NLS-1$
										NewServiceWizard.this.modelSelectorPage
												.setErrorMessage(Messages.ServiceModelSelectorListener_datastore_inplaceSvc_unmatch);
									} else if (templateId != null
											&& templateId
													.equals("com.ibm.nex.datatools.svc.ui.subsetTemplate")) { //$NON-NLS-1$
										NewServiceWizard.this.modelSelectorPage
												.setErrorMessage(Messages.ServiceModelSelectorListener_datastore_subsetSvc_unmatch);
									}

									NewServiceWizard.this.modelSelectorPage.setPageComplete(false);
									return;
								}
							}
							// All packages fit, so any earlier error is cleared.
							NewServiceWizard.this.modelSelectorPage.setErrorMessage(null);
						}
					} catch (CoreException e) {
						ServiceUIPlugin
								.getDefault()
								.log("com.ibm.nex.datatools.svc.ui", e.getMessage(), //$NON-NLS-1$
										e);
						MessageDialog
								.openError(
										Display.getDefault().getActiveShell(),
										Messages.ServiceBuildError_Title,
										Messages.TargetModelSelectDialog_Error);
						// A lookup failure marks the page incomplete, but the model below is still
						// recorded.
						NewServiceWizard.this.modelSelectorPage.setPageComplete(false);
					}
				}

				// The chosen model becomes the context's logical model; an Optim model also clears
				// any remembered original file.
				if (getSelectedModelFile() != null) {
					((LogicalModelProvider) wizardContext)
							.setLogicalModelFile(getSelectedModelFile());
					if (isOptimModel()) {
						wizardContext.setSourceOptimModel(true);
						wizardContext.setOriginalSourceModelFile(null);
					}
				}

			}

		}

	}
}
