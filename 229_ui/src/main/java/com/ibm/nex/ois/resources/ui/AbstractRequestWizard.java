/*
 * Provides the shared base for request-creation wizards. The constructor gets a typed context from
 * the subclass, and `init` records the selected project in it. Subclasses call
 * `addLogicalDataModelPages` and `addDataAccessPlanPages` to register pages. As the user moves
 * forward, `getNextPage` passes data between those pages through the context: the chosen
 * connection, a converted model, and, on leaving the platform page, an in-memory data access plan
 * and a default creator id. After the wizard's data is in the context, `saveDataAccessPlan` writes
 * a newly created plan into its logical model, and `saveHistoryList` records the entered names
 * into the plugin's history lists, chosen by platform and by context type.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.core.ui.wizard.SummaryDataProvider;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.logical.ui.ext.wizards.ConnectionProfileProvider;
import com.ibm.nex.datatools.logical.ui.ext.wizards.LDMSchemaMatchPage;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPageProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelConversionSelectionListener;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.MultiEntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.NewDataAccessPlanNamePage;
import com.ibm.nex.datatools.models.u.wizards.PackageSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.u.wizards.SelectionPolicyTypePage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPageProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.resources.ui.archive.ArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.convert.DestinationFileType;
import com.ibm.nex.ois.resources.ui.convert.SourceFileType;
import com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.RequestModelBuilderFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The type parameter lets each subclass work with its own context class without casts. The wizard
 * is also the provider object for several pages, for the connection profile, schema package, start
 * related set page and entity selector page, and it answers each of these from its own page
 * fields.
 */
public abstract class AbstractRequestWizard<T extends NewRequestWizardContext>
		extends AbstractWizard implements INewWizard, NameModifyListener, ConnectionProfileProvider,
		SchemaPackageProvider, StartRelatedSetPageProvider, EntitySelectorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The wizard's context.
	 */
	private T context;

	/**
	 * The selected schema package.
	 */
	private Package schemaPackage;

	/**
	 * The select data source wizard page.
	 */
	private SelectDataSourcePage selectDataSourcePage;

	/**
	 * The LDM data source schema matching page.
	 */
	private LDMSchemaMatchPage ldmSchemaMatchPage;

	/**
	 * The schema package selection page.
	 */
	private PackageSelectorPage packageSelectorPage;

	/**
	 * The selection policy type page.
	 */
	private SelectionPolicyTypePage selectionPolicyTypePage;

	/**
	 * The start related set page.
	 */
	private StartRelatedSetPage startRelatedSetPage;

	/**
	 * The new Multi Entity Selector page.
	 */
	private MultiEntitySelectorPage multiEntitySelectorPage;

	/**
	 * The name Data Access Plan page.
	 */
	private NewDataAccessPlanNamePage newDataAccessPlanNamePage;

	/**
	 * The model selector page.
	 */
	protected RequestLogicalModelSelectorPage requestLogicalModelSelectorPage;

	/**
	 * The Data Access Plan page.
	 */
	private RequestDataAccessPlanSelectionPage requestDataAccessPlanSelectionPage;

	/**
	 * Request Model Builder Factory (creates a new request model) used by the
	 * sub-classes.
	 */
	protected RequestModelBuilderFactory requestModelBuilderFactory = new RequestModelBuilderFactory();

	/**
	 * Constructor.
	 */
	public AbstractRequestWizard() {
		// An abstract call made from this constructor runs before any subclass field initializer
		// or constructor body, so an override of `createContext` sees its own class's fields still
		// at their default values.
		context = createContext();
	}

	/**
	 * Returns the wizard context by type.
	 * 
	 * @return the wizard context
	 */
	public T getContext() {
		return context;
	}

	/**
	 * Set the wizard options and context
	 * 
	 * @param currentWorkbench
	 *            the current workbench
	 * @param currentSelection
	 *            the current selection
	 */
	public void init(IWorkbench currentWorkbench, IStructuredSelection currentSelection) {

		// `getFirstElement` yields null for an empty selection, and the `instanceof` test below is
		// false for null, so the context then keeps no project.
		Object selectedObject = currentSelection.getFirstElement();

		if (selectedObject instanceof IDatabaseDesignProject) {

			IDatabaseDesignProject selectedClassifierProject = (IDatabaseDesignProject) selectedObject;
			// The project is only read, not changed; the open check comes first because
			// `hasNature` throws a `CoreException` for a project that is not open.
			IProject selectedProject = selectedClassifierProject.getProject();

			if (selectedProject.isOpen()) {
				// Project is open, get its nature
				try {
					if (selectedProject.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
						context.setSelectedProject(selectedProject);
						// A project's full path is its workspace-rooted path, for example
						// "/Sales", and `toOSString` renders it with the platform's separator.
						context.setProjectName(selectedProject.getFullPath().toOSString());
					}

				} catch (CoreException e) {
					// The error is only logged, so the wizard still opens, with no selected
					// project in its context.
					RequestUIPlugin.getDefault().getLog().log(e.getStatus());
				}
			}
		}
	}

	@Override
	public boolean isNameUnique(String name) {

		// Precondition: the context must already hold a selected project, because `getFile` is
		// called on it directly; the name is taken relative to that project's root.
		IFile logicalDataModelFile = getContext().getSelectedProject().getFile(name);

		// A name counts as unique only when no file of that name is found either in the workspace
		// tree or on disk.
		if (fileExists(logicalDataModelFile)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Checks the workspace resource tree first. If the resource is not known there, it falls back
	 * to the real file system at the resource's location, so a file written outside the workspace
	 * and not yet refreshed still counts as existing.
	 */
	private boolean fileExists(IFile file) {

		boolean result = false;

		if (file.exists()) {
			result = true;
		} else {
			IPath path = file.getLocation();
			String osPath = path.toOSString();
			File aFile = new File(osPath);
			result = aFile.exists();
		}

		return result;
	}

	/**
	 * Creates the context.
	 * 
	 * @return the wizard context
	 */
	protected abstract T createContext();

	/**
	 * Returns all open projects of the workspace that have the database
	 * design nature.
	 */
	protected List<IProject> getProjects() {
		// Collects the projects in the order the workspace root returns them; a project that fails
		// the nature check with an error is logged and left out, and the scan goes on.
		List<IProject> arrayList = new ArrayList<IProject>();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = root.getProjects();
		for (IProject project : projects) {
			// Closed projects are skipped before `hasNature`, which would throw for them.
			if (project.isOpen()) { // Project is open, check it.
				try {
					if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
						arrayList.add(project);
					}
				} catch (CoreException e) {
					RequestUIPlugin.getDefault().getLog().log(e.getStatus());
				}
			}
		}
		return arrayList;
	}

	/**
	 * Returns the yes no choice based on the specified value.
	 * 
	 * @param value
	 * @return the yes no choice
	 */
	protected YesNoChoice getYesNoChoice(boolean value) {
		return value ? YesNoChoice.YES : YesNoChoice.NO;
	}

	/**
	 * Returns the specified model name without the file extension.
	 * 
	 * @param modelName
	 *            the model name
	 * @return the specified model name without the file extension
	 */
	protected String getModelNameWithoutFileExtension(String modelName) {
		if (modelName == null) {
			return null;
		}
		// Only the last extension is removed, because `lastIndexOf` finds the final dot:
		// "orders.v1.ldm" becomes "orders.v1", ".ldm" becomes an empty string, and a name with no
		// dot is returned as given.
		int index = modelName.lastIndexOf('.');
		if (index == -1) {
			return modelName;
		}
		return modelName.substring(0, index);
	}

	private void saveResource(String fileName, SQLObject[] objects) throws CoreException {

		// A fresh model session is created for each save, so objects written here share no session
		// with other callers of the model manager.
		Session session = OptimModelsPlugin.getModelManager().createSession();
		IFile file = context.getSelectedProject().getFile(fileName);
		// The resource URI points at the file's location on disk rather than at a platform URI, so
		// the session writes straight to the file system and the workspace learns of it only
		// through the refresh below.
		URI uri = URI.createFileURI(file.getLocation().toOSString());
		Resource resource = session.createResource(uri);
		// Objects are added in array order. By EMF containment rules, adding an object to these
		// contents removes it from any resource or container that held it before.
		for (SQLObject object : objects) {
			resource.getContents().add(object);
		}

		session.save(resource);
		// The refresh must come before `setCharset`, because the workspace has to know the new
		// file before a charset can be stored for it; depth zero refreshes only this file.
		file.refreshLocal(0, null);
		file.setCharset("UTF-8", null);
	}

	/**
	 * Runs `saveResource` inside a workspace-modify operation, so the file write and the follow-up
	 * workspace changes are done as one batched operation. Being an inner class, it uses the
	 * enclosing wizard's context to resolve the project.
	 */
	public class SaveResourceWorkspaceOperation extends WorkspaceModifyOperation {

		private String fileName;

		private SQLObject[] objects;

		public SaveResourceWorkspaceOperation(String fileName, SQLObject[] objects) {
			this.fileName = fileName;
			this.objects = objects;
		}

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
				InterruptedException {

			// The progress monitor is not passed on; the save reports no progress.
			saveResource(fileName, objects);
		}
	}

	/**
	 * Registers this wizard as page changing listener of a wizard dialog and
	 * sets the dialog's page size.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#setContainer(org.eclipse.jface.wizard.IWizardContainer)
	 */
	@Override
	public void setContainer(IWizardContainer wizardContainer) {
		// The superclass is called first so the container is recorded before anything else. The
		// listener and the size are applied only for a `WizardDialog`; any other container keeps
		// its own sizing.
		super.setContainer(wizardContainer);
		if (wizardContainer instanceof WizardDialog) {
			WizardDialog wizardDialog = (WizardDialog) wizardContainer;
			wizardDialog.addPageChangingListener(this);
			wizardDialog.setPageSize(600, 340);
			// `setPageSize` alone does not resize a shell that is already built; `updateSize`
			// recomputes the dialog size from it.
			wizardDialog.updateSize();
		}
	}

	/**
	 * Pages are shown in the order they are added: model selector, then data source, then schema
	 * match. This method must run before `getConnectionProfile` or `getNextPage` touch
	 * `selectDataSourcePage` or `ldmSchemaMatchPage`.
	 */
	protected void addLogicalDataModelPages() {

		// Add the model selector page
		requestLogicalModelSelectorPage = new RequestLogicalModelSelectorPage("requestLogicalModelSelectorPage",
				Messages.NewRequestWizard_DataAccessModelTitle, null);
		requestLogicalModelSelectorPage.setMessage(Messages.NewRequestWizard_DataAccessModelDescription);
		// The context serves this page both as its project name provider and as its context, so
		// the page reads the project chosen in `init`.
		requestLogicalModelSelectorPage.setProjectNameProvider(getContext());
		requestLogicalModelSelectorPage.setContext(getContext());
		// The listener is bound to this page and writes each chosen model file and package into
		// the wizard context; see `RequestModelSelectorListener`.
		RequestModelSelectorListener modelSelectorPageListener = new RequestModelSelectorListener(
				requestLogicalModelSelectorPage);
		requestLogicalModelSelectorPage.setSelectionChangeListener(modelSelectorPageListener);
		addPage(requestLogicalModelSelectorPage);

		// Add the select data source wizard page
		selectDataSourcePage = new SelectDataSourcePage(
				"selectDataSourcePage", com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Title, null); //$NON-NLS-1$
		selectDataSourcePage.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Message);
		addPage(selectDataSourcePage);

		// Add the schema match page
		ldmSchemaMatchPage = new LDMSchemaMatchPage(
				"ldmSchemaMatchPage", com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Title, null); //$NON-NLS-1$
		ldmSchemaMatchPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Message);
		addPage(ldmSchemaMatchPage);

		// The listener receives the data source and schema match pages as the skippable conversion
		// pages, and starts with its conversion skip flag set.
		List<AbstractWizardPage> ldmConversionPages = new ArrayList<AbstractWizardPage>();
		ldmConversionPages.add(selectDataSourcePage);
		ldmConversionPages.add(ldmSchemaMatchPage);
		modelSelectorPageListener.setSkippableLogicalModelConversionPages(ldmConversionPages);
		modelSelectorPageListener.setSkipLDMConversion(true);

	}

	/**
	 * Adds the plan selector, then the five pages used to build a new plan: name, package,
	 * selection policy type, start related set and multi-entity selection. `createInMemoryDAP`
	 * later reads from these pages, so it depends on this method having run.
	 */
	protected void addDataAccessPlanPages() {

		// Add the Data Access Plan selector page
		requestDataAccessPlanSelectionPage = new RequestDataAccessPlanSelectionPage(
				"requestDataAccessPlanSelectionPage", //$NON-NLS-1$
				Messages.NewRequestWizard_DataAccessPlanTitle, null);
		requestDataAccessPlanSelectionPage.setMessage(Messages.NewRequestWizard_DataAccessPlanDescription);
		// The context supplies the logical model and the data access plan choices to this page.
		requestDataAccessPlanSelectionPage.setLogicalModelProvider(getContext());
		requestDataAccessPlanSelectionPage.setDataAccessPlanProvider(getContext());
		requestDataAccessPlanSelectionPage.setContext(getContext());
		requestDataAccessPlanSelectionPage.setCreateButtonLabel(Messages.RequestDataAccessPlanSelectorPage_CreateNewDAP);
		addPage(requestDataAccessPlanSelectionPage);

		// Add the wizard pages for creating a data access plan
		newDataAccessPlanNamePage = new NewDataAccessPlanNamePage("newDataAccessPlanNamePage");
		newDataAccessPlanNamePage
				.setTitle(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_title);
		newDataAccessPlanNamePage
				.setDescription(com.ibm.nex.datatools.models.ui.Messages.NewDataAccessPlanNamePage_description);
		newDataAccessPlanNamePage.setLogicalModelProvider(getContext());
		addPage(newDataAccessPlanNamePage);

		packageSelectorPage = new PackageSelectorPage("packageSelectorPage",
				com.ibm.nex.datatools.models.ui.Messages.PackageSelectorPage_Package_Selector_Title, null); //$NON-NLS-1$
		packageSelectorPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.PackageSelectorPage_Package_Selector_Message);
		packageSelectorPage.setLogicalModelProvider(getContext());
		// This wizard is the page's schema package provider, backed by the `schemaPackage` field
		// through `getSchemaPackage` and `setSchemaPackage`.
		packageSelectorPage.setSchemaPackageProvider(this);
		addPage(packageSelectorPage);

		selectionPolicyTypePage = new SelectionPolicyTypePage("selectionPolicyTypePage",
				com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorTitle, null); //$NON-NLS-1$
		selectionPolicyTypePage
				.setMessage(com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorMessage);
		addPage(selectionPolicyTypePage);

		startRelatedSetPage = new StartRelatedSetPage("startRelatedSetPage", com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_title, null); //$NON-NLS-1$
		startRelatedSetPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_selectStartTable);
		addPage(startRelatedSetPage);

		multiEntitySelectorPage = new MultiEntitySelectorPage("multiEntitySelectorPage",
				com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_title, null); //$NON-NLS-1$
		multiEntitySelectorPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_msg);
		addPage(multiEntitySelectorPage);

		// The five creation pages, in display order, are stored on the context so that it holds
		// the set of pages that belong to creating a new plan.
		List<AbstractWizardPage> dapCreationPages = new ArrayList<AbstractWizardPage>();
		dapCreationPages.add(newDataAccessPlanNamePage);
		dapCreationPages.add(packageSelectorPage);
		dapCreationPages.add(selectionPolicyTypePage);
		dapCreationPages.add(startRelatedSetPage);
		dapCreationPages.add(multiEntitySelectorPage);
		getContext().setDapCreationPages(dapCreationPages);

	}

	public IConnectionProfile getConnectionProfile() {
		// Reads the live selection of the data source page. That page exists only after
		// `addLogicalDataModelPages` has run.
		return selectDataSourcePage.getSelectedConnection();
	}

	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		// not implemented
	}

	public Package getSchemaPackage() {
		return schemaPackage;
	}

	public void setSchemaPackage(Package schemaPackage) {
		this.schemaPackage = schemaPackage;
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {

		// The next page is computed by the superclass first. The blocks below only add side
		// effects, and, in one case, an early return of that same page. JFace may call this method
		// both when moving and when refreshing buttons, so these side effects may run more than
		// once for the same page.
		IWizardPage nextPage = super.getNextPage(page);

		// When leaving the data source page, the schema match page is given the connection chosen
		// there, so it can match the model against that data source.
		if (page instanceof SelectDataSourcePage) {

			ldmSchemaMatchPage.setConnectionProfile(selectDataSourcePage
					.getSelectedConnection());
		}
		
		// When the schema match page is about to be shown and is not skipped, it is fed the
		// current model file, the file's name and the root package from the context. The context
		// must already hold a model file here.
		if (nextPage instanceof LDMSchemaMatchPage
				&& !((LDMSchemaMatchPage) nextPage).shouldSkip() 
				&& nextPage == ldmSchemaMatchPage) {

			ldmSchemaMatchPage.setSelectedModelFile(getContext().getLogicalModelFile());
			ldmSchemaMatchPage.setSelectedModelName(getContext().getLogicalModelFile()
					.getName());
			ldmSchemaMatchPage
					.setSelectedModelRootPackage(getContext().getSelectedDAMPackage());

		} 

		// When leaving the schema match page with at least one matched entity, a converted model
		// may replace the selected model.
		if (page instanceof LDMSchemaMatchPage
				&& page == ldmSchemaMatchPage
				&& ldmSchemaMatchPage.getNumberOfMatchedEntities() > 0) {

			// If there is no converted model or the converted model is the
			// same as the source model, then there is no need to override
			// the selection.
			IFile convertedFile = ldmSchemaMatchPage.getConvertedModelFile();

			if (convertedFile == null || convertedFile.equals(getContext().getLogicalModelFile())) {

				// The early return bypasses only the platform block below, which cannot apply
				// because the current page is the schema match page.
				return nextPage;
			}

			// The converted file becomes the context's model file, its root package is reloaded
			// from disk, and the selector page is updated to show it.
			setConvertedLDM(convertedFile);

		} 

		// When leaving the platform page, a plan is built only if the subclass added the plan
		// pages; `getPage` returns null when no page has that name.
		if (page instanceof OSPlatformSelectionPage
				&& getPage("requestDataAccessPlanSelectionPage") != null) { //$NON-NLS-1$

			// leaving the OSPlatformSelectionPage: create (or get) the data
			// access plan
			try {
				// create an in-memory data access plan based on the
				// user selections
				createInMemoryDAP();
			} catch (CoreException e) {
				// A failure is only logged and navigation still continues. By this point the
				// context holds a null plan, because `createInMemoryDAP` stores its result before
				// it throws.
				RequestUIPlugin.getDefault().log(
						"com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
			}
			// Runs even after a failure, with whatever plan the context then holds.
			setCreatorId();
		}

		return nextPage;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public List<String[]> getSummaryData() {
		// Rows are gathered from pages in the order they were added. Each page that provides
		// summary data adds its rows, except skippable pages that are currently skipped and the
		// plan name page, which never adds any.
		List<String[]> summaryData = new ArrayList<String[]>();
		IWizardPage[] pages = getPages();
		for (IWizardPage page : pages) {
			if (page instanceof SummaryDataProvider) {
				if (page instanceof SkippableWizardPage) {
					SkippableWizardPage skippablePage = (SkippableWizardPage) page;
					if (skippablePage.shouldSkip()) {
						continue;
					}
				}
				if (!(page instanceof NewDataAccessPlanNamePage)) {
					SummaryDataProvider dataProvider = (SummaryDataProvider) page;
					summaryData.addAll(dataProvider.getSummaryData());
				}
			}
		}
		return summaryData;
	}

	/**
	 * Sets the default creator ID derived from the selected package and the
	 * Data Access Plan.
	 */
	private void setCreatorId() {

		// The default creator id depends on both the selected model package and the plan, so it
		// must be computed after the plan is in the context. `saveHistoryList` later stores it
		// next to the access definition and table map entries.
		String defaultCreatorId = DAPUtility.getCreatorId(getContext()
						.getSelectedDAMPackage(), getContext().getDataAccessPlan());
		getContext().setCreatorId(defaultCreatorId);

	}

	/**
	 * Uses the converted model file as the selected logical model.
	 * 
	 * @param convertedFile
	 *            the converted model file
	 */
	private void setConvertedLDM(IFile convertedFile) {

		// Get the converted model file.
		getContext().setLogicalModelFile(convertedFile);

		// Load its root package from disk.
		getContext().setSelectedDAMPackage(DAPUtility
				.loadSelectedDAMPackage(convertedFile));

		// Update the UI.
		requestLogicalModelSelectorPage.setSelection(convertedFile);
	}

	/**
	 * Create the new in memory Data Access Plan based on the selection
	 */
	private void createInMemoryDAP() throws CoreException {

		// The model file and root package come from the context, as set by the model selector
		// listener or by the conversion step in `getNextPage`.
		IFile ldmFile = getContext().getLogicalModelFile();
		Package ldm = getContext().getLogicalModelRootPackage();

		// The model path is "project/file"; for project "Sales" and file "orders.ldm" it is
		// "Sales/orders.ldm".
		String modelPath = String.format("%s/%s", //$NON-NLS-1$
				getContext().getSelectedProject().getName(),
				ldmFile.getName());

		DataAccessPlan dataAccessPlan = null;

		// The context must implement `DataAccessPlanProvider`, or this cast throws; its flag
		// chooses between building a new plan and looking up an existing one.
		if (((DataAccessPlanProvider) getContext())
				.isNewDataAccessPlan()) {
			String dapName = newDataAccessPlanNamePage.getNameText();
			Entity startEntity = null;
			List<Entity> relatedEntities = null;
			// The start entity and its related entities are passed only when the related-entities
			// policy is chosen; otherwise both stay null.
			if (selectionPolicyTypePage.isRelatedEntities()) {
				startEntity = startRelatedSetPage.getStartEntity();
				relatedEntities = startRelatedSetPage.getRelatedEntities();
			}

			// Reference entities come from the multi-entity page in both policy cases.
			List<Entity> referenceEntities = multiEntitySelectorPage.getSelectedEntities();

			dataAccessPlan = ModelUIHelper.createDataAccessPlan(modelPath, ldm, dapName,
					startEntity, relatedEntities, referenceEntities);

		} else {
			// An existing plan is found by its name, the selected item of the selector page,
			// inside the root package; a name with no match yields null.
			String dataAccessPlanName = (String) requestDataAccessPlanSelectionPage.getSelectedItem();
			dataAccessPlan = ServiceModelHelper.getDataAccessPlan(ldm, dataAccessPlanName);
		}
		
		// The result is stored before the null check, so after a failure the context holds null
		// rather than an older plan.
		getContext().setDataAccessPlan(dataAccessPlan);

		if (dataAccessPlan == null) {
			// Thrown so that `getNextPage` logs the failure.
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.ois.resources.ui", "Error getting data access plan")); //$NON-NLS-1$ //$NON-NLS-2$

		}

	}

	/**
	 * Save the newly created Data Access Plan.
	 */
	public void saveDataAccessPlan() {

		// Expects `createInMemoryDAP` to have stored the plan. Nothing is done for an existing
		// plan, because it already lives in the model. Errors are logged and not rethrown, so the
		// caller cannot tell whether the save happened.
		try {

			if (getContext() != null
					&& getContext().isNewDataAccessPlan()) {

				Package ldm = getContext().getLogicalModelRootPackage();
				// The new plan is attached to the root package as an extension. If the package has
				// no resource, the plan is attached in memory but nothing is written to disk.
				ServiceModelHelper.addDataAccessPlanExtension(ldm, getContext().getDataAccessPlan());
				if (ldm.eResource() != null) {
					ModelUIHelper.saveAndRefreshResource(ldm.eResource());
				}
			}

		} catch (CoreException e) {
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		} catch (IOException e) {
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		}

	}

	public void saveHistoryList() {

		// Each branch below writes context values into the plugin's history lists. The
		// context-type checks are independent `if`s rather than a chain, so a context that is an
		// instance of several of these types records into each matching list.
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();

		// Only `DISTRIBUTED` takes this branch; every other platform value, including null, takes
		// the z/OS branch.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			
			// Save the history lists of the distributed platform
			requestUIPlugin.saveDistributedIdentifierAndNameHistoryList(
					getDistributedIdentifier(getContext().getDistributedRequestName()),
					getDistributedName(getContext().getDistributedRequestName()));

			// On this platform, access definitions are keyed by database alias together with the
			// creator id set in `setCreatorId`.
			if (getContext() instanceof ExtractArchiveRequestWizardContext) {
				requestUIPlugin.saveDistributedAccessDefintionHistoryList(
						((ExtractArchiveRequestWizardContext) getContext()).getDbAlias(),
						getContext().getCreatorId());
			}

			if (getContext() instanceof InsertLoadRequestWizardContext) {
				requestUIPlugin.saveDistributedTableMapHistoryList(
						((InsertLoadRequestWizardContext) getContext()).getDataBaseName(),
						getContext().getCreatorId());
			}

			if (getContext() instanceof ArchiveRequestWizardContext) {
				requestUIPlugin.saveDistributedArchiveFileNamesHistoryList(
						((ArchiveRequestWizardContext) getContext()).getFileName(),
						((ArchiveRequestWizardContext) getContext()).getIndexFileName());
				requestUIPlugin.saveDistributedControlFileNameHistoryList(
						((ArchiveRequestWizardContext) getContext()).getControlFileForDelete());
			}

			if (getContext() instanceof DeleteRequestWizardContext) {
				// The file type is compared with the localized archive label; any other value is
				// treated as an extract file. The file type must not be null, because `equals` is
				// called on it.
				if (((DeleteRequestWizardContext) getContext()).getFileType().equals(
						Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)) {
					requestUIPlugin.saveDistributedArchiveFileNameHistoryList(
							((DeleteRequestWizardContext) getContext()).getSourceFile());
				} else {
					requestUIPlugin.saveDistributedExtractFileNameHistoryList(
							((DeleteRequestWizardContext) getContext()).getSourceFile());
				}
				requestUIPlugin.saveDistributedControlFileNameHistoryList(
						((DeleteRequestWizardContext) getContext()).getControlFile());
			}

			if (getContext() instanceof ExtractRequestWizardContext) {
				requestUIPlugin.saveDistributedExtractFileNameHistoryList(
						((ExtractRequestWizardContext) getContext()).getFileName());
			}

			if (getContext() instanceof InsertRequestWizardContext) {
				requestUIPlugin.saveDistributedInsertLoadSourceFileNameHistoryList(
						((InsertRequestWizardContext) getContext()).getSourceFile());
				requestUIPlugin.saveDistributedControlFileNameHistoryList(
						((InsertRequestWizardContext) getContext()).getControlFile());
			}

			if (getContext() instanceof RestoreRequestWizardContext) {
				requestUIPlugin.saveDistributedArchiveFileNameHistoryList(
						((RestoreRequestWizardContext) getContext()).getSourceFileName());
				requestUIPlugin.saveDistributedSubsetFileNameHistoryList(
						((RestoreRequestWizardContext) getContext()).getSubsetFileName());
			}

			// Save convert request related Distributed History lists
			saveDistributedConvertRequestFileNames(requestUIPlugin);

			if (getContext() instanceof LoadRequestWizardContext) {
				requestUIPlugin.saveDistributedInsertLoadSourceFileNameHistoryList(
						((LoadRequestWizardContext) getContext()).getSourceFile());
				requestUIPlugin.saveDistributedControlFileNameHistoryList(
						((LoadRequestWizardContext) getContext()).getControlFile());

				// Based upon selected vendor store work/Server Path for Interim
				// files.
				VendorName vendorName = ((LoadRequestWizardContext) getContext()).getVendorName();
				// Only the interim path lists of the chosen vendor are updated; one vendor also
				// stores a server path. A vendor value not covered by this chain, or null, records
				// no path.
				if (vendorName == VendorName.ORACLE) {
					requestUIPlugin.saveDistributedOracleWorkstationPathHistoryList(
							((LoadRequestWizardContext) getContext()).getWorkpathForInterimFiles());
				} else if (vendorName == VendorName.DB2LUW) {
					requestUIPlugin.saveDistributedDB2LUWWorkstationPathHistoryList(
							((LoadRequestWizardContext) getContext()).getWorkpathForInterimFiles());
					requestUIPlugin.saveDistributedDB2LUWServerPathHistoryList(
							((LoadRequestWizardContext) getContext()).getServerPathForInterimfiles());
				} else if (vendorName == VendorName.DB2ZOS) {
					requestUIPlugin.saveDistributedDB2ZOSWorkstationPathHistoryList(
							((LoadRequestWizardContext) getContext()).getWorkpathForInterimFiles());
				} else if (vendorName == VendorName.SYBASE) {
					requestUIPlugin.saveDistributedSybaseWorkstationPathHistoryList(
							((LoadRequestWizardContext) getContext()).getWorkpathForInterimFiles());
				} else if (vendorName == VendorName.INFORMIX) {
					requestUIPlugin.saveDistributedInformixWorkstationPathHistoryList(
							((LoadRequestWizardContext) getContext()).getWorkpathForInterimFiles());
				} else if (vendorName == VendorName.SQLSERVER) {
					requestUIPlugin.saveDistributedSQLServerWorkstationPathHistoryList(
							((LoadRequestWizardContext) getContext()).getWorkpathForInterimFiles());
				}
			}

		} else {
			// Save the history lists of the z/OS platform
			if (getContext() instanceof ExtractArchiveRequestWizardContext) {
				// On z/OS, access definitions are keyed by access definition name rather than by
				// database alias.
				requestUIPlugin.saveZOSAccessDefintionHistoryList(
						((ExtractArchiveRequestWizardContext) getContext()).getAccessDefinitionName(),
						getContext().getCreatorId());
			}

			if (getContext() instanceof InsertLoadRequestWizardContext) {
				requestUIPlugin.saveZOSTableMapHistoryList(
						((InsertLoadRequestWizardContext) getContext()).getTableMapName(),
						getContext().getCreatorId());
			}

			if (getContext() instanceof ArchiveRequestWizardContext) {
				requestUIPlugin.saveZOSArchiveFileNamesHistoryList(
						((ArchiveRequestWizardContext) getContext()).getFileName(),
						((ArchiveRequestWizardContext) getContext()).getIndexFileName());
				requestUIPlugin.saveZOSControlFileNameHistoryList(
						((ArchiveRequestWizardContext) getContext()).getControlFileForDelete());
			}

			if (getContext() instanceof DeleteRequestWizardContext) {
				if (((DeleteRequestWizardContext) getContext()).getFileType().equals(
						Messages.DeleteRequestModelPropertiesPage_ArchiveFileType)) {
					requestUIPlugin.saveZOSArchiveFileNameHistoryList(
							((DeleteRequestWizardContext) getContext()).getSourceFile());
				} else {
					requestUIPlugin.saveZOSExtractFileNameHistoryList(
							((DeleteRequestWizardContext) getContext()).getSourceFile());
				}
				requestUIPlugin.saveZOSControlFileNameHistoryList(
						((DeleteRequestWizardContext) getContext()).getControlFile());
			}

			if (getContext() instanceof ExtractRequestWizardContext) {
				requestUIPlugin.saveZOSExtractFileNameHistoryList(
						((ExtractRequestWizardContext) getContext()).getFileName());
			}

			if (getContext() instanceof InsertRequestWizardContext) {
				requestUIPlugin.saveZOSInsertLoadSourceFileNameHistoryList(
						((InsertRequestWizardContext) getContext()).getSourceFile());
				requestUIPlugin.saveZOSControlFileNameHistoryList(
						((InsertRequestWizardContext) getContext()).getControlFile());
			}

			if (getContext() instanceof RestoreRequestWizardContext) {
				requestUIPlugin.saveZOSArchiveFileNameHistoryList(
						((RestoreRequestWizardContext) getContext()).getSourceFileName());
				requestUIPlugin.saveZOSSubsetFileNameHistoryList(
						((RestoreRequestWizardContext) getContext()).getSubsetFileName());
			}

			// Save convert request related z/OS History lists
			saveZOSConvertRequestFileNames(requestUIPlugin);

			if (getContext() instanceof LoadRequestWizardContext) {
				requestUIPlugin.saveZOSInsertLoadSourceFileNameHistoryList(
						((LoadRequestWizardContext) getContext()).getSourceFile());
				requestUIPlugin.saveZOSControlFileNameHistoryList(
						((LoadRequestWizardContext) getContext()).getControlFile());
				// For a z/OS load, the generated file prefix and the field specification header
				// file are stored in place of the vendor path lists used on the distributed side.
				requestUIPlugin.saveZOSLoadDB2HistoryList(
						((LoadRequestWizardContext) getContext()).getGeneratedFileNamePrefix(),
						((LoadRequestWizardContext) getContext()).getFieldSpecificationHeaderFile());
			}

		}
	}

	/**
	 * Helper method for saving z/OS Convert Request Wizard File Name History
	 * lists
	 * 
	 * @param requestUIPlugin
	 */
	private void saveZOSConvertRequestFileNames(RequestUIPlugin requestUIPlugin) {

		// Any source type other than `EXTRACT` goes to the archive list. The destination has three
		// cases: extract, archive, and everything else to the comma-separated values list.
		if (getContext() instanceof ConvertRequestWizardContext) {

			// For Source File Type
			if (((ConvertRequestWizardContext) getContext()).getSourceFileType() == SourceFileType.EXTRACT) {
				requestUIPlugin.saveZOSExtractFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getSourceFile());
			} else {
				requestUIPlugin.saveZOSArchiveFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getSourceFile());
			}

			// For Destination File Type
			if (((ConvertRequestWizardContext) getContext()).getDestinationFileType() == DestinationFileType.EXTRACT) {
				requestUIPlugin.saveZOSExtractFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getDestinationFileName());
			} else if (((ConvertRequestWizardContext) getContext()).getDestinationFileType() == DestinationFileType.ARCHIVE) {
				requestUIPlugin.saveZOSArchiveFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getDestinationFileName());
			} else {
				requestUIPlugin.saveZOSCommaSeparatedValuesFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getDestinationFileName());
			}

			requestUIPlugin.saveZOSControlFileNameHistoryList(
					((ConvertRequestWizardContext) getContext()).getControlFile());
		}
	}

	/**
	 * Helper method for saving Distributed Convert Request Wizard File Name
	 * History lists
	 * 
	 * @param requestUIPlugin
	 */
	private void saveDistributedConvertRequestFileNames(RequestUIPlugin requestUIPlugin) {

		// Like the z/OS helper for the source file. For the destination there are only two
		// branches: `EXTRACT`, and every other type, which goes to the comma-separated values
		// list.
		if (getContext() instanceof ConvertRequestWizardContext) {

			// For Source File Type
			if (((ConvertRequestWizardContext) getContext()).getSourceFileType() == SourceFileType.EXTRACT) {
				requestUIPlugin.saveDistributedExtractFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getSourceFile());
			} else {
				requestUIPlugin.saveDistributedArchiveFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getSourceFile());
			}

			// For Destination File Type
			if (((ConvertRequestWizardContext) getContext()).getDestinationFileType() == DestinationFileType.EXTRACT) {
				requestUIPlugin.saveDistributedExtractFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getDestinationFileName());
			} else {
				requestUIPlugin.saveDistributedCommaSeparatedValuesFileNameHistoryList(
						((ConvertRequestWizardContext) getContext()).getDestinationFileName());
			}

			requestUIPlugin.saveDistributedControlFileNameHistoryList(
					((ConvertRequestWizardContext) getContext()).getControlFile());
		}
	}

	/**
	 * Helper method for getting Name portion of the Distributed Request name.
	 * 
	 * @param distributedRequestName
	 * @return the part after the first '.', or null if there is none
	 */
	private String getDistributedName(String distributedRequestName) {

		if (distributedRequestName == null) {
			return null;
		}

		// Splits at the first dot, so "A.B.C" gives "B.C" and "A." gives an empty string; a name
		// with no dot gives null.
		int index = distributedRequestName.indexOf('.');
		if (index == -1) {
			return null;
		}
		return distributedRequestName.substring(index + 1, distributedRequestName.length());
	}

	/**
	 * Helper method for getting Identifier portion of the Distributed Request
	 * name.
	 * 
	 * @param distributedRequestName
	 * @return the part before the first '.', or the whole name if there is none
	 */
	private String getDistributedIdentifier(String distributedRequestName) {

		if (distributedRequestName == null) {
			return null;
		}

		// Splits at the first dot, so "A.B.C" gives "A" and ".B" gives an empty string.
		int index = distributedRequestName.indexOf('.');
		if (index == -1) {
			return distributedRequestName;
		}
		return distributedRequestName.substring(0, index);
	}

	/**
	 * Returns the start related set page used in
	 * {@link StartRelatedSetPageProvider}.
	 * 
	 */
	public StartRelatedSetPage getStartRelatedSetPage() {
		// Null until `addDataAccessPlanPages` has run.
		return startRelatedSetPage;
	}

	/**
	 * Returns the selection entity page used in
	 * {@link EntitySelectorPageProvider}.
	 * 
	 */
	public EntitySelectorPage getEntitySelectorPage() {
		// Returns the multi-entity page as the entity selector; it is null until
		// `addDataAccessPlanPages` has run.
		return multiEntitySelectorPage;
	}

	/**
	 * As an inner class, it writes into the enclosing wizard's context each time the model
	 * selection changes. It also rejects models whose data store the JDBC check does not accept.
	 */
	public class RequestModelSelectorListener extends LogicalModelConversionSelectionListener {

		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

		/**
		 * Constructor.
		 * 
		 * @param modelSelectorPage
		 *            the model selector page
		 */
		public RequestModelSelectorListener(LogicalModelSelectorPage modelSelectorPage) {

			super(modelSelectorPage);
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// The superclass handles the event first, so the page's completion state and the
			// selected file and package are current before they are checked here.
			super.selectionChanged(event);

			// The data store check runs only when the page is complete, so an incomplete selection
			// is not checked.
			if (getModelSelectorPage().isPageComplete()) {

				// show an error if the selected data store is not accessible
				// to the JDBC service
				try {
					Package rootPackage = getSelectedRootPackage();
					boolean validDataStore = DAPUtility.isJDBCDataStore(rootPackage);

					// An unsupported data store shows an error and marks the page incomplete,
					// which blocks moving on.
					if (!validDataStore) {
						getModelSelectorPage().setErrorMessage(
								Messages.RequestModelSelectorListener_NotValidDataStore);
						getModelSelectorPage().setPageComplete(false);
					} else {
						// A valid data store clears any error left by an earlier selection.
						getModelSelectorPage().setErrorMessage(null);
					}
				} catch (Exception e) {
					RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
					MessageDialog.openError(Display.getDefault().getActiveShell(),
							Messages.RequestLogicalModelSelectionError_Title,
							Messages.RequestLogicalModelSelectionDialog_Error);
					getModelSelectorPage().setPageComplete(false);
				}

			}

			// This runs whether or not the data store check passed, so the context follows every
			// selected file, even one flagged as invalid.
			if (getSelectedModelFile() != null) {

				AbstractRequestWizard.this.getContext().setLogicalModelFile(getSelectedModelFile());
				// The package is loaded again from the file rather than taken from the root
				// package read above.
				AbstractRequestWizard.this.getContext().setSelectedDAMPackage(
						DAPUtility.loadSelectedDAMPackage(getSelectedModelFile()));

			}
		}
	}
}
