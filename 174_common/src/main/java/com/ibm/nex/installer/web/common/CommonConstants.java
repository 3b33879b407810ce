/*
 * Holds only constant values shared by the installer: path fragments, property keys, defaults,
 * supported language codes, limits, and offering and feature IDs. A class reaches them unqualified
 * by implementing the interface, as AbstractMessages and Messages do. Fields built from
 * File.separatorChar or File.separator are not compile-time constants, so they take the running
 * platform's separator when the interface is initialized.
 */
package com.ibm.nex.installer.web.common;

import java.io.File;

/**
 * This class contains common constants for use in the IBM Integrated Installer
 * framework. A constant contains all capital letters with underscores separating
 * words.
 * <br><br>
 * Shared constants have no prefix, constants specifically for the Installer have
 * an IA_ prefix, constants that are used in the getting and setting of
 * properties have a CP_ prefix and debug (development) constants have a
 * DEBUG_ prefix.
 */
public interface CommonConstants
{
  static final public String COPYRIGHT    = "(c) Copyright IBM Corp. 2008, 2020; 2020 UNICOM Systems, Inc";

  static final public String PLUGIN_VERSION_ID = "11.7.0.20200530";
  static final public String PLUGIN_ID = "com.ibm.nex.installer.web.common";
  /**
   * The doubled backslash is the Java escape, so this is one backslash character;
   * STRING_BACK_SLASH is its one-character String form.
   */
  static final public char CHAR_BACK_SLASH = '\\';
  static final public char CHAR_COLON      = ':';
  static final public char CHAR_NEW_LINE   = '\n';

  /** An environment variable to bypass validation only. */
  static final public String TOOLS_ENV_BYPASS                      = "COM_IBM_INSTALLER_TOOLS_BYPASS";

  /** Constants identifying Manager component names and paths. */
  static final public String COMPONENT_CONSOLE_NAME           = "manager";
  /**
   * Ends with the platform separator so a file name can be joined straight on, giving manager/ on
   * Unix and manager\ on Windows.
   */
  static final public String COMPONENT_CONSOLE_PATH           = COMPONENT_CONSOLE_NAME + File.separatorChar;
  static final public String COMPONENT_IIM_SETTINGS_PATH_NAME = ".settings";
  static final public String COMPONENT_LOG_FILE_NAME          = "ibm_nex.log";
  static final public String COMPONENT_RUNTIME_SERVICES_NAME  = "services";
  /**
   * Two separators are inserted, giving repo/services/ on Unix, with the trailing one left for a
   * following name.
   */
  static final public String COMPONENT_RUNTIME_SERVICES_PATH  = "repo" + File.separatorChar + COMPONENT_RUNTIME_SERVICES_NAME + File.separatorChar;
  /**
   * Uses the String File.separator rather than the char, which yields the same text, and has no
   * trailing separator: rt/navroot on Unix.
   */
  static final public String FEATURE_RUNTIME_SERVICES_ODM_PATH  = "rt" + File.separator + "navroot";
  static final public String COMPONENT_SHARED_NAME            = "shared";
  static final public String COMPONENT_SHARED_PATH            = COMPONENT_SHARED_NAME + File.separatorChar;
  static final public String COMPONENT_TEST_NAME              = "test";
  static final public String COMPONENT_TEST_PATH              = COMPONENT_TEST_NAME + File.separatorChar;
  static final public String COMPONENT_NLS1_NAME              = "NLS1";
  static final public String COMPONENT_DESIGNER_NAME          = "designer";
  static final public String COMPONENT_DESIGNER_PATH          = COMPONENT_DESIGNER_NAME + File.separatorChar;
  /**
   * Also has no trailing separator, e.g. bundles\plugins on Windows, so a caller must add one
   * before appending a name.
   */
  static final public String COMPONENT_IIM_PLUGIN_PATH_NAME   = "bundles" + File.separatorChar + "plugins";

  /** Constants used in the ComponentProperties file. */
  static final public String CP_32_BIT_PROFILE_ID             = "user.is32-bit";
  /**
   * Each CP_ value is a property key in the user. namespace; renaming a field leaves the key
   * unchanged, while editing its string changes the key itself.
   */
  static final public String CP_64_BIT_PROFILE_ID             = "user.is64-bit";
  static final public String CP_PROFILE_ID                    = "user.profileID";
  static final public String CP_CREATE_DESKTOP_SHORTCUTS_ID   = "user.createDesktopShortcuts";

  /** Constants used in the ComponentProperties file. */
  static final public String CP_DISPLAY_KOWN_ISSUES_ID        = "user.displaySupportPortal";
  static final public String CP_DISPLAY_RELEASE_NOTES_ID      = "user.viewReleaseNotes";
  /**
   * These are property keys for the install mode; the mode values themselves are the separate
   * IA_INSTALL_MODE_ strings below.
   */
  static final public String CP_INSTALL_MODE_ID               = "user.installMode";
  static final public String CP_INSTALL_MODE_CONSOLE_ID       = "user.installModeConsole";
  static final public String CP_INSTALL_MODE_GUI_ID           = "user.installModeGUI";
  static final public String CP_INSTALL_MODE_SILENT_ID        = "user.installModeSilent";
  static final public String CP_INSTALL_MODE_SERVER_ID        = "user.installModeServer";

  /** Constants used in the Configuration file. */
  static final public String CP_PROXY_WORK_DIRECTORY_ID       = "user.proxyWorkDirectory";
  static final public String CP_OPTIM_INSTALL_DIRECTORY_ID    = "user.optimInstallDirectory";
  static final public String CP_OPTIM_INSTALL_PATH_ID         = "user.optimInstallPath";
  static final public String CP_OPTIM_UNINSTALL_PATH_ID       = "user.optimUninstallPath";
  /**
   * Permanent-license keys come per product: DG, TDM and DP each pair a use flag with a license
   * directory key, while ODM pairs its permanent flag with a trial flag and a license file path
   * key.
   */
  static final public String CP_USE_OPTIM_PERMANENT_LICENSE_ID = "user.useOptimPermanentLicense";
  static final public String CP_USE_OPTIM_DG_PERMANENT_LICENSE_ID = "user.useOptimDGPermanentLicense";
  static final public String CP_OPTIM_DG_LICENSE_DIRECTORY_ID = "user.optimDGLicDirectory";
  static final public String CP_USE_OPTIM_TDM_PERMANENT_LICENSE_ID = "user.useOptimTDMPermanentLicense";
  static final public String CP_OPTIM_TDM_LICENSE_DIRECTORY_ID = "user.optimTDMLicDirectory";
  static final public String CP_USE_OPTIM_DP_PERMANENT_LICENSE_ID = "user.useOptimDPPermanentLicense";
  static final public String CP_OPTIM_DP_LICENSE_DIRECTORY_ID = "user.optimDPLicDirectory";
  static final public String CP_USE_ODM_PERMANENT_LICENSE_ID = "user.useODMPermanentLicense";
  static final public String CP_USE_ODM_TRIAL_LICENSE_ID      = "user.useODMTrialLicense";
  static final public String CP_ODM_LICENSE_FILE_PATH_ID      = "user.optimODMLicPath";
  static final public String CP_RUN_OPTIM_CONFIGURATION_ID    = "user.runOptimConfiguration";
  static final public String CP_RUN_OPTIM_CONFIG_POPULATION_ID = "user.runOptimConfigPopulation";
  static final public String CP_CREATE_OPTIM_FILE_ASSOCIATIONS_ID    = "user.createOptimFileAssociations";
  static final public String CP_OPTIM_CONFIG_CLIENT_LOCATION_ID = "user.optimConfigClientLocation";
  static final public String CP_OPTIM_CONFIG_SERVER_LOCATION_ID = "user.optimConfigServerLocation";
  static final public String CP_DELETE_OPTIM_CONFIG_FILES_ID  = "user.deleteOptimConfigFiles";
  static final public String CP_DELETE_OPTIM_WINDOWS_REGISTRY_ENTRIES_ID = "user.deleteOptimWindowsRegistryEntries";
  static final public String CP_USE_OPTIM_JAVA_ID             = "user.useOptimJava";
  static final public String CP_JVM_LOCATION_ID               = "user.jvmLocation";
  static final public String CP_JVM_PATH_ID                   = "user.jvmPath";
  static final public String CP_JRE_HOME_ID                   = "user.jreHome";
  static final public String CP_OPTIM_INSTALLER_PROPERTIES_FILE_ID = "user.optimInstallerPropertiesFile";

  static final public String CP_OPTIM_ROOT_DIRECTORY_ID = "user.optimRootDirectory";

  static final public String CP_RUN_CLIENT_VALIDATION_ID = "user.runClientValidation";

  static final public String CP_RUN_SERVER_VALIDATION_ID = "user.runServerValidation";

  /** Constants used in the ComponentProperties file. */
  static final public String CP_USER_ACTION_ID =  			"user.userAction";

  /** User interface (ui) properties. */
  static final public String CP_USER_INTERFACE   =  		"user.userInterface";
  /**
   * These ui keys share names with the DEBUG_ entries below, but those are environment variable
   * names, not property keys, and the two sets are different strings.
   */
  static final public String CP_SHOW_ALL_FIELDS =         "user.showAllFields";
  static final public String CP_SHOW_ALL_PANELS =         "user.showAllPanels";
  static final public String CP_SKIP_PROMPT     =         "user.skipPrompt";
  static final public String CP_SKIP_VALIDATION =         "user.skipValidation";

  /** Environment variables for development, testing, and debugging. */
  static final public String DEBUG_ENV_TOOLS_DEBUG                 = "COM_IBM_INSTALLER_TOOLS_DEBUG";
  static final public String DEBUG_ENV_TOOLS_LOGGING               = "COM_IBM_INSTALLER_TOOLS_LOG";
  static final public String DEBUG_SHOW_ALL_FIELDS = "IBM_DEBUG_SHOW_ALL_FIELDS";
  static final public String DEBUG_SHOW_ALL_PANELS = "IBM_DEBUG_SHOW_ALL_PANELS";
  static final public String DEBUG_SKIP_VALIDATION = "IBM_DEBUG_SKIP_VALIDATION";

  /**
   * Used together as cmd /C followed by a command: the Windows interpreter runs the command given
   * after /C and then exits.
   */
  static final public String DEFAULT_CMD_WINDOWS                        = "cmd";
  static final public String DEFAULT_CMD_PARM_WINDOWS                   = "/C";
  /** Default values */
  static final public String DEFAULT_HOST                          = "localhost";
  /**
   * Equals the starting value of AbstractMessages.logLevel, which is a separate literal 1 rather
   * than a reference to this constant.
   */
  static final public int    DEFAULT_LOG_LEVEL                     = 1;
  /**
   * A char plus a String concatenates, giving /opt on Unix; on Windows the same expression yields
   * \opt.
   */
  static final public String DEFAULT_INSTALL_ROOT_UNIX                  = File.separatorChar + "opt";
  static final public String DEFAULT_INSTALL_ROOT_WINDOWS               = "C:";
  /**
   * Built only from File.separatorChar, so on any one machine the UNIX and WIN variants hold the
   * same text, e.g. /IBM/InfoSphere/Optim on Unix and \IBM\InfoSphere\Optim on Windows.
   */
  static final public String DEFAULT_OPTIM_BASE_INSTALL_PATH_UNIX = File.separatorChar + "IBM" + File.separatorChar + "InfoSphere" + File.separatorChar + "Optim";
  static final public String DEFAULT_OPTIM_BASE_INSTALL_PATH_WIN = File.separatorChar + "IBM" + File.separatorChar + "InfoSphere" + File.separatorChar + "Optim";
  static final public String DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY = File.separatorChar + "rt" + File.separatorChar + "bin";
  /**
   * Extends the directory above, giving /rt/bin/pr0cnfg.exe on Unix; the referenced field must
   * stay declared above this line, since a forward reference by simple name in an initializer does
   * not compile.
   */
  static final public String DEFAULT_OPTIM_DISTRIBUTED_CONFIGURATION = DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY + File.separatorChar + "pr0cnfg.exe";
  static final public String DEFAULT_OPTIM_INSTALL_PROGRAM_DIRECTORY = "installer";
  static final public String DEFAULT_OPTIM_INSTALL_PROGRAM_REDHAT3 = "disk1" + File.separator + "setup";
  static final public String DEFAULT_OPTIM_INSTALL_PROGRAM_UNIX  = "install.bin";
  static final public String DEFAULT_OPTIM_INSTALL_PROGRAM_WIN   = "IBMOptim.exe";
  static final public String DEFAULT_OPTIM_UNINSTALL_DIRECTORY_REDHAT3 = "_uninst";
  static final public String DEFAULT_OPTIM_UNINSTALL_DIRECTORY_UNIX= "Uninstall_Optim";
  /**
   * Contains a space, as does DEFAULT_OPTIM_UNINSTALL_PROGRAM_WIN, so it must be kept as one
   * argument when placed on a command line.
   */
  static final public String DEFAULT_OPTIM_UNINSTALL_DIRECTORY_WIN = "Uninstall_IBM Optim";
  static final public String DEFAULT_OPTIM_UNINSTALL_PROGRAM_REDHAT3 = "uninstaller.bin";
  static final public String DEFAULT_OPTIM_UNINSTALL_PROGRAM_UNIX= "uninstaller";
  static final public String DEFAULT_OPTIM_UNINSTALL_PROGRAM_WIN = "Uninstall IBM Optim.exe";
  static final public String DEFAULT_OPTIM_OFFERING_PREFIX        = "com.ibm.nex.";
  static final public String DEFAULT_OPTIM_PROPERTIES_FILE_NAME  = "optim.properties";
  static final public String DEFAULT_OPTIM_VERSION_DESIGNER     = "11.3.0.0";
  static final public String DEFAULT_OPTIM_VERSION_RUNTIME_SERVICES = "11.3.0.0";
  static final public String DEFAULT_OPTIM_VERSION_WEB_APPLICATIONS = "11.3.0.0";
  static final public String DEFAULT_PASSWD_FILE_NAME_UNIX           = "/etc/passwd";
  static final public String DEFAULT_PROTOCOL_HTTP                = "http://";
  static final public String DEFAULT_PROTOCOL_SUFFIX              = "://";
  static final public String DEFAULT_PROXY_WORK_DIRECTORY        = "rsiwork";
  /**
   * Starts with a backslash and has no drive, so it is joined to a Windows root: DEFAULT_WIN_ROOT
   * + this gives C:\WINDOWS\System32\drivers\etc\services.
   */
  static final public String DEFAULT_SERVICE_FILE_NAME_WIN32         = "\\System32\\drivers\\etc\\services";
  static final public String DEFAULT_SERVICE_FILE_NAME_UNIX          = "/etc/services";
  /**
   * DEFAULT_TIME_OUT_SECONDS is a separate value, not derived from this one; the two change
   * independently.
   */
  static final public int    DEFAULT_TIME_OUT                      = 10000;
  static final public int    DEFAULT_TIME_OUT_SECONDS              = 30;
  static final public String DEFAULT_WIN_ROOT                       = "C:\\WINDOWS";

  /** Constants used in the Installer. */
  static final public String IA_INSTALL_MODE_CONSOLE             = "console";
  /**
   * These are the mode names themselves, unlike the user. keys of CP_INSTALL_MODE_ above, so
   * comparing one set against the other never matches.
   */
  static final public String IA_INSTALL_MODE_GUI                 = "gui";
  static final public String IA_INSTALL_MODE_SILENT              = "silent";
  static final public String IA_INSTALL_MODE_SILENT_FILE         = "optim_installer.properties";
  static final public String IA_INSTALL_MODE_SILENT_FILE_PARAMETER     = "-f";

  /*
   * Values used to parse the language parameter passed in when the
   * installer is started
   */

  /* Constants for the supported installer languages */
  static final public String   IM_LOCALE_BRAZILIAN_PORTUGUESE  = "pt_BR";
  /**
   * AbstractMessages.setInstallerLanguage accepts exactly these ten codes, ignoring case, and
   * otherwise sets English and throws MessagesException; setInstallerLocale turns the seven
   * two-letter codes into new Locale(code).
   */
  static final public String   IM_LOCALE_ENGLISH               = "en";
  static final public String   IM_LOCALE_GERMAN                = "de";
  static final public String   IM_LOCALE_FRENCH                = "fr";
  static final public String   IM_LOCALE_JAPANESE              = "ja";
  static final public String   IM_LOCALE_KOREAN                = "ko";
  static final public String   IM_LOCALE_ITALIAN               = "it";
  static final public String   IM_LOCALE_SPANISH               = "es";
  /**
   * setInstallerLocale maps the region codes to Locale("zh","CN"), Locale("zh","TW") and
   * Locale("pt","BR"), because passing zh_CN whole to new Locale would make the entire string the
   * language part.
   */
  static final public String   IM_LOCALE_SIMPLIFIED_CHINESE    = "zh_CN";
  static final public String   IM_LOCALE_TRADITIONAL_CHINESE   = "zh_TW";

  /** Various component level keys. */
  static final public String LABEL_COMPONENT                 = "Component";
  /**
   * Keys ending in an underscore join directly to a suffix, e.g. LABEL_COMPONENT_DP_N + 2 gives
   * ComponentDP_2; LABEL_COMPONENT_DP_COUNT is a key of its own.
   */
  static final public String LABEL_COMPONENT_CONTEXT         = "ComponentContext";
  static final public String LABEL_COMPONENT_DP_COUNT         = "ComponentDPCount";
  static final public String LABEL_COMPONENT_DP_N             = "ComponentDP_";
  static final public String LABEL_COMPONENT_DP_SIZE_N        = "ComponentDPSize_";
  static final public String LABEL_COMPONENT_DP_PROPERTY_ID_N = "ComponentDPPropertyID_";
  static final public String LABEL_HOST                      = "ServerHostname";
  static final public String LABEL_PORT_HTTP                 = "HTTPPort";

  /** Maximum value of optim directory name length */
  static final public Integer MAX_OPTIM_DIRECTORY_NAME_LEN      = 12;
  /**
   * Declared as Integer, so == between two Integer values compares identity; autoboxing caches
   * only -128 to 127, so 65534 must be compared with equals, intValue or a relational operator,
   * which unboxes.
   */
  static final public Integer MAX_PORT                       = 65534;

  /** Minimum value of optim directory name length */
  static final public Integer MIN_OPTIM_DIRECTORY_NAME_LEN      = 4;
  /**
   * With MAX_PORT the range is 1 to 65534 inclusive when both ends are tested with >= and <=; 0
   * and 65535 fall outside.
   */
  static final public Integer MIN_PORT                       = 1;

  /** Optim directory naming convention */
  static final public String OPTIM_DIRECTORY_NAME_PREFIX    = "POD";

  /** Feature IDs */
  public static final String OFFERING_FEATURE_DESIGNER_NATIVE_ID     = "com.ibm.nex.designer.native";
  public static final String OFFERING_FEATURE_PROXY_NATIVE_ID        = "com.ibm.nex.native.proxy";
  /**
   * Same text as OFFERING_FEATURE_OPTIM_SERVER_ID, so an ID equal to nex.optim.server matches both
   * fields; this and the next three also lack the com.ibm.nex. prefix.
   */
  public static final String OFFERING_FEATURE_PROXY_OPTIM_ID               = "nex.optim.server";
  public static final String OFFERING_FEATURE_PROXY_ODM_ID               = "nex.optim.odm";
  public static final String OFFERING_FEATURE_JAVA_ID                = "nex.ibm.nex.java";
  public static final String OFFERING_FEATURE_OL_HELP_MAIN_ID        = "main.feature";
  public static final String OFFERING_FEATURE_OPTIM_SERVER_ID        = "nex.optim.server";
  public static final String OFFERING_FEATURE_REPOSITORY_VM_ID       = "com.ibm.nex.repository.vm";
  public static final String OFFERING_FEATURE_REPO_SERVICES_CLIENT_ID = "com.ibm.nex.reposervices.client";
  public static final String OFFERING_FEATURE_REPO_SERVER_SERVER_ID    = "com.ibm.nex.reposerver.server";
  public static final String OFFERING_FEATURE_REPO_MANAGER_MAIN_ID = "com.ibm.nex.repomanager.main";
  /**
   * Same text as OFFERING_MANAGER_ID, and OFFERING_WASCE_ID equals OFFERING_FEATURE_WASCE_MAIN_ID,
   * so the string alone cannot tell such a feature from its offering.
   */
  public static final String OFFERING_FEATURE_WEB_NATIVE_ID       = "com.ibm.nex.console";

  /** Offering IDs */
  static final public String OFFERING_DESIGNER_ID             = "com.ibm.nex.designer";
  /**
   * Every offering ID starts with DEFAULT_OPTIM_OFFERING_PREFIX, so removing its twelve characters
   * leaves the short name, e.g. java.
   */
  static final public String OFFERING_JAVA_ID                 = "com.ibm.nex.java";
  static final public String OFFERING_MANAGER_ID              = "com.ibm.nex.console";
  static final public String OFFERING_OL_HELP_ID              = "com.ibm.nex.olhelp";
  static final public String OFFERING_PROXY_ID                = "com.ibm.nex.proxy";
  static final public String OFFERING_REPOSITORY_ID           = "com.ibm.nex.repository";
  static final public String OFFERING_REPO_MANAGER_ID        = "com.ibm.nex.repomanager";
  static final public String OFFERING_REPO_SERVICES_ID        = "com.ibm.nex.reposervices";
  static final public String OFFERING_REPO_SERVER_ID        = "com.ibm.nex.reposerver";
  /**
   * Mixed case; String.equals is case-sensitive, so com.ibm.nex.service.publisher would not match.
   */
  static final public String OFFERING_SERVICE_PUBLISHER_ID    = "com.ibm.nex.service.Publisher";
  static final public String OFFERING_SIMPLE_TEST_ID          = "com.ibm.nex.simpletest";
  static final public String OFFERING_TEST_ID                 = "com.ibm.nex.test";
  static final public String OFFERING_WEB_SERVICES_BRIDGE_ID  = "com.ibm.nex.bridge";
  static final public String OFFERING_WASCE_ID  			  = "com.ibm.nex.was-ce";

  /** Constants specific to Integrated Installer. */
  static final public long   ONE_MEGABYTE                         = 1024 * 1024;

  // Optim CE Constants

  public static final String OFFERING_FEATURE_WASCE_MAIN_ID  = "com.ibm.nex.was-ce";

  /**
   * 1024*1024*1024 is worked out in int and equals 1073741824, below Integer.MAX_VALUE, before
   * widening to long; one more int factor of 2 would overflow to -2147483648, so larger sizes need
   * a long operand such as 1024L.
   */
  static final public long   ONE_GIGABYTE                           = 1024 * 1024 * 1024;

  /** Constants specific to Integrated Installer. */
  static final public String PROFILE_INFOSPHERE                   = "IBM InfoSphere";
  static final public String PROFILE_RUNTIME                      = "IBM Optim Runtime";
  static final public String PROFILE_SHARED                       = "IBM Optim Shared";

  static final public String STRING_BACK_SLASH              = "\\";
  static final public String STRING_DOUBLE_QUOTE            = "\"";
  static final public String STRING_SINGLE_QUOTE            = "'";
  /**
   * AbstractMessages starts installerLanguage at this empty string, so getInstallerLanguage
   * returns it until setInstallerLanguage runs.
   */
  static final public String STRING_EMPTY                   = "";
  static final public String STRING_FALSE                   = "false";
  /**
   * Always a single line feed, unlike System.lineSeparator(), which is CR LF on Windows.
   */
  static final public String STRING_NEW_LINE                = "\n";
  static final public String STRING_SLASH                   = "/";
  static final public String STRING_SPACE                   = " ";
  static final public String STRING_TRUE                    = "true";
  static final public String UI_CONSOLE                     = "user.console";
  static final public String UI_GUI                         = "user.gui";
}
