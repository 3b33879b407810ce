/*
 * Collects JVM, OS, user and installer facts once in init and caches them in static fields that
 * the getters return. The fields are assigned only inside init, so the getters return null or
 * false until init has run. init also writes derived values back into installer variables: install
 * date and time, welcome messages, the Java home wasce will use, the adjusted extra disk space and
 * the uninstall message. The install flag picks the branch that runs. Install probes for a bundled
 * JVM or a JDK and resizes the disk estimate; uninstall resolves the installed location. Almost
 * every step is logged through LogUtil.
 */
package com.ibm.wasce.installer.util;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;
import com.zerog.ia.api.pub.ServiceAccess;
import com.zerog.ia.api.pub.VariableAccess;

import java.io.File;
import java.util.Date;

/**
 * Utility class to get different kinds of information during wizard creation range.
 */
public class WizardUtil 
{
    /**
     * UI mode names; init compares only SILENT_UI_STR, ignoring case, against the INSTALLER_UI
     * variable.
     */
    public final static String SILENT_UI_STR = "silent";
    public final static String CONSOLE_UI_STR = "console";
    public final static String SWING_UI_STR = "swing";
    /**
     * When DEVELOPER_DISK_SPACE_ADDITIONAL holds exactly this value, init replaces it with a size
     * computed from the launch directory.
     */
    public final static long BundlePackageIndicator = 1000L;
	/**
	 * Compared with lower-cased file names in the launch directory, so this prefix must itself
	 * stay lowercase to match.
	 */
	public final static String INSTALLER_LAUNCHER_PREFIX = "wasce_setup";
	/**
	 * Matched as a substring anywhere in a lower-cased file name, not only as a prefix.
	 */
	public final static String IBM_SDK_KEYWORDS = "sdk";
	
	/**
	 * fields that store common properties.
	 */
	private static String classname = "WizardUtil";
	/**
	 * Environment fields are filled from System properties and installer services by init; they
	 * keep their defaults until then.
	 */
	private static String javaHome;
	private static String javaVendor;
	private static String javaVersion;
	private static String osArch;
	private static String osArchDataModel;
	private static String osName;
	private static String osVersion;
	/**
	 * The three wasce Java fields are set only on the install path; during uninstall they keep
	 * whatever value they already had.
	 */
	private static String wasceJavaHome;
	private static boolean wasceJavaPrivate;
	private static boolean wasceJavaJdk;
	private static String userName;
	private static boolean rootUser;
	private static String wizardLocale;
	/**
	 * Assigned only on the uninstall path of init.
	 */
	private static String absoluteInstalledLocation;
	private static String productName;
	private static String productVersion;
	
	public static String getJavaHome()
	{
		return javaHome;
	}
	
	public static String getJavaVendor()
	{
		return javaVendor;
	}
	
	public static String getJavaVersion()
	{
		return javaVersion;
	}

	public static String getOsArch()
	{
		return osArch;
	}
	
	public static String getOsArchDataModel()
	{
		return osArchDataModel;
	}
	
	public static String getOsName()
	{
		return osName;
	}
	
	public static String getOsVersion()
	{
		return osVersion;
	}
	
	/**
	 * Return the home of the Java used by wasce.
	 * @return home of the Java used by wasce
	 */
	public static String getWasceJavaHome()
	{
		return wasceJavaHome;
	}
	
	/**
	 * Return if current hosted Java used by wasce is "private java"?
	 * @return if current hosted Java used by wasce is "private java"?
	 */
	public static boolean isWasceJavaPrivate()
	{
		return wasceJavaPrivate;
	}
	
	/**
	 * @return true if current hosted Java used by wasce is JDK.
	 */
	public static boolean isWasceJavaJdk()
	{
		return wasceJavaJdk;
	}
	
	public static String getUserName()
	{
		return userName;
	}
	
	public static boolean isRootUser()
	{
		return rootUser;
	}
	
	public static String getWizardLocale()
	{
		return wizardLocale;
	}
	
	public static String getAbsoluteInstalledLocation()
	{
		return absoluteInstalledLocation;
	}
	
	public static String getProductName()
	{
		return productName;
	}
	
	public static String getProductVersion()
	{
		return productVersion;
	}
	
	/**
	 * Collects environment information and sets the related installer variables.
	 * @param serviceAccess installer service access
	 * @param install true for installation, false for uninstallation
	 */
	public static void init(ServiceAccess serviceAccess, boolean install) {
		// The same object must also implement VariableAccess; otherwise this cast throws
		// ClassCastException.
		VariableAccess variables = (VariableAccess) serviceAccess;

		productName = (String) variables
				.getVariable(StandardVariableName.PRODUCT_NAME.toString());
		productVersion = (String) variables
				.getVariable(StandardVariableName.PRODUCT_VERSION_NUMBER.toString());
		// For example "Name 1.0"; if either variable is unset the text contains "null".
		String productInfo = productName + " " + productVersion;

        // A single Date is used so INSTALL_DATE (readable text) and INSTALL_TIME (milliseconds
        // since the epoch) describe the same instant.
        Date install_date = new Date();
		variables.setVariable(UserDefinedVariableName.INSTALL_DATE.toString(), install_date.toString());
		variables.setVariable(UserDefinedVariableName.INSTALL_TIME.toString(), String.valueOf(install_date.getTime()));
        
		javaHome = System.getProperty("java.home");
		javaVendor = System.getProperty("java.vendor");
		javaVersion = System.getProperty("java.version");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"java.vendor="+javaVendor+" java.version="+javaVersion+" java.home="+javaHome, "");
		
		osArch = System.getProperty("os.arch");
		
		// These defaults survive only if getProperty throws; an absent property yields null, which
		// the checks below handle.
		String sunArchDataModel = "unknown";
		String comIbmVmBitmode = "unknown";
		// Welcome text for the graphical panel: product info, JVM vendor and version, the
		// not-recommended notice and the install instruction, with the notice appended
		// unconditionally.
		variables.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(),
				LocalizedString.WelcomePanel_content_intro.format(
						productInfo,
						WizardUtil.getJavaVendor(),
						WizardUtil.getJavaVersion(),
						LocalizedString.WelcomePanel_content_detect_notrecommended.getString()
								+ LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install
										.getString())));
		
		// Same text, but it uses the console instruction and is passed through HtmlToText for
		// console or plain output.
		variables.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(),
				HtmlToText.getInstance().getText(
				LocalizedString.WelcomePanel_content_intro.format(
						productInfo,
						WizardUtil.getJavaVendor(),
						WizardUtil.getJavaVersion(),
						LocalizedString.WelcomePanel_content_detect_notrecommended.getString()
								+ LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install
										.getString()))));

		try {
			sunArchDataModel = System.getProperty("sun.arch.data.model");
		} catch (Exception e) {
		}
		
		try {
			comIbmVmBitmode = System.getProperty("com.ibm.vm.bitmode");
		} catch (Exception e) {
		}
		
		// Precedence is sun.arch.data.model, then com.ibm.vm.bitmode, then "32". For example, sun
		// null and IBM "64" gives "64"; both null gives "32".
		if (sunArchDataModel != null && !sunArchDataModel.equals("") && !sunArchDataModel.equals("unknown")) {
			osArchDataModel = sunArchDataModel;
		} else if (comIbmVmBitmode != null && !comIbmVmBitmode.equals("") && !comIbmVmBitmode.equals("unknown")) {
			osArchDataModel = comIbmVmBitmode;
		} else {
			osArchDataModel = "32";
		}
		
		LogUtil.logEvent(serviceAccess, -1, classname,
				"os.arch="+osArch+" os.arch.data.model="+osArchDataModel+" sunArchDataModel="+sunArchDataModel+" comIbmVmBitmode="+comIbmVmBitmode, "");
		
		osName = System.getProperty("os.name");
		osVersion = System.getProperty("os.version");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"os.name="+osName+" os.version="+osVersion, "");
		
		// get wasce java and check private/jdk java.
		if (install)
		{
			// Starts from the running JVM as a public JRE; the probes below override these
			// defaults.
			wasceJavaHome = javaHome;
			wasceJavaPrivate = false;
			wasceJavaJdk = false;
			try
			{
				// Both java.exe and java are probed so the check works on Windows and Unix alike.
				String launchjavahome = variables.substitute(MagicFolderName.INSTALLER_LAUNCH_DIR.withPrefixandTail()) + "/_jvm";
				if (fileExists(launchjavahome + "/bin/java.exe") || fileExists(launchjavahome + "/bin/java"))
				{
					// private jre (with launcher)
					wasceJavaHome = MagicFolderName.USER_INSTALL_DIR.withPrefixandTail() + "$/$_jvm";
					wasceJavaPrivate = true;
					
					// check if it is jdk
					if (fileExists(launchjavahome + "/bin/javac.exe") || fileExists(launchjavahome + "/bin/javac"))
					{
						wasceJavaJdk = true;
					}
				}
				else if (fileExists(wasceJavaHome + "/bin/javac.exe") || fileExists(wasceJavaHome + "/bin/javac"))
				{
					// java from $user seemed to be JDK
					wasceJavaJdk = true;
				}
				else if (fileExists(wasceJavaHome + "/../bin/javac.exe") || fileExists(wasceJavaHome + "/../bin/javac"))
				{
					// java from $user seemed to be JDK, and java.home is at jre folder
					wasceJavaJdk = true;
					// java.home sits in the jre folder of a JDK, so its parent becomes the home;
					// for example /opt/jdk/jre becomes /opt/jdk.
					wasceJavaHome = new File(wasceJavaHome).getParent();
				}
			}
			catch (Exception e)
			{} 

			LogUtil.logEvent(serviceAccess, -1, classname,
					"isPrivate="+wasceJavaPrivate+" isJDK="+wasceJavaJdk+" wasce.java.home="+wasceJavaHome, "");

			// Published for later steps whichever branch above decided the home.
			variables.setVariable(UserDefinedVariableName.WASCE_JAVA_HOME.toString(), wasceJavaHome);
			
			// for having correct required disk space
		    String strSize = (String) variables.getVariable(StandardVariableName.DEVELOPER_DISK_SPACE_ADDITIONAL.toString());
			// Parsing sits outside any try, so an unset or non-numeric value makes init throw
			// NumberFormatException.
			long additionalSize = Long.valueOf(strSize).longValue();
			// Example: launch folder 500 MB, launcher file 50 MB, SDK archive 300 MB gives a
			// stored requirement of 150 MB.
			if (additionalSize == BundlePackageIndicator)
            {
			    FileService fs = null;
                try {
                    fs = (FileService) serviceAccess.getService(FileService.class);
                    String folder = (String) variables.getVariable(StandardVariableName.INSTALLER_LAUNCH_DIR.toString());
                    // Total size of the launch folder; the launcher and SDK files are subtracted
                    // from it below.
                    long size = fs.calculateDirectorySize(folder);
                    // Depth 0 lists only the folder's own entries, so files in subfolders are
                    // never deducted.
                    String[] lst = fs.getDirectoryList(folder, 0);
                    for (String fn : lst)
                    {
                        int tmp;
                        // The launcher prefix is tested first, so a launcher file whose name also
                        // contains "sdk" is subtracted once.
                        if (fn.toLowerCase().startsWith(INSTALLER_LAUNCHER_PREFIX))
                        {
                            // deduct out the installer launcher file
                            tmp = (int) fs.getFileSize(folder + fs.getSeparator() + fn);
                            size -= tmp;
                        }
                        else if (fn.toLowerCase().contains(IBM_SDK_KEYWORDS))
                        {
                            // deduct out the bundled SDK file
                            tmp = (int) fs.getFileSize(folder + fs.getSeparator() + fn);
                            size -= tmp;
                        }
                        
                    }
                    //update to final size needed
                    variables.setVariable(StandardVariableName.DEVELOPER_DISK_SPACE_ADDITIONAL.toString(), String.valueOf(size));
                } catch (Exception e) { 
                    //no valid service available.
                    LogUtil.logEvent(serviceAccess, 97, classname,
                            "get fileService and utilityService"+e, "");
                    // Returning here skips all later steps, so rootUser, userName and wizardLocale
                    // keep their previous values.
                    return;
                } 
            }
		}

		// Log USER_HOME, PROGRAMS_DIR and TEMP_DIR
		LogUtil.logEvent(serviceAccess, -1, classname,
				"home="+variables.substitute(MagicFolderName.USER_HOME.withPrefixandTail()), "");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"install="+variables.substitute(MagicFolderName.PROGRAMS_DIR.withPrefixandTail()), "");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"temp="+variables.substitute(MagicFolderName.TEMP_DIR.withPrefixandTail()), "");
		
		// Log user.name, user.home, user.dir
		userName = System.getProperty("user.name");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"user.name="+userName, "");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"user.home="+System.getProperty("user.home"), "");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"user.dir="+System.getProperty("user.dir"), "");
		LogUtil.logEvent(serviceAccess, -1, classname,
				"user.language="+System.getProperty("user.language")+" user.country="+System.getProperty("user.country"), "");


		String windowsDir = null;
		String programDir = null;
		// On Windows both the Windows and program folders are checked. Elsewhere "/bin" is checked
		// and programDir stays null, so the program folder writability logs below are skipped.
		if (osName.toLowerCase().startsWith("windows"))
		{
			// On Windows both the Windows folder and the programs folder are resolved from
			// installer variables.
			windowsDir = variables.substitute(MagicFolderName.WIN_WINDOWS.withPrefixandTail());
			programDir = variables.substitute(MagicFolderName.PROGRAMS_DIR.withPrefixandTail());
		}
		else
		{
			windowsDir = "/bin";
		}
		
		FileService fs = (FileService) serviceAccess.getService(FileService.class);
	
		LogUtil.logEvent(serviceAccess, -1, classname,
				"windows="+windowsDir, "");
		
		LogUtil.logEvent(serviceAccess, -1, classname,
				"program="+programDir, "");
	
        try
        {
            // Writability is measured through FileService; a ServiceException from it skips the
            // local checks that follow as well.
            LogUtil.logEvent(serviceAccess,-1, classname,"windows dir with fileservice writable ="+fs.isDirectoryWritable(windowsDir), "");
            if (programDir != null)
                LogUtil.logEvent(serviceAccess, -1, classname,"program dir with fileservice writable ="+fs.isDirectoryWritable(programDir), "");

            // Second check uses the local java.io.File test below, with the same log label, so
            // both results appear side by side.
            LogUtil.logEvent(serviceAccess,-1, classname,"windows dir with fileservice writable ="+isDirectoryWritable(windowsDir), "");
            if (programDir != null)
                LogUtil.logEvent(serviceAccess, -1, classname,"program dir with fileservice writable ="+isDirectoryWritable(programDir), "");
        }
        catch (ServiceException e)
        {
            LogUtil.logEvent(serviceAccess, -1, classname,"File Service is not available! reason: "+e.getMessage(), "");
        }
        
		SecurityService ss = (SecurityService) serviceAccess.getService(SecurityService.class);
		try {
			// If the query fails, rootUser keeps its previous value, false by default.
			rootUser = ss.isCurrentUserAdmin();
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		
		LogUtil.logEvent(serviceAccess, -1, classname,
				"user.rootUser="+rootUser, "");
		
		
        // The launcher path property is also the fallback source for the installed location during
        // uninstall.
        String isLauncher = System.getProperty("is.launcher.file");
        LogUtil.logEvent(serviceAccess, -1, classname,
                        "is.launcher.file="+isLauncher, "");
        String args = (String)variables.getVariable(StandardVariableName.CMD_LINE_ARGUMENTS.toString());
        LogUtil.logEvent(serviceAccess, -1, classname,
                        "is.launcher.args="+args, "");
        wizardLocale = (String) variables.getVariable(StandardVariableName.INSTALLER_LOCALE.toString());
		LogUtil.logEvent(serviceAccess, -1, classname,
				"is.locale="+wizardLocale, "");
        String ui_mode = getUIMode(variables);
        // Both branches log the mode; the silent branch writes the constant rather than the
        // variable's own casing.
        if (!ui_mode.equalsIgnoreCase(SILENT_UI_STR))
        {
            LogUtil.logEvent(serviceAccess, -1, classname,
                    "is.ui="+ui_mode, "");
        }
        else
        {
            LogUtil.logEvent(serviceAccess, -1, classname,
                    "is.ui="+SILENT_UI_STR, "");
        }

        if (!install)
        {
        	try
        	{
	            //calculating uninstall messages base on above computing. so could set them here.
	        	variables.setVariable(UserDefinedVariableName.UNINSTALLMSG_NOHTMLTAGS.toString(),
	        			HtmlToText.getInstance().getText(LocalizedString.UninstallWelcomePanel_content.format(productInfo, LocalizedString.console_instruction_intro.format(LocalizedString.instruction_uninstall.getString()))));
	
	        	// An empty or null result is turned into an exception so that the catch below
	        	// takes the fallback.
	        	absoluteInstalledLocation =  variables.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());
	        	if (absoluteInstalledLocation == null || absoluteInstalledLocation.equals(""))
	                throw new IllegalStateException("Invalid $USER_INSTALL_DIR$.  VPD is likely corrupted.");
	        	
        	}
        	catch (Exception e)
        	{
        		LogUtil.logEvent(serviceAccess, 97, classname, e.getMessage(), "");
        		// Fallback takes the grandparent of the launcher file, for example /a/b/c/launcher
        		// gives /a/b.
        		absoluteInstalledLocation = new File(isLauncher).getParentFile().getParent();
        	}

            LogUtil.logEvent(serviceAccess, -1,classname, "wasce.absoluteInstalledLocation="+WizardUtil.getAbsoluteInstalledLocation(),"");
        }
	}
	
	/**
	 * Return the installer's UI Mode, which will be either <code>swing</code>, <code>console</code> or <code>silent</code>.
	 * @param variables installer variable access
	 * @return the installer's UI mode
	 */
    public static String getUIMode(VariableAccess variables) {
        // Returns the raw INSTALLER_UI variable; this method adds no check or default.
        return (String) variables.getVariable(StandardVariableName.INSTALLER_UI.toString());
    }
    
    public static boolean fileExists(String filename)
    {
        // True for any existing path, file or directory.
        return new File(filename).exists();
    }
    
    public static boolean isDirectoryWritable(String dir)
    {
        File tmpFile = new File(dir);
        // A path that does not exist, or is a plain file, gives false because isDirectory fails
        // first.
        if (tmpFile.isDirectory() && tmpFile.canWrite())
        {
            return true;
        }
        return false;
    }
}
