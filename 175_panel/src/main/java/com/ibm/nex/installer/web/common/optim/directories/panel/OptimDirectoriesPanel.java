package com.ibm.nex.installer.web.common.optim.directories.panel;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.custompanel.api.TemplateConstants;
import com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel;
import com.ibm.cic.agent.core.custompanel.api.TemplateSingleSelectList;
import com.ibm.cic.agent.core.custompanel.api.TemplateText;
import com.ibm.cic.agent.core.custompanel.api.TemplateWidgetContainer;
import com.ibm.nex.installer.proxy.location.check.RSILocation;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.optim.directories.panel.internal.Messages;
import com.ibm.nex.installer.web.common.properties.OptimProperties;
import com.ibm.nex.installer.web.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.LogUtils;

import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Installer panel that creates and validates the Optim folders, records the install mode and
 * copies the shared folder data onto every consuming offering's profile. The status field caches
 * the last validation so later lifecycle calls skip the work once it is OK.
 */
public class OptimDirectoriesPanel extends TemplateCustomPanel implements CommonConstants {
	/**
	 * COPYRIGHT - copyright
	 * 
	 */

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2014";

	// ILogger implementation for the using agent logging framework
	private ILogger logger = IMLogger.getLogger(getClass().getName());
	protected int logLevel = 1;
	protected LogUtils debug = null;

	// panel data
	private String installDirectory = "";
	private String installMode = "";  // console, gui, or silent
	private String optimRootDirectory = "";
	public String optimInstallPath = "";
	public String optimInstallerPropertiesFile = "";
	public String optimUninstallPath = "";

	// widgets
	private TemplateSingleSelectList installModeList = null;
	private TemplateText optimRootDirectoryText = null;
	private TemplateText optimInstallPathText = null;
	private TemplateText optimInstallerPropertiesFileText = null;
	private TemplateText optimUninstallPathText = null;

	// user data
	private final UserData installModeUserData = createUserData("user.installMode", Messages.getString("OptimDirectoriesPanel.InstallMode")).defaultValue("console");
	/**
	 * The default is taken from the field while it is still the empty string, so it is always
	 * empty here, not a later value.
	 */
	private final UserData optimRootDirectoryUserData = createUserData("user.optimRootDirectory", Messages.getString("OptimDirectoriesPanel.OptimRootDirectory")).defaultValue(optimRootDirectory);
	private final UserData optimInstallPathUserData = createUserData("user.optimInstallPath", Messages.getString("OptimDirectoriesPanel.OptimInstallPath")).defaultValue(optimInstallPath);
	private final UserData optimInstallerPropertiesFileUserData = createUserData("user.optimInstallerPropertiesFile", Messages.getString("OptimDirectoriesPanel.OptimInstallerPropertiesFile")).defaultValue("");
	private final UserData optimUninstallPathUserData = createUserData("user.optimUninstallPath", Messages.getString("OptimDirectoriesPanel.OptimUninstallPath")).defaultValue(optimUninstallPath);

	/**
	 * CANCEL_STATUS means no validation has run or produced a result yet. shouldSkip and validate
	 * only revalidate from this state, while createWidgets and postProcessUserData revalidate from
	 * any non-OK state.
	 */
	private IStatus status = Status.CANCEL_STATUS;

	protected RSILocation rsiLocation = null;

	/**
	 * Offering ids whose profiles receive the common folder data when validation succeeds. A
	 * listed offering absent from the current jobs is skipped.
	 */
	public final static String[] CONSUMING_OFFERING_IDS = {
		"com.ibm.nex.designer",
		"com.ibm.nex.console",
		"com.ibm.nex.proxy",
		"com.ibm.nex.simpletest",
		"com.ibm.nex.test",
		"com.ibm.nex.was-ce"
	};

	// Optim properties for the Optim edition
	protected OptimProperties optimProperties = null;

	/**
	 * OptimDirectoriesPanel - constructor (called by CIC when installing)
	 */

	public OptimDirectoriesPanel() {
		super(Messages.getString("OptimDirectoriesPanel.PanelName"));

		this.rsiLocation = new RSILocation();
		this.optimProperties = new OptimProperties();
		this.debug = new LogUtils();

		debug.logMessage(Level.INFO, "OptimDirectoriesPanel.OptimDirectoriesPanel()");
	}

	/**
	 * Called by CIC to build the Optim Directories panel
	 */
	public void createWidgets(TemplateWidgetContainer parentContainer) {

		debug.logMessage(Level.INFO,"OptimDirectoriesPanel.createWidgets()");

		// folders already validated, nothing to show
		if (status == Status.OK_STATUS) {
			// Once folders are valid the panel builds no widgets at all, so nothing is shown to
			// the user.
			return;
		}
		
		// in case this is a call to this method to refresh an error
		status = validateFolders();
		
		if (status == Status.OK_STATUS) {
			return;
		}

		// get the custom panel data
		ICustomPanelData data = getCustomPanelData();
		if ( data == null ) {
			return;
		}

		// get the profile from the custom panel data
		IProfile profile = data.getProfile();
		if (profile == null) {
			return;
		}

		// set the initial values coming to panel
		this.installModeUserData.setValue(this.installMode);
		this.optimRootDirectoryUserData.setValue(this.optimRootDirectory);
		this.optimInstallPathUserData.setValue(this.optimInstallPath);
		this.optimInstallerPropertiesFileUserData.setValue(this.optimInstallerPropertiesFile);
		this.optimUninstallPathUserData.setValue(this.optimUninstallPath);
		
		// install directory
		TemplateWidgetContainer installDirectoryWidgetContainer = parentContainer.createContainer(Messages.getString("OptimDirectoriesPanel.InstallationDirectory"));
		installDirectoryWidgetContainer.createLabel(this.installDirectory);

		// blank line
		parentContainer.createLabel("");

		// install mode
		// — console, gui, or silent
		parentContainer.createLabel(Messages.getString("OptimDirectoriesPanel.InstallMode"));
		this.installModeList = parentContainer.createSingleSelectList(this.installModeUserData);
		installModeList	
		.element("console", "console")
		.element("gui", "gui")
		.element("silent", "silent");
		// triggerUpdate makes every change call updateWidgets, which keeps the cached fields in
		// step with the widgets.
		this.installModeList.triggerUpdate(true);
		this.installModeList.enabled(true);


		// blank line
		parentContainer.createLabel("");

		// Optim root directory
		this.optimRootDirectoryText = parentContainer.createText(this.optimRootDirectoryUserData)
				.style(TemplateConstants.TextStyle.DIRECTORY);
		this.optimRootDirectoryText.description(Messages.getString("OptimDirectoriesPanel.OptimRootDirectory"));
		// Only the first character of the localized key is used. An empty message string would
		// throw StringIndexOutOfBoundsException here.
		this.optimRootDirectoryText.consoleKey(Messages.getString("OptimDirectoriesPanel.OptimRootDirectoryConsoleKey").charAt(0));
		this.optimRootDirectoryText.triggerUpdate(true);
		// The directory fields are display-only. Their values come from generated folders, not
		// from typing.
		this.optimRootDirectoryText.enabled(false);


		// blank line
		parentContainer.createLabel("");
		
		// Optim install Path
		this.optimInstallPathText = parentContainer.createText(this.optimInstallPathUserData)
				.style(TemplateConstants.TextStyle.FILE);
		this.optimInstallPathText.description(Messages.getString("OptimDirectoriesPanel.OptimInstallPath"));
		this.optimInstallPathText.consoleKey(Messages.getString("OptimDirectoriesPanel.OptimInstallPathConsoleKey").charAt(0));
		this.optimInstallPathText.triggerUpdate(true);
		this.optimInstallPathText.enabled(false);


		// blank line
		parentContainer.createLabel("");
		
		// Optim Install properties file
		this.optimInstallerPropertiesFileText = parentContainer.createText(this.optimInstallerPropertiesFileUserData)
				.style(TemplateConstants.TextStyle.FILE);
		this.optimInstallerPropertiesFileText.description(Messages.getString("OptimDirectoriesPanel.OptimInstallerPropertiesFile"));
		this.optimInstallerPropertiesFileText.consoleKey(Messages.getString("OptimDirectoriesPanel.OptimInstallerPropertiesFileConsoleKey").charAt(0));
		this.optimInstallerPropertiesFileText.triggerUpdate(true);
		this.optimInstallerPropertiesFileText.enabled(false);


		// blank line
		parentContainer.createLabel("");
		

		// Optim uninstall Path
		this.optimUninstallPathText = parentContainer.createText(this.optimUninstallPathUserData)
				.style(TemplateConstants.TextStyle.FILE);
		this.optimUninstallPathText.description(Messages.getString("OptimDirectoriesPanel.OptimUninstallPath"));
		this.optimUninstallPathText.consoleKey(Messages.getString("OptimDirectoriesPanel.OptimUninstallPathConsoleKey").charAt(0));
		this.optimUninstallPathText.triggerUpdate(true);
		this.optimUninstallPathText.enabled(false);
	}


	/**
	 * postProcessUserData - called by CIC to process user data.
	 * Validates the Optim folders unless they were already validated.
	 */
	@Override
	protected void postProcessUserData() {
		super.postProcessUserData( );

		// validation was successful, just return
		if (this.status == Status.OK_STATUS) {
			return;
		}

		// A failure is kept in status, and validate reports it on the root directory field.
		this.status = validateFolders();

		return;
	}


	/**
	 * shouldSkip - called by CIC to determine if the panel should be skipped
	 */
	@Override
	public boolean shouldSkip() {

		logger.log(this.logLevel, "OptimDirectoriesPanel: shouldSkip()");

		if (super.shouldSkip()) {
			return true;
		}

		// only revalidate when no validation has produced a result yet
		if (this.status == Status.CANCEL_STATUS) {
			this.status = validateFolders();
		}


		// The panel is always skipped, but the call still triggers the first validation so the
		// folders are prepared even when the panel never appears.
		return true;
	}


	/**
	 * Called by CIC when user data changes; caches the new value.
	 */
	public void updateWidgets(UserData ud) {

		// ud can be any of the panel's UserData, so each cache field is updated only for its own
		// entry.
		if (ud.equals(this.installModeUserData)) {
			this.installMode = this.installModeUserData.getValue();
		}

		if (ud.equals(this.optimRootDirectoryUserData)) {
			this.optimRootDirectory = this.optimRootDirectoryUserData.getValue();
		}

		if (ud.equals(this.optimInstallPathUserData)) {
			this.optimInstallPath = this.optimInstallPathUserData.getValue();
		}

		if (ud.equals(this.optimInstallerPropertiesFileUserData)) {
			this.optimInstallerPropertiesFile = this.optimInstallerPropertiesFileUserData.getValue();
		}

		if (ud.equals(this.optimUninstallPathUserData)) {
			this.optimUninstallPath = this.optimUninstallPathUserData.getValue();
		}
	}

	/**
	 * Called by CIC to validate the inputs.
	 */
	public void validate(IProgressMonitor monitor) {

		debug.logMessage(Level.INFO,"OptimDirectoriesPanel.validate()");

		// already validated, nothing to do
		if (this.status == Status.OK_STATUS) {
			return;
		}

		// ensure it can possibly be OK_STATUS
		// if not, let it error out with this call
		// this will also run on a first run
		if (this.status == Status.CANCEL_STATUS) {
			this.status = validateFolders();
		}

		// report any failure on the root directory field
		if (this.status != Status.OK_STATUS) {
			// The status message is attached to the root directory field whatever the cause,
			// including CANCEL_STATUS when the panel data, profile or agent is missing.
			this.optimRootDirectoryUserData.error(this.status.getMessage());
		}
	}


	/**
	 * validateFolders
	 * 
	 * Generates the missing Optim folders (if possible)
	 * Validates them
	 * If valid, gets the install mode
	 * Sets the common data value on all of the consuming offerings
	 * 
	 * @return status
	 */
	private IStatus validateFolders() {

		debug.logMessage(Level.INFO,"OptimDirectoriesPanel.validateFolders()");

		// get the custom panel data
		ICustomPanelData data = getCustomPanelData();
		if ( data == null ) {
			return Status.CANCEL_STATUS;
		}

		// get the profile for this offering
		IProfile myProfile = data.getProfile();
		if (myProfile == null) {
			return Status.CANCEL_STATUS;
		}
		
		// get the agent from custom panel data for this offering
		IAgent agent = data.getAgent();
		if (agent == null) {
			return Status.CANCEL_STATUS;
		}

		this.optimRootDirectory = myProfile.getUserData("user.optimRootDirectory");
		
		// Work runs only when the profile has no root directory yet. If it already has one, the
		// current status is returned unchanged, which may still be CANCEL_STATUS.
		if (this.optimRootDirectory == null || this.optimRootDirectory.isEmpty()) {

			// generate any missing folders
			// fail if it fails
			this.status = this.rsiLocation.generateOptimFolders(agent, myProfile, CicUtils.getJobType(data));
			// Generation must succeed before validation, otherwise validation would check folders
			// that do not exist.
			if (this.status != Status.OK_STATUS) {
				return this.status;
			}

			// validate all folders
			// if it fails, it fails
			this.status = this.rsiLocation.validateFolders(myProfile);
			if (this.status != Status.OK_STATUS) {
				return this.status;
			}
			
			String installMode = this.optimProperties.getInstallMode(myProfile, agent);
			// The install mode is written only after the folders validate, so a failed run leaves
			// the profile's mode untouched.
			myProfile.setUserData("user.installMode", installMode);
			
			// set the common profile data on all consuming offerings
			IProfile[] profiles = CicUtils.getOfferingProfiles(CONSUMING_OFFERING_IDS, data.getAllJobs());
			for (IProfile profile : profiles) {
				// The loop stops at the first failing profile. Later profiles keep their old data,
				// and that failure becomes the returned status.
				this.status = this.rsiLocation.setCommonProfileData(profile, data.getAgent());
				// if this set fails, we failed
				if (this.status != Status.OK_STATUS) {
					break;
				}
			}
		}

		return this.status;
	}
	
}
