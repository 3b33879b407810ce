/*
 * Base for installer wizard panels that share one set of settings: user names, passwords,
 * directories, and repository host and ports. The settings move between three places: fields on
 * the panel, a properties file in the agent settings location, and user data on installation
 * profiles. The constructor reads the debug flags from the environment. createControl builds a
 * grid container and calls createPanelControls, which loads the properties file into the fields
 * with computed defaults. setInitialData and setVisible(true) then lay the current profile's
 * values on top, while setVisible(false) and performFinish push the fields back to every offering
 * profile found among the jobs, and performFinish also saves the file. The designer, manager and
 * proxy fields, and the repository service name, are read and written only when debugShowAllFields
 * is on.
 */
package com.ibm.nex.installer.cp.common.panel;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.commonNativeInstallAdapter.api.PlatformOperationsProvider;
import com.ibm.cic.agent.ui.api.IAgentUI;
import com.ibm.cic.agent.ui.extensions.CustomPanel;
import com.ibm.cic.common.core.api.utils.EncryptionUtils;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.UrlUtils;
import com.ibm.nex.installer.web.common.properties.ComponentProperties;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.OptimEncryptionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Implementing CommonConstants lets the DEFAULT_* path constants used in loadOptimProperties be
 * named without a qualifier.
 */
public abstract class AbstractCustomPanel extends CustomPanel implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";

	// map of data keys and values
	protected Map<String, String> dataMap;

	/**
	 * Backing store for the settings, keyed by the same user.* names as the profile data.
	 * loadOptimProperties fills it and storeOptimProperties writes it back before calling store().
	 */
	protected ComponentProperties optimProperties;
	
	/**
	 * No code here sets these to true; they are only written out. The designer, manager and proxy
	 * flags are written only in debugShowAllFields mode.
	 */
	protected boolean createDesignerUser = false;
	protected boolean createInformixUser = false;
	protected boolean createManagerUser = false;
	protected boolean createOptimUser = false;
	protected boolean createProxyUser = false;

	/**
	 * Starts true, then the properties entry replaces it (default "true"), then a non-blank
	 * profile value replaces that.
	 */
	protected boolean displayKnownIssues = true;

	/**
	 * Passwords stay in plain text in these fields. They are encrypted only when written to a
	 * profile or to the properties file, and decrypted when read back.
	 */
	protected String designerPassword = "";
	protected String designerUserName = "";
	protected String managerPassword = "";
	protected String managerUserName = "";
	protected String informixPassword = "";
	/**
	 * After loadOptimProperties this is always "gui" or "silent", because any other stored value
	 * is reset to "silent".
	 */
	protected String installMode = "silent";
	/**
	 * Computed once in the constructor; on non-Windows systems it picks between the system install
	 * root and the user's home as the default base directory.
	 */
	protected boolean isAdminstratorInstall = false;
	/**
	 * Once true, getCommonProfileData stops reading this from the profile, so a true value cannot
	 * be switched back to false by profile data.
	 */
	protected boolean isPAMAvailable = false;
	protected String optimPassword = "";
	protected String optimUserName = "";

	protected String optimInstallDirectory = "";
	/**
	 * Both load paths, properties and profile, upper-case this value before storing it.
	 */
	protected String optimDirectoryName = "";

	protected String proxyPassword = "";
	protected String proxyUserName = "";
	protected String proxyWorkDirectory = "";

	protected String repositoryDirectory = "";
	protected String repositoryExportDirectory = "";
	protected String repositoryHostName = "";
	protected String repositoryPortNumber = "";
	protected String repositoryManagerPortNumber = "";
	protected String repositoryManagerURL = "";
	protected String repositoryServerName = "";
	protected String repositoryServiceName = "";
	protected String repositoryState = "";
	
	/**
	 * Kept as a "true"/"false" string and persisted only to the properties file, never to profile
	 * data.
	 */
	protected String repositoryServerInstalled = "false";

	/**
	 * Written to each profile under the key held in eventType, not under a key of its own.
	 */
	protected String runNetworkEvents = "false";
	
	/**
	 * Both default to true and are copied to profile data as "true"/"false"; the related
	 * user.performExport and user.performImport keys are always written as "false".
	 */
	protected boolean skipRepositoryExport = true;
	protected boolean skipRepositoryImport = true;

	/**
	 * Profile key under which runNetworkEvents is stored; a subclass can change it to target a
	 * different user-data key.
	 */
	protected String eventType = "user.runClientValidation";
	
	protected Button validateButton;
	
	protected boolean debugShowAllFields = false;
	protected boolean debugShowAllPanels = false;
	/**
	 * Backs isPageComplete; dirtyPage clears it, and a subclass must set it true and call
	 * setPageComplete to re-enable Next.
	 */
	protected boolean nextEnabled = true;
	/**
	 * When true, isPageComplete reports the page as complete whatever nextEnabled holds;
	 * shouldSkip clears it in debugShowAllPanels mode.
	 */
	protected boolean skipPrompt = false;

	/**
	 * Column count for the top container's GridLayout. It only takes effect if set before
	 * createControl runs.
	 */
	protected int gridColumns = 1;
	/**
	 * Holds the top container created in createControl, not the composite passed to createControl.
	 * setVisible(false) reads it, so it must be set before the panel is hidden.
	 */
	protected Composite parent = null;
    /**
     * Panel data cached on first use by shouldSkip or loadOptimProperties and passed to the job
     * lookups.
     */
    protected IAdaptable adaptable = null;
	
   	private static ILogger logger = IMLogger.getLogger(AbstractCustomPanel.class.getName());
   	/**
   	 * Level passed to every log call in this class.
   	 */
   	protected int logLevel = 1;

	/**
	 * Sets up the map and the empty properties store, then derives the debug flags from
	 * environment variables before any panel data exists.
	 */
	public AbstractCustomPanel(String panelId) {
		super(panelId);

		dataMap = new HashMap<String, String>();
		logger.log(logLevel, "AbstractCustomPanel: Constructor");
		optimProperties = new ComponentProperties();
		
		// Only "Y" or "T", in any case, turns the flag on; an unset variable or any other value
		// leaves it false.
		String envDebug = System.getenv("IBM_DEBUG_SHOW_ALL_PANELS");
		
		if(envDebug != null && (envDebug.equalsIgnoreCase("Y") || envDebug.equalsIgnoreCase("T"))) {
			debugShowAllPanels = true;
			logger.log(logLevel, "AbstractCustomPanel: debugShowAllPanels = true");
		}

		// The skip flags are the inverse of the debug flag. With IBM_DEBUG_SHOW_ALL_PANELS=y,
		// skipPrompt and skipValidation become "false" and showAllPanels "true".
		if(debugShowAllPanels) {
			dataMap.put("user.skipPrompt", "false");
			dataMap.put("user.skipValidation", "false");
			dataMap.put("user.showAllPanels", "true");
		} else {
			dataMap.put("user.skipPrompt", "true");
			dataMap.put("user.skipValidation", "true");
			dataMap.put("user.showAllPanels", "false");
		}
				
		envDebug = System.getenv("IBM_DEBUG_SHOW_ALL_FIELDS");

		if(envDebug != null && (envDebug.equalsIgnoreCase("Y") || envDebug.equalsIgnoreCase("T"))) {
			debugShowAllFields = true;
			logger.log(logLevel, "AbstractCustomPanel: debugShowAllFields = true");
		}

		if(debugShowAllFields) {
			dataMap.put("user.showAllFields", "true");
		} else {
			dataMap.put("user.showAllFields", "false");
		}
	
		dataMap.put("user.userInterface", "user.gui");

		// The administrator check runs once here and is reused later when loadOptimProperties
		// picks the Unix default directory.
		isAdminstratorInstall = PlatformOperationsProvider.isAdministrator();

	}

	@Override
	public void createControl(Composite parent) {
		logger.log(logLevel, "AbstractCustomPanel: createControl()");

		FormToolkit toolkit = getFormToolkit();

		Composite topContainer = toolkit.createComposite(parent);
		topContainer.setLayout(new GridLayout(gridColumns, false));
		topContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createPanelControls(topContainer, toolkit);
		setControl(topContainer);
	}

	/**
	 * Instructions for creating UI controls
	 */
	protected void createPanelControls(Composite parent, FormToolkit toolkit) {
		logger.log(logLevel, "AbstractCustomPanel: createPanelControls()");
		loadOptimProperties();
		this.parent = parent;
	}

	/**
	 * Marks the page incomplete so the wizard disables Next. Note that isPageComplete still
	 * returns true while skipPrompt is set.
	 */
	protected void dirtyPage() {
		nextEnabled = false;

		setPageComplete(nextEnabled);
	}

	/**
	 * Obtains the agent by adapting the panel data; setInitialData uses it to ask whether
	 * prerequisites are being checked.
	 */
	protected IAgent getAgent() {
		IAdaptable adaptable = getCustomPanelData();

		return (IAgent) adaptable.getAdapter(IAgent.class);
	}

	/**
	 * The toolkit comes from the agent UI adapter, so widgets created with it match the rest of
	 * the wizard.
	 */
	protected FormToolkit getFormToolkit() {
		IAdaptable adaptable = getCustomPanelData();
		IAgentUI agentUI = (IAgentUI) adaptable.getAdapter(IAgentUI.class);
		return agentUI.getFormToolkit();
	}

	public int getGridColumns() {
		return gridColumns;
	}

	/**
	 * Lays profile user data over the fields. A field changes only when the profile value is
	 * non-null and not blank after trimming, so a missing key keeps whatever loadOptimProperties
	 * put there. For example, a profile value of "  /opt/x " becomes "/opt/x", but "   " is
	 * ignored. A null profile leaves every field unchanged.
	 */
	public void getCommonProfileData(IProfile profile) {
		String userData;
		if (profile != null) {

			// Sync parameters from IBM Installation Manager

			userData = profile.getUserData("user.displayKnownIssues");
			if (userData != null && userData.trim().length() > 0) {
				displayKnownIssues = Boolean.parseBoolean(userData);
			}

			// The stored value is decrypted first, and the blank check applies to the decrypted
			// text.
			String password = EncryptionUtils.decrypt(profile.getUserData("user.informixPassword"));
			if (password != null && password.trim().length() > 0) {
				informixPassword = password.trim();
			}

			// Read only while the flag is still false, so a true value from any earlier source is
			// kept.
			if(!isPAMAvailable) {
				userData = profile.getUserData("user.isPAMAvailable");
				if (userData != null && userData.trim().length() > 0) {
					isPAMAvailable = Boolean.parseBoolean(userData);
				}
			}

			if (password != null && password.trim().length() > 0) {
				informixPassword = password.trim();
			}

			userData = profile.getUserData("user.optimUserName");
			if (userData != null && userData.trim().length() > 0) {
				optimUserName = userData.trim();
			}

			userData = EncryptionUtils.decrypt(profile.getUserData("user.optimPassword"));
			if (userData != null && userData.trim().length() > 0) {
				optimPassword = userData.trim();
			}

			// Designer, manager and proxy credentials are taken from the profile only in
			// debugShowAllFields mode, matching the keys that setCommonProfileData writes in that
			// mode.
			if(debugShowAllFields) {
				userData = profile.getUserData("user.designerUserName");
				if (userData != null && userData.trim().length() > 0) {
					designerUserName = userData.trim();
				}

				userData = EncryptionUtils.decrypt(profile.getUserData("user.designerPassword"));
				if (userData != null && userData.trim().length() > 0) {
					designerPassword = userData.trim();
				}

				userData = profile.getUserData("user.managerUserName");
				if (userData != null && userData.trim().length() > 0) {
					managerUserName = userData.trim();
				}

				userData = EncryptionUtils.decrypt(profile.getUserData("user.managerPassword"));
				if (userData != null && userData.trim().length() > 0) {
					managerPassword = userData.trim();
				}

				userData = profile.getUserData("user.proxyUserName");
				if (userData != null && userData.trim().length() > 0) {
					proxyUserName = userData.trim();
				}

				userData = EncryptionUtils.decrypt(profile.getUserData("user.proxyPassword"));
				if (userData != null && userData.trim().length() > 0) {
					proxyPassword = userData.trim();
				}
			}

			userData = profile.getUserData("user.optimInstallDirectory");
			if (userData != null && userData.trim().length() > 0) {
				optimInstallDirectory = userData.trim();
			}

			userData = profile.getUserData("user.proxyWorkDirectory");
			if (userData != null && userData.trim().length() > 0) {
				proxyWorkDirectory = userData.trim();
			}

			userData = profile.getUserData("user.repositoryDirectory");
			if (userData != null && userData.trim().length() > 0) {
				repositoryDirectory = userData.trim();
			}

			userData = profile.getUserData("user.repositoryExportDirectory");
			if (userData != null && userData.trim().length() > 0) {
				repositoryExportDirectory = userData.trim();
			}

			userData = profile.getUserData("user.repositoryHostName");
			if (userData != null && userData.trim().length() > 0) {
				repositoryHostName = userData.trim();
			}

			userData = profile.getUserData("user.repositoryPortNumber");
			if (userData != null && userData.trim().length() > 0) {
				repositoryPortNumber = userData.trim();
			}

			userData = profile.getUserData("user.repositoryServerName");
			if (userData != null && userData.trim().length() > 0) {
				repositoryServerName = userData.trim();
			}

			// The service name is written to profiles only in debug mode, so it is read back only
			// in that mode too.
			if(debugShowAllFields) {
				userData = profile.getUserData("user.repositoryServiceName");
				if (userData != null && userData.trim().length() > 0) {

					repositoryServiceName = userData.trim();
				}
			}

			userData = profile.getUserData("user.repositoryManagerPortNumber");
			if (userData != null && userData.trim().length() > 0) {
				repositoryManagerPortNumber = userData.trim();
			}

			userData = profile.getUserData("user.optimDirectoryName");
			if (userData != null && userData.trim().length() > 0) {
				// Upper-cased to match loadOptimProperties; a profile value of "podrepo" becomes
				// "PODREPO".
				optimDirectoryName = userData.trim().toUpperCase();
			}

		}
	}

	/**
	 * A page with skipPrompt set is always complete, which lets the wizard pass it without user
	 * input; otherwise the result tracks nextEnabled.
	 */
	public boolean isPageComplete() {

		if(skipPrompt) {
			return true;
		}

		logger.log(logLevel,
				"AbstractCustomPanel: isPageComplete=" + Boolean.toString(nextEnabled));

		return nextEnabled;
	}

	/**
	 * Fills every field from the properties file, using a default for each entry that is absent.
	 * If the file is not found, the store stays empty, so every getEntry returns its default.
	 * Other load errors are printed and loading continues with defaults.
	 */
	protected void loadOptimProperties() {
		logger.log(logLevel, "AbstractCustomPanel: loadOptimProperties()");
		try {
			// The file location comes from the agent settings of the current jobs, so this needs
			// panel data to be available.
			String directory = CicUtils.getAgentSettingsLocation(getCustomPanelData().getAllJobs());
			optimProperties.load(directory);
		} catch (FileNotFoundException e) {
			// leave it blank

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
		}		
		
		String knownIssues = optimProperties.getEntry("user.displayKnownIssues", "true");
		displayKnownIssues = Boolean.parseBoolean(knownIssues);

		String encryptedPassword = "";

		// Designer entries are loaded only in debug mode. When no encrypted password is stored, a
		// fixed built-in default is used instead.
		if(debugShowAllFields) {
			designerUserName = optimProperties.getEntry("user.designerUserName", "designer");
			encryptedPassword = optimProperties.getEntry("user.designerPassword", "");
			if (encryptedPassword != null && encryptedPassword != "") {				
				designerPassword = EncryptionUtils.decrypt(encryptedPassword);
				logger.log(logLevel,
						"AbstractCustomPanel: encryptedDesignerPassword =" + "********");
			} else {
				designerPassword = "opt1234X";
				logger.log(logLevel,
						"AbstractCustomPanel: encryptedDesignerPassword =");
			}
		}

		// The informix password is loaded whatever the debug flag says. With no stored entry it
		// falls back to the same fixed default as the other passwords.
		encryptedPassword = optimProperties.getEntry("user.informixPassword", "");
		if (encryptedPassword != null && encryptedPassword != "") {
			informixPassword = EncryptionUtils.decrypt(encryptedPassword);
			logger.log(logLevel,
					"AbstractCustomPanel: encryptedInformixPassword =" + "********");
		} else {
			informixPassword = "opt1234X";
			logger.log(logLevel,
					"AbstractCustomPanel: encryptedInformixPassword =");
		}
		
		encryptedPassword = optimProperties.getEntry("user.optimEncryptedInformixPassword", "");
		if (encryptedPassword != null && encryptedPassword != "") {
			OptimEncryptionUtils.decrypt(encryptedPassword);
		}

		// The optim user defaults to "optim" when the file has no entry.
		optimUserName = optimProperties.getEntry("user.optimUserName", "optim");
		encryptedPassword = optimProperties.getEntry("user.optimPassword", "");
		if (encryptedPassword != null && encryptedPassword != "") {
			optimPassword = EncryptionUtils.decrypt(encryptedPassword);
			logger.log(logLevel,
					"AbstractCustomPanel: encryptedOptimPassword =" + "********");
		} else {
			optimPassword = "opt1234X";
			logger.log(logLevel,
					"AbstractCustomPanel: encryptedOptimPassword =");
		}
		
		if(debugShowAllFields) {

			// The manager and proxy entries follow the same pattern as the designer: loaded only
			// in debug mode, each with its own default user name.
			managerUserName = optimProperties.getEntry("user.managerUserName", "manager");
			encryptedPassword = optimProperties.getEntry("user.managerPassword", "");
			if (encryptedPassword != null && encryptedPassword != "") {
				managerPassword = EncryptionUtils.decrypt(encryptedPassword);
				logger.log(logLevel,
						"AbstractCustomPanel: encryptedManagerPassword =" + "********");
			} else {
				managerPassword = "opt1234X";
				logger.log(logLevel,
						"AbstractCustomPanel: encryptedManagerPassword =");
			}

			proxyUserName = optimProperties.getEntry("user.proxyUserName", "proxy");
			encryptedPassword = optimProperties.getEntry("user.proxyPassword", "");
			if (encryptedPassword != null && encryptedPassword != "") {
				proxyPassword = EncryptionUtils.decrypt(encryptedPassword);
				logger.log(logLevel,
						"AbstractCustomPanel: encryptedProxyPassword =" + "********");
			} else {
				proxyPassword = "opt1234X";
				logger.log(logLevel,
						"AbstractCustomPanel: encryptedProxyPassword =");
			}
		}
		
		// Works out a platform-specific base directory that the repository, install and export
		// directory defaults build on.
		String defaultBaseInstallDirectory = "";

		String defaultHomeDirectory = System.getProperty("user.home");

		// A backslash file separator is taken to mean Windows, where the default path sits on
		// drive C unless the profile's install location names another drive.
		if (File.separatorChar == '\\') {
			String tempDirectory = "C:" + DEFAULT_OPTIM_BASE_INSTALL_PATH_WIN;
			
			ICustomPanelData data = getCustomPanelData();
	
			String installLocation = "";
			if (data != null) {
				if(data.getProfile() != null) {
					installLocation = data.getProfile().getInstallLocation();
				}
			}
			
			// keep the drive letter of the install location
			if(installLocation != null && installLocation.length() > 2
					&& installLocation.charAt(1) == ':') {
				// Keeps the drive letter of the install location. For "D:\Apps", the result is "D"
				// followed by tempDirectory without its leading "C", which gives D: plus the
				// default path. Locations of three characters or fewer, or with no colon at index
				// 1, keep drive C.
				defaultBaseInstallDirectory = installLocation.substring(0, 1);
				defaultBaseInstallDirectory += tempDirectory.substring(1);
			} else {
				defaultBaseInstallDirectory = tempDirectory;
			}

		} else {
			// Administrators get the system install root; other users get a base under their home
			// directory.
			if (isAdminstratorInstall) {
				defaultBaseInstallDirectory = DEFAULT_INSTALL_ROOT_UNIX + DEFAULT_OPTIM_BASE_INSTALL_PATH_UNIX;
			} else {
				defaultBaseInstallDirectory = defaultHomeDirectory + DEFAULT_OPTIM_BASE_INSTALL_PATH_UNIX;
			}
		}

		// The repository directory defaults to the base itself, and the install and export
		// directories are built from it. The proxy work directory instead defaults to "proxywork"
		// under the user's home.
		repositoryDirectory = optimProperties.getEntry("user.repositoryDirectory", defaultBaseInstallDirectory);

		String defaultDistributedOptimDirectory = defaultBaseInstallDirectory + DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY;
		optimInstallDirectory = optimProperties.getEntry("user.optimInstallDirectory", defaultDistributedOptimDirectory);

		String defaultProxyWorkDirectory = defaultHomeDirectory + File.separatorChar + "proxywork";
		proxyWorkDirectory = optimProperties.getEntry("user.proxyWorkDirectory", defaultProxyWorkDirectory);

		String defaultExportDirectory = defaultBaseInstallDirectory + File.separatorChar + "data";
		repositoryExportDirectory = optimProperties.getEntry("user.repositoryExportDirectory", defaultExportDirectory);

		// Cache the panel data so the job lookups below and later calls to shouldSkip reuse it.
		if(this.adaptable == null) {
		    this.adaptable = getCustomPanelData();
		}
		
		// If either repository offering is being installed in this session, the repository is
		// assumed local and the host defaults to this machine's name; otherwise the default is a
		// fixed host name.
		IAgentJob repoServerJob = CicUtils.findJobByOfferingID(adaptable, "com.ibm.nex.reposerver");
		IAgentJob repoManagerJob = CicUtils.findJobByOfferingID(adaptable, "com.ibm.nex.repomanager");

		String defaultRepositoryHostName = "optimrepository";
		if(repoServerJob != null || repoManagerJob != null) {
			defaultRepositoryHostName = UrlUtils.getMachineHost();
		}
		
		repositoryHostName = optimProperties.getEntry("user.repositoryHostName", defaultRepositoryHostName);

		// Ports are kept as strings and never parsed, so any stored text passes through unchanged.
		repositoryPortNumber = optimProperties.getEntry("user.repositoryPortNumber", "9088");

		repositoryServerName = optimProperties.getEntry("user.repositoryServerName", "optimrepo");
		repositoryServiceName = optimProperties.getEntry("user.repositoryServiceName", "optimrepo");

		repositoryManagerPortNumber = optimProperties.getEntry("user.repositoryManagerPortNumber", "8088");
		String pod = optimProperties.getEntry("user.optimDirectoryName", "PODREPO");
		// Stored directory names are normalized to upper case, so "podrepo" and "PODREPO" load the
		// same.
		optimDirectoryName = pod.toUpperCase();
		repositoryManagerURL = optimProperties.getEntry("user.repositoryManagerURL", "http://localhost:8088/status/init/");

		repositoryServerInstalled = optimProperties.getEntry("user.repositoryServerInstalled", "false");

		repositoryManagerURL = optimProperties.getEntry("user.repositoryManagerURL",
				"http://localhost:8088/status/init/");

		installMode = optimProperties.getEntry("user.installMode", "silent");
		// The comparison is case-sensitive. A stored "GUI" or "Silent" therefore fails both tests
		// and becomes "silent".
		if(installMode.compareTo("gui") != 0 && installMode.compareTo("silent") != 0) {
			installMode = "silent";
		}
		
		if(debugShowAllFields) {
			logger.log(logLevel,
					"AbstractCustomPanel: designerUserName        = " + designerUserName);
			logger.log(logLevel,
					"AbstractCustomPanel: managerUserName         = " + managerUserName);
			logger.log(logLevel,
					"AbstractCustomPanel: proxyUserName           = " + proxyUserName);
		}

		logger.log(logLevel,
				"AbstractCustomPanel: displayKnownIssues          = "
						+ Boolean.toString(displayKnownIssues));
		logger.log(logLevel,
				"AbstractCustomPanel: optimInstallDirectory       = " + optimInstallDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: optimUserName               = " + optimUserName);
		logger.log(logLevel,
				"AbstractCustomPanel: optimDirectoryName          = " + optimDirectoryName);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryDirectory         = " + repositoryDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryHostName          = " + repositoryHostName);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryPortNumber        = " + repositoryPortNumber);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryExportDirectory   = " + repositoryExportDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryServerName        = " + repositoryServerName);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryServiceName       = " + repositoryServiceName);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryManagerPortNumber = " + repositoryManagerPortNumber);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryManagerURL        = " + repositoryManagerURL);
		logger.log(logLevel,
				"AbstractCustomPanel: installMode                 = " + installMode);
	}

	@Override
	public IStatus performFinish(IProgressMonitor monitor) {
		logger.log(logLevel, "AbstractCustomPanel: performFinish()");

		if (!monitor.isCanceled()) {
			// Profiles are updated before the file is saved, so a failure saving the file still
			// leaves the profile data written.
			setCommonProfileData();
			storeOptimProperties();
		}

		return Status.OK_STATUS;
	}

	/**
	 * Pushes the shared fields to each offering profile that CicUtils finds among all current
	 * jobs, not only this panel's own profile.
	 */
	protected void setCommonProfileData() {
		logger.log(logLevel, "AbstractCustomPanel: setCommonProfileData()");
		for(IProfile profile : CicUtils.getOptimOfferingProfiles(getCustomPanelData().getAllJobs())) {
			setCommonProfileData(profile);
		}
	}

	/**
	 * Copies the fields into one profile's user data. Each password is encrypted two ways and
	 * stored under two keys: the plain key and a matching user.optimEncrypted* key.
	 * repositoryServerInstalled is not written here, only to the properties file.
	 */
	protected void setCommonProfileData(IProfile profile) {

		logger.log(logLevel, "AbstractCustomPanel: setCommonProfileData(profile)");
		logger.log(logLevel, "AbstractCustomPanel: profile=" + profile.toString());

		// The key comes from eventType, so a subclass that changes eventType redirects this flag.
		profile.setUserData(eventType, runNetworkEvents);
		logger.log(logLevel, "AbstractCustomPanel: eventType        = "
				+ eventType);
		logger.log(logLevel, "AbstractCustomPanel: runNetworkEvents = "
				+ runNetworkEvents);

		profile.setUserData("user.createInformixUser",
				Boolean.toString(createInformixUser));
		profile.setUserData("user.createOptimUser",
				Boolean.toString(createOptimUser));

		if(debugShowAllFields) {
			profile.setUserData("user.createDesignerUser",
					Boolean.toString(createDesignerUser));
			profile.setUserData("user.createManagerUser",
					Boolean.toString(createManagerUser));
			profile.setUserData("user.createProxyUser",
					Boolean.toString(createProxyUser));
		}

		profile.setUserData("user.displayKnownIssues",
				Boolean.toString(displayKnownIssues));

		profile.setUserData("user.isPAMAvailable",
				Boolean.toString(isPAMAvailable));

		// Both encrypted forms come from the same plain password; they are stored under separate
		// keys and not derived from each other.
		String encryptedPassword = EncryptionUtils.encrypt(informixPassword);
		String optimEncryptedPassword = OptimEncryptionUtils.encrypt(informixPassword);
		profile.setUserData("user.informixPassword", encryptedPassword);
		profile.setUserData("user.optimEncryptedInformixPassword", optimEncryptedPassword);

		logger.log(logLevel,
				"AbstractCustomPanel: IDS encryptedPassword      = " + "********");
		logger.log(logLevel,
				"AbstractCustomPanel: IDS optimEncryptedPassword = " + "********");

		profile.setUserData("user.optimUserName", optimUserName);
		encryptedPassword = EncryptionUtils.encrypt(optimPassword);
		optimEncryptedPassword = OptimEncryptionUtils.encrypt(optimPassword);
		profile.setUserData("user.optimPassword", encryptedPassword);
		profile.setUserData("user.optimEncryptedOptimPassword", optimEncryptedPassword);

		logger.log(logLevel,
				"AbstractCustomPanel: Optim encryptedPassword      = " + "********");
		logger.log(logLevel,
				"AbstractCustomPanel: Optim optimEncryptedPassword = " + "********");

		// Designer, manager and proxy credentials are written only in debug mode; otherwise those
		// keys keep whatever the profile already held.
		if(debugShowAllFields) {

			profile.setUserData("user.designerUserName", designerUserName);
			encryptedPassword = EncryptionUtils.encrypt(designerPassword);
			optimEncryptedPassword = OptimEncryptionUtils.encrypt(designerPassword);
			profile.setUserData("user.designerPassword", encryptedPassword);
			profile.setUserData("user.optimEncryptedDesignerPassword", optimEncryptedPassword);

			logger.log(logLevel,
					"AbstractCustomPanel: Designer encryptedPassword      = "
							+ "********");
			logger.log(logLevel,
					"AbstractCustomPanel: Designer optimEncryptedPassword = "
						+ "********");

			profile.setUserData("user.managerUserName", managerUserName);
			encryptedPassword = EncryptionUtils.encrypt(managerPassword);
			optimEncryptedPassword = OptimEncryptionUtils.encrypt(managerPassword);
			profile.setUserData("user.managerPassword", encryptedPassword);
			profile.setUserData("user.optimEncryptedManagerPassword", optimEncryptedPassword);

			logger.log(logLevel,
					"AbstractCustomPanel: Manager encryptedPassword      = "
							+ "********");
			logger.log(logLevel,
					"AbstractCustomPanel: Manager optimEncryptedPassword = "
							+ "********");

			profile.setUserData("user.proxyUserName", proxyUserName);
			encryptedPassword = EncryptionUtils.encrypt(proxyPassword);
			optimEncryptedPassword = OptimEncryptionUtils.encrypt(proxyPassword);
			profile.setUserData("user.proxyPassword", encryptedPassword);
			profile.setUserData("user.optimEncryptedProxyPassword", optimEncryptedPassword);

			logger.log(logLevel,
					"AbstractCustomPanel: Proxy encryptedPassword      = "
							+ "********");
			logger.log(logLevel,
					"AbstractCustomPanel: Proxy optimEncryptedPassword = "
						+ "********");
		}

		profile.setUserData("user.skipRepositoryExport",
				Boolean.toString(skipRepositoryExport));
		profile.setUserData("user.skipRepositoryImport",
				Boolean.toString(skipRepositoryImport));

		// Always "false" here, whatever the skip flags hold, so these keys reach the profile only
		// as "false".
		profile.setUserData("user.performExport",
				"false");
		profile.setUserData("user.performImport",
				"false");

		profile.setUserData("user.optimInstallDirectory",
				optimInstallDirectory);
		profile.setUserData("user.proxyWorkDirectory", proxyWorkDirectory);	
		profile.setUserData("user.repositoryDirectory",
				repositoryDirectory);
		profile.setUserData("user.repositoryExportDirectory",
				repositoryExportDirectory);
		profile.setUserData("user.repositoryHostName",
				repositoryHostName);
		profile.setUserData("user.repositoryPortNumber",
				repositoryPortNumber);
		profile.setUserData("user.repositoryServiceName",
				repositoryServiceName);
		profile.setUserData("user.repositoryServerName",
				repositoryServerName);
		profile.setUserData("user.optimDirectoryName", optimDirectoryName);
		profile.setUserData("user.repositoryManagerPortNumber",
				repositoryManagerPortNumber);
		profile.setUserData("user.installMode",
				installMode);

		// An empty URL is not written, so the profile keeps any earlier value under this key.
		if (repositoryManagerURL != null
				&& repositoryManagerURL != "") {
			profile.setUserData("user.repositoryManagerURL",
					repositoryManagerURL);
		}

		logger.log(logLevel,
				"AbstractCustomPanel: createInformixUser          = "
						+ Boolean.toString(createInformixUser));
		logger.log(logLevel,
				"AbstractCustomPanel: createOptimUser             = "
						+ Boolean.toString(createOptimUser));

		if(debugShowAllFields) {
			logger.log(logLevel,
					"AbstractCustomPanel: createDesignerUser          = "
							+ Boolean.toString(createDesignerUser));
			logger.log(logLevel,
					"AbstractCustomPanel: createManagerUser           = "
							+ Boolean.toString(createManagerUser));
			logger.log(logLevel,
					"AbstractCustomPanel: createProxyUser             = "
							+ Boolean.toString(createProxyUser));
		}

		logger.log(logLevel,
				"AbstractCustomPanel: optimUserName               = "
						+ optimUserName);
		
		if(debugShowAllFields) {
			logger.log(logLevel,
					"AbstractCustomPanel: designerUserName              = "
							+ designerUserName);
			logger.log(logLevel,
					"AbstractCustomPanel: managerUserName               = "
							+ managerUserName);
			logger.log(logLevel,
					"AbstractCustomPanel: proxyUserName                 = "
							+ proxyUserName);
		}

		logger.log(logLevel,
				"AbstractCustomPanel: displayKnownIssues          = "
						+ Boolean.toString(displayKnownIssues));
		logger.log(logLevel,
				"AbstractCustomPanel: isPAMAvailable              = "
						+ Boolean.toString(isPAMAvailable));
		logger.log(logLevel,
				"AbstractCustomPanel: optimDirectoryName          = "
						+ optimDirectoryName);
		logger.log(logLevel,
				"AbstractCustomPanel: skipRepositoryExport        = "
						+ Boolean.toString(skipRepositoryExport));
		logger.log(logLevel,
				"AbstractCustomPanel: skipRepositoryImport        = "
						+ Boolean.toString(skipRepositoryImport));
		logger.log(logLevel,
				"AbstractCustomPanel: optimInstallDirectory       = "
						+ optimInstallDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryDirectory         = "
						+ repositoryDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: proxyWorkDirectory          = "
						+ proxyWorkDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryExportDirectory   = "
						+ repositoryExportDirectory);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryHostName          = "
						+ repositoryHostName);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryPortNumber        = "
						+ repositoryPortNumber);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryServerName        = "
						+ repositoryServerName);

		if(debugShowAllFields) {
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryServiceName       = "
							+ repositoryServiceName);
		}

		logger.log(logLevel,
				"AbstractCustomPanel: repositoryManagerPortNumber = "
						+ repositoryManagerPortNumber);
		logger.log(logLevel,
				"AbstractCustomPanel: repositoryManagerURL        = "
						+ repositoryManagerURL);
		logger.log(logLevel,
				"AbstractCustomPanel: installMode                 = "
						+ installMode);
	}

	/**
	 * Takes effect only if called before createControl builds the layout.
	 */
	public void setGridColumns(int gridColumns) {
		this.gridColumns = gridColumns;
	}

	/**
	 * Sets the two skip flags in dataMap and then lays the current profile over the fields.
	 * skipValidation is "true" when the panel is skipped or the agent is checking prerequisites.
	 * For example, with panel data present and a prerequisite check running, skipPrompt is "false"
	 * and skipValidation is "true".
	 */
	public void setInitialData() {
		logger.log(logLevel, "AbstractCustomPanell: setInitialData()");

		IProfile profile = getCustomPanelData().getProfile();

		boolean skip = shouldSkip();

		dataMap.put("user.skipPrompt", skip ? "true" : "false");

		// The agent is consulted only for a panel that is not skipped.
		if (!skip) {
			skip = getAgent().isCheckingPrerequisites();
		}

		dataMap.put("user.skipValidation", skip ? "true" : "false");

		getCommonProfileData(profile);
	}

	/**
	 * Skips the panel only when no panel data can be obtained. It also caches that data, and in
	 * debugShowAllPanels mode it clears skipPrompt so isPageComplete goes back to relying on
	 * nextEnabled.
	 */
	public boolean shouldSkip() {
		logger.log(logLevel, "AbstractCustomPanel: shouldSkip()");

		boolean skip = false;

		if(adaptable == null) {
			adaptable = getCustomPanelData();
		}
		
		// Skip this panel if the data for this panel is missing
		if (adaptable == null) {
			skip = true;
		} else {
			if(debugShowAllPanels) {
				skipPrompt = false;
			}
		}

		logger.log(logLevel, "AbstractCustomPanel: shouldSkip = "
				+ Boolean.toString(skip));

		return skip;
	}

	@Override
	public void setVisible(boolean visible) {
		// Load profile data when shown, write it back when hidden

		if (visible) {
			// Reload from the profile each time the panel is shown, so values changed on other
			// panels appear here.
			IProfile profile = getCustomPanelData().getProfile();
			getCommonProfileData(profile);
		} else {
			// The write happens only while the panel's container is still visible, that is, when
			// it was actually on screen. This needs createPanelControls to have set parent. The
			// properties file is not saved here; only performFinish saves it.
			if (parent.isVisible()) {
				for(IProfile profile : CicUtils.getOptimOfferingProfiles(getCustomPanelData().getAllJobs())) {
					setCommonProfileData(profile);
				}
			}
		}

		// The base class is told about the visibility change only after the data has been moved.
		super.setVisible(visible);
	}

	/**
	 * Copies the fields into the properties store and saves it in one step. Any exception is
	 * printed and logged but not rethrown, so callers get no sign of failure. The proxy name and
	 * password are written whatever debugShowAllFields holds, while the designer and manager
	 * entries need it.
	 */
	protected void storeOptimProperties() {
		try {
			logger.log(logLevel, "AbstractCustomPanel: Saving optim.properties");

			optimProperties.setEntry("user.createInformixUser", Boolean.toString(createInformixUser));
			optimProperties.setEntry("user.createOptimUser", Boolean.toString(createOptimUser));

			if(debugShowAllFields) {
				optimProperties.setEntry("user.createDesignerUser", Boolean.toString(createDesignerUser));
				optimProperties.setEntry("user.createManagerUser", Boolean.toString(createManagerUser));
				optimProperties.setEntry("user.createProxyUser", Boolean.toString(createProxyUser));
			}

			optimProperties.setEntry("user.displayKnownIssues", Boolean.toString(displayKnownIssues));

			optimProperties.setEntry("user.isPAMAvailable", Boolean.toString(isPAMAvailable));

			optimProperties.setEntry("user.optimInstallDirectory", optimInstallDirectory);

			optimProperties.setEntry("user.proxyWorkDirectory", proxyWorkDirectory);

			optimProperties.setEntry("user.repositoryDirectory", repositoryDirectory);

			optimProperties.setEntry("user.repositoryExportDirectory", repositoryExportDirectory);

			optimProperties.setEntry("user.repositoryHostName", repositoryHostName);

			optimProperties.setEntry("user.repositoryPortNumber", repositoryPortNumber);

			// Both encrypted forms are saved, mirroring the two profile keys written by
			// setCommonProfileData.
			String encryptedPassword = EncryptionUtils.encrypt(informixPassword);
			String optimEncryptedPassword = OptimEncryptionUtils.encrypt(informixPassword);
			optimProperties.setEntry("user.informixPassword", encryptedPassword);
			optimProperties.setEntry("user.optimEncryptedInformixPassword", optimEncryptedPassword);

			if(debugShowAllFields) {
				optimProperties.setEntry("user.designerUserName", designerUserName);
				encryptedPassword = EncryptionUtils.encrypt(designerPassword);
				optimEncryptedPassword = OptimEncryptionUtils.encrypt(designerPassword);
				optimProperties.setEntry("user.designerPassword", encryptedPassword);
				optimProperties.setEntry("user.optimEncryptedDesignerPassword", optimEncryptedPassword);

				optimProperties.setEntry("user.managerUserName", managerUserName);
				encryptedPassword = EncryptionUtils.encrypt(managerPassword);
				optimEncryptedPassword = OptimEncryptionUtils.encrypt(managerPassword);
				optimProperties.setEntry("user.managerPassword", encryptedPassword);
				optimProperties.setEntry("user.optimEncryptedManagerPassword", optimEncryptedPassword);
			}

			optimProperties.setEntry("user.proxyUserName", proxyUserName);
			encryptedPassword = EncryptionUtils.encrypt(proxyPassword);
			optimEncryptedPassword = OptimEncryptionUtils.encrypt(proxyPassword);
			optimProperties.setEntry("user.proxyPassword", encryptedPassword);
			optimProperties.setEntry("user.optimEncryptedProxyPassword", optimEncryptedPassword);

			optimProperties.setEntry("user.optimUserName", optimUserName);
			encryptedPassword = EncryptionUtils.encrypt(optimPassword);
			optimEncryptedPassword = OptimEncryptionUtils.encrypt(optimPassword);
			optimProperties.setEntry("user.optimPassword", encryptedPassword);
			optimProperties.setEntry("user.optimEncryptedOptimPassword", optimEncryptedPassword);

			optimProperties.setEntry("user.repositoryServerName", repositoryServerName);

			if(debugShowAllFields) {
				optimProperties.setEntry("user.repositoryServiceName", repositoryServiceName);
			}

			optimProperties.setEntry("user.repositoryManagerPortNumber", repositoryManagerPortNumber);
			// This is the only place repositoryServerInstalled is persisted; it is carried from
			// load to store unchanged unless a subclass sets it.
			optimProperties.setEntry("user.repositoryServerInstalled", repositoryServerInstalled);
			optimProperties.setEntry("user.optimDirectoryName", optimDirectoryName);

			// store() runs only after every entry is set, so an exception while encrypting or
			// setting an entry means nothing is saved.
			optimProperties.store();

			logger.log(logLevel,
					"AbstractCustomPanel: createInformixUser          = "
							+ Boolean.toString(createInformixUser));
			logger.log(logLevel,
					"AbstractCustomPanel: createOptimUser             = "
							+ Boolean.toString(createOptimUser));
			
			if(debugShowAllFields) {
				logger.log(logLevel,
						"AbstractCustomPanel: createDesignerUser          = "
								+ Boolean.toString(createDesignerUser));
				logger.log(logLevel,
						"AbstractCustomPanel: createManagerUser           = "
								+ Boolean.toString(createManagerUser));
				logger.log(logLevel,
						"AbstractCustomPanel: createProxyUser             = "
								+ Boolean.toString(createProxyUser));
			}

			logger.log(logLevel,
					"AbstractCustomPanel: optimUserName               = "
							+ optimUserName);
			
			if(debugShowAllFields) {
				logger.log(logLevel,
						"AbstractCustomPanel: designerUserName              = "
								+ designerUserName);
				logger.log(logLevel,
						"AbstractCustomPanel: managerUserName               = "
								+ managerUserName);
				logger.log(logLevel,
						"AbstractCustomPanel: proxyUserName                 = "
								+ proxyUserName);
			}

			logger.log(logLevel,
					"AbstractCustomPanel: displayKnownIssues          = "
							+ Boolean.toString(displayKnownIssues));
			logger.log(logLevel,
					"AbstractCustomPanel: isPAMAvailable              = "
							+ Boolean.toString(isPAMAvailable));
			logger.log(logLevel,
					"AbstractCustomPanel: optimDirectoryName          = "
							+ optimDirectoryName);
			logger.log(logLevel,
					"AbstractCustomPanel: optimInstallDirectory       = "
							+ optimInstallDirectory);
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryDirectory         = "
							+ repositoryDirectory);
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryExportDirectory   = "
							+ repositoryExportDirectory);
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryHostName          = "
							+ repositoryHostName);
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryPortNumber        = "
							+ repositoryPortNumber);
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryManagerPortNumber = "
							+ repositoryManagerPortNumber);

			logger.log(logLevel,
					"AbstractCustomPanel: repositoryServerInstalled   = "
							+ repositoryServerInstalled);
			logger.log(logLevel,
					"AbstractCustomPanel: repositoryServerName        = "
							+ repositoryServerName);

			if(debugShowAllFields) {
				logger.log(logLevel,
						"AbstractCustomPanel: repositoryServiceName       = "
								+ repositoryServiceName);
			}

			logger.log(logLevel, "AbstractCustomPanel: optim.properties complete");
		} catch (Exception e) {
			e.printStackTrace();
			logger.log(logLevel, "AbstractCustomPanel: optim.properties failed to save");
		}
	}
}
