/*
 * Uninstall action that empties the installation directory, except for the _uninst folder, but
 * only when the REMOVE_ALL variable holds the string true. uninstall obtains the file and system
 * utility services and resolves the install directory, and returns with a log entry if any of that
 * fails. It then hands the path to deleteDirectory, and only after that returns does it clear the
 * reboot-required flag and set RESTART_NEEDED to NO.
 */
package com.ibm.wasce.installer.actions;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.MagicFolderName;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.ibm.wasce.installer.util.UserDefinedVariableName;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.system.SystemUtilService;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This class is used to remove the whole installed directory 
 * in uninstall program.
 * 
 *
 */
public class RemoveAllAction extends CustomCodeAction {
	
	private static final String classname = RemoveAllAction.class.getName();
		
	//uninstaller directory under installation folder
	private static final String uninstDir = "_uninst";
	
	public String getInstallStatusMessage() {
		// not implemented.
		return null;
	}

	public String getUninstallStatusMessage() {
		// not implemented
		return null;
	}

	public void install(InstallerProxy installerproxy) throws InstallException {
		// nothing needs to be done here
	}

	public void uninstall(UninstallerProxy uninstallerproxy)
			throws InstallException {
		
		// The comparison is exact and case-sensitive: a null variable, TRUE or yes all leave every
		// file in place.
		String removeAll = (String) uninstallerproxy.getVariable(UserDefinedVariableName.REMOVE_ALL.toString());
		//only when user sets removeAll as true, we will remove all files
		if(removeAll!=null && removeAll.equals("true")){
			FileService fileService = null;
			SystemUtilService utilityService = null;
			
			try{
				fileService =(FileService) uninstallerproxy.getService(FileService.class);
				utilityService = (SystemUtilService) uninstallerproxy.getService(SystemUtilService.class);
			}
			catch(Exception exception){
				String msg = "get fileService and utilityService" + exception;
				LogUtil.logEvent(uninstallerproxy, 97, classname, msg, "");
				return;
			}
			
			// A null or empty path aborts before any deletion and logs the resolved value for
			// diagnosis.
			String installedLocation = uninstallerproxy.substitute(MagicFolderName.USER_INSTALL_DIR.withPrefixandTail());
			if(installedLocation==null || installedLocation.equals("")){
				LogUtil.logEvent(uninstallerproxy, 97, classname, LocalizedString.exception_fileRead.getString(), "");
				LogUtil.logEvent(uninstallerproxy, 97, classname, "absoluteInstalledLocation=" + installedLocation, "");
				return;
			}				
			
			try{				
				// deleteDirectory catches its own exceptions, so this catch only sees failures
				// from the reboot flag or variable update; a partial delete still ends with
				// RESTART_NEEDED set to NO.
				deleteDirectory(uninstallerproxy, fileService, installedLocation);	
				//set reboot required to false
				utilityService.setRebootRequired(false);
				uninstallerproxy.setVariable(StandardVariableName.RESTART_NEEDED.toString(), "NO");
			}
			catch(Exception exception){
				LogUtil.logException(uninstallerproxy, "fileWrite", "", exception);	
				return;
			}			
		}
	}	
	/**
	 * delete the file list under specified path 
	 * @param uninstallerProxy	current uninstaller proxy, used for logging
	 * @param fileService  current file service proxy
	 * @param dir	installation directory
	 */
	private void deleteDirectory(UninstallerProxy uninstallerProxy, FileService fileService, String dir){
		try{
			
			// A missing directory returns silently, with nothing logged.
			boolean dirExists = fileService.fileExists(dir);
			if(!dirExists){
				return;
			}	
			else{
				String msg = dir + " exists!";
				LogUtil.logEvent(uninstallerProxy, -1, classname, msg, "");
				
				// Two listings are taken: entries from the mode 0 list are removed with
				// deleteFile, and entries from the mode 1 list with deleteDirectory. Only the top
				// level is walked here, and dir itself is never deleted.
				String[] fileList = fileService.getDirectoryList(dir, 0);	
				msg = "get file list successfully!";
				LogUtil.logEvent(uninstallerProxy, -1, classname, msg, "");
				String[] dirList = fileService.getDirectoryList(dir, 1);
				msg = "get directory list successfully!";
				LogUtil.logEvent(uninstallerProxy, -1, classname, msg, "");
				
				
				for(String file: fileList){					
					msg = "File: "  + LocalizedString.RemoveFiles_delete.format(file);
					LogUtil.logEvent(uninstallerProxy, -1, classname, msg, "");
					// Child paths join dir, the service's separator and the listed name; for
					// example, dir /opt/ce and file a.txt with separator / give /opt/ce/a.txt.
					fileService.deleteFile(dir + fileService.getSeparator() + file);
				}				
				for(String directory: dirList){	
					// The match ignores case, so _UNINST is also kept, as are the . and ..
					// entries, which name dir itself and its parent.
					if(directory.equalsIgnoreCase(uninstDir)|| directory.equalsIgnoreCase(".") ||
							directory.equalsIgnoreCase("..")){
						msg = "Directory: " + LocalizedString.RemoveFiles_nodelete.format(directory, directory);
						LogUtil.logEvent(uninstallerProxy, -1, classname, msg, "");
						continue;
					}
					msg = "Directory: " + LocalizedString.RemoveFiles_delete.format(directory);
					LogUtil.logEvent(uninstallerProxy, -1, classname, msg, "");
					//delete directory as well
					fileService.deleteDirectory(dir + fileService.getSeparator() + directory, false, true);
				}				
			}		
		}
		catch(Exception exception){
			// Any exception, even one from a single file, stops the remaining deletions and is
			// logged once with the directory and the exception text.
			String message = LocalizedString.RemoveFiles_nodelete.format(dir, exception.getLocalizedMessage());
			LogUtil.logEvent(uninstallerProxy, -1, classname, message, "");
		}
	}

}
