/*
 * Rollback handler that undoes a failed installation; its install and uninstall steps do nothing.
 * rollBack first obtains the file and system utility services and gives up entirely if either one
 * is unavailable. It then schedules the install directory for deletion when the process exits. On
 * Windows only, it also removes the program-menu shortcut folder if that folder changed after the
 * recorded install time, and removes the uninstall registry key if the key points to this install
 * directory. A ServiceException in any of these three steps is logged, and the next step still
 * runs.
 */
package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.MagicFolderName;
import com.ibm.wasce.installer.util.UserDefinedVariableName;
import com.ibm.wasce.installer.util.WizardUtil;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.system.SystemUtilService;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.RollbackHandler;
import com.zerog.ia.api.pub.ServiceAccess;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.VariableAccess;

import java.io.File;

public class RollBackAction extends CustomCodeAction implements RollbackHandler {
	
	private static final String classname = RollBackAction.class.getName();
	
	/**
	 * Appended to the programs-menu path; the parent of the resulting folder is what gets deleted
	 * during rollback.
	 */
	private static final String scDirTailing = "\\IBM WebSphere\\Application Server Community Edition";
	
	private static final String windowsOSKeywords = "windows";
	
	/**
	 * Equal to registryParentKey joined with registrySubKey by a backslash; the full path is used
	 * for the checks and the two halves for the deletion.
	 */
	private static final String registryKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\IBM WebSphere Application Server Community Edition";
	
	private static final String registryParentKey = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall";
	
	private static final String registrySubKey ="IBM WebSphere Application Server Community Edition";
	
	private static final String registryInstallLocationValueName = "InstallLocation";
	
	public String getInstallStatusMessage() {
		//not implemented
		return null;
	}
	
	public String getUninstallStatusMessage() {
		//not implemented
		return null;
	}
	
	public void install(InstallerProxy installerProxy)
			throws InstallException {
		//no action to be procedured
	}
	
	public void uninstall(UninstallerProxy uninstallerProxy)
			throws InstallException {
		//no action to be procedured
	}

	public void rollBack(InstallerProxy installerProxy)
			throws InstallException {
		
		FileService fileService = null;
		SystemUtilService sysUtilService = null;
		
		VariableAccess va = (VariableAccess)installerProxy;
		ServiceAccess sa = (ServiceAccess)installerProxy;
		
		LogUtil.logEvent(sa, -1, classname, "Entering rollback action...", "");
		
		try{
			fileService =(FileService) installerProxy.getService(FileService.class);
		}
		catch(Exception exception){
			String msg = "Exception occurs when getting fileService " + exception;
			LogUtil.logEvent(installerProxy, 97, classname, msg, "");
			return;
		}
		
		try{
			sysUtilService =(SystemUtilService) installerProxy.getService(SystemUtilService.class);			
		}
		catch(Exception exception){
			String msg = "Exception occurs when getting systemUtilService " + exception;
			LogUtil.logEvent(installerProxy, 97, classname, msg, "");
			return;
		}
		
		//delete the whole ce installation directory
		String instDir = installerProxy.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());
		try{
			if(fileService.fileExists(instDir)){
				//the installation directory is deleted recursively on exit
				LogUtil.logEvent(sa, -1, classname, "Deleting installed files...", "");
				// Deletion is only scheduled for when the process exits, not performed here.
				sysUtilService.deleteDirectoryOnExit(instDir, true);
			}
		}
		catch(ServiceException e){
			LogUtil.logEvent(installerProxy, 97, classname, LocalizedString.Rollback_nodelete.format(instDir, e.getLocalizedMessage()), "");
		}		
		
		//delete all shortcuts related if current os is windows
		String currentOs = WizardUtil.getOsName();
		// Lower-casing first makes the check case-insensitive, so an OS name starting with Windows
		// matches.
		if(currentOs.toLowerCase().contains(windowsOSKeywords)){
			String scDir = "";
			// A root user gets the shortcut folder under the common programs menu; others get it
			// under their own programs menu.
			if(WizardUtil.isRootUser()){
				//deleting shortcut under all user menu
				scDir = installerProxy.substitute(MagicFolderName.WIN_COMMON_PROGRAMS_MENU.withPrefixandTail()) + scDirTailing;
			}
			else{
				//deleting shortcut under current user menu
				scDir = installerProxy.substitute(MagicFolderName.WIN_PROGRAMS_MENU.withPrefixandTail()) + scDirTailing;
			}
			try{
				if(fileService.fileExists(scDir)){

					File scFolder = new File(scDir);
					//get last modified time, if it is later than install time, we will delete the shortcuts.
					//if we know that we are the one to create these shortcuts,
					//otherwise, skip deleting the shortcuts of the installation.
					long lastModifiedTime = scFolder.lastModified();
					
					// INSTALL_TIME must hold a decimal long comparable with File.lastModified
					// milliseconds. Only a strictly later change leads to deletion, so with
					// installTime 900 a folder modified at 1000 is removed and one modified at 900
					// is kept.
					long installTime = Long.parseLong((String)va.getVariable(UserDefinedVariableName.INSTALL_TIME.toString()));
					if(lastModifiedTime > installTime){
						// getParent of scDir drops its last segment, so the folder one level above
						// it is deleted, along with anything else inside it.
						LogUtil.logEvent(sa, -1, classname, "Deleting shortcuts under " + scDir + "...", "");
						//delete the whole IBM Websphere folder under the programs menu including CE folder
						fileService.deleteDirectory(fileService.getParent(scDir), false, true);
					}					
				}
			}
			catch(ServiceException e){
				LogUtil.logEvent(installerProxy, 97, classname, LocalizedString.Rollback_nodelete.format(scDir, e.getLocalizedMessage()), "");
			}
			
			//delete the registry key if it exists, is not empty and points to this installation
			Win32RegistryService registryService = (Win32RegistryService)installerProxy.getService(Win32RegistryService.class);
			// Hive 3 is used by default and 4 for a root user; the same hive is used for the
			// check, the read and the delete.
			int hive  = 3;
			if(WizardUtil.isRootUser()){
				hive  = 4;				
			}			
			try{				
				// A key that is missing or empty is left untouched.
				if(registryService.keyExists(hive, registryKey) && !registryService.isKeyEmpty(hive, registryKey)){
					String regInstallLocation = registryService.getStringValue(hive,
										registryKey, 
										registryInstallLocationValueName, 
										false);
					String installDir = va.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());
					// The match ignores case, so paths that differ only in letter case still count
					// as this installation.
					if(regInstallLocation.equalsIgnoreCase(installDir)){
						LogUtil.logEvent(sa, -1, classname, 
								"Deleting registry key " + registryKey + "...", "");
						// Deletion names the parent and child keys separately; together they form
						// registryKey.
						registryService.deleteKey(hive, registryParentKey, registrySubKey, false);
					}
				}
			}
			catch(ServiceException e){
				String msg = "Exception occurs when rollbacking registry key " + e;
				LogUtil.logEvent(installerProxy, 97, classname, msg, "");				
				LogUtil.logEvent(installerProxy, 97, classname, LocalizedString.Rollback_nodelete.format(registryKey, e.getLocalizedMessage()), "");
			}
		}
		// Not reached when either service lookup failed, since those paths return early.
		LogUtil.logEvent(sa, -1, classname, "Exiting rollback action...", "");
		
	}

}
