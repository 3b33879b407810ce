/*
 * Collects the string, character and numeric constants the installer code shares: directory names
 * and relative paths, configurator property keys, debug environment variable names, platform
 * default locations and program names, locale codes, parameter labels, offering and feature
 * identifiers, size units and common literal strings. Because this is an interface, every field is
 * implicitly public, static and final, and classes such as Messages implement it to use the names
 * unqualified. Fields built from File.separatorChar take the separator of the host the installer
 * runs on, so their values are fixed when the interface is initialized, not at compile time.
 */
package com.ibm.nex.installer.wasce.merge.internal;

import java.io.File;

// common constants
public interface WasceConstants {
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2014"; //$NON-NLS-1$

	public static final String PLUGIN_VERSION_ID = "11.3.0.20140108"; //$NON-NLS-1$
	public static final String PLUGIN_ID = "com.ibm.nex.installer.was-ce.merge"; //$NON-NLS-1$
	
	/**
	 * The escaped literal holds a single backslash character, as does STRING_BACK_SLASH further
	 * down.
	 */
	public static final char CHAR_BACK_SLASH     = '\\';
	public static final char CHAR_COLON          = ':';
	public static final char CHAR_NEW_LINE       = '\n';
	
	// component details
	public static final String COMPONENT_CONSOLE_NAME		   = "manager";
	/**
	 * Resolves to manager/ on Unix-like hosts and manager\ on Windows; the values ending in _PATH
	 * end in a separator so a file name can be appended directly, while the _NAME values do not.
	 */
	public static final String COMPONENT_CONSOLE_PATH	       = COMPONENT_CONSOLE_NAME + File.separatorChar;
  	public static final String COMPONENT_IIM_SETTINGS_PATH_NAME = ".settings"; //$NON-NLS-1$
	public static final String COMPONENT_LOG_FILE_NAME         = "ibm_nex.log"; //$NON-NLS-1$
	public static final String COMPONENT_RUNTIME_SERVICES_NAME = "services";
	/**
	 * Nests two levels, giving repo/services/ on Unix-like hosts and repo\services\ on Windows.
	 */
	public static final String COMPONENT_RUNTIME_SERVICES_PATH = "repo" + File.separatorChar + COMPONENT_RUNTIME_SERVICES_NAME + File.separatorChar;
	public static final String COMPONENT_SHARED_NAME		   = "shared";
	public static final String COMPONENT_SHARED_PATH		   = COMPONENT_SHARED_NAME + File.separatorChar;
	public static final String COMPONENT_TEST_NAME = "test"; //$NON-NLS-1$
	public static final String COMPONENT_TEST_PATH = COMPONENT_TEST_NAME + File.separatorChar;
	public static final String COMPONENT_NLS1_NAME = "NLS1"; //$NON-NLS-1$
	public static final String COMPONENT_DESIGNER_NAME         = "designer";
	public static final String COMPONENT_DESIGNER_PATH         = COMPONENT_DESIGNER_NAME + File.separatorChar;
	/**
	 * Unlike the _PATH values this has no trailing separator, e.g. bundles/plugins on Unix-like
	 * hosts.
	 */
	public static final String COMPONENT_IIM_PLUGIN_PATH_NAME   = "bundles" + File.separatorChar + "plugins";

	// Configurator properties
	public static final String CP_CREATE_DESKTOP_SHORTCUTS_ID        = "user.createDesktopShortcuts"; //$NON-NLS-1$
	public static final String CP_DISPLAY_KOWN_ISSUES_ID     = "user.displaySupportPortal"; //$NON-NLS-1$
	public static final String CP_DISPLAY_RELEASE_NOTES_ID   = "user.viewReleaseNotes"; //$NON-NLS-1$
	public static final String CP_INSTALL_MODE_ID     		 = "user.installMode"; //$NON-NLS-1$
	public static final String CP_INSTALL_MODE_CONSOLE_ID    = "user.installModeConsole"; //$NON-NLS-1$
	public static final String CP_INSTALL_MODE_GUI_ID        = "user.installModeGUI"; //$NON-NLS-1$
	public static final String CP_INSTALL_MODE_SILENT_ID	 = "user.installModeSilent"; //$NON-NLS-1$
	public static final String CP_INSTALL_MODE_SERVER_ID     = "user.installModeServer"; //$NON-NLS-1$
	public static final String CP_PROXY_WORK_DIRECTORY_ID     = "user.proxyWorkDirectory"; //$NON-NLS-1$
	public static final String CP_OPTIM_INSTALL_DIRECTORY_ID = "user.optimInstallDirectory"; //$NON-NLS-1$
	public static final String CP_OPTIM_INSTALL_PATH_ID		 = "user.optimInstallPath"; //$NON-NLS-1$
	public static final String CP_OPTIM_UNINSTALL_PATH_ID	 = "user.optimUninstallPath"; //$NON-NLS-1$
	public static final String CP_OPTIM_INSTALLER_PROPERTIES_FILE_ID = "user.optimInstallerPropertiesFile"; //$NON-NLS-1$
	public static final String CP_OPTIM_ROOT_DIRECTORY_ID    = "user.optimRootDirectory"; //$NON-NLS-1$
	public static final String CP_RUN_CLIENT_VALIDATION_ID   = "user.runClientValidation"; //$NON-NLS-1$
	public static final String CP_RUN_SERVER_VALIDATION_ID   = "user.runServerValidation"; //$NON-NLS-1$
	public static final String CP_USER_ACTION_ID			 = "user.userAction"; //$NON-NLS-1$
	public static final String CP_USER_INTERFACE             = "user.userInterface"; //$NON-NLS-1$
	
	// Customization
	public static final String CP_SHOW_ALL_FIELDS = "user.showAllFields"; //$NON-NLS-1$
	public static final String CP_SHOW_ALL_PANELS = "user.showAllPanels"; //$NON-NLS-1$
	public static final String CP_SKIP_PROMPT = "user.skipPrompt"; //$NON-NLS-1$
	public static final String CP_SKIP_VALIDATION = "user.skipValidation"; //$NON-NLS-1$
	
	// environment variables - trace debugging 
	public static final String DEBUG_ENV_TOOLS_DEBUG = "COM_IBM_INSTALLER_TOOLS_DEBUG"; //$NON-NLS-1$
	public static final String DEBUG_ENV_TOOLS_LOGGING = "COM_IBM_INSTALLER_TOOLS_LOG"; //$NON-NLS-1$
	public static final String DEBUG_SHOW_ALL_FIELDS = "IBM_DEBUG_SHOW_ALL_FIELDS"; //$NON-NLS-1$
	public static final String DEBUG_SHOW_ALL_PANELS = "IBM_DEBUG_SHOW_ALL_PANELS"; //$NON-NLS-1$
	public static final String DEBUG_SKIP_VALIDATION = "IBM_DEBUG_SKIP_VALIDATION"; //$NON-NLS-1$

	// platform default values
	public static final String DEFAULT_CMD_WINDOWS = "cmd"; //$NON-NLS-1$
	public static final String DEFAULT_CMD_PARM_WINDOWS = "/C"; //$NON-NLS-1$
	public static final String DEFAULT_HOST = "localhost"; //$NON-NLS-1$
	public static final int DEFAULT_LOG_LEVEL = 1;
	/**
	 * A char plus a String concatenates, giving /opt on Unix-like hosts; on Windows the same
	 * expression gives \opt.
	 */
	public static final String DEFAULT_INSTALL_ROOT_UNIX = File.separatorChar + "opt"; //$NON-NLS-1$
	public static final String DEFAULT_INSTALL_ROOT_WINDOWS = "C:"; //$NON-NLS-1$
	/**
	 * Built the same way as the _WIN variant below, so both hold the same three directory names,
	 * each preceded by the host's separator, whichever platform the names suggest.
	 */
	public static final String DEFAULT_OPTIM_BASE_INSTALL_PATH_UNIX = File.separatorChar + "IBM" + File.separatorChar + "InfoSphere" + File.separatorChar + "Optim"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_BASE_INSTALL_PATH_WIN  = File.separatorChar + "IBM" + File.separatorChar + "InfoSphere" + File.separatorChar + "Optim"; //$NON-NLS-1$
	/**
	 * Starts with a separator and has no trailing one, e.g. /rt/bin, so appending it to a path
	 * without a trailing separator yields exactly one separator between them.
	 */
	public static final String DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY = File.separatorChar + "rt" + File.separatorChar + "bin"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_INSTALL_PROGRAM_DIRECTORY = "installer"; //$NON-NLS-1$
	/**
	 * Uses File.separator, the String form, where the other fields use separatorChar; the
	 * resulting text is the same, e.g. disk1/setup.
	 */
	public static final String DEFAULT_OPTIM_INSTALL_PROGRAM_REDHAT3  = "disk1" + File.separator + "setup"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_INSTALL_PROGRAM_UNIX  = "install.bin"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_INSTALL_PROGRAM_WIN  = "IBMOptim.exe"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_UNINSTALL_DIRECTORY_REDHAT3 = "_uninst"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_UNINSTALL_DIRECTORY_UNIX = "Uninstall_Optim"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_UNINSTALL_DIRECTORY_WIN   = "Uninstall_IBM Optim"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_UNINSTALL_PROGRAM_REDHAT3 = "uninstaller.bin"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_UNINSTALL_PROGRAM_UNIX  = "uninstaller"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_UNINSTALL_PROGRAM_WIN    = "Uninstall IBM Optim.exe"; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_OFFERING_PREFIX  = "com.ibm.nex."; //$NON-NLS-1$
	public static final String DEFAULT_OPTIM_PROPERTIES_FILE_NAME  = "optim.properties"; //$NON-NLS-1$
	
	/**
	 * The three component defaults share one value but are separate literals, so each must be
	 * changed on its own.
	 */
	public static final String DEFAULT_OPTIM_VERSION_DESIGNER    = "11.3.0.0";
	public static final String DEFAULT_OPTIM_VERSION_RUNTIME_SERVICES    = "11.3.0.0";
	public static final String DEFAULT_OPTIM_VERSION_WEB_APPLICATIONS    = "11.3.0.0";
	
	/**
	 * The Unix passwd and services paths are absolute literals with forward slashes, fixed
	 * regardless of the host's separator.
	 */
	public static final String DEFAULT_PASSWD_FILE_NAME_UNIX  = "/etc/passwd"; //$NON-NLS-1$
	public static final String DEFAULT_PROTOCOL_HTTP  = "http://"; //$NON-NLS-1$
	public static final String DEFAULT_PROTOCOL_SUFFIX  = "://"; //$NON-NLS-1$
	public static final String DEFAULT_PROXY_WORK_DIRECTORY   = "rsiwork"; //$NON-NLS-1$
	/**
	 * Starts with a backslash and holds no drive, so DEFAULT_WIN_ROOT followed by this value gives
	 * C:\WINDOWS\System32\drivers\etc\services.
	 */
	public static final String DEFAULT_SERVICE_FILE_NAME_WIN32  = "\\System32\\drivers\\etc\\services"; //$NON-NLS-1$
	public static final String DEFAULT_SERVICE_FILE_NAME_UNIX  = "/etc/services"; //$NON-NLS-1$
	public static final int DEFAULT_TIME_OUT = 10000;
	public static final int DEFAULT_TIME_OUT_SECONDS = 30;
	public static final String DEFAULT_WIN_ROOT   = "C:\\WINDOWS"; //$NON-NLS-1$
	
	// install options for users
	public static final String IA_INSTALL_MODE_CONSOLE  = "console"; //$NON-NLS-1$
	public static final String IA_INSTALL_MODE_GUI       = "gui"; //$NON-NLS-1$
	public static final String IA_INSTALL_MODE_SILENT    = "silent"; //$NON-NLS-1$
	public static final String IA_INSTALL_MODE_SILENT_FILE  = "optim_installer.properties"; //$NON-NLS-1$
	public static final String IA_INSTALL_MODE_SILENT_FILE_PARAMETER = "-f"; //$NON-NLS-1$

	/* Locale values */
	public static final String IM_LOCALE_BRAZILIAN_PORTUGUESE    = "pt_BR"; // Brazilian Portuguese  //$NON-NLS-1$
	public static final String IM_LOCALE_ENGLISH    = "en"; // English //$NON-NLS-1$
	public static final String IM_LOCALE_GERMAN    = "de"; // German //$NON-NLS-1$
	public static final String IM_LOCALE_FRENCH     = "fr"; // French //$NON-NLS-1$
	public static final String IM_LOCALE_JAPANESE    = "ja"; // Japanese //$NON-NLS-1$
	public static final String IM_LOCALE_KOREAN      = "ko"; // Korean //$NON-NLS-1$
	public static final String IM_LOCALE_ITALIAN     = "it"; // Italian //$NON-NLS-1$
	public static final String IM_LOCALE_SPANISH     = "es"; // Spanish //$NON-NLS-1$
	public static final String IM_LOCALE_SIMPLIFIED_CHINESE    = "zh_CN"; // Simplified Chinese //$NON-NLS-1$
	public static final String IM_LOCALE_TRADITIONAL_CHINESE    = "zh_TW"; // Traditional Chinese //$NON-NLS-1$
		
	// IIM parm labels
	public static final String LABEL_COMPONENT         		= "Component"; //$NON-NLS-1$
	public static final String LABEL_COMPONENT_CONTEXT		= "ComponentContext"; //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_COUNT		= "ComponentDPCount"; //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_N		    = "ComponentDP_"; //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_PROPERTY_ID_N  = "ComponentDPPropertyID_"; //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_SIZE_N       	= "ComponentDPSize_"; //$NON-NLS-1$
	public static final String LABEL_HOST				        = "ServerHostname"; //$NON-NLS-1$
	public static final String LABEL_PORT_HTTP		  = "HTTPPort"; //$NON-NLS-1$
	
	/**
	 * These four are boxed Integer values, unlike the int and long constants elsewhere, so they
	 * are unboxed when used in arithmetic or compared with an int.
	 */
	public static final Integer MAX_OPTIM_DIRECTORY_NAME_LEN  = 12;
	public static final Integer MAX_PORT            = 65534;
	public static final Integer MIN_OPTIM_DIRECTORY_NAME_LEN  = 4;
	public static final Integer MIN_PORT            = 1;
	public static final String OPTIM_DIRECTORY_NAME_PREFIX      = "POD";
	
	// RSI feature ids
	public static final String OFFERING_FEATURE_DESIGNER_NATIVE_ID	 = "com.ibm.nex.designer.native"; //$NON-NLS-1$
	public static final String OFFERING_FEATURE_PROXY_NATIVE_ID      = "com.ibm.nex.native.proxy"; //$NON-NLS-1$
	public static final String OFFERING_FEATURE_OL_HELP_MAIN_ID      = "main.feature";     //$NON-NLS-1$
	public static final String OFFERING_FEATURE_OPTIM_SERVER_ID      = "nex.optim.server"; //$NON-NLS-1$
	public static final String OFFERING_FEATURE_REPOSITORY_VM_ID     = "com.ibm.nex.repository.vm";    //$NON-NLS-1$
	public static final String OFFERING_FEATURE_REPO_SERVICES_CLIENT_ID = "com.ibm.nex.reposervices.client"; //$NON-NLS-1$
	public static final String OFFERING_FEATURE_REPO_SERVER_SERVER_ID = "com.ibm.nex.reposerver.server"; //$NON-NLS-1$
	public static final String OFFERING_FEATURE_REPO_MANAGER_MAIN_ID      = "com.ibm.nex.repomanager.main"; //$NON-NLS-1$
	/**
	 * Same value as OFFERING_MANAGER_ID; the two are separate literals, so editing one leaves the
	 * other unchanged.
	 */
	public static final String OFFERING_FEATURE_WEB_NATIVE_ID	 = "com.ibm.nex.console"; //$NON-NLS-1$
	
	public static final String OFFERING_DESIGNER_ID = "com.ibm.nex.designer"; //$NON-NLS-1$
	public static final String OFFERING_MANAGER_ID = "com.ibm.nex.console"; //$NON-NLS-1$
	public static final String OFFERING_OL_HELP_ID = "com.ibm.nex.olhelp"; //$NON-NLS-1$
	public static final String OFFERING_PROXY_ID = "com.ibm.nex.proxy"; //$NON-NLS-1$
	public static final String OFFERING_REPOSITORY_ID = "com.ibm.nex.repository"; //$NON-NLS-1$
	public static final String OFFERING_REPO_MANAGER_ID = "com.ibm.nex.repomanager"; //$NON-NLS-1$
	public static final String OFFERING_REPO_SERVICES_ID = "com.ibm.nex.reposervices"; //$NON-NLS-1$
	public static final String OFFERING_REPO_SERVER_ID = "com.ibm.nex.reposerver"; //$NON-NLS-1$
	public static final String OFFERING_SERVICE_PUBLISHER_ID = "com.ibm.nex.service.Publisher"; //$NON-NLS-1$
	public static final String OFFERING_SIMPLE_TEST_ID = "com.ibm.nex.simpletest"; //$NON-NLS-1$
	public static final String OFFERING_TEST_ID = "com.ibm.nex.test"; //$NON-NLS-1$
	public static final String OFFERING_WEB_SERVICES_BRIDGE_ID = "com.ibm.nex.bridge"; //$NON-NLS-1$
	public static final String OFFERING_WASCE_ID = "com.ibm.nex.was-ce"; //$NON-NLS-1$
	
	/**
	 * 1024 * 1024 is evaluated in int as 1048576 and then widened to long; ONE_GIGABYTE multiplies
	 * by this long, so 1024 * 1048576 = 1073741824 is computed in long arithmetic.
	 */
	public static final long ONE_MEGABYTE = 1024 * 1024;
	public static final long ONE_GIGABYTE = 1024 * ONE_MEGABYTE;
	
	// common strings
	public static final String PROFILE_SHARED  = "com.ibm.nex.shared.native"; //$NON-NLS-1$
	public static final String STRING_BACK_SLASH = "\\"; //$NON-NLS-1$
	
	// RSI feature ids
	public static final String OFFERING_FEATURE_WASCE_MAIN_ID      = "com.ibm.nex.was-ce"; //$NON-NLS-1$
	
	public static final String STRING_DOUBLE_QUOTE  = "\""; //$NON-NLS-1$
	public static final String STRING_SINGLE_QUOTE  = "'"; //$NON-NLS-1$
	/**
	 * These literal strings are compile-time constants, unlike the separator-based paths above, so
	 * they can serve as switch case labels.
	 */
	public static final String STRING_EMPTY          = ""; //$NON-NLS-1$
	/**
	 * STRING_TRUE and STRING_FALSE are lower case, matching what Boolean.toString produces.
	 */
	public static final String STRING_FALSE  = "false"; //$NON-NLS-1$
	public static final String STRING_NEW_LINE       = "\n"; //$NON-NLS-1$
	public static final String STRING_SLASH  = "/"; //$NON-NLS-1$
	public static final String STRING_SPACE  = " "; //$NON-NLS-1$
	public static final String STRING_TRUE  = "true"; //$NON-NLS-1$
	
	// user interfaces
	public static final String UI_CONSOLE       = "user.console"; //$NON-NLS-1$
	public static final String UI_GUI            = "user.gui"; //$NON-NLS-1$
}
