/*
 * Assembles the pages of a wizard that creates an extract request model and, on finish, builds and
 * saves that model. addPages appends pages in a fixed order: an optional project selector, the
 * name page, the base class's logical data model and data access plan pages, then platform,
 * distributed name, access definition, properties, the two object selection pages and group
 * selection, then three convert pages and a summary. All pages except the convert ones share the
 * context from getContext, whose type createContext supplies; the convert pages share its convert
 * sub-context, which is first linked back to the extract context. performFinish builds the request
 * as SQL objects, saves them under the request model name, then saves the data access plan and
 * history list.
 */
package com.ibm.nex.ois.resources.ui.extract;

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
import com.ibm.nex.ois.resources.ui.TableMapQualifiersPropertiesPage;
import com.ibm.nex.ois.resources.ui.ZOSObjectSelectionPage;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestProcessPropertiesPage;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestProcessingOptionsPage;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Displays a wizard for creating a new extract request model resource.
 * 
 */
public class ExtractRequestWizard extends AbstractRequestWizard<ExtractRequestWizardContext> implements OISResourcesConstants {

	/**
	 * Page fields hold the pages created in addPages; projectSelectorPage stays null when the
	 * context already has a selected project.
	 */
	private ProjectSelectorPage projectSelectorPage;
	private NewRequestModelPage newModelRequestPage;
	private ExtractObjectSelectionPage extractObjectSelectionPage;
	private ExtractRequestModelPage extractRequestModelPage;
	private ExtractRequestsGroupSelectionPage extractRequestsGroupSelectionPage;
	private SummaryWizardPage summaryPage;
	private OSPlatformSelectionPage osPlatformSelectionPage;
	private DistributedRequestNamePage distributedRequestNamePage;
	private AccessDefinitionPropertiesPage accessDefinitionPropertiesPage;
	private ZOSObjectSelectionPage zosObjectSelectionPage;
	private TableMapQualifiersPropertiesPage tableMapQualifiersPropertiesPage;
	private ConvertRequestProcessPropertiesPage convertRequestProcessPropertiesPage;
	private ConvertRequestProcessingOptionsPage convertRequestProcessingOptionsPage;

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software Inc. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Sets the window title and a default large image, which JFace shows on any page that does not
	 * set its own image.
	 */
	public ExtractRequestWizard() {
		super();
		setWindowTitle(Messages.ExtractRequestWizard_WizardTitle);

		ImageDescriptor largeImageDescriptor = RequestUIPlugin
				.getImageDescriptor("icons/large/extractRequest.gif"); //$NON-NLS-1$

		setDefaultPageImageDescriptor(largeImageDescriptor);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// The project selector is added only when no project is in the context yet; otherwise the
		// wizard opens on the name page.
		if (getContext().getSelectedProject() == null) {
			List<IProject> projects = getProjects();
			projectSelectorPage = new ProjectSelectorPage(
					"projectSelectorPage", Messages.NewRequestWizard_ProjectSelectionTitle, null); //$NON-NLS-1$
			projectSelectorPage
					.setDescription(Messages.ExtractRequestWizard_ProjectSelectionDescription);
			projectSelectorPage.setContext(getContext());
			projectSelectorPage.setSort(true);
			projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
			projectSelectorPage.setInput(projects);
			addPage(projectSelectorPage);
		}

		newModelRequestPage = new NewRequestModelPage("newModelRequestPage", //$NON-NLS-1$
				Messages.ExtractRequestWizard_NewRequestModelTitle, null);
		newModelRequestPage
				.setModelNameLabel(Messages.NewRequestModelPanel_ExtractRequestModelName);
		newModelRequestPage
				.setDescription(Messages.NewRequestWizard_NewRequestDescription);
		newModelRequestPage.setContext(getContext());
		// Registers this wizard as the listener for edits to the model name field on this page.
		newModelRequestPage.setNameModifyListener(this);
		addPage(newModelRequestPage);

		// These base class helpers add their pages right after the name page; since addPage
		// appends, the call order here is the default page order.
		addLogicalDataModelPages();
		addDataAccessPlanPages();

		osPlatformSelectionPage = new OSPlatformSelectionPage(
				"osPlatformSelectionPage", //$NON-NLS-1$
				Messages.NewRequestWizard_PlatformSelectionTitle, null);
		osPlatformSelectionPage
				.setDescription(Messages.NewRequestWizard_PlatformSelectionDescription);
		osPlatformSelectionPage.setContext(getContext());
		addPage(osPlatformSelectionPage);

		distributedRequestNamePage = new DistributedRequestNamePage(
				"distributedRequestNamePage", Messages.ExtractRequestWizard_DistributedNameSelectionTitle, //$NON-NLS-1$
				null);
		distributedRequestNamePage
				.setDescription(Messages.NewRequestWizard_DistributedNameSelectionDescription);

		distributedRequestNamePage.setContext(getContext());
		addPage(distributedRequestNamePage);

		accessDefinitionPropertiesPage = new AccessDefinitionPropertiesPage(
				"accessDefinitionPropertiesPage", Messages.ExtractRequestWizard_AccessDefinitionTitle, null); //$NON-NLS-1$
		// The access definition and object selection pages take
		// ExtractArchiveRequestWizardContext, so the shared context is cast to it; a context of
		// another runtime type would throw ClassCastException here.
		accessDefinitionPropertiesPage
				.setContext((ExtractArchiveRequestWizardContext) getContext());
		addPage(accessDefinitionPropertiesPage);

		extractRequestModelPage = new ExtractRequestModelPage(
				"extractRequestModelPage", Messages.ExtractRequestWizard_PropertiesPageName, //$NON-NLS-1$
				null);
		extractRequestModelPage
				.setDescription(Messages.ExtractRequestWizard_PropertiesDescription);
		extractRequestModelPage
				.setContext(getContext());
		addPage(extractRequestModelPage);

		// z/OS object selection
		zosObjectSelectionPage = new ZOSObjectSelectionPage(
				"zosObjectSelectionPage", //$NON-NLS-1$
				Messages.ExtractRequestWizard_ObjectSelectionPageName, null);
		zosObjectSelectionPage
				.setDescription(Messages.ExtractRequestWizard_ObjectSelectionDescription);
		zosObjectSelectionPage
				.setContext((ExtractArchiveRequestWizardContext) getContext());
		addPage(zosObjectSelectionPage);

		extractObjectSelectionPage = new ExtractObjectSelectionPage(
				"extractObjectSelectionPage", Messages.ExtractRequestWizard_ObjectSelectionPageName, null); //$NON-NLS-1$
		extractObjectSelectionPage
				.setDescription(Messages.ExtractRequestWizard_ObjectSelectionDescription);
		extractObjectSelectionPage
				.setContext((ExtractArchiveRequestWizardContext) getContext());
		addPage(extractObjectSelectionPage);

		extractRequestsGroupSelectionPage = new ExtractRequestsGroupSelectionPage(
				"extractRequestsGroupSelectionPage", //$NON-NLS-1$
				Messages.ExtractRequestWizard_GroupSelectionPageName, null);
		extractRequestsGroupSelectionPage.setDescription(Messages.ExtractRequestWizard_GroupSelectionDescription);
		extractRequestsGroupSelectionPage
				.setContext(getContext());
		addPage(extractRequestsGroupSelectionPage);

		// Convert pages go after group selection and before the summary, so the summary stays the
		// last page.
		addConvertPages();

		summaryPage = new SummaryWizardPage("summaryPage", //$NON-NLS-1$
				Messages.RequestWizard_SummaryTitle, null);
		summaryPage.setDescription(Messages.RequestWizard_SummaryDescription);
		// The summary page gets its content from this wizard as its data source.
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}

	private void addConvertPages() {

		// Linking the convert sub-context to the extract context before the convert pages receive
		// it lets those pages reach the extract settings through their own context.
		ConvertRequestWizardContext context = getContext().getConvertContext();

		context.setParentExtractContext(getContext());

		tableMapQualifiersPropertiesPage = new TableMapQualifiersPropertiesPage(
				"tableMapQualifiersPropertiesPage", Messages.TableMapQualifiersPropertiesPage_DefaultTitle, null); //$NON-NLS-1$
		tableMapQualifiersPropertiesPage.setContext(context);
		addPage(tableMapQualifiersPropertiesPage);

		convertRequestProcessPropertiesPage = new ConvertRequestProcessPropertiesPage(
				"convertRequestProcessPropertiesPage", Messages.ConvertRequestWizard_ProcessPropertiesTitle, null); //$NON-NLS-1$
		convertRequestProcessPropertiesPage
				.setDescription(Messages.ConvertRequestWizard_ProcessPropertiesDescription);
		convertRequestProcessPropertiesPage.setContext(context);
		addPage(convertRequestProcessPropertiesPage);

		convertRequestProcessingOptionsPage = new ConvertRequestProcessingOptionsPage(
				"convertRequestProcessingOptionsPage", Messages.ConvertRequestWizard_ProcessingOptionsTitle, //$NON-NLS-1$
				null);
		convertRequestProcessingOptionsPage
				.setDescription(Messages.ConvertRequestWizard_ProcessingOptionsDescription);
		convertRequestProcessingOptionsPage.setContext(context);
		addPage(convertRequestProcessingOptionsPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {

		//get the request model builder and build the extractRequest model
		SQLObject[] requestModel = requestModelBuilderFactory.createNewModelBuilder(getContext())
					.createExtractRequest(getContext());
		// A null model is only logged; the wizard still closes because true is returned.
		if(requestModel != null) {
			// The operation receives the model name from the context and the built SQL objects;
			// the save work itself happens inside the operation.
			SaveResourceWorkspaceOperation workspaceOperation = new SaveResourceWorkspaceOperation(
					getContext().getRequestModelName(), requestModel);
			try {
				// Runs in the UI thread (fork false), and the user cannot cancel it. A failure is
				// logged with its message, and the wizard stays open without saving the data
				// access plan and history.
				getContainer().run(false, false, workspaceOperation);
			} catch (Exception e) {
				
				// Only the exception message is logged, without the throwable, so no stack trace
				// is recorded.
				RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage()); //$NON-NLS-1$
				return false;
			}
			
			// Reached only after the save operation ran without an exception, so a failed save
			// leaves the data access plan and history unsaved.
			super.saveDataAccessPlan();
			super.saveHistoryList();
		} else {
			// Logs a fixed message under the plugin id string; nothing is saved in this case.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "ExtractRequestModel is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// True here, so the wizard closes even when building the model failed.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.resources.ui.AbstractRequestWizard#createContext()
	 */
	@Override
	protected ExtractRequestWizardContext createContext() {
		// Each call returns a new ExtractRequestWizardContext, the type shared by the pages and
		// read in performFinish.
		return new ExtractRequestWizardContext();
	}
}
