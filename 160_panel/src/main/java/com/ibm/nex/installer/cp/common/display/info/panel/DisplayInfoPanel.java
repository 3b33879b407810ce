package com.ibm.nex.installer.cp.common.display.info.panel;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.custompanel.api.TemplateCheckBox;
import com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel;
import com.ibm.cic.agent.core.custompanel.api.TemplateWidgetContainer;
import com.ibm.nex.installer.cp.common.display.info.panel.internal.Messages;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.properties.OptimProperties;
import com.ibm.nex.installer.web.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.LogUtils;

import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Custom panel offering the support portal, release notes and desktop shortcut options
 */
public class DisplayInfoPanel extends TemplateCustomPanel implements CommonConstants {
	public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2018, Sample Corp 2017, 2018"; //$NON-NLS-1$

	private ILogger logger = IMLogger
			.getLogger(this.getClass().getName());

	protected int logLevel = 1;

	// debug logger
	protected LogUtils debug = null;

	// "Show Support Portal" user settings.
	private final UserData supportPortalUserData = createUserData(
			"user.displaySupportPortal", //$NON-NLS-1$
			Messages.getString("DisplayInfoPanel.UserDataPortal")) //$NON-NLS-1$
			.defaultValue("true"); //$NON-NLS-1$

	private TemplateCheckBox supportPortalCheckBox = null;

	// "Show Release Notes" user settings.
	private final UserData releaseNotesUserData = createUserData(
			"user.viewReleaseNotes", //$NON-NLS-1$
			Messages.getString("DisplayInfoPanel.UserDataReleaseNotes")) //$NON-NLS-1$
			.defaultValue("true"); //$NON-NLS-1$

	private TemplateCheckBox releaseNotesCheckBox = null;

	// "Create Desktop Shortcuts" user settings.
	private final UserData desktopShortcutsUserData = createUserData(
			"user.createDesktopShortcuts", //$NON-NLS-1$
			Messages.getString("DisplayInfoPanel.UserDataDesktopShortcuts")) //$NON-NLS-1$
			.defaultValue("true"); //$NON-NLS-1$

	private TemplateCheckBox desktopShortcutsCheckBox = null;

	// local variables
	private Boolean viewReleaseNotes = false;
	private Boolean displaySupportPortal = false;
	private Boolean createDesktopShortcuts = false;
	private Boolean showCreateDesktopShortcuts = false;
	private Boolean skipPrompt = false;

	protected OptimProperties optimProperties;

	/**
	 * The order matters: shouldSkip treats the first entry found among the install jobs as the
	 * offering that owns this panel.
	 */
	final public static String[] CONSUMING_OFFERING_IDS = { "com.ibm.nex.designer", "com.ibm.nex.console", "com.ibm.nex.proxy", "com.ibm.nex.simpletest", "com.ibm.nex.test", "com.ibm.nex.was-ce" };
	/**
	 * Same as CONSUMING_OFFERING_IDS minus com.ibm.nex.test; only these offerings make the
	 * shortcut prompt appear.
	 */
	final public static String[] OFFERINGS_CONTAINING_SHORTCUTS = { "com.ibm.nex.designer", "com.ibm.nex.console", "com.ibm.nex.proxy", "com.ibm.nex.simpletest", "com.ibm.nex.was-ce" };

	/**
	 * DisplayInfoPanel Constructor
	 *
	 */
	public DisplayInfoPanel() {

		super(Messages.getString("DisplayInfoPanel.PanelName")); //$NON-NLS-1$
		debug = new LogUtils();
		debug.logMessage(Level.INFO,"DisplayInfoPanel.DisplayInfoPanel()"); //$NON-NLS-1$
		optimProperties = new OptimProperties();
	}

	/**
	 * This method is used to create widgets in the panel container
	 * 
	 * @param parentContainer
	 */
	public void createWidgets(TemplateWidgetContainer parentContainer) {
		ICustomPanelData data = getCustomPanelData();

		debug.logMessage(Level.INFO,"DisplayInfoPanel.createWidgets()"); //$NON-NLS-1$

		if (data == null)
			return;

		// Retrieve the profile being installed
		IProfile profile = data.getProfile();

		if (profile == null)
			return;
		
		// check to see if we need to display CreateDesktopShortcuts prompt
		showCreateDesktopShortcuts = showCreateDesktopShortcutsPrompt();
		
		// Load the optim.properties
		loadOptimProperties(profile);

		// Update userdata values
		supportPortalUserData.setValue(displaySupportPortal.toString());
		releaseNotesUserData.setValue(viewReleaseNotes.toString());
		
		// Re-evaluated after loadOptimProperties, because showCreateDesktopShortcutsPrompt()
		// resets the flag to false before testing, and its result decides whether the shortcut
		// user data is set and the checkbox built.
		showCreateDesktopShortcuts = showCreateDesktopShortcutsPrompt();
		if (showCreateDesktopShortcuts)
			desktopShortcutsUserData.setValue(createDesktopShortcuts.toString());

		parentContainer.createLabel(Messages
				.getString("DisplayInfoPanel.DisplayPortalInformation")); //$NON-NLS-1$

		supportPortalCheckBox = parentContainer
				.createCheckBox(supportPortalUserData,
						Messages.getString("DisplayInfoPanel.DisplaySupportPortal"), "true"); //$NON-NLS-1$ //$NON-NLS-2$

		// Only the first character of the localized key string is used as the console-mode
		// shortcut, so the message must not be empty.
		supportPortalCheckBox
				.consoleKey((Messages
						.getString("DisplayInfoPanel.DisplaySupportPortalConsoleKey")).charAt(0)); //$NON-NLS-1$
		// triggerUpdate makes each toggle call updateWidgets, which keeps the Boolean fields in
		// step with the checkbox.
		supportPortalCheckBox.triggerUpdate(true);
		// The checked value is "true" and the unchecked value is "false", so Boolean.valueOf on
		// the user data gives the checkbox state back.
		supportPortalCheckBox.deselectedValue("false"); //$NON-NLS-1$
		supportPortalCheckBox.setSelected(displaySupportPortal);

		// The empty label spaces out the option groups.
		parentContainer.createLabel(""); //$NON-NLS-1$

		parentContainer.createLabel(Messages
				.getString("DisplayInfoPanel.ViewReleaseNotesInformation")); //$NON-NLS-1$

		releaseNotesCheckBox = parentContainer
				.createCheckBox(releaseNotesUserData,
						Messages.getString("DisplayInfoPanel.ViewReleaseNotes"), "true"); //$NON-NLS-1$ //$NON-NLS-2$

		releaseNotesCheckBox
				.consoleKey((Messages
						.getString("DisplayInfoPanel.ViewReleaseNotesConsoleKey")).charAt(0)); //$NON-NLS-1$
		releaseNotesCheckBox.triggerUpdate(true);
		releaseNotesCheckBox.deselectedValue("false"); //$NON-NLS-1$
		releaseNotesCheckBox.setSelected(viewReleaseNotes);
		
		// check to see if we need to display CreateDesktopShortcuts prompt
		if (showCreateDesktopShortcuts) {
			parentContainer.createLabel(""); //$NON-NLS-1$
			parentContainer.createLabel(Messages
					.getString("DisplayInfoPanel.CreateDesktopShortcutsInformation")); //$NON-NLS-1$
			desktopShortcutsCheckBox = parentContainer
					.createCheckBox(desktopShortcutsUserData,
							Messages.getString("DisplayInfoPanel.CreateDesktopShortcuts"), "true"); //$NON-NLS-1$ //$NON-NLS-2$
			desktopShortcutsCheckBox
					.consoleKey((Messages
							.getString("DisplayInfoPanel.CreateDesktopShortcutsConsoleKey")).charAt(0)); //$NON-NLS-1$
			desktopShortcutsCheckBox.triggerUpdate(true);
			desktopShortcutsCheckBox.deselectedValue("false"); //$NON-NLS-1$
			desktopShortcutsCheckBox.setSelected(createDesktopShortcuts);
		}
	}

	/**
	 * This method is used to store values set via createWidgets
	 */
	public void getWidgetValues() {
		
		String buttonChecked = supportPortalUserData.getValue();
		displaySupportPortal = Boolean.valueOf(buttonChecked);
		buttonChecked = releaseNotesUserData.getValue();
		viewReleaseNotes = Boolean.valueOf(buttonChecked);
		
		// desktopShortcutsUserData keeps its "true" default when the prompt is hidden, so it is
		// read only when the checkbox exists.
		if (showCreateDesktopShortcuts) {
			buttonChecked = desktopShortcutsUserData.getValue();
			createDesktopShortcuts = Boolean.valueOf(buttonChecked);
		}
	}

	/**
	 * This method is used to load the profile's optim.properties file
	 * 
	 * @param profile The profile being installed
	 */
	protected void loadOptimProperties(IProfile profile) {
		logger.log(this.logLevel,"DisplayInfoPanel: loadOptimProperties()"); //$NON-NLS-1$
		debug.logMessage(Level.INFO,"DisplayInfoPanel.loadOptimProperties()"); //$NON-NLS-1$

		ICustomPanelData data = getCustomPanelData();

		if (data == null)
			return;

		optimProperties.load(profile, data.getAgent());

		// The loaded properties override the field defaults of false, and they are pushed into the
		// user data before the checkboxes are created.
		displaySupportPortal = optimProperties.getDisplaySupportPortal();
		viewReleaseNotes = optimProperties.getViewReleaseNotes();

		if (showCreateDesktopShortcuts)
			createDesktopShortcuts = optimProperties
					.getCreateDesktopShortcuts();
		
	}

	/*
	 * @see
	 * com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel#postProcessUserData
	 * ()
	 */
	@Override
	protected void postProcessUserData() {
		// Any additional actions after current custom panel is finished
		super.postProcessUserData();

		// The checkbox exists only if createWidgets got past its null checks, so a panel that
		// never built its widgets does not overwrite the stored properties or profile data.
		if (supportPortalCheckBox != null)
			setCommonProfiledata();
	}

	/**
	 * This method is used to store the values that are common to all the profiles.
	 */
	public void setCommonProfiledata() {
		ICustomPanelData data = getCustomPanelData();

		debug.logMessage(Level.INFO,"DisplayInfoPanel.setCommonProfiledata()"); //$NON-NLS-1$
		if (data == null)
			return;

		// put values into optimProperties object
		this.storeOptimProperties();

		// get profiles
		IAgentJob[] jobs = data.getAllJobs();
		// The same three choices are written to every consuming offering's profile, so each one
		// sees the answers given on this single panel.
		IProfile[] installProfiles = CicUtils.getOfferingProfiles(CONSUMING_OFFERING_IDS, jobs);

		// loop through profiles - both this profile and consuming profiles
		for (IProfile profile : installProfiles) {
			// set our static Profile data that is common to all offerings
			profile.setUserData("user.viewReleaseNotes", //$NON-NLS-1$
					viewReleaseNotes.toString());
			profile.setUserData("user.displaySupportPortal", //$NON-NLS-1$
					displaySupportPortal.toString());
			// When the prompt is hidden the shortcut key is left unset on the profiles, not
			// written as false.
			if (showCreateDesktopShortcuts) {
				profile.setUserData("user.createDesktopShortcuts", //$NON-NLS-1$
						createDesktopShortcuts.toString());
			}
		}
	}

	/**
	 * This method is used to determine whether the CreateDesktopShortcuts prompt should be hidden/displayed
	 * 
	 */
	private boolean showCreateDesktopShortcutsPrompt() {
		logger.log(this.logLevel,"DisplayInfoPanel: displayDesktopShortcuts()"); //$NON-NLS-1$
		debug.logMessage(Level.INFO,"DisplayInfoPanel.showCreateDesktopShortcuts()"); //$NON-NLS-1$
		// Reset first so that every early return below reports false unless a shortcut offering is
		// found.
		showCreateDesktopShortcuts = false;

		ICustomPanelData data = getCustomPanelData();

		if (data == null)
			return false;

		// get list of offerings
		IAgentJob[] jobs = data.getAllJobs();
		IProfile myProfile = data.getProfile();
		
		// myProfile is not null-checked here; this relies on the caller having already returned on
		// a null profile.
		if (!myProfile.getOS().equals("win32")) {
			// prompt applies to Windows only
			debug.logMessage(Level.INFO,"Not a Windows Platforms, CreateDesktopShortcuts will not be displayed."); //$NON-NLS-1$
			return showCreateDesktopShortcuts;
		}

		// check to see if any of the offerings were chosen for install
		// if any of the OFFERINGS_CONTAINING_SHORTCUTS IDs are in the list, 
		// we need to prompt 
		for (String offering : OFFERINGS_CONTAINING_SHORTCUTS) {
			// The first matching offering is enough to show the prompt, so the loop returns early
			// and the order of OFFERINGS_CONTAINING_SHORTCUTS does not change the result.
			IProfile offeringProfile = CicUtils.findOfferingProfile(jobs, offering);

			if (offeringProfile != null) {
				// found one, so set to true
				showCreateDesktopShortcuts = true;
				debug.logMessage(Level.INFO,"Found offering " + offeringProfile.getProfileId() + " create shortcut will be displayed."); //$NON-NLS-1$
				return showCreateDesktopShortcuts;
			}
		}

		logger.log(this.logLevel,"DisplayInfoPanel: showCreateDesktopShortcuts = " + Boolean.toString(showCreateDesktopShortcuts)); //$NON-NLS-1$
		debug.logMessage(Level.INFO,"No offering found.  CreateShortcuts will not be displayed.");
		return showCreateDesktopShortcuts;
	}

	/**
	 * This method is used to determine whether we should skip the prompt
	 */
	@Override
	public boolean shouldSkip() {
		logger.log(this.logLevel,"DisplayInfoPanel: shouldSkip()"); //$NON-NLS-1$

		// A skip decided by the base panel takes priority over the offering check.
		if (super.shouldSkip()) {
			return true;
		}

		ICustomPanelData data = getCustomPanelData();

		// With no panel data the panel is shown, not skipped.
		if (data == null)
			return false;

		// only evaluate while the prompt has not been marked as skipped
		if (skipPrompt == false) {
			// get list of offerings
			IAgentJob[] jobs = data.getAllJobs();
			IProfile myProfile = data.getProfile();

			// the test will be run against the first profile we find
			// only want to prompt for one profile
			IProfile firstConsumingOfferingProfile = null;
			// skip the prompt unless this profile is the first "consuming" offering found
			for (String offering : CONSUMING_OFFERING_IDS) {
				// Only the first consuming offering found, in CONSUMING_OFFERING_IDS order, keeps
				// the panel; the prompt is skipped only when a later consuming offering is found
				// and this profile is not that first one, so the shared choices are asked for once
				// per install.
				IProfile offeringProfile = CicUtils
						.findOfferingProfile(jobs, offering);

				if (offeringProfile != null) {
					// if we have't loaded this yet, set to first one we find
					if (firstConsumingOfferingProfile == null)
						firstConsumingOfferingProfile = offeringProfile;
					// we already have one.  For everyone else, set flag.
					if (!offeringProfile.getProfileId().equals(firstConsumingOfferingProfile.getProfileId()))
						if (!myProfile.getProfileId().equals(firstConsumingOfferingProfile.getProfileId()))
							skipPrompt = true;
				}
			}
		}

		logger.log(this.logLevel,"DisplayInfoPanel: shouldSkip = " + Boolean.toString(skipPrompt)); //$NON-NLS-1$
		return skipPrompt;
	}

	/**
	 * This method is used to store all the values into the optimProperties
	 * object prior to calling optimProperties.store()
	 */
	protected void storeOptimProperties() {
		debug.logMessage(Level.INFO,"DisplayInfoPanel.storeOptimProperties()"); //$NON-NLS-1$
		// make sure that we have loaded most recent values into our local
		// storage
		getWidgetValues();

		// set variables into optimProperties
		optimProperties.setDisplaySupportPortal(displaySupportPortal);
		optimProperties.setViewReleaseNotes(viewReleaseNotes);

		// The shortcut value is stored only when the prompt was shown; otherwise the existing
		// properties value stays as loaded.
		if (showCreateDesktopShortcuts)
			optimProperties.setCreateDesktopShortcuts(createDesktopShortcuts);

		// store values into optim.properties
		optimProperties.store();
	}

	/*
	 * @see
	 * com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel#updateWidgets
	 * (com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel.UserData)
	 */
	public void updateWidgets(UserData userData) {
		String checked = userData.getValue();

		if (userData.equals(releaseNotesUserData))
			viewReleaseNotes = Boolean.valueOf(checked);
		if (userData.equals(supportPortalUserData))
			displaySupportPortal = Boolean.valueOf(checked);
		// The guard matches getWidgetValues: the shortcut field changes only when its checkbox is
		// shown.
		if (showCreateDesktopShortcuts
				&& userData.equals(desktopShortcutsUserData))
			createDesktopShortcuts = Boolean.valueOf(checked);
	}

	/*
	 * @see
	 * com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel#validate(org
	 * .eclipse.core.runtime.IProgressMonitor)
	 */
	public void validate(IProgressMonitor monitor) {

		debug.logMessage(Level.INFO,"DisplayInfoPanel.validate()"); //$NON-NLS-1$

		// No input can be invalid, since every option is a plain checkbox, so all three are always
		// marked OK, including the shortcut data when it is hidden.
		releaseNotesUserData.status(Status.OK_STATUS);
		supportPortalUserData.status(Status.OK_STATUS);
		desktopShortcutsUserData.status(Status.OK_STATUS);
	}
}
