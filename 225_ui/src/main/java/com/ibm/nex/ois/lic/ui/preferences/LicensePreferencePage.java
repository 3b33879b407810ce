package com.ibm.nex.ois.lic.ui.preferences;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.lic.License;
import com.ibm.nex.core.models.lic.LicenseException;
import com.ibm.nex.core.models.lic.LicenseFactory;
import com.ibm.nex.core.models.lic.LicenseKeyFactory;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.ois.lic.ui.LicenseManager;
import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;
import com.ibm.nex.ois.lic.ui.util.Messages;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Random;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Controls the License Preference Page. 
 */
public class LicensePreferencePage extends PreferencePage 
implements IWorkbenchPreferencePage, LicensePreferenceConstants, ModifyListener, SelectionListener {
	
	/**
	 * Kept as a public constant so the notice stays in the compiled class; nothing in this page
	 * reads it.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Corp. 2008, 2009";

	private IWorkbench workbench;
	private LicensePreferencePanel panel;
	private LicenseManager licenseManager;

	/**
	 * Creates a {@link LicensePreferencePage}.
	 */
	public LicensePreferencePage() {
		super();
		// The preference store must be set here because setVisible, validatePage and
		// updateMultipurposeButton all read "licenseURL" from it, and an empty stored value means
		// the trial license is in use.
		setPreferenceStore(LicenseUIPlugin.getDefault().getPreferenceStore());
		licenseManager = LicenseUIPlugin.getDefault().getLicenseManager();
	}

	/**
	 * Initializes this preference page for the given workbench.
	 * <p>
	 * This method is called automatically as the preference page is being
	 * initialized. This method is invoked before the page's control has been
	 * created.
	 * </p>
	 * 
	 * @param workbench the workbench
	 */
	public void init(IWorkbench workbench) {
		this.workbench = workbench;
	}

	/**
	 * Makes this page visible and brings it to the front.
	 * <p>
	 * This method is called automatically as the preference page is being
	 * shown.
	 * </p>
	 * @param visible <code>true</code> to make the page visible.
	 */
	public void setVisible(boolean visible) {
		
		// Let the superclass handle the visibility change.
		super.setVisible(visible);
		
		// If we are becoming invisible, do nothing.
		if (!visible) return;
		
		// Get the last license URL that was used to retrieve a real license.
		String licenseURL = getPreferenceStore().getString("licenseURL");

		// Set the panel to show that license URL.
		panel.getUrlText().setText(licenseURL);
		
		// If there is a license URL, 
		if (!licenseURL.isEmpty()) {
			
			// Get the license corresponding to that URL from the manager
			// in case it changed since the last time the page was visible.
			panel.getLicenseViewer().setInput(getRealLicense(licenseURL));
		}
		
		// The license URL is the empty string, so show the trial license 
		// from the manager in case it changed since the last time the page 
		// was visible.
		else {
		
			// May be null when no trial license has been generated yet, which leaves the viewer
			// blank.
			panel.getLicenseViewer().setInput(licenseManager.getTrialLicense());
		}
		
		// Update the multi-purpose button for the situation.
		updateMultipurposeButton();
	}

	/**
	 * Called when the text of the license URL is modified.
	 * @param event a modify event.
	 */
	public void modifyText(ModifyEvent event) {
		
		// Validate the page since the license URL was changed.
		validatePage();
	}
	
	/**
	 * Does nothing on default selection.
	 * @param event a selection event.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * Handles selection of the page's buttons.
	 * @param event a selection event.
	 */
	public void widgetSelected(SelectionEvent event) {
		
		// Both buttons share this listener, so the source widget decides the action; any new
		// button registered in createContents needs its own branch here.
		if (event.widget == panel.getValidateButton()) {
			
			// Validate the license URL and show the retrieved license.
			handleValidate();
		}
	
		else if (event.widget == panel.getMultiPurposeButton()) {
			
			// Generate a trial license when none exists, or reinstate the
			// existing trial license.
			handleGenerateOrReinstate();
		}
	}
	
	/**
	 * Creates the panel and controls.
	 *
	 * @param parent The parent control.
	 * @return The panel.
	 */
	protected Control createContents(Composite parent) {
		
		// Create the panel.
		panel = new LicensePreferencePanel(parent, SWT.NONE);
		
		// Listen for modifications to the text.
		panel.getUrlText().addModifyListener(this);
		
		// Listen for selections of the buttons.
		panel.getValidateButton().addSelectionListener(this);
		// The listener must be attached before setVisible runs, because that method calls setText
		// on the URL field, which fires modifyText and so validatePage.
		panel.getMultiPurposeButton().addSelectionListener(this);
		
		// Configure the viewer.
		panel.getLicenseViewer().setContentProvider(new LicenseContentProvider());
		panel.getLicenseViewer().setLabelProvider(new LicenseLabelProvider());

		// Get the context ID for the preference page's help context and set the parent panel's help.
		String contextId = ContextIdHelper.getDefault().getContextId(this);
		// With no registered context ID the page simply gets no help binding.
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
		
		// Return the panel.
		return panel;
	}
	
	/**
	 * Performs special processing when this page's Apply button has been pressed.
	 * <p>
	 * Stores the entered license URL in the preference store.
	 * </p>
	 */
	protected void performApply() {

		// Get the license URL.
		String licenseURL = panel.getUrlText().getText().trim();
		
		// Set the license URL in the preference store.
		getPreferenceStore().setValue("licenseURL", licenseURL);
		
		// Perform the default processing.
		super.performApply();
	}
	
	/**
	 * Performs special processing when this page's Restore Defaults button has been pressed.
	 * Sets the contents of the UI to reflect the default values.
	 * <p>
	 * Change the preference store to contain the default values.
	 * </p>
	 */
	protected void performDefaults() {

		// Get the default license URL.
		String licenseURL = getPreferenceStore().getDefaultString("licenseURL");

		// Set the license URL in the preference store.
		getPreferenceStore().setValue("licenseURL", licenseURL);
		
		// Set the panel to show that default license URL.
		panel.getUrlText().setText(licenseURL);
		
		// Get the real license corresponding to that URL from the manager
		// and set the viewer to show it.
		panel.getLicenseViewer().setInput(getRealLicense(licenseURL));
		// refresh is called after setInput so that label providers pick up changes inside a
		// license object that is the same instance as before.
		panel.getLicenseViewer().refresh();
		
		// Update the multi-purpose button for the situation.
		updateMultipurposeButton();
		
		// Perform the default processing.
		super.performDefaults();
	}
	
	/**
	 * Validates the current license URL and shows the license that comes back.
	 */
	private void handleValidate() {
		
		// Get the current license URL.
		String licenseURL = panel.getUrlText().getText().trim();
		
		// Create a new QueryRemoteLicenseRunnable for the license URL.
		final QueryRemoteLicenseRunnable runnable = 
			new QueryRemoteLicenseRunnable(licenseURL);
		
		// Create a progress monitor dialog with this page's shell.
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
		
		// Run the runnable inside the progress monitor dialog.
		try {

			// Run the runnable with fork.
			dialog.run(true, false, runnable);
			
			// Get the license key.
			String licenseKey = runnable.getLicenseKey();
			
			// Get the license information.
			LicenseInfoType licenseInformation = 
				runnable.getLicenseInformation();
			
			// If the license information was returned by the server, create a 
			// new license with that information.
			if (licenseInformation != null) {
				
				// Create a license.
				License realLicense = new License(licenseInformation);
				
				// Set the real license on the manager.
				licenseManager.setRealLicense(licenseKey, realLicense, licenseURL);
				
				// Set the viewer to display the real license.
				panel.getLicenseViewer().setInput(realLicense);
				// Only reached when the server returned information; setRealLicense takes the
				// untrimmed-free URL so getRealLicense can later match it against the stored
				// preference.
				panel.getLicenseViewer().refresh();
			} 
			else {
				
				// Set the viewer to display nothing.
				panel.getLicenseViewer().setInput(null);
				// Clearing the viewer also stops it from showing a license that no longer matches
				// the URL being checked.
				panel.getLicenseViewer().refresh();
				
				// Otherwise notify the user that no license was found.
				MessageDialog.openWarning(
					getShell(), 
					Messages.LicensePreferencePage_NoLicenseFoundTitle, 
					MessageFormat.format(Messages.LicensePreferencePage_NoLicenseFoundMessage, licenseURL));
			}
		} 
		
		// Handle cancellation due to interruption.
		catch (InterruptedException e) {
			
			// Do nothing.
		}
		// Handle cancellation due to exception.
		catch (InvocationTargetException e) {
			// The runnable wraps both failure kinds in InvocationTargetException, so the cause
			// picks which message appears: IOException gives the I/O message and
			// HttpClientException gives the server message.
			Throwable cause = e.getCause();
			if (cause instanceof IOException) {
				MessageDialog.openError(
					getShell(),
					Messages.LicensePreferencePage_LicenseIOErrorTitle,
					MessageFormat.format(Messages.LicensePreferencePage_LicenseIOErrorMessage, licenseURL));
			}
			else {
				MessageDialog.openError(
					getShell(), 
					Messages.LicensePreferencePage_LicenseServerErrorTitle,
					MessageFormat.format(Messages.LicensePreferencePage_LicenseServerErrorMessage, licenseURL));
			}
		}
	}

	/**
	 * Either generates or reinstates a trial license depending on its existence.
	 */
	private void handleGenerateOrReinstate() {
		
		// Get the current trial license.
		License trialLicense = licenseManager.getTrialLicense();
		
		// If the trial license is null, generate one.
		if (trialLicense == null) {
			
			// Runs only when no trial license exists; an existing one is reinstated as is, keeping
			// its original expiration.
			try {
				
				// Define a company name and ID.
				String companyName = "Acme Suite Customer";
				
				// Pick a random company ID starting at 200000 or 400000.
				Random random = new Random();
				// nextInt(99999) yields 0 to 99998, so the ID falls in 200000 to 299998 or 400000
				// to 499998; for example true and 1234 give "201234".
				String companyId = Integer.toString(
					(random.nextBoolean() ? 200000 : 400000) +
					random.nextInt(99999));
				
				// Generate a trial license key.
				String licenseKey = LicenseKeyFactory.getDefault().createLicenseKey(companyName, companyId);
				
				// Create a trial license with those values.
				trialLicense = LicenseFactory.getDefault().createTrialLicense(companyName, companyId);
				
				// The manager is updated only after both the key and license were created, so a
				// LicenseException leaves no partial trial license behind.
				licenseManager.setTrialLicense(licenseKey, trialLicense);
				
			} catch (LicenseException e) {
				
				// Report the generation failure and quit.
				LicenseUIPlugin.getDefault().getLog().log( new Status(
					Status.ERROR,
					"com.ibm.nex.ois.lic.ui",
					"License key generation error",
					e));
				
				// Returning after the error keeps the stored URL and the viewer unchanged, since
				// no trial license exists to switch to.
				MessageDialog.openError(
					getShell(), 
					Messages.LicensePreferencePage_LicenseGenerationErrorTitle,
					Messages.LicensePreferencePage_LicenseGenerationErrorMessage);
				
				return;
			}
		}
		
		// Clear the license URL in the preference store.
		getPreferenceStore().setValue("licenseURL", "");
		
		// Set the viewer to display the trial license.
		panel.getLicenseViewer().setInput(trialLicense);
		panel.getLicenseViewer().refresh();

		// Clear the URL.
		panel.getUrlText().setText("");
		
		// Update the multi-purpose button for the situation.
		updateMultipurposeButton();
	}
	
	/**
	 * Validates the entered license URL and updates the page state.
	 */
	private void validatePage() {
		
		// Get the license URL from the preference store.
		String licenseURL = getPreferenceStore().getString("licenseURL");

		// If the stored license URL is empty, the trial license is being used.
		boolean usingTrial = licenseURL.isEmpty();

		// Initialize the state to valid.
		boolean valid = true;
		
		// Get the URL text field.
		licenseURL = panel.getUrlText().getText().trim();
		
		// If the license URL is empty, 
		if (licenseURL.isEmpty()) {
		
			// but the trial license is not being used,
			if (!usingTrial) {
				
				// Display an error message and update the state.
				setMessage(Messages.LicensePreferencePage_EnterLicenseURLMessage, ERROR);

				// An empty field is an error only while a real license URL is stored; clearing the
				// field in trial mode stays valid.
				valid = false;
			}
		}
		
		else {
			
			try {
				
				// Create a URL from the text.
				URL url = new URL(licenseURL);
				
				// If the URL is not HTTP or HTTPS,
				String protocol = url.getProtocol();
				// Only http and https are accepted, since the remote license client queries over
				// HTTP; file or ftp URLs parse but are refused.
				if (!protocol.equals("http") && !protocol.equals("https")) {
					
					// Display an error message and update the state.
					setMessage(MessageFormat.format(Messages.LicensePreferencePage_InvalidLicenseURLMessage, licenseURL), ERROR);

					valid = false;
				}
			} 
			
			// The URL is not valid.
			catch (MalformedURLException e) {
				
				// Display an error message and update the state.
				setMessage(MessageFormat.format(Messages.LicensePreferencePage_InvalidLicenseURLMessage, licenseURL), ERROR);

				// Any text that java.net.URL cannot parse, such as a missing scheme, lands here.
				valid = false;
			}
		}

		// Enable the button if preparations are valid, and the URL 
		// is not empty.
		panel.getValidateButton().setEnabled(valid && !licenseURL.isEmpty());
		
		// If the state is valid, there is no message.
		if (valid) setMessage(null);
		
		// Set the state if it differs from the proposed state.
		if (isValid() != valid) setValid(valid);
	}
	
	/**
	 * Updates the multi-purpose button depending upon the current situation.
	 */
	private void updateMultipurposeButton() {
	
		// Get the license URL from the preference store.
		String licenseURL = getPreferenceStore().getString("licenseURL");

		// Get the current trial license.
		License trialLicense = licenseManager.getTrialLicense();
		
		// If the license URL is set,
		if (!licenseURL.isEmpty()) {
			
			// but the trial license does not exist, 
			if (trialLicense == null) {
			
				// set the button to say "Generate Trial License" and 
				// enable it.
				panel.getMultiPurposeButton().setText(
					Messages.LicensePreferencePanel_GenerateTrialLicenseButton);
				panel.getMultiPurposeButton().setEnabled(true);
			}
			else {
				
				// set the button to say "Reinstate Trial License"
				// and enable it. 
				panel.getMultiPurposeButton().setText(
					Messages.LicensePreferencePanel_ReinstateTrialLicenseButton);
				panel.getMultiPurposeButton().setEnabled(true);
			}
		}
		
		// There is no license URL set, so the trial license must be 
		// in use.
		else {
			
			// If there is no trial license,
			if (trialLicense == null) {
				
				// set the button to say "Generate Trial License" and 
				// enable it.
				panel.getMultiPurposeButton().setText(
					Messages.LicensePreferencePanel_GenerateTrialLicenseButton);
				panel.getMultiPurposeButton().setEnabled(true);
			}
			else {
				
				// The trial license is being used. Set the button
				// to say "Using Trial License" and disable it.
				
				// Get the trial license expiration date.
				Date expirationDate = trialLicense.getExpirationDate();
				
				// Initialize the expiration to something.
				String expires = Messages.LicensePreferencePanel_ExpiresNever;
				
				// If the trial license expires,
				if (expirationDate != null) {
					
					// Get the current time and the expiration date in milliseconds. 
					long now = System.currentTimeMillis();
					// Days are whole days rounded down, so 36 hours left shows as 1 day and 20
					// hours left shows as expires today.
					long expiration = expirationDate.getTime();
					
					// If the expiration date is later than now, the license is not 
					// expired. 
					if (expiration > now) {
						
						// Compute the number of days left until expiration.
						long days = (expiration - now) / (1000L * 60 * 60 * 24);
						
						// If the license may live for today,
						if (days > 0) {
							
							// set the expiration message to indicate how many days
							// are left.
							expires = MessageFormat.format(
									Messages.LicensePreferencePanel_ExpiresInDays, days);
						}
						
						// The license expires today.
						else {
							
							// set the expiration message to indicate that it expires today.
							expires = Messages.LicensePreferencePanel_ExpiresToday;
						}
					}
					
					// The expiration date is the same as now or earlier, the trial
					// license has expired.
					else {
						
						// set the expiration message to indicate that it has expired.
						expires = Messages.LicensePreferencePanel_Expired;
					}
				}
				
				// set the button to say "Using Trial License" and disable it.
				panel.getMultiPurposeButton().setText(
					MessageFormat.format(
						Messages.LicensePreferencePanel_UsingTrialLicenseButton, 
						expires));
				// The button is disabled because reinstating the trial license that is already in
				// use would change nothing.
				panel.getMultiPurposeButton().setEnabled(false);
			}
		}
	}
	
	/**
	 * Returns the real license to which the given license URL corresponds.
	 * @param licenseURL A license URL string.
	 * @return A license.
	 */
	private License getRealLicense(String licenseURL) {
		
		// If the URL is empty, return null.
		if (licenseURL.isEmpty()) return null;
		
		// If the URL corresponds to the current real license URL,
		// return that license.
		if (licenseURL.equals(licenseManager.getLicenseURL())) {
			
			// Only the URL the manager last recorded with a real license maps to a license; any
			// other stored URL yields null because it has not been checked.
			return licenseManager.getRealLicense();
		}
		
		// Return null when its correspondence can't be verified.
		return null;
	}
}
