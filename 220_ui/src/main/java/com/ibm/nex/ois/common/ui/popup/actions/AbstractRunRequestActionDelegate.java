/*
 * Implements a workbench popup action that loads a selected model file, picks a raw model of the
 * configured type, runs optional licensing and executable checks, then opens a wizard to execute
 * or publish a request. InitializeModelRunnable runs inside a progress dialog and fills a shared
 * RequestProcessingContext with the raw and derived models, collecting wizard pages from
 * participants along the way. run(IAction) then reads that context and those pages to build the
 * wizard. setActivePart and selectionChanged must have supplied the target part and selection
 * before run is called. Subclasses supply the file extension and may override the protected hooks
 * that default to null or to simple implementations.
 */
package com.ibm.nex.ois.common.ui.popup.actions;

import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.lic.License;
import com.ibm.nex.core.models.lic.LicenseException;
import com.ibm.nex.core.models.lic.LicenseFactory;
import com.ibm.nex.core.models.lic.LicenseKeyFactory;
import com.ibm.nex.core.models.lic.LicenseValidator;
import com.ibm.nex.core.models.lic.LicenseValidatorFactory;
import com.ibm.nex.core.models.lic.ProblemKind;
import com.ibm.nex.core.models.lic.ValidationProblem;
import com.ibm.nex.core.models.lic.ValidationResult;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.RequestSerializer;
import com.ibm.nex.ois.common.SimpleRequestSerializer;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.common.ui.CommonUIPlugin;
import com.ibm.nex.ois.common.ui.ImageDescription;
import com.ibm.nex.ois.common.ui.LaunchRequestExecutionUIHandler;
import com.ibm.nex.ois.common.ui.RequestProcessingUIHandler;
import com.ibm.nex.ois.common.ui.RequestProcessingUIParticipant;
import com.ibm.nex.ois.common.ui.util.Messages;
import com.ibm.nex.ois.common.ui.wizard.ConfirmationPage;
import com.ibm.nex.ois.common.ui.wizard.ExecuteRequestWizard;
import com.ibm.nex.ois.common.ui.wizard.ModelPage;
import com.ibm.nex.ois.common.ui.wizard.ProcessRequestWizard;
import com.ibm.nex.ois.common.ui.wizard.PublishRequestWizard;
import com.ibm.nex.ois.common.ui.wizard.RequestProcessingWizardPage;
import com.ibm.nex.ois.lic.ui.LicenseManager;
import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;
import com.ibm.nex.ois.lic.ui.preferences.QueryRemoteLicenseRunnable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The Class AbstractRunRequestActionDelegate.
 * 
 * @param <R>
 *            the raw type
 * @param <D>
 *            the derived type
 */
@Deprecated
public abstract class AbstractRunRequestActionDelegate<R extends SQLObject, D extends SQLObject>
		implements IObjectActionDelegate {

	/**
	 * Does the model loading for run(IAction) and reports back through the shared context plus
	 * getPages and wasCanceled, which the caller reads after the progress dialog returns. Each of
	 * its five steps reports one unit of work, matching the total of 5 given to beginTask.
	 */
	private class InitializeModelRunnable implements IRunnableWithProgress {

		/**
		 * Pages from every participant that asked to take part, in participant order. run(IAction)
		 * places them between the model page and the confirmation page.
		 */
		private List<RequestProcessingWizardPage> pages = new ArrayList<RequestProcessingWizardPage>();
		private IModel model;
		private RequestProcessingContext context;
		/**
		 * Set only when the user dismisses the model selector dialog. run(IAction) then returns
		 * without showing any error.
		 */
		private boolean canceled = false;

		/**
		 * Instantiates a new initialize model runnable.
		 * 
		 * @param model
		 *            the model
		 * @param context
		 *            the context
		 */
		public InitializeModelRunnable(IModel model,
				RequestProcessingContext context) {
			super();
			this.model = model;
			this.context = context;
		}

		public List<RequestProcessingWizardPage> getPages() {
			return pages;
		}

		public boolean wasCanceled() {
			return canceled;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.
		 * core.runtime.IProgressMonitor)
		 */
		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			monitor.beginTask(
					MessageFormat.format(
							Messages.AbstractRunRequestActionDelegate_LoadModelTask,
							model.getModel().getName()), 5);

			monitor.subTask(Messages.AbstractRunRequestActionDelegate_InitializeSubTask);

			ResourceSet resourceSet = new ResourceSetImpl();
			// The model's resource is cast to a file, and its file-system location becomes a file
			// URI for EMF to load from.
			IFile file = (IFile) model.getModel();
			URI uri = URI.createFileURI(file.getLocation().toOSString());
			Resource resource = resourceSet.createResource(uri);

			monitor.worked(1);

			monitor.subTask(Messages.AbstractRunRequestActionDelegate_LoadingSubTask);

			try {
				// An IOException is wrapped so the progress dialog rethrows it to run(IAction),
				// which shows the load-failed error.
				resource.load(Collections.EMPTY_MAP);
			} catch (IOException e) {
				throw new InvocationTargetException(e);
			}

			monitor.worked(1);

			monitor.subTask(Messages.AbstractRunRequestActionDelegate_GetRawModelSubTask);

			// Only top-level contents of the resource are considered. See getRawModels for the
			// type test.
			List<R> rawModels = getRawModels(resource);

			R rawModel = null;

			// With zero matches the raw model stays null and run(IAction) reports invalid
			// contents, naming the expected type. With one match it is used directly. With more
			// than one, for example three objects of type R, the user picks one in a dialog.
			if (rawModels.size() == 0) {
				rawModel = null;
			} else if (rawModels.size() == 1) {
				rawModel = rawModels.get(0);
			} else {
				// Opening a dialog here works because run(IAction) runs this runnable without
				// forking, so it executes on the UI thread.
				ModelSelectorDialog<R> dialog = new ModelSelectorDialog<R>(
						targetPart.getSite().getShell());

				dialog.setRawModels(rawModels);

				int returnCode = dialog.open();

				if (returnCode != Dialog.OK) {
					canceled = true;

					return;
				}

				rawModel = dialog.getRawModel();
			}

			// Set even when null, so run(IAction) can detect the empty case from the context.
			context.setRawModel(rawModel);

			monitor.worked(1);

			monitor.subTask(Messages.AbstractRunRequestActionDelegate_GetDerivedModelSubTask);

			// A null result leaves the context's derived model unset. A CoreException is logged and
			// wrapped like a load failure, so run(IAction) reports that the model could not be
			// loaded.
			try {
				D derivedModel = getDerivedModel(rawModel);

				if (derivedModel != null) {
					context.setDerivedModel(derivedModel);
				}
			} catch (CoreException e) {
				CommonUIPlugin.getDefault().getLog().log(e.getStatus());
				throw new InvocationTargetException(e);
			}

			monitor.worked(1);

			monitor.subTask(Messages.AbstractRunRequestActionDelegate_GetParticipantsSubTask);

			try {
				// Participants are queried only after the raw and derived models are in the
				// context, so needsParticipation can decide based on them.
				List<RequestProcessingUIParticipant> participants = CommonUIPlugin
						.getDefault()
						.getRequestProcessingUIParticipantFactory()
						.createParticipants();

				for (RequestProcessingUIParticipant participant : participants) {
					try {
						if (participant.needsParticipation(context)) {
							List<RequestProcessingWizardPage> pages = participant
									.getWizardPages();

							if (pages != null && !pages.isEmpty()) {
								this.pages.addAll(pages);
							}
						}
					} catch (Throwable t) {
						// a failing participant is skipped
					}
				}
			} catch (Throwable t) {
				// A failure to create the participants themselves is logged and not rethrown. The
				// wizard then opens with only the model and confirmation pages.
				IStatus status = null;

				if (t instanceof CoreException) {
					status = ((CoreException) t).getStatus();
				} else {
					// A throwable that is not a CoreException becomes an error status whose
					// message is the class followed by the message in brackets, e.g. "class
					// java.lang.IllegalStateException[bad state]".
					status = new Status(IStatus.ERROR, "com.ibm.nex.ois.common.ui", //$NON-NLS-1$
							t.getClass() + "[" + t.getMessage() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
				}

				CommonUIPlugin.getDefault().getLog().log(status);
			}

			monitor.worked(1);
			monitor.done();
		}

	}

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/** The type. */
	private Class<R> type;

	/** The selection. */
	private IStructuredSelection selection;

	/** The target part. */
	private IWorkbenchPart targetPart;

	/**
	 * Instantiates a new run request action delegate.
	 * 
	 * @param type
	 *            the type
	 */
	public AbstractRunRequestActionDelegate(Class<R> type) {
		super();

		// The type drives the assignability filter in getRawModels and supplies the simple name in
		// the invalid-contents message.
		this.type = type;
	}

	/**
	 * Gets the contributor ids.
	 * 
	 * @param context
	 *            the context
	 * @return the contributor ids
	 */
	protected List<String> getContributorIds(RequestProcessingContext context) {
		// Returning null or an empty list makes run(IAction) skip the license check altogether.
		return null;
	}

	/**
	 * Gets the derived model.
	 * 
	 * @param rawModel
	 *            the raw model
	 * @return the derived model
	 */
	protected D getDerivedModel(R rawModel) throws CoreException {
		// Returning null leaves the context's derived model unset; a CoreException aborts loading.
		return null;
	}

	/**
	 * Gets the executable.
	 * 
	 * @param context
	 *            the context
	 * @return the executable
	 */
	protected String getExecutable(RequestProcessingContext context) {
		// Returning null skips the executable check, and null is stored as the context's
		// executable.
		return null;
	}
	
	/**
	 * Gets the executable description name.
	 * 
	 * @param context the context
	 * @return the executable description
	 */
	protected String getExecutableDescription(RequestProcessingContext context) {
		// Used only to fill the missing-executable error message.
		return null;
	}

	/**
	 * Gets the executable preferences page name.
	 * 
	 * @param context the context
	 * @return the executable preference page name
	 */
	protected String getExecutablePreferencePageName(RequestProcessingContext context) {
		// Used only as the second argument of the missing-executable error message.
		return null;
	}
	
	/**
	 * Gets the file extension.
	 * 
	 * @return the file extension
	 */
	protected abstract String getFileExtension();

	/**
	 * Gets the launch configuration type id.
	 * 
	 * @param context
	 *            the context
	 * @return the launch configuration type id
	 */
	protected String getLaunchConfigurationTypeId(
			RequestProcessingContext context) {
		// The result is stored in the context unchanged, even when null.
		return null;
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public Class<R> getType() {
		return type;
	}

	/**
	 * Gets the usage.
	 * 
	 * @return the usage
	 */
	protected Usage getUsage() {
		// Any usage other than EXECUTE makes run(IAction) build the publish wizard with its own
		// titles, descriptions and images.
		return Usage.EXECUTE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#setActivePart(org.eclipse.jface.action
	 * .IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// The part's shell is the parent of every dialog this class opens, so this must be set
		// before run or validateLicensing.
		this.targetPart = targetPart;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// Relies on selectionChanged having stored a structured selection. Only the first selected
		// element is used; any others are ignored.
		Object element = selection.getFirstElement();

		// For anything that is not a model node, the error names the expected file extension.
		if (!(element instanceof IModel)) {
			MessageDialog
					.openError(
							targetPart.getSite().getShell(),
							Messages.AbstractRunRequestActionDelegate_InvalidSelectionTitle,
							MessageFormat
									.format(Messages.AbstractRunRequestActionDelegate_InvalidSelectionMessage,
											getFileExtension()));
			return;
		}

		// A new context is built for each invocation, so no state carries over between runs.
		RequestProcessingContext context = new RequestProcessingContext(
				getUsage());
		IModel model = (IModel) element;

		context.setModelLocation(model.getModel().getFullPath().toString());
		context.setModelName(model.getModel().getName());

		InitializeModelRunnable runnable = new InitializeModelRunnable(model,
				context);
		ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
				targetPart.getSite().getShell());

		try {
			// fork=false runs the loading on the UI thread, and cancelable=false hides the cancel
			// button. Any exception, including a wrapped IOException or CoreException, produces
			// the same load-failed dialog.
			progressMonitorDialog.run(false, false, runnable);
		} catch (Exception e) {
			MessageDialog
					.openError(
							targetPart.getSite().getShell(),
							Messages.AbstractRunRequestActionDelegate_LoadFailedTitle,
							MessageFormat
									.format(Messages.AbstractRunRequestActionDelegate_LoadFailedMessage,
											model.getModel().getName()));
			return;
		}

		// A cancel in the model selector ends the action silently.
		if (runnable.wasCanceled()) {
			return;
		}

		if (context.getRawModel() == null) {
			MessageDialog
					.openError(
							targetPart.getSite().getShell(),
							Messages.AbstractRunRequestActionDelegate_InvalidContentsTitle,
							MessageFormat
									.format(Messages.AbstractRunRequestActionDelegate_InvalidContentsMessage,
											type.getSimpleName()));
			return;
		}

		// Check licensing

		List<String> contributorIds = getContributorIds(context);

		// The license check runs only when the contributor id list is non-empty. A false result
		// stops the action; validateLicensing has already shown the reason.
		if (contributorIds == null || contributorIds.isEmpty()
				|| validateLicensing(contributorIds)) {
			// Continue
		} else {
			return;
		}
		
		// Check the executable (if it's specified)
		
		String executable = getExecutable(context);

		// A path that does not name an existing regular file, whether missing or a directory,
		// stops the action. The error message points to the preference page where it is set.
		if (executable != null) {
			File file = new File(executable);
			
			if (!file.isFile()) {
				String message = MessageFormat.format(
						Messages.AbstractRunRequestActionDelegate_MissingExecutableMessage,
						getExecutableDescription(context),
						getExecutablePreferencePageName(context));
				
				MessageDialog
					.openError(
							targetPart.getSite().getShell(),
							Messages.AbstractRunRequestActionDelegate_MissingExecutableTitle,
							message);
				
				return;
			}
		}
		
		// Both values are stored only after the checks pass. The executable may still be null
		// here.
		context.setLaunchConfigurationTypeId(getLaunchConfigurationTypeId(context));
		context.setExecutable(executable);

		ProcessRequestWizard wizard = null;

		if (context.getUsage() == Usage.EXECUTE) {
			wizard = new ExecuteRequestWizard();
			
			// The exact, case-sensitive extension ".oim", including its dot, selects the request
			// title; any other extension gets the service title.
			if (getFileExtension().equals(".oim")) {
				wizard.setWindowTitle(Messages.AbstractRunRequestActionDelegate_WizardExecutionRequestWindowTitle);
			} else {
				wizard.setWindowTitle(Messages.AbstractRunRequestActionDelegate_WizardExecutionServiceWindowTitle);				
			}
			wizard.setDefaultPageImageDescriptor(CommonUIPlugin
					.getImageDescriptor(ImageDescription.SERVICE_EXECUTE_WIZARD));
		} else {
			wizard = new PublishRequestWizard();
			wizard.setWindowTitle(Messages.AbstractRunRequestActionDelegate_WizardPublishWindowTitle);
			wizard.setDefaultPageImageDescriptor(CommonUIPlugin
					.getImageDescriptor(ImageDescription.SERVICE_PUBLISH_WIZARD));
		}

		wizard.setContext(context);
		// The handler comes from the overridable hook, so each run gets a fresh one by default.
		wizard.setHandler(createRequestExecutionUIHandler(context));

		// Pages are added in a fixed order: model page first, then participant pages, then the
		// confirmation page.
		ModelPage modelPage = new ModelPage("modelPage"); //$NON-NLS-1$

		if (context.getUsage() == Usage.EXECUTE) {
			
			if (getFileExtension().equals(".oim")) {
				modelPage.setTitle(Messages.AbstractRunRequestActionDelegate_ModelPageExecuteRequestTitle);
				modelPage.setDescription(Messages.AbstractRunRequestActionDelegate_ModelPageExecuteRequestDescription);
			} else {
				modelPage.setTitle(Messages.AbstractRunRequestActionDelegate_ModelPageExecuteServiceTitle);
				modelPage.setDescription(Messages.AbstractRunRequestActionDelegate_ModelPageExecuteServiceDescription);
			}

		} else {
			modelPage
					.setTitle(Messages.AbstractRunRequestActionDelegate_ModelPagePublishTitle);
			modelPage
					.setDescription(Messages.AbstractRunRequestActionDelegate_ModelPagePublishDescription);
		}

		modelPage.setRequestProcessingContext(context);
		wizard.addPage(modelPage);

		for (RequestProcessingWizardPage page : runnable.getPages()) {
			// Each page receives the same context as the wizard before being added, so every page
			// shares one state.
			page.setRequestProcessingContext(context);

			wizard.addPage(page);
		}

		ConfirmationPage confirmationPage = new ConfirmationPage(
				"confirmationPage"); //$NON-NLS-1$
		confirmationPage
				.setTitle(Messages.AbstractRunRequestActionDelegate_ConfirmationPageTitle);

		if (context.getUsage() == Usage.EXECUTE) {
			confirmationPage
					.setDescription(Messages.AbstractRunRequestActionDelegate_ConfirmationPageExecuteDescription);
		} else {
			confirmationPage
					.setDescription(Messages.AbstractRunRequestActionDelegate_ConfirmationPagePublishDescription);
		}

		confirmationPage.setRequestProcessingContext(context);
		// The serializer comes from the overridable hook; the default is SimpleRequestSerializer.
		confirmationPage.setRequestSerializer(getRequestSerializer(context));
		wizard.addPage(confirmationPage);

		WizardDialog wizardDialog = new WizardDialog(targetPart.getSite()
				.getShell(), wizard);

		// The size is set before open so the dialog appears at 680 by 480.
		wizardDialog.setPageSize(680, 480);
		wizardDialog.open();
	}

	/**
	 * Collects every top-level object whose runtime class is assignable to the type, keeping
	 * resource order. Subclasses and implementations of the type therefore match too.
	 */
	private List<R> getRawModels(Resource resource) {
		List<R> rawModels = new ArrayList<R>();

		for (EObject candidate : resource.getContents()) {
			if (type.isAssignableFrom(candidate.getClass())) {
				@SuppressWarnings("unchecked")
				R match = (R) candidate;

				rawModels.add(match);
			}
		}

		return rawModels;
	}

	/**
	 * Returns true only when a license is found or obtained and then validates for the given
	 * contributor ids. Every other outcome shows a dialog or is declined by the user, and returns
	 * false.
	 */
	private boolean validateLicensing(List<String> contributorIds) {
		String licenseURL = LicenseUIPlugin.getDefault().getPreferenceStore()
				.getString("licenseURL"); //$NON-NLS-1$
		LicenseManager licenseManager = LicenseUIPlugin.getDefault()
				.getLicenseManager();
		License license = null;

		// An empty licenseURL preference selects the stored trial license. A URL equal to the one
		// the manager last stored selects the stored real license. A different non-empty URL
		// leaves the license null, so it is fetched again below.
		if (licenseURL.isEmpty()) {
			license = licenseManager.getTrialLicense();
		} else if (licenseURL.equals(licenseManager.getLicenseURL())) {
			license = licenseManager.getRealLicense();
		}

		if (license == null) {
			// With no URL configured, the user is asked whether to generate a trial license;
			// declining returns false.
			if (licenseURL.isEmpty()) {
				if (!MessageDialog
						.openQuestion(
								targetPart.getSite().getShell(),
								Messages.AbstractRunRequestActionDelegate_GenerateTrialLicenseTitle,
								MessageFormat
										.format(Messages.AbstractRunRequestActionDelegate_GenerateTrialLicenseMessage,
												licenseURL))) {
					return false;
				}

				try {
					String companyName = "Example Optim Customer"; //$NON-NLS-1$
					Random random = new Random();
					// The company id is drawn from one of two ranges: 200000 plus up to 99998,
					// giving 200000 to 299998, or 400000 plus up to 99998, giving 400000 to
					// 499998.
					String companyId = (random.nextBoolean()) ? Integer
							.toString(200000 + random.nextInt(99999))
							: Integer.toString(400000 + random.nextInt(99999));

					// The key and the trial license are built from the same name and id and stored
					// together, so the next run finds the trial license without asking again.
					String licenseKey = LicenseKeyFactory.getDefault()
							.createLicenseKey(companyName, companyId);

					license = LicenseFactory.getDefault().createTrialLicense(
							companyName, companyId);
					licenseManager.setTrialLicense(licenseKey, license);
				} catch (LicenseException e) {
					CommonUIPlugin
							.getDefault()
							.getLog()
							.log(new Status(IStatus.ERROR,
									"com.ibm.nex.ois.common.ui", //$NON-NLS-1$
									"Error generating license key", e)); //$NON-NLS-1$

					MessageDialog
							.openError(
									targetPart.getSite().getShell(),
									Messages.AbstractRunRequestActionDelegate_LicenseGenerationErrorTitle,
									Messages.AbstractRunRequestActionDelegate_LicenseGenerationErrorMessage);

					return false;
				}
			} else {
				// With a URL configured but no matching stored license, the user must agree to
				// query the remote server.
				if (!MessageDialog
						.openQuestion(
								targetPart.getSite().getShell(),
								Messages.AbstractRunRequestActionDelegate_QueryRemoteLicenseTitle,
								MessageFormat
										.format(Messages.AbstractRunRequestActionDelegate_QueryRemoteLicenseMessage,
												licenseURL))) {
					return false;
				}

				QueryRemoteLicenseRunnable runnable = new QueryRemoteLicenseRunnable(
						licenseURL);
				ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
						targetPart.getSite().getShell());

				try {
					// fork=true runs the query off the UI thread; the query cannot be cancelled.
					progressMonitorDialog.run(true, false, runnable);

					String licenseKey = runnable.getLicenseKey();
					LicenseInfoType licenseInformation = runnable
							.getLicenseInformation();

					// No license information from the server is reported as no remote license and
					// stops the action.
					if (licenseInformation == null) {
						MessageDialog
								.openError(
										targetPart.getSite().getShell(),
										Messages.AbstractRunRequestActionDelegate_NoRemoteLicenseTitle,
										MessageFormat
												.format(Messages.AbstractRunRequestActionDelegate_NoRemoteLicenseMessage,
														licenseURL));
						return false;
					}

					license = new License(licenseInformation);

					// Storing the URL with the license lets later runs with the same preference
					// reuse it without another query.
					licenseManager.setRealLicense(licenseKey, license,
							licenseURL);
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();

					// An IOException cause is reported as an I/O error. Any other cause is
					// reported as a server error. Both return false.
					if (cause instanceof IOException) {
						MessageDialog
								.openError(
										targetPart.getSite().getShell(),
										Messages.AbstractRunRequestActionDelegate_LicenseIOErrorTitle,
										MessageFormat
												.format(Messages.AbstractRunRequestActionDelegate_LicenseIOErrorMessage,
														licenseURL));
					} else {
						MessageDialog
								.openError(
										targetPart.getSite().getShell(),
										Messages.AbstractRunRequestActionDelegate_LicenseServerErrorTitle,
										MessageFormat
												.format(Messages.AbstractRunRequestActionDelegate_LicenseServerErrorMessage,
														licenseURL));

					}

					return false;
				} catch (InterruptedException e) {
				}
			}
		}

		// The validator checks whichever license the steps above selected or obtained.
		LicenseValidator licenseValidator = LicenseValidatorFactory.getDefault()
				.createLicenseValidator(license);

		try {
			ValidationResult validationResult = licenseValidator
					.validateLicense(contributorIds);

			if (validationResult.isOK()) {
				return true;
			}

			// When the result is not OK, an expiration problem takes precedence: any
			// LICENSE_EXPIRED entry shows the expired message, and every other result shows the
			// insufficient-license message.
			if (hasExpirationProblem(validationResult)) {
				MessageDialog
						.openError(
								targetPart.getSite().getShell(),
								Messages.AbstractRunRequestActionDelegate_ExpiredLicenseTitle,
								Messages.AbstractRunRequestActionDelegate_ExpiredLicenseMessage);
			} else {
				MessageDialog
						.openError(
								targetPart.getSite().getShell(),
								Messages.AbstractRunRequestActionDelegate_InsufficientLicenseTitle,
								Messages.AbstractRunRequestActionDelegate_InsufficientLicenseMessage);
			}
		} catch (LicenseException e) {
			CommonUIPlugin
					.getDefault()
					.getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.ois.common.ui", //$NON-NLS-1$
							"Error validating license", e)); //$NON-NLS-1$

			MessageDialog
					.openError(
							targetPart.getSite().getShell(),
							Messages.AbstractRunRequestActionDelegate_LicenseValidationErrorTitle,
							Messages.AbstractRunRequestActionDelegate_LicenseValidationErrorMessage);
		}

		return false;
	}

	/**
	 * Has expiration problem.
	 * 
	 * @param validationResult
	 *            the validation result
	 * @return true, if successful
	 */
	private boolean hasExpirationProblem(ValidationResult validationResult) {
		// Scans the problems in order and returns true at the first LICENSE_EXPIRED. An empty
		// problem list gives false.
		for (ValidationProblem validationProblem : validationResult
				.getProblems()) {
			if (validationProblem.getProblemKind() == ProblemKind.LICENSE_EXPIRED) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Creates the request execution ui handler.
	 * 
	 * @param context
	 *            the context
	 * @return the request processing ui handler
	 */
	protected RequestProcessingUIHandler createRequestExecutionUIHandler(
			RequestProcessingContext context) {
		// The default handler launches the request; subclasses override this to handle execution
		// differently.
		return new LaunchRequestExecutionUIHandler();
	}

	/**
	 * Gets the request serializer.
	 * 
	 * @param context
	 *            the context
	 * @return the request serializer
	 */
	protected RequestSerializer getRequestSerializer(
			RequestProcessingContext context) {
		return new SimpleRequestSerializer();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Any selection that is not structured is stored as null rather than kept from before.
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		} else {
			this.selection = null;
		}
	}

}
