/*
 * Holds the installer's user choices for the product and moves them between fields and a
 * ComponentProperties store kept under the profile's application data location. These choices are
 * the install mode, paths, license options, configuration steps and Java location. A caller runs
 * load with the profile and agent to fill the fields, changes them through the setters, and runs
 * store to write every field back as a "user." entry. Both methods report success as a boolean and
 * leave an error text, or an empty string on success, in the message field read through
 * getMessage. Boolean options keep both a Boolean and a String setter; the String form is parsed
 * with Boolean.parseBoolean.
 */
package com.ibm.nex.installer.web.common.properties;

import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;

public class OptimProperties implements CommonConstants {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2014, 2020; 2020 UNICOM Systems, Inc";

	/**
	 * Every message from this class goes to this logger at logLevel; load and store also send a
	 * short trace through debug.
	 */
	private ILogger logger = IMLogger.getLogger(this.getClass().getName());
	protected int logLevel = 1;

	/**
	 * Backing store for all "user." entries; it is created in the constructor, and load returns
	 * false at once if a subclass has set this protected field to null.
	 */
	protected ComponentProperties optimProperties;

	protected LogUtils debug = null;

	// Installer properties.
	private String installMode = "";
	/**
	 * Path fields start as empty strings, the same fallback load passes to getEntry when an entry
	 * is missing.
	 */
	private String optimRootDirectory = "";
	private String optimInstallPath = "";
	private String optimInstallerPropertiesFile = "";
	private String optimUninstallPath = "";
	/**
	 * These initial values hold until load runs; load replaces them from the stored entries or,
	 * when no settings file exists, recomputes only these three and runOptimConfiguration from
	 * install mode and OS. store calls toString on every Boolean field, so none may be set to null
	 * through the Boolean setters before store.
	 */
	private Boolean viewReleaseNotes = true;
	private Boolean displaySupportPortal = true;
	private Boolean createDesktopShortcuts = true;

	// License properties.
	private Boolean useOptimPermanentLicense = false;
	/**
	 * Each license flag and its directory or file name are separate entries; setting a flag
	 * neither checks nor clears the matching path.
	 */
	private Boolean useOptimDGPermanentLicense = false;
	private String dgLicenseFileDirectory = "";
	private Boolean useOptimTDMPermanentLicense = false;
	private String tdmLicenseFileDirectory = "";
	private Boolean useOptimDPPermanentLicense = false;
	private String dpLicenseFileDirectory = "";
	private Boolean useODMPermanentLicense = false;
	private Boolean useODMTrialLicense = false;
	private String odmLicenseFileName = "";

	private Boolean runOptimConfiguration = true;
	private Boolean runOptimConfigPopulation = true;
	private Boolean createOptimFileAssociations = true;
	/**
	 * These two location fields are public, so callers may assign them directly as well as through
	 * their setters; store writes whatever they hold.
	 */
	public String optimConfigClientLocation = "";
	public String optimConfigServerLocation = "";
	private Boolean deleteOptimConfigFiles = false;
	private Boolean deleteOptimWindowsRegistryEntries = false;

	/**
	 * The Java path fields are kept as given and written back whatever useOptimJava holds.
	 */
	private Boolean useOptimJava = true;
	private String jreHome = "";
	private String jvmLocation = "";
	private String jvmPath = "";

	/**
	 * Set to the exception text on any caught failure, including a missing settings file where
	 * load still returns true; cleared to "" after a fully successful load or store.
	 */
	private String message = "";

	/**
	 * Both helpers are created here, so a new instance can call load or store without further
	 * setup.
	 */
	public OptimProperties() {
		optimProperties = new ComponentProperties();

		debug = new LogUtils();
	}

	/**
	 * Returns false only when optimProperties is null or a ComponentPropertiesException or an
	 * IOException other than FileNotFoundException is caught. A missing settings file counts as
	 * success: message carries the exception text and the mode and OS defaults are applied. agent
	 * may be null; the mode then comes from the user.installMode system property.
	 */
	public boolean load(IProfile profile, IAgent agent) {

		boolean result = true;

		logger.log(logLevel, "OptimProperties.load()");
		debug.logMessage(Level.INFO, "OptimProperties.load()");

		if (optimProperties == null)
			return false;

		try {
			// The settings location is the profile's "cic.appDataLocation" value plus a
			// ".settings" component; for example a data location of /data/im gives
			// /data/im/.settings where the separator is '/'.
			String optimPropertiesDir = profile.getData("cic.appDataLocation");
			optimPropertiesDir += File.separatorChar + ".settings";

			optimProperties.load(optimPropertiesDir);

			// installModeDefault is the fallback for the prompt-style options (support portal,
			// release notes, run configuration). It is "true" for any mode except a null, empty or
			// "silent" (any case) one, so "gui" or "console" gives "true" and "SILENT" gives
			// "false".
			String installModeDefault = "true";

			// The mode comes from the agent or the system property, never from the
			// "user.installMode" entry that store writes; getInstallMode also assigns the field
			// itself.
			installMode = getInstallMode(profile, agent);
			if (installMode == null || installMode.isEmpty())
				installModeDefault = "false";
			else if (installMode.equalsIgnoreCase("silent"))
				installModeDefault = "false";

			// Each getEntry call supplies the value used when the entry is absent. The String
			// setters then apply Boolean.parseBoolean, so any stored text other than "true" in any
			// case, such as "yes" or "1", becomes false.
			optimRootDirectory = optimProperties.getEntry("user.optimRootDirectory", "");
			optimInstallPath = optimProperties.getEntry("user.optimInstallPath", "");
			optimUninstallPath = optimProperties.getEntry("user.optimUninstallPath", "");
			optimInstallerPropertiesFile = optimProperties.getEntry("user.optimInstallerPropertiesFile", "");
			setDisplaySupportPortal(optimProperties.getEntry("user.displaySupportPortal", installModeDefault));
			setViewReleaseNotes(optimProperties.getEntry("user.viewReleaseNotes", installModeDefault));

			// Desktop shortcuts default on only when the profile OS string is exactly "win32"; any
			// other OS defaults them off unless the stored entry says "true".
			String defaultOs = profile.getOS().equals("win32") ? "true" : "false";

			setCreateDesktopShortcuts(optimProperties.getEntry("user.createDesktopShortcuts", defaultOs));
			setUseOptimPermanentLicense(optimProperties.getEntry("user.useOptimPermanentLicense", "false"));
			setUseOptimDGPermanentLicense(optimProperties.getEntry("user.useOptimDGPermanentLicense", "false"));
			setDGLicenseFileDirectory(optimProperties.getEntry("user.optimDGLicDirectory", ""));
			setUseOptimTDMPermanentLicense(optimProperties.getEntry("user.useOptimTDMPermanentLicense", "false"));
			setTDMLicenseFileDirectory(optimProperties.getEntry("user.optimTDMLicDirectory", ""));
			setUseOptimDPPermanentLicense(optimProperties.getEntry("user.useOptimDPPermanentLicense", "false"));
			setDPLicenseFileDirectory(optimProperties.getEntry("user.optimDPLicDirectory", ""));
			setUseODMPermanentLicense(optimProperties.getEntry("user.useODMPermanentLicense", "false"));
			setUseODMTrialLicense(optimProperties.getEntry("user.useODMTrialLicense", "false"));
			setODMLicenseFileName(optimProperties.getEntry("user.optimODMLicPath", ""));

			setRunOptimConfiguration(optimProperties.getEntry("user.runOptimConfiguration", installModeDefault));
			// Unlike runOptimConfiguration, these two default to "true" whatever the install mode,
			// so a silent run with no stored value still enables both.
			setRunOptimConfigPopulation(optimProperties.getEntry("user.runOptimConfigPopulation", "true"));
			setCreateOptimFileAssociations(optimProperties.getEntry("user.createOptimFileAssociations", "true"));
			setOptimConfigClientLocation(optimProperties.getEntry("user.optimConfigClientLocation", ""));
			setOptimConfigServerLocation(optimProperties.getEntry("user.optimConfigServerLocation", ""));
			setDeleteOptimConfigFiles(optimProperties.getEntry("user.deleteOptimConfigFiles", "false"));

			setDeleteOptimWindowsRegistryEntries(
					optimProperties.getEntry("user.deleteOptimWindowsRegistryEntries", "false"));

			setUseOptimJava(optimProperties.getEntry("user.useOptimJava", "true"));
			setJreHome(optimProperties.getEntry("user.jreHome", ""));
			setJvmLocation(optimProperties.getEntry("user.jvmLocation", ""));
			setJvmPath(optimProperties.getEntry("user.jvmPath", ""));

			// Only the mode, paths and first three options are traced; license, configuration and
			// Java settings are loaded but not logged.
			logger.log(logLevel, "OptimProperties.load(): installMode=" + installMode);
			logger.log(logLevel, "OptimProperties.load(): optimRootDirectory=" + optimRootDirectory);
			logger.log(logLevel, "OptimProperties.load(): optimInstallPath=" + this.optimInstallPath);
			logger.log(logLevel, "OptimProperties.load(): optimUninstallPath=" + this.optimUninstallPath);
			logger.log(logLevel,
					"OptimProperties.load(): optimInstallerPropertiesFile=" + this.optimInstallerPropertiesFile);
			logger.log(logLevel, "OptimProperties.load(): displaySupportPortal=" + getDisplaySupportPortalString());
			logger.log(logLevel, "OptimProperties.load(): viewReleaseNotes=" + getViewReleaseNotesString());
			logger.log(logLevel, "OptimProperties.load(): createDesktopShortcuts=" + getCreateDesktopShortcuts());
			logger.log(logLevel, "OptimProperties.load(): Load optim.properties complete");

			// Clears any message left by an earlier failed call, so a successful load leaves
			// getMessage empty.
			setMessage("");

		} catch (FileNotFoundException e) {

			// This catch must stay ahead of the IOException catch because FileNotFoundException is
			// its subclass; the reverse order does not compile. result stays true on this path.
			logger.log(logLevel, "OptimProperties.load(): File not found:" + e.getLocalizedMessage());
			setMessage(e.getLocalizedMessage());

			// No settings file yet: apply the same mode and OS based defaults used above.
			installMode = getInstallMode(profile, agent);
			// promptDefault is the boolean form of installModeDefault: true for "gui" or
			// "console", false for null, "" or "silent". Fields not set in this branch keep
			// whatever they held before load, which on a new instance are their initializers.
			boolean promptDefault = installMode != null && !installMode.isEmpty()
					&& !installMode.equalsIgnoreCase("silent");
			setDisplaySupportPortal(Boolean.valueOf(promptDefault));
			setViewReleaseNotes(Boolean.valueOf(promptDefault));
			setRunOptimConfiguration(Boolean.valueOf(promptDefault));
			setCreateDesktopShortcuts(Boolean.valueOf(profile.getOS().equals("win32")));

		} catch (IOException e) {

			// Any other read failure makes load return false; fields assigned before the exception
			// keep their new values, so the object may be only partly loaded.
			result = false;
			e.printStackTrace();
			logger.log(logLevel, "OptimProperties.load(): Load failed:" + e.getLocalizedMessage());
			setMessage(e.getLocalizedMessage());

		} catch (ComponentPropertiesException e) {

			result = false;
			e.printStackTrace();
			logger.log(logLevel, "OptimProperties.load(): Load failed:" + e.getLocalizedMessage());
			setMessage(e.getLocalizedMessage());
		}

		return result;
	}

	/**
	 * Copies every field into optimProperties under the same "user." keys load reads, then
	 * persists them with one optimProperties.store() call. It also writes "user.installMode",
	 * which load does not read back. Returns false with the exception text in message on any
	 * caught failure, true with an empty message otherwise.
	 */
	public boolean store() {

		logger.log(logLevel, "OptimProperties.store()");
		debug.logMessage(Level.INFO, "OptimProperties.store()");

		try {

			logger.log(logLevel, "storeOptimProperties: Saving optim.properties");

			// installMode is written as held; after load it is the value getInstallMode derived
			// from the agent or system property.
			optimProperties.setEntry("user.installMode", installMode);
			debug.logMessage(Level.INFO, "OptimProperties: saving install mode " + installMode);

			optimProperties.setEntry("user.optimRootDirectory", optimRootDirectory);
			optimProperties.setEntry("user.optimInstallPath", optimInstallPath);
			optimProperties.setEntry("user.optimUninstallPath", optimUninstallPath);
			optimProperties.setEntry("user.optimInstallerPropertiesFile", optimInstallerPropertiesFile);
			// Boolean fields are written with toString, giving "true" or "false", the exact text
			// the String setters parse back to the same value in load.
			optimProperties.setEntry("user.displaySupportPortal", displaySupportPortal.toString());
			optimProperties.setEntry("user.viewReleaseNotes", viewReleaseNotes.toString());
			optimProperties.setEntry("user.createDesktopShortcuts", createDesktopShortcuts.toString());

			optimProperties.setEntry("user.useOptimPermanentLicense", useOptimPermanentLicense.toString());
			optimProperties.setEntry("user.useOptimDGPermanentLicense", useOptimDGPermanentLicense.toString());
			optimProperties.setEntry("user.optimDGLicDirectory", dgLicenseFileDirectory);
			optimProperties.setEntry("user.useOptimTDMPermanentLicense", useOptimTDMPermanentLicense.toString());
			optimProperties.setEntry("user.optimTDMLicDirectory", tdmLicenseFileDirectory);
			optimProperties.setEntry("user.useOptimDPPermanentLicense", useOptimDPPermanentLicense.toString());
			optimProperties.setEntry("user.optimDPLicDirectory", dpLicenseFileDirectory);
			optimProperties.setEntry("user.useODMPermanentLicense", useODMPermanentLicense.toString());
			optimProperties.setEntry("user.useODMTrialLicense", useODMTrialLicense.toString());
			optimProperties.setEntry("user.optimODMLicPath", odmLicenseFileName);

			optimProperties.setEntry("user.runOptimConfiguration", runOptimConfiguration.toString());
			optimProperties.setEntry("user.runOptimConfigPopulation", runOptimConfigPopulation.toString());
			optimProperties.setEntry("user.createOptimFileAssociations", createOptimFileAssociations.toString());
			optimProperties.setEntry("user.optimConfigClientLocation", optimConfigClientLocation);
			optimProperties.setEntry("user.optimConfigServerLocation", optimConfigServerLocation);
			optimProperties.setEntry("user.deleteOptimConfigFiles", deleteOptimConfigFiles.toString());

			optimProperties.setEntry("user.deleteOptimWindowsRegistryEntries",
					deleteOptimWindowsRegistryEntries.toString());

			optimProperties.setEntry("user.useOptimJava", useOptimJava.toString());
			optimProperties.setEntry("user.jreHome", jreHome);
			optimProperties.setEntry("user.jvmLocation", jvmLocation);
			optimProperties.setEntry("user.jvmPath", jvmPath);

			optimProperties.store();

			logger.log(logLevel, "OptimProperties.store(): installMode=" + installMode);
			logger.log(logLevel, "OptimProperties.store(): optimRootDirectory=" + this.optimRootDirectory);
			logger.log(logLevel, "OptimProperties.store(): optimInstallPath=" + this.optimInstallPath);
			logger.log(logLevel, "OptimProperties.store(): optimUninstallPath=" + this.optimUninstallPath);
			logger.log(logLevel,
					"OptimProperties.store(): optimInstallerPropertiesFile=" + this.optimInstallerPropertiesFile);
			logger.log(logLevel, "OptimProperties.store(): displaySupportPortal=" + getDisplaySupportPortalString());
			logger.log(logLevel, "OptimProperties.store(): viewReleaseNotes=" + getViewReleaseNotesString());
			logger.log(logLevel,
					"OptimProperties.store(): createDesktopShortcuts=" + getCreateDesktopShortcutsString());
			logger.log(logLevel, "OptimProperties.store(): Store optim.properties complete");

			setMessage("");

		} catch (ComponentPropertiesException e) {

			e.printStackTrace();
			logger.log(logLevel, "OptimProperties.store(): optim.properties failed to save:" + e.getLocalizedMessage());
			setMessage(e.getLocalizedMessage());
			return false;

		} catch (FileNotFoundException e) {

			// FileNotFoundException is caught before IOException for the same subclass reason as
			// in load; all three catches return false and set message.
			e.printStackTrace();
			logger.log(logLevel, "OptimProperties.store(): optim.properties failed to save:" + e.getLocalizedMessage());
			setMessage(e.getLocalizedMessage());
			return false;

		} catch (IOException e) {

			e.printStackTrace();
			logger.log(logLevel, "OptimProperties.store(): optim.properties failed to save." + e.getLocalizedMessage());
			setMessage(e.getLocalizedMessage());
			return false;

		}

		return true;
	}

	/**
	 * Each option has a Boolean getter and a String getter; the String form calls toString on the
	 * field and so needs a non-null value.
	 */
	public Boolean getViewReleaseNotes() {
		return viewReleaseNotes;
	}

	public String getViewReleaseNotesString() {

		return viewReleaseNotes.toString();
	}

	public void setViewReleaseNotes(Boolean viewReleaseNotes) {
		this.viewReleaseNotes = viewReleaseNotes;
	}

	/**
	 * The String setter maps only "true" in any case to true; null, "" or "TRUE " with a trailing
	 * space all give false.
	 */
	public void setViewReleaseNotes(String viewReleaseNotes) {
		this.viewReleaseNotes = Boolean.parseBoolean(viewReleaseNotes);
	}

	public Boolean getDisplaySupportPortal() {
		return displaySupportPortal;
	}

	public String getDisplaySupportPortalString() {
		return displaySupportPortal.toString();
	}

	public void setDisplaySupportPortal(Boolean displaySupportPortal) {
		this.displaySupportPortal = displaySupportPortal;
	}

	public void setDisplaySupportPortal(String displaySupportPortal) {
		this.displaySupportPortal = Boolean.parseBoolean(displaySupportPortal);
	}

	public Boolean getCreateDesktopShortcuts() {
		return createDesktopShortcuts;
	}

	public String getCreateDesktopShortcutsString() {
		return createDesktopShortcuts.toString();
	}

	public void setCreateDesktopShortcuts(Boolean createDesktopShortcuts) {
		this.createDesktopShortcuts = createDesktopShortcuts;
	}

	public void setCreateDesktopShortcuts(String createDesktopShortcuts) {
		this.createDesktopShortcuts = Boolean.parseBoolean(createDesktopShortcuts);
	}

	public Boolean getUseOptimPermanentLicense() {
		return useOptimPermanentLicense;
	}

	public String getUseOptimPermanentLicenseString() {
		return useOptimPermanentLicense.toString();
	}

	public void setUseOptimPermanentLicense(Boolean useOptimPermanentLicense) {
		this.useOptimPermanentLicense = useOptimPermanentLicense;
	}

	public void setUseOptimPermanentLicense(String useOptimPermanentLicense) {
		this.useOptimPermanentLicense = Boolean.parseBoolean(useOptimPermanentLicense);
	}

	public Boolean getUseOptimDGPermanentLicense() {
		return useOptimDGPermanentLicense;
	}

	public String getUseOptimDGPermanentLicenseString() {
		return useOptimDGPermanentLicense.toString();
	}

	public void setUseOptimDGPermanentLicense(Boolean useOptimDGPermanentLicense) {
		this.useOptimDGPermanentLicense = useOptimDGPermanentLicense;
	}

	public void setUseOptimDGPermanentLicense(String useOptimDGPermanentLicense) {
		this.useOptimDGPermanentLicense = Boolean.parseBoolean(useOptimDGPermanentLicense);
	}

	/**
	 * Directory and file name setters keep the text exactly as given, with no checks; load fills
	 * them with "" when the entry is absent.
	 */
	public String getDGLicenseFileDirectory() {
		return dgLicenseFileDirectory;
	}

	public void setDGLicenseFileDirectory(String dgLicenseFileDirectory) {
		this.dgLicenseFileDirectory = dgLicenseFileDirectory;
	}

	public Boolean getUseOptimTDMPermanentLicense() {
		return useOptimTDMPermanentLicense;
	}

	public String getUseOptimTDMPermanentLicenseString() {
		return useOptimTDMPermanentLicense.toString();
	}

	public void setUseOptimTDMPermanentLicense(Boolean useOptimTDMPermanentLicense) {
		this.useOptimTDMPermanentLicense = useOptimTDMPermanentLicense;
	}

	public void setUseOptimTDMPermanentLicense(String useOptimTDMPermanentLicense) {
		this.useOptimTDMPermanentLicense = Boolean.parseBoolean(useOptimTDMPermanentLicense);
	}

	public String getTDMLicenseFileDirectory() {
		return tdmLicenseFileDirectory;
	}

	public void setTDMLicenseFileDirectory(String tdmLicenseFileDirectory) {
		this.tdmLicenseFileDirectory = tdmLicenseFileDirectory;
	}

	public Boolean getUseOptimDPPermanentLicense() {
		return useOptimDPPermanentLicense;
	}

	public String getUseOptimDPPermanentLicenseString() {
		return useOptimDPPermanentLicense.toString();
	}

	public void setUseOptimDPPermanentLicense(Boolean useOptimDPPermanentLicense) {
		this.useOptimDPPermanentLicense = useOptimDPPermanentLicense;
	}

	public void setUseOptimDPPermanentLicense(String useOptimDPPermanentLicense) {
		this.useOptimDPPermanentLicense = Boolean.parseBoolean(useOptimDPPermanentLicense);
	}

	public String getDPLicenseFileDirectory() {
		return dpLicenseFileDirectory;
	}

	public void setDPLicenseFileDirectory(String dpLicenseFileDirectory) {
		this.dpLicenseFileDirectory = dpLicenseFileDirectory;
	}

	public Boolean getUseODMPermanentLicense() {
		return useODMPermanentLicense;
	}

	public String getUseODMPermanentLicenseString() {
		return useODMPermanentLicense.toString();
	}

	public void setUseODMPermanentLicense(Boolean useODMPermanentLicense) {
		this.useODMPermanentLicense = useODMPermanentLicense;
	}

	public void setUseODMPermanentLicense(String useODMPermanentLicense) {
		this.useODMPermanentLicense = Boolean.parseBoolean(useODMPermanentLicense);
	}

	public Boolean getUseODMTrialLicense() {
		return useODMTrialLicense;
	}

	public String getUseODMTrialLicenseString() {
		return useODMTrialLicense.toString();
	}

	public void setUseODMTrialLicense(Boolean useODMTrialLicense) {
		this.useODMTrialLicense = useODMTrialLicense;
	}

	public void setUseODMTrialLicense(String useODMTrialLicense) {
		this.useODMTrialLicense = Boolean.parseBoolean(useODMTrialLicense);
	}

	public String getODMLicenseFileName() {
		return odmLicenseFileName;
	}

	public void setODMLicenseFileName(String odmLicenseFileName) {
		this.odmLicenseFileName = odmLicenseFileName;
	}

	/**
	 * One of the three options whose default in load follows the install mode.
	 */
	public Boolean getRunOptimConfiguration() {
		return runOptimConfiguration;
	}

	public String getRunOptimConfigurationString() {
		return runOptimConfiguration.toString();
	}

	public void setRunOptimConfiguration(Boolean runOptimConfiguration) {
		this.runOptimConfiguration = runOptimConfiguration;
	}

	public void setRunOptimConfiguration(String runOptimConfiguration) {
		this.runOptimConfiguration = Boolean.parseBoolean(runOptimConfiguration);
	}

	public Boolean getRunOptimConfigPopulation() {
		return runOptimConfigPopulation;
	}

	public String getRunOptimConfigPopulationString() {
		return runOptimConfigPopulation.toString();
	}

	public void setRunOptimConfigPopulation(Boolean runOptimConfigPopulation) {
		this.runOptimConfigPopulation = runOptimConfigPopulation;
	}

	public void setRunOptimConfigPopulation(String runOptimConfigPopulation) {
		this.runOptimConfigPopulation = Boolean.parseBoolean(runOptimConfigPopulation);
	}

	public Boolean getCreateOptimFileAssociations() {
		return createOptimFileAssociations;
	}

	public String getCreateOptimFileAssociationsString() {
		return createOptimFileAssociations.toString();
	}

	public void setCreateOptimFileAssociations(Boolean createOptimFileAssociations) {
		this.createOptimFileAssociations = createOptimFileAssociations;
	}

	public void setCreateOptimFileAssociations(String createOptimFileAssociations) {
		this.createOptimFileAssociations = Boolean.parseBoolean(createOptimFileAssociations);
	}

	/**
	 * Reads the same public field callers may also assign directly.
	 */
	public String getOptimConfigClientLocation() {
		return optimConfigClientLocation;
	}

	public void setOptimConfigClientLocation(String optimConfigClientLocation) {
		this.optimConfigClientLocation = optimConfigClientLocation;
	}

	public String getOptimConfigServerLocation() {
		return optimConfigServerLocation;
	}

	public void setOptimConfigServerLocation(String optimConfigServerLocation) {
		this.optimConfigServerLocation = optimConfigServerLocation;
	}

	public Boolean getDeleteOptimConfigFiles() {
		return deleteOptimConfigFiles;
	}

	public String getDeleteOptimConfigFilesString() {
		return deleteOptimConfigFiles.toString();
	}

	public void setDeleteOptimConfigFiles(Boolean deleteOptimConfigFiles) {
		this.deleteOptimConfigFiles = deleteOptimConfigFiles;
	}

	public void setDeleteOptimConfigFiles(String deleteOptimConfigFiles) {
		this.deleteOptimConfigFiles = Boolean.parseBoolean(deleteOptimConfigFiles);
	}

	public Boolean getDeleteOptimWindowsRegistryEntries() {
		return deleteOptimWindowsRegistryEntries;
	}

	public String getDeleteOptimWindowsRegistryEntriesString() {
		return deleteOptimWindowsRegistryEntries.toString();
	}

	public void setDeleteOptimWindowsRegistryEntries(Boolean deleteOptimWindowsRegistryEntries) {
		this.deleteOptimWindowsRegistryEntries = deleteOptimWindowsRegistryEntries;
	}

	public void setDeleteOptimWindowsRegistryEntries(String deleteOptimWindowsRegistryEntries) {
		this.deleteOptimWindowsRegistryEntries = Boolean.parseBoolean(deleteOptimWindowsRegistryEntries);
	}

	public Boolean getUseOptimJava() {
		return useOptimJava;
	}

	public String getUseOptimJavaString() {
		return useOptimJava.toString();
	}

	public void setUseOptimJava(Boolean useOptimJava) {
		this.useOptimJava = useOptimJava;
	}

	public void setUseOptimJava(String useOptimJava) {
		this.useOptimJava = Boolean.parseBoolean(useOptimJava);
	}

	public String getJreHome() {
		return jreHome;
	}

	public void setJreHome(String jreHome) {
		this.jreHome = jreHome;
	}

	public String getJvmLocation() {
		return jvmLocation;
	}

	public void setJvmLocation(String jvmLocation) {
		this.jvmLocation = jvmLocation;
	}

	public String getJvmPath() {
		return jvmPath;
	}

	public void setJvmPath(String jvmPath) {
		this.jvmPath = jvmPath;
	}

	public String getOptimInstallerPropertiesFile() {
		return optimInstallerPropertiesFile;
	}

	public void setOptimInstallerPropertiesFile(String optimInstallerPropertiesFile) {
		this.optimInstallerPropertiesFile = optimInstallerPropertiesFile;
	}

	/**
	 * Returns the mode last computed by load or getInstallMode(profile, agent), or set by
	 * setInstallMode; "" before any of these.
	 */
	public String getInstallMode() {
		return installMode;
	}

	/**
	 * Works out the mode and also stores it in the installMode field. With an agent, console mode
	 * wins over gui mode and anything else is "silent", and the result is published as the
	 * user.installMode system property. Without an agent that property is read back, so a later
	 * agent-less call in the same JVM sees a mode an earlier call published; if it is unset or
	 * empty, "silent" is used. profile is not used.
	 */
	public String getInstallMode(IProfile profile, IAgent agent) {

		debug.logMessage(Level.INFO, "OptimProperties.getInstallMode()");

		// This "gui" value is replaced on every path below.
		installMode = "gui";

		if (agent == null) {

			installMode = System.getProperty("user.installMode");

			if (installMode == null || installMode.isEmpty()) {
				installMode = "silent";
				debug.logMessage(Level.INFO, "OptimProperties agent is null. Using install mode   : " + installMode);
			}

		} else if (agent.isConsoleMode())
			installMode = "console";
		else if (agent.isGuiMode())
			installMode = "gui";
		else
			installMode = "silent";

		// Only an agent-derived mode is published; an agent-less call never writes the property,
		// so it cannot overwrite a value set earlier.
		if (agent != null) {
			System.setProperty("user.installMode", installMode);
			debug.logMessage(Level.INFO, "OptimProperties agent not null. Setting install mode : " + installMode);
		}

		return installMode;
	}

	/**
	 * Changes only the field; a later load or getInstallMode(profile, agent) recomputes and
	 * overwrites it.
	 */
	public void setInstallMode(String installMode) {
		this.installMode = installMode;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Protected so subclasses can report their own errors through getMessage.
	 */
	protected void setMessage(String message) {
		this.message = message;
	}

	public String getOptimRootDirectory() {
		return optimRootDirectory;
	}

	/**
	 * The value is stored under "user.optimRootDirectory" by store and read back from that entry
	 * by load.
	 */
	public void setOptimRootDirectory(String optimFeaturesHomeDirectory) {
		this.optimRootDirectory = optimFeaturesHomeDirectory;
	}

	public String getOptimInstallPath() {
		return optimInstallPath;
	}

	public void setOptimInstallPath(String optimInstallPath) {
		this.optimInstallPath = optimInstallPath;
	}

	public String getOptimUninstallPath() {
		return optimUninstallPath;
	}

	public void setOptimUninstallPath(String optimUninstallPath) {
		this.optimUninstallPath = optimUninstallPath;
	}
}
