/*
 * Runs when the installation agent checks a chosen location. It turns the agent's job type into a
 * JobTypes value and then calls RSILocation's generateOptimFolders, validateFolders and
 * setCommonProfileData on one instance, in that order. It returns the first status that is not OK;
 * for job types other than install, modify or update it does nothing and returns OK.
 */
package com.ibm.nex.installer.proxy.location.check;

import com.ibm.cic.agent.core.api.IAgentJobType;
import com.ibm.cic.agent.core.api.ILocationCheck;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.JobTypes;
import com.ibm.nex.installer.web.common.utils.LogUtils;

import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RSILocationCheck
    implements ILocationCheck, CommonConstants
{
    public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2013"; //$NON-NLS-1$

    private ILogger logger = IMLogger.getLogger (this.getClass ().getName ());
    protected int logLevel = 1;

    public RSILocationCheck()
    {
        super ();
    }

    @Override
    public IStatus run (IProfile profile, IAgentJobType type, IProgressMonitor monitor)
    {
        logger.log (this.logLevel, "RSILocationCheck.run()"); //$NON-NLS-1$

        LogUtils debug = new LogUtils ();

        debug.logMessage (Level.INFO, "RSILocationCheck.run()"); //$NON-NLS-1$

        JobTypes jobType = JobTypes.JOB_NONE;

        // Install is tested before modify and update, so a type that reports more than one is
        // treated as the first that matches.
        if (type.isInstall ())
        {
            jobType = JobTypes.JOB_INSTALL;
        }
        else
        {
            if (type.isModify ())
            {
                jobType = JobTypes.JOB_MODIFY;
            }
            else
            {
                if (type.isUpdate ())
                {
                    jobType = JobTypes.JOB_UPDATE;
                }
                else
                {
                    return Status.OK_STATUS;
                }
            }
        }

        debug.logMessage (Level.INFO, "JobType=" + jobType); //$NON-NLS-1$

        // A new instance on every run keeps path state from one check out of the next.
        RSILocation optimLocations = new RSILocation ();

        // The null agent keeps generateOptimFolders from saving profile data itself on update;
        // this happens once below instead.
        IStatus result = optimLocations.generateOptimFolders (null, profile, jobType);

        // Compared by identity, which works because RSILocation returns the Status.OK_STATUS
        // constant itself on success.
        if (result != Status.OK_STATUS)
        {
           return result;
        }

        // validate the folders
        result = optimLocations.validateFolders (profile);       

        if (result != Status.OK_STATUS)
        {
           return result;
        }

        // set the profile data, i.e. root directory, install path,...
        result = optimLocations.setCommonProfileData (profile, null);

        return result;
    }
}
