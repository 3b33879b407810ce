package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.HtmlToText;
import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.ibm.wasce.installer.util.UserDefinedVariableName;
import com.ibm.wasce.installer.util.Version;
import com.ibm.wasce.installer.util.WizardUtil;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.ServiceAccess;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * Checks whether the Unix platform is a recommended one and sets the
 * recommended platform messages accordingly.
 */ 

public class UnixCheckAction extends CustomCodeAction {		
	private static final String classname = UnixCheckAction.class.getName();
    
	//Min level of AIX
	public static final Version PREREQ_AIX_VERSION = new Version("5.3");
	public static final Version PREREQ_AIX_VERSION_UPDATE = new Version("5.0");
	
	//Min level of Solaris
	public static final Version PREREQ_SOLARIS_VERSION = new Version("5.10");

	//File containing info of Linux distributions
	public static final File ISSUE_FILE = new File("/etc/issue");
		
    //Information for Red Hat
	public static final String REDHAT_EL_PRODUCT = "Red Hat Enterprise Linux".toLowerCase(Locale.US);
	public static final Version PREREQ_REDHAT_EL4_VERSION = new Version("4.8");
	public static final Version PREREQ_REDHAT_EL4_VERSION_UPDATE = new Version("4.0");			
	public static final Version PREREQ_REDHAT_EL5_VERSION = new Version("5.5");
	public static final Version PREREQ_REDHAT_EL5_VERSION_UPDATE = new Version("5.0");			
	public static final Version PREREQ_REDHAT_EL6_VERSION = new Version("6.0");
	
    //Information for Fedora
	public static final String FEDORA_PRODUCT = "Fedora".toLowerCase(Locale.US);
	public static final Version PREREQ_FEDORA_VERSION = new Version("13.0");

	//Information for Asianux
	public static final String ASIANUX_PRODUCT = "Asianux".toLowerCase(Locale.US);
	public static final Version PREREQ_RECOMMENDED_ASIANUX_VERSION = new Version("3.0");
	public static final Version PREREQ_COMPATIBLE_ASIANUX_VERSION = new Version("2.0");
	
	//Information for SLES
	public static final String SUSE_LES_PRODUCT = "SUSE LINUX Enterprise Server".toLowerCase(Locale.US);
	public static final Version PREREQ_SUSE_LES9_VERSION = new Version("9.4");
	public static final Version PREREQ_SUSE_LES9_VERSION_UPDATE = new Version("9.0");			
	public static final Version PREREQ_SUSE_LES10_VERSION = new Version("10.2");
	public static final Version PREREQ_SUSE_LES10_VERSION_UPDATE = new Version("10.0");			
	public static final File SUSE_RELEASE_FILE = new File("/etc/SuSE-release");	

	//Information for Suse Desktop
	public static final String SUSE_SLED_PRODUCT = "SUSE LINUX Enterprise Desktop".toLowerCase(Locale.US);
	public static final Version PREREQ_SUSE_SLED_VERSION = new Version("10.2");
	public static final Version PREREQ_SUSE_SLED_VERSION_UPDATE = new Version("10.0");
	
	//Information for open SUSE
	public static final String OPEN_SUSE_PRODUCT = "openSUSE".toLowerCase(Locale.US);
	public static final Version PREREQ_OPEN_SUSE_VERSION = new Version("10.3");
	
	//Information for Ubuntu
	public static final String UBUNTU_PRODUCT = "Ubuntu".toLowerCase(Locale.US);
	public static final Version PREREQ_UBUNTU_VERSION = new Version("9.04.0");

	//Information for NLD
	public static final String NLD_PRODUCT = "Novell Linux Desktop".toLowerCase(Locale.US);
	public static final Version PREREQ_NLD_VERSION = new Version("9.0");
	
	public static final String[] LINUX_PRODUCTS = {
		REDHAT_EL_PRODUCT,
		FEDORA_PRODUCT,
		ASIANUX_PRODUCT,
		SUSE_LES_PRODUCT,
		SUSE_SLED_PRODUCT,
		OPEN_SUSE_PRODUCT,
		UBUNTU_PRODUCT,
		NLD_PRODUCT
	};
	
	private String osArch = "unknown";
	private String osArchDataModel = "32";
	private String javaVendor;
	private String osName = "unknown";
	/**
	 * This stays at "0" until a version is parsed. It shows up in messages whenever parsing fails
	 * or the checks are skipped.
	 */
	private Version osVersion = new Version("0");
	private boolean compatible;
	/**
	 * This is non-null only when the OS is below its recommended level but at or above the level
	 * that an update can fix.
	 */
	private Version updateRequired;
	
	private boolean isRecommendedArch(ServiceAccess installerProxy) {
		
		try {
			//Get Architecture information
			osArch = WizardUtil.getOsArch();
			osArchDataModel = WizardUtil.getOsArchDataModel();
			javaVendor = WizardUtil.getJavaVendor();
			
			//Check Architecture
			//osArch and osArchDataModel shouldn't be null
			if (osArch == null) return false;
			if (osArchDataModel == null) return false;
		
			//Check for x86 arch (32 bit)
			if (isArchX86() && osArchDataModel.equals("32")) {
				return true;
			}
		
			//Check for x86 x86_64 (64 bit)
			//The JVM vendor must be IBM
			if (isArchX86_64() && osArchDataModel.equals("64")) {
				if (isIbmJvm()) {
					return true;			
				}
			}		
			//Any architecture with a 32 bit data model
			if (osArchDataModel.equals("32")) {
				return true;			
			}
			//Check for PPC
			if (isArchPPC()) {
				return true;
			}
			//Check for S390
			if (isArchS390()) {
				return true;
			}
			//Check for SPARC
			if (isArchSPARC()) {
				return true;
			}
		} catch (Exception e) {
			// On an exception the fields may be only partly set. The method then returns false.
			LogUtil.logEvent(this.installerProxy, 97, classname, e.getMessage(),"");
		}		
		
		//Not seen an architecture that we know of
		return false;		
	}
	
	// Check for architecture X86
	private boolean isArchX86() {
		//osArch shouldn't be null
		if (osArch == null) return false;
		
		String myArch = osArch.toLowerCase(Locale.US);
		if (myArch.indexOf("86") != -1) {
			return true;
		}
		return false;
	}
	
	// Check for architecture X86_64
	private boolean isArchX86_64() {
		//osArch shouldn't be null
		if (osArch == null) return false;
		
		String myArch = osArch.toLowerCase(Locale.US);
		if (myArch.indexOf("amd64") != -1 || myArch.indexOf("x86_64") != -1) {
			return true;
		}
		return false;
	}	
	
	// Check for architecture PPC
    private boolean isArchPPC() {
		//osArch shouldn't be null
    	if (osArch == null) return false;
    	
		String myArch = osArch.toLowerCase(Locale.US);
		if (myArch.indexOf("ppc") != -1) {
			return true;
		}
		return false;
	}

	// Check for architecture S390
    private boolean isArchS390() {
		//osArch shouldn't be null
    	if (osArch == null) return false;
    	
		String myArch = osArch.toLowerCase(Locale.US);
		if (myArch.indexOf("s390") != -1) {
			return true;
		}
		return false;
	}
    
	// Check for architecture SPARC
    private boolean isArchSPARC() {
		//osArch shouldn't be null
    	if (osArch == null) return false;
    	
		String myArch = osArch.toLowerCase(Locale.US);
		if (myArch.indexOf("sparc") != -1) {
			return true;
		}
		return false;
	}    
    
	//Check if the Java VM is an IBM Java VM
    private boolean isIbmJvm() {
		//javaVendor shouldn't be null
		if (javaVendor == null) return false;
		
		String myJavaVendor = javaVendor.toLowerCase(Locale.US);
		if (myJavaVendor.indexOf("ibm") != -1) {
			return true;
		}
		return false;
    }
	
	private boolean isRecommendedOs(ServiceAccess installerProxy) {
		try {
			//Get OS information
			osName = WizardUtil.getOsName();
			// If only the version fails to parse, osName keeps its value and osVersion stays at
			// "0", so the OS checks below still run and a product match can still succeed. Any
			// other failure logs and treats the OS as not recommended.
			osVersion = new Version(WizardUtil.getOsVersion(), true, true);
		} catch (NumberFormatException ne) {
			//The osVersion may not be an integer version 
		} catch (Exception e) {
			LogUtil.logEvent(this.installerProxy, 97, classname, e.getMessage(),"");
			return false;
		}
		
		try {
	
			//Check OS
			//osName shouldn't be null
			if (osName == null) return false;
			String myName = osName.toLowerCase(Locale.US);

			//Handle Linux Oses
			if (myName.indexOf("linux") != -1 )	return isRecommendedLinux(installerProxy);

			//Handle AIX Oses
			if (myName.indexOf("aix") != -1 )	return isRecommendedAix();

			//Handle Solaris Oses
			if (myName.indexOf("sunos") != -1 )	return isRecommendedSolaris();
		} catch (Exception e) {	
			LogUtil.logEvent(this.installerProxy, 97, classname, e.getMessage(),"");
		}	
		
		//Not seen an OS that we know of
		return false;
	}	
	
	private boolean isRecommendedAix() {
		//Check for PowerPC architecture
		if (isArchPPC() == false) return false;
		
		//Check AIX version
		//Check for at least specific version
		if (osVersion.isEqualOrLaterThan(PREREQ_AIX_VERSION)) return true;			
		//Check for an update is needed
		if (osVersion.isEqualOrLaterThan(PREREQ_AIX_VERSION_UPDATE)) {
			updateRequired = PREREQ_AIX_VERSION;
			return false;			
		}
		
		//Version is not seen
		return false;			
	}
	
	private boolean isRecommendedSolaris() {
		//Check for SPARC architecture
		if (isArchSPARC() == false) return false;
		
		//Check Solaris version
		//Check for at least specific version
		if (osVersion.isEqualOrLaterThan(PREREQ_SOLARIS_VERSION)) return true;
		
		//Version is not seen
		return false;			
	}
	
	private boolean isRecommendedLinux(ServiceAccess installerProxy) throws Exception {
		// This resets the name and version before the issue file is read, so a file that exists
		// but names no known product reports "Linux-unknown/0" instead of the generic OS name and
		// version.
		osName = "Linux-unknown";
		osVersion = new Version("0");
		
		//Check for Linux issues file
		if (ISSUE_FILE.exists() == false) {
			return false;
		}
		
		//Read the contents of the Linux issues file
		BufferedReader fileBufferedReader = new BufferedReader(new FileReader(ISSUE_FILE));
		String line = "";
		String normalizedLine = "";

		//Find Linux product
		while ((line = fileBufferedReader.readLine()) != null) {
			normalizedLine = line.toLowerCase(Locale.US);
			// The list is searched in its declared order. If a line holds more than one product
			// name, the one listed earlier wins.
			for (int i=0;i<LINUX_PRODUCTS.length; i++) {
				if (normalizedLine.indexOf(LINUX_PRODUCTS[i]) != -1){
					osName = LINUX_PRODUCTS[i];
					return isRecommendedLinuxProduct(line);
				}
			}
		}
		
		//Not seen a Linux product that we know of
		LogUtil.logFile(installerProxy, classname, ISSUE_FILE);			
		return false;			
	}	
	
	private boolean isRecommendedLinuxProduct(String line) throws Exception {
		
		//Check Linux product
		if (osName.equals(REDHAT_EL_PRODUCT)) {
			osVersion = new Version(line, true, true);
			//Handle dot versions
			try {
				String major = osVersion.toString();
				// The dotted version is rebuilt from two parses. The first parse gives the major
				// number. The second parse reads the text after the first place that major number
				// appears in the line. For example, a major of "5" followed by a parse of "4"
				// gives "5.4". If either step throws, the plain major version from the line above
				// is kept.
				String minor = new Version(line.substring(line.indexOf(major)+major.length()), true, true).toString();
				osVersion = new Version(major + "." + minor);
			} catch (Exception e) {
			}
			
			//Check RHEL5
			//Check for at least specific versions
			if (osVersion.isEqualOrLaterThan(PREREQ_REDHAT_EL5_VERSION)) return true;			
			//Check for an update is needed
			if (osVersion.isEqualOrLaterThan(PREREQ_REDHAT_EL5_VERSION_UPDATE)) {
				// A non-null updateRequired tells install() to show the update message. install()
				// checks it before compatible.
				updateRequired = PREREQ_REDHAT_EL5_VERSION;
				return false;			
			}

			//Check RHEL4
			//Check for at least specific versions
			if (osVersion.isEqualOrLaterThan(PREREQ_REDHAT_EL4_VERSION)) return true;			
			//Check for an update is needed
			if (osVersion.isEqualOrLaterThan(PREREQ_REDHAT_EL4_VERSION_UPDATE)) {
				updateRequired = PREREQ_REDHAT_EL4_VERSION;
				return false;			
			}
			//Check for later Red Hat version - RHEL6
			if (osVersion.isEqualOrLaterThan(PREREQ_REDHAT_EL6_VERSION)) return true;
			//All other is not supported and tested RHEL versions
			return false;
		}

		if (osName.equals(FEDORA_PRODUCT)) {
			//Check for at least specific version

			osVersion = new Version(line, true, true);
			if (osVersion.isEqualOrLaterThan(PREREQ_FEDORA_VERSION)) {
				// Fedora is never recommended. At the threshold or later it is only flagged as
				// compatible, so install() shows the compatible message.
				compatible = true;
			} else {
				compatible = false;
			}
			//not recommended
			return false;
		}

		if (osName.equals(ASIANUX_PRODUCT)) {
			osVersion = new Version(line, true, true);
			if (osVersion.isEqualOrLaterThan(PREREQ_RECOMMENDED_ASIANUX_VERSION)) return true;
			// Asianux is recommended at 3.0 or later and compatible from 2.0. Below 2.0,
			// compatible keeps whatever value it already had.
			if (osVersion.isEqualOrLaterThan(PREREQ_COMPATIBLE_ASIANUX_VERSION)) compatible = true;
			return false;						
		}		
		
		//Check Linux product
		if (osName.equals(SUSE_LES_PRODUCT)) {
			// This sets osVersion from the issue line and appends the patch level from the release
			// file, so 10 with PATCHLEVEL 2 compares as 10.2.
			getSuseRelease(line);

			//Check for at least specific version SLES10
			if (osVersion.isEqualOrLaterThan(PREREQ_SUSE_LES10_VERSION)) return true;
			//Check for an update is needed
			if (osVersion.isEqualOrLaterThan(PREREQ_SUSE_LES10_VERSION_UPDATE)) {
				//update required
				updateRequired = PREREQ_SUSE_LES10_VERSION;
				return false;			
			}
			
			//Oses before SLES10 are not recommended
			return false;			
		}
		
		//Check for Suse Desktop product
		if (osName.equals(SUSE_SLED_PRODUCT)) {
			getSuseRelease(line);
			//Check for at least specific version
			if (osVersion.isEqualOrLaterThan(PREREQ_SUSE_SLED_VERSION)) return true;
			return false;			
		}
		
		//Check for openSUSE product
		if (osName.equals(OPEN_SUSE_PRODUCT)) {
			getSuseRelease(line);
			//Check for at least specific version
			if (osVersion.isEqualOrLaterThan(PREREQ_OPEN_SUSE_VERSION)) {
				compatible = true;
			} else {
				compatible = false;
			}
			return false;
		}
		
		//Check Linux product
		if (osName.equals(UBUNTU_PRODUCT)) {
			//Check for supported Architecture
			if (isArchX86() == false && isArchX86_64() == false) {
				return false;
			}

			osVersion = new Version(line, true, true);
			//Check for at least specific version
			if (osVersion.isEqualOrLaterThan(PREREQ_UBUNTU_VERSION)) {
				compatible = true;
			} else {
				compatible = false;
			}
			return false;
		}
		
		//Check for NLD product
		if (osName.equals(NLD_PRODUCT)) {
			//Check for supported Architecture
			if (isArchX86() == false && isArchX86_64() == false) {
				return false;
			}

			osVersion = new Version(line, true, true);
			//Check for at least specific version
			if (osVersion.isEqualOrLaterThan(PREREQ_NLD_VERSION)) {
				compatible = true;
			} else {
				compatible = false;
			}
			return false;			
		}		
		
		//Not seen a Linux product that we know of
		return false;			
	}		
	
	private void getSuseRelease(String line) {
		// Without the release file, or if reading it throws, osVersion remains the version parsed
		// from the issue line.
		osVersion = new Version(line, true, true);
		//Append the SUSE patch level to osVersion
		try {
			//Check for SUSE patch information in SUSE_RELEASE_FILE 
			if (SUSE_RELEASE_FILE.exists()) {
				BufferedReader suseReleaseReader = new BufferedReader(new FileReader(SUSE_RELEASE_FILE));				
				String releaseLine = "";
				while ((releaseLine = suseReleaseReader.readLine()) != null) {
					// Every line that contains PATCHLEVEL adds one more component to the version.
					if (releaseLine.indexOf("PATCHLEVEL") != -1) {
						osVersion = new Version(osVersion.toString() + "." + new Version(releaseLine, true, true).toString());
					}
				}
			}
		} catch (Exception e) {
		}						
	}

	public String getInstallStatusMessage() {
		return null;
	}
	
	public String getUninstallStatusMessage() {
		return null;
	}
	
	public void install(InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException {
		String productName = (String)installerProxy.getVariable(StandardVariableName.PRODUCT_NAME.toString());
		String productVersion = (String)installerProxy.getVariable(StandardVariableName.PRODUCT_VERSION_NUMBER.toString()); 
		String productInfo = productName + " " + productVersion;
		 if ( isSuppressRecommendedPlatformChecks(installerProxy) ) {
		 }
		else {
			// The architecture check must run first. It fills osArch, which the AIX, Solaris,
			// Ubuntu and NLD checks read.
			if (!isRecommendedArch(installerProxy))
			{
				LogUtil.logEvent(this.installerProxy, 98, classname, LocalizedString.Prereq_archnotseen.format("Unix", osArch + "/" + osArchDataModel + "/" + javaVendor), "");
				return;
			}
			LogUtil.logEvent(installerProxy, -1, getClass().getName(), LocalizedString.Prereq_archseen.format("Unix", osArch + "/" + osArchDataModel + "/" + javaVendor), "");
			
			if (!isRecommendedOs(installerProxy))
			{
				// The update message takes priority over the compatible message. Only AIX, RHEL
				// and SLES set updateRequired.
				if (updateRequired != null) {
					LogUtil.logEvent(installerProxy, 98, getClass().getName(), LocalizedString.Prereq_osnotseen_unix2.format(osName + "/" + osVersion.toString(), updateRequired.toString()), "");
					installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(),LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_update.format(updateRequired.toString(), osVersion.toString()) + LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install.getString())));
					installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(), HtmlToText.getInstance().getText(LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_update.format(updateRequired.toString(), osVersion.toString()) + LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install.getString()))));
					return;
				}		
				if (compatible) {
					LogUtil.logEvent(installerProxy, -1, getClass().getName(), LocalizedString.Prereq_oscompatible.format("Unix", osName + "/" + osVersion.toString()), "");
					try {
						String ui_mode = WizardUtil.getUIMode(installerProxy);
						
						// In silent mode no welcome message variables are set for a compatible OS.
						if (ui_mode.equalsIgnoreCase("silent")) return;
						installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(),LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_compatible.getString() + LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install.getString())));
						installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(), HtmlToText.getInstance().getText(LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_compatible.getString() + LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install.getString()))));
					} catch (Exception e) {
						// ignore
					}				
					return;
				}
				// The OS is neither recommended, compatible nor updatable. Only a log entry is
				// written and the message variables are left unset.
				LogUtil.logEvent(installerProxy, 98, getClass().getName(), LocalizedString.Prereq_osnotseen_unix1.format(osName + "/" + osVersion.toString()), "");
				return;
			}
		}
		// This point is reached either when the OS is recommended or when the checks are
		// suppressed. When suppressed, the log shows the field defaults, "unknown/0".
		LogUtil.logEvent(installerProxy, -1, getClass().getName(), LocalizedString.Prereq_osseen.format("Unix", osName + "/" + osVersion.toString()), "");
		installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(),LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install.getString())));
		installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(), HtmlToText.getInstance().getText(LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install.getString()))));
			
		// On S390 the zLinux message replaces the two message variables set just above. When the
		// checks are suppressed, osArch is still "unknown", so this returns.
		if (!isArchS390()) return;

		LogUtil.logEvent(installerProxy, 98, getClass().getName(), LocalizedString.Prereq_zlinux.getString(), "");	
		installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(),LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_zlinux.format(productInfo) + LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install.getString())));
		installerProxy.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(), HtmlToText.getInstance().getText(LocalizedString.WelcomePanel_content_intro.format(productInfo, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_zlinux.format(productInfo) + LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install.getString()))));
	}

	private boolean isSuppressRecommendedPlatformChecks(InstallerProxy installerProxy) {

		String isSuppress = (String)installerProxy.getVariable("suppressRecommendedPlatformChecks");		
		// Only the value "true", in any case, suppresses the checks. A missing value or any other
		// value leaves them on.
		if ((isSuppress == null) || !((isSuppress.toLowerCase()).equals("true"))){
			LogUtil.logEvent(this.installerProxy, -1, classname, "User didn't suppress recommended platform checking - suppressRecommendedPlatformChecks = false", "");			
			return false;
		}
	
		LogUtil.logEvent(this.installerProxy, -1, classname, "User suppressed recommended platform checking - suppressRecommendedPlatformChecks = true", "");
		return true;	
	}

	public void uninstall(UninstallerProxy uninstaller) throws InstallException {
	}
}
