// Stand-in for the installer program's class Installer, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import com.zerog.ia.installer.context.FileActionContext;
import com.zerog.ia.installer.util.ExternalPropertyLoader;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.ia.installer.util.VariableManager;

import unnamed.ZeroGDialogs;

/** The installer: its install sets and features, its action lists, its settings and what it installed. */
public class Installer extends InstallPiece {

    public Vector installSets = new Vector();
    private final Vector features = new Vector();
    private Vector preInstallActions = new Vector();
    private Vector postInstallActions = new Vector();
    private Vector preUninstallActions = new Vector();
    private Vector postUninstallActions = new Vector();
    private final Vector installChildren = new Vector();
    private final Vector subInstallers = new Vector();
    private final Vector installHosts = new Vector();
    private final Vector uninstallables = new Vector();
    private InstallSet customInstallSet;
    private InstallSet defaultInstallSet;
    private InstallSet setToInstall;
    private boolean sizeRead;
    private MaintModeConfiguration maintModeConfigs = new MaintModeConfiguration();
    private InstallFrameConfigurator installFrameConfigurator = new InstallFrameConfigurator();
    private final FileActionContext fileActionContext;
    private final InstallerInfoData installerInfoData = new InstallerInfoData();
    private final InstanceDefinition instanceDefinition = new InstanceDefinition();
    private final RuntimeUIMode runtimeUIMode = new RuntimeUIMode();
    private final ExternalPropertyLoader externalPropertyLoader = new ExternalPropertyLoader();
    private Action uninstaller;
    private boolean registeredToSoftwareDatabases;
    private boolean uninstallerPostinstalled;

    /** @param sourceDirectory the folder that holds the installer's payload */
    public Installer(File sourceDirectory) {
        this.installer = this;
        this.fileActionContext = new FileActionContext(sourceDirectory);
    }

    public FileActionContext getFileActionContext() {
        return fileActionContext;
    }

    public void addInstallSet(InstallSet set) {
        set.setInstaller(this);
        installSets.addElement(set);
    }

    public Enumeration getInstallSetsUnfiltered() {
        return installSets.elements();
    }

    /** The install sets whose rules pass. */
    public Enumeration getInstallSets() {
        Vector result = new Vector();
        for (int i = 0; i < installSets.size(); i++) {
            InstallSet set = (InstallSet) installSets.elementAt(i);
            if (set.checkRules()) {
                result.addElement(set);
            }
        }
        return result.elements();
    }

    public void removeDoNotInstallRules(InstallSet set) {
        set.getRulesVector().removeAllElements();
    }

    public void addFeature(InstallBundle bundle) {
        bundle.setInstaller(this);
        features.addElement(bundle);
    }

    public Vector getFeatures() {
        return features;
    }

    public InstallSet getCustomInstallSet() {
        return customInstallSet;
    }

    public void setCustomInstallSet(InstallSet set) {
        this.customInstallSet = set;
    }

    public InstallSet getDefaultInstallSet() {
        return defaultInstallSet;
    }

    public void setDefaultInstallSet(InstallSet set) {
        this.defaultInstallSet = set;
    }

    public InstallSet getSetToInstall() {
        return setToInstall;
    }

    public void setSetToInstall(InstallSet set) {
        this.setToInstall = set;
    }

    /** The set the user chose, else the default one. */
    public InstallSet getChosenInstallSet() {
        return setToInstall != null ? setToInstall : defaultInstallSet;
    }

    /** Makes the set the one to install and publishes its name and features as variables. */
    public void addInstallSetInfoToVariables(InstallSet set, String shortName) {
        setSetToInstall(set);
        VariableManager.getInstance().setVariable("CHOSEN_INSTALL_SET", shortName);
        StringBuffer names = new StringBuffer();
        Enumeration e = set.getFeatures().elements();
        while (e.hasMoreElements()) {
            names.append(((InstallBundle) e.nextElement()).getBundleName());
            if (e.hasMoreElements()) {
                names.append(",");
            }
        }
        VariableManager.getInstance().setVariable("CHOSEN_INSTALL_FEATURE_LIST", names.toString());
    }

    /** The install size is read again before it is next shown. */
    public void resetSizeRead() {
        sizeRead = false;
    }

    public boolean getSizeRead() {
        return sizeRead;
    }

    public void showRulesFailedDialog() {
        ZeroGDialogs.createStandardDialog(null, "Install Sets", "No install set can be installed on this system.", "The rules of every install set failed.").setVisible(true);
    }

    public MaintModeConfiguration getMaintModeConfigs() {
        return maintModeConfigs;
    }

    public InstallFrameConfigurator getInstallFrameConfigurator() {
        return installFrameConfigurator;
    }

    public Vector getPreInstallActions() {
        return preInstallActions;
    }

    public Vector getPostInstallActions() {
        return postInstallActions;
    }

    public Vector getPreUninstallActions() {
        return preUninstallActions;
    }

    public Vector getPostUninstallActions() {
        return postUninstallActions;
    }

    public Vector getInstallHosts() {
        return installHosts;
    }

    public void addUninstallable(Object uninstallable) {
        uninstallables.addElement(uninstallable);
    }

    public Vector getUninstallables() {
        return uninstallables;
    }

    private Vector uninstallCategories = new Vector();
    private String inputLanguage = null;
    private String panelImagePath = null;
    private String panelImageName = null;
    private int installProgressImageOption = 0;
    private String installProgressImagePath = null;
    private String installProgressImageName = null;
    private boolean supportsAWTUI = false;
    private boolean supportsSwingUI = true;
    private boolean supportsConsoleUI = true;
    private boolean supportsSilentUI = true;
    private boolean useJCEEncryption = false;
    private String encryptionAlgorithm = null;
    private Vector replayVariablesExcluded = new Vector();
    private boolean notUpdateGlobalRegistry = false;
    private Vector externalResourceBundles = new Vector();
    private Vector windowsVmSearchPaths = new Vector();
    private Vector unixVmSearchPaths = new Vector();
    private Properties buildSettings = new Properties();
    private Vector classpath = new Vector();
    private Vector suiteObjects = new Vector();
    private Vector advertisedVariables = new Vector();
    private String macOSXPermissions = null;
    private String unixPermissions = null;
    private boolean installLogEnabled = true;
    private String userSplashPath = null;
    private String userSplashName = null;
    private String splashScreenGUITitle = null;
    private boolean isMergeModule = false;
    private boolean uninstallJRE = false;
    private String bundledJREDestPathRoot = null;
    private int launcher64BitLaunchSetting = 0;
    private boolean isPreSerializedInstallerForUninstaller = false;
    private File installDir = null;

    public Vector getUninstallCategories() {
        return uninstallCategories;
    }

    public void setUninstallCategories(Vector uninstallCategories) {
        this.uninstallCategories = uninstallCategories;
    }

    public String getInputLanguage() {
        return inputLanguage;
    }

    public void setInputLanguage(String inputLanguage) {
        this.inputLanguage = inputLanguage;
    }

    public String getPanelImagePath() {
        return panelImagePath;
    }

    public void setPanelImagePath(String panelImagePath) {
        this.panelImagePath = panelImagePath;
    }

    public String getPanelImageName() {
        return panelImageName;
    }

    public void setPanelImageName(String panelImageName) {
        this.panelImageName = panelImageName;
    }

    public int getInstallProgressImageOption() {
        return installProgressImageOption;
    }

    public void setInstallProgressImageOption(int installProgressImageOption) {
        this.installProgressImageOption = installProgressImageOption;
    }

    public String getInstallProgressImagePath() {
        return installProgressImagePath;
    }

    public void setInstallProgressImagePath(String installProgressImagePath) {
        this.installProgressImagePath = installProgressImagePath;
    }

    public String getInstallProgressImageName() {
        return installProgressImageName;
    }

    public void setInstallProgressImageName(String installProgressImageName) {
        this.installProgressImageName = installProgressImageName;
    }

    public boolean getSupportsAWTUI() {
        return supportsAWTUI;
    }

    public void setSupportsAWTUI(boolean supportsAWTUI) {
        this.supportsAWTUI = supportsAWTUI;
    }

    public boolean getSupportsSwingUI() {
        return supportsSwingUI;
    }

    public void setSupportsSwingUI(boolean supportsSwingUI) {
        this.supportsSwingUI = supportsSwingUI;
    }

    public boolean getSupportsConsoleUI() {
        return supportsConsoleUI;
    }

    public void setSupportsConsoleUI(boolean supportsConsoleUI) {
        this.supportsConsoleUI = supportsConsoleUI;
    }

    public boolean getSupportsSilentUI() {
        return supportsSilentUI;
    }

    public void setSupportsSilentUI(boolean supportsSilentUI) {
        this.supportsSilentUI = supportsSilentUI;
    }

    public boolean getUseJCEEncryption() {
        return useJCEEncryption;
    }

    public void setUseJCEEncryption(boolean useJCEEncryption) {
        this.useJCEEncryption = useJCEEncryption;
    }

    public String getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(String encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public Vector getReplayVariablesExcluded() {
        return replayVariablesExcluded;
    }

    public void setReplayVariablesExcluded(Vector replayVariablesExcluded) {
        this.replayVariablesExcluded = replayVariablesExcluded;
    }

    public boolean getNotUpdateGlobalRegistry() {
        return notUpdateGlobalRegistry;
    }

    public void setNotUpdateGlobalRegistry(boolean notUpdateGlobalRegistry) {
        this.notUpdateGlobalRegistry = notUpdateGlobalRegistry;
    }

    public Vector getExternalResourceBundles() {
        return externalResourceBundles;
    }

    public void setExternalResourceBundles(Vector externalResourceBundles) {
        this.externalResourceBundles = externalResourceBundles;
    }

    public Vector getWindowsVmSearchPaths() {
        return windowsVmSearchPaths;
    }

    public void setWindowsVmSearchPaths(Vector windowsVmSearchPaths) {
        this.windowsVmSearchPaths = windowsVmSearchPaths;
    }

    public Vector getUnixVmSearchPaths() {
        return unixVmSearchPaths;
    }

    public void setUnixVmSearchPaths(Vector unixVmSearchPaths) {
        this.unixVmSearchPaths = unixVmSearchPaths;
    }

    public Properties getBuildSettings() {
        return buildSettings;
    }

    public void setBuildSettings(Properties buildSettings) {
        this.buildSettings = buildSettings;
    }

    public Vector getClasspath() {
        return classpath;
    }

    public void setClasspath(Vector classpath) {
        this.classpath = classpath;
    }

    public Vector getSuiteObjects() {
        return suiteObjects;
    }

    public void setSuiteObjects(Vector suiteObjects) {
        this.suiteObjects = suiteObjects;
    }

    public Vector getAdvertisedVariables() {
        return advertisedVariables;
    }

    public void setAdvertisedVariables(Vector advertisedVariables) {
        this.advertisedVariables = advertisedVariables;
    }

    public String getMacOSXPermissions() {
        return macOSXPermissions;
    }

    public void setMacOSXPermissions(String macOSXPermissions) {
        this.macOSXPermissions = macOSXPermissions;
    }

    public String getUnixPermissions() {
        return unixPermissions;
    }

    public void setUnixPermissions(String unixPermissions) {
        this.unixPermissions = unixPermissions;
    }

    public boolean getInstallLogEnabled() {
        return installLogEnabled;
    }

    public void setInstallLogEnabled(boolean installLogEnabled) {
        this.installLogEnabled = installLogEnabled;
    }

    public String getUserSplashPath() {
        return userSplashPath;
    }

    public void setUserSplashPath(String userSplashPath) {
        this.userSplashPath = userSplashPath;
    }

    public String getUserSplashName() {
        return userSplashName;
    }

    public void setUserSplashName(String userSplashName) {
        this.userSplashName = userSplashName;
    }

    public String getSplashScreenGUITitle() {
        return splashScreenGUITitle;
    }

    public void setSplashScreenGUITitle(String splashScreenGUITitle) {
        this.splashScreenGUITitle = splashScreenGUITitle;
    }

    public boolean getIsMergeModule() {
        return isMergeModule;
    }

    public void setIsMergeModule(boolean isMergeModule) {
        this.isMergeModule = isMergeModule;
    }

    public boolean getUninstallJRE() {
        return uninstallJRE;
    }

    public void setUninstallJRE(boolean uninstallJRE) {
        this.uninstallJRE = uninstallJRE;
    }

    public String getBundledJREDestPathRoot() {
        return bundledJREDestPathRoot;
    }

    public void setBundledJREDestPathRoot(String bundledJREDestPathRoot) {
        this.bundledJREDestPathRoot = bundledJREDestPathRoot;
    }

    public int getLauncher64BitLaunchSetting() {
        return launcher64BitLaunchSetting;
    }

    public void setLauncher64BitLaunchSetting(int launcher64BitLaunchSetting) {
        this.launcher64BitLaunchSetting = launcher64BitLaunchSetting;
    }

    public boolean getIsPreSerializedInstallerForUninstaller() {
        return isPreSerializedInstallerForUninstaller;
    }

    public void setIsPreSerializedInstallerForUninstaller(boolean isPreSerializedInstallerForUninstaller) {
        this.isPreSerializedInstallerForUninstaller = isPreSerializedInstallerForUninstaller;
    }

    public File getInstallDir() {
        return installDir;
    }

    public void setInstallDir(File installDir) {
        this.installDir = installDir;
    }

    /** A second installer, as the uninstaller's script is made from, with the same payload. */
    public static Installer createSecondaryInstaller() {
        return new Installer(null);
    }

    public static String getDefaultUserSplashPath() {
        return "com/zerog/ia/installer/images/";
    }

    public static String getDefaultUserSplashName() {
        return "splash.png";
    }

    public InstallerInfoData getInstallerInfoData() {
        return installerInfoData;
    }

    public InstanceDefinition getInstanceDefinition() {
        return instanceDefinition;
    }

    public RuntimeUIMode getRuntimeUIMode() {
        return runtimeUIMode;
    }

    public ExternalPropertyLoader getExternalPropertyLoader() {
        return externalPropertyLoader;
    }

    public int getFileModificationTimestampBehavior() {
        return fileActionContext.getFileModificationTimestampBehavior();
    }

    public long getFileModificationTimestamp() {
        return fileActionContext.getFileModificationTimestamp();
    }

    public void setMaintModeConfigs(MaintModeConfiguration configs) {
        this.maintModeConfigs = configs;
    }

    public void setInstallFrameConfigurator(InstallFrameConfigurator configurator) {
        this.installFrameConfigurator = configurator;
    }

    public void setPreInstallActions(Vector actions) {
        this.preInstallActions = actions;
    }

    public void setPostInstallActions(Vector actions) {
        this.postInstallActions = actions;
    }

    public void setPreUninstallActions(Vector actions) {
        this.preUninstallActions = actions;
    }

    public void setPostUninstallActions(Vector actions) {
        this.postUninstallActions = actions;
    }

    /** The pre- and post-uninstall actions. */
    public Vector getAllUninstallActions() {
        Vector all = new Vector(preUninstallActions);
        all.addAll(postUninstallActions);
        return all;
    }

    public void addInstallChild(InstallPiece piece) {
        installChildren.addElement(piece);
    }

    public Enumeration getInstallChildren() {
        return installChildren.elements();
    }

    public Vector getAllSubInstallers() {
        return subInstallers;
    }

    public boolean shouldInstallBundledVM() {
        return getBundledJREDestPathRoot() != null;
    }

    public void setUninstaller(Action uninstaller) {
        this.uninstaller = uninstaller;
    }

    public Action getUninstaller() {
        return uninstaller;
    }

    /** There is no software database on this system to register with; the request is recorded. */
    public void registerToSoftwareDatabases() {
        registeredToSoftwareDatabases = true;
    }

    public boolean isRegisteredToSoftwareDatabases() {
        return registeredToSoftwareDatabases;
    }

    /** Called once the uninstaller is in place. */
    public void postinstallUninstaller() {
        uninstallerPostinstalled = true;
    }

    public boolean isUninstallerPostinstalled() {
        return uninstallerPostinstalled;
    }
}
