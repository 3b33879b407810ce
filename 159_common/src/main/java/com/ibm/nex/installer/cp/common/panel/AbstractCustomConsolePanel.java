package com.ibm.nex.installer.cp.common.panel;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.TextCustomPanel;
import com.ibm.cic.agent.core.commonNativeInstallAdapter.api.PlatformOperationsProvider;
import com.ibm.cic.common.core.api.utils.EncryptionUtils;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.imcc.panel.utils.TextCustomPanelUtils;
import com.ibm.imcc.panel.utils.internal.ConUtilIO;
import com.ibm.imcc.panel.utils.internal.ConUtilOutputFormatter;
import com.ibm.imcc.panel.utils.internal.ConUtilViewError;
import com.ibm.imcc.panel.utils.internal.ConUtilViewText;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.Messages;
import com.ibm.nex.installer.cp.common.UrlUtils;
import com.ibm.nex.installer.web.common.properties.ComponentProperties;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.OptimEncryptionUtils;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The AbstractCustomConsolePanel is the abstract class that 
 * provides the default behavior for properties and methods
 * for implementing console support for IBM Installation Manager.
 */
public abstract class AbstractCustomConsolePanel extends
		TextCustomPanel implements CommonConstants, AbstractConsoleMenuKeys {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2012, 2013"; //$NON-NLS-1$
	
	/**
	 * The map to hold all the input variables collected and validated.
	 */
	protected Map<String, String> dataMap = null;

	/**
	 * The ComponentProperties Object to hold IBM Optim specific component properties.
	 */
	protected ComponentProperties optimProperties = null;

	/**
	 * A boolean indicating if the installation will create the Designer user
	 */
	protected boolean createDesignerUser = false;

	/**
	 * A boolean indicating if the installation will create the Informix user
	 */
	protected boolean createInformixUser = false;

	/**
	 * A boolean indicating if the installation will create the Manager user
	 */
	protected boolean createManagerUser = false;

	/**
	 * A boolean indicating if the installation will create the Optim user
	 */
	protected boolean createOptimUser = false;

	/**
	 * A boolean indicating if the installation will create the Proxy user
	 */
	protected boolean createProxyUser = false;

	/**
	 * A boolean indicating if the installation will display the known issues panel
	 */
	protected boolean displayKnownIssues = true;

	/**
	 * The Designer password.
	 */
	protected String designerPassword = "";

	/**
	 * The Designer user name.
	 */
	protected String designerUserName = "";

	/**
	 * The Manager password.
	 */
	protected String managerPassword = "";

	/**
	 * The Manager user name.
	 */
	protected String managerUserName = "";

	/**
	 * The Informix password.
	 */
	protected String informixPassword = "";

	/**
	 * The install mode of the client. The value is either console or silent. When 
	 * the value is console then the installer will run the console specific logic. When
	 * the value is silent, then the installer will run the silent specific logic. Any
	 * other value read from optim.properties is replaced by silent.
	 */
	protected String installMode = "silent";

	/**
	 * A boolean indicating is PAM is available on the target machine
	 */
	protected boolean isPAMAvailable = false;

	/**
	 * A boolean indicating if the installer has administrator privileges
	 */
	protected boolean isAdminstratorInstall = false;

	/**
	 * The Optim managed user password.
	 */
	protected String optimPassword = "";

	/**
	 * The Optim managed user user name.
	 */
	protected String optimUserName = "";

	/**
	 * The installation location for the Optim client and shared files. 
	 * During the installation of the first offering the value is either
	 * entered by the user or the default Agent assigned value. The default
	 * value is the base directory plus the distributed directory.
	 */
	protected String optimInstallDirectory = "";
	
	// Section: User Choice Data Fields

	/**
	 * The value the user selected for the Optim directory name. When not set
	 * it will use the default value of 'PODREPO', otherwise the last value
	 * will be used.
	 */
	protected String optimDirectoryName = "";
	
	/**
	 * The Proxy password.
	 */
	protected String proxyPassword = "";

	/**
	 * The Proxy user name.
	 */
	protected String proxyUserName = "";

	/**
	 * The working location for the Optim Proxy server. The default working location
	 * is the Optim base installation directory plus /proxywork.
	 */
	protected String proxyWorkDirectory = "";

	/**
	 * The location for the Optim Repository files. During the installation of the first offering 
	 * the value is either entered by the user or the default Agent assigned value. The default
	 * value is the base directory.
	 */
	protected String repositoryDirectory = "";

	/**
	 * The location for the exported repository data. During the installation of the first offering 
	 * the value is either entered by the user or the default Agent assigned value. The default
	 * value is the base directory plus /data. 
	 */
	protected String repositoryExportDirectory = "";

	/**
	 * The host name of the repository server. The default repository hostname value is optimrepository,
	 * or the host name of this machine when the repository server or manager is being installed.
	 */
	protected String repositoryHostName = "";

	/**
	 * The port number of the repository server. The default repository port number value is 9088.
	 */
	protected String repositoryPortNumber = "";

	/**
	 * The port number of the repository manager. The default repository manager port number value is 8088.
	 */
	protected String repositoryManagerPortNumber = "";

	/**
	 * The URL repository manager that will be used to check the initialization status of the repository. 
	 */
	protected String repositoryManagerURL = "";

	/**
	 * The name of the repository database server. The default repository server name is optimrepo.
	 */
	protected String repositoryServerName = "";

	/**
	 * The name of the repository service. The default repository service name is optimrepo.
	 */
	protected String repositoryServiceName = "";

	/**
	 * The current state of the repository server.
	 */
	protected String repositoryState = "";

	/**
	 * A status set to indicate if Optim has installed the repository server,
	 * either "true" or "false".
	 */
	protected String repositoryServerInstalled = "false";

	/**
	 * A string indicating if network events will be run during validation, either "true" or "false".
	 */
	protected String runNetworkEvents = "false";

	/**
	 * A boolean set to true to skip the export of Optim authored files
	 * during the repository setup.
	 */
	protected boolean skipRepositoryExport = false;

	/**
	 * A boolean set to true to skip the import of Optim authored files
	 * during the repository setup.
	 */
	protected boolean skipRepositoryImport = true;

	/**
	 * A Boolean indicating to skip validation for the fields on this panel
	 * when the value is true, and to validate the fields on this panel
	 * when the value is false.
	 */
	protected boolean skipValidation = false;
	
	/**
	 * The ICustomPanelData specifies the selected offerings, 
	 * the profile and agent instances.
	 */
	protected ICustomPanelData customPanelData = null;
	
	/**
	 * The IAgent provides methods for data validation.
	 */
	protected IAgent agent = null;

	/**
	 * The IAdaptable interface allows the use of the adapter patterns
	 */
	protected IAdaptable adaptable = null;
		
	/**
	 * Set to indicate if executing in offering data override 
	 * (multiple offerings overriding data) to true. 
	 */
	protected boolean isOfferingData = false;

	/**
	 * The IAgentJob identifies the current offering being 
	 * processed when executing overriding offering profile data.
	 */
	protected IAgentJob job = null;

	/**
	 * The IProfile holds profile data.
	 */
	protected IProfile profile = null;

	/**
	 * Defines the default userData event to check for validation.
	 */
	protected String eventType = "user.runClientValidation";

	private String inputLine = "";

	/**
	 * One reader over System.in is shared, so lines it has buffered are not lost between prompts.
	 */
	private static final BufferedReader stdinReader = new BufferedReader(new InputStreamReader(System.in));
	
	/**
	 * A boolean indicating if all the fields will be visible in the panels
	 */
	protected boolean debugShowAllFields = false;

	/**
	 * A boolean indicating if all the panels will be visible includes all the 
	 * accept panels.
	 */
	protected boolean debugShowAllPanels = false;

	/**
	 * A boolean identifying one of the panel field has been updated and the next button
	 * should be enabled.
	 */
	protected boolean nextEnabled = true;
	
	/**
	 * A boolean indicating the panel will be skipped.
	 */
	protected boolean skipPrompt = false;

	/**
	 * The String with the default console prompt.
	 */
	protected final String DEFAULT_CONSOLE_PROMPT = "\n----->"; //$NON-NLS-1$
	
	/**
	 * The logger is shared by all panels, and the static methods also use it.
	 */
	private static ILogger logger = IMLogger.getLogger(AbstractCustomConsolePanel.class.getName());
	
	/**
	 * The logLevel used inside this class
	 */
	protected static int logLevel = 1;
	
	/**
	 * The environment variables are read once per panel, and only "Y" or "T" in any case turn a
	 * debug switch on. The resulting flags go into dataMap so that validation handlers can see the
	 * interface and display mode.
	 */
	public AbstractCustomConsolePanel(String panelID) {
        super(panelID);
        dataMap = new HashMap<String, String>();
        logger.log(logLevel,"AbstractCustomConsolePanel: Constructor panel=" + panelID);
        optimProperties = new ComponentProperties();
        
		String envDebug = System.getenv("IBM_DEBUG_SHOW_ALL_PANELS");  
		if (envDebug != null && (envDebug.equalsIgnoreCase("Y") || envDebug.equalsIgnoreCase("T"))) {  
			debugShowAllPanels = true;
			logger.log(logLevel,"AbstractCustomConsolePanel: debugShowAllPanels = true");
		}
		if (debugShowAllPanels){
			// When all panels are shown, the skip and no-validation flags are forced off, so every
			// panel prompts and validates.
			dataMap.put("user.skipPrompt", "false"); 
			dataMap.put("user.skipValidation", "false"); 
			dataMap.put("user.showAllPanels", "true"); 
		}
		else {
			dataMap.put("user.showAllPanels", "false"); 			
		}
		// Check for environment variable to determine if show advanced fields
		envDebug = System.getenv("IBM_DEBUG_SHOW_ALL_FIELDS");  
		if (envDebug != null && (envDebug.equalsIgnoreCase("Y") || envDebug.equalsIgnoreCase("T"))) {  
			debugShowAllFields = true;
			logger.log(logLevel,"AbstractCustomConsolePanel: debugShowAllFields = true");
		}	
		if (debugShowAllFields){
			dataMap.put("user.showAllFields", "true"); 			
		}
		else {
			dataMap.put("user.showAllFields", "false"); 			
		}
		dataMap.put("user.userInterface", "user.console");
		// Administrator status is fixed at construction, and it later chooses the Unix default
		// install root.
		isAdminstratorInstall = PlatformOperationsProvider.isAdministrator();
	}

	/*
	 * Create the mask for entering special character string (i.e. passwords) 
	 * in lieu of the display of the text entered by the user.
	 */
	public String createMask(String maskCharacter, int length) {
		logger.log(logLevel,"AbstractCustomConsolePanel: maskCharacter");
		String character = maskCharacter; 
		if (maskCharacter == null || maskCharacter.length() < 0){
			character = "*";
		}
		StringBuffer buffer = new StringBuffer();
        while(buffer.length() < length) {
            buffer.append(character);
        }
		logger.log(logLevel,"AbstractCustomConsolePanel: mask =" + buffer.toString());
        return buffer.toString();
    }
	
		
	/**
	 * Displays an error message.
	 * <ul>
	 * <li> The displayErrorMessage method displays the error message
	 *      for the given IStatus and then waits for user input.</li>
	 * <ul>
	 * @param status IStatus to display.
	 */
	public static void displayErrorMessage(IStatus status) {
		logger.log(logLevel,"AbstractCustomConsolePanel: displayErrorMessage()" + status.getMessage());
		ConUtilIO simpleIO = new ConUtilIO();                                        
		ConUtilOutputFormatter errorOutput = new ConUtilOutputFormatter();           
		ConUtilViewError errorView = new ConUtilViewError(status);                   
		errorView.present(errorOutput);                                              
		simpleIO.display(errorOutput);   
		simpleIO.getUserInput("");
	}

	/**
	 * Displays the message and waits for the user to enter.
	 * <ul>
	 * <li> The displayMessage method displays the message
	 *      and then waits for user input</li>
	 * <ul>
	 * @param message The string to display.
	 */
	public static void displayMessage(String message) {
		logger.log(logLevel,"AbstractCustomConsolePanel: displayMessag()" + message);
		ConUtilIO simpleIO = new ConUtilIO();                                                      
		ConUtilOutputFormatter output = new ConUtilOutputFormatter();                              
		ConUtilViewText textView = new ConUtilViewText(message, "", Messages.getString("AbstractCustomPanel.Press.Enter"));
		textView.present(output);                                                                  
		simpleIO.display(output);  
		simpleIO.getUserInput("");
	}

    /**
     * Exits the console panel with the specified exit code.
     * <li> The method displays a "Terminating" message and then stops the 
     * operation with the specified return code.
     * 
     * @param exitCode The exit code to be used in the System.exit() method.
     */
	public static void exit(int exitCode) {
		String message = MessageFormat.format(
				Messages.getConsoleString("AbstractCustomPanel.Teminating"),Integer.toString(exitCode));
		
	    ConUtilIO simpleIO = new ConUtilIO();                       
	    ConUtilOutputFormatter output = new ConUtilOutputFormatter(); 
	    ConUtilViewText textView = new ConUtilViewText(message, "", ""); 
	    textView.present(output);                                   
	    simpleIO.display(output);
	    System.exit(exitCode);
	}
	
	/**
	 * Each value from the profile replaces the current field only when it is non-blank, so blank
	 * or missing profile entries keep the values loaded from the properties file. The values are
	 * trimmed, and passwords are decrypted before they are trimmed. A null profile changes
	 * nothing.
	 */
	public void getCommonProfileData(IProfile offeringProfile) { 
		logger.log(logLevel,"AbstractCustomConsolePanel: getCommonProfileData");
		// include the data that is common across all the installed Optim managed offerings
    	if (offeringProfile != null){
    		String knownIssues = offeringProfile.getUserData("user.displayKnownIssues");
    		if (knownIssues != null && knownIssues.trim().length() > 0) {
	            displayKnownIssues = Boolean.parseBoolean(knownIssues);
    		}
    		
            String password = offeringProfile.getUserData("user.informixPassword");
    		if (password != null && password.trim().length() > 0) {
                password = EncryptionUtils.decrypt(password);
                informixPassword = password.trim();
            }
            // Once PAM is known to be available, the profile value is not read again, so a later
            // "false" cannot turn it off.
            if (!isPAMAvailable){
            	String PAMAvailable = offeringProfile.getUserData("user.isPAMAvailable");
        		if (PAMAvailable != null && PAMAvailable.trim().length() > 0) {
                    isPAMAvailable = Boolean.parseBoolean(PAMAvailable);
        		}
            }
	        String userName = offeringProfile.getUserData("user.optimUserName");
			if (userName != null && userName.trim().length() > 0) {
	    		optimUserName = userName.trim();
	        }
	        password = offeringProfile.getUserData("user.optimPassword");
	    	if (password != null && password.trim().length() > 0) {
	            password = EncryptionUtils.decrypt(password);
	            optimPassword = password.trim();
	        }
	    	// The designer, manager and proxy credentials, like the service name below, are taken
	    	// from the profile only when advanced fields are shown.
	    	if (debugShowAllFields) {
		        userName = offeringProfile.getUserData("user.designerUserName");
				if (userName != null && userName.trim().length() > 0) {
					designerUserName = userName.trim();
		        }
				password = offeringProfile.getUserData("user.designerPassword");
		    	if (password != null && password.trim().length() > 0) {
		            password = EncryptionUtils.decrypt(password);
		            designerPassword = password.trim();
		        }
		        userName = offeringProfile.getUserData("user.managerUserName");
				if (userName != null && userName.trim().length() > 0) {
					managerUserName = userName.trim();
		        }
				password = offeringProfile.getUserData("user.managerPassword");
		    	if (password != null && password.trim().length() > 0) {
		            password = EncryptionUtils.decrypt(password);
		            managerPassword = password.trim();
		        }
		        userName = offeringProfile.getUserData("user.proxyUserName");
				if (userName != null && userName.trim().length() > 0) {
		    		proxyUserName = userName.trim();
		        }
		        password = offeringProfile.getUserData("user.proxyPassword");
		    	if (password != null && password.trim().length() > 0) {
		            password = EncryptionUtils.decrypt(password);
		            proxyPassword = password.trim();
		        }
	    	}
			String directory = offeringProfile.getUserData("user.optimInstallDirectory");
			if (directory != null && directory.trim().length() > 0) {
	    		optimInstallDirectory = directory.trim();
	        }
			directory = offeringProfile.getUserData("user.proxyWorkDirectory");
			if (directory != null && directory.trim().length() > 0) {
				proxyWorkDirectory = directory.trim();
	        }
			directory = offeringProfile.getUserData("user.repositoryDirectory");
			if (directory != null && directory.trim().length() > 0) {
	    		repositoryDirectory = directory.trim();
	        }
			String exportDirectory = offeringProfile.getUserData("user.repositoryExportDirectory");
			if (exportDirectory != null && exportDirectory.trim().length() > 0) {
	    		repositoryExportDirectory = exportDirectory.trim();
	        }
			String hostName = offeringProfile.getUserData("user.repositoryHostName");
			if (hostName != null && hostName.trim().length() > 0) {
	    		repositoryHostName = hostName.trim();
	        }
			String repositoryPort = offeringProfile.getUserData("user.repositoryPortNumber");
			if (repositoryPort != null && repositoryPort.trim().length() > 0) {
	    		repositoryPortNumber = repositoryPort.trim();
	        }
			String serverName = offeringProfile.getUserData("user.repositoryServerName");
			if (serverName != null && serverName.trim().length() > 0) {
		    		repositoryServerName = serverName.trim();
		    }
			if (debugShowAllFields) {
				String serviceName = offeringProfile.getUserData("user.repositoryServiceName");
				if (serviceName != null && serviceName.trim().length() > 0) {
		    		repositoryServiceName = serviceName.trim();
		    	}
			}
			String managerPort = offeringProfile.getUserData("user.repositoryManagerPortNumber");
			if (managerPort != null && managerPort.trim().length() > 0) {
				repositoryManagerPortNumber = managerPort.trim();
		    }
			String podName = offeringProfile.getUserData("user.optimDirectoryName");
			if (podName != null && podName.trim().length() > 0) {
				// This applies the same upper-casing that loadOptimProperties uses, so values from
				// the profile and from the properties file compare equally.
				optimDirectoryName = podName.trim().toUpperCase();
			}
    	}
    }

	/**
	 * Get user input to enter a prompt string. If user presses the enter key the
	 * method sets the input to the default input.
	 */
	private final boolean getUserInput(String defaultInput) {
		logger.log(logLevel,"AbstractCustomConsolePanel: getUserInput");
        inputLine = null;
        BufferedReader br = stdinReader;

        try {
            inputLine = br.readLine();
            if(inputLine == null) {
                return false;
            }
            inputLine = inputLine.trim();
            if (inputLine.length() == 0) {
             inputLine = defaultInput;
            }
        } catch(IOException e) {
             return false;
        }
        return true;
	}
	
	/**
	 * A status counts as failed when it matches the error or cancel severity. Warnings and
	 * information statuses pass.
	 */
	public static boolean isErrorOrCancelStatus(IStatus status) {
		if (status.matches(IStatus.ERROR) || status.matches(IStatus.CANCEL)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Load the Optim properties file.
	 */
	protected void loadOptimProperties() {
		logger.log(logLevel,"AbstractCustomConsolePanel: loadOptimProperties()");
		try {
			String directory = CicUtils.getAgentSettingsLocation(getCustomPanelData().getAllJobs());
			optimProperties.load(directory);
		} catch (FileNotFoundException e) {
			// A missing properties file leaves the defaults below in place.
		} catch (IOException e) {
			e.printStackTrace();
			CicUtils.displayConsoleTextWithPrompt(e.getLocalizedMessage());
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			CicUtils.displayConsoleTextWithPrompt(e.getLocalizedMessage());
		}
		// Every value below comes from the properties file, with a default when the entry is
		// absent. getCommonProfileData runs after this in performBegin and overrides these values
		// with any non-blank profile data.
		String knownIssues = optimProperties.getEntry("user.displayKnownIssues", "true");
		displayKnownIssues = Boolean.parseBoolean(knownIssues);
		String encryptedPassword = "";
		// The designer, manager and proxy accounts are read only when advanced fields are shown.
		// When they are hidden, those fields keep their previous values.
		if (debugShowAllFields) {
			designerUserName = optimProperties.getEntry("user.designerUserName", "designer");
			encryptedPassword = optimProperties.getEntry("user.designerPassword", "");
			if (encryptedPassword != null && encryptedPassword != ""){
				designerPassword = EncryptionUtils.decrypt(encryptedPassword);
				logger.log(logLevel,"AbstractCustomConsolePanel: designerPassword read from optim.properties");
			}
			else {
				designerPassword = "opt1234X";
				logger.log(logLevel,"AbstractCustomConsolePanel: encryptedDesignerPassword =");					
			}
		}
		// Stored passwords are kept encrypted and are decrypted on load. When no stored value
		// exists, a built-in default password is used.
		encryptedPassword = optimProperties.getEntry("user.informixPassword", "");
		if (encryptedPassword != null && encryptedPassword != ""){
			informixPassword = EncryptionUtils.decrypt(encryptedPassword);
			logger.log(logLevel,"AbstractCustomConsolePanel: informixPassword read from optim.properties");
		}
		else {
			informixPassword = "opt1234X";
			logger.log(logLevel,"AbstractCustomConsolePanel: encryptedInformixPassword =");					
		}
		encryptedPassword = optimProperties.getEntry("user.optimEncryptedInformixPassword", "");
		if (encryptedPassword != null && encryptedPassword != ""){
			OptimEncryptionUtils.decrypt(encryptedPassword);
		}
		optimUserName = optimProperties.getEntry("user.optimUserName", "optim");
		encryptedPassword = optimProperties.getEntry("user.optimPassword", "");
		if (encryptedPassword != null && encryptedPassword != ""){
			optimPassword = EncryptionUtils.decrypt(encryptedPassword);
			logger.log(logLevel,"AbstractCustomConsolePanel: optimPassword read from optim.properties");
		}
		else {
			optimPassword = "opt1234X";
			logger.log(logLevel,"AbstractCustomConsolePanel: encryptedOptimPassword =");					
		}
		if (debugShowAllFields) {
			managerUserName = optimProperties.getEntry("user.managerUserName", "manager");
			encryptedPassword = optimProperties.getEntry("user.managerPassword", "");
			if (encryptedPassword != null && encryptedPassword != ""){
				managerPassword = EncryptionUtils.decrypt(encryptedPassword);
				logger.log(logLevel,"AbstractCustomConsolePanel: managerPassword read from optim.properties");
			}
			else {
				managerPassword = "opt1234X";
				logger.log(logLevel,"AbstractCustomConsolePanel: encryptedManagerPassword =");					
			}
	
			proxyUserName = optimProperties.getEntry("user.proxyUserName", "proxy");
			encryptedPassword = optimProperties.getEntry("user.proxyPassword", "");
			if (encryptedPassword != null && encryptedPassword != ""){
				proxyPassword = EncryptionUtils.decrypt(encryptedPassword);
				logger.log(logLevel,"AbstractCustomConsolePanel: proxyPassword read from optim.properties");
			}
			else {
				proxyPassword = "opt1234X";
				logger.log(logLevel,"AbstractCustomConsolePanel: encryptedProxyPassword =");					
			}
		}
		
		// Determine the default base directory for the Optim installation
		String defaultBaseInstallDirectory = "";
		String defaultHomeDirectory = System.getProperty("user.home");
		if (File.separatorChar == '\\'){
			// Windows Environment
			// Take the drive from the installation location selected by the user.
			String tempDirectory = "C:" + DEFAULT_OPTIM_BASE_INSTALL_PATH_WIN;
			ICustomPanelData data = getCustomPanelData();
    		String installLocation = "";
    		if (data != null && data.getProfile() != null){  
    			installLocation = data.getProfile().getInstallLocation();
    		}
    		// The drive letter is taken from the profile install location only when the second
    		// character is a colon, as in "D:\apps". The default then keeps its own path after the
    		// "C:" prefix, so "D:\apps" turns "C:" plus the Windows base path into "D:" plus that
    		// same path. Any other location keeps the "C:" default.
    		if (installLocation != null && installLocation.length() > 2 && installLocation.charAt(1) == ':'){
    			// The location is longer than two characters at this point, so substring(0,1) is
    			// the drive letter and substring(2) of the default drops its "C:".
    			defaultBaseInstallDirectory = installLocation.substring(0,1);
    			defaultBaseInstallDirectory += tempDirectory.substring(2);
    		}
    		else {
    			defaultBaseInstallDirectory = tempDirectory;
    		}
		}
		else {
			// Unix Environment
			if (isAdminstratorInstall){
				defaultBaseInstallDirectory = DEFAULT_INSTALL_ROOT_UNIX + DEFAULT_OPTIM_BASE_INSTALL_PATH_UNIX; 
			}
			else {
				defaultBaseInstallDirectory = defaultHomeDirectory + DEFAULT_OPTIM_BASE_INSTALL_PATH_UNIX; 
			}
		}
	
		// The base directory is the default for the repository directory. The install, proxy work
		// and export defaults are all built from that same base. Each one is used only when the
		// properties file has no entry for it.
		repositoryDirectory = optimProperties.getEntry("user.repositoryDirectory", defaultBaseInstallDirectory);
		
		String defaultDistributedOptimDirectory = defaultBaseInstallDirectory + DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY;
		optimInstallDirectory = optimProperties.getEntry("user.optimInstallDirectory", defaultDistributedOptimDirectory);
		
		// For example, a Unix base of "/opt/x" gives "/opt/x/proxywork" here and "/opt/x/data" for
		// the export directory.
		String defaultProxyWorkDirectory = defaultBaseInstallDirectory + File.separatorChar + "proxywork";
		proxyWorkDirectory = optimProperties.getEntry("user.proxyWorkDirectory", defaultProxyWorkDirectory);
	
		String defaultExportDirectory = defaultBaseInstallDirectory + File.separatorChar + "data";
		repositoryExportDirectory = optimProperties.getEntry("user.repositoryExportDirectory", defaultExportDirectory);
		
		/* Determine if the user is going to install the repository server and/or repository manager.
		 * If the Installation Manager contains one of these component set the default host name to the
		 * current machine's host name. If Installation Manger does NOT contain one of these components
		 * set the default host name to 'optimrepository'.
		 */
		if (customPanelData == null){
			customPanelData = getCustomPanelData();
    		adaptable = (IAdaptable) customPanelData;
		}
	    // If either the repository server or the repository manager offering is among the jobs,
	    // the default host becomes this machine. Otherwise it is the fixed name "optimrepository".
	    // A value in the properties file overrides both.
	    IAgentJob repoServerJob = CicUtils.findJobByOfferingID(adaptable, "com.ibm.nex.reposerver");
	    IAgentJob repoManagerJob = CicUtils.findJobByOfferingID(adaptable, "com.ibm.nex.repomanager");
	    String defaultRepositoryHostName = "optimrepository";
	    if (repoServerJob != null || repoManagerJob != null){
	    	defaultRepositoryHostName = UrlUtils.getMachineHost();
	    }
		repositoryHostName = optimProperties.getEntry("user.repositoryHostName", defaultRepositoryHostName);
		repositoryPortNumber = optimProperties.getEntry("user.repositoryPortNumber", "9088");
		repositoryServerName = optimProperties.getEntry("user.repositoryServerName", "optimrepo");
		repositoryServiceName = optimProperties.getEntry("user.repositoryServiceName", "optimrepo");
		repositoryManagerPortNumber = optimProperties.getEntry("user.repositoryManagerPortNumber", "8088");
		// The directory name is upper-cased here and in getCommonProfileData, so a stored
		// "podrepo" is read back as "PODREPO".
		String pod = optimProperties.getEntry("user.optimDirectoryName", "PODREPO");
		optimDirectoryName = pod.toUpperCase();
		repositoryManagerURL = optimProperties.getEntry("user.repositoryManagerURL", "http://localhost:8088/status/init/");
		repositoryServerInstalled = optimProperties.getEntry("user.repositoryServerInstalled", "false");
		repositoryManagerURL = optimProperties.getEntry("user.repositoryManagerURL", "http://localhost:8088/status/init/");
		installMode = optimProperties.getEntry("user.installMode", "silent");
		
		// Any value other than exactly "console" or "silent" is forced back to "silent", so later
		// code only sees one of those two values. The comparison is case-sensitive, so "Console"
		// also becomes "silent".
		if (installMode.compareTo("console") != 0 && installMode.compareTo("silent") != 0)	{
			installMode = "silent";
		}
		if (debugShowAllFields){
			logger.log(logLevel,"AbstractCustomConsolePanel: designerUserName        = " + designerUserName);
			logger.log(logLevel,"AbstractCustomConsolePanel: managerUserName         = " + managerUserName);
			logger.log(logLevel,"AbstractCustomConsolePanel: proxyUserName           = " + proxyUserName);
		}
		logger.log(logLevel,"AbstractCustomConsolePanel: displayKnownIssues          = " + Boolean.toString(displayKnownIssues));
		logger.log(logLevel,"AbstractCustomConsolePanel: optimInstallDirectory       = " + optimInstallDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: optimUserName               = " + optimUserName);
		logger.log(logLevel,"AbstractCustomConsolePanel: optimDirectoryName          = " + optimDirectoryName);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryDirectory         = " + repositoryDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryHostName          = " + repositoryHostName);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryPortNumber        = " + repositoryPortNumber);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryExportDirectory   = " + repositoryExportDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServerName        = " + repositoryServerName);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServiceName       = " + repositoryServiceName);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryManagerPortNumber = " + repositoryManagerPortNumber);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryManagerURL        = " + repositoryManagerURL);
		logger.log(logLevel,"AbstractCustomConsolePanel: installMode                 = " + installMode);
	}
	

	/**
	 * The order matters: defaults and properties-file values are loaded first, and the profile's
	 * saved values are applied on top. A skipped panel returns before loading anything. shouldSkip
	 * also fills agent and profile, which the later steps need.
	 */
	public void performBegin() {
		logger.log(logLevel,"AbstractCustomConsolePanel: performBegin");
    	if (shouldSkip()){
    		return;
    	}
		// This clears any skip flag set earlier, including the one placed in the constructor when
		// all panels are shown.
		dataMap.put("user.skipPrompt", "false"); 

		loadOptimProperties();
        getCommonProfileData(profile);
    }

	
	/**
	 * The values are saved to the properties file first and then copied into every offering
	 * profile. Neither step checks whether the panel was skipped.
	 */
	public void performEnd() {
		logger.log(logLevel,"AbstractCustomConsolePanel: performEnd");
        storeOptimProperties();
		setCommonProfileData();
    }
    
    /**
     * The fixed client event id is used only to run the common parameter checks. The input the
     * user types is read and then discarded.
     */
    public void promptForAnyKey(String prompt) throws ComponentPropertiesException {
		logger.log(logLevel,"AbstractCustomConsolePanel: promptForAnyKey");
		ConUtilIO simpleIO = new ConUtilIO();                                        
		try {
			validateParameters("user.runClientValidation", prompt, "");
		} catch (ComponentPropertiesException e) {
			throw e;
		}
    	simpleIO.display(prompt);                               
    	simpleIO.display(DEFAULT_CONSOLE_PROMPT);                                              
		simpleIO.getUserInput("");   
    	
    }
    
    public String promptForTextField(String fieldID, String prompt, String defaultValue) throws ComponentPropertiesException {
    	return promptForTextField(fieldID, prompt, defaultValue, false);
    }

    /**
    *
    * The promptForTextField method displays the prompt and waits
    * for input from the user. It accepts input until the user has entered
    * return key. The defaultValue parameter is the text that will be 
    * displayed with the prompt. If user presses enter the method returns 
    * the input line as the default value.
    * <ul>
    * <li> The defaultValue string should be non-null else it will throw
    *  ComponentPropertiesException </li>
    * </ul>
    * @param fieldID  Identifier of the field value that is being prompted.
    * @param prompt   Prompt to be displayed to the user .
    * @param defaultValue  Default to be be used when user presses the enter key.
    * @param validate      Boolean indicating when true to validate the user input.
    * @return String  value entered by the user.
    * @throws ComponentPropertiesException Thrown when the parameters are not valid.
    */
    public String promptForTextField(String fieldID, String prompt, String defaultValue, boolean validate) throws ComponentPropertiesException {
    	logger.log(logLevel,"AbstractCustomConsolePanel: promptForTextField");
		try {
			validateParameters(fieldID, prompt, defaultValue);
		} catch (ComponentPropertiesException e) {
			throw e;
		}    	
	    Map<String, String> singleDataMap = new HashMap<String, String>();
	    // eventType is the key that tells the validation handler whether to run its checks. Its
	    // value here is the validate flag, so passing false sends the data without asking for
	    // validation.
	    singleDataMap.put(eventType, Boolean.toString(validate));
	    singleDataMap.put("user.userInterface", "user.console");
	    singleDataMap.put(fieldID, defaultValue);
    	logger.log(logLevel,"AbstractCustomConsolePanel: promptForTextField defaultValue=" + defaultValue);
		String enteredValue = defaultValue;
		if (isOfferingData) {
			// The panel utility writes the answer into the profile as offering user data, and the
			// value is read back from there. The utility call itself returns nothing that is used.
			TextCustomPanelUtils.promptForOfferingDataText(agent, job, fieldID, prompt, enteredValue, null, true, singleDataMap);
			IOffering offering = job.getOffering();
            // The value is read back under the current job's offering id, so job must be set
            // whenever isOfferingData is true.
            enteredValue = profile.getOfferingUserData(fieldID, offering.getIdentity().getId());
        } 
        else {
        	// The answer is stored as common user data on the profile and read back by the same
        	// fieldID.
        	TextCustomPanelUtils.promptForCommonDataText(agent, profile, fieldID, prompt, enteredValue, null, true, singleDataMap);
        	enteredValue = profile.getUserData(fieldID);
        }
    	logger.log(logLevel,"AbstractCustomConsolePanel: promptForTextField enteredValue=" + enteredValue);
		dataMap.put(fieldID, enteredValue);
		return enteredValue;
    }

    public String promptForPasswordField(String fieldID, String prompt, String defaultValue, String maskCharacter) throws ComponentPropertiesException {
    	return promptForPasswordField(fieldID, prompt, defaultValue, maskCharacter, false);
    }

    /**
    *
    * The promptForPasswordField method provides method to generate a mask
    * during user entry to indicate the number of characters entered without
    * the actual display of those characters.
    * <ul>
    * <li> When the user enters nothing the defaultValue string is used. </li>
    * </ul>
    * @param fieldID  Identifier of the field value that is being prompted.
    * @param prompt   Prompt to be displayed to the user .
    * @param defaultValue  Default to be be used when user presses the enter key.
    * @param maskCharacter Character that will be used for each character of the
    *                      default value.
    * @param validate      Boolean indicating when true to validate the user input.
    * @return String  value entered by the user.
    * @throws ComponentPropertiesException Thrown when the parameters are not valid.
    */
    public String promptForPasswordField(String fieldID, String prompt, String defaultValue, String maskCharacter, boolean validate) throws ComponentPropertiesException {
    	logger.log(logLevel,"AbstractCustomConsolePanel: promptForPasswordField");
    	Map<String, String> singleDataMap = new HashMap<String, String>();
    	IStatus validationStatus = Status.OK_STATUS;
		ConUtilIO simpleIO = new ConUtilIO();
		try {
			validateParameters(fieldID, prompt, defaultValue);
		} catch (ComponentPropertiesException e) {
			throw e;
		}    	
	    singleDataMap.put(eventType, Boolean.toString(validate));
	    singleDataMap.put("user.userInterface", "user.console");
		String enteredValue = defaultValue;
		String maskedValue = maskCharacter;
		if (maskCharacter != null) {
			// The mask holds one mask character for each character of the default value, so the
			// user can see how long the default is without seeing it. For example, a default of
			// "abc" with "*" shows "[***]" after the console prompt. When maskCharacter is null,
			// the null maskedValue is passed to display as it stands.
			maskedValue = String.format("%s[%s]",DEFAULT_CONSOLE_PROMPT,createMask(maskCharacter, enteredValue.length()));
		}
		do {
	    	simpleIO.display(prompt);                                                          
	    	simpleIO.display(maskedValue);    
	    	Console console = System.console();
			// System.console() is null when input or output is redirected. Input is then read from
			// System.in with no masking, and a blank line falls back to the default value.
			if (console == null) {
				enteredValue = getUserInput(defaultValue) ? inputLine : defaultValue;
			} 
			else {
				// Read the password from the console.
				char[] passwordChar = console.readPassword();
				// An empty entry from readPassword means the user only pressed enter, so the
				// default is kept. A null result, which can come from end of input, also keeps the
				// default.
				if (passwordChar != null && passwordChar.length > 0){
					enteredValue = new String(passwordChar);
				}
				else {
					enteredValue = defaultValue;
				}
			}
			
			// The agent validates the encrypted form of the password, so the field holds an
			// encrypted value in the map sent for validation. dataMap gets the plain value after
			// the loop.
			singleDataMap.put(fieldID, EncryptionUtils.encrypt(enteredValue));
	        if (isOfferingData) {
	        	IOffering offering = job.getOffering();
	            validationStatus = agent.validateOfferingUserData(offering, singleDataMap);
	        } 
	        else {
	            validationStatus = agent.validateCommonData(singleDataMap);
	        }
	       	if (isErrorOrCancelStatus(validationStatus)) {
	        	// Show problem and ask to try again.
	    		ConUtilOutputFormatter errorOutput = new ConUtilOutputFormatter();           
	    		ConUtilViewError errorView = new ConUtilViewError(validationStatus);                   
	    		errorView.present(errorOutput);                                              
	    		simpleIO.display(errorOutput);   
				// Answer "0" repeats the prompt. Answer "1" replaces the failing status with OK,
				// which ends the loop and returns whatever was last entered, even though it did
				// not pass validation.
				String key = promptForRetryOrCancel("0");
				if (key.compareTo("1") == 0){
					validationStatus = Status.OK_STATUS;
				}
	        }
		} while (isErrorOrCancelStatus(validationStatus));
		dataMap.put(fieldID, enteredValue);
		return enteredValue;
	}
    
	/**
	 * The labels map the answer "0" to retry and "1" to cancel. The value stored for each answer
	 * is the same as its key.
	 */
	public String promptForRetryOrCancel(String defaultValue) throws ComponentPropertiesException {
    	logger.log(logLevel,"AbstractCustomConsolePanel.promptForRetryOrCancel: defaultValue=" + defaultValue);
		String response = "";
		Map<String, String> commandToLabelMap = new HashMap<String, String>();
		commandToLabelMap.put("0", Messages.getConsoleString("AbstractCustomPanel.RetryOrCancel.Button_Retry"));
		commandToLabelMap.put("1", Messages.getConsoleString("AbstractCustomPanel.RetryOrCancel.Button_Cancel"));
		Map<String, String> commandToValueMap = new HashMap<String, String>();
		commandToValueMap.put("0", "0");
		commandToValueMap.put("1", "1");
		try {
			response = promptForBooleanField("user.runClientValidation", 
					Messages.getConsoleString("AbstractCustomPanel.RetryOrCancel"), 
					defaultValue, commandToLabelMap, commandToValueMap);
		} catch (ComponentPropertiesException e) {
			throw e;
		}    	
		logger.log(logLevel,"AbstractCustomConsolePanel.promptForRetryOrCancel: response=" + response);
		return response;
	}
    
    public String promptForBooleanField(String fieldID, String prompt, String defaultValue,
    		Map<String, String> commandToLabelMap,
    		Map<String, String> commandToValueMap) throws ComponentPropertiesException {
    	logger.log(logLevel,"AbstractCustomConsolePanel: promptForBooleanField defaultValue=" + defaultValue);
		try {
			validateParameters(fieldID, prompt, defaultValue);
		} catch (ComponentPropertiesException e) {
			throw e;
		}    	
	    Map<String, String> singleDataMap = new HashMap<String, String>();
	    // List answers are always sent with validation off, since they come only from the given
	    // choices.
	    singleDataMap.put(eventType, Boolean.toString(false));
	    singleDataMap.put("user.userInterface", "user.console");
	    singleDataMap.put(fieldID, defaultValue);
		String enteredValue = defaultValue;
		do {
	        if (isOfferingData) {
	            
				TextCustomPanelUtils.promptForOfferingDataList(agent, 
						job, 
						fieldID,  
						prompt, 
						commandToLabelMap,
						commandToValueMap,                                                  
						enteredValue, 
						false, 
						singleDataMap);
				IOffering offering = job.getOffering();
	            enteredValue = profile.getOfferingUserData(fieldID, offering.getIdentity().getId());
	        } 
	        else {
	    		TextCustomPanelUtils.promptForCommonDataList(agent, 
	    				profile, 
	    				fieldID,  
	    				prompt, 
	    				commandToLabelMap,
	    				commandToValueMap,                                                  
	    				enteredValue, 
	    				false, 
	    				singleDataMap);
	        	enteredValue = profile.getUserData(fieldID);
	        }
		} while (enteredValue.compareTo("0") != 0 && enteredValue.compareTo("1") != 0);
    	logger.log(logLevel,"AbstractCustomConsolePanel: promptForBooleanField enteredValue=" + enteredValue);
		return enteredValue;
    }

    /*
     * The setCommonProfileData method provides method to set profile data that
     * common across for the Optim managed for the installation machine.
     */
	protected void setCommonProfileData() {
		logger.log(logLevel,"AbstractCustomConsolePanel: setCommonProfileData()");
		// Set the common Optim profile variable value for all offerings.
		IProfile[] profiles = CicUtils.getOptimOfferingProfiles(getCustomPanelData().getAllJobs());
		for (IProfile profile : profiles) {
			setCommonProfileData(profile);
		}
    }
    
	/*
     * The setCommonProfileData method provides method to set profile data that
     * common across for the Optim managed for the installation machine.
     */
	protected void setCommonProfileData(IProfile profile) {
		logger.log(logLevel,"AbstractCustomConsolePanel: setCommonProfileData(profile)");
		logger.log(logLevel,"AbstractCustomConsolePanel: profile=" + profile.toString());
		// The event key is stored with the network-events flag, which controls whether later
		// validation in the profile runs network checks.
		profile.setUserData(eventType, runNetworkEvents);
		logger.log(logLevel,"AbstractCustomConsolePanel: eventType        = " + eventType);
		logger.log(logLevel,"AbstractCustomConsolePanel: runNetworkEvents = " + runNetworkEvents);
		
		profile.setUserData("user.createInformixUser", Boolean.toString(createInformixUser));
		profile.setUserData("user.createOptimUser", Boolean.toString(createOptimUser));
		
		if (debugShowAllFields) {
			profile.setUserData("user.createDesignerUser", Boolean.toString(createDesignerUser));
			profile.setUserData("user.createManagerUser", Boolean.toString(createManagerUser));
			profile.setUserData("user.createProxyUser", Boolean.toString(createProxyUser));
		}

		profile.setUserData("user.displayKnownIssues", Boolean.toString(displayKnownIssues));
		profile.setUserData("user.isPAMAvailable", Boolean.toString(isPAMAvailable));

                // Each password is stored twice, once with the platform encryption and once with
                // OptimEncryptionUtils under a matching "user.optimEncrypted..." key. The two
                // copies allow it to be read by either decoder.
                String encryptedPassword = EncryptionUtils.encrypt(informixPassword);
                String optimEncryptedPassword = OptimEncryptionUtils.encrypt(informixPassword);
        	profile.setUserData("user.informixPassword", encryptedPassword);
        	profile.setUserData("user.optimEncryptedInformixPassword", optimEncryptedPassword);
		logger.log(logLevel,"AbstractCustomConsolePanel: IDS password set in profile");
		
        	profile.setUserData("user.optimUserName", optimUserName);
                encryptedPassword = EncryptionUtils.encrypt(optimPassword);
                optimEncryptedPassword = OptimEncryptionUtils.encrypt(optimPassword);
        	profile.setUserData("user.optimPassword", encryptedPassword);
        	profile.setUserData("user.optimEncryptedOptimPassword", optimEncryptedPassword);
		logger.log(logLevel,"AbstractCustomConsolePanel: Optim password set in profile");
		if (debugShowAllFields) {
			profile.setUserData("user.designerUserName", designerUserName);
                    encryptedPassword = EncryptionUtils.encrypt(designerPassword);
                    optimEncryptedPassword = OptimEncryptionUtils.encrypt(designerPassword);
            	profile.setUserData("user.designerPassword", encryptedPassword);
            	profile.setUserData("user.optimEncryptedDesignerPassword", optimEncryptedPassword);
            	logger.log(logLevel,"AbstractCustomConsolePanel: Designer password set in profile");

            	profile.setUserData("user.managerUserName", managerUserName);
                    encryptedPassword = EncryptionUtils.encrypt(managerPassword);
                    optimEncryptedPassword = OptimEncryptionUtils.encrypt(managerPassword);
            	profile.setUserData("user.managerPassword", encryptedPassword);
            	profile.setUserData("user.optimEncryptedManagerPassword", optimEncryptedPassword);
            	logger.log(logLevel,"AbstractCustomConsolePanel: Manager password set in profile");

            	profile.setUserData("user.proxyUserName", proxyUserName);
                    encryptedPassword = EncryptionUtils.encrypt(proxyPassword);
                    optimEncryptedPassword = OptimEncryptionUtils.encrypt(proxyPassword);
            	profile.setUserData("user.proxyPassword", encryptedPassword);
            	profile.setUserData("user.optimEncryptedProxyPassword", optimEncryptedPassword);
            	logger.log(logLevel,"AbstractCustomConsolePanel: Proxy password set in profile");
		}
		
		profile.setUserData("user.skipRepositoryExport", Boolean.toString(skipRepositoryExport));
		profile.setUserData("user.skipRepositoryImport", Boolean.toString(skipRepositoryImport));
		
		profile.setUserData("user.optimInstallDirectory", optimInstallDirectory);
		profile.setUserData("user.proxyWorkDirectory", proxyWorkDirectory);
		profile.setUserData("user.repositoryDirectory", repositoryDirectory);
		profile.setUserData("user.repositoryExportDirectory", repositoryExportDirectory);
		profile.setUserData("user.repositoryHostName", repositoryHostName);
		profile.setUserData("user.repositoryPortNumber", repositoryPortNumber);
		profile.setUserData("user.repositoryServerName", repositoryServerName);
		profile.setUserData("user.repositoryServiceName", repositoryServiceName);
		profile.setUserData("user.optimDirectoryName", optimDirectoryName);
		profile.setUserData("user.repositoryManagerPortNumber", repositoryManagerPortNumber);
		// The manager URL is written only when it is non-null and not the empty literal.
		if (repositoryManagerURL != null && repositoryManagerURL != ""){
			profile.setUserData("user.repositoryManagerURL", repositoryManagerURL);
		}
		profile.setUserData("user.installMode", installMode);
		
		logger.log(logLevel,"AbstractCustomConsolePanel: createInformixUser          = " + Boolean.toString(createInformixUser));
		logger.log(logLevel,"AbstractCustomConsolePanel: createOptimUser             = " + Boolean.toString(createOptimUser));
		if (debugShowAllFields) {
                        logger.log(logLevel,"AbstractCustomConsolePanel: createDesignerUser          = " + Boolean.toString(createDesignerUser));
                        logger.log(logLevel,"AbstractCustomConsolePanel: createManagerUser           = " + Boolean.toString(createManagerUser));
                        logger.log(logLevel,"AbstractCustomConsolePanel: createProxyUser             = " + Boolean.toString(createProxyUser));
		}
		logger.log(logLevel,"AbstractCustomConsolePanel: optimUserName               = " + optimUserName);
                if (debugShowAllFields) {
                    logger.log(logLevel,"AbstractCustomConsolePanel: designerUserName              = " + designerUserName);
                    logger.log(logLevel,"AbstractCustomConsolePanel: managerUserName               = " + managerUserName);
                    logger.log(logLevel,"AbstractCustomConsolePanel: proxyUserName                 = " + proxyUserName);
                }
		logger.log(logLevel,"AbstractCustomConsolePanel: displayKnownIssues          = " + Boolean.toString(displayKnownIssues));
		logger.log(logLevel,"AbstractCustomConsolePanel: isPAMAvailable              = " + Boolean.toString(isPAMAvailable));
		logger.log(logLevel,"AbstractCustomConsolePanel: optimDirectoryName          = " + optimDirectoryName);
		logger.log(logLevel,"AbstractCustomConsolePanel: skipRepositoryExport        = " + Boolean.toString(skipRepositoryExport));
		logger.log(logLevel,"AbstractCustomConsolePanel: skipRepositoryImport        = " + Boolean.toString(skipRepositoryImport));
		logger.log(logLevel,"AbstractCustomConsolePanel: optimInstallDirectory       = " + optimInstallDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryDirectory         = " + repositoryDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: proxyWorkDirectory          = " + proxyWorkDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryExportDirectory   = " + repositoryExportDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryHostName          = " + repositoryHostName);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryPortNumber        = " + repositoryPortNumber);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServerName        = " + repositoryServerName);
                if (debugShowAllFields) {
                    logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServiceName       = " + repositoryServiceName);
                }
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryManagerPortNumber = " + repositoryManagerPortNumber);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryManagerURL        = " + repositoryManagerURL);
		logger.log(logLevel,"AbstractCustomConsolePanel: installMode                 = " + installMode);
	}
    
	/**
	 * Should the panel be skipped.
	 *
	 * @return true, if the panel should be skipped
	 */
	public boolean shouldSkip() {
		logger.log(logLevel,"AbstractCustomConsolePanel: shouldSkip()");
    	boolean skip = false; 
	    if (customPanelData == null){
    		customPanelData = getCustomPanelData();
    		adaptable = (IAdaptable) customPanelData;
    	}
	    if (customPanelData == null){
	    	logger.log(logLevel,"AbstractCustomConsolePanel: customPanelData not set.. skipping");
	    	skip = true;
	    	return true;
	    }
	    // When all panels are shown, the skip flag is forced off even if something else set it.
	    if (debugShowAllPanels) {
	    	skipPrompt = false;
	    }
	    if (agent == null){
	    	agent = customPanelData.getAgent();
	    }
	    if (agent == null){
	    	logger.log(logLevel,"AbstractCustomConsolePanel: agent not set.. skipping");
	    	skip = true;
	    	return true;
	    }
	    if (profile == null){
	    	profile = customPanelData.getProfile();
	    }
	    if (profile == null){
	    	logger.log(logLevel,"AbstractCustomConsolePanel: profile not set.. skipping");
	    	skip = true;
	    	return true;
	    }
		logger.log(logLevel,"AbstractCustomConsolePanel: shouldSkip = " + Boolean.toString(skip));
	    return skip;
    }
    
    /**
     * Each entry is set before a single store() call, so an exception part way through leaves the
     * file unwritten. Any failure is logged and shown to the user and is not passed to the caller.
     */
    protected void storeOptimProperties() {
        try {
            logger.log(logLevel,"AbstractCustomConsolePanel: Saving optim.properties");
            optimProperties.setEntry("user.createInformixUser", Boolean.toString(createInformixUser));
            optimProperties.setEntry("user.createOptimUser", Boolean.toString(createOptimUser));
            if (debugShowAllFields) {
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

            String encryptedPassword = EncryptionUtils.encrypt(informixPassword);
            String optimEncryptedPassword = OptimEncryptionUtils.encrypt(informixPassword);
            optimProperties.setEntry("user.informixPassword", encryptedPassword);
            optimProperties.setEntry("user.optimEncryptedInformixPassword", optimEncryptedPassword);

            if (debugShowAllFields) {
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
            if (debugShowAllFields) {
		        optimProperties.setEntry("user.repositoryServiceName", repositoryServiceName);
            }
	        optimProperties.setEntry("user.repositoryManagerPortNumber", repositoryManagerPortNumber);

		    optimProperties.setEntry("user.repositoryServerInstalled", repositoryServerInstalled);
                    optimProperties.setEntry("user.optimDirectoryName", optimDirectoryName);

		// store() writes the file only after every entry has been set.
		optimProperties.store();
		logger.log(logLevel,"AbstractCustomConsolePanel: createInformixUser          = " + Boolean.toString(createInformixUser));
		logger.log(logLevel,"AbstractCustomConsolePanel: createOptimUser             = " + Boolean.toString(createOptimUser));
		if (debugShowAllFields) {
                    logger.log(logLevel,"AbstractCustomConsolePanel: createDesignerUser          = " + Boolean.toString(createDesignerUser));
                    logger.log(logLevel,"AbstractCustomConsolePanel: createManagerUser           = " + Boolean.toString(createManagerUser));
                    logger.log(logLevel,"AbstractCustomConsolePanel: createProxyUser             = " + Boolean.toString(createProxyUser));
                }
                logger.log(logLevel,"AbstractCustomConsolePanel: optimUserName               = " + optimUserName);
                if (debugShowAllFields) {
                    logger.log(logLevel,"AbstractCustomConsolePanel: designerUserName              = " + designerUserName);
                    logger.log(logLevel,"AbstractCustomConsolePanel: managerUserName               = " + managerUserName);
                    logger.log(logLevel,"AbstractCustomConsolePanel: proxyUserName                 = " + proxyUserName);
                }
		logger.log(logLevel,"AbstractCustomConsolePanel: displayKnownIssues          = " + Boolean.toString(displayKnownIssues));
		logger.log(logLevel,"AbstractCustomConsolePanel: isPAMAvailable              = " + Boolean.toString(isPAMAvailable));
		logger.log(logLevel,"AbstractCustomConsolePanel: optimDirectoryName          = " + optimDirectoryName);
		logger.log(logLevel,"AbstractCustomConsolePanel: optimInstallDirectory       = " + optimInstallDirectory);

		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryDirectory         = " + repositoryDirectory);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryExportDirectory   = " + repositoryExportDirectory);

		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryHostName          = " + repositoryHostName);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryPortNumber        = " + repositoryPortNumber);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryManagerPortNumber = " + repositoryManagerPortNumber);

		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServerInstalled   = " + repositoryServerInstalled);
		logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServerName        = " + repositoryServerName);
                if (debugShowAllFields) {
                    logger.log(logLevel,"AbstractCustomConsolePanel: repositoryServiceName       = " + repositoryServiceName);
                }
            logger.log(logLevel,"AbstractCustomConsolePanel: optim.properties complete");
        } 
        catch (Exception e) {
            e.printStackTrace();
        	logger.log(logLevel,"AbstractCustomConsolePanel: optim.properties failed to save");
			CicUtils.displayConsoleTextWithPrompt(e.getLocalizedMessage());
        }
    }
    
	/**
	 * Validate the values of the panel controls.
	 *
	 * @return true, if the panel is validated
	 */
	public boolean validate() {
		logger.log(logLevel,"AbstractCustomConsolePanel: validate");	
		IStatus validationStatus = Status.OK_STATUS;
        dataMap.put(eventType, "true");
	    String message = "";
		try {
	        if (isOfferingData) {
				IOffering offering = job.getOffering();
				validationStatus = agent.validateOfferingUserData(offering, dataMap);
	        }
	        else {
	            validationStatus = agent.validateCommonData(dataMap);
	        }
            message = validationStatus.getMessage();
		} catch (Exception e) {
			e.printStackTrace();
	        validationStatus = Status.CANCEL_STATUS;
	        message = e.getLocalizedMessage();
	    }
    	if (isErrorOrCancelStatus(validationStatus)) {
    		displayErrorMessage(validationStatus);
    		return false;
    	}
    	else if (!message.isEmpty()){
            String severity = "";
            if (validationStatus.getSeverity() == IStatus.WARNING){
            	severity = MessageFormat.format(Messages.getString("AbstractCustomPanel.Severity.Warning"), message);            
            }
            else {
            	severity = MessageFormat.format(Messages.getString("AbstractCustomPanel.Severity.Information"), message);            
            }
    		displayMessage(severity);            
    	}
		return true;
	}

    /**
     * This method checks the preconditions shared by every prompt method: agent and profile are
     * set, eventType is one of the two event keys, and fieldID starts with "user.". The prompt
     * must be non-empty and the default must be non-null. It throws before anything is shown to
     * the user.
     */
    private void validateParameters(String fieldID, String prompt, String defaultValue) throws ComponentPropertiesException{
		if (agent == null){
			throw new ComponentPropertiesException("Internal error: agent must be set");
		}
		if (profile == null){
			throw new ComponentPropertiesException("Internal error: profile must be set");
		}
		// Only the two validation event keys are accepted. The comparison here is by reference
		// against the literals, so eventType must hold one of those exact literal strings.
		if (eventType == null || (eventType != "user.runClientValidation" && eventType != "user.runServerValidation")){
			throw new ComponentPropertiesException("Internal error: CP_RUN_CLIENT_EVENTS or CP_RUN_SERVER_EVENTS");
		}
		// Every field id used with the profile user data in this class has the "user." prefix, and
		// this check enforces the same prefix for prompted fields.
		if (fieldID == null || !fieldID.startsWith("user.")){
			throw new ComponentPropertiesException("Internal error: fieldType must begin with 'user.' and defined in CommonConstants");
		}
		// An empty prompt is rejected, so every prompt shows the user some text.
		if (prompt == null || prompt.isEmpty()){
			throw new ComponentPropertiesException("Internal error: prompt must be specified.");
		}
		// The password prompt calls length() on the default, and the list prompt compares the
		// stored answer with compareTo, so a null default would fail later.
		if (defaultValue == null){
			throw new ComponentPropertiesException("Internal error: defaultValue must be non-null.");
		}
    }
 
}
