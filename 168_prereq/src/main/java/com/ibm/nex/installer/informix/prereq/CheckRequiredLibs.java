/*
 * Selection expression the installer agent evaluates; it does real work only while prerequisites
 * are being checked for an install job. Such checks can be skipped through an environment variable
 * or the agent's skip-install flag. For installs it runs CheckRequiredLibsRule first and
 * CheckInformixNotInstalledRule only after it, returning whichever status ends the chain.
 * Uninstall, update, rollback and other jobs always pass.
 */
package com.ibm.nex.installer.informix.prereq;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.nex.installer.web.common.CommonConstants;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CheckRequiredLibs implements ISelectionExpression, CommonConstants {
	
	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";

	/**
	 * Environment variable that turns off all prerequisite checks when set to Y or T, in either
	 * case.
	 */
	public final static String TOOLS_ENV_BYPASS="COM_IBM_INSTALLER_TOOLS_BYPASS"; //$NON-NLS-1$
	public final static String TOOLS_ENV_WEB="COM_IBM_INSTALLER_TOOLS_DISPLAY_WEB"; //$NON-NLS-1$
	
	private static ILogger logger = IMLogger.getLogger(CheckRequiredLibs.class.getName());
	private int logLevel = 1;
	
	/**
	 * The context is treated as adaptable so the agent can be pulled from it and used to choose
	 * between the two check paths.
	 */
	public IStatus evaluate(ISelectionExpression.EvaluationContext context) {
		IAdaptable adaptable = (IAdaptable) context;
		IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
		
		//If this is a prereq check, take alternative action 
		if(agent.isCheckingPrerequisites()){
			return performPrerequisiteCheck(adaptable, agent);
		} else {
			return performApplicabilityCheck(adaptable, agent); 
		}
	}
	
	/**
	 * This method gets called when the agent is NOT checking prerequisites.
	 * It performs no checks.
	 * @param adaptable
	 * @param agent
	 * @return OK status
	 */
	private IStatus performApplicabilityCheck(IAdaptable adaptable, IAgent agent) {
		return Status.OK_STATUS;
	}
	
	private IStatus performPrerequisiteCheck(IAdaptable adaptable, IAgent agent) {
		IAgentJob job = (IAgentJob) adaptable.getAdapter(IAgentJob.class);
		
		//Are we skipping prerequisite check all together
		String bypass = System.getenv(TOOLS_ENV_BYPASS);
		
		// "y" or "T" bypass, but longer values such as "yes" do not.
		if (bypass != null && (bypass.equalsIgnoreCase("Y") || bypass.equalsIgnoreCase("T"))) {  //$NON-NLS-1$  //$NON-NLS-2$
			logger.log(logLevel,"Found:"+TOOLS_ENV_BYPASS+" checking bypassed.");  //$NON-NLS-1$  //$NON-NLS-2$
			return Status.OK_STATUS;
		} else {
			logger.log(logLevel,"Not Found:"+TOOLS_ENV_BYPASS+" continuing process....");  //$NON-NLS-1$  //$NON-NLS-2$
		}
		
		// With installation skipped there is nothing to validate, so the checks pass.
		if (agent.isSkipInstall()) {
			return Status.OK_STATUS;
		}

		//Based on the job type we're running, do some work
		if (job.isInstall()) {
			logger.log(logLevel,"Job is Install");
			logger.log(logLevel,"Running performPrerequisiteCheck()");
			CheckRequiredLibsRule checkRequiredLibsRule = new CheckRequiredLibsRule();
			IStatus status = checkRequiredLibsRule.evaluateRule(adaptable, agent);
			// Compared by identity: the Informix rule runs only if the first rule returned the
			// Status.OK_STATUS object itself; any other status, even an OK one, is returned as it
			// is.
			if(status == Status.OK_STATUS)
			{
				CheckInformixNotInstalledRule checkInformixNotInstalledRule = new CheckInformixNotInstalledRule();
				status = checkInformixNotInstalledRule.evaluateRule(adaptable, agent);
			}
			return status;
		} else if (job.isUninstall()) {
			logger.log(logLevel,"Job is Uninstall");
			return Status.OK_STATUS;
		} else if (job.isUpdate()) {
			logger.log(logLevel,"Job is Update");
			return Status.OK_STATUS;
		} else if (job.isRollback()) {
			logger.log(logLevel,"Job is Rollback");
			return Status.OK_STATUS;
		} else {
			return Status.OK_STATUS; 
		}
	}
}
