/*
 * Holds the shared constants for the installer utilities: path fragments, file names, command
 * pieces, default values, locale codes and data labels. ComponentUtils and ComponentUtilsException
 * implement this interface, so they use these names without qualification. ComponentUtils uses
 * STRING_EMPTY, STRING_SLASH and STRING_BACK_SLASH when it checks and normalises directory names.
 * File.separatorChar is not a compile-time constant, so every path built from it is computed when
 * the interface is initialised. The result therefore matches the running platform.
 */
package com.ibm.nex.installer.utils;

import java.io.File;

/*
 * Constants shared by the installer configuration utilities.
 */
public interface ConfigConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2010";

	// Tool Versioning
	public static final String TOOLS_VERSION_ID = "20100616_01";
	
	// Plugin ID 
	public static final String PLUGIN_ID = "com.ibm.ibm.installer.utils";
	
	// Valid characters
	public static final char CHAR_BACK_SLASH = '\\';
	public static final char CHAR_COLON = ':';
	
	// Component data
	public static final int COMP_COUNT = 9;
	/**
	 * Each _NAME constant is reused to build the matching _PATH constant. For example, "shared"
	 * plus the separator gives "shared/" on Unix and "shared\" on Windows.
	 */
	public static final String COMPONENT_SHARED_NAME = "shared";
	public static final String COMPONENT_SHARED_PATH = COMPONENT_SHARED_NAME + File.separatorChar;
	public static final String COMPONENT_TEST_NAME = "test";
	public static final String COMPONENT_TEST_PATH = COMPONENT_TEST_NAME + File.separatorChar;
	public static final String COMPONENT_CONSOLE_NAME = "console";	
	public static final String COMPONENT_CONSOLE_PATH = COMPONENT_CONSOLE_NAME + File.separatorChar;
	/**
	 * Relative paths end with a separator so a file name can be appended directly.
	 * ComponentUtils.copyFile builds its full paths the same way, by plain concatenation.
	 */
	public static final String COMPONENT_BIN_PATH = "bin" + File.separatorChar;
	public static final String COMPONENT_CONFIG_PATH = "config" + File.separatorChar;
	public static final String COMPONENT_CONFIG_FILE_NAME = "config.properties";
	public static final String COMPONENT_LOG_FILE_NAME = "ibm_nex.log";
	public static final String COMPONENT_LOG_PATH = "log" + File.separatorChar;
	public static final String COMPONENT_NLS1_NAME = "NLS1";
	/**
	 * This is a two-level relative path; on Unix it yields "optim/server/".
	 */
	public static final String COMPONENT_SERVER_BACKUP_PATH = "optim" + File.separatorChar + "server" + File.separatorChar;
	public static final String COMPONENT_SERVER_NAME = "server";	
	public static final String COMPONENT_SERVER_PATH = COMPONENT_SERVER_NAME + File.separatorChar;
	public static final String COMPONENT_DESIGNER_NAME = "designer";	
	public static final String COMPONENT_DESIGNER_PATH = "optim" + File.separatorChar + "designer" + File.separatorChar;
	/**
	 * Three segments, each followed by a separator; on Windows the result is
	 * "database\optim\log\".
	 */
	public static final String COMPONENT_OPTIM_DB_LOG_PATH = "database" 
		+ File.separatorChar 
		+ "optim" 
		+ File.separatorChar
		+ "log" 
		+ File.separatorChar;
	public static final String COMPONENT_OPTIM_DB_LOG_NAME = "log123.dat";
	
	//Command line data
	public static final int COMPONENT_START_STOP_UNIX_PARM_CNT = 1;
	public static final int COMPONENT_START_STOP_WINDOWS_PARM_CNT = 3;
	
	public static final String COMPONENT_CMD_LAUNCH_URL_UNIX = "/bin/sh";
	/**
	 * The Unix and Windows launch commands are kept as separate constants, and each has its own
	 * parameter count.
	 */
	public static final String COMPONENT_CMD_LAUNCH_URL_WINDOWS = "start";
	public static final int COMPONENT_LAUNCH_URL_UNIX_PARM_CNT = 3;
	/**
	 * The leading space keeps the shell "&" apart from the preceding token when it is appended to
	 * a Unix command line.
	 */
	public static final String COMPONENT_LAUNCH_URL_UNIX_BACKGROUND = " &";
	public static final int COMPONENT_LAUNCH_URL_WINDOWS_CNT = 4;
    /**
     * "cmd" with the "/C" switch runs a single command and then exits.
     */
    public static final String DEFAULT_CMD_WINDOWS = "cmd";
	public static final String DEFAULT_CMD_PARM_WINDOWS = "/C";
	public static final String COMPONENT_CMD_WINDOWS_START_FILE = "cfgstart";
	public static final String COMPONENT_CMD_WINDOWS_STOP_FILE = "cfgstop";

	// IIM location constants
	public static final String COMPONENT_IIM_PLUGIN_PATH_NAME = "bundles" + File.separatorChar + "plugins";
	public static final String COMPONENT_URL_LAUNCHER_NAME = "browse.sh";
	
	// Properties file name
	public static final String COMPONENT_PROPERTY_FILE_NAME = "com.ibm.nex.installer.properties";
	/**
	 * Extension constants include their leading dot, so they are appended to a base name without
	 * adding one.
	 */
	public static final String COMPONENT_PROPERTY_EXTENSION_URL = ".URL";
	public static final String COMPONENT_URL_PROPERTY_HEADER = "[InternetShortcut]";
	public static final String COMPONENT_URL_PROPERTY_NAME = "url";
	public static final String COMPONENT_PROPERTY_EXTENSION_WINDOWS = ".WIN32";
	
	// Shortcut file constants
	public static final String DEFAULT_EXTENSION_UNIX = ".sh";
	public static final String DEFAULT_EXTENSION_WINDOWS = ".bat";
	
	public static final String DEFAULT_HOST = "localhost";
	public static final String DEFAULT_PORT_HTTP_WASCE = "8080";
	public static final String DEFAULT_PROTOCOL = "http://";	
	public static final String DEFAULT_ISSUES_URL = "http://support.vendor.example/support/entry/portal/Overview/Software/Information_Management/Optim";
	/**
	 * The two timeout defaults here are strings, not ints, so they must be parsed before they can
	 * be used in arithmetic.
	 */
	public static final String DEFAULT_TIME_OUT_SECONDS_AFTER_START = "120";
	public static final String DEFAULT_TIME_OUT_SECONDS_AFTER_STOP = "30";
	public static final int DEFAULT_TIME_OUT_AFTER_START = 20000;
	public static final int DEFAULT_TIME_OUT_AFTER_STOP = 5000;
	public static final int DEFAULT_TIME_OUT_AFTER_WAR = 20000;
	public static final String DEFAULT_TIME_OUT_INTERVAL = "10000";
	public static final int DEFAULT_TIME_OUT_TRY_COUNT_AFTER_START = 12;
	public static final int DEFAULT_TIME_OUT_TRY_COUNT_AFTER_STOP = 1;

	// IM Locale values	
	public static final String IM_LOCALE_BRAZILIAN_PORTUGUESE = "pt_BR";
	public static final String IM_LOCALE_ENGLISH = "en";
	public static final String IM_LOCALE_GERMAN = "de";
	public static final String IM_LOCALE_FRENCH = "fr";
	public static final String IM_LOCALE_JAPANESE = "ja";
	public static final String IM_LOCALE_KOREAN = "ko";
	public static final String IM_LOCALE_ITALIAN = "it";
	public static final String IM_LOCALE_SPANISH = "es";
	public static final String IM_LOCALE_SIMPLIFIED_CHINESE = "zh_CN";
	public static final String IM_LOCALE_TRADITIONAL_CHINESE = "zh_TW";
	
	// CA common data element labels
	public static final String LABEL_COMPONENT = "Component";
	/**
	 * Each label is built by prefixing "Component"; for example, LABEL_COMPONENT_DP_N evaluates to
	 * "ComponentDP_".
	 */
	public static final String LABEL_COMPONENT_CONTEXT = LABEL_COMPONENT + "Context";	
	public static final String LABEL_COMPONENT_DP_COUNT = LABEL_COMPONENT + "DPCount";
	public static final String LABEL_COMPONENT_DP_N = LABEL_COMPONENT + "DP_";
	public static final String LABEL_COMPONENT_DP_PROPERTY_ID_N = LABEL_COMPONENT + "DPPropertyID_";
	public static final String LABEL_COMPONENT_DP_SIZE_N = LABEL_COMPONENT + "DPSize_";
	public static final String LABEL_HOST = "ServerHostname";
	public static final String LABEL_PORT_HTTP = "HTTPPort";
	public static final String LABEL_PORT_ORB_SSL = "ORBSSLPort";
	public static final String LABEL_ORB_SUN_SSL_PORT = "ORBSunSSLPort";
	public static final String LABEL_PORT_COUNT = "PortCount";
	public static final String LABEL_PORT_N = "Port_";
	public static final String LABEL_PORT_DEFAULT_N = "PortDefault_";
	public static final String LABEL_URL_CONTEXT_N = "URLContext_";
	public static final String LABEL_WAR_COUNT = "WarCount";
	public static final String LABEL_WAR_N = "War_";
	
	// CA port parameters
	public static final Integer MAX_PORT = 65534 ;
	public static final Integer MIN_PORT = 1 ;
	
	// Common string constants
	public static final String STRING_BACK_SLASH = "\\";
	public static final String STRING_DOUBLE_QUOTE = "\"";
	public static final String STRING_SINGLE_QUOTE = "'";
	/**
	 * Blank names are rejected by trimming the input and comparing it to STRING_EMPTY with
	 * compareTo, which returns 0 for "" and for "   ".
	 */
	public static final String STRING_EMPTY = "";
	public static final String STRING_SLASH = "/";
	public static final String STRING_SPACE = " ";
	
	// Tool environmental settings
	public static final String TOOLS_ENV_LOG = "COM_IBM_INSTALLER_TOOLS_LOG";
	public static final String TOOLS_ENV_DEBUG = "COM_IBM_INSTALLER_TOOLS_DEBUG";
 
	// WASCE configuration file ids
	public static final String WASCE_NAME = "WebSphere";
	public static final String WASCE_START_FILE = "start-server";
	public static final String WASCE_STOP_FILE = "stop-server";	
	
	// WASCE paths
	public static final String WASCE_BASE_PATH = WASCE_NAME 
		+ File.separatorChar  
		+ "AppServerCommunityEdition" 
		+ File.separatorChar;
	/**
	 * Unlike most paths here, this one ends in "derby" with no trailing separator, so a separator
	 * is needed before a further name is appended.
	 */
	public static final String WASCE_BERKELEY_BASE_PATH = WASCE_BASE_PATH
		+ "var" 
		+ File.separatorChar 
		+ "derby";
	/**
	 * This is relative and ends with a separator, ready to be joined after a base path.
	 */
	public static final String WASCE_BERKELEY_PATH = "data" + File.separatorChar;
	public static final String WASCE_BIN_PATH = WASCE_BASE_PATH + "bin" + File.separatorChar; 
	public static final String WASCE_CONFIG_PATH = "var" 
		+ File.separatorChar
		+ "config"
		+ File.separatorChar;
	public static final String WASCE_CONFIG_FILE_NAME = "config-substitutions.properties";
	/**
	 * This context uses a literal "/" rather than File.separatorChar, so its value is the same on
	 * every platform.
	 */
	public static final String WASCE_CONSOLE_CONTEXT = "console/";
	/**
	 * This shares its "var" prefix with WASCE_BERKELEY_BASE_PATH but keeps a trailing separator,
	 * so WASCE_DERBY_PATH can be appended directly.
	 */
	public static final String WASCE_DERBY_BASE_PATH = WASCE_BASE_PATH
		+ "var" 
		+ File.separatorChar;
	public static final String WASCE_DERBY_PATH = "derby" + File.separatorChar;
	public static final String WASCE_DEPLOY_PATH = WASCE_BASE_PATH + "deploy" + File.separatorChar;
	
	// WASCE deploy constants
	public static final String WASCE_DEPLOY_FILE_NAME = "deploy";
	/**
	 * Each fragment carries its own surrounding spaces so the fragments can be concatenated into a
	 * command line without extra spacing.
	 */
	public static final String WASCE_DEPLOY_PARM_HOST = " --host ";
	public static final String WASCE_DEPLOY_PARM_PORT = " --port ";
	public static final String WASCE_DEPLOY_PARM_USER = " --u ";
	public static final String WASCE_DEPLOY_PARM_USER_ID = " system ";	
	public static final String WASCE_DEPLOY_PARM_PASSWORD = " -p ";
	public static final String WASCE_DEPLOY_PARM_PASSWORD_ID = " manager ";
	public static final String WASCE_DEPLOY_PARM_DEPLOY = " deploy ";
	/**
	 * This is a String.format template; the first %s comes before the options and the second comes
	 * after "deploy".
	 */
	public static final String WASCE_DEPLOY_PARMS = "%s --user system --password manager deploy %s";
	
}
