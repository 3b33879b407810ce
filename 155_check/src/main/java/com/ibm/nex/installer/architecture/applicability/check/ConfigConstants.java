/*
 * Gathers shared directory names, relative paths, file names, defaults, key labels and locale
 * codes as interface constants, so a class that implements the interface, such as Messages, can
 * use them without qualifying them. Path values are built from File.separator or
 * File.separatorChar when the interface is loaded, so their text depends on the platform. Most
 * paths end in that separator, so a caller can append a file or directory name directly. Some
 * constants are built from others: WASCE_BASE_PATH seeds the bin, deploy, derby and repository
 * paths. The IM_LOCALE codes are the full set that Messages accepts.
 */
package com.ibm.nex.installer.architecture.applicability.check;

import java.io.File;

public interface ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2019 (c) Copyright 2019 UNICOM(R) Systems, Inc";
	public static final String TOOLS_VERSION_ID = "20191009 11.3.0.0";

	public static final String PLUGIN_ID = "com.ibm.nex.installer.architecture.applicability.check"; //$NON-NLS-1$
	public static final char   CHAR_BACK_SLASH = '\\';
	public static final char   CHAR_COLON = ':';

	public static final int    COMP_COUNT = 9;

	public static final String COMPONENT_SHARED_NAME = "shared"; //$NON-NLS-1$
	/**
	 * Each *_PATH value is its bare name plus the separator character, so COMPONENT_SHARED_PATH is
	 * "shared/" on Unix and "shared\" on Windows, while the *_NAME partner stays the bare word.
	 */
	public static final String COMPONENT_SHARED_PATH = "shared" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_TEST_NAME = "test"; //$NON-NLS-1$
	public static final String COMPONENT_TEST_PATH = "test" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_TIME_STAMP = "[timestamp]";
	public static final String COMPONENT_MANAGER_NAME = "manager"; //$NON-NLS-1$
	public static final String COMPONENT_MANAGER_PATH = "manager" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_BIN_PATH = "bin" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_CONFIG_PATH = "config" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_CONFIG_FILE_NAME = "config.properties"; //$NON-NLS-1$
	public static final String COMPONENT_LOG_FILE_NAME = "ibm_nex.log"; //$NON-NLS-1$
	public static final String COMPONENT_LOG_PATH = "log" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_NLS1_NAME = "NLS1"; //$NON-NLS-1$
	public static final String COMPONENT_BRIDGE_NAME = "bridge"; //$NON-NLS-1$
	public static final String COMPONENT_BRIDGE_PATH = "bridge" + File.separatorChar; //$NON-NLS-1$
	public static final String COMPONENT_DESIGNER_NAME = "designer"; //$NON-NLS-1$
	/**
	 * This path is two levels deep, "optim/designer/" on Unix, unlike the other component paths,
	 * while COMPONENT_DESIGNER_NAME is still the single word.
	 */
	public static final String COMPONENT_DESIGNER_PATH = "optim" + File.separatorChar + "designer" + File.separatorChar; //$NON-NLS-1$
	/**
	 * This is a three-level relative directory. With COMPONENT_OPTIM_DB_LOG_NAME appended it gives
	 * database/optim/log/log123.dat on Unix.
	 */
	public static final String COMPONENT_OPTIM_DB_LOG_PATH = "database" + File.separatorChar + "optim" + File.separatorChar + "log" + File.separatorChar;
	public static final String COMPONENT_OPTIM_DB_LOG_NAME = "log123.dat";

	public static final int    COMPONENT_START_STOP_UNIX_PARM_CNT = 1;
	public static final int    COMPONENT_START_STOP_WINDOWS_PARM_CNT = 3;

	public static final String COMPONENT_CMD_LAUNCH_URL_UNIX = "/bin/sh";
	public static final String COMPONENT_CMD_LAUNCH_URL_WINDOWS = "start";
	public static final int    COMPONENT_LAUNCH_URL_UNIX_PARM_CNT = 3;
	/**
	 * The leading space lets this be appended straight after a command, and a POSIX shell then
	 * runs that command in the background.
	 */
	public static final String COMPONENT_LAUNCH_URL_UNIX_BACKGROUND = " &";
	public static final int    COMPONENT_LAUNCH_URL_WINDOWS_CNT = 4;

	/**
	 * Together these form "cmd /C", which makes the Windows command interpreter run one command
	 * and then exit.
	 */
	public static final String DEFAULT_CMD_WINDOWS = "cmd";
	public static final String DEFAULT_CMD_PARM_WINDOWS = "/C";
	
	public static final String COMPONENT_CMD_WINDOWS_START_FILE = "cfgstart";
	public static final String COMPONENT_CMD_WINDOWS_STOP_FILE = "cfgstop";
	
	/**
	 * There is a separator between the two parts but none at the end, giving bundles/plugins on
	 * Unix, so a caller must add one before appending a name.
	 */
	public static final String COMPONENT_IIM_PLUGIN_PATH_NAME = "bundles" + File.separatorChar + "plugins";
	public static final String COMPONENT_URL_LAUNCHER_NAME = "browse.sh";
	public static final String COMPONENT_PROPERTY_FILE_NAME = "com.ibm.nex.installer.properties";
	/**
	 * The extension values include their leading dot, so they are added to a base name rather than
	 * used alone.
	 */
	public static final String COMPONENT_PROPERTY_EXTENSION_URL = ".URL";
	/**
	 * These are the section header and key of a Windows Internet shortcut file, where the target
	 * appears as url=... under the [InternetShortcut] section.
	 */
	public static final String COMPONENT_URL_PROPERTY_HEADER = "[InternetShortcut]";
	public static final String COMPONENT_URL_PROPERTY_NAME = "url";
	public static final String COMPONENT_PROPERTY_EXTENSION_WINDOWS = ".WIN32";
	/**
	 * The script extensions carry the dot, so COMPONENT_CMD_WINDOWS_START_FILE plus
	 * DEFAULT_EXTENSION_WINDOWS gives cfgstart.bat.
	 */
	public static final String DEFAULT_EXTENSION_UNIX = ".sh";
	public static final String DEFAULT_EXTENSION_WINDOWS = ".bat";
	public static final String DEFAULT_HOST = "localhost";
	public static final String DEFAULT_PORT_HTTP_WASCE = "8080";
	public static final String DEFAULT_PROTOCOL = "http://";
	public static final String DEFAULT_ISSUES_URL = "http://www-947.ibm.com/support/entry/portal/Overview/Software/Information_Management/Optim";
	/**
	 * This is a file URL to a fixed Windows drive path, so it resolves only on a machine with that
	 * directory.
	 */
	public static final String DEFAULT_RELEASE_NOTES_URL = "file:///C:/IBM/InfoSphere/Optim/RT/BIN/RELEASE_NOTES.HTML";
	public static final String DEFAULT_JAVA_SYSTEM_NEWNAME_KEY = "NEWNAME";

	/**
	 * Time-out defaults come in two types: the *_SECONDS_* values and DEFAULT_TIME_OUT_INTERVAL
	 * are Strings that a caller has to parse, while the others are ints.
	 */
	public static final String DEFAULT_TIME_OUT_SECONDS_AFTER_START = "120";
	public static final String DEFAULT_TIME_OUT_SECONDS_AFTER_STOP = "30";
	public static final int DEFAULT_TIME_OUT_AFTER_START = 20000;
	public static final int DEFAULT_TIME_OUT_AFTER_STOP = 5000;
	public static final int DEFAULT_TIME_OUT_AFTER_WAR = 20000;
	public static final String DEFAULT_TIME_OUT_INTERVAL = "10000";
	public static final int DEFAULT_TIME_OUT_TRY_COUNT_AFTER_START = 12;
	public static final int DEFAULT_TIME_OUT_TRY_COUNT_AFTER_STOP = 1;
	/**
	 * WASCE_DERBY_PATH reuses this directory name.
	 */
	public static final String DERBY_DIRECTORY = "oob";
	
	public static final String IA_INSTALL_MODE_CONSOLE = "console";
	public static final String IA_INSTALL_MODE_GUI = "gui";	
	public static final String IA_INSTALL_MODE_SILENT = "silent";	
	public static final String IA_PROPERTIES_FILE_ARGUMENT = "-f";
	
	/**
	 * Where a code has a country, it is written with an underscore, the same form that
	 * Locale.toString produces. Messages turns these three two-part codes into two-argument Locale
	 * objects.
	 */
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
	
	public static final String LABEL_COMPONENT = "Component";
	public static final String LABEL_COMPONENT_CONTEXT = "ComponentContext";
	public static final String LABEL_COMPONENT_DP_COUNT = "ComponentDPCount";
	/**
	 * Label values ending in an underscore are prefixes rather than whole keys.
	 */
	public static final String LABEL_COMPONENT_DP_N = "ComponentDP_";
	public static final String LABEL_COMPONENT_DP_PROPERTY_ID_N = "ComponentDPPropertyID_";
	public static final String LABEL_COMPONENT_DP_SIZE_N = "ComponentDPSize_";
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
	/**
	 * These bounds are boxed Integers, so they are unboxed when compared with an int port value.
	 */
	public static final Integer MAX_PORT = 65534;
	public static final Integer MIN_PORT = 1;

	public static final String OFFERING_FEATURE_DESIGNER_NATIVE_ID = "com.ibm.nex.designer.native";
	public static final String OFFERING_FEATURE_PROXY_NATIVE_ID = "com.ibm.nex.native.proxy";
	public static final String OFFERING_FEATURE_OL_HELP_MAIN_ID = "main.feature";
	/**
	 * OFFERING_FEATURE_WEB_NATIVE_ID, OFFERING_MANAGER_ID and PACKAGE_CONSOLE hold the same
	 * string, so code that compares by value cannot tell them apart.
	 */
	public static final String OFFERING_FEATURE_WEB_NATIVE_ID = "com.ibm.nex.console";
	public static final String OFFERING_DESIGNER_ID = "com.ibm.nex.designer";
	public static final String OFFERING_MANAGER_ID = "com.ibm.nex.console";
	public static final String OFFERING_OL_HELP_ID = "com.ibm.nex.olhelp";
	public static final String OFFERING_PROXY_ID = "com.ibm.nex.proxy";
	public static final String OFFERING_SIMPLE_TEST_ID = "com.ibm.nex.simpletest";
	public static final String OFFERING_TEST_ID = "com.ibm.nex.test";
	public static final String OFFERING_WASCE_ID = "com.ibm.nex.was-ce";
	
	public static final String FEATURE_WASCE = "wasce";
	
	public static final String PACKAGE_BRIDGE = "com.ibm.nex.bridge";
	public static final String PACKAGE_CONSOLE = "com.ibm.nex.console";
	public static final String PACKAGE_CONSOLE_ASM_ID = "com.ibm.nex.console.asm";
	public static final String PACKAGE_DESIGNER = "com.ibm.nex.designer";
	public static final String PACKAGE_DESIGNER_ASM_ID = "com.ibm.nex.designer.asm";
	public static final String PACKAGE_REPOSITORY = "com.ibm.nex.repository";
	public static final String PACKAGE_REPOMANAGER = "com.ibm.nex.repomanager";
	public static final String PACKAGE_REPOSERVER = "com.ibm.nex.reposerver";
	public static final String PACKAGE_REPOSERVICES = "com.ibm.nex.reposervices";
	public static final String PACKAGE_PROXY = "com.ibm.nex.proxy";
	public static final String PACKAGE_PROXY_ASM_ID = "com.ibm.nex.proxy.asm";
	public static final String PACKAGE_PROXY_SUN_ASM_ID = "com.ibm.nex.proxy.solaris.asm";
	public static final String PACKAGE_SHARED = "com.ibm.nex.shared";
	public static final String PACKAGE_SIMPLE_TEST = "com.ibm.nex.simple.test";
	public static final String PACKAGE_TEST = "com.ibm.nex.test";
	public static final String PACKAGE_WASCE = "com.ibm.nex.was-ce";
	public static final String PACKAGE_WASCE_ASM_ID = "com.ibm.nex.was-ce.asm";
	public static final String PACKAGE_WASCE_SUN_ASM_ID = "com.ibm.nex.was-ce.solaris.asm";
	
	public static final String STRING_BACK_SLASH = "\\";
	public static final String STRING_DOUBLE_QUOTE = "\"";
	public static final String STRING_SINGLE_QUOTE = "'";
	public static final String STRING_EMPTY = "";
	public static final String STRING_SLASH = "/";
	public static final String STRING_SPACE = " ";
	
	public static final String TOOLS_ENV_LOG = "COM_IBM_INSTALLER_TOOLS_LOG";
	public static final String TOOLS_ENV_DEBUG = "COM_IBM_INSTALLER_TOOLS_DEBUG";
	public static final String TOOLS_ENV_IGNORE_ERROR_CODE = "COM_IBM_INSTALLER_TOOLS_IGNORE_ERROR_CODE";
	public static final String TOOLS_ENV_PARSE_ERROR_OUTPUT = "COM_IBM_INSTALLER_TOOLS_PARSE_ERROR_OUTPUT";
	
	public static final String WASCE_NAME = "WebSphere";
	public static final String WASCE_START_FILE = "start-server";
	public static final String WASCE_STOP_FILE = "stop-server";
	/**
	 * This mixes File.separator with the separatorChar used elsewhere, and concatenation yields
	 * the same text either way: WebSphere/AppServerCommunityEdition/ on Unix. WASCE_BIN_PATH,
	 * WASCE_DEPLOY_PATH, WASCE_DERBY_BASE_PATH and WASCE_BERKELEY_BASE_PATH all start from it.
	 */
	public static final String WASCE_BASE_PATH = WASCE_NAME + File.separator + "AppServerCommunityEdition" + File.separator;
	/**
	 * This is the relative path to a versioned war directory under the server repository. The
	 * version text appears twice, once in the directory and once in the war name.
	 * WASCE_BERKELEY_PATH is a separate "data/" piece to append after it.
	 */
	public static final String WASCE_BERKELEY_BASE_PATH = WASCE_BASE_PATH + 
			                                              "repository" + File.separator +
			                                              "com" + File.separator +
			                                              "ibm" + File.separator +
			                                              "nex" + File.separator +
			                                              "com.ibm.nex.server.components" + File.separator +
			                                              "1.0.5" + File.separator +
			                                              "com.ibm.nex.server.components-1.0.5.war" + File.separator;
	public static final String WASCE_BERKELEY_PATH = "data" + File.separator;
	public static final String WASCE_BIN_PATH = WASCE_BASE_PATH + "bin" + File.separatorChar;	
	/**
	 * Unlike the bin, deploy and derby paths, this one does not start from WASCE_BASE_PATH, so a
	 * caller has to join it to a base directory.
	 */
	public static final String WASCE_CONFIG_PATH = "var" + File.separator + "config" + File.separator;	
	public static final String WASCE_CONFIG_FILE_NAME = "config-substitutions.properties";
	public static final String WASCE_CONSOLE_CONTEXT = "console/";
	public static final String WASCE_DERBY_BASE_PATH = WASCE_BASE_PATH + "var" + File.separatorChar;
	/**
	 * This starts from WASCE_NAME rather than WASCE_BASE_PATH and has no trailing separator,
	 * giving WebSphere/oob on Unix.
	 */
	public static final String WASCE_DERBY_PATH = WASCE_NAME + File.separatorChar + DERBY_DIRECTORY;
	public static final String WASCE_DEPLOY_PATH = WASCE_BASE_PATH + "deploy" + File.separatorChar;
	public static final String WASCE_DEPLOY_FILE_NAME = "deploy";
	/**
	 * Each fragment carries a leading and a trailing space, so the fragments can be concatenated
	 * into one command line without adding separators.
	 */
	public static final String WASCE_DEPLOY_PARM_HOST = " --host ";
	public static final String WASCE_DEPLOY_PARM_PORT = " --port ";
	public static final String WASCE_DEPLOY_PARM_USER = " --u ";
	public static final String WASCE_DEPLOY_PARM_USER_ID = " system ";
	public static final String WASCE_DEPLOY_PARM_PASSWORD = " -p ";
	public static final String WASCE_DEPLOY_PARM_PASSWORD_ID = " manager ";
	public static final String WASCE_DEPLOY_PARM_DEPLOY = " deploy ";
	/**
	 * This is a String.format pattern with two %s placeholders. Formatting it with a and b gives
	 * a, then fixed user options, then the deploy word, then b.
	 */
	public static final String WASCE_DEPLOY_PARMS = "%s " + 
	                                                "--user system " + "--password manager " + "deploy " + "%s";
}
