package com.ibm.nex.installer.proxy.location.check;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.JobTypes;
import com.ibm.nex.installer.web.common.utils.LogUtils;

import java.util.logging.Level;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Selection expression that records the install mode and, for modify and
 * update jobs, generates the Optim folders for the installation location.
 * 
 */
public class RSIExpressionCheck implements ISelectionExpression, CommonConstants {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public static final String TOOLS_ENV_BYPASS = "COM_IBM_INSTALLER_TOOLS_BYPASS";
	private ILogger logger = IMLogger.getLogger(getClass().getName());
	private int logLevel = 1;
	protected LogUtils debug = null;

	@Override
	public IStatus evaluate(EvaluationContext context) {
		this.logger.log(this.logLevel, "RSILocationCheck.evaluate()");

		debug = new LogUtils();
		debug.logMessage(Level.INFO, "RSIExpressionCheck.evaluate()");

		// The cast comes before the null test; a null context still passes the cast and returns
		// OK.
		IAdaptable temp = (IAdaptable) context;
		if (temp == null)
			return Status.OK_STATUS;
		IAgent agent = (IAgent) temp.getAdapter(IAgent.class);
		if (agent == null)
			return Status.OK_STATUS;

		// Silent is the default when the agent reports none of the three modes, so the property is
		// always set before the checks branch.
		String mode = "silent";
		if (agent.isConsoleMode()) {
			mode = "console";
		} else if (agent.isGuiMode()) {
			mode = "gui";
		} else if (agent.isServerMode()) {
			mode = "silent";
		}

		// Stored as a JVM-wide system property so other code running in the same process can read
		// the mode.
		System.setProperty("user.installMode", mode);
		debug.logMessage(Level.INFO, "Setting install mode : " + mode);

		if (agent.isCheckingPrerequisites()) {
			// During prerequisite checking no folders are generated.
			return performPrerequisiteCheck(temp, agent);
		}

		return performApplicabilityCheck(temp, agent);
	}

	/**
	 * Perform the checking of the location to be installed into.
	 * 
	 * @param ctx
	 *            the adaptable context
	 * @param agent
	 *            the current agent
	 * @return an OK status when the check is bypassed or not needed,
	 *         otherwise the status of generating the Optim folders.
	 */
	private IStatus performApplicabilityCheck(IAdaptable ctx, IAgent agent) {
		this.logger.log(this.logLevel, "RSILocationCheck.performApplicabilityCheck()");

		debug.logMessage(Level.INFO, "RSIExpressionCheck.performApplicabilityCheck()");

		// job is dereferenced below without a null test, so a context that adapts to IAgent is
		// expected to adapt to IAgentJob too.
		IAgentJob job = (IAgentJob) ctx.getAdapter(com.ibm.cic.agent.core.api.IAgentJob.class);

		// Check and see if we are going to bypass the tools directory
		String bypass_tools_env = System.getenv(TOOLS_ENV_BYPASS);
		// Only "Y" or "T" in any case turns on the bypass; any other value, or an unset variable,
		// continues.
		if ((bypass_tools_env != null)
				&& ((bypass_tools_env.equalsIgnoreCase("Y")) || (bypass_tools_env.equalsIgnoreCase("T")))) {
			this.logger.log(this.logLevel, "Found:COM_IBM_INSTALLER_TOOLS_BYPASS checking bypassed.");
			debug.logMessage(Level.INFO, "Found COM_IBM_TOOLS_BYPASS Checking bypassed");
			return Status.OK_STATUS;
		}
		this.logger.log(this.logLevel, "Not Found:COM_IBM_INSTALLER_TOOLS_BYPASS continuing process....");

		if (agent.isSkipInstall()) {
			return Status.OK_STATUS;
		}

		JobTypes jobType = JobTypes.JOB_NONE;
		// Fresh installs return OK right away; only modify and update jobs go on to generate
		// folders.
		if (job.isInstall()) {
			jobType = JobTypes.JOB_INSTALL;
			return Status.OK_STATUS;
		}
		if (job.isModify()) {
			jobType = JobTypes.JOB_MODIFY;
		} else if (job.isUpdate()) {
			jobType = JobTypes.JOB_UPDATE;
		} else {
			return Status.OK_STATUS;
		}

		RSILocation rsiLocation = new RSILocation();
		// The job's profile and type are passed on, and the status from folder generation becomes
		// the result of the expression.
		return rsiLocation.generateOptimFolders(agent, job.getAssociatedProfile(), jobType);

	}

	/**
	 * No prerequisite checks are performed.
	 * 
	 * @param ctx
	 *            the adaptable context
	 * @param agent
	 *            the current agent
	 * @return an OK execution status
	 */
	private IStatus performPrerequisiteCheck(IAdaptable ctx, IAgent agent) {
		debug.logMessage(Level.INFO, "RSIExpressionCheck.performPrerequisiteCheck");
		this.logger.log(this.logLevel, "RSILocationCheck.performPrerequisiteCheck()");
		return Status.OK_STATUS;
	}

}
