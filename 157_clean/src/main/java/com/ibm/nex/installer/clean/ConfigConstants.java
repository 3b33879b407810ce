package com.ibm.nex.installer.clean;

import java.io.File;

public interface ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2013"; //$NON-NLS-1$
	
	// Tools constants
	public static final String TOOLS_VERSION_ID = "20120511_0001"; //$NON-NLS-1$
	public static final String PLUGIN_ID = "com.ibm.ibm.installer.tools"; //$NON-NLS-1$
	
	/**
	 * The escaped char literal holds a single backslash character, matching STRING_BACK_SLASH in
	 * String form.
	 */
	public static final char CHAR_BACK_SLASH = '\\';
	public static final char CHAR_COLON = ':';

	// Component constants.
	//
	// NOTE:  Be sure to adjust COMP_COUNT for each new component added.
	//
	public static final int COMP_COUNT = 9;
	/**
	 * The paired _PATH constants append File.separatorChar to the name, so a file name can be
	 * concatenated straight on: COMPONENT_SHARED_PATH is "shared/" on Unix and "shared\" on
	 * Windows.
	 */
	public static final String COMPONENT_SHARED_NAME = "shared"; //$NON-NLS-1$
	public static final String COMPONENT_SHARED_PATH = COMPONENT_SHARED_NAME + File.separatorChar;
	public static final String COMPONENT_TEST_NAME = "test"; //$NON-NLS-1$
	public static final String COMPONENT_TEST_PATH = COMPONENT_TEST_NAME + File.separatorChar;
	public static final String COMPONENT_MANAGER_NAME = "manager"; //$NON-NLS-1$
	public static final String COMPONENT_MANAGER_PATH = COMPONENT_MANAGER_NAME + File.separatorChar;
	public static final String COMPONENT_BIN_PATH = "bin" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_CONFIG_PATH = "config" + File.separatorChar; //$NON-NLS-1$
	/**
	 * A bare file name with no directory, meant to follow a path fragment such as
	 * COMPONENT_CONFIG_PATH, for example "config/config.properties" on Unix.
	 */
	public static final String COMPONENT_CONFIG_FILE_NAME = "config.properties"; //$NON-NLS-1$
	public static final String COMPONENT_LOG_FILE_NAME = "ibm_nex.log"; //$NON-NLS-1$
	public static final String COMPONENT_LOG_PATH = "log" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_NLS1_NAME = "NLS1"; //$NON-NLS-1$
	public static final String COMPONENT_BRIDGE_NAME = "bridge"; //$NON-NLS-1$
	public static final String COMPONENT_BRIDGE_PATH = COMPONENT_BRIDGE_NAME + File.separatorChar;
	public static final String COMPONENT_DESIGNER_NAME = "designer"; //$NON-NLS-1$
	/**
	 * The designer component sits one level deeper than the others, giving "optim/designer/" on
	 * Unix rather than "designer/".
	 */
	public static final String COMPONENT_DESIGNER_PATH = "optim" + File.separatorChar + COMPONENT_DESIGNER_NAME + File.separatorChar; //$NON-NLS-1$
	/**
	 * Three nested directories with a trailing separator; COMPONENT_OPTIM_DB_LOG_NAME is appended
	 * to form the full log file path.
	 */
	public static final String COMPONENT_OPTIM_DB_LOG_PATH = "database" + File.separatorChar + "optim" + File.separatorChar + "log" + File.separatorChar;  //$NON-NLS-1$
	public static final String COMPONENT_OPTIM_DB_LOG_NAME = "log123.dat";  //$NON-NLS-1$

	public static final int COMPONENT_START_STOP_UNIX_PARM_CNT = 1;
	public static final int COMPONENT_START_STOP_WINDOWS_PARM_CNT = 3;
	public static final String COMPONENT_CMD_LAUNCH_URL_UNIX = "/bin/sh";  //$NON-NLS-1$
	public static final String COMPONENT_CMD_LAUNCH_URL_WINDOWS = "start";  //$NON-NLS-1$	
	public static final int COMPONENT_LAUNCH_URL_UNIX_PARM_CNT = 3;
	/**
	 * The leading space lets this be appended directly to a command line without adding a
	 * separator first.
	 */
	public static final String COMPONENT_LAUNCH_URL_UNIX_BACKGROUND = " &";  //$NON-NLS-1$
	public static final int COMPONENT_LAUNCH_URL_WINDOWS_CNT = 4;
	public static final String DEFAULT_CMD_WINDOWS = "cmd";  //$NON-NLS-1$
	/**
	 * With "cmd", the "/C" switch makes the Windows command interpreter run one command and then
	 * exit.
	 */
	public static final String DEFAULT_CMD_PARM_WINDOWS = "/C";  //$NON-NLS-1$
	/**
	 * Base names only; an extension such as DEFAULT_EXTENSION_WINDOWS is added to form the script
	 * name.
	 */
	public static final String COMPONENT_CMD_WINDOWS_START_FILE = "cfgstart";  //$NON-NLS-1$
	public static final String COMPONENT_CMD_WINDOWS_STOP_FILE = "cfgstop";  //$NON-NLS-1$
	/**
	 * Unlike the _PATH constants this has no trailing separator, so one must be added before a
	 * file name is joined to it.
	 */
	public static final String COMPONENT_IIM_PLUGIN_PATH_NAME = "bundles" + File.separatorChar + "plugins";	//$NON-NLS-1$
	public static final String COMPONENT_URL_LAUNCHER_NAME = "browse.sh";		//$NON-NLS-1$
	public static final String COMPONENT_PROPERTY_FILE_NAME = "com.ibm.nex.installer.properties";  //$NON-NLS-1$
	public static final String COMPONENT_PROPERTY_EXTENSION_URL = ".URL";		  //$NON-NLS-1$
	/**
	 * The section header and the url key follow the Windows internet shortcut file layout, in
	 * which the header line comes before "url=" and the address.
	 */
	public static final String COMPONENT_URL_PROPERTY_HEADER = "[InternetShortcut]";  //$NON-NLS-1$
	public static final String COMPONENT_URL_PROPERTY_NAME = "url";		  //$NON-NLS-1$
	public static final String COMPONENT_PROPERTY_EXTENSION_WINDOWS = ".WIN32";  //$NON-NLS-1$


	// Common constants.
	public static final String DEFAULT_EXTENSION_UNIX = ".sh";  //$NON-NLS-1$
	/**
	 * Both extensions include the leading dot, so "cfgstart" + DEFAULT_EXTENSION_WINDOWS gives
	 * "cfgstart.bat".
	 */
	public static final String DEFAULT_EXTENSION_WINDOWS = ".bat";  //$NON-NLS-1$
	public static final String DEFAULT_HOST = "localhost";  //$NON-NLS-1$
	/**
	 * The port is kept as a String, unlike the Integer bounds MIN_PORT and MAX_PORT, so it must be
	 * parsed before a range check.
	 */
	public static final String DEFAULT_PORT_HTTP_WASCE = "8080";   //$NON-NLS-1$
	public static final String DEFAULT_PROTOCOL = "http://";  //$NON-NLS-1$
	public static final String DEFAULT_ISSUES_URL = "http://support.example/issues";  //$NON-NLS-1$
	/**
	 * These two are String values counted in seconds, while the int timeouts below are in
	 * milliseconds; mixing the two sets changes a wait by a factor of 1000.
	 */
	public static final String DEFAULT_TIME_OUT_SECONDS_AFTER_START = "120";   //$NON-NLS-1$
	public static final String DEFAULT_TIME_OUT_SECONDS_AFTER_STOP = "30";    //$NON-NLS-1$
	public static final int DEFAULT_TIME_OUT_AFTER_START = 20000;
	public static final int DEFAULT_TIME_OUT_AFTER_STOP = 5000;
	public static final int DEFAULT_TIME_OUT_AFTER_WAR = 20000;    // 20 Seconds
	public static final String DEFAULT_TIME_OUT_INTERVAL = "10000";   //$NON-NLS-1$
	public static final int DEFAULT_TIME_OUT_TRY_COUNT_AFTER_START = 12;
	public static final int DEFAULT_TIME_OUT_TRY_COUNT_AFTER_STOP = 1;
	
	// IM Locale constants.
	public static final String IM_LOCALE_BRAZILIAN_PORTUGUESE = "pt_BR";   //$NON-NLS-1$
	/**
	 * Messages compares input to these codes with compareToIgnoreCase, so "EN" matches; input
	 * matching none of the ten codes makes setInstallerLanguage reset to English and throw.
	 */
	public static final String IM_LOCALE_ENGLISH = "en";  //$NON-NLS-1$
	public static final String IM_LOCALE_GERMAN = "de";  //$NON-NLS-1$
	public static final String IM_LOCALE_FRENCH = "fr";  //$NON-NLS-1$
	public static final String IM_LOCALE_JAPANESE = "ja";  //$NON-NLS-1$
	public static final String IM_LOCALE_KOREAN = "ko";  //$NON-NLS-1$
	public static final String IM_LOCALE_ITALIAN = "it";  //$NON-NLS-1$
	public static final String IM_LOCALE_SPANISH = "es";  //$NON-NLS-1$
	/**
	 * Codes with a country part are split by setInstallerLocale into language and country, so
	 * "zh_CN" becomes new Locale("zh", "CN"), while the two-letter codes are passed whole.
	 */
	public static final String IM_LOCALE_SIMPLIFIED_CHINESE = "zh_CN";   //$NON-NLS-1$
	public static final String IM_LOCALE_TRADITIONAL_CHINESE = "zh_TW";  //$NON-NLS-1$

	// Label and Value Labels.
	public static final String LABEL_COMPONENT = "Component";   //$NON-NLS-1$
	public static final String LABEL_COMPONENT_CONTEXT = "ComponentContext"; //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_COUNT = "ComponentDPCount";  //$NON-NLS-1$
	/**
	 * Labels whose names end in _N hold prefixes ending in an underscore; appending an index such
	 * as 1 yields a key like "ComponentDP_1".
	 */
	public static final String LABEL_COMPONENT_DP_N = "ComponentDP_";  //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_PROPERTY_ID_N = "ComponentDPPropertyID_";  //$NON-NLS-1$
	public static final String LABEL_COMPONENT_DP_SIZE_N = "ComponentDPSize_";  //$NON-NLS-1$
	public static final String LABEL_HOST = "ServerHostname";  //$NON-NLS-1$
	public static final String LABEL_PORT_HTTP = "HTTPPort";  //$NON-NLS-1$
	public static final String LABEL_PORT_ORB_SSL = "ORBSSLPort";  //$NON-NLS-1$
	public static final String LABEL_ORB_SUN_SSL_PORT = "ORBSunSSLPort";  //$NON-NLS-1$
	public static final String LABEL_PORT_COUNT = "PortCount";  //$NON-NLS-1$
	public static final String LABEL_PORT_N = "Port_";   //$NON-NLS-1$
	public static final String LABEL_PORT_DEFAULT_N = "PortDefault_";  //$NON-NLS-1$
	public static final String LABEL_URL_CONTEXT_N = "URLContext_";  //$NON-NLS-1$
	public static final String LABEL_WAR_COUNT = "WarCount";  //$NON-NLS-1$
	public static final String LABEL_WAR_N = "War_";  //$NON-NLS-1$

	// Port Constants.
	public static final Integer MAX_PORT = 65534;
	/**
	 * These bounds are boxed Integers, so compare them by value, for example against an int; ==
	 * between two Integer objects compares references, and 65534 is outside the small cached
	 * range.
	 */
	public static final Integer MIN_PORT = 1;

	// String constants.
	public static final String STRING_BACK_SLASH = "\\";   //$NON-NLS-1$
	public static final String STRING_DOUBLE_QUOTE = "\"";  //$NON-NLS-1$
	public static final String STRING_SINGLE_QUOTE = "'";  //$NON-NLS-1$
	public static final String STRING_EMPTY = "";  //$NON-NLS-1$
	public static final String STRING_SLASH = "/";  //$NON-NLS-1$
	public static final String STRING_SPACE = " ";  //$NON-NLS-1$
	
	// Environment Variable constants.
	public static final String TOOLS_ENV_LOG = "COM_IBM_INSTALLER_TOOLS_LOG";  //$NON-NLS-1$
	public static final String TOOLS_ENV_DEBUG = "COM_IBM_INSTALLER_TOOLS_DEBUG";  //$NON-NLS-1$

	// WAS Community Edition constants.
	public static final String WASCE_NAME = "WebSphere"; //$NON-NLS-1$
	public static final String WASCE_START_FILE = "start-server"; //$NON-NLS-1$
	public static final String WASCE_STOP_FILE = "stop-server"; //$NON-NLS-1$
	/**
	 * WASCE_BIN_PATH, WASCE_DERBY_BASE_PATH and WASCE_DEPLOY_PATH are built on this base, while
	 * WASCE_CONFIG_PATH, WASCE_DERBY_PATH and WASCE_BERKELEY_PATH are relative and must be joined
	 * to a base by the caller.
	 */
	public static final String WASCE_BASE_PATH = WASCE_NAME + File.separatorChar + "AppServerCommunityEdition" + File.separatorChar; //$NON-NLS-1$
	/**
	 * The path ends in a directory named like a war file and has a trailing separator, so
	 * WASCE_BERKELEY_PATH ("data/") can be appended directly.
	 */
	public static final String WASCE_BERKELEY_BASE_PATH = WASCE_BASE_PATH
			+ "repository" + File.separatorChar + "com" + File.separatorChar + "ibm" + File.separatorChar + "nex" + File.separatorChar //$NON-NLS-1$
			+ "com.ibm.nex.server.components" + File.separatorChar + "1.0.5" + File.separatorChar + "com.ibm.nex.server.components-1.0.5.war" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_BERKELEY_PATH = "data" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_BIN_PATH = WASCE_BASE_PATH + "bin" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_CONFIG_PATH = "var" + File.separatorChar + "config" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_CONFIG_FILE_NAME = "config-substitutions.properties"; //$NON-NLS-1$
	/**
	 * A forward slash is used rather than File.separatorChar, so this fragment is the same on
	 * every platform, as a URL path needs.
	 */
	public static final String WASCE_CONSOLE_CONTEXT = "console/"; //$NON-NLS-1$
	public static final String WASCE_DERBY_BASE_PATH = WASCE_BASE_PATH + "var" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_DERBY_PATH = "derby" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PATH = WASCE_BASE_PATH + "deploy" + File.separatorChar; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_FILE_NAME = "deploy"; //$NON-NLS-1$
	/**
	 * Each flag fragment is padded with spaces on both sides, so the fragments and their values
	 * can be concatenated into one command line without extra separators.
	 */
	public static final String WASCE_DEPLOY_PARM_HOST = " --host "; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PARM_PORT = " --port "; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PARM_USER = " --u "; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PARM_USER_ID = " system "; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PARM_PASSWORD = " -p "; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PARM_PASSWORD_ID = " <password> "; //$NON-NLS-1$
	public static final String WASCE_DEPLOY_PARM_DEPLOY = " deploy "; //$NON-NLS-1$
	/**
	 * A String.format pattern with two %s slots, filled in order by the first and second format
	 * arguments.
	 */
	public static final String WASCE_DEPLOY_PARMS = "%s --user system --password <password> deploy %s"; //$NON-NLS-1$
}
