/*
 * Works out and checks the folder layout for an install, modify or update job, starting from the
 * profile's install location. generateOptimFolders treats the parent of that location as the root
 * folder. It rejects bad paths, resolves both paths to canonical form, and on Windows swaps paths
 * that contain spaces for short names and checks for existing runtime files. It then builds the
 * installer and uninstaller program paths under the root. Those four path fields are shared state:
 * validateFolders and setCommonProfileData only read what generateOptimFolders left there, so it
 * must run first. Every method returns the first failing check as an IMStatuses.ERROR status,
 * otherwise Status.OK_STATUS.
 */
package com.ibm.nex.installer.proxy.location.check;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.JobTypes;
import com.ibm.nex.installer.web.common.os.utils.DirectoryUtils;
import com.ibm.nex.installer.web.common.properties.OptimProperties;
import com.ibm.nex.installer.web.common.utils.LogUtils;
import com.ibm.nex.installer.web.error.MessageConstants;

import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Keeps the derived paths between calls, so one instance should serve a single job from
 * generateOptimFolders through setCommonProfileData.
 */
public class RSILocation
	implements CommonConstants, MessageConstants
{
	public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2014"; //$NON-NLS-1$
	
	private ILogger logger = IMLogger.getLogger( this.getClass().getName());
	/**
	 * Level passed to every logger.log call in this class.
	 */
	protected int logLevel = 1;
	/**
	 * The four path fields start empty; validateFolders reports an empty install or root path as
	 * an error.
	 */
	protected String installLoc = ""; //$NON-NLS-1$ 
	protected String optimRootLoc = ""; //$NON-NLS-1$ 
	protected String optimInstallPath = ""; //$NON-NLS-1$ 
	protected String optimUninstallPath = ""; //$NON-NLS-1$ 
	/**
	 * Passed only as a message argument in the error texts about an existing install folder.
	 */
	private static String RSI_LOWER = "services"; //$NON-NLS-1$ 
	/**
	 * Looked for on Windows in the distributed directory under the root, during install jobs only.
	 */
	private static String RT_CONFIG = "PR0CNFG.EXE"; //$NON-NLS-1$ 
	/**
	 * On a Windows update this file must exist under the install location's version directory.
	 */
	private static String RT_VERSION_11_3 = "version_11.3.0.0.txt"; //$NON-NLS-1$ 
	private static String RT_VERSION_DIR = "version"; //$NON-NLS-1$ 

	/**
	 * Created and loaded only in setCommonProfileData.
	 */
	protected OptimProperties optimProperties = null;
	
	protected LogUtils debug = null;


	public RSILocation ()
	{
		super ();
		this.debug = new LogUtils();
	}
	
	/**
	 * The agent may be null; it is used only to persist profile data at the end of an update.
	 * Checks run in a fixed order and the first failure is returned, so fields set before that
	 * point keep their partial values.
	 */
	public  IStatus generateOptimFolders (IAgent agent, IProfile profile, JobTypes jobType)
	{
	    logger.log (logLevel, "RSILocation.generateOptimFolders: process is " + jobType.toString ()); //$NON-NLS-1$ 
	    
	    debug.logMessage (Level.INFO, "RSILocation.generateOptimFolders"); //$NON-NLS-1$
	    	
		// Stored before validation, so validateFolders still sees the raw value if this method
		// fails early.
		this.installLoc = profile.getInstallLocation ();

	    logger.debug ("Profile Location Check: " + this.installLoc); //$NON-NLS-1$ 

		if ((this.installLoc == null) || (this.installLoc.isEmpty ()))
		{
	        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.installationFolderRequiredMessage")); //$NON-NLS-1$ 
		    return IMStatuses.ERROR
		    		.get ("IOQIN0117E", //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.installationFolderRequiredExplanation"), //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.installationFolderRequiredAction"),  //$NON-NLS-1$ 
		    				0, Messages.getString ("RSILocationCheck.installationFolderRequiredMessage")); //$NON-NLS-1$ 
		}


	    File choicedir = new File (this.installLoc);
		// getParent returns null for a filesystem root such as "/" or "C:\", which gives error
		// IOQIN0116E; for "/opt/IBM/RSI" the root becomes "/opt/IBM".
		this.optimRootLoc = choicedir.getParent ();
	    
		if ((this.optimRootLoc == null) || (this.optimRootLoc.length () == 0))
		{
	        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.installationFolderParentMessage")); //$NON-NLS-1$ 
		    return IMStatuses.ERROR
		    		.get ("IOQIN0116E", //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.installationFolderParentExplanation"), //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.installationFolderParentAction"),  //$NON-NLS-1$ 
		    				0, Messages.getString ("RSILocationCheck.installationFolderParentMessage")); //$NON-NLS-1$ 
		}

		// A regular file at the install location is always rejected. A non-empty directory is
		// rejected only for an install job, so modify and update accept an existing populated
		// folder. Any exception here is logged and the checks carry on.
		try
		{
			File   inputDir = new File (this.installLoc);
		    if (inputDir.exists ())
		    {
		        if (inputDir.isFile ())
		        {
			        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rsiExistsFileExplanation")); //$NON-NLS-1$ 
				    return IMStatuses.ERROR
				    		.get ("IOQIN0114E", //$NON-NLS-1$ 
				    				Messages.getString ("RSILocationCheck.rsiExistsFileExplanation"), //$NON-NLS-1$ 
				    				MessageFormat.format (Messages.getString ("RSILocationCheck.rsiExistsFileAction"), RSI_LOWER),  //$NON-NLS-1$ 
				    				0, 
				    				MessageFormat.format (Messages.getString ("RSILocationCheck.rsiExistsFileMessage"), this.installLoc, RSI_LOWER)); //$NON-NLS-1$ 
		        }
		        
		        if (inputDir.isDirectory ())
		        {
		        	// list() gives the entries without . and .., so an empty folder passes even on
		        	// install.
		        	String[] children = inputDir.list ();
			        if (children.length > 0)
			        {
				        if (jobType == JobTypes.JOB_INSTALL)
				        {
					        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rsiExistsDirectoryExplanation")); //$NON-NLS-1$ 
						    return IMStatuses.ERROR
						    		.get ("IOQIN0115E", //$NON-NLS-1$ 
						    				Messages.getString ("RSILocationCheck.rsiExistsDirectoryExplanation"), //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rsiExistsDirectoryAction"), RSI_LOWER),  //$NON-NLS-1$ 
						    				0, 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rsiExistsDirectoryMessage"), this.installLoc)); //$NON-NLS-1$ 
				        }
			        }		        	
		        }
		    }
		} 
		catch (Exception e)
		{
	        debug.logMessage (Level.SEVERE, e.getLocalizedMessage()); 
			e.printStackTrace ();
		}

		// get the canonical directory names (follow symbolic links, etc)
	    File   inputDir = new File (this.installLoc);
	    File   optimDir = null;
	    
	    try
	    {
		    // For example "/opt/./IBM/link" becomes the target path with the dot removed and the
		    // link resolved; later checks and the space test see this form.
		    optimDir = inputDir.getCanonicalFile ();
		    this.installLoc = optimDir.getCanonicalPath ();
		    
		    inputDir = new File (this.optimRootLoc);
		    optimDir = inputDir.getCanonicalFile ();
		    this.optimRootLoc = optimDir.getCanonicalPath ();
 	       debug.logMessage (Level.INFO, "OptimRootLocation=" + this.optimRootLoc); //$NON-NLS-1$ 
	    } 
	    catch (Exception e)
	    {
	        debug.logMessage (Level.SEVERE, e.getLocalizedMessage());
			e.printStackTrace();
	    }
		
	    // check if the installation directory contains a space
	    if (this.installLoc.contains (" ")) //$NON-NLS-1$ 
	    {
	    	// Any operating system reported as other than "win32" stops here with IOQIN0112E; only
	    	// Windows goes on to the short-name conversion.
	    	if (!profile.getOS ().equals ("win32"))	// if on UNIX //$NON-NLS-1$
	    	{
		        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.invalidDirectorySpaceExplanation")); //$NON-NLS-1$ 
			    return IMStatuses.ERROR
			    		.get ("IOQIN0112E", //$NON-NLS-1$ 
			    				Messages.getString ("RSILocationCheck.invalidDirectorySpaceExplanation"), //$NON-NLS-1$ 
			    				MessageFormat.format (Messages.getString ("RSILocationCheck.invalidDirectoryMessage"), this.installLoc),  //$NON-NLS-1$ 
			    				0, 
			    				MessageFormat.format (Messages.getString ("RSILocationCheck.invalidDirectorySpaceActionUnix"), this.installLoc)); //$NON-NLS-1$ 
	    	}
	    	
	    	DirectoryUtils utils = new DirectoryUtils (this.installLoc);
	    	// If short names can't be produced, the path with spaces is refused with IOQIN0113E
	    	// instead of being used as is.
	    	if (!utils.generateShortDirectoryNames ())
	    	{
		        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.invalidDirectorySpaceExplanation")); //$NON-NLS-1$ 
			    return IMStatuses.ERROR
			    		.get ("IOQIN0113E", //$NON-NLS-1$ 
			    				Messages.getString ("RSILocationCheck.invalidDirectorySpaceExplanation"), //$NON-NLS-1$ 
			    				MessageFormat.format (Messages.getString ("RSILocationCheck.invalidDirectoryMessage"), this.installLoc),  //$NON-NLS-1$ 
			    				0, 
			    				MessageFormat.format (Messages.getString ("RSILocationCheck.invalidDirectorySpaceActionWin32"), this.installLoc)); //$NON-NLS-1$ 
	    	}
	    	
	    	// Both fields are replaced here, so the root becomes the short parent name from
	    	// DirectoryUtils, not the canonical root computed above.
	    	this.installLoc = utils.getShortDirectoryName ();
 	        debug.logMessage (Level.INFO, "Short InstallLocation=" + this.installLoc); //$NON-NLS-1$ 
	    	this.optimRootLoc = utils.getShortParentDirectoryName ();
	        debug.logMessage (Level.INFO, "Short OptimRootLocation=" + this.optimRootLoc); //$NON-NLS-1$ 
	    }
		
	    if (profile.getOS ().equals ("win32")) //$NON-NLS-1$
	    {
			// On update the version marker file must already exist as a regular file. A directory
			// at that path gives IOQIN0111E and a missing path gives IOQIN0110E. For an install
			// location of C:\RSI the path tested is C:\RSI\version\version_11.3.0.0.txt.
			if (jobType == JobTypes.JOB_UPDATE)
			{
				try
				{
					File   version = new File (this.installLoc + File.separatorChar + RT_VERSION_DIR + File.separatorChar + RT_VERSION_11_3);
				    if (version.exists ())
				    {
				        if (version.isDirectory ())
				        {
					        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rsiExistsDirectoryExplanation")); //$NON-NLS-1$ 
						    return IMStatuses.ERROR
						    		.get ("IOQIN0111E", //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsDirectoryExplanation"), version.getName (), RT_VERSION_11_3),  //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsDirectoryAction"), version.getName ()),  //$NON-NLS-1$ 
						    				0, 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsDirectoryMessage"), this.optimRootLoc, RT_VERSION_11_3)); //$NON-NLS-1$ 
				        }				    	
				    }
				    else
				    {
				        if (!version.exists ())
				        {
				        	String directory = this.optimRootLoc + DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY;
					        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rtExistsFileExplanation")); //$NON-NLS-1$ 
						    return IMStatuses.ERROR
						    		.get ("IOQIN0110E", //$NON-NLS-1$ 
						    				Messages.getString ("RSILocationCheck.rtExistsFileExplanation"), //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsFileAction"), directory),  //$NON-NLS-1$ 
						    				0, 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsFileMessage"), this.optimRootLoc)); //$NON-NLS-1$ 
				        }				    	
				    }			    
				}
				catch (Exception e)
				{
			        debug.logMessage (Level.SEVERE, e.getLocalizedMessage()); 
					e.printStackTrace ();
				}		
			}
			
			try
			{
				// The configuration program is looked for under the root plus
				// DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY; only an install job is refused when it
				// exists, as a file (IOQIN0110E) or as a directory (IOQIN0111E).
				File config = new File (this.optimRootLoc + DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY + File.separatorChar + RT_CONFIG);
			    if (config.exists ())
			    {
				    if (jobType == JobTypes.JOB_INSTALL)
				    {
				        if (config.isFile ())
				        {
				        	String directory = this.optimRootLoc + DEFAULT_OPTIM_DISTRIBUTED_DIRECTORY;
					        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rtExistsFileExplanation")); //$NON-NLS-1$ 
						    return IMStatuses.ERROR
						    		.get ("IOQIN0110E", //$NON-NLS-1$ 
						    				Messages.getString ("RSILocationCheck.rtExistsFileExplanation"), //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsFileAction"), directory),  //$NON-NLS-1$ 
						    				0, 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsFileMessage"), this.optimRootLoc)); //$NON-NLS-1$ 
				        }
				        
				        if (config.isDirectory ())
				        {
					        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rsiExistsDirectoryExplanation")); //$NON-NLS-1$ 
						    return IMStatuses.ERROR
						    		.get ("IOQIN0111E", //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsDirectoryExplanation"), config.getName (), RT_CONFIG),  //$NON-NLS-1$ 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsDirectoryAction"), config.getName ()),  //$NON-NLS-1$ 
						    				0, 
						    				MessageFormat.format (Messages.getString ("RSILocationCheck.rtExistsDirectoryMessage"), this.optimRootLoc, RT_CONFIG)); //$NON-NLS-1$ 
				        }				    
					}
				}
			}
			catch (Exception e)
			{
		        debug.logMessage (Level.SEVERE, e.getLocalizedMessage()); 
				e.printStackTrace ();
			}			
	    }
	    

	    // Both program paths are built on the root left by the steps above, which may be canonical
	    // or short. With a UNIX root of /opt/IBM this gives /opt/IBM/installer/install.bin and
	    // /opt/IBM/Uninstall_Optim/uninstaller. With C:\IBM on Windows it gives
	    // C:\IBM\installer\IBMOptim.exe and C:\IBM\Uninstall_IBM Optim\Uninstall IBM Optim.exe.
	    this.optimInstallPath = this.optimRootLoc;
	    this.optimUninstallPath = this.optimInstallPath;
	    
	    this.optimInstallPath += File.separatorChar + "installer" + File.separatorChar;		 //$NON-NLS-1$

 	    logger.log (logLevel, "setCommonProfileData: RootDirectory=" + this.optimInstallPath); //$NON-NLS-1$ 
	    
	    if (profile.getOS ().equals ("win32")) //$NON-NLS-1$
	    {
		    this.optimInstallPath += "IBMOptim.exe"; //$NON-NLS-1$
		    this.optimUninstallPath += File.separatorChar + "Uninstall_IBM Optim" + File.separatorChar; //$NON-NLS-1$
		    this.optimUninstallPath += "Uninstall IBM Optim.exe"; //$NON-NLS-1$
	    }
	    else
	    {
		    this.optimInstallPath += "install.bin"; //$NON-NLS-1$
		    this.optimUninstallPath += File.separatorChar + "Uninstall_Optim" + File.separatorChar; //$NON-NLS-1$
		    this.optimUninstallPath += "uninstaller"; //$NON-NLS-1$
	    }

	    logger.log (logLevel, "setCommonProfileData: InstallProgram=  " + this.optimInstallPath); //$NON-NLS-1$ 
	    logger.log (logLevel, "setCommonProfileData: UninstallProgram=" + this.optimUninstallPath); //$NON-NLS-1$ 
	    
 	    debug.logMessage (Level.INFO, "OptimInstallPath=" + this.optimInstallPath); //$NON-NLS-1$ 
 	    debug.logMessage (Level.INFO, "OptimUninstallPath=" + this.optimUninstallPath); //$NON-NLS-1$ 

 	    // Only an update with a real agent persists data here, and the status returned by
 	    // setCommonProfileData is not used, so this method still returns OK.
 	    if ((jobType == JobTypes.JOB_UPDATE) && (agent != null))
 	    {
 	    	// on update, set common profile data
 		    setCommonProfileData (profile, agent);
 	    }

   		return Status.OK_STATUS;
	}
	

	
	/**
	 * Loads the properties with the given profile and agent, reads the install mode, and then
	 * writes the root, install path, uninstall path and mode twice: first to the profile's user
	 * data, which is saved, then to the properties file, which is stored. It relies on
	 * generateOptimFolders having set the path fields.
	 */
	public IStatus setCommonProfileData (IProfile profile, IAgent agent)
	{
 	    logger.log (logLevel, "LocationCheck.setCommonProfileData: install directory is: " + this.installLoc); //$NON-NLS-1$ 
 	    logger.log (logLevel, "LocationCheck.setCommonProfileData: root directory is:    " + this.optimRootLoc); //$NON-NLS-1$ 

 	    debug.logMessage (Level.INFO, "RSILocation.setCommonProfileData()"); //$NON-NLS-1$

 	    String installMode = ""; //$NON-NLS-1$ 

 	    this.optimProperties = new OptimProperties ();
 	    this.optimProperties.load (profile, agent);
 	    
         // Determine the install mode
 	    installMode = this.optimProperties.getInstallMode (profile, agent);                
         
         // The match ignores case, so "SILENT" also counts. In silent mode a non-empty
         // user.optimInstallPath already in the profile wins over the computed installer path, and
         // it is written back unchanged.
         if (installMode.compareToIgnoreCase ("silent") == 0) //$NON-NLS-1$                        
         { 
             String silentInstallPath = profile.getUserData ("user.optimInstallPath"); //$NON-NLS-1$
             
             if ((silentInstallPath != null) && (!silentInstallPath.isEmpty ())) 
             { 
                this.optimInstallPath = silentInstallPath; 
             } 
         } 

         // write to the profile
 	    profile.setUserData ("user.optimRootDirectory", this.optimRootLoc); //$NON-NLS-1$ 
 	    profile.setUserData ("user.optimInstallPath", this.optimInstallPath); //$NON-NLS-1$ 
 	    profile.setUserData ("user.optimUninstallPath", this.optimUninstallPath); //$NON-NLS-1$ 
        profile.setUserData ("user.installMode", installMode); //$NON-NLS-1$ 
 	    // The profile is saved before the properties file, so a failure in store() leaves the
 	    // profile updated and the file not.
 	    profile.saveUserData (null);

         // write to the properties file
         this.optimProperties.setOptimRootDirectory (this.optimRootLoc);
         this.optimProperties.setOptimInstallPath (this.optimInstallPath);
         this.optimProperties.setOptimUninstallPath (this.optimUninstallPath);
         this.optimProperties.setInstallMode (installMode); 
         // The properties file gets the same four values as the profile, including any silent-mode
         // install path override.
         this.optimProperties.store ();
         
		return Status.OK_STATUS;
	}
	
	/**
	 * Checks only the fields that generateOptimFolders left, in this order: install path present
	 * (IOQIN0117E), root present (IOQIN0118E), root different from the install path (IOQIN0119E),
	 * install path beginning with the root (IOQIN0120E).
	 */
	public IStatus validateFolders (IProfile profile)
	{
	    debug.logMessage (Level.INFO, "RSILocation.validateFolders()"); //$NON-NLS-1$ 
	    	
	    logger.log (logLevel, "LocationCheck.validateFolders: install directory is: " + this.installLoc); //$NON-NLS-1$ 
	    logger.log (logLevel, "LocationCheck.validateFolders: root directory is:    " + this.optimRootLoc); //$NON-NLS-1$ 

	    if ((this.installLoc == null) || (this.installLoc.isEmpty ()))
	    {
	        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.installationFolderRequiredMessage")); //$NON-NLS-1$ 
		    return IMStatuses.ERROR
		    		.get ("IOQIN0117E", //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.installationFolderRequiredExplanation"), //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.installationFolderRequiredAction"),  //$NON-NLS-1$ 
		    				0, Messages.getString ("RSILocationCheck.installationFolderRequiredMessage")); //$NON-NLS-1$ 
	    }
		
	    if ((this.optimRootLoc == null) || (this.optimRootLoc.isEmpty ()))
	    {
	        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rootFolderRequiredMessage")); //$NON-NLS-1$ 
		    return IMStatuses.ERROR
		    		.get ("IOQIN0118E", //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.rootFolderRequiredExplanation"), //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.rootFolderRequiredAction"),  //$NON-NLS-1$ 
		    				0, Messages.getString ("RSILocationCheck.rootFolderRequiredMessage")); //$NON-NLS-1$ 
	    }
		
	    // Comparison ignores case, so "C:\IBM" and "c:\ibm" count as the same folder.
	    if (this.optimRootLoc.equalsIgnoreCase (this.installLoc))
	    {
	        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rootFolderRequiredExplanation")); //$NON-NLS-1$ 
		    return IMStatuses.ERROR
		    		.get ("IOQIN0119E", //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.rootFolderRequiredExplanation"), //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.rootFolderRequiredAction"), //$NON-NLS-1$ 
		    				0, 
		    				MessageFormat.format (Messages.getString ("RSILocationCheck.rootFolderEqualMessage"), optimRootLoc)); //$NON-NLS-1$ 	    	
	    }
		
	    // This is a plain, case-sensitive text prefix test: "/opt/IBM/RSI" passes against root
	    // "/opt/IBM".
	    if (!installLoc.startsWith (optimRootLoc))
	    {
	        debug.logMessage (Level.SEVERE, Messages.getString ("RSILocationCheck.rootFolderRequiredExplanation")); //$NON-NLS-1$ 
		    return IMStatuses.ERROR
		    		.get ("IOQIN0120E", //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.rootFolderRequiredExplanation"), //$NON-NLS-1$ 
		    				Messages.getString ("RSILocationCheck.rootFolderRequiredAction"), //$NON-NLS-1$ 
		    				0, 
		    				MessageFormat.format (Messages.getString ("RSILocationCheck.rootFolderSubfolderMessage"), 
		    						optimRootLoc, installLoc)); //$NON-NLS-1$ 	    	
	    }

   		return Status.OK_STATUS;
	}
}
