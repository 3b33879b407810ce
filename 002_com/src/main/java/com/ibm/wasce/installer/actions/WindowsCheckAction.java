/*
 * Decides whether the running Windows host is a recommended platform and stores a welcome-panel
 * message for the installer to show. The steps run in a fixed order: architecture, then OS
 * version, then service pack. Each step records what it finds in instance fields that later steps
 * read. A failed architecture or OS step only logs and returns, so no message variable is set.
 * When the installer variable suppressRecommendedPlatformChecks is "true", detection is skipped
 * and the plain recommended message is stored.
 */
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
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Locale;

/**
 * Performs checks on the following pre-requisites.
 * 
 * <ul>
 * <li>OS Architecture</li>
 * <li>OS</li>
 * <li>Service Pack (if applicable)</li>
 * </ul>
 *
 */
public class WindowsCheckAction extends CustomCodeAction {
    /**
     * Passed as the source name to every LogUtil.logEvent call in this class.
     */
    private static final String classname = WindowsCheckAction.class.getName();

    /**
     * Windows version constants. 2008 and Vista share 6.0, and 2008 R2 and 7 share 6.1, so install
     * also checks the OS name to tell them apart.
     */
    public static final Version WIN_XP_VERSION = new Version("5.1"); //$NON-NLS-1$
    public static final String WIN_XP_DISPLAY_NAME = "Windows XP"; //$NON-NLS-1$

    public static final Version WIN_2K3_VERSION = new Version("5.2"); //$NON-NLS-1$
    public static final String WIN_2K3_DISPLAY_NAME = "Windows 2003"; //$NON-NLS-1$

    public static final Version WIN_2K8_VERSION = new Version("6.0"); //$NON-NLS-1$
    public static final String WIN_2K8_DISPLAY_NAME = "Windows Server(R) 2008"; //$NON-NLS-1$

    public static final Version WIN_VISTA_VERSION = new Version("6.0"); //$NON-NLS-1$
    public static final String WIN_VISTA_DISPLAY_NAME = "Windows Vista"; //$NON-NLS-1$

    public static final Version WIN_2K8_R2_VERSION = new Version("6.1"); //$NON-NLS-1$
    public static final String WIN_2K8_R2_DISPLAY_NAME = "Windows Server 2008 R2"; //$NON-NLS-1$

    public static final Version WIN_7_VERSION = new Version("6.1"); //$NON-NLS-1$
    public static final String WIN_7_NAME = "Windows 7"; //$NON-NLS-1$

    /**
     * Lowest accepted OS version; isRecommendedOs rejects anything earlier.
     */
    public static final Version PREREQ_OS_VERSION = WIN_XP_VERSION;
    public static final String PREREQ_OS_VERSION_DISPLAY_NAME = WIN_XP_DISPLAY_NAME;

    /**
     * Minimum service levels, compared with isEqualOrLaterThan. The zero thresholds for 2008 R2
     * and 7 accept the base release.
     */
    public static final Version PREREQ_WIN_XP_SP_VERSION = new Version("3"); //$NON-NLS-1$
    public static final String PREREQ_WIN_XP_SP_DISPLAY_NAME = "Windows XP Service Pack 3"; //$NON-NLS-1$

    public static final Version PREREQ_WIN_2K3_SP_VERSION = new Version("2"); //$NON-NLS-1$
    public static final String PREREQ_WIN_2K3_SP_DISPLAY_NAME = "Windows 2003 Service Pack 2"; //$NON-NLS-1$

    public static final Version PREREQ_WIN_2K8_SP_VERSION = new Version("2"); //$NON-NLS-1$
    public static final String PREREQ_WIN_2K8_SP_DISPLAY_NAME = "Windows 2008 Service Pack 2"; //$NON-NLS-1$

    public static final Version PREREQ_VISTA_SP_VERSION = new Version("2"); //$NON-NLS-1$
    public static final String PREREQ_VISTA_SP_DISPLAY_NAME = "Windows Vista Service Pack 2"; //$NON-NLS-1$

    public static final Version PREREQ_WIN_2K8_R2_SP_VERSION = new Version("0"); //$NON-NLS-1$
    public static final String PREREQ_WIN_2K8_R2_SP_DISPLAY_NAME = "Windows 2008 R2"; //$NON-NLS-1$

    public static final Version PREREQ_WIN_7_SP_VERSION = new Version("0"); //$NON-NLS-1$
    public static final String PREREQ_WIN_7_SP_DISPLAY_NAME = "Windows 7"; //$NON-NLS-1$

    /**
     * Detection results filled in by install in step order and read by the private check and
     * message methods; osName is also matched against in the service pack branches.
     */
    private String osArch;
    private String osArchDataModel;
    private Version osVersion;
    private Version spVersion;
    private String osName;

    /**
     * No status text is supplied while installing.
     */
    @Override
    public String getInstallStatusMessage() {
        return null;
    }

    /**
     * No status text is supplied while uninstalling.
     */
    @Override
    public String getUninstallStatusMessage() {
        return null;
    }

    /**
     * Sets a panel message, which includes panel_instruction_intro, and a plain-text console
     * variant built from console_instruction_intro and passed through HtmlToText.
     */
    private void doSetMsgForRecommendedPlatform(InstallerProxy ip, String prodNameVersionStr) {
        ip.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(), LocalizedString.WelcomePanel_content_intro.format(prodNameVersionStr, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install.getString())));
        ip.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(), HtmlToText.getInstance().getText(LocalizedString.WelcomePanel_content_intro.format(prodNameVersionStr, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install.getString()))));
        // spVersion is not yet known when the checks are suppressed
        if (this.spVersion != null) {
            LogUtil.logEvent(ip, -1, classname, LocalizedString.Prereq_spseen.format(this.spVersion.toString()), "");
        }
    }

    /**
     * Like doSetMsgForRecommendedPlatform, but inserts the detect_sp paragraph naming the required
     * service pack and the detected one, then logs with code 98. It needs spVersion to be
     * non-null, which holds because only the service pack step calls it, after parsing.
     */
    private void doSetMsgForRecommendedPlatformWithOldSP(InstallerProxy ip, String prodNameVersionStr, String osNameAndVersion) {
        ip.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG.toString(), LocalizedString.WelcomePanel_content_intro.format(prodNameVersionStr, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_sp.format(osNameAndVersion, this.spVersion.toString()) + LocalizedString.panel_instruction_intro.format(LocalizedString.instruction_install.getString())));
        ip.setVariable(UserDefinedVariableName.RECOMMENDEDPLATFORMMSG_NOHTMLTAGS.toString(), HtmlToText.getInstance().getText(LocalizedString.WelcomePanel_content_intro.format(prodNameVersionStr, WizardUtil.getJavaVendor(), WizardUtil.getJavaVersion(), LocalizedString.WelcomePanel_content_detect_sp.format(osNameAndVersion, this.spVersion.toString()) + LocalizedString.console_instruction_intro.format(LocalizedString.instruction_install.getString()))));
        LogUtil.logEvent(ip, 98, classname, LocalizedString.Prereq_spnotseen.format(this.spVersion.toString(), osNameAndVersion.toString()), "");
    }

    /**
     * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
     */
    @Override
    public void install(InstallerProxy ip) throws InstallException {
        // If either variable is unset, string concatenation puts "null" into the product text.
        String productName = (String) ip.getVariable(StandardVariableName.PRODUCT_NAME.toString());
        String productVersion = (String) ip.getVariable(StandardVariableName.PRODUCT_VERSION_NUMBER.toString());
        String prodNameVersionStr = productName + " " + productVersion;

        // Skips all detection; spVersion is still null, which the guard in
        // doSetMsgForRecommendedPlatform handles.
        if (isSuppressRecommendedPlatformChecks(ip)) {
            doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
            return; // short circuit
        }

        // osName is read here even though only the service pack step uses it.
        try { // ARCH
            this.osArch = WizardUtil.getOsArch();
            this.osArchDataModel = WizardUtil.getOsArchDataModel();
            osName = WizardUtil.getOsName();

            if (!isRecommendedArch()) {
                // Logs the arch and data model as one value, for example "x86/64", and stops
                // before the OS check.
                LogUtil.logEvent(ip, 98, classname, LocalizedString.Prereq_archnotseen.format("Windows", this.osArch + "/" + this.osArchDataModel), ""); //$NON-NLS-1$
                return; // do not continue if current arch is not valid according to the pre-reqs
            } else {
                LogUtil.logEvent(ip, -1, classname, LocalizedString.Prereq_archseen.format("Windows", this.osArch + "/" + this.osArchDataModel), ""); //$NON-NLS-1$
            }
        } catch (Exception ex) {
            // Any exception from reading the system properties is logged with code 97 and ends the
            // action with no message set.
            LogUtil.logEvent(ip, 97, classname, ex.getMessage(), ""); //$NON-NLS-1$
            return; // do not continue if there's an exception during the arch check
        }

        try { // OS
            // The parsed version feeds both isRecommendedOs and the version comparisons in the
            // service pack step.
            this.osVersion = new Version(WizardUtil.getOsVersion(), true, true);
            if (!isRecommendedOs()) {
                // Outside the supported range: only a log entry is written, and no message
                // variable is set.
                LogUtil.logEvent(ip, 98, classname, LocalizedString.Prereq_osnotseen_win.format(this.osVersion.toString(), WIN_XP_DISPLAY_NAME), "");
                return; // do not continue if current os is not valid according to the pre-reqs
            } else {
                LogUtil.logEvent(ip, -1, classname, LocalizedString.Prereq_osseen.format("Windows", this.osVersion.toString()), "");
            }
        } catch (Exception ex) {
            LogUtil.logEvent(ip, 97, classname, ex.getMessage(), ""); //$NON-NLS-1$
            return; // do not continue if there's an exception during the os check
        }

        try { // SP
            // The service level comes from an installer variable rather than from the system.
            this.spVersion = new Version((String) ip.getVariable(UserDefinedVariableName.OS_SERVICE_LEVEL.toString()), true, true);
            LogUtil.logEvent(ip, -1, classname, LocalizedString.Prereq_spseen.format(this.spVersion.toString(), osName), "");

            // The first matching branch wins. If none matches, for example 6.0 with neither
            // "vista" nor "2008" in the name, no message variable is set. Example: XP with level
            // "2" fails the threshold of 3, so the old-SP message naming "Windows XP Service Pack
            // 3" is stored.
            if (this.osVersion.equals(WIN_XP_VERSION)) {
                LogUtil.logEvent(ip, -1, classname, "osVersion equals WIN_XP_VERSION,", "");
                if (this.spVersion.isEqualOrLaterThan(PREREQ_WIN_XP_SP_VERSION)) {
                    doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
                } else {
                    doSetMsgForRecommendedPlatformWithOldSP(ip, prodNameVersionStr, PREREQ_WIN_XP_SP_DISPLAY_NAME);
                }
            } else if (this.osVersion.equals(WIN_2K3_VERSION)) {
                if (this.spVersion.isEqualOrLaterThan(PREREQ_WIN_2K3_SP_VERSION)) {
                    doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
                } else {
                    doSetMsgForRecommendedPlatformWithOldSP(ip, prodNameVersionStr, PREREQ_WIN_2K3_SP_DISPLAY_NAME);
                }
            } else if (this.osVersion.equals(WIN_VISTA_VERSION) && osName.toLowerCase().indexOf("vista") != -1) { // 6.0 is also Windows 2008 so check if has vista in name
                if (this.spVersion.isEqualOrLaterThan(PREREQ_VISTA_SP_VERSION)) {
                    doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
                } else {
                    doSetMsgForRecommendedPlatformWithOldSP(ip, prodNameVersionStr, PREREQ_VISTA_SP_DISPLAY_NAME);
                }
            } else if (this.osVersion.equals(WIN_2K8_VERSION) && osName.toLowerCase().indexOf("2008") != -1) {
                if (this.spVersion.isEqualOrLaterThan(PREREQ_WIN_2K8_SP_VERSION)) {
                    doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
                } else {
                    doSetMsgForRecommendedPlatformWithOldSP(ip, prodNameVersionStr, PREREQ_WIN_2K8_SP_DISPLAY_NAME);
                }
            } else if (this.osVersion.startWith(WIN_2K8_R2_VERSION) && osName.toLowerCase().indexOf("2008") != -1) {
                if (this.spVersion.isEqualOrLaterThan(PREREQ_WIN_2K8_R2_SP_VERSION)) {
                    doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
                } else {
                    doSetMsgForRecommendedPlatformWithOldSP(ip, prodNameVersionStr, PREREQ_WIN_2K8_R2_SP_DISPLAY_NAME);
                }
            } else if (this.osVersion.startWith(WIN_7_VERSION) && osName.toLowerCase().indexOf("7") != -1) {
                if (this.spVersion.isEqualOrLaterThan(PREREQ_WIN_7_SP_VERSION)) {
                    doSetMsgForRecommendedPlatform(ip, prodNameVersionStr);
                } else {
                    doSetMsgForRecommendedPlatformWithOldSP(ip, prodNameVersionStr, PREREQ_WIN_7_SP_DISPLAY_NAME);
                }
            }
        } catch (Exception ex) {
            // An exception here, such as a failed service level parse, is logged with code 97, and
            // the action ends.
            LogUtil.logEvent(ip, 97, classname, ex.getMessage(), ""); //$NON-NLS-1$
        }
    }

    /**
     * @see com.zerog.ia.api.pub.CustomCodeAction#uninstall(com.zerog.ia.api.pub.UninstallerProxy)
     */
    @Override
    public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException {
    }

    /**
     * A 32-bit data model on an x86 arch passes, and any amd64 or x86_64 arch passes. Examples:
     * "x86" with "32" is true, "amd64" with "64" is true, and "x86" with "64" is false because
     * neither test matches.
     */
    private boolean isRecommendedArch() {
        if (this.osArch == null) {
            return false;
        }
        if (this.osArchDataModel == null) {
            return false;
        }

        this.osArch.toLowerCase(Locale.US);

        if (isArchX86() && this.osArchDataModel.equals("32")) { //$NON-NLS-1$
            return true;
        }

        if (isArchX86_64()) {
            return true;
        }

        return false;
    }

    /**
     * Matches any arch containing "86", such as "i686". "x86_64" also matches, but
     * isRecommendedArch still requires data model "32" on this path.
     */
    private boolean isArchX86() {
        if (this.osArch == null) {
            return false;
        }

        // Locale.US keeps the lowercasing independent of the default locale.
        String myArch = this.osArch.toLowerCase(Locale.US);

        // if arch has some form of '86' in it, return true
        if (myArch.indexOf("86") != -1) { //$NON-NLS-1$
            return true;
        }

        return false;
    }

    private boolean isArchX86_64() {
        if (this.osArch == null) {
            return false;
        }

        String myArch = this.osArch.toLowerCase(Locale.US);

        // Either the "amd64" or the "x86_64" spelling is accepted, regardless of data model.
        if (myArch.indexOf("amd64") != -1 || myArch.indexOf("x86_64") != -1) { //$NON-NLS-1$
            return true;
        }

        return false;
    }

    /**
     * Accepts versions from 5.1 up to 6.1, as ordered by Version. A null version, meaning
     * detection did not run, is rejected.
     */
    private boolean isRecommendedOs() {
        if (this.osVersion == null) {
            return false;
        }

        if (this.osVersion.isEarlierThan(PREREQ_OS_VERSION)) {
            return false;
        }

        if (this.osVersion.isLaterThan(WIN_7_VERSION)) {
            return false;
        }

        return true;
    }

    // True when the installer variable suppressRecommendedPlatformChecks is set to "true"
    private boolean isSuppressRecommendedPlatformChecks(InstallerProxy ip) {
        // Read by a fixed variable name rather than a UserDefinedVariableName constant.
        String isSuppress = (String) ip.getVariable("suppressRecommendedPlatformChecks"); //$NON-NLS-1$

        // The test ignores case, so "TRUE" or "True" also suppresses checking. Any other value, or
        // an unset variable, keeps the checks on.
        if (isSuppress != null && isSuppress.toLowerCase().equals("true")) {
            LogUtil.logEvent(ip, -1, classname, "User suppress recommended platform checking", ""); //$NON-NLS-1$

            return true;
        }
        LogUtil.logEvent(ip, -1, classname, "User didn't suppress recommended platform checking - suppressRecommendedPlatformChecks = false", ""); //$NON-NLS-1$

        return false;
    }
}
