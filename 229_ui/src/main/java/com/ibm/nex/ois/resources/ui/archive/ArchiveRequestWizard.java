/*
 * Collects an archive request's settings through a fixed series of wizard pages, then builds and
 * saves the request model. addPages creates each page and hands it the context returned by
 * getContext(), so the pages record the user's choices there. The summary page reads from this
 * wizard. performFinish passes the same context to a model builder and saves the resulting SQL
 * objects as a workspace resource under the request model name. Only when that save succeeds does
 * it go on to save the data access plan and the history list through the superclass.
 */
package com.ibm.nex.ois.resources.ui.archive;

import com.ibm.nex.core.ui.wizard.ProjectLabelProvider;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizard;
import com.ibm.nex.ois.resources.ui.AccessDefinitionPropertiesPage;
import com.ibm.nex.ois.resources.ui.DistributedRequestNamePage;
import com.ibm.nex.ois.resources.ui.ExtractArchiveRequestWizardContext;
import com.ibm.nex.ois.resources.ui.ExtractObjectSelectionPage;
import com.ibm.nex.ois.resources.ui.NewRequestModelPage;
import com.ibm.nex.ois.resources.ui.OSPlatformSelectionPage;
import com.ibm.nex.ois.resources.ui.ProjectSelectorPage;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.ZOSObjectSelectionPage;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The type argument fixes getContext() to return ArchiveRequestWizardContext, and createContext
 * must supply that subtype.
 */
public class ArchiveRequestWizard extends AbstractRequestWizard<ArchiveRequestWizardContext> implements OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * Stays null when the context already has a selected project, because addPages then never
	 * creates this page.
	 */
	private ProjectSelectorPage projectSelectorPage;

	private NewRequestModelPage newModelRequestPage;
	
	private OSPlatformSelectionPage osPlatformSelectionPage;
	
	private DistributedRequestNamePage distributedRequestNamePage;
	
	private AccessDefinitionPropertiesPage accessDefinitionPropertiesPage;
	
	private ArchiveRequestOperationPropertiesPage archiveRequestOperationPropertiesPage;
	
	private ArchiveRequestDeleteProcessingPropertiesPage archiveRequestDeleteProcessingPropertiesPage;
	
	private ExtractObjectSelectionPage extractObjectSelectionPage;
	
	private ArchiveRequestReportPropertiesPage archiveRequestReportPropertiesPage;
	
	private SummaryWizardPage summaryPage;
	
	private ZOSObjectSelectionPage zosObjectSelectionPage;

	public ArchiveRequestWizard() {
		super();
		setWindowTitle(Messages.ArchiveRequestWizard_WizardTitle);
		// Set as the wizard's default page image, which any page built here with a null image
		// descriptor can fall back on.
		setDefaultPageImageDescriptor(RequestUIPlugin.getImageDescriptor("icons/large/archiveRequest.gif"));
	}

	@Override
	public void addPages() {

		// The project page is added only when no project was chosen before the wizard opened, so
		// with a preselected project the model page becomes the first page.
		if (getContext().getSelectedProject() == null) {

			List<IProject> projects = getProjects();

			projectSelectorPage = new ProjectSelectorPage("projectSelectorPage", Messages.NewRequestWizard_ProjectSelectionTitle, null); //$NON-NLS-1$

			projectSelectorPage.setDescription(Messages.ArchiveRequestWizard_ProjectSelectionDescription);

			projectSelectorPage.setContext(getContext());
			projectSelectorPage.setSort(true);
			projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
			// The page offers the projects from getProjects(), sorted for display and labelled by
			// ProjectLabelProvider.
			projectSelectorPage.setInput(projects);

			addPage(projectSelectorPage);
		}

		newModelRequestPage = new NewRequestModelPage("newModelRequestPage", Messages.ArchiveRequestWizard_NewRequestModelTitle, null); //$NON-NLS-1$

		newModelRequestPage.setModelNameLabel(Messages.NewRequestModelPanel_ArchiveRequestModelName);

		newModelRequestPage.setDescription(Messages.NewRequestWizard_NewRequestDescription);

		newModelRequestPage.setContext(getContext());

		// Registers this wizard to be told when the model name on this page changes.
		newModelRequestPage.setNameModifyListener(this);

		addPage(newModelRequestPage);

		// These inherited helpers add their pages at this point, so they sit between the
		// model-name page and the platform page in the page order.
		addLogicalDataModelPages();
		
		addDataAccessPlanPages();

		osPlatformSelectionPage = new OSPlatformSelectionPage("osPlatformSelectionPage", Messages.NewRequestWizard_PlatformSelectionTitle, null); //$NON-NLS-1$

		osPlatformSelectionPage.setDescription(Messages.NewRequestWizard_PlatformSelectionDescription);

		osPlatformSelectionPage.setContext(getContext());
		
		addPage(osPlatformSelectionPage);
		
		distributedRequestNamePage = new DistributedRequestNamePage("distributedRequestNamePage", Messages.ArchiveRequestWizard_DistributedNameSelectionTitle, null); //$NON-NLS-1$

		distributedRequestNamePage.setDescription(Messages.NewRequestWizard_DistributedNameSelectionDescription);

		distributedRequestNamePage.setContext(getContext());

		addPage(distributedRequestNamePage);
		
		accessDefinitionPropertiesPage = new AccessDefinitionPropertiesPage("accessDefinitionPropertiesPage", Messages.ArchiveRequestWizard_AccessDefinitionTitle, null); //$NON-NLS-1$

		accessDefinitionPropertiesPage.setDescription(Messages.ArchiveRequestWizard_AccessDefinitionDescription);

		// The cast widens to the shared extract/archive context type that this page accepts; it
		// always holds because ArchiveRequestWizardContext extends that class.
		accessDefinitionPropertiesPage.setContext((ExtractArchiveRequestWizardContext)getContext());

		addPage(accessDefinitionPropertiesPage);

		archiveRequestOperationPropertiesPage = new ArchiveRequestOperationPropertiesPage("archiveRequestOperationPropertiesPage", Messages.ArchiveRequestWizard_OperationPropertiesTitle, null); //$NON-NLS-1$

		archiveRequestOperationPropertiesPage.setDescription(Messages.ArchiveRequestWizard_OperationPropertiesDescription);

		archiveRequestOperationPropertiesPage.setContext(getContext());

		addPage(archiveRequestOperationPropertiesPage);
		
		extractObjectSelectionPage = new ExtractObjectSelectionPage("extractObjectSelectionPage", Messages.ArchiveRequestWizard_ObjectSelectionPageName, null); //$NON-NLS-1$

		extractObjectSelectionPage.setDescription(Messages.ArchiveRequestWizard_ObjectSelectionDescription);

		extractObjectSelectionPage.setContext((ExtractArchiveRequestWizardContext)getContext());

		addPage(extractObjectSelectionPage);
		
		// Both object selection pages are added with the same title and description; they differ
		// only in their class, and neither is excluded here.
		zosObjectSelectionPage = new ZOSObjectSelectionPage("zosObjectSelectionPage", Messages.ArchiveRequestWizard_ObjectSelectionPageName, null); //$NON-NLS-1$

		zosObjectSelectionPage.setDescription(Messages.ArchiveRequestWizard_ObjectSelectionDescription);

		zosObjectSelectionPage.setContext((ExtractArchiveRequestWizardContext)getContext());

		addPage(zosObjectSelectionPage);
		
		// Pages are shown in the order they are added, so delete processing follows object
		// selection and comes before the report settings.
		archiveRequestDeleteProcessingPropertiesPage = new ArchiveRequestDeleteProcessingPropertiesPage("archiveRequestDeleteProcessingPropertiesPage", Messages.ArchiveRequestWizard_DeleteProcessingPropertiesTitle, null); //$NON-NLS-1$

		archiveRequestDeleteProcessingPropertiesPage.setDescription(Messages.ArchiveRequestWizard_DeleteProcessingPropertiesDescription);

		archiveRequestDeleteProcessingPropertiesPage.setContext(getContext());

		addPage(archiveRequestDeleteProcessingPropertiesPage);
		
		archiveRequestReportPropertiesPage = new ArchiveRequestReportPropertiesPage("archiveRequestReportPropertiesPage", Messages.ArchiveRequestWizard_ReportPropertiesTitle, null); //$NON-NLS-1$

		archiveRequestReportPropertiesPage.setDescription(Messages.ArchiveRequestWizard_ReportPropertiesDescription);

		archiveRequestReportPropertiesPage.setContext(getContext());

		addPage(archiveRequestReportPropertiesPage);

		summaryPage = new SummaryWizardPage("summaryPage"); //$NON-NLS-1$

		summaryPage
				.setTitle(Messages.RequestWizard_SummaryTitle);

		summaryPage.setDescription(Messages.RequestWizard_SummaryDescription);

		// The summary page pulls its content from this wizard rather than from the context
		// directly.
		summaryPage.setSummaryDataSource(this);

		addPage(summaryPage);
	}

	@Override
	protected ArchiveRequestWizardContext createContext() {
		return new ArchiveRequestWizardContext();
	}

	/**
	 * Builds the archive request from the context and saves it. This returns false when saving
	 * fails, so the wizard stays open; a failed build is only logged and the wizard closes.
	 */
	@Override
	public boolean performFinish() {

		// The factory picks a builder for this context, and the builder turns the settings
		// gathered by the pages into the request's SQL objects.
		SQLObject[] objects = requestModelBuilderFactory.createNewModelBuilder(getContext())
			.createArchiveRequest(getContext());

		// A null result means the build produced nothing, so no save is attempted.
		if (objects != null) {

			SaveResourceWorkspaceOperation workspaceOperation = 
				new SaveResourceWorkspaceOperation(getContext().getRequestModelName(), objects);

			try {
				// Runs the save in the UI thread (fork false) with no cancel button (cancelable
				// false), so the wizard waits until the save ends.
				getContainer().run(false, false, workspaceOperation);
			} catch (Exception ex) {
				// Any exception from the save is logged, and the wizard stays open without saving
				// the data access plan or history list.
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", ex.getMessage(), ex);
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", ex.getMessage(), ex);
				return false;
			}

			// Runs only after the request objects were built and the workspace save above
			// succeeded.
			super.saveDataAccessPlan();

			super.saveHistoryList();
		} else {
			// Only this message is logged; performFinish still returns true below.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "ArchiveRequestModel is null")
           ;
		}	
		return true;
	}

}
