package com.ibm.nex.installer.architecture.location.check;

import com.ibm.cic.agent.core.api.IAgentJobType;
import com.ibm.cic.agent.core.api.ILocationCheck;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.JobTypes;
import com.ibm.nex.installer.web.common.utils.LogUtils;
import com.ibm.nex.installer.web.error.MessageConstants;

import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class implements the validation checks on the Root Directory and
 * Installation Directory needed to support the Location check.
 */
public class ArchitectureLocationCheck implements ILocationCheck, CommonConstants, MessageConstants {
	/**
	 * The handle for the logger object
	 */
    private ILogger logger = IMLogger.getLogger(getClass().getName());

    /**
     * The log level, default for all the Architecture/Location classes
     */
    protected int logLevel = 1;

    /**
     * The fully qualified path to the installation directory
     */
    protected String installLoc = "";
    
    /**
     * Debug logger
     */
    protected LogUtils debug = null;

    /**
     * The fully qualified directory name of the root directory (parent of the installation directory)
     */
    protected String optimRootLoc = "";

    /**
     * Constructor
     */
    public ArchitectureLocationCheck() {
        debug = new LogUtils();
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.cic.agent.core.api.ILocationCheck#run(com.ibm.cic.agent.core.api.IProfile,
	 *      com.ibm.cic.agent.core.api.IAgentJobType,
	 *      org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public IStatus run(IProfile profile, IAgentJobType type, IProgressMonitor progress) {
		logger.log(logLevel, "ArchitectureLocationCheck.run()");
		LogUtils debug = new LogUtils();
		debug.logMessage(Level.INFO, "Architecture.Location.run()");
		
        /**
         * The checks are bypassed when the COM_IBM_INSTALLER_TOOLS_BYPASS environment variable
         *   is set to 'Y' or 'T'; otherwise processing continues normally.
         */
        JobTypes jobType = JobTypes.JOB_NONE;
        // Only "Y" or "T" bypass the checks, in any case. Other values, such as "yes" or "1", and
        // an unset variable all fall through to the normal checks.
        String env = System.getenv("COM_IBM_INSTALLER_TOOLS_BYPASS");
        if (   (env != null)
        	&& (   (env.equalsIgnoreCase("Y"))
        		|| (env.equalsIgnoreCase("T")))
            ) {	// Skip the checks, return OK status
            logger.log(logLevel, "Found:COM_IBM_INSTALLER_TOOLS_BYPASS checking bypassed.");
            debug.logMessage(Level.INFO, "Found COM_IBM_TOOLS_BYPASS Checking bypassed");
            return Status.OK_STATUS;
        } else {
            logger.log(logLevel, "Not Found:COM_IBM_INSTALLER_TOOLS_BYPASS continuing process....");
        }

        // Only do this processing for Install types
		if (type.isInstall()) {
            jobType = JobTypes.JOB_INSTALL;
            debug.logMessage(Level.INFO, "JobType=" + jobType);

            // The steps run in order and stop at the first failure. Each later step depends on
            // fields set by the one before it: installLoc and optimRootLoc. The chain continues
            // only when a step returns the Status.OK_STATUS instance itself, not just any OK
            // status.
            IStatus status =  generateOptimRootFolder(profile);
            if( status == Status.OK_STATUS) {
	        	status =  validateFolder(profile);
	            if( status == Status.OK_STATUS) {
	            	status = validateProfiles(profile);
	            }
            }
            return status;
        }

		return Status.OK_STATUS;
	}

/**
 * Derives the root folder from the parent of the profile's installation location
 */
	public IStatus generateOptimRootFolder(IProfile profile) {
		logger.log(logLevel, "ArchitectureLocation.generateOptimRootFolder()");
		debug.logMessage(Level.INFO, "ArchitectureLocation.generateOptimRootFolder");
		
		//  Retrieve the Installation Location from the IProfile
		this.installLoc = profile.getInstallLocation();
		logger.debug("installLoc= " + this.installLoc);

		if (null == this.installLoc || this.installLoc.isEmpty()) {
            debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.installationFolderRequiredMessage"));
            return IMStatuses.ERROR.get("IOQIN0100E", 
            		Messages.getString("Architecture.Location.installationFolderRequiredExplanation"),	// explanation
            		Messages.getString("Architecture.Location.installationFolderRequiredAction"),		// action
            		0,
            		Messages.getString("Architecture.Location.installationFolderRequiredMessage")		// final message
            	);
    	}

		//  Build the rootFolder directory from the installFolder
		//    parent directory
		File installLocation = new File(this.installLoc);
		// The root is the parent path of the install path, as written, not resolved. A path with
		// no parent, such as "C:\" or a bare name like "optim", gives null here. validateFolder
		// then reports it as IOQIN0101E.
		this.optimRootLoc = installLocation.getParent();
		
		return Status.OK_STATUS;
	}

	/**
	 * Checks the installation and root folders, and whether the installation
	 * would overwrite existing content
	 * 
	 * @param profile
	 * @return
	 */
	public IStatus validateFolder(IProfile profile)
	{
		debug.logMessage(Level.INFO, "ArchitectureLocation.validateFolders()");
		logger.log(logLevel, "ArchitectureLocation.validateFolders: install directory is: " + this.installLoc);
		logger.log(logLevel, "ArchitectureLocation.validateFolders: root directory is:    " + this.optimRootLoc);

		// This repeats the null and empty check because validateFolder is public and can be called
		// without generateOptimRootFolder having run first.
		if (this.installLoc == null || this.installLoc.isEmpty()) {
            debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.installationFolderRequiredMessage"));
            
            return IMStatuses.ERROR.get("IOQIN0100E", 
            		Messages.getString("Architecture.Location.installationFolderRequiredExplanation"),	// explanation
            		Messages.getString("Architecture.Location.installationFolderRequiredAction"),		// action
            		0,
            		Messages.getString("Architecture.Location.installationFolderRequiredMessage")		// final message
            	);
        }

 		if (this.optimRootLoc == null || this.optimRootLoc.isEmpty()) {
            debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.rootFolderRequiredMessage"));

            return IMStatuses.ERROR.get("IOQIN0101E",
            		Messages.getString("Architecture.Location.rootFolderRequiredExplanation"),	// explanation
            		Messages.getString("Architecture.Location.rootFolderRequiredAction"),		// action
            		0,
            		Messages.getString("Architecture.Location.rootFolderRequiredMessage")		// final message
            	);
        }
 		
 		/**
 		 * Just to check to see if we are going to overwrite what we install.
 		 */
 		try {
 		File installFolder = new File(this.installLoc);
 		// An existing empty directory, or a path that does not exist yet, passes this block
 		// unchanged.
 		if ( installFolder.exists()) {
 			if ( installFolder.isFile() ) {
                debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.FileExistsExplanation"));
                return IMStatuses.ERROR.get("IOQIN0102E",
                		Messages.getString("Architecture.Location.FileExistsExplanation"),	// explanation
                		MessageFormat.format(Messages.getString("Architecture.Location.FileExistsAction"),this.installLoc),		// action
                		0,
                		MessageFormat.format(Messages.getString("Architecture.Location.FileExistsMessage"),this.installLoc)	// final message
                	);
 				
 			} else if ( installFolder.isDirectory() ) {
 				// File.list() returns null when the directory cannot be read. The length test then
 				// throws, and the catch below swallows it, so that case is not reported here.
 				String [] installFolderList = installFolder.list();
 				if ( installFolderList.length > 0 ) {
 					boolean AllowForOverWriting = false;
 					// Writing into a non-empty directory is allowed only when one of these three
 					// offerings passes both tests. The profile must find it, and it must appear
 					// among the installed offerings. The loop stops testing once a match is found.
 					if ((profile.findOffering("com.ibm.nex.console") != null) || (profile.findOffering("com.ibm.nex.was-ce") != null) || (profile.findOffering("com.ibm.nex.test") != null)) {
	        			for (IOffering offer : profile.getInstalledOfferings()) {
	        				if (!AllowForOverWriting && (offer != null)) {
	        					IIdentity aOffering = offer.getIdentity();
	        					if ((aOffering.getId().compareTo("com.ibm.nex.console") == 0) || (aOffering.getId().compareTo("com.ibm.nex.was-ce") == 0) || (aOffering.getId().compareTo("com.ibm.nex.test") == 0)) {
	        						AllowForOverWriting = true;
	        					}
	        				}
	        			}
	        		}
					
					if (!AllowForOverWriting) {
		                debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.DirectoryExistsExplanation"));
		                return IMStatuses.ERROR.get("IOQIN0103E",
		                		Messages.getString("Architecture.Location.DirectoryExistsExplanation"),	// explanation
		                		MessageFormat.format(Messages.getString("Architecture.Location.DirectoryExistsAction"),this.optimRootLoc, this.installLoc),		// action
		                		0,
		                		MessageFormat.format(Messages.getString("Architecture.Location.DirectoryExistsMessage"),this.installLoc)	// final message
	                	);
	 				}
 				}
 			}
 		}
 		} catch( Exception e) {
 			debug.logMessage(Level.SEVERE, e.getLocalizedMessage());
 			e.printStackTrace();
 		}
 		
 		/**
 		 * Normalize both paths to their canonical form so that they can be compared.
 		 */
 		File iFolder = new File(this.installLoc);
 		File oFolder = null;
 		try {
			// Canonical forms resolve ".." and symbolic links and make the two paths comparable.
			// If canonicalization fails partway, installLoc may already be canonical while
			// optimRootLoc is still the raw parent path.
			oFolder = iFolder.getCanonicalFile();
			this.installLoc = oFolder.getCanonicalPath();
			iFolder = new File(this.optimRootLoc);
			oFolder = iFolder.getCanonicalFile();
			this.optimRootLoc = oFolder.getCanonicalPath();
			debug.logMessage(Level.INFO, "OptimRootLocation=" + this.optimRootLoc);
		} catch (Exception e) {
			debug.logMessage(Level.SEVERE, e.getLocalizedMessage());
			e.printStackTrace();
		}
 		
		/**
		 * The installation folder must not be the root folder itself.
		 */
		if (this.optimRootLoc.equalsIgnoreCase(this.installLoc)) {
            debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.rootFolderRequiredExplanation"));
            return IMStatuses.ERROR.get("IOQIN0104E",
            		Messages.getString("Architecture.Location.rootFolderRequiredExplanation"),														// explanation
            		Messages.getString("Architecture.Location.rootFolderRequiredAction"),															// action
            		0,
            		MessageFormat.format(Messages.getString("Architecture.Location.rootFolderEqualMessage"),this.optimRootLoc)	// final message
            	);
		}
        
		/**
		 * The installation directory must lie inside the root directory.
		 */
        if (!this.installLoc.startsWith(this.optimRootLoc)) {
            debug.logMessage(Level.SEVERE, Messages.getString("Architecture.Location.rootFolderRequiredExplanation"));
            return IMStatuses.ERROR.get("IOQIN0105E",
            		Messages.getString("Architecture.Location.rootFolderRequiredExplanation"),														// explanation
            		Messages.getString("Architecture.Location.rootFolderRequiredAction"),															// action
            		0,
            		MessageFormat.format(Messages.getString("Architecture.Location.rootFolderSubfolderMessage"), this.optimRootLoc, this.installLoc)	// final message
            	);
        }
        return Status.OK_STATUS;
	}

	/**
	 * Just check to see if we are trying to install 32 and we have 64 installed or vice versa
	 * 
	 * @param profile
	 * @return
	 */
	public IStatus validateProfiles(IProfile profile)
	{
		debug.logMessage(Level.INFO, "ArchitectureLocation.validateProfiles()");
		logger.log(logLevel, "ArchitectureLocation.validateFolders: install directory is: " + this.installLoc);
		logger.log(logLevel, "ArchitectureLocation.validateFolders: root directory is:    " + this.optimRootLoc);
		
		// The 32/64-bit conflict check applies only to Windows profiles. All other operating
		// systems pass.
		if (!profile.getOS().equals("win32")) {
			return Status.OK_STATUS;
		}
		
		Boolean isARCH32 = false; 
		Boolean isARCH64 = false;
		// These system properties persist for the life of the JVM. They hold the profile id
		// recorded by the previous run of this check in the same process. A non-empty value means
		// that architecture was already chosen.
		String CP_32ENV = System.getProperty("user.is32-bit");
		debug.logMessage(Level.INFO, "ENV CP_32_BIT_PROFILE_ID=" +CP_32ENV );
        if ( (CP_32ENV != null) && (!CP_32ENV.isEmpty()) ) { isARCH32 = true; }
        String CP_64ENV = System.getProperty("user.is64-bit");
		debug.logMessage(Level.INFO, "ENV CP_64_BIT_PROFILE_ID=" +CP_64ENV );
        if ( (CP_64ENV != null) && (!CP_64ENV.isEmpty() ) ) { isARCH64 = true; }
        
        String optMessage = "";
        // If both properties are set, a 32-bit profile is checked against the 64-bit one first.
        // The 64-bit branch is reached only for a profile that is not 32-bit.
        if ((profile.is32bit() && isARCH64) ) {
        	optMessage = MessageFormat.format(Messages.getString("Architecture.Location.ArchitectureMissmatchMessage"),profile.getProfileId(),Messages.getString("Architecture.Location.Architecture32bit"),CP_64ENV);
        } else if ((profile.is64bit() && isARCH32) ) {
        	optMessage = MessageFormat.format(Messages.getString("Architecture.Location.ArchitectureMissmatchMessage"),profile.getProfileId(),Messages.getString("Architecture.Location.Architecture64bit"),CP_32ENV);
        }
        
        // Only a profile without a mismatch is recorded, so the next call still compares against
        // the architecture already chosen when this call fails. A profile that is not 32-bit is
        // recorded as 64-bit.
        if (optMessage.isEmpty() && profile.is32bit()) {
        	System.setProperty("user.is32-bit",profile.getProfileId());
        	System.setProperty("user.is64-bit","");
        } else if (optMessage.isEmpty()) {
        	System.setProperty("user.is64-bit",profile.getProfileId());
        	System.setProperty("user.is32-bit","");
        }
        if (!optMessage.isEmpty()) { 
            debug.logMessage(Level.SEVERE, optMessage);
            
            return IMStatuses.ERROR.get("IOQIN0106E",
            		Messages.getString("Architecture.Location.ArchitectureMissmatchExplanation"),	// explanation
            		Messages.getString("Architecture.Location.ArchitectureMissmatchAction"),		// action
            		0,
            		optMessage																	// final message
                	);
        }
        
        return Status.OK_STATUS;
	}
}
