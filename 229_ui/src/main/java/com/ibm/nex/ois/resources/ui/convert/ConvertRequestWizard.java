/*
 * Assembles the page sequence for creating a convert request and saves the result when the user
 * finishes. addPages creates each page, binds it to the context that getContext returns and
 * appends it, so all pages read and write one ConvertRequestWizardContext, the type supplied by
 * createContext. performFinish asks a model builder to turn that context into SQL objects and
 * saves them as the named request model through a workspace operation. Only after that save
 * succeeds does it store the data access plan and the history list through the superclass.
 */
package com.ibm.nex.ois.resources.ui.convert;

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
 * 
 * This class provides UI pages for creating a new request model convert
 * resource
 * 
 *
 */
public class ConvertRequestWizard extends
		AbstractRequestWizard<ConvertRequestWizardContext> implements
		OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Page references are set only in addPages; projectSelectorPage stays null when the context
	 * already carries a selected project.
	 */
	private ProjectSelectorPage projectSelectorPage;
	private NewRequestModelPage newModelRequestPage;
	private OSPlatformSelectionPage osPlatformSelectionPage;
	private DistributedRequestNamePage distributedRequestNamePage;
	private TableMapQualifiersPropertiesPage tableMapQualifiersPropertiesPage;
	private ConvertRequestProcessPropertiesPage convertRequestProcessPropertiesPage;
	private ConvertRequestProcessingOptionsPage convertRequestProcessingOptionsPage;
	private ZOSConvertCSVFileFormatPage zosConvertCSVFileFormatPage;
	private SummaryWizardPage summaryPage;
	private DistributedConvertCSVFileFormatPage distributedConvertCSVFileFormatPage;

	public ConvertRequestWizard() {
		super();
		setWindowTitle(Messages.ConvertRequestWizard_WizardTitle);
		// The large icon becomes the default image for pages that do not set their own.
		setDefaultPageImageDescriptor(RequestUIPlugin.getImageDescriptor("icons/large/convertRequest.gif")); //$NON-NLS-1$
	}

	@Override
	public void addPages() {

		// Add the project page if needed
		if (getContext().getSelectedProject() == null) {
			// A project picker is added only when the wizard was opened without a project; its
			// list comes from getProjects, with sorting turned on and project labels.
			List<IProject> projects = getProjects();

			projectSelectorPage = new ProjectSelectorPage("projectSelectorPage", Messages.NewRequestWizard_ProjectSelectionTitle, null); //$NON-NLS-1$
			projectSelectorPage.setDescription(Messages.ConvertRequestWizard_ProjectSelectionDescription);
			projectSelectorPage.setContext(getContext());
			projectSelectorPage.setSort(true);
			projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
			projectSelectorPage.setInput(projects);
			addPage(projectSelectorPage);
		}

		// Add new Convert model request pages

		newModelRequestPage = new NewRequestModelPage("newModelRequestPage", Messages.ConvertRequestWizard_NewRequestModelTitle, null); //$NON-NLS-1$
		newModelRequestPage.setModelNameLabel(Messages.NewRequestModelPanel_ConvertRequestModelName);
		newModelRequestPage.setDescription(Messages.NewRequestWizard_NewRequestDescription);
		newModelRequestPage.setContext(getContext());
		// The wizard itself listens for edits to the model name field.
		newModelRequestPage.setNameModifyListener(this);

		addPage(newModelRequestPage);

		addLogicalDataModelPages();

		// Comes after addLogicalDataModelPages, so this convert-specific text is the last
		// description set on the inherited selector page.
		requestLogicalModelSelectorPage.setDescription(Messages.ConvertRequestWizard_DataAccessModelDescription);

		// Add data access plan pages
		addDataAccessPlanPages();

		// Add OS Platform selection page
		osPlatformSelectionPage = new OSPlatformSelectionPage(
				"osPlatformSelectionPage", Messages.NewRequestWizard_PlatformSelectionTitle, null); //$NON-NLS-1$
		osPlatformSelectionPage.setDescription(Messages.NewRequestWizard_PlatformSelectionDescription);
		osPlatformSelectionPage.setContext(getContext());
		// Each addPage call appends, so the order of calls in this method is the order in which
		// pages are added, from the project picker through to the summary.
		addPage(osPlatformSelectionPage);

		// Add distributed name selection page
		distributedRequestNamePage = new DistributedRequestNamePage(
				"distributedRequestNamePage", Messages.ConvertRequestWizard_DistributedNameSelectionTitle, null); //$NON-NLS-1$
		distributedRequestNamePage.setDescription(Messages.NewRequestWizard_DistributedNameSelectionDescription);
		distributedRequestNamePage.setContext(getContext());
		addPage(distributedRequestNamePage);

		// Add table map qualifiers properties page
		tableMapQualifiersPropertiesPage = new TableMapQualifiersPropertiesPage(
				"tableMapQualifiersPropertiesPage", Messages.TableMapQualifiersPropertiesPage_DefaultTitle, null); //$NON-NLS-1$
		// The cast always holds because ConvertRequestWizardContext extends
		// InsertLoadRequestWizardContext.
		tableMapQualifiersPropertiesPage.setContext((InsertLoadRequestWizardContext) getContext());
		addPage(tableMapQualifiersPropertiesPage);

		// Add convert request process properties pages
		convertRequestProcessPropertiesPage = new ConvertRequestProcessPropertiesPage(
				"convertRequestProcessPropertiesPage", Messages.ConvertRequestWizard_ProcessPropertiesTitle, null); //$NON-NLS-1$
		convertRequestProcessPropertiesPage.setDescription(Messages.ConvertRequestWizard_ProcessPropertiesDescription);
		convertRequestProcessPropertiesPage.setContext(getContext());
		addPage(convertRequestProcessPropertiesPage);

		// Add convert request processing options
		convertRequestProcessingOptionsPage = new ConvertRequestProcessingOptionsPage(
				"convertRequestProcessingOptionsPage", Messages.ConvertRequestWizard_ProcessingOptionsTitle, null); //$NON-NLS-1$
		convertRequestProcessingOptionsPage.setDescription(Messages.ConvertRequestWizard_ProcessingOptionsDescription);
		convertRequestProcessingOptionsPage.setContext(getContext());
		addPage(convertRequestProcessingOptionsPage);

		// Add convert request csv file format
		zosConvertCSVFileFormatPage = new ZOSConvertCSVFileFormatPage(
				"zosConvertCSVFileFormatPage", Messages.ConvertRequestWizard_CSVFileFormatTitle, null); //$NON-NLS-1$
		zosConvertCSVFileFormatPage.setDescription(Messages.ConvertRequestWizard_ZOSCSVFileFormatDescription);
		zosConvertCSVFileFormatPage.setContext(getContext());
		addPage(zosConvertCSVFileFormatPage);
		
		distributedConvertCSVFileFormatPage = new DistributedConvertCSVFileFormatPage(
				"distributedConvertCSVFileFormatPage", Messages.ConvertRequestWizard_CSVFileFormatTitle, null); //$NON-NLS-1$
		distributedConvertCSVFileFormatPage.setDescription(Messages.ConvertRequestWizard_DistributedCSVFileFormatDescription);
		distributedConvertCSVFileFormatPage.setContext(getContext());
		// Both the z/OS and the distributed CSV format pages are always added; this method does
		// not choose between them.
		addPage(distributedConvertCSVFileFormatPage);

		// Add Summary Page
		summaryPage = new SummaryWizardPage("summaryPage"); //$NON-NLS-1$
		summaryPage.setTitle(Messages.RequestWizard_SummaryTitle);
		summaryPage.setDescription(Messages.RequestWizard_SummaryDescription);
		// The wizard supplies the data that the summary page displays.
		summaryPage.setSummaryDataSource(this);

		addPage(summaryPage);
	}

	@Override
	protected ConvertRequestWizardContext createContext() {
		// Supplies the concrete context type for the generic superclass; every page above receives
		// this object through getContext.
		return new ConvertRequestWizardContext();
	}

	/**
	 * Returns false only when saving the request fails, so the wizard closes even when building fails.
	 * Failures are only logged.
	 */
	@Override
	public boolean performFinish() {

		// Builds the convert request from everything the pages stored in the context, using a
		// builder created for that same context.
		SQLObject[] objects = requestModelBuilderFactory.createNewModelBuilder(getContext()).createConvertRequest(getContext());
		if (objects != null) {

			// The save operation receives the model name entered by the user and the built
			// objects.
			SaveResourceWorkspaceOperation workspaceOperation = new SaveResourceWorkspaceOperation(getContext().getRequestModelName(), objects);

			try {
				// Runs in the UI thread (fork=false) and cannot be cancelled. An exception is
				// logged without its stack trace, and the wizard stays open without saving the plan and history.
				getContainer().run(false, false, workspaceOperation);
			} catch (Exception e) {
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage()); //$NON-NLS-1$
				return false;
			}

			// Save the data access plan
			super.saveDataAccessPlan();

			// Save the history list
			super.saveHistoryList();

		} else {
			// A null result is only logged; the method still returns true and nothing, including
			// the plan and history, is saved.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "InsertRequestModel is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return true;
	}

}
