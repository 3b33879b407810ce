package com.ibm.nex.ois.executor.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.ois.common.ui.wizard.AbstractRequestProcessingWizardPage;
import com.ibm.nex.ois.executor.ui.ExecutorUIPlugin;
import com.ibm.nex.ois.executor.ui.util.Messages;
import com.ibm.nex.rest.client.rr.DefaultHttpRegistryClient;
import com.ibm.nex.rest.client.rr.DefaultHttpRepositoryClient;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents a wizard page that prompts the user for the Assets and
 * Services Repository location. If the location is valid, it is stored in the
 * {@link RequestProcessingContext}.
 * 
 * 
 */
public class RepositoryLocationPage extends
		AbstractRequestProcessingWizardPage implements ModifyListener,
		SelectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private RepositoryLocationPanel panel;

	/**
	 * Creates the page with a name, a title and an image.
	 * 
	 * @param pageName
	 *            The wizard page's name.
	 * @param title
	 *            The wizard page's title.
	 * @param image
	 *            The wizard page's image, displayed in the upper-right corner
	 *            of the wizard page.
	 */
	public RepositoryLocationPage(String pageName, String title,
			ImageDescriptor image) {
		super(pageName, title, image);
	}

	/**
	 * Convenience constructor that does not require the use of an image.
	 * 
	 * @param pageName
	 *            The wizard page's name.
	 */
	public RepositoryLocationPage(String pageName) {
		super(pageName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite composite) {
		panel = new RepositoryLocationPanel(composite, SWT.NULL);

		// add listeners and enable fields accordingly
		panel.getRegistryLocationText().addModifyListener(this);
		// Both buttons start disabled and are enabled by modifyText only once their text field
		// holds non-blank text.
		panel.getLookupButton().setEnabled(false);
		panel.getLookupButton().addSelectionListener(this);
		panel.getRepositoryLocationText().addModifyListener(this);
		panel.getValidateButton().setEnabled(false);
		panel.getValidateButton().addSelectionListener(this);

		// set the control for the page, but do not mark the page as complete
		setControl(panel);
		// The page stays incomplete until validatePage accepts a repository URL.
		setPageComplete(false);
	}

	/**
	 * {@inheritDoc}
	 */
	public void modifyText(ModifyEvent event) {
		// Each text field enables only its own button; the page is validated after any edit.
		if (event.widget == panel.getRegistryLocationText()) {
			String url = panel.getRegistryLocationText().getText().trim();
			panel.getLookupButton().setEnabled(!url.isEmpty());
		} else if (event.widget == panel.getRepositoryLocationText()) {
			String url = panel.getRepositoryLocationText().getText().trim();
			panel.getValidateButton().setEnabled(!url.isEmpty());
		}

		// validate the page
		validatePage();
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		if (selectionEvent.widget == panel.getLookupButton()) {
			handleLookup();
		} else if (selectionEvent.widget == panel.getValidateButton()) {
			handleValidate();
		}
	}

	/**
	 * A registry location already typed or kept from an earlier visit is not overwritten by the
	 * preference value.
	 */
	protected void onVisible() {
		String registryLocation = panel.getRegistryLocationText().getText()
				.trim();
		// only load the registry location if it is not already set
		if (!registryLocation.isEmpty()) {
			return;
		}

		registryLocation = ExecutorUIPlugin.getDefault().getPreferenceStore()
				.getString("registryURL"); //$NON-NLS-1$
		panel.getRegistryLocationText().setText(registryLocation);
	}

	private void handleLookup() {
		LookupRepositoryRunnable runnable = new LookupRepositoryRunnable();
		try {
			// look up the repository in the registry
			getContainer().run(false, false, runnable);

			// Null means no registration was found, which is reported as information rather than
			// an error.
			String repositoryURL = runnable.getRepositoryURL();
			if (repositoryURL != null) {
				// Setting the text fires modifyText, which enables Validate and revalidates the
				// page.
				panel.getRepositoryLocationText().setText(repositoryURL);
			} else {
				MessageDialog
						.openInformation(
								getShell(),
								Messages.RepositoryLocationPage_RepositoryNotFoundTitle,
								Messages.RepositoryLocationPage_RepositoryNotFoundMessage);
			}
		} catch (InvocationTargetException e) {
			MessageDialog
					.openError(
							getShell(),
							Messages.RepositoryLocationPage_RepositoryLookUpErrorTitle,
							MessageFormat
									.format(Messages.RepositoryLocationPage_RepositoryLookUpErrorMessage,
											new Object[] { panel.getRegistryLocationText()
													.getText() }));
		} catch (InterruptedException e) {
			// do nothing
		}
	}

	private void handleValidate() {
		ValidateRepositoryRunnable runnable = new ValidateRepositoryRunnable();
		try {
			// validate the repository location
			getContainer().run(false, false, runnable);

			MessageDialog
					.openInformation(
							getShell(),
							Messages.RepositoryLocationPage_ValidationSuccessfulTitle,
							MessageFormat
									.format(Messages.RepositoryLocationPage_ValidationSuccessfulMessage,
											new Object[] { panel
													.getRepositoryLocationText()
													.getText() }));
		} catch (InvocationTargetException e) {
			MessageDialog
					.openError(
							getShell(),
							Messages.RepositoryLocationPage_ValidationFailedTitle,
							MessageFormat
									.format(Messages.RepositoryLocationPage_ValidationFailedMessage,
											new Object[] { panel.getRepositoryLocationText()
													.getText() }));
		} catch (InterruptedException e) {
			// do nothing
		}
	}

	/**
	 * Only a non-empty http or https URL completes the page and is stored in the context; a blank
	 * registry field is stored as null.
	 */
	private void validatePage() {
		boolean complete = false;
		String repositoryURL = panel.getRepositoryLocationText().getText()
				.trim();

		if (repositoryURL.isEmpty()) {
			setMessage(
					Messages.RepositoryLocationPage_NoRepositoryURLMessage,
					IMessageProvider.ERROR);
		} else if (!isValidRepositoryURL(repositoryURL)) {
			setMessage(
					MessageFormat
							.format(Messages.RepositoryLocationPage_NotHTTPOrHTTPSMessage,
									new Object[] { repositoryURL }), IMessageProvider.ERROR);
		} else {
			getRequestProcessingContext().setRepositoryURL(repositoryURL);
			String registryURL = panel.getRegistryLocationText().getText()
					.trim();
			if (registryURL.isEmpty()) {
				getRequestProcessingContext().setRegistryURL(null);
			} else {
				getRequestProcessingContext().setRegistryURL(registryURL);
			}

			complete = true;
		}

		if (complete) {
			setMessage(null);
		}

		// setPageComplete is called only when the state changes.
		if (complete != isPageComplete()) {
			setPageComplete(complete);
		}
	}

	/**
	 * Any other protocol, such as ftp or file, or a string that does not parse as a URL, is
	 * rejected.
	 */
	private boolean isValidRepositoryURL(String repositoryURL) {
		try {
			URL url = new URL(repositoryURL);
			String protocol = url.getProtocol();

			if (!protocol.equals("http") && !protocol.equals("https")) {
				return false;
			}

			return true;

		} catch (MalformedURLException e) {
			return false;
		}
	}

	@Override
	public void preProcess(IProgressMonitor monitor) throws CoreException {
		super.preProcess(monitor);

		// The instanceof check alone already excludes null.
		SQLObject derivedModel = getRequestProcessingContext().getDerivedModel();
		if (derivedModel != null
				&& derivedModel instanceof ExecutorServiceRequest) {
			List<PolicyBinding> dataStorePolicyBindings = PolicyModelHelper
					.getDataStorePolicies(((ExecutorServiceRequest) derivedModel)
							.getExecutionPlan().getSourcePolicyBindings());
			// Source and target data store bindings are handled together in one list.
			dataStorePolicyBindings.addAll(PolicyModelHelper
					.getDataStorePolicies(((ExecutorServiceRequest) derivedModel)
							.getExecutionPlan().getTargetPolicyBindings()));

			for (PolicyBinding pb : dataStorePolicyBindings) {
				try {

					EMap<String, String> props = PolicyModelHelper
							.getMapPropertyValues(
									pb.getPolicy(),
									"com.ibm.nex.core.models.policy.dataStorePropertyMap");

					// Every data store policy gets the repository URL chosen on this page.
					props.put(
							"com.ibm.nex.core.models.policy.dataStorePropertyRepositoryURL",
							getRequestProcessingContext().getRepositoryURL());

					// keep only the file names of the driver jars
					String driverPaths = props
							.get("org.eclipse.datatools.connectivity.db.driverJars");
					// Paths are reduced to file names, for example
					// "C:\\drivers\\db2jcc.jar;/opt/x/ojdbc.jar" becomes "db2jcc.jar;ojdbc.jar";
					// empty tokens between semicolons are dropped.
					if (driverPaths != null) {
						StringBuilder builder = new StringBuilder();
						StringTokenizer tokenizer = new StringTokenizer(
								driverPaths, ";", false);
						while (tokenizer.hasMoreTokens()) {
							if (builder.length() > 0) {
								builder.append(";");
							}
							String driverPath = tokenizer.nextToken();
							builder.append(new File(driverPath).getName());
						}
						props.put(
								"org.eclipse.datatools.connectivity.db.driverJars",
								builder.toString());
					}
					
				} catch (CoreException e) {
					// A policy whose property map cannot be read is skipped and the rest are still
					// processed.
					continue;
				}

			}
		}

	}

	/**
	 * This private class represents a {@link IRunnableWithProgress} instance
	 * that looks up the Assets and Services Repository, given the URL of an
	 * Assets and Services Registry.
	 */
	private class LookupRepositoryRunnable implements IRunnableWithProgress {
		private String repositoryURL;

		/**
		 * Default constructor.
		 */
		public LookupRepositoryRunnable() {
		}

		/**
		 * Returns the Assets and Services Repository URL retrieved from the
		 * Assets and Services Registry as a result of the execution of this
		 * {@link Runnable}.
		 * 
		 * @return The Assets and Services Repository URL retrieved from the
		 *         Assets and Services Registry or <code>null</code>.
		 */
		public String getRepositoryURL() {
			return repositoryURL;
		}

		/**
		 * {@inheritDoc}
		 */
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			// tell the progess monitor what we are doing
			monitor.beginTask(
					Messages.RepositoryLocationPage_LookUpRepositoryTask,
					IProgressMonitor.UNKNOWN);

			String url = panel.getRegistryLocationText().getText().trim();

			// create the registry client using the specified URL
			HttpRegistryClient registryClient = new DefaultHttpRegistryClient(
					url);

			// Only registrations in this category are looked up.
			Set<String> categoryNames = new HashSet<String>();
			categoryNames
					.add("http://www.ibm.com/category/OptimRepository"); //$NON-NLS-1$

			try {
				// retrieve all of the repository registration IDs
				List<String> ids = registryClient.getRegistrationIds(null,
						null, categoryNames);

				// retrieve the first Optim Repository registration
				if (!ids.isEmpty()) {
					Registration registration = registryClient
							.getRegistration(ids.get(0));
					if (registration != null) {
						// save the Optim Repository URL
						repositoryURL = registration.getUri();
					}
				}
			} catch (Exception e) {
				// Any client failure is wrapped so handleLookup shows the lookup error dialog.
				throw new InvocationTargetException(e);
			} finally {
				monitor.done();
			}
		}
	}

	/**
	 * This private class represents a {@link IRunnableWithProgress} instance
	 * that validates a URL as a valid Assets and Services Repository URL.
	 */
	private class ValidateRepositoryRunnable implements IRunnableWithProgress {
		/**
		 * Default constructor.
		 */
		public ValidateRepositoryRunnable() {
		}

		/**
		 * {@inheritDoc}
		 */
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			// tell the progess monitor what we are doing
			monitor.beginTask(
					Messages.RepositoryLocationPage_ValidateRepositoryTask,
					IProgressMonitor.UNKNOWN);

			String repositoryURL = panel.getRepositoryLocationText().getText()
					.trim();

			// create the repository client using the specified URL
			HttpRepositoryClient repositoryClient = new DefaultHttpRepositoryClient(
					repositoryURL);

			try {
				// The result is ignored; only whether the call throws decides validity.
				repositoryClient.getContentNames();
			} catch (Exception exception) {
				// Wrapping lets handleValidate report failure with the validation error dialog.
				throw new InvocationTargetException(exception);
			} finally {
				monitor.done();
			}
		}
	}
}
