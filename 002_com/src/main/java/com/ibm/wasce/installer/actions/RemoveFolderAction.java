/*
 * Uninstall action that removes empty first-level folders of the installation directory, then
 * clears the reboot-required flag and sets RESTART_NEEDED to NO. uninstall resolves the services
 * and the install path, and stops early with no changes when the path is empty or missing. It then
 * lists the subfolders, skips protected names, and asks isEmptyDirectory about each one before
 * deleting it.
 */
package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.MagicFolderName;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.system.SystemUtilService;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This class is used to remove the empty folders under the installed
 * directory in uninstall program, except var, deploy and the uninstaller folder.
 * 
 *
 */
public class RemoveFolderAction extends CustomCodeAction {
	
	private static final String classname = RemoveFolderAction.class.getName();
		
	//uninstaller directory under installation folder
	private static final String uninstDir = "_uninst";
	private static final String varDir = "var";
	private static final String deployDir = "deploy";
	
	public String getInstallStatusMessage() {
		// not implemented.
		return null;
	}

	public String getUninstallStatusMessage() {
		// not implemented
		return null;
	}

	public void install(InstallerProxy installerProxy) throws InstallException {
		// nothing needs to be done here
	}

	public void uninstall(UninstallerProxy uninstallerproxy)
			throws InstallException {
		FileService fileService = null;
		SystemUtilService utilityService = null;
		String installedLocation = null;
		try{
			fileService =(FileService) uninstallerproxy.getService(FileService.class);
			utilityService = (SystemUtilService) uninstallerproxy.getService(SystemUtilService.class);
			
			installedLocation =
				uninstallerproxy.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());
			// These early returns also skip the reboot-flag reset at the end.
			if (installedLocation == null || installedLocation.equals("")){
				return;
			}
			
			boolean dirExists = fileService.fileExists(installedLocation);
			if(!dirExists){
				return;
			}			
		}
		catch(Exception exception){
			String msg = "get fileService and utilityService" + exception.getLocalizedMessage();
			LogUtil.logEvent(uninstallerproxy, 97, classname, msg, "");
			return;
		}
		
		try{			
			String[] subDirs = fileService.getDirectoryList(installedLocation, 1);
			if(subDirs != null){
				for(String curDir: subDirs){
					// var and deploy must match exactly and case-sensitively, while any name
					// ending in _uninst is skipped; for example, both _uninst and old_uninst are
					// kept.
					if(curDir.equals(varDir) || curDir.equals(deployDir) || curDir.endsWith(uninstDir)){
						continue;
					}
					
					
					// The full path joins the install location and the name with the file
					// service's separator; the short name is what gets logged.
					String curDirFullname = installedLocation + fileService.getSeparator() + curDir;
						// A null listing or a listing error counts as not empty, so such folders
						// are kept.
						if(isEmptyDirectory(uninstallerproxy, fileService, curDirFullname)){
						String msg = "Directory: " + LocalizedString.RemoveFiles_delete.format(curDir);
						LogUtil.logEvent(uninstallerproxy, -1, classname, msg, "");
						fileService.deleteDirectory(curDirFullname, true, false);
					}
				}
			}
		}
		catch(ServiceException e){
			// A ServiceException from any folder ends the loop and leaves later folders unchecked,
			// but execution still falls through to the reboot reset below.
			String msg = "Exception occurs when trying to delete empty folders under " + installedLocation + e.getLocalizedMessage();
			LogUtil.logEvent(uninstallerproxy, 97, classname, msg, "");
		}
		
		// Reached even when the deletion loop failed, because that catch does not return.
		try{
			//set reboot required to false
			utilityService.setRebootRequired(false);
			uninstallerproxy.setVariable(StandardVariableName.RESTART_NEEDED.toString(), "NO");
		}
		catch(Exception exception){
			LogUtil.logException(uninstallerproxy, classname, "", exception);	
			return;
		}				
	}
	/**
	 * check if the directory <code>dir</code> is empty. If empty, its list will be zero.
	 * @param uninstallerproxy
	 * @param fileService
	 * @param dir
	 */
	private boolean isEmptyDirectory(UninstallerProxy uninstallerproxy, FileService fileService, String dir){
		boolean result = false;
		try{			
			// Only an empty, non-null array from the mode 2 listing yields true; for example, a
			// listing with one entry returns false.
			String[] listOfDir = fileService.getDirectoryList(dir, 2);
			if(listOfDir != null){
				if(listOfDir.length == 0){
					result = true;
				}
			}
		}
		catch(ServiceException exception){
			String msg = "Exception occurs:" + exception.getLocalizedMessage();
			LogUtil.logEvent(uninstallerproxy, 97, classname, msg, "");
		}
		
		return result;
	}
}
