package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.ui.wizard.ProjectLabelProvider;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizard;
import com.ibm.nex.ois.resources.ui.DistributedRequestNamePage;
import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.NewRequestModelPage;
import com.ibm.nex.ois.resources.ui.OSPlatformSelectionPage;
import com.ibm.nex.ois.resources.ui.ProjectSelectorPage;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.TableMapQualifiersPropertiesPage;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * This class is the LoadRequestWizard class. The class manages the wizard
 * pages and creates the Load request model.
 * 
 *
 */
public class LoadRequestWizard extends AbstractRequestWizard<LoadRequestWizardContext> implements
		OISResourcesConstants {

	/**
	 * Common attribute
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	
	private ProjectSelectorPage projectSelectorPage;
	
	private NewRequestModelPage newModelRequestPage;

	private OSPlatformSelectionPage osPlatformSelectionPage;

	private LoadRequestPropertiesPage loadRequestPropertiesPage;

	private LoadRequestUtilitySelectionPage loadRequestUtilitySelectionPage;

	private LoadRequestUtilityPropertiesPage loadRequestUtilityPropertiesPage;
	
	private LoadRequestLoadPlusUtilityPropertiesPage loadRequestLoadPlusUtilityPropertiesPage;
	
	private LoadRequestUtilityPropertiesPage loadRequestLoadUtilityPropertiesPage;

	private DistributedRequestNamePage distributedRequestNamePage;
	
	private TableMapQualifiersPropertiesPage tableMapQualifiersPropertiesPage;
	
	private DistributedLoadUtilityPropertiesPage distributedLoadUtilityPropertiesPage;
	
	private OracleLoadUtilityPropertiesPage oracleLoadUtilityPropertiesPage;

	private DB2LUWLoadUtilityPropertiesPage dB2LUWLoadUtilityPropertiesPage;
	
	private DB2ZOSLoadUtilityPropertiesPage dB2ZOSLoadUtilityPropertiesPage;
	
	private SybaseLoadUtilityPropertiesPage sybaseLoadUtilityPropertiesPage;
	
	private InformixLoadUtilityPropertiesPage informixLoadUtilityPropertiesPage;
	
	private SQLServerLoadUtilityPropertiesPage sqlServereLoadUtilityPropertiesPage;

	private SummaryWizardPage summaryPage;

	/**
	 * default constructor
	 */
	public LoadRequestWizard() {
		super();
		setWindowTitle(Messages.LoadRequestWizard_WizardTitle);
		// The image path is relative to the plugin, and its resolution is handled by
		// RequestUIPlugin.
		setDefaultPageImageDescriptor(RequestUIPlugin.getImageDescriptor("icons/large/loadRequest.gif")); //$NON-NLS-1$
	}
	
	@Override
	public void addPages() {
		// The project selector page is added only when no project was chosen before the wizard
		// opened. When a project is already set, the wizard starts at the model name page.
		if (getContext().getSelectedProject() == null) {
			List<IProject> projects = getProjects();
			projectSelectorPage = new ProjectSelectorPage("projectSelectorPage", Messages.NewRequestWizard_ProjectSelectionTitle, null); //$NON-NLS-1$
			projectSelectorPage.setDescription(Messages.LoadRequestWizard_ProjectSelectionDescription);
			projectSelectorPage.setContext(getContext());
			projectSelectorPage.setSort(true);
			projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
			projectSelectorPage.setInput(projects);
			addPage(projectSelectorPage);
		}
		// page to name new model
		newModelRequestPage = new NewRequestModelPage(
				"newModelRequestPage", Messages.LoadRequestWizard_NewRequestModelTitle, null); //$NON-NLS-1$
		newModelRequestPage.setModelNameLabel(Messages.NewRequestModelPanel_LoadRequestModelName);
		newModelRequestPage.setDescription(Messages.NewRequestWizard_NewRequestDescription);
		newModelRequestPage.setContext(getContext());
		// The wizard listens to edits of the model name, so its own handler runs on every change
		// to the name.
		newModelRequestPage.setNameModifyListener(this);
		addPage(newModelRequestPage);
		
		// pages to select a logical data model
		addLogicalDataModelPages();
		// This field is set by addLogicalDataModelPages, so this line must stay after that call or
		// it fails with a NullPointerException.
		requestLogicalModelSelectorPage.setDescription(Messages.LoadRequestWizard_DataAccessModelDescription);
		
		// pages to select a data access plan
		addDataAccessPlanPages();
		
		// page to select the platform
		osPlatformSelectionPage = new OSPlatformSelectionPage(
				"osPlatformSelectionPage", Messages.NewRequestWizard_PlatformSelectionTitle, null); //$NON-NLS-1$
		osPlatformSelectionPage.setDescription(Messages.NewRequestWizard_PlatformSelectionDescription);
		osPlatformSelectionPage.setContext(getContext());
		addPage(osPlatformSelectionPage);
		// page to enter distributed utility name
		distributedRequestNamePage = new DistributedRequestNamePage(
				"distributedRequestNamePage", Messages.LoadRequestWizard_DistributedNameSelectionTitle, null); //$NON-NLS-1$
		distributedRequestNamePage.setDescription(Messages.NewRequestWizard_DistributedNameSelectionDescription);
		distributedRequestNamePage.setContext(getContext()); 
		addPage(distributedRequestNamePage);
		
		// page to select a table map and table qualifiers
		tableMapQualifiersPropertiesPage = new TableMapQualifiersPropertiesPage(
				"tableMapQualifiersPropertiesPage", Messages.TableMapQualifiersPropertiesPage_DefaultTitle, null); //$NON-NLS-1$
		// The context is cast to InsertLoadRequestWizardContext for this shared page. The other
		// load pages cast it to LoadRequestWizardContext. Both casts need createContext to keep
		// returning a LoadRequestWizardContext.
		tableMapQualifiersPropertiesPage.setContext((InsertLoadRequestWizardContext) getContext());
		addPage(tableMapQualifiersPropertiesPage);
		
		// page to capture Load request properties
		loadRequestPropertiesPage = new LoadRequestPropertiesPage(
				"loadRequestPropertiesPage", Messages.LoadRequestWizard_RequestPropertiesTitle, null); //$NON-NLS-1$
		loadRequestPropertiesPage.setDescription(Messages.LoadRequestWizard_RequestPropertiesDescription);
		loadRequestPropertiesPage.setContext(getContext());
		addPage(loadRequestPropertiesPage);
		// page to select the Load utility
		loadRequestUtilitySelectionPage = new LoadRequestUtilitySelectionPage(
				"loadRequestUtilitySelectionPage", Messages.LoadRequestWizard_RequestUtilitySelectionTitle, null); //$NON-NLS-1$
		loadRequestUtilitySelectionPage.setDescription(Messages.LoadRequestWizard_RequestUtilitySelectionDescription);
		loadRequestUtilitySelectionPage.setContext(getContext());
		addPage(loadRequestUtilitySelectionPage);
		
		// page to capture Load utility properties
		loadRequestLoadUtilityPropertiesPage = new LoadRequestUtilityPropertiesPage(
				"loadRequestLoadUtilityPropertiesPage", Messages.LoadRequestWizard_LoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		loadRequestLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_LoadUtilityPropertiesDescription);
		loadRequestLoadUtilityPropertiesPage.setContext(getContext());
		addPage(loadRequestLoadUtilityPropertiesPage);
		
		// page to capture Load Plus utility properties
		loadRequestLoadPlusUtilityPropertiesPage = new LoadRequestLoadPlusUtilityPropertiesPage(
				"loadRequestLoadPlusUtilityPropertiesPage", Messages.LoadRequestWizard_LoadPlusUtilityPropertiesTitle, null); //$NON-NLS-1$
		loadRequestLoadPlusUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_LoadPlusUtilityPropertiesDescription);
		loadRequestLoadPlusUtilityPropertiesPage.setContext(getContext());
		addPage(loadRequestLoadPlusUtilityPropertiesPage);
		
		// page to capture Distributed Load utility properties
		distributedLoadUtilityPropertiesPage = new DistributedLoadUtilityPropertiesPage(
				"distributedLoadUtilityPropertiesPage", Messages.LoadRequestWizard_DistributedLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		distributedLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_DistributedLoadUtilityPropertiesDescription);
		distributedLoadUtilityPropertiesPage.setContext(getContext());
		addPage(distributedLoadUtilityPropertiesPage);
		
		
		// page to capture Oracle Load utility properties
		oracleLoadUtilityPropertiesPage = new OracleLoadUtilityPropertiesPage(
				"oracleLoadUtilityPropertiesPage", Messages.LoadRequestWizard_OracleLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		oracleLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_OracleLoadUtilityPropertiesDescription);
		oracleLoadUtilityPropertiesPage.setContext(getContext());
		addPage(oracleLoadUtilityPropertiesPage);
		
		
		// page to capture DB2 LUW Load utility properties
		dB2LUWLoadUtilityPropertiesPage = new DB2LUWLoadUtilityPropertiesPage(
				"dB2LUWLoadUtilityPropertiesPage", Messages.LoadRequestWizard_DB2LUWLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		dB2LUWLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_DB2LUWLoadUtilityPropertiesDescription);
		dB2LUWLoadUtilityPropertiesPage.setContext(getContext());
		addPage(dB2LUWLoadUtilityPropertiesPage);
		
		// page to capture DB2 ZOS Load utility properties
		dB2ZOSLoadUtilityPropertiesPage = new DB2ZOSLoadUtilityPropertiesPage(
				"dB2ZOSLoadUtilityPropertiesPage", Messages.LoadRequestWizard_DB2ZOSLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		dB2ZOSLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_DB2ZOSLoadUtilityPropertiesDescription);
		dB2ZOSLoadUtilityPropertiesPage.setContext(getContext());
		addPage(dB2ZOSLoadUtilityPropertiesPage);
		
		// page to capture Sybase Load utility properties
		sybaseLoadUtilityPropertiesPage = new SybaseLoadUtilityPropertiesPage(
				"sybaseLoadUtilityPropertiesPage", Messages.LoadRequestWizard_SybaseLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		sybaseLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_SybaseLoadUtilityPropertiesDescription);
		sybaseLoadUtilityPropertiesPage.setContext(getContext());
		addPage(sybaseLoadUtilityPropertiesPage);
		// page to capture Informix Load utility properties
		informixLoadUtilityPropertiesPage = new InformixLoadUtilityPropertiesPage(
				"informixLoadUtilityPropertiesPage", Messages.LoadRequestWizard_InformixLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		informixLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_InformixLoadUtilityPropertiesDescription);
		informixLoadUtilityPropertiesPage.setContext(getContext());
		addPage(informixLoadUtilityPropertiesPage);
		// page to capture SQL Server Load utility properties
		sqlServereLoadUtilityPropertiesPage = new SQLServerLoadUtilityPropertiesPage(
				"sqlServereLoadUtilityPropertiesPage", Messages.LoadRequestWizard_SQLServerLoadUtilityPropertiesTitle, null); //$NON-NLS-1$
		sqlServereLoadUtilityPropertiesPage.setDescription(Messages.LoadRequestWizard_SQLServerLoadUtilityPropertiesDescription);
		sqlServereLoadUtilityPropertiesPage.setContext(getContext());
		addPage(sqlServereLoadUtilityPropertiesPage);
		
		// summary page
		summaryPage = new SummaryWizardPage("summaryPage"); //$NON-NLS-1$
		summaryPage.setTitle(Messages.RequestWizard_SummaryTitle); // set page title
		summaryPage.setDescription(Messages.RequestWizard_SummaryDescription);
		// The summary page gets its contents from this wizard, so it shows the values held in the
		// shared context when it is displayed.
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
		
	}

	/**
	 * Creates the empty instance of {@link LoadRequestWizardContext}.
	 * 
	 * @return the empty request wizard context
	 */
	@Override
	protected LoadRequestWizardContext createContext() {
		return new LoadRequestWizardContext();
	}

	
	/**
	 * This method is executed when the wizard dialog Finish button is
	 * pressed. If the request model is null, the model builder implementation
	 * has indicated that an error has occurred. A non-null request model
	 * indicates that the model was built. Note that the dialog closes even if
	 * the model build fails in order to enforce consistency in the dialog.
	 * 
	 * @return true if the dialog is to close.
	 */
	public boolean performFinish() {
		
		// A fresh model builder is made from the factory on each Finish, and it reads the whole
		// wizard context. A null result means the build failed, which is handled below and still
		// closes the dialog.
		SQLObject[] loadRequestModel = requestModelBuilderFactory.createNewModelBuilder(getContext()).createLoadRequest(
				getContext());
		
		
		// The request file, the Data Access Plan and the History List are saved only when a model
		// was built. On a null model none of the three is written.
		if (loadRequestModel != null) {
			// initiate workspace operation to save new request file
			SaveResourceWorkspaceOperation workspaceOperation = new SaveResourceWorkspaceOperation(getContext()
					.getRequestModelName(), loadRequestModel);
			try {
				// Runs the save in the UI thread (fork false) and without a cancel button
				// (cancelable false). An exception is logged, and the wizard stays open without
				// saving the plan and history.
				getContainer().run(false, false, workspaceOperation);
			} catch (Exception e) {
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
			
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
				return false;
			}
			
			//save Data Access Plan
			super.saveDataAccessPlan();
			
			//save History List
			super.saveHistoryList();

		} else {
			// The null case is logged with no exception attached, because the builder gives no
			// cause for its failure.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "LoadRequestModel is null"); //$NON-NLS-1$ //$NON-NLS-2$
		
		}

		// True here, so the dialog closes even when the build failed; that failure shows up only
		// in the plugin log.
		return true;
	}

	
}
