package com.zerog.ia.installer.actions;

import com.zerog.common.java.io.FileUtil;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.IAStatusLog;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.LifeCycleManager;
import com.zerog.ia.installer.MaintModeConfiguration;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.RuntimeUIMode;
import com.zerog.ia.installer.context.FileActionResource;
import com.zerog.ia.installer.uninstall.UninstallService;
import com.zerog.ia.installer.util.DetermineInstanceNumForWindowsRegistry;
import com.zerog.ia.installer.util.ExternalPropertyLoader;
import com.zerog.ia.installer.util.ExternalResourceBundle;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.ia.installer.util.LAXPropertyData;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.VariableSnapshotManager;
import com.zerog.ia.platform.Sys;
import com.zerog.resources.ZGBuildOutputStream;
import com.zerog.util.IAResourceBundle;
import com.zerog.util.expanders.ExpandToDiskJar;
import com.zerog.util.expanders.ExpandToDiskZip;
import com.zerog.util.relaunchers.MacOSXRelauncher;

import java.beans.Beans;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import unnamed.ZeroGActionRegistry;
import unnamed.ZeroGBuildEntry;
import unnamed.ZeroGBuildMessages;
import unnamed.ZeroGBuildResources;
import unnamed.ZeroGDirectories;
import unnamed.ZeroGExpandListener;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGFileException;
import unnamed.ZeroGFilePermissions;
import unnamed.ZeroGFiles;
import unnamed.ZeroGLog;
import unnamed.ZeroGMediaMode;
import unnamed.ZeroGOrderedProperties;
import unnamed.ZeroGOutputFile;
import unnamed.ZeroGOutputFileFactory;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGRegistryException;
import unnamed.ZeroGRegistryValueWriter;
import unnamed.ZeroGResourceLoader;
import unnamed.ZeroGScriptSerializer;
import unnamed.ZeroGSerializationFilter;
import unnamed.ZeroGSerializedScript;
import unnamed.ZeroGSession;
import unnamed.ZeroGSortComparator;
import unnamed.ZeroGStreamSource;
import unnamed.ZeroGStrings;
import unnamed.ZeroGTargetCheck;
import unnamed.ZeroGTargetOutputStream;
import unnamed.ZeroGTempFiles;
import unnamed.ZeroGUninstallEntry;
import unnamed.ZeroGUninstallerJarBuilder;
import unnamed.ZeroGVariable;
import unnamed.ZeroGVersionFormatter;

public class InstallUninstaller extends MakeExecutable implements ZeroGExpandListener, UninstallService {
   public static final String visualName = IAResourceBundle.getValue("Designer.Action.CreateUninstaller.visualName");
   public static final String visualNameDesignTime = visualName + ": " + IAResourceBundle.getValue("Designer.Customizer.noNameSpecified");
   private static final String description = IAResourceBundle.getValue("Installer.installLog.installUninstaller.description");
   private boolean neverRestarts = false;
   public static String uninstallRegistryKey;
   public static final String systemLocale;
   private static boolean installing;
   public static String uninstallerName;
   private boolean uninstallOtherFiles = false;
   private File macJavaDir = null;
   private boolean instanceNumberKnown = false;
   private int instanceNumber = 0;
   private boolean featureUninstallEnabled = ZeroGFeatures.isEnabled(ZeroGFeatures.FEATURE_UNINSTALL);
   // 0 = not yet scheduled, 1 = scheduled, waiting for the second pass
   private int installPass = 0;
   private static ZeroGOrderedProperties uninstallerProperties;
   private boolean asksUserAboutRestart = true;
   private String instanceProductName = null;

   public boolean checkRulesSelf(Hashtable rules) {
      boolean result = true;
      if(this.installPass == 0) {
         result = super.checkRulesSelf(rules);
      }

      return result;
   }

   public void setUninstallOtherFiles(boolean propertyValue) {
   }

   public InstallUninstaller() {
      this.setDestinationName("Change $PRODUCT_NAME$ Installation");
      this.setExecLevel(1);
   }

   public InstallUninstaller(boolean propertyValue) {
      this();
   }

   public void setInstaller(Installer installer) {
      super.setInstaller(installer);
      installer.setUninstaller(this);
      if(Beans.isDesignTime() && installer.getBuildSettings() instanceof BuildSettings) {
         BuildSettings buildSettings = (BuildSettings)installer.getBuildSettings();
         this.setShouldAuthenticate(buildSettings.getWantAuthenticationMacOSX());
      }

   }

   public String getVisualNameSelf() {
      if(Beans.isDesignTime()) {
         String name = visualNameDesignTime;

         try {
            name = this.getDestinationName();
            if(name == null || name.trim().equals("")) {
               name = visualNameDesignTime;
            }
         } catch (Exception e) {
            name = visualNameDesignTime;
         }

         return name;
      } else {
         return super.getVisualNameSelf();
      }
   }

   private boolean isDefaultLauncher(boolean console) {
      return this.getGuiLauncher() == !console && this.getExecLevel() == 0;
   }

   public void writeLauncher(ZGBuildOutputStream stream, String prefix, boolean console) {
      if(!this.isDefaultLauncher(console)) {
         String resourcePath = null;
         String entryPath = null;
         if(this.getGuiLauncher()) {
            switch(this.getExecLevel()) {
            case 0:
               entryPath = prefix + "lax_gui_invoker.exe";
               resourcePath = "makeExecutable/lax_gui_invoker.exe";
               break;
            case 1:
               entryPath = prefix + "lax_gui_highest.exe";
               resourcePath = "makeExecutable/lax_gui_highest.exe";
               break;
            case 2:
               entryPath = prefix + "lax_gui_admin.exe";
               resourcePath = "makeExecutable/lax_gui_admin.exe";
            }
         } else {
            switch(this.getExecLevel()) {
            case 0:
               entryPath = prefix + "lax_console_invoker.exe";
               resourcePath = "makeExecutable/lax_console_invoker.exe";
               break;
            case 1:
               entryPath = prefix + "lax_console_highest.exe";
               resourcePath = "makeExecutable/lax_console_highest.exe";
               break;
            case 2:
               entryPath = prefix + "lax_console_admin.exe";
               resourcePath = "makeExecutable/lax_console_admin.exe";
            }
         }

         try {
            stream.addEntry(new ZeroGBuildEntry(ZeroGBuildResources.getResource(resourcePath), 0, -1L, entryPath));
         } catch (Exception e) {
            ZeroGBuildMessages.getInstance().warn("Could not zip windows launcher wrapper", false);
         }
      }

   }

   public int getStatusCode() {
      return 97;
   }

   public void installLauncher(String path, long timestamp, IAStatus status) {
      this.getInstaller().getBuildSettings();
      if(this.isDefaultLauncher(Boolean.valueOf("com.zerog.ia.build.platform.windows.use.console.laucher").booleanValue())) {
         this.installDefaultLauncher(path, timestamp, this.getStatusCode(), status);
      } else {
         String resourcePath = null;
         if(this.getGuiLauncher()) {
            switch(this.getExecLevel()) {
            case 0:
               resourcePath = "makeExecutable/lax_gui_invoker.exe";
               break;
            case 1:
               resourcePath = "makeExecutable/lax_gui_highest.exe";
               break;
            case 2:
               resourcePath = "makeExecutable/lax_gui_admin.exe";
            }
         } else {
            switch(this.getExecLevel()) {
            case 0:
               resourcePath = "makeExecutable/lax_console_invoker.exe";
               break;
            case 1:
               resourcePath = "makeExecutable/lax_console_highest.exe";
               break;
            case 2:
               resourcePath = "makeExecutable/lax_console_admin.exe";
            }
         }

         this.installLauncherResource(resourcePath, path, this.getStatusCode(), status);
      }

   }

   public IAStatus installSelf() throws Exception {
      if(!this.checkRules()) {
         return null;
      } else {
         IAStatus status = new IAStatus(this, 94);
         installing = true;
         status.setActionDescription(ZeroGStrings.truncate(description, 26) + InstallPiece.variables.substitute("$PRODUCT_NAME$") + " (Install All Uninstaller Components)");
         this.installer = this.getInstaller();
         if(this.installPass == 1) {
            ++this.installPass;
            status.setReportLevel(-2);
            this.installNativeResources(status);
            installing = false;
            return status;
         } else if(this.installPass == 0) {
            IAStatusLog.getInstance().addStatus(status);
            ++this.installPass;
            if(ZeroGSession.getMode() == 0) {
               this.scheduleUninstaller(status);
            }

            installing = false;
            return status;
         } else {
            installing = false;
            return null;
         }
      }
   }

   public String getLogDescription() {
      return ZeroGStrings.truncate(description, 26) + InstallPiece.variables.substitute("$PRODUCT_NAME$") + " " + IAResourceBundle.getValue("Installer.installLog.installUninstaller.note");
   }

   private void installNativeResources(IAStatus status) {
      boolean resourceMode = false;
      if(ZeroGSession.getMode() == 0) {
         try {
            MaintModeConfiguration maintModeConfigs = this.installer.getMaintModeConfigs();
            if(!LifeCycleManager.isMergeModuleMode()) {
               resourceMode = ZeroGMediaMode.instance.isActive();
            }

            this.copyLaunchHelpers();
            if(maintModeConfigs.isMaintModeSupportEnabled() && (maintModeConfigs.isAddFeaturesEnabled() || maintModeConfigs.isRepairInstallsEnabled())) {
               this.copyInstallData(resourceMode);
            }
         } catch (Exception e) {
            ZeroGLog.error(description + " couldn't copy native uninstaller/installer data resources!");
            ZeroGLog.error(description + " some native/feature actions will fail to uninstall/install.");
            status.addError("Error copying native uninstaller resources. Some native/feature actions may fail to uninstall/install.", 97);
         }

         this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), ZeroGTempFiles.getInstance().getTempDirPath(), true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
         this.getInstaller().registerToSoftwareDatabases();
         this.getInstaller().postinstallUninstaller();
      }

   }

   private Properties buildUninstallerProperties(IAStatus status) {
      this.getInstaller();
      uninstallerProperties = new ZeroGOrderedProperties();
      uninstallerProperties.put("defaultlocale", IAResourceBundle.getDefaultLocale().toString());
      uninstallerProperties.put("uninstallerDirDepth", Integer.toString(this.getUninstallerDirDepth()));
      uninstallerProperties.put("locale", ExternalPropertyLoader.getInstallerLocale().toString());
      uninstallerProperties.put("featureUninstallEnabled", (new Boolean(this.featureUninstallEnabled)).toString());
      uninstallerProperties.put("neverRestarts", (new Boolean(this.neverRestarts)).toString());
      uninstallerProperties.put("asksUserAboutRestart", (new Boolean(this.asksUserAboutRestart)).toString());
      uninstallerProperties.put("uninstallerComponentId", this.getUninstallerComponentId());
      this.addJrePath(uninstallerProperties);
      this.addProductProperties(uninstallerProperties);
      return uninstallerProperties;
   }

   private String getUninstallerComponentId() {
      return this.getInstallComponent().getUniqueId().toString();
   }

   private void addJrePath(Properties properties) {
      String key = "jrePath";
      if(this.getInstaller().getIsMergeModule()) {
         key = "mergeModuleJrePath";
      }

      if(this.getInstaller().shouldInstallBundledVM() && this.getInstaller().getUninstallJRE()) {
         String jreRoot = this.getInstaller().getBundledJREDestPathRoot();
         properties.put(key, FileUtil.normalizeFileName(ZeroGFiles.getCanonicalFile(new File(jreRoot)).toString(), '/'));
      }

   }

   private void addProductProperties(Properties properties) {
      Installer installer = this.getInstaller();
      properties.put("product_id", installer.getInstallerInfoData().getProductID().toString());
      properties.put("version", ZeroGVersionFormatter.format(installer.getInstallerInfoData()));
      properties.put("userInstallDir", FileUtil.normalizeFileName(InstallPiece.variables.substitute("$USER_INSTALL_DIR$"), '/'));
      RuntimeUIMode runtimeUIMode = installer.getRuntimeUIMode();
      String uiMode = null;
      if(ZeroGPlatform.isPureJava() && !runtimeUIMode.getPureJavaFollowsPlatformUIMode()) {
         uiMode = runtimeUIMode.getDefaultPureJavaUninstallerUIMode();
      } else if(ZeroGPlatform.isWindows) {
         uiMode = runtimeUIMode.getDefaultWinUninstallerUIMode();
      } else if(ZeroGPlatform.isUnix) {
         uiMode = runtimeUIMode.getDefaultUnixUninstallerUIMode();
      }

      if(uiMode != null) {
         if(uiMode.equals("SAME_AS_INSTALLER")) {
            int installerUIMode = 2;
            if(LifeCycleManager.isMergeModuleMode()) {
               String parentUIMode = ZeroGSession.getParentProperties().getProperty("PARENT_INSTALLER_UI");
               if(parentUIMode != null) {
                  installerUIMode = Integer.parseInt(parentUIMode);
               }
            } else {
               installerUIMode = ZeroGSession.getUIMode();
            }

            switch(installerUIMode) {
            case 2:
               uiMode = "GUI";
               break;
            case 3:
               uiMode = "Console";
               break;
            case 4:
               uiMode = "Silent";
               break;
            default:
               uiMode = "GUI";
            }
         }

         properties.put("defaultUIMode", uiMode);
      }

      if(installer.getSupportsAWTUI() || installer.getSupportsSwingUI()) {
         properties.put("splashScreenGUITitle", installer.getSplashScreenGUITitle());
         properties.put("splashScreenGUIImage", ZeroGPlatform.getResourcePath(installer.getUserSplashPath(), installer.getUserSplashName(), true));
         properties.put("ProductName", installer.getInstallerInfoData().getProductName());
         properties.put("InstallerTitle", installer.getInstallerInfoData().getInstallerTitle());
      }

   }

   private void copyLaunchHelpers() throws IOException, ZeroGFileException {
      String tempDirPath = ZeroGDirectories.getTempDir().getAbsolutePath() + File.separator;
      String resourceDirPath = this.getDestinationPath() + "resource" + File.separator;
      String launchHelperPath = ZeroGPlatform.getNativeLibDirectory().getAbsolutePath() + File.separator + "ZGWin32LaunchHelper.exe";
      if((new File(launchHelperPath)).exists()) {
         File launchHelper = new File(resourceDirPath, "ZGWin32LaunchHelper.exe");
         ZeroGTargetCheck targetCheck = this.createTargetCheck();
         targetCheck.setTarget(launchHelper.getAbsolutePath());
         targetCheck.check();
         if(targetCheck.isAllowed()) {
            CopyFile.copy(new File(launchHelperPath), launchHelper, this.installer, true);
            this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), launchHelper.getAbsolutePath(), true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
         } else {
            IAStatus status = targetCheck.getStatus();
            IAStatusLog.getInstance().addStatus(status);
         }
      } else {
         ZeroGLog.debug("ZGWin32LaunchHelper.exe does not exist at path:");
         ZeroGLog.debug(" " + launchHelperPath);
         ZeroGLog.debug(" Resource may not have been needed for this installation.");
      }

      String invokerName = "invoker.exe";
      if((new File(tempDirPath + invokerName)).exists()) {
         ZeroGTargetCheck targetCheck = this.createTargetCheck();
         targetCheck.setTarget((new File(tempDirPath + invokerName)).getAbsolutePath());
         targetCheck.check();
         if(targetCheck.isAllowed()) {
            CopyFile.copy(new File(tempDirPath + invokerName), new File(resourceDirPath + invokerName), this.installer, true);
            this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), resourceDirPath + invokerName, true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
         } else {
            IAStatus status = targetCheck.getStatus();
            IAStatusLog.getInstance().addStatus(status);
         }
      }

   }

   private void copyZipExcluding(File source, File target, String[] excludedNames, String[] excludedPrefixes, String[] excludedSuffixes) throws IOException, ZeroGFileException {
      File sourceCopy = new File(source.getName() + ".temp");
      File filteredCopy = new File(source.getName() + ".2" + ".temp");
      sourceCopy.delete();
      sourceCopy.deleteOnExit();
      filteredCopy.delete();
      filteredCopy.deleteOnExit();
      CopyFile.copy(source, sourceCopy, this.installer, true);
      byte[] buffer = new byte[1024];
      ZipInputStream in = new ZipInputStream(new FileInputStream(sourceCopy));
      ZipOutputStream out = new ZipOutputStream(new FileOutputStream(filteredCopy));

      for(ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
         String name = entry.getName();
         boolean excluded = false;

         int index;
         for(index = 0; index < excludedNames.length; ++index) {
            if(excludedNames[index].equals(name)) {
               excluded = true;
               break;
            }
         }

         if(!excluded) {
            for(index = 0; index < excludedPrefixes.length; ++index) {
               if(name.startsWith(excludedPrefixes[index])) {
                  excluded = true;
                  break;
               }
            }
         }

         if(!excluded) {
            for(index = 0; index < excludedSuffixes.length; ++index) {
               if(name.endsWith(excludedSuffixes[index])) {
                  excluded = true;
                  break;
               }
            }
         }

         if(!excluded) {
            out.putNextEntry(new ZipEntry(name));

            int read;
            while((read = in.read(buffer)) > 0) {
               out.write(buffer, 0, read);
            }
         }
      }

      in.close();
      out.close();
      CopyFile.copy(filteredCopy, target, this.installer, true);
      sourceCopy.delete();
      filteredCopy.delete();
   }

   private void copyStrippedArchive(File source, File target) throws ZeroGFileException {
      boolean failed = false;
      String[] excludedNames = new String[]{"InstallScript.iap_xml", "licenses/ICU-License.htm", "images/ant_logo_large.gif", "license/LICENSE", "license/LICENSE.dom-documentation.txt", "license/LICENSE.dom-software.txt", "license/LICENSE.sax.txt", "license/NOTICE", "license/README.dom.txt", "license/README.sax.txt", "META-INF/MANIFEST.MF"};
      String[] excludedPrefixes = new String[]{"com/zerog/ia/installer/images"};
      String[] excludedSuffixes = new String[0];

      try {
         this.copyZipExcluding(source, target, excludedNames, excludedPrefixes, excludedSuffixes);
      } catch (Exception e) {
         failed = true;
         e.printStackTrace();
      }

      if(failed) {
         CopyFile.copy(source, target, this.installer, true);
      }

   }

   private void copyInstallData(boolean resourceMode) throws IOException, ZeroGFileException {
      String instDataPath = this.getDestinationPath() + "InstData" + File.separator;
      boolean exists = (new File(instDataPath)).exists();
      if(!exists && ZeroGPlatform.wantsMacAuthentication()) {
         instDataPath = this.getMacPrependPath() + "InstData" + File.separator;
         exists = (new File(instDataPath)).exists();
      }

      ZeroGTargetCheck targetCheck = null;
      if(exists) {
         targetCheck = this.createTargetCheck();
         targetCheck.setTarget((new File(instDataPath + "Resource1.zip")).getAbsolutePath());
         targetCheck.check();
      }

      ZeroGVariable installerOptions = (ZeroGVariable)VariableManager.getInstance().getVariableObject("IA_INSTALLER_OPTIONS");
      if(!resourceMode && !LifeCycleManager.isMergeModuleMode()) {
         String executeArchive = "Execute.zip";
         if(ZeroGPlatform.isUnix && !ZeroGPlatform.isMacOSX) {
            executeArchive = "installer.zip";
         }

         String[] names = new String[]{"InstalledMedias.properties", "MediaFiles.properties", executeArchive};
         VariableManager.getInstance().setVariable("IA_INSTALLER_OPTIONS", "false");
         if(installerOptions != null) {
            installerOptions.setPersistent(false);
         }

         if(ZeroGPlatform.isPureJava()) {
            this.copyResourcesToInstData(instDataPath, resourceMode);
            return;
         }

         for(int index = 0; index < names.length; ++index) {
            String sourceDir = ZeroGPlatform.findResourceDirectory(names[index]);
            if(targetCheck.isAllowed()) {
               CopyFile.copy(new File(sourceDir + File.separator + names[index]), new File(instDataPath + names[index]), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + names[index], true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
            } else {
               IAStatus status = targetCheck.getStatus();
               IAStatusLog.getInstance().addStatus(status);
            }
         }
      } else {
         String maintenanceOption = VariableFacade.getInstance().substitute("$IA_MAINTENANCE_OPTION$");
         String maintenanceMode = VariableFacade.getInstance().substitute("$IA_MAINTENANCE_MODE$");
         String resourceArchive;
         String resourceDir;
         String mediaIdFile;
         String mediaIdDir;
         if(LifeCycleManager.isMergeModuleMode() && maintenanceMode != null && maintenanceMode.equalsIgnoreCase("TRUE") && maintenanceOption != null && (maintenanceOption.equalsIgnoreCase("ADD") || maintenanceOption.equalsIgnoreCase("REPAIR"))) {
            resourceArchive = "InstData" + File.separator + "Resource1.zip";
            resourceDir = ZeroGPlatform.findResourceDirectory(resourceArchive);
            mediaIdFile = "InstData" + File.separator + "MediaId.properties";
            mediaIdDir = ZeroGPlatform.findResourceDirectory(mediaIdFile);
         } else {
            resourceArchive = "Disk1" + File.separator + "InstData" + File.separator + "Resource1.zip";
            resourceDir = ZeroGPlatform.findResourceDirectory(resourceArchive);
            mediaIdFile = "Disk1" + File.separator + "InstData" + File.separator + "MediaId.properties";
            mediaIdDir = ZeroGPlatform.findResourceDirectory(mediaIdFile);
         }

         VariableManager.getInstance().setVariable("IA_INSTALLER_OPTIONS", "true");
         if(installerOptions != null) {
            installerOptions.setPersistent(false);
         }

         if(ZeroGPlatform.isPureJava()) {
            this.copyResourcesToInstData(instDataPath, resourceMode);
            return;
         }

         if(targetCheck.isAllowed()) {
            CopyFile.copy(new File(resourceDir + File.separator + resourceArchive), new File(instDataPath + "Resource1.zip"), this.installer, true);
            this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Resource1.zip", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
            File mediaId = new File(mediaIdDir + File.separator + mediaIdFile);
            if(mediaId.exists()) {
               CopyFile.copy(mediaId, new File(instDataPath + "MediaId.properties"), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "MediaId.properties", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
            }
         } else {
            IAStatus status = targetCheck.getStatus();
            IAStatusLog.getInstance().addStatus(status);
         }
      }

      if((resourceMode || LifeCycleManager.isMergeModuleMode()) && this.installer.getMaintModeConfigs().isMaintModeSupportEnabled() && !ZeroGPlatform.isPureJava()) {
         String executeArchive = "Execute.zip";
         String executeDir = ZeroGPlatform.findResourceDirectory(executeArchive);
         if(executeDir == null) {
            String installerArchive = "installer.zip";
            String installerDir = ZeroGPlatform.findResourceDirectory(installerArchive);
            if(installerDir != null) {
               this.copyStrippedArchive(new File(installerDir + File.separator + installerArchive), new File(instDataPath + "installer.zip"));
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "installer.zip", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               String[] names = new String[]{"InstalledMedias.properties", "MediaFiles.properties"};
               if(ZeroGPlatform.isPureJava()) {
                  this.copyResourcesToInstData(instDataPath, resourceMode);
                  return;
               }

               for(int index = 0; index < names.length; ++index) {
                  if((new File(installerDir + File.separator + names[index])).exists()) {
                     CopyFile.copy(new File(installerDir + File.separator + names[index]), new File(instDataPath + names[index]), this.installer, true);
                     this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + names[index], true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                  }
               }
            }
         } else {
            this.copyStrippedArchive(new File(executeDir + File.separator + executeArchive), new File(instDataPath + "Execute.zip"));
            this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Execute.zip", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
            String[] names = new String[]{"InstalledMedias.properties", "MediaFiles.properties"};
            if(ZeroGPlatform.isPureJava()) {
               this.copyResourcesToInstData(instDataPath, resourceMode);
               return;
            }

            for(int index = 0; index < names.length; ++index) {
               if((new File(executeDir + File.separator + names[index])).exists()) {
                  CopyFile.copy(new File(executeDir + File.separator + names[index]), new File(instDataPath + names[index]), this.installer, true);
                  this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + names[index], true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               }
            }
         }
      }

      try {
         if(ZeroGPlatform.isWindows) {
            if(!resourceMode || !this.installer.getMaintModeConfigs().isMaintModeSupportEnabled() || ZeroGPlatform.isPureJava()) {
               if((!this.installer.getMaintModeConfigs().isMaintModeSupportEnabled() || !ZeroGPlatform.isPureJava()) && this.installer.getMaintModeConfigs().isMaintModeSupportEnabled()) {
                  String laxManifestDir = ZeroGPlatform.findResourceDirectory("laxmanifest.txt");
                  CopyFile.copy(new File(laxManifestDir + File.separator + "laxmanifest.txt"), new File(instDataPath + "laxmanifest.txt"), this.installer, true);
                  this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "laxmanifest.txt", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                  String uninstallManifestDir = ZeroGPlatform.findResourceDirectory("uninstallmanifest.txt");
                  CopyFile.copy(new File(uninstallManifestDir + File.separator + "uninstallmanifest.txt"), new File(instDataPath + "uninstallmanifest.txt"), this.installer, true);
                  this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "uninstallmanifest.txt", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               }
            } else {
               String laxManifestDir = ZeroGPlatform.findResourceDirectory("laxmanifest.txt");
               CopyFile.copy(new File(laxManifestDir + File.separator + "laxmanifest.txt"), new File(instDataPath + "laxmanifest.txt"), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "laxmanifest.txt", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               String uninstallManifestDir = ZeroGPlatform.findResourceDirectory("uninstallmanifest.txt");
               CopyFile.copy(new File(uninstallManifestDir + File.separator + "uninstallmanifest.txt"), new File(instDataPath + "uninstallmanifest.txt"), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "uninstallmanifest.txt", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               String executeArchive = "Execute.zip";
               if(ZeroGPlatform.isUnix && !ZeroGPlatform.isMacOSX) {
                  executeArchive = "installer.zip";
               }

               String[] names = new String[]{"InstalledMedias.properties", "MediaFiles.properties", executeArchive};
               if(ZeroGPlatform.isPureJava()) {
                  this.copyResourcesToInstData(instDataPath, resourceMode);
                  return;
               }

               for(int index = 0; index < names.length; ++index) {
                  String sourceDir = ZeroGPlatform.findResourceDirectory(names[index]);
                  if((new File(sourceDir + File.separator + names[index])).exists()) {
                     CopyFile.copy(new File(sourceDir + File.separator + names[index]), new File(instDataPath + names[index]), this.installer, true);
                     this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + names[index], true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         MaintModeConfiguration maintModeConfigs = this.getInstaller().getMaintModeConfigs();
         if(ZeroGPlatform.isMacOSX && maintModeConfigs.isMaintModeSupportEnabled()) {
            ZeroGSession.getMode();
            if(maintModeConfigs.isAddFeaturesEnabled() || maintModeConfigs.isRemoveFeaturesEnabled()) {
               String scriptDir = ZeroGPlatform.findResourceDirectory("installscript.zip");
               CopyFile.copy(new File(scriptDir + File.separator + "installscript.zip"), new File(instDataPath + "installscript.zip"), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "installscript.zip", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               File resourceArchive = new File(scriptDir + File.separator + "Disk" + "1" + File.separator + "InstData" + File.separator + "Resource1.zip");
               if(resourceArchive.exists()) {
                  ZipFile zipFile = new ZipFile(resourceArchive);
                  ZipEntry launcherEntry = zipFile.getEntry("MakeExecutableAction_zg_ia_sf.jar");
                  if(launcherEntry != null) {
                     ExpandToDiskZip expander = new ExpandToDiskJar();
                     expander.addExpandListener(this);
                     Enumeration entries = zipFile.entries();
                     InputStream launcherStream = null;

                     while(entries.hasMoreElements()) {
                        ZipEntry entry = (ZipEntry)entries.nextElement();
                        if(entry.getName().compareTo(launcherEntry.getName()) == 0) {
                           launcherStream = zipFile.getInputStream(entry);
                        }
                     }

                     if(launcherStream != null) {
                        expander.expand(launcherStream, instDataPath, true, (String[])null, true, true);
                        this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "makeExecutable" + File.separator + "laxunix.sh", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                        this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "makeExecutable", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                        File applicationStub = new File(File.separator + "System" + File.separator + "Library" + File.separator + "Frameworks" + File.separator + "JavaVM.framework" + File.separator + "Resources" + File.separator + "MacOS" + File.separator + "JavaApplicationStub");
                        if(applicationStub.exists()) {
                           CopyFile.copy(applicationStub, new File(instDataPath + "Contents" + File.separator + "JavaApplicationStub"), this.installer, true);
                        }

                        this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Contents" + File.separator + "JavaApplicationStub", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                        this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Contents" + File.separator + "LaunchAnywhere.icns", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                        this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Contents" + File.separator + "PkgInfo", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
                        this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Contents", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));

                        launcherStream.close();
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(LifeCycleManager.isMergeModuleMode() && !resourceMode) {
         String productName = (String)VariableFacade.getInstance().getVariable("PRODUCT_NAME");
         this.copyMergeModuleResource(instDataPath + "Resource1.zip", productName);
      }

   }

   private void copyMergeModuleResource(String archivePath, String productName) {
      if(archivePath != null && productName != null) {
         File archive = new File(archivePath);
         if(archive.exists()) {
            try {
               ZipFile zipFile = new ZipFile(archive.getPath());
               Enumeration entries = zipFile.entries();
               File extracted = null;

               while(entries.hasMoreElements()) {
                  ZipEntry entry = (ZipEntry)entries.nextElement();
                  if(entry.getName().endsWith(productName + ".iam.zip")) {
                     InputStream in = zipFile.getInputStream(entry);
                     extracted = new File(archive.getParent() + File.separator + "Resource2.zip");
                     OutputStream out = new FileOutputStream(extracted);
                     byte[] buffer = new byte[1024];

                     int read;
                     while((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                     }

                     out.close();
                     in.close();
                     System.gc();
                     break;
                  }
               }

               if(extracted != null) {
                  archive.delete();
                  extracted.renameTo(new File(extracted.getParentFile().getPath() + File.separator + "Resource1.zip"));
               }
            } catch (IOException e) {
               System.err.println("Exception during coping the MergeModule resource file " + e.getMessage());
            } catch (Exception e) {
               System.err.println("Exception during coping the MergeModule resource file " + e.getMessage());
            }
         }
      }

   }

   private void copyResourcesToInstData(String instDataPath, boolean resourceMode) {
      try {
         String tempDirPath = ZeroGDirectories.getTempDir().getAbsolutePath() + File.separator;
         if(resourceMode) {
            String resourcePath = (new File(tempDirPath, "Resource1.zip")).getAbsolutePath();
            ZeroGOutputFile resourceFile = ZeroGOutputFileFactory.getInstance().create(resourcePath);
            resourceFile.setTracked(false);
            resourceFile.putStream(ZeroGPlatform.getResourceStream("Disk1/InstData/Resource1.zip"), true);
            ZeroGTargetCheck targetCheck = this.createTargetCheck();
            targetCheck.setTarget((new File(tempDirPath + "Resource1.zip")).getAbsolutePath());
            targetCheck.check();
            String mediaIdPath = tempDirPath + File.separator + "InstallerData" + File.separator + "Disk1" + File.separator + "InstData" + File.separator + "MediaId.properties";
            String installerDataPath = tempDirPath + File.separator + "InstallerData" + File.separator;
            if(targetCheck.isAllowed()) {
               CopyFile.copy(new File(tempDirPath + File.separator + "Resource1.zip"), new File(instDataPath + "Resource1.zip"), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "Resource1.zip", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               File mediaId = new File(mediaIdPath);
               if(mediaId.exists()) {
                  CopyFile.copy(mediaId, new File(instDataPath + "MediaId.properties"), this.installer, true);
                  this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "MediaId.properties", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               }

               if((new File(installerDataPath + "MediaFiles.properties")).exists()) {
                  CopyFile.copy(new File(installerDataPath + "MediaFiles.properties"), new File(instDataPath + "MediaFiles.properties"), this.installer, true);
                  this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "MediaFiles.properties", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               }

               if((new File(installerDataPath + "InstalledMedias.properties")).exists()) {
                  CopyFile.copy(new File(installerDataPath + "InstalledMedias.properties"), new File(instDataPath + "InstalledMedias.properties"), this.installer, true);
                  this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + "InstalledMedias.properties", true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
               }
            } else {
               IAStatus status = targetCheck.getStatus();
               IAStatusLog.getInstance().addStatus(status);
            }
         } else {
            String[] resourceNames = new String[]{"InstallerData" + File.separator + "InstalledMedias.properties", "InstallerData" + File.separator + "MediaFiles.properties", "duplicatesMD5s", "META-INF" + File.separator + "MANIFEST.MF"};
            String[] targetNames = new String[]{"InstalledMedias.properties", "MediaFiles.properties", "duplicatesMD5s", "MANIFEST.MF"};
            String tempName = "temp";
            String tempPath = (new File(tempDirPath, "temp")).getAbsolutePath();
            ZeroGOutputFile tempFile = ZeroGOutputFileFactory.getInstance().create(tempPath);
            tempFile.setTracked(false);

            for(int index = 0; index < targetNames.length; ++index) {
               tempFile.putStream(ZeroGPlatform.getResourceStream(resourceNames[index]), true);
               CopyFile.copy(new File(tempDirPath, "temp"), new File(instDataPath + targetNames[index]), this.installer, true);
               this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), instDataPath + targetNames[index], true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public int getUninstallSequenceNum() {
      return 1;
   }

   public String getUninstallDisplayName(String propertyValue) {
      return null;
   }

   public String[] uninstall(String propertyValue) {
      return null;
   }

   public int getUninstallSortType() {
      return 0;
   }

   public ZeroGSortComparator createSortComparisonObject() {
      return null;
   }

   public String getUninstallFilePath(String propertyValue) {
      return null;
   }

   private void scheduleUninstaller(IAStatus status) {
      File sourceBundle = null;
      File sourceBundleContents = null;
      long timestamp = -1L;
      MaintModeConfiguration maintModeConfigs = this.installer.getMaintModeConfigs();
      if(this.getInstaller().getFileModificationTimestampBehavior() == 2) {
         timestamp = this.getInstaller().getFileModificationTimestamp();
      }

      Vector scheduled = new Vector();
      Vector archivePaths = new Vector();
      File[] sourceArchives = null;
      String[] lookups = new String[6];
      lookups[0] = ZeroGPlatform.findArchiveFor("com/zerog/ia/uninstaller/UnInstaller.class");
      lookups[1] = ZeroGPlatform.findArchiveFor("com/zerog/ia/installer/Main.class");
      lookups[2] = ZeroGPlatform.findArchiveFor("i18nresources/custom_" + systemLocale);
      lookups[3] = ZeroGPlatform.findArchiveFor("com/zerog/ia/installer/images/introImage.png");
      lookups[4] = ZeroGPlatform.findArchiveFor("com/zerog/lax/LAX.class");
      lookups[5] = ZeroGPlatform.findArchiveFor("com/zerog/ia/platform/SysJD.class");

      for(int index = 0; index < lookups.length; ++index) {
         if(lookups[index] != null) {
            if(!archivePaths.contains(lookups[index])) {
               archivePaths.addElement(lookups[index]);
            }

            lookups[index] = null;
         }
      }

      int archiveCount = archivePaths.size();
      Vector subinstallerArchives = new Vector();
      int subinstallerCount = 0;

      try {
         if(this.installer.getMaintModeConfigs().isMaintModeSupportEnabled() && (this.installer.getMaintModeConfigs().isAddFeaturesEnabled() || this.installer.getMaintModeConfigs().isRepairInstallsEnabled())) {
            subinstallerCount = this.collectSubinstallerArchives(subinstallerArchives, this.installer.getAllSubInstallers());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(archiveCount > 0) {
         if(subinstallerCount > 0) {
            sourceArchives = new File[archiveCount + subinstallerCount];
         } else {
            sourceArchives = new File[archiveCount];
         }

         for(int index = 0; index < archiveCount; ++index) {
            ZeroGLog.debug(description + " Retrieving classes from " + archivePaths.elementAt(index));
            sourceArchives[index] = new File((String)archivePaths.elementAt(index));
         }

         if(subinstallerCount > 0) {
            int index = archiveCount;
            int subIndex = 0;

            while(index < subinstallerCount + archiveCount) {
               ZeroGLog.debug(description + " Retrieving classes from " + subinstallerArchives.elementAt(subIndex));
               sourceArchives[index] = new File((String)subinstallerArchives.elementAt(subIndex));
               ++index;
               ++subIndex;
            }
         }
      } else {
         ZeroGLog.error(description + " Unable to find zip to retrieve classes from!");
         status.addError("Unable to retrieve uninstaller classes from Installer ZIP", 97);
      }

      InputStream manifestStream = ZeroGPlatform.getResourceStream("uninstallmanifest.txt");
      InputStream customCodeManifest = ZeroGPlatform.getOptionalResourceStream("cc/manifest", false);
      if(customCodeManifest == null) {
         ZeroGLog.debug("No Custom Code ZIP found");
      }

      File destinationBundle = null;
      Vector resourceNames = new Vector();
      ExternalPropertyLoader propertyLoader = this.installer.getExternalPropertyLoader();
      String defaultProperties = propertyLoader.getPropertiesPath(false);
      String systemLocaleProperties = propertyLoader.getPropertiesPath(false, systemLocale, "", "");
      String defaultCustomProperties = propertyLoader.getPropertiesPath(true);
      String systemLocaleCustomProperties = propertyLoader.getPropertiesPath(true, systemLocale, "", "");
      if(!propertyLoader.getCurrentLocale().toString().equals((new Locale(systemLocale, "")).toString())) {
         resourceNames.addElement(defaultProperties);
         resourceNames.addElement(defaultCustomProperties);
      }

      resourceNames.addElement(systemLocaleProperties);
      resourceNames.addElement(systemLocaleCustomProperties);
      InstallFrameConfigurator frameConfigurator = this.installer.getInstallFrameConfigurator();
      resourceNames.addElement(ZeroGPlatform.getResourcePath(frameConfigurator.getBackgroundImagePath(), frameConfigurator.getBackgroundImageName(), true));
      if(frameConfigurator.getDecorationType() == 1) {
         resourceNames.addElement(ZeroGPlatform.getResourcePath(this.installer.getPanelImagePath(), this.installer.getPanelImageName(), true));
      } else {
         resourceNames.addElement(ZeroGPlatform.getResourcePath(frameConfigurator.getLabelBackgroundImagePath(), frameConfigurator.getLabelBackgroundImageName(), true));
      }

      resourceNames.addElement(ZeroGPlatform.getResourcePath(frameConfigurator.getCurrentLabelIconPath(), frameConfigurator.getCurrentLabelIconName(), true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath(frameConfigurator.getPreviousLabelIconPath(), frameConfigurator.getPreviousLabelIconName(), true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath(frameConfigurator.getFutureLabelIconPath(), frameConfigurator.getFutureLabelIconName(), true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath(this.installer.getUserSplashPath(), this.installer.getUserSplashName(), true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath(Installer.getDefaultUserSplashPath(), Installer.getDefaultUserSplashName(), true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "startingLabelIcon.png", true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "billboard_default.png", true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "typical.png", true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "minimal.png", true));
      resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "customIcon.png", true));
      if(ZeroGPlatform.isPureJava()) {
         resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "disclosureTriUp.gif", true));
         resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "dirOutUp.gif", true));
         resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "dirIntoUp.gif", true));
         resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "dirNewDown.gif", true));
         resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "folder.gif", true));
         resourceNames.addElement(ZeroGPlatform.getResourcePath("com/zerog/ia/installer/images/", "file.gif", true));
      }

      resourceNames.addElement("licenses/ICU-License.htm");
      Enumeration bundles = this.getInstaller().getExternalResourceBundles().elements();

      while(bundles.hasMoreElements()) {
         ExternalResourceBundle bundle = (ExternalResourceBundle)bundles.nextElement();
         String systemLocaleBundle = "userLocales/" + bundle.getBundleName() + "_" + systemLocale + ".properties";
         if(ZeroGPlatform.findArchiveFor(systemLocaleBundle) != null) {
            resourceNames.add(systemLocaleBundle);
         }

         String currentLocale = propertyLoader.getCurrentLocale().toString();
         if(!systemLocale.equals(currentLocale)) {
            String currentLocaleBundle = "userLocales/" + bundle.getBundleName() + "_" + currentLocale + ".properties";
            if(ZeroGPlatform.findArchiveFor(currentLocaleBundle) != null) {
               resourceNames.add(currentLocaleBundle);
            }
         }
      }

      String[] resourceArray = new String[resourceNames.size()];
      resourceNames.copyInto(resourceArray);
      File uninstallerJar;
      if(ZeroGPlatform.isMacOSX && this.getGuiLauncher() && !ZeroGPlatform.isPureJava()) {
         uninstallerJar = this.createMacBundle(sourceBundle, sourceBundleContents, timestamp, destinationBundle);
      } else {
         uninstallerJar = new File(this.getDestinationPath(), "uninstaller.jar");
      }

      ZeroGLog.debug("Final destination for the \"uninstaller.jar\" is: " + uninstallerJar.getAbsolutePath());
      ZeroGTargetCheck targetCheck = this.createTargetCheck();
      targetCheck.setTarget(uninstallerJar.getAbsolutePath());
      targetCheck.check();
      ZeroGUninstallerJarBuilder jarBuilder = null;
      OutputStream jarStream = null;
      ZipFile[] customCodeArchives = null;
      if(!targetCheck.isAllowed()) {
         status.addError(targetCheck.getMessage(), 99);
      } else {
         ByteArrayInputStream propertiesStream = this.createPropertiesStream(status);

         try {
            jarStream = ZeroGOutputFileFactory.getInstance().create(uninstallerJar.getAbsolutePath()).getOutputStream();
            ZipFile customCodeArchive = this.createCustomCodeZip();
            if(customCodeArchive != null) {
               customCodeArchives = new ZipFile[]{customCodeArchive};
            }

            if(customCodeManifest != null) {
               jarBuilder = new ZeroGUninstallerJarBuilder(jarStream, sourceArchives, new InputStream[]{manifestStream, customCodeManifest}, resourceArray, customCodeArchives, new InputStream[]{propertiesStream}, new String[]{"uninstaller.properties"});
            } else {
               jarBuilder = new ZeroGUninstallerJarBuilder(jarStream, sourceArchives, new InputStream[]{manifestStream}, resourceArray, customCodeArchives, new InputStream[]{propertiesStream}, new String[]{"uninstaller.properties"});
            }

            if(ZeroGPlatform.isPureJava()) {
               jarBuilder.setLauncherName("uninstall");
            }
         } catch (Throwable t) {
            System.gc();
            t.printStackTrace();
            status.addError("Error installing uninstaller: " + t.toString(), 97);
         }
      }

      if(!ZeroGPlatform.isPureJava()) {
         this.configureLaxProperties();
      }

      try {
         if(ZeroGPlatform.isWindows && !ZeroGPlatform.isPureJava()) {
            InstallDirectory resourceDirectory = this.createResourceDirectory();
            scheduled.addElement(resourceDirectory);
            this.insertIntoParent(resourceDirectory);
            InstallFile nativeFile;
            if(ZeroGPlatform.isAmd64Vm()) {
               nativeFile = this.createInstallFile("iawin64_x64.dll", "iawin64_x64.dll");
               scheduled.addElement(nativeFile);
               resourceDirectory.addVisualChild(nativeFile);
               nativeFile.addInstallParents(this.getInstallParents());
            } else if(ZeroGPlatform.is64BitVm()) {
               nativeFile = this.createInstallFile("iawin64.dll", "iawin64.dll");
               scheduled.addElement(nativeFile);
               resourceDirectory.addVisualChild(nativeFile);
               nativeFile.addInstallParents(this.getInstallParents());
            } else {
               nativeFile = this.createInstallFile("iawin32.dll", "iawin32.dll");
               scheduled.addElement(nativeFile);
               resourceDirectory.addVisualChild(nativeFile);
               nativeFile.addInstallParents(this.getInstallParents());
            }

            String nativeArchitecture = Sys.getNativeArchitecture();
            if(nativeArchitecture.equals("IA64") && !ZeroGPlatform.is64BitVm()) {
               nativeFile = this.createInstallFile("win64_32.exe", "win64_32.exe");
               scheduled.addElement(nativeFile);
               resourceDirectory.addVisualChild(nativeFile);
               nativeFile.addInstallParents(this.getInstallParents());
            }

            if(nativeArchitecture.equals("AMD64") && !ZeroGPlatform.is64BitVm()) {
               nativeFile = this.createInstallFile("win64_32_x64.exe", "win64_32_x64.exe");
               scheduled.addElement(nativeFile);
               resourceDirectory.addVisualChild(nativeFile);
               nativeFile.addInstallParents(this.getInstallParents());
            }

            nativeFile = this.createInstallFile("remove.exe", "remove.exe");
            scheduled.addElement(nativeFile);
            resourceDirectory.addVisualChild(nativeFile);
            nativeFile.addInstallParents(this.getInstallParents());

            try {
               if(!VariableManager.getInstance().substitute("$REGISTER_UNINSTALLER_WINDOWS$").toLowerCase().equals("false") && !DetermineInstanceNumForWindowsRegistry.getInstance().isInstanceRegistered(this.getInstaller(), this.getInstaller().getInstallerInfoData().getProductName(), uninstallRegistryKey)) {
                  MakeRegEntry displayNameEntry = this.createDisplayNameEntry();
                  // fall back to the per-user key when the machine-wide one is not writable
                  if(!ZeroGPlatform.isPureJava() && !this.canWriteRegistryValue(displayNameEntry.getKey(), displayNameEntry.getValueName(), displayNameEntry.getValue())) {
                     uninstallRegistryKey = "HKEY_CURRENT_USER\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall";
                  }

                  this.addRegistryEntry(this.createDisplayNameEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createUninstallStringEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createPublisherEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createUrlInfoAboutEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createUrlUpdateInfoEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createContactEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createProductIdEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createInstallLocationEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createInstallDateEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createHelpLinkEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createDisplayVersionEntry(), scheduled, resourceDirectory);
                  this.addRegistryEntry(this.createCommentsEntry(), scheduled, resourceDirectory);
               }
            } catch (Throwable t) {
               status.addError("Error adding Windows registry entries (Uninstaller may not show up in Add/Remove Programs): " + t.toString(), 98);
            }
         }

         if(!ZeroGPlatform.isMacOSX || !this.getGuiLauncher()) {
            try {
               if(maintModeConfigs.isMaintModeSupportEnabled() && (maintModeConfigs.isAddFeaturesEnabled() || maintModeConfigs.isRepairInstallsEnabled())) {
                  InstallDirectory instDataDirectory = this.createInstDataDirectory();
                  scheduled.addElement(instDataDirectory);
                  this.insertIntoParent(instDataDirectory);
               }
            } catch (Throwable t) {
               status.addError("Error creating InstData directory : " + t.toString(), 98);
            }
         }
      } catch (ClassCastException e) {
         ZeroGLog.error(description + " couldn't schedule actions!");
         ZeroGLog.error(description + " can't install uninstaller.");
         status.addError("Unable to schedule Uninstaller components for installation", 97);
      }

      if(!ZeroGPlatform.isMacOSX || !this.getGuiLauncher()) {
         this.addUninstallEntry(new ZeroGUninstallEntry(this.getInstallComponent(), uninstallerJar.getAbsolutePath(), true, this.getRollbackEnabledCancel(), this.getRollbackEnabledError()));
      }

      if(!ZeroGPlatform.isPureJava()) {
         try {
            this.setShouldUninstall(true);
            status.addStatus(super.installSelf());
         } catch (Exception e) {
            ZeroGLog.error("Failure to install Uninstaller executable");
            if(ZeroGLog.isStackTraceEnabled()) {
               e.printStackTrace();
            }

            status.addError("Failure to install Uninstaller executable: " + e.toString(), 97);
         }

         this.installPieces(scheduled);
      }

      status.addStatus(this.serializeInstallScript(jarBuilder));
      VariableSnapshotManager.getInstance().setSerializationLocation(this.getDestinationPath());

      try {
         if(jarBuilder != null) {
            try {
               jarBuilder.build();
               this.applyModificationTime(timestamp, uninstallerJar, jarStream);
            } finally {
               try {
                  if(jarStream != null) {
                     jarStream.flush();
                     jarStream.close();
                  }

                  if(manifestStream != null) {
                     manifestStream.close();
                  }

                  if(customCodeManifest != null) {
                     customCodeManifest.close();
                  }

                  if(customCodeArchives != null) {
                     for(int index = 0; index < customCodeArchives.length; ++index) {
                        customCodeArchives[index].close();
                     }
                  }
               } catch (Exception e) {
                  ;
               }

            }
         }
      } catch (Throwable t) {
         ZeroGLog.error("Error installing uninstaller: " + t.getMessage());
         status.addError("Error installing uninstaller: " + t.toString(), 97);
      }

      InputStream resourcesStream = null;

      try {
         resourcesStream = ZeroGResourceLoader.getInstance().getResourceStream("uninstallerResources.zip");
         status.addStatus(this.installUninstallerResources(resourcesStream));
      } catch (IOException e) {
         ZeroGLog.info("uninstallerResources.zip not being included with uninstaller, probably because there were no such resources");
      } finally {
         if(resourcesStream != null) {
            try {
               resourcesStream.close();
            } catch (Exception e) {
               ;
            }
         }

      }

   }

   private int collectSubinstallerArchives(Vector archives, Vector subinstallers) {
      Enumeration elements = subinstallers.elements();

      while(elements != null && elements.hasMoreElements()) {
         archives.addAll(((Subinstaller)elements.nextElement()).getArchivePaths());
      }

      return archives.size();
   }

   private boolean canWriteRegistryValue(String key, String valueName, String value) {
      boolean writable = true;
      ZeroGRegistryValueWriter writer = new ZeroGRegistryValueWriter(key, valueName, 0, value, 1, false);

      try {
         writer.write(this.getInstallComponent());
      } catch (ZeroGRegistryException e) {
         writable = false;
      }

      return writable;
   }

   private void applyModificationTime(long timestamp, File file, OutputStream stream) {
      if(stream instanceof ZeroGTargetOutputStream && stream != null) {
         new File(((ZeroGTargetOutputStream)stream).getTarget().getPath());
      }

      this.setFileModificationTimestamp(file, timestamp);
   }

   private ByteArrayInputStream createPropertiesStream(IAStatus status) {
      Properties properties = this.buildUninstallerProperties(status);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      properties.save(out, "InstallAnywhere Uninstaller Properties. DO NOT EDIT");
      return new ByteArrayInputStream(out.toByteArray());
   }

   private ZipFile createCustomCodeZip() throws IOException, ZeroGFileException {
      String tempDirPath = ZeroGDirectories.getTempDir().getAbsolutePath() + File.separator;
      if(ZeroGSession.needsTempDir()) {
         File tempDir = new File(ZeroGDirectories.getTempDir().getAbsolutePath());
         if(!tempDir.exists()) {
            tempDir.mkdir();
         }
      }

      String archiveName = "uninstallerCustomCode.jar";
      String archivePath = (new File(tempDirPath, archiveName)).getAbsolutePath();
      FileActionResource resource = this.getFileActionContext().getFileActionResource(archiveName);
      if(resource.getSize() == 0L) {
         return null;
      } else {
         InputStream in = resource.getInputStream();
         ZeroGOutputFile outputFile = ZeroGOutputFileFactory.getInstance().create(archivePath);
         outputFile.setTracked(false);
         outputFile.putStream(in, true);
         return new ZipFile(archivePath);
      }
   }

   private IAStatus serializeInstallScript(ZeroGUninstallerJarBuilder jarBuilder) {
      ZeroGScriptSerializer.filter = new ZeroGSerializationFilter();
      IAStatus status = new IAStatus(this, 95);
      ZeroGOutputFile scriptFile = ZeroGOutputFileFactory.getInstance().create((new File(this.getDestinationPath(), "InstallScript.iap_xml")).getAbsolutePath());
      scriptFile.setTracked(true);
      ZeroGTargetCheck targetCheck = this.createTargetCheck();
      targetCheck.setTarget(scriptFile.getPath());
      targetCheck.check();
      Installer uninstallInstaller = Installer.createSecondaryInstaller();
      uninstallInstaller.setIsPreSerializedInstallerForUninstaller(true);
      Enumeration preInstallActions = this.installer.getPreInstallActions().elements();

      while(preInstallActions.hasMoreElements()) {
         Object action = preInstallActions.nextElement();
         if(action instanceof CheckDiskSpace || action instanceof CheckDiskSpaceConsole) {
            this.installer.getPreInstallActions().remove(action);
         }
      }

      uninstallInstaller.setPreInstallActions(this.installer.getPreInstallActions());
      uninstallInstaller.setPostInstallActions(this.installer.getPostInstallActions());
      uninstallInstaller.setPreUninstallActions(this.installer.getPreUninstallActions());
      uninstallInstaller.setUninstallCategories(this.installer.getUninstallCategories());
      uninstallInstaller.setPostUninstallActions(this.installer.getPostUninstallActions());
      uninstallInstaller.setInputLanguage(this.installer.getInputLanguage());
      uninstallInstaller.setInstallFrameConfigurator(this.installer.getInstallFrameConfigurator());
      uninstallInstaller.setPanelImagePath(this.installer.getPanelImagePath());
      uninstallInstaller.setPanelImageName(this.installer.getPanelImageName());
      uninstallInstaller.setInstallProgressImageOption(this.installer.getInstallProgressImageOption());
      uninstallInstaller.setInstallProgressImagePath(this.installer.getInstallProgressImagePath());
      uninstallInstaller.setInstallProgressImageName(this.installer.getInstallProgressImageName());
      uninstallInstaller.setSupportsAWTUI(this.installer.getSupportsAWTUI());
      uninstallInstaller.setSupportsSwingUI(this.installer.getSupportsSwingUI());
      uninstallInstaller.setSupportsConsoleUI(this.installer.getSupportsConsoleUI());
      uninstallInstaller.setSupportsSilentUI(this.installer.getSupportsSilentUI());
      uninstallInstaller.setUseJCEEncryption(this.installer.getUseJCEEncryption());
      uninstallInstaller.setEncryptionAlgorithm(this.installer.getEncryptionAlgorithm());
      uninstallInstaller.getInstallerInfoData().setProductID(this.installer.getInstallerInfoData().getProductID());
      uninstallInstaller.setReplayVariablesExcluded(this.installer.getReplayVariablesExcluded());
      uninstallInstaller.setNotUpdateGlobalRegistry(this.installer.getNotUpdateGlobalRegistry());
      uninstallInstaller.setExternalResourceBundles(this.installer.getExternalResourceBundles());
      uninstallInstaller.setMaintModeConfigs(this.installer.getMaintModeConfigs());
      uninstallInstaller.setCustomInstallSet(this.installer.getCustomInstallSet());
      uninstallInstaller.setWindowsVmSearchPaths(this.installer.getWindowsVmSearchPaths());
      uninstallInstaller.setUnixVmSearchPaths(this.installer.getUnixVmSearchPaths());
      uninstallInstaller.setBuildSettings(this.installer.getBuildSettings());
      uninstallInstaller.setClasspath(this.installer.getClasspath());
      uninstallInstaller.setSuiteObjects(this.installer.getSuiteObjects());
      uninstallInstaller.setAdvertisedVariables(this.installer.getAdvertisedVariables());
      uninstallInstaller.setMacOSXPermissions(this.installer.getMacOSXPermissions());
      uninstallInstaller.setUnixPermissions(this.installer.getUnixPermissions());
      uninstallInstaller.setInstallLogEnabled(this.installer.getInstallLogEnabled());
      Enumeration visualChildren = this.installer.getVisualChildren();
      Enumeration installSets = this.installer.getInstallSets();
      if(visualChildren != null) {
         while(visualChildren.hasMoreElements()) {
            InstallPiece piece = (InstallPiece)visualChildren.nextElement();
            uninstallInstaller.addVisualChild(piece);
            piece.setInstaller(uninstallInstaller);
            Enumeration rules = piece.getRules();

            while(rules != null && rules.hasMoreElements()) {
               ((Rule)rules.nextElement()).setInstaller(uninstallInstaller);
            }
         }
      }

      Enumeration installChildren = this.installer.getInstallChildren();
      if(installChildren != null) {
         while(installChildren.hasMoreElements()) {
            InstallPiece piece = (InstallPiece)installChildren.nextElement();
            uninstallInstaller.addInstallChild(piece);
            piece.setInstaller(uninstallInstaller);
            Enumeration rules = piece.getRules();

            while(rules != null && rules.hasMoreElements()) {
               ((Rule)rules.nextElement()).setInstaller(uninstallInstaller);
            }
         }
      }

      Enumeration uninstallActions = uninstallInstaller.getAllUninstallActions().elements();

      while(uninstallActions.hasMoreElements()) {
         InstallPiece piece = (InstallPiece)uninstallActions.nextElement();
         piece.setInstaller(uninstallInstaller);
         Enumeration rules = piece.getRules();

         while(rules != null && rules.hasMoreElements()) {
            ((Rule)rules.nextElement()).setInstaller(uninstallInstaller);
         }
      }

      if(targetCheck.isAllowed()) {
         try {
            VariableManager.getInstance().setSubstitutionEnabled(false);

            try {
               ZeroGSerializedScript script = ZeroGScriptSerializer.serialize(new File(scriptFile.getPath()), uninstallInstaller, false);
               if(script != null && jarBuilder != null) {
                  jarBuilder.addScript(script);
               }
            } finally {
               VariableManager.getInstance().setSubstitutionEnabled(true);
            }
         } catch (IOException e) {
            status.addError(e.getMessage(), 97);
            ZeroGLog.warn("Failed to copy script for uninstaller");
         }
      }

      if(installSets != null) {
         while(installSets.hasMoreElements()) {
            InstallSet installSet = (InstallSet)installSets.nextElement();
            if(!this.installer.installSets.contains(installSet)) {
               this.installer.installSets.addElement(installSet);
            }
         }
      }

      return status;
   }

   private IAStatus installUninstallerResources(InputStream in) {
      IAStatus status = new IAStatus(this, 95);
      ZeroGOutputFile resourcesFile = ZeroGOutputFileFactory.getInstance().create((new File(this.getDestinationPath(), "uninstallerResources.zip")).getAbsolutePath());
      resourcesFile.setTracked(true);
      ZeroGTargetCheck targetCheck = this.createTargetCheck();
      targetCheck.setTarget(resourcesFile.getPath());
      targetCheck.check();

      try {
         resourcesFile.write(in);
      } catch (Exception e) {
         ZeroGLog.error("exception installing uninstaller resources: " + e);
         status.addError(e.getMessage(), 97);
      }

      return status;
   }

   private int getUninstallerDirDepth() {
      GhostDirectory ghostDirectory = this.findGhostDirectory();
      int depth = this.countPathSeparators(this.getDestinationPath()) - this.countPathSeparators(ghostDirectory.getDestinationPath());
      if(ghostDirectory.getDestinationFolder().getId() == 155) {
         ++depth;
      }

      return depth;
   }

   public long getSizeSelf() {
      long baseSize = super.getSizeSelf();
      ZeroGLog.debug("#### IU.getSizeSelf(1) = " + baseSize);
      long size = baseSize + 615000L;
      long total;
      if(ZeroGPlatform.isWindows) {
         total = size + 140000L;
      } else {
         total = size + 10000L;
      }

      ZeroGLog.debug(" IU.getSizeSelf(2) = " + total);

      try {
         total += (long)Integer.parseInt((String)InstallPiece.variables.getVariable("$IA_CUSTOM_CODE_ZIP_SIZE$"));
      } catch (Exception e) {
         String customCodeSize = (String)InstallPiece.variables.getVariable("$IA_CUSTOM_CODE_ZIP_SIZE$");
         ZeroGLog.warn("Custom Code Zip Size var was improperly set or not set: not adding this value to set size self in InstallUninstaller. Size was: " + customCodeSize);
      }

      ZeroGLog.debug(" IU.getSizeSelf(3) = " + total);
      ZeroGLog.debug("Uninstaller.getSize(): " + total + ": " + this.makeSourcePath());
      return total;
   }

   private GhostDirectory findGhostDirectory() {
      InstallPiece parent;
      for(parent = this.getVisualParent(); parent != null && !(parent instanceof GhostDirectory); parent = parent.getVisualParent()) {
         ;
      }

      return (GhostDirectory)parent;
   }

   private int countPathSeparators(String path) {
      String normalized = ZeroGPlatform.normalizePath(path.replace('\\', '/'));
      if(ZeroGPlatform.isWindows && normalized.length() == 2 && normalized.charAt(1) == ':') {
         normalized = normalized + "/";
      }

      int count = 0;

      for(int index = 0; index < normalized.length(); ++index) {
         if(normalized.charAt(index) == '/') {
            ++count;
         }
      }

      return count;
   }

   private void insertIntoParent(Action action) throws ClassCastException {
      ((Action)this.getVisualParent()).insertVisualInstallable(action, this);
      action.addInstallParents(this.getInstallParents());
   }

   private InstallDirectory createResourceDirectory() {
      InstallDirectory directory = new InstallDirectory();
      directory.setDestinationName("resource");
      directory.setShouldUninstall(true);
      return directory;
   }

   private InstallDirectory createInstDataDirectory() {
      InstallDirectory directory = new InstallDirectory();
      directory.setDestinationName("InstData");
      directory.setShouldUninstall(true);
      return directory;
   }

   private void addRegistryEntry(MakeRegEntry regEntry, Vector scheduled, InstallPiece parent) {
      if(regEntry != null) {
         scheduled.addElement(regEntry);
         parent.addVisualChild(regEntry);
         regEntry.addInstallParents(this.getInstallParents());
      }

   }

   private InstallFile createInstallFile(String resourceName, String destinationName) {
      File nativeFile = new File(ZeroGPlatform.getNativeLibDirectory(), resourceName);
      InstallFile installFile = new InstallFile();
      installFile.setMacBinary(false);

      try {
         BufferedInputStream in = new BufferedInputStream(new FileInputStream(nativeFile));
         ZeroGStreamSource source = new ZeroGStreamSource(in);
         source.setName(resourceName);
         installFile.setSource(source);
      } catch (IOException e) {
         try {
            InputStream in = ZeroGResourceLoader.getInstance().getResourceStream(resourceName);
            ZeroGStreamSource source = new ZeroGStreamSource(in);
            source.setName(resourceName);
            installFile.setSource(source);
         } catch (IOException e1) {
            ZeroGLog.error(description + " unable to find: " + resourceName);
         }
      }

      installFile.setDestinationName(destinationName);
      installFile.setShouldUninstall(true);
      installFile.setAlwaysOverwrite(true);
      return installFile;
   }

   private String getInstanceProductName(String registryKey) {
      if(this.instanceProductName != null) {
         return this.instanceProductName;
      } else {
         Installer installer = this.getInstaller();
         String productName = installer.getInstallerInfoData().getProductName();
         if(installer.getInstanceDefinition().isEnableInstanceManagement() && installer.getMaintModeConfigs().isMaintModeSupportEnabled()) {
            int number;
            if(!this.instanceNumberKnown) {
               number = DetermineInstanceNumForWindowsRegistry.getInstance().getInstanceNumber(installer, productName, registryKey);
               this.instanceNumber = number;
            } else {
               number = this.instanceNumber;
            }

            if(number <= 0) {
               this.instanceProductName = productName;
            } else {
               this.instanceProductName = productName + "(" + number + ")";
            }
         } else {
            this.instanceProductName = productName;
         }

         return this.instanceProductName;
      }
   }

   private MakeRegEntry createDisplayNameEntry() {
      MakeRegEntry entry = new MakeRegEntry();
      String productName = this.getInstaller().getInstallerInfoData().getProductName();
      entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
      entry.setValueName("DisplayName");
      String installDir = VariableManager.getInstance().substitute("$USER_INSTALL_DIR$");
      if(this.getInstaller().getInstanceDefinition().isEnableInstanceManagement() && this.getInstaller().getMaintModeConfigs().isMaintModeSupportEnabled()) {
         entry.setValue(productName + " (" + installDir + ")");
      } else {
         entry.setValue(productName);
      }

      return entry;
   }

   private MakeRegEntry createUninstallStringEntry() {
      MakeRegEntry entry = new MakeRegEntry();
      entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
      entry.setValueName("UninstallString");
      entry.setValue("\"" + this.getDestinationPath() + this.getDestinationName() + "\"");
      return entry;
   }

   private MakeRegEntry createPublisherEntry() {
      String vendorName = this.getInstaller().getInstallerInfoData().getVendorName();
      if(vendorName != null && !vendorName.trim().equals("")) {
         MakeRegEntry entry = new MakeRegEntry();
         entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
         entry.setValueName("Publisher");
         entry.setValue(vendorName);
         return entry;
      } else {
         return null;
      }
   }

   private MakeRegEntry createUrlInfoAboutEntry() {
      String vendorURL = this.getInstaller().getInstallerInfoData().getVendorURL();
      if(vendorURL != null && !vendorURL.trim().equals("")) {
         MakeRegEntry entry = new MakeRegEntry();
         entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
         entry.setValueName("URLInfoAbout");
         entry.setValue(vendorURL);
         return entry;
      } else {
         return null;
      }
   }

   private MakeRegEntry createUrlUpdateInfoEntry() {
      String productURL = this.getInstaller().getInstallerInfoData().getProductURL();
      if(productURL != null && !productURL.trim().equals("")) {
         MakeRegEntry entry = new MakeRegEntry();
         entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
         entry.setValueName("URLUpdateInfo");
         entry.setValue(productURL);
         return entry;
      } else {
         return null;
      }
   }

   private MakeRegEntry createContactEntry() {
      String email = this.getInstaller().getInstallerInfoData().getEmail();
      if(email != null && !email.trim().equals("")) {
         MakeRegEntry entry = new MakeRegEntry();
         entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
         entry.setValueName("Contact");
         entry.setValue(email);
         return entry;
      } else {
         return null;
      }
   }

   private MakeRegEntry createProductIdEntry() {
      MakeRegEntry entry = new MakeRegEntry();
      entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
      entry.setValueName("ProductID");
      entry.setValue(this.getInstaller().getInstallerInfoData().getProductID().toString());
      return entry;
   }

   private MakeRegEntry createInstallLocationEntry() {
      MakeRegEntry entry = new MakeRegEntry();
      entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
      entry.setValueName("InstallLocation");
      entry.setValue(InstallPiece.variables.substitute("$USER_INSTALL_DIR$"));
      return entry;
   }

   private MakeRegEntry createInstallDateEntry() {
      MakeRegEntry entry = new MakeRegEntry();
      entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
      entry.setValueName("InstallDate");
      Date now = new Date();
      entry.setValue(now.toString());
      return entry;
   }

   private MakeRegEntry createHelpLinkEntry() {
      String supportURL = this.getInstaller().getInstallerInfoData().getSupportURL();
      if(supportURL != null && !supportURL.trim().equals("")) {
         MakeRegEntry entry = new MakeRegEntry();
         entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
         entry.setValueName("HelpLink");
         entry.setValue(supportURL);
         return entry;
      } else {
         return null;
      }
   }

   private MakeRegEntry createDisplayVersionEntry() {
      MakeRegEntry entry = new MakeRegEntry();
      entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
      entry.setValueName("DisplayVersion");
      String version = this.getInstaller().getInstallerInfoData().getVersionMajor() + "." + this.getInstaller().getInstallerInfoData().getVersionMinor() + "." + this.getInstaller().getInstallerInfoData().getVersionRevision() + "." + this.getInstaller().getInstallerInfoData().getVersionSubRevision();
      entry.setValue(version);
      return entry;
   }

   private MakeRegEntry createCommentsEntry() {
      String productDescription = this.getInstaller().getInstallerInfoData().getProductDescription();
      if(productDescription != null && !productDescription.trim().equals("")) {
         MakeRegEntry entry = new MakeRegEntry();
         entry.setKey(uninstallRegistryKey + "\\" + this.getInstanceProductName(uninstallRegistryKey));
         entry.setValueName("Comments");
         entry.setValue(productDescription);
         return entry;
      } else {
         return null;
      }
   }

   private String replaceFirstOccurrence(String text, String target, String replacement) {
      StringBuffer buffer = new StringBuffer(text);
      int start = text.indexOf(target);
      int end = start + target.length();
      if(start != -1 && end <= buffer.length()) {
         buffer.replace(start, end, replacement);
      }

      return buffer.toString();
   }

   private void configureLaxProperties() {
      MaintModeConfiguration maintModeConfigs = this.installer.getMaintModeConfigs();
      boolean maintenanceEnabled = false;
      if(maintModeConfigs.isMaintModeSupportEnabled() && (maintModeConfigs.isAddFeaturesEnabled() || maintModeConfigs.isRepairInstallsEnabled())) {
         maintenanceEnabled = true;
      }

      this.setMainClass("com.zerog.ia.installer.Main");
      ZeroGLog.debug(description + " getDestinationName(): " + this.getDestinationName());
      ZeroGLog.debug(description + " getDestinationPath(): " + this.getDestinationPath());
      this.setDestinationName(this.getDestinationName());
      uninstallerName = this.getDestinationName();
      String prefix = "";
      String classPath;
      if(!LifeCycleManager.isMergeModuleMode()) {
         boolean resourceMode = ZeroGMediaMode.instance.isActive();
         if(ZeroGPlatform.isWindows) {
            String withExecute = prefix + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Execute.zip" + ZeroGPlatform.classpathSeparator;
            String withJar = withExecute + "uninstaller.jar";
            classPath = withJar + ZeroGPlatform.classpathSeparator + "resource";
            if(maintenanceEnabled && resourceMode) {
               classPath = classPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            }

            this.setPropertyList(new LAXPropertyData("lax.nl.win32.microsoftvm.min.version", "3167", ""));
         } else if(ZeroGPlatform.isMacOSX && this.getGuiLauncher()) {
            String withJar = prefix + "$JAVAROOT/uninstaller.jar";
            String withCurrentDir = withJar + ZeroGPlatform.classpathSeparator + ".";
            if(maintenanceEnabled && resourceMode) {
               withCurrentDir = withCurrentDir + ZeroGPlatform.classpathSeparator + "InstData" + FileAction.sep + "Resource1.zip";
            }

            classPath = withCurrentDir + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Execute.zip" + ZeroGPlatform.classpathSeparator;
         } else {
            String withJar = prefix + "uninstaller.jar";
            String withCurrentDir = withJar + ZeroGPlatform.classpathSeparator + ".";
            String withExecute = withCurrentDir + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Execute.zip";
            classPath = withExecute + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "installer.zip" + ZeroGPlatform.classpathSeparator;
            if(maintenanceEnabled && resourceMode) {
               classPath = classPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            }
         }
      } else {
         String jarPath;
         if(ZeroGPlatform.isMacOSX && this.getGuiLauncher()) {
            jarPath = prefix + "$JAVAROOT/uninstaller.jar";
            if(maintenanceEnabled && LifeCycleManager.isMergeModuleMode()) {
               jarPath = jarPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            }
         } else {
            jarPath = prefix + "uninstaller.jar";
            if(maintenanceEnabled && LifeCycleManager.isMergeModuleMode()) {
               jarPath = jarPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            }
         }

         if(ZeroGPlatform.isWindows) {
            String withResource = jarPath + ZeroGPlatform.classpathSeparator + "resource";
            classPath = withResource + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            this.setPropertyList(new LAXPropertyData("lax.nl.win32.microsoftvm.min.version", "3167", ""));
         } else {
            classPath = jarPath + ZeroGPlatform.classpathSeparator + ".";
         }
      }

      String fullClassPath = classPath + ZeroGPlatform.classpathSeparator + "uninstallerResources.zip";
      if(this.getInstaller().getMaintModeConfigs().isMaintModeSupportEnabled() && (this.getInstaller().getMaintModeConfigs().isAddFeaturesEnabled() || this.getInstaller().getMaintModeConfigs().isRepairInstallsEnabled())) {
         if(ZeroGPlatform.isWindows) {
            fullClassPath = fullClassPath + ZeroGPlatform.classpathSeparator + "InstData" + ZeroGPlatform.classpathSeparator;
         } else if(ZeroGPlatform.isMacOSX && this.getGuiLauncher()) {
            fullClassPath = fullClassPath + ZeroGPlatform.classpathSeparator + "InstData" + ZeroGPlatform.classpathSeparator;
            if(maintenanceEnabled && LifeCycleManager.isMergeModuleMode()) {
               fullClassPath = fullClassPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            }
         } else {
            fullClassPath = fullClassPath + ZeroGPlatform.classpathSeparator + "InstData" + ZeroGPlatform.classpathSeparator;
            if(maintenanceEnabled && LifeCycleManager.isMergeModuleMode()) {
               fullClassPath = fullClassPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
            }
         }

         if(ZeroGPlatform.isMacOSX) {
            String withScript = fullClassPath + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "installscript.zip" + ZeroGPlatform.classpathSeparator;
            String withMakeExecutable = withScript + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "makeExecutable" + ZeroGPlatform.classpathSeparator;
            String withContents = withMakeExecutable + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Contents" + ZeroGPlatform.classpathSeparator;
            fullClassPath = withContents + ZeroGPlatform.classpathSeparator + "InstData" + File.separator + "Resource1.zip";
         }
      }

      this.setPropertyList(new LAXPropertyData("lax.class.path", fullClassPath, ""));
      if(!this.getInstaller().getIsMergeModule()) {
         String commandLineArgs = this.getLaxProperty("lax.command.line.args") + " -u";
         commandLineArgs = this.replaceFirstOccurrence(commandLineArgs, "$CMD_LINE_ARGUMENTS$", System.getProperty("lax.command.line.args", "lax.command.line.args"));
         this.setPropertyList(new LAXPropertyData("lax.command.line.args", commandLineArgs, ""));
      } else {
         String parentArgs = System.getProperty("lax.command.line.args");
         StringTokenizer tokenizer = new StringTokenizer(parentArgs, " ");
         String filteredArgs = "";

         while(tokenizer.hasMoreElements()) {
            String token = tokenizer.nextToken();
            // drop "-f <file>" including a quoted file name spanning several tokens
            if(token != null && token.equals("-f")) {
               if(tokenizer.hasMoreElements()) {
                  String fileArg = tokenizer.nextToken();
                  if(fileArg.startsWith("\"") && !fileArg.endsWith("\"")) {
                     for(String quoted = ""; quoted.indexOf("\"") == -1 && tokenizer.hasMoreElements(); quoted = tokenizer.nextToken()) {
                        ;
                     }
                  }
               }

               continue;
            }

            filteredArgs = filteredArgs.length() == 0 ? token : filteredArgs + " " + token;
         }

         String commandLineArgs = this.getLaxProperty("lax.command.line.args") + " -u";
         commandLineArgs = this.replaceFirstOccurrence(commandLineArgs, "$CMD_LINE_ARGUMENTS$", filteredArgs);
         this.setPropertyList(new LAXPropertyData("lax.command.line.args", commandLineArgs, ""));
      }

      if(ZeroGPlatform.isUnix && !ZeroGPlatform.isMacOSX) {
         this.setPropertyList(new LAXPropertyData("lax.user.dir", ZeroGDirectories.getUserDir().toString(), ""));
      }

      this.setPropertyList(new LAXPropertyData("lax.nl.java.compiler", "off", ""));
      this.setPropertyList(new LAXPropertyData("lax.nl.java.option.check.source", "off", ""));
      if(!this.getLaxProperties().containsKey("lax.nl.java.option.java.heap.size.initial")) {
         String initialHeap = System.getProperty("lax.nl.java.option.java.heap.size.initial");
         if(initialHeap == null) {
            initialHeap = "16777216";
         }

         this.setPropertyList(new LAXPropertyData("lax.nl.java.option.java.heap.size.initial", initialHeap, ""));
      }

      if(ZeroGPlatform.isWindows) {
         int launchSetting = this.getInstaller().getLauncher64BitLaunchSetting();
         LAXPropertyData platformProperty = new LAXPropertyData("lax.nl.win32.java.launcher.platform", Integer.toString(launchSetting), "Set this variable to following values for launching on a 64 bit machine.\n0, to Prefer 64bit JVM, if not available use 32 bit JVM\n1, to Prefer 32bit JVM, if not available use 64 bit JVM\n2, to Prefer 64bit JVM, if not available exit with error\n3, to Prefer 32bit JVM, if not available exit with error");
         this.setPropertyList(platformProperty);
      }

      if(!this.getLaxProperties().containsKey("lax.nl.java.option.java.heap.size.max")) {
         String maxHeap = System.getProperty("lax.nl.java.option.java.heap.size.max");
         if(maxHeap == null) {
            maxHeap = "50331648";
         }

         this.setPropertyList(new LAXPropertyData("lax.nl.java.option.java.heap.size.max", maxHeap, ""));
         if(ZeroGLog.isDebugEnabled()) {
            this.addLaxProperty("nl.java.option.additional", "-Dlax.debug.all=true -Dlax.debug.level=3");
            if(ZeroGSession.getUIMode() == 4) {
               File outputFile = new File(this.installer.getInstallDir().getPath(), "uninstall-output.txt");
               this.addLaxProperty("stdout.redirect", outputFile);
               this.addLaxProperty("stderr.redirect", outputFile);
            }
         }
      }

   }

   private void addLaxProperty(String name, Object value) {
      this.setPropertyList(new LAXPropertyData("lax." + name, value.toString(), ""));
   }

   public void setIsDefault(boolean propertyValue) {
   }

   public void setShouldAuthenticate(boolean propertyValue) {
   }

   public boolean evalInstallRules(Hashtable props) {
      boolean passed = this.checkRulesSelf(props);
      ZeroGLog.debug(this.getClass() + " " + this.getVisualName() + ": evaluated to " + passed);
      if(passed) {
         Enumeration installParents = this.getInstallParents();
         if(installParents != null) {
            while(installParents.hasMoreElements()) {
               InstallPiece parent = (InstallPiece)installParents.nextElement();
               if(parent instanceof Installer || parent.evalInstallRules(props)) {
                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public boolean isCopyable() {
      return false;
   }

   private File createMacBundle(File sourceBundle, File sourceBundleContents, long timestamp, File destinationBundle) {
      if(ZeroGLog.isDebugEnabled()) {
         Properties buildSettings = this.getInstaller().getBuildSettings();
         ZeroGLog.debug("The following property is: " + buildSettings.getProperty("com.zerog.ia.installer.options.platform.macosx.authentication"));
      }

      if(ZeroGPlatform.wantsMacAuthentication() || System.getProperty("OSX_AUTH_RC") != null) {
         ZeroGLog.debug("Authentication Wanted in Uninstaller");
         String sourceAppPath;
         if(System.getProperty("OSX_AUTH_RC") != null) {
            sourceAppPath = System.getProperty("OSX_AUTH_RC");
         } else {
            sourceAppPath = ZeroGPlatform.getSourceAppPath();
         }

         if(sourceAppPath != null) {
            try {
               this.useAuthenticator = true;
               File sourceDotApp = new File(sourceAppPath);
               ZeroGLog.debug("sourceDotAppDirectory: " + sourceAppPath);
               File sourceContents = new File(sourceDotApp, "Contents/");
               File sourceMacOS = new File(sourceContents, "MacOS/");
               File sourceResources = new File(sourceContents, "Resources/");
               File destinationDotApp = new File(this.getDestinationPath(), this.getBundleName() + ".app");
               ZeroGLog.debug("destinationDotApp: " + destinationDotApp.getAbsolutePath());
               File destinationContents = new File(destinationDotApp, "Contents/");
               File destinationMacOS = new File(destinationContents, "MacOS/");
               File destinationResources = new File(destinationContents, "Resources/");
               destinationMacOS.mkdirs();
               destinationResources.mkdirs();
               FilenameFilter lprojFilter = new FilenameFilter() {
                  public boolean accept(File dir, String name) {
                     return (new File(dir, name)).isDirectory() && name.endsWith(".lproj");
                  }
               };
               FilenameFilter uninstallStringsFilter = new FilenameFilter() {
                  public boolean accept(File dir, String name) {
                     return (new File(dir, name)).isFile() && name.startsWith("Uninstall");
                  }
               };
               String[] lprojDirs = sourceResources.list(lprojFilter);
               if(lprojDirs != null) {
                  for(int index = 0; index < lprojDirs.length; ++index) {
                     File sourceLproj = new File(sourceResources, lprojDirs[index]);
                     File destinationLproj = new File(destinationResources, lprojDirs[index]);
                     destinationLproj.mkdirs();
                     String[] stringsFiles = sourceLproj.list(uninstallStringsFilter);

                     for(int fileIndex = 0; fileIndex < stringsFiles.length; ++fileIndex) {
                        File sourceStrings = new File(sourceLproj, stringsFiles[fileIndex]);
                        File destinationStrings = new File(destinationLproj, "Localizable.strings");
                        CopyFile.copy(sourceStrings, destinationStrings);
                        this.setFileModificationTimestamp(destinationStrings, timestamp);
                        ZeroGLog.debug("Copied \"" + stringsFiles[fileIndex] + "\" from \"" + sourceLproj.getAbsolutePath());
                        ZeroGLog.debug("Copied \"" + stringsFiles[fileIndex] + "\" to \"" + destinationLproj.getAbsolutePath());
                     }
                  }
               }

               File sourcePkgInfo = new File(sourceContents, "PkgInfo");
               File destinationPkgInfo = new File(destinationContents, "PkgInfo");
               CopyFile.copy(sourcePkgInfo, destinationPkgInfo);
               this.setFileModificationTimestamp(destinationPkgInfo, timestamp);
               ZeroGLog.debug("Copied \"PkgInfo\" from \"" + sourceContents.getAbsolutePath());
               ZeroGLog.debug("Copied \"PkgInfo\" to \"" + destinationContents.getAbsolutePath());
               String[] macOSFiles = sourceMacOS.list();
               String launcherPrefix = MacOSXRelauncher.getLauncherPrefix(this.installer.getInstallerInfoData().getProductName(), this.installer.getInstallerInfoData().getInstallerName());
               String stubName = null;

               for(int index = 0; index < macOSFiles.length; ++index) {
                  if(macOSFiles[index].startsWith(launcherPrefix)) {
                     File sourceLauncher = new File(sourceMacOS, macOSFiles[index]);
                     File destinationLauncher = new File(destinationMacOS, macOSFiles[index]);
                     CopyFile.copy(sourceLauncher, destinationLauncher);
                     this.setFileModificationTimestamp(destinationLauncher, timestamp);
                  } else {
                     stubName = macOSFiles[index];
                  }
               }

               File sourceStub = new File(sourceMacOS, stubName);
               File destinationStub = new File(destinationMacOS, this.getBundleName());
               CopyFile.copy(sourceStub, destinationStub);
               this.setFileModificationTimestamp(destinationStub, timestamp);
               ZeroGLog.debug("Copied \"" + stubName + "\" from \"" + sourceMacOS.getAbsolutePath());
               ZeroGLog.debug("Copied \"" + this.getBundleName() + "\" to \"" + destinationMacOS.getAbsolutePath());
               File infoPlist = new File(destinationContents, "Info.plist");
               this.writeInfoPlist(new FileOutputStream(infoPlist), true);
               this.setFileModificationTimestamp(infoPlist, timestamp);
               this.writeBundleResources();
               this.copyResource("Contents" + FileAction.sep + "LaunchAnywhere.icns", destinationResources.getAbsolutePath() + FileAction.sep + "Authenticator.icns");
               this.setFileModificationTimestamp(destinationResources.getAbsolutePath() + FileAction.sep + "Authenticator.icns", timestamp);
               File sourceNib = new File(sourceResources, "MainMenu.nib");
               File destinationNib = new File(destinationResources, "MainMenu.nib");
               destinationNib.mkdirs();
               String[] nibFiles = sourceNib.list();

               for(int index = 0; index < nibFiles.length; ++index) {
                  File sourceNibFile = new File(sourceNib, nibFiles[index]);
                  File destinationNibFile = new File(destinationNib, nibFiles[index]);
                  CopyFile.copy(sourceNibFile, destinationNibFile);
                  this.setFileModificationTimestamp(destinationNibFile, timestamp);
                  ZeroGLog.debug("Copied \"" + nibFiles[index] + "\" from \"" + sourceNib.getAbsolutePath());
                  ZeroGLog.debug("Copied \"" + nibFiles[index] + "\" to \"" + destinationNib.getAbsolutePath());
               }

               String[] imageFiles = sourceResources.list(new FilenameFilter() {
                  public boolean accept(File dir, String name) {
                     if((new File(dir, name)).isFile()) {
                        String lowerName = name.toLowerCase();
                        return lowerName.endsWith(".tif") || lowerName.endsWith(".tiff") || lowerName.endsWith(".png") || lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") || lowerName.endsWith(".gif");
                     } else {
                        return false;
                     }
                  }
               });

               int imageIndex;
               for(imageIndex = 0; imageIndex < imageFiles.length; ++imageIndex) {
                  File sourceImage = new File(sourceResources, imageFiles[imageIndex]);
                  File destinationImage = new File(destinationResources, imageFiles[imageIndex]);
                  CopyFile.copy(sourceImage, destinationImage);
                  this.setFileModificationTimestamp(destinationImage, timestamp);
                  ZeroGLog.debug("Copied \"" + imageFiles[imageIndex] + "\" from \"" + sourceResources.getAbsolutePath());
                  ZeroGLog.debug("Copied \"" + imageFiles[imageIndex] + "\" to \"" + destinationResources.getAbsolutePath());
               }

               if(imageIndex > 2) {
                  this.useAuthenticator = true;
               }

               this.setMacResourcesPath(this.getDestinationPath() + FileAction.sep + this.getDestinationName() + "/Contents/Resources/");
               ZeroGLog.debug("prepend: " + this.getMacPrependPath());
               ZeroGLog.debug("getDestinationName: " + this.getDestinationName());
               if(this.getOverrideUnixPermissions()) {
                  ZeroGFilePermissions.getInstance().apply(ZeroGFiles.getCanonicalFile(destinationDotApp), new int[]{0, 1}, new String[]{this.getUnixPermissions(), ZeroGPlatform.getCurrentUserName()}, true);
               } else {
                  ZeroGFilePermissions.getInstance().apply(ZeroGFiles.getCanonicalFile(destinationDotApp), new int[]{0, 1}, new String[]{"775", ZeroGPlatform.getCurrentUserName()}, true);
               }
            } catch (IOException e) {
               if(ZeroGLog.isStackTraceEnabled()) {
                  e.printStackTrace();
               }

               ZeroGLog.error("Unable to copy the Authenticator to the uninstaller");
            } catch (ZeroGFileException e) {
               if(ZeroGLog.isStackTraceEnabled()) {
                  e.printStackTrace();
               }

               ZeroGLog.error("Unable to copy the Authenticator to the uninstaller");
            }
         }
      }

      String javaDirPath;
      if(ZeroGPlatform.wantsMacAuthentication()) {
         javaDirPath = this.getMacPrependPath() + this.getDestinationName() + "/Contents/Resources/Java/";
      } else {
         javaDirPath = this.getMacPrependPath() + this.getDestinationName() + "/Contents/Resources/Java/";
      }

      ZeroGLog.debug("InstallUninstaller:macVirtualJavaDirBundlePath " + javaDirPath);
      File javaDir = new File(javaDirPath);
      boolean created = javaDir.mkdirs();
      this.macJavaDir = javaDir;
      if(javaDir.exists() && created) {
         MaintModeConfiguration maintModeConfigs = this.installer.getMaintModeConfigs();
         if(maintModeConfigs.isMaintModeSupportEnabled() && (maintModeConfigs.isAddFeaturesEnabled() || maintModeConfigs.isRepairInstallsEnabled())) {
            created = (new File(this.getMacPrependPath(), "InstData")).mkdir();
         }
      }

      if(!created) {
         ZeroGLog.debug("Error creating mac directories.");
      }

      return new File(javaDir, "uninstaller.jar");
   }

   public void setNeverRestarts(boolean neverRestarts) {
      this.neverRestarts = neverRestarts;
   }

   public boolean getNeverRestarts() {
      return this.neverRestarts;
   }

   public void setAsksUserAboutRestart(boolean asksUserAboutRestart) {
      this.asksUserAboutRestart = asksUserAboutRestart;
   }

   public boolean getAsksUserAboutRestart() {
      return this.asksUserAboutRestart;
   }

   public void zipTo(ZGBuildOutputStream stream, Hashtable props) {
      try {
         Class utilityClass = Class.forName("com.zerog.ia.designer.build.ZipToUtility");
         Method customCodeZipTo = utilityClass.getMethod("uninstallerCustomCodeZipTo", new Class[]{Installer.class, ZGBuildOutputStream.class, Hashtable.class});
         Method uninstallerZipTo = utilityClass.getMethod("uninstallerZipTo", new Class[]{Installer.class, ZGBuildOutputStream.class, Hashtable.class});
         customCodeZipTo.invoke((Object)null, new Object[]{this.getInstaller(), stream, props});
         super.zipTo(stream, props);
         uninstallerZipTo.invoke((Object)null, new Object[]{this.getInstaller(), stream, props});
      } catch (Throwable t) {
         t.printStackTrace();
         ZeroGBuildMessages.getInstance().error(this.getVisualNameSelf(), (String)null, (String)null, "Zipping of MakeExecutable Resources has failed: " + t.getMessage());
      }

   }

   public String getJavaDirPath() {
      File javaDir;
      if(this.getGuiLauncher()) {
         File bundle = new File(this.getDestinationPath(), this.getBundleName() + ".app");
         File contents = new File(bundle, "Contents/");
         File resources = new File(contents, "Resources/");
         javaDir = new File(resources, "Java/");
      } else {
         javaDir = new File(this.getDestinationPath());
      }

      return javaDir.getAbsolutePath();
   }

   public static ZeroGOrderedProperties getUninstallerProperties() {
      return uninstallerProperties;
   }

   static {
      ZeroGActionRegistry.register(InstallUninstaller.class, visualName, "com/zerog/ia/designer/images/actions/uninstallerIcon.png");
      uninstallRegistryKey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall";
      systemLocale = IAResourceBundle.getDefaultLocale().toString();
      installing = false;
   }

   public static String[] getSerializableProperties() {
      return new String[]{"unixPermissions", "overrideUnixPermissions", "guiLauncher", "propertyList", "shouldUninstall", "rollbackEnabledCancel", "rollbackEnabledError", "destinationName", "executableIcon", "neverRestarts", "execLevel", "asksUserAboutRestart", "launcherVMBehavior"};
   }

   public static boolean isInstalling() {
      return installing;
   }

   public boolean getFeatureUninstallEnabled() {
      return this.featureUninstallEnabled;
   }

   public void setFeatureUninstallEnabled(boolean featureUninstallEnabled) {
      this.featureUninstallEnabled = featureUninstallEnabled;
   }
}
