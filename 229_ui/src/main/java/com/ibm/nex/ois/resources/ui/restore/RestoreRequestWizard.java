/*
 * Builds a restore request through a wizard: it assembles every page up front, lets the user fill
 * one shared RestoreRequestWizardContext, and on finish turns that context into SQL model objects
 * and saves them. Pages that show generic or restore settings are bound to the restore context
 * itself, while the insert and load pages are bound to the insert and load sub-contexts it owns,
 * so values entered on one page are visible to the others and to the model builder. performFinish
 * builds the request objects from the context, saves them through a workspace operation under the
 * request model name, and only then saves the data access plan and history list.
 */
package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.core.ui.wizard.ProjectLabelProvider;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizard;
import com.ibm.nex.ois.resources.ui.DistributedRequestNamePage;
import com.ibm.nex.ois.resources.ui.NewRequestModelPage;
import com.ibm.nex.ois.resources.ui.OSPlatformSelectionPage;
import com.ibm.nex.ois.resources.ui.ProjectSelectorPage;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.TableMapQualifiersPropertiesPage;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestProcessingPage;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestPropertyPage;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertTableSpecificationPage;
import com.ibm.nex.ois.resources.ui.load.DB2LUWLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.DB2ZOSLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.DistributedLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.InformixLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.LoadRequestPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.OracleLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.SQLServerLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.load.SybaseLoadUtilityPropertiesPage;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The Restore Request Wizard.
 * 
 */
public class RestoreRequestWizard extends
		AbstractRequestWizard<RestoreRequestWizardContext> implements
		OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Created only when the context has no preselected project, so it stays null otherwise and
	 * must not be assumed present.
	 */
	private ProjectSelectorPage projectSelectorPage;
	private NewRequestModelPage newModelRequestPage;
	private OSPlatformSelectionPage osPlatformSelectionPage;
	private DistributedRequestNamePage distributedRequestNamePage;
	/**
	 * Declared with the RestorePropertiesPage type but filled with a
	 * DistributedRestorePropertiesPage instance in addPages.
	 */
	private RestorePropertiesPage distributedRestorePropertiesPage;
	private ZOSRestorePropertiesPage zOSRestorePropertiesPage;
	private SelectiveRestoreCriteriaPage selectiveRestoreCriteriaPage;
	private ZOSSelectiveRestoreProcessingOptionsPage zOSSelectiveRestoreProcessingOptionsPage;
	/**
	 * One of two separate TableMapQualifiersPropertiesPage instances; this one is bound to the
	 * insert sub-context, and loadTableMapQualifiersPropertiesPage is bound to the load
	 * sub-context.
	 */
	private TableMapQualifiersPropertiesPage insertTableMapQualifiersPropertiesPage;
	private InsertRequestPropertyPage insertRequestPropertyPage;
	private InsertTableSpecificationPage insertTableSpecificationPage;
	private InsertRequestProcessingPage insertRequestProcessingPage;
	private TableMapQualifiersPropertiesPage loadTableMapQualifiersPropertiesPage;
	private LoadRequestPropertiesPage loadRequestPropertiesPage;
	private DistributedLoadUtilityPropertiesPage distributedLoadUtilityPropertiesPage;
	private OracleLoadUtilityPropertiesPage oracleLoadUtilityPropertiesPage;
	private DB2LUWLoadUtilityPropertiesPage dB2LUWLoadUtilityPropertiesPage;
	private DB2ZOSLoadUtilityPropertiesPage dB2ZOSLoadUtilityPropertiesPage;
	private SybaseLoadUtilityPropertiesPage sybaseLoadUtilityPropertiesPage;
	private InformixLoadUtilityPropertiesPage informixLoadUtilityPropertiesPage;
	private SQLServerLoadUtilityPropertiesPage sqlServereLoadUtilityPropertiesPage;

	/**
	 * Added last, so it is the final page in the order pages are added, and it reads its content
	 * from this wizard as its summary data source.
	 */
	private SummaryWizardPage summaryPage;

	/**
	 * Constructor
	 */
    public RestoreRequestWizard() {
		super();
        setWindowTitle(Messages.RestoreRequestWizard_WizardTitle);
        setDefaultPageImageDescriptor(RequestUIPlugin.getImageDescriptor("icons/large/restoreRequest.gif"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {		
		// The project selector comes first only when no project was handed in; when a project is
		// already selected, the request model page becomes the first page.
		if (this.getContext().getSelectedProject() == null) {
			// The workspace projects become the selector's input, shown sorted and labelled by
			// ProjectLabelProvider; the page writes the chosen project into the shared context.
			List<IProject> projects = getProjects();
			projectSelectorPage = new ProjectSelectorPage("projectSelectorPage", Messages.NewRequestWizard_ProjectSelectionTitle, null); 
			projectSelectorPage.setDescription(Messages.RestoreRequestWizard_ProjectSelectionDescription);
			projectSelectorPage.setContext(getContext());
			projectSelectorPage.setSort(true);
			projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
			projectSelectorPage.setInput(projects);
			this.addPage(projectSelectorPage);
		}

		newModelRequestPage = new NewRequestModelPage("newModelRequestPage", Messages.RestoreRequestWizard_NewRequestModelTitle, null); //$NON-NLS-1$
		newModelRequestPage.setModelNameLabel(Messages.NewRequestModelPanel_RestoreRequestModelName);
		newModelRequestPage.setDescription(Messages.NewRequestWizard_NewRequestDescription);
		newModelRequestPage.setContext(getContext());
		// Registers the wizard itself as the listener for edits to the request model name, which
		// requires this class, through AbstractRequestWizard, to be of the listener type
		// setNameModifyListener takes.
		newModelRequestPage.setNameModifyListener(this);
		this.addPage(newModelRequestPage);

		addLogicalDataModelPages();
		
		// The inherited requestLogicalModelSelectorPage is dereferenced here, between
		// addLogicalDataModelPages and addDataAccessPlanPages, so it must be non-null by this
		// point or addPages fails with a NullPointerException.
		requestLogicalModelSelectorPage.setDescription(Messages.RestoreRequestWizard_DataAccessModelDescription);
		addDataAccessPlanPages();
		
		// From here on, distributed and z/OS pages are all added unconditionally; addPages makes
		// no choice between platforms, it only fixes the order in which the pages are added.
		osPlatformSelectionPage = new OSPlatformSelectionPage("osPlatformSelectionPage", Messages.NewRequestWizard_PlatformSelectionTitle, null); //$NON-NLS-1$
		osPlatformSelectionPage.setDescription(Messages.NewRequestWizard_PlatformSelectionDescription);
		osPlatformSelectionPage.setContext(getContext());
		this.addPage(osPlatformSelectionPage);
		
		distributedRequestNamePage = new DistributedRequestNamePage("distributedRequestNamePage", Messages.RestoreRequestWizard_DistributedNameSelectionTitle, null); //$NON-NLS-1$
		distributedRequestNamePage.setDescription(Messages.NewRequestWizard_DistributedNameSelectionDescription);
		distributedRequestNamePage.setContext(getContext());
		this.addPage(distributedRequestNamePage);
		
		distributedRestorePropertiesPage = new DistributedRestorePropertiesPage("distributedRestorePropertiesPage", Messages.RestoreRequestWizard_DistributedRestorePropertiesTitle, null); //$NON-NLS-1$
		distributedRestorePropertiesPage.setDescription(Messages.RestoreRequestWizard_DistributedRestorePropertiesDescription);
		distributedRestorePropertiesPage.setContext(getContext());
		this.addPage(distributedRestorePropertiesPage);
		
		zOSRestorePropertiesPage = new ZOSRestorePropertiesPage("zOSRestorePropertiesPage", Messages.RestoreRequestWizard_DistributedRestorePropertiesTitle, null); //$NON-NLS-1$
		zOSRestorePropertiesPage.setDescription(Messages.RestoreRequestWizard_DistributedRestorePropertiesDescription);
		zOSRestorePropertiesPage.setContext(getContext());
		this.addPage(zOSRestorePropertiesPage);
		
		selectiveRestoreCriteriaPage = new SelectiveRestoreCriteriaPage("selectiveRestoreCriteriaPage", Messages.RestoreRequestWizard_SelectiveRestoreCriteriaTitle, null); //$NON-NLS-1$
		selectiveRestoreCriteriaPage.setDescription(Messages.RestoreRequestWizard_SelectiveRestoreCriteriaDescription);
		selectiveRestoreCriteriaPage.setContext(getContext());
		this.addPage(selectiveRestoreCriteriaPage);
		
		zOSSelectiveRestoreProcessingOptionsPage = new ZOSSelectiveRestoreProcessingOptionsPage("zOSSelectiveRestoreProcessingOptionsPage", Messages.RestoreRequestWizard_ZOSSelectiveRestoreProcessingOptionsTitle, null); //$NON-NLS-1$
		zOSSelectiveRestoreProcessingOptionsPage.setDescription(Messages.RestoreRequestWizard_ZOSSelectiveRestoreProcessingOptionsDescription);
		zOSSelectiveRestoreProcessingOptionsPage.setContext(getContext());
		this.addPage(zOSSelectiveRestoreProcessingOptionsPage);
		
	    // Insert pages and then load pages follow the restore pages; each group is bound to its
	    // own sub-context rather than to the restore context.
	    addInsertPages();
	    
	    addLoadPages();
		
		summaryPage = new SummaryWizardPage("summaryPage"); //$NON-NLS-1$
		summaryPage.setTitle(Messages.RequestWizard_SummaryTitle);
		summaryPage.setDescription(Messages.RequestWizard_SummaryDescription);
		// Passing the wizard as data source means the summary is built from the wizard's own view
		// of the context when the page is shown.
		summaryPage.setSummaryDataSource(this);
		this.addPage(summaryPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// A new model builder is created from the factory for each finish and reads everything
		// from the shared context; a null result means no request objects were built and nothing
		// is saved.
		SQLObject[] objects = requestModelBuilderFactory.createNewModelBuilder(this.getContext()).createRestoreRequest(this.getContext());
		
		if (objects != null) {
			// The operation is given the request model name taken from the context together with
			// the built objects, so the name entered on the model page decides what is saved.
			SaveResourceWorkspaceOperation workspaceOperation = 
				new SaveResourceWorkspaceOperation(getContext().getRequestModelName(), objects);
	        try { 
	        	// The save runs on the UI thread and cannot be cancelled. A failure is logged,
	        	// and the wizard stays open without saving the data access plan and history list.
	        	getContainer().run(false, false, workspaceOperation); 
	        } catch (Exception e) { 
	        	// The exception is logged under the plugin identifier, with its message and the
	        	// exception itself.
	        	RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); 
	        	RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); 
	        	return false;
	        }
	        
	        // The data access plan and history list are saved only when request objects were
	        // built, after the workspace save has succeeded.
	        super.saveDataAccessPlan();
	        super.saveHistoryList();
		}
		else
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "RestoreRequestModel is null");
		
		// True is returned here, so the wizard closes even when building failed.
		return true;
	}
	
	/**
	 * Factory hook for the superclass: each call returns a fresh context whose constructor also
	 * creates the insert and load sub-contexts and an empty selection criteria table list.
	 */
	@Override
	protected RestoreRequestWizardContext createContext() {
		return new RestoreRequestWizardContext();
	}
	
	private void addInsertPages() {
		// The insert sub-context is the one the restore context created in its constructor and
		// returns each time, so all four insert pages share one object; restore context setters
		// such as setPlatformType and setDataAccessPlan forward their values into it.
		InsertRequestWizardContext context = getContext().getInsertContext();
		
		// Unlike the other pages added here, this one gets no description set.
		insertTableMapQualifiersPropertiesPage = new TableMapQualifiersPropertiesPage("insertTableMapQualifiersPropertiesPage", Messages.TableMapQualifiersPropertiesPage_DefaultTitle, null);
		insertTableMapQualifiersPropertiesPage.setContext(context);
		this.addPage(insertTableMapQualifiersPropertiesPage);

		insertRequestPropertyPage = new InsertRequestPropertyPage("insertRequestPropertyPage", Messages.InsertRequestWizard_InsertRequestPropertyTitle, null); //$NON-NLS-1$
		insertRequestPropertyPage.setDescription(Messages.RestoreRequestWizard_InsertRequestPropertyDescription);
		insertRequestPropertyPage.setContext(context);
		this.addPage(insertRequestPropertyPage);

        insertTableSpecificationPage = new InsertTableSpecificationPage("insertTableSpecificationPage", Messages.InsertRequestWizard_InsertRequestTableSpecificationTitle, null); //$NON-NLS-1$
        // The table specification page reuses the insert request property description message
        // rather than a message of its own.
        insertTableSpecificationPage.setDescription(Messages.RestoreRequestWizard_InsertRequestPropertyDescription);
        insertTableSpecificationPage.setContext(context);
        this.addPage(insertTableSpecificationPage);

        insertRequestProcessingPage = new InsertRequestProcessingPage("insertRequestProcessingPage", Messages.InsertRequestWizard_InsertRequestProcessingPageTitle, null); //$NON-NLS-1$
        insertRequestProcessingPage.setDescription(Messages.InsertRequestWizard_InsertRequestProcessingPageDescription);
        insertRequestProcessingPage.setContext(context);
        this.addPage(insertRequestProcessingPage);
	}
	
	private void addLoadPages() {
		// As with the insert pages, the same load sub-context is fetched once and bound to every
		// load page, and the restore context setters forward shared values such as the creator id
		// and distributed server name into it.
		LoadRequestWizardContext context = getContext().getLoadContext();
		
		loadTableMapQualifiersPropertiesPage = new TableMapQualifiersPropertiesPage("loadTableMapQualifiersPropertiesPage", Messages.TableMapQualifiersPropertiesPage_DefaultTitle, null);
		loadTableMapQualifiersPropertiesPage.setContext(context);
		this.addPage(loadTableMapQualifiersPropertiesPage);

        loadRequestPropertiesPage = new LoadRequestPropertiesPage("loadRequestPropertiesPage", Messages.LoadRequestWizard_RequestPropertiesTitle, null); //$NON-NLS-1$
        loadRequestPropertiesPage.setDescription(Messages.RestoreRequestWizard_LoadRequestPropertiesDescription);
        loadRequestPropertiesPage.setContext(context);
        this.addPage(loadRequestPropertiesPage);

        // One utility properties page is added for each load target in turn: distributed, Oracle,
        // DB2 LUW, DB2 z/OS, Sybase, Informix and SQL Server. That makes seven utility pages, and
        // nine load pages counting the table map and request properties pages.
        distributedLoadUtilityPropertiesPage = new DistributedLoadUtilityPropertiesPage("distributedLoadUtilityPropertiesPage", Messages.LoadRequestWizard_DistributedLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        distributedLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_DistributedLoadUtilityPropertiesDescription);
        distributedLoadUtilityPropertiesPage.setContext(context);
        this.addPage(distributedLoadUtilityPropertiesPage);

        oracleLoadUtilityPropertiesPage = new OracleLoadUtilityPropertiesPage("oracleLoadUtilityPropertiesPage", Messages.LoadRequestWizard_OracleLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        oracleLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_OracleLoadUtilityPropertiesDescription);
        oracleLoadUtilityPropertiesPage.setContext(context);
        this.addPage(oracleLoadUtilityPropertiesPage);

        dB2LUWLoadUtilityPropertiesPage = new DB2LUWLoadUtilityPropertiesPage("dB2LUWLoadUtilityPropertiesPage", Messages.LoadRequestWizard_DB2LUWLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        dB2LUWLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_DB2LUWLoadUtilityPropertiesDescription);
        dB2LUWLoadUtilityPropertiesPage.setContext(context);
        this.addPage(dB2LUWLoadUtilityPropertiesPage);

        dB2ZOSLoadUtilityPropertiesPage = new DB2ZOSLoadUtilityPropertiesPage("dB2ZOSLoadUtilityPropertiesPage", Messages.LoadRequestWizard_DB2ZOSLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        dB2ZOSLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_DB2ZOSLoadUtilityPropertiesDescription);
        dB2ZOSLoadUtilityPropertiesPage.setContext(context);
        this.addPage(dB2ZOSLoadUtilityPropertiesPage);

        sybaseLoadUtilityPropertiesPage = new SybaseLoadUtilityPropertiesPage("sybaseLoadUtilityPropertiesPage", Messages.LoadRequestWizard_SybaseLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        sybaseLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_SybaseLoadUtilityPropertiesDescription);
        sybaseLoadUtilityPropertiesPage.setContext(context);
        this.addPage(sybaseLoadUtilityPropertiesPage);

        informixLoadUtilityPropertiesPage = new InformixLoadUtilityPropertiesPage("informixLoadUtilityPropertiesPage", Messages.LoadRequestWizard_InformixLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        informixLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_InformixLoadUtilityPropertiesDescription);
        informixLoadUtilityPropertiesPage.setContext(context);
        this.addPage(informixLoadUtilityPropertiesPage);

        sqlServereLoadUtilityPropertiesPage = new SQLServerLoadUtilityPropertiesPage("sqlServereLoadUtilityPropertiesPage", Messages.LoadRequestWizard_SQLServerLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
        sqlServereLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_SQLServerLoadUtilityPropertiesDescription);
        sqlServereLoadUtilityPropertiesPage.setContext(context);
        this.addPage(sqlServereLoadUtilityPropertiesPage);
	}
}
