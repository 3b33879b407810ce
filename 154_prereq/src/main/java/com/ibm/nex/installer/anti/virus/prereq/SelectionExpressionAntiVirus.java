package com.ibm.nex.installer.anti.virus.prereq;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.imcc.check.os.utils.OsUtils;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.utils.CicUtils;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class warns that an antivirus scanner running in real time
 * on a Windows target system may impair the installation of services.
 * A warning message is given asking the installer to either turn off
 * the antiscanner or to allow the service portion of the installer
 * to continue.
 */
public class SelectionExpressionAntiVirus implements ISelectionExpression,
		CommonConstants {
	
	public final static String COPYRIGHT = 
			  "(c) Copyright Example Vendor 2013";
		
	/**
	 * Variables that affect the operation of the TOOLS environments
	 * BYPASS, WEB
	 */
	public final static String TOOLS_ENV_BYPASS = "COM_IBM_INSTALLER_TOOLS_BYPASS";	
	public final static String TOOLS_ENV_WEB = "COM_IBM_INSTALLER_TOOLS_DISPLAY_WEB";
		
	//
    // Standard logger
	//
	private static ILogger logger = IMLogger.getLogger(SelectionExpressionAntiVirus.class.getName());
	private int logLevel = 1;	
	
	// 
	// Package and offering feature identifiers
	//	
	public static final String OFFERING_WASCE_ID = "com.ibm.nex.was-ce";
	public static final String OFFERING_FEATURE_WASCE_MAIN_ID = "com.ibm.nex.was-ce";

	/**
	 * Runs the prerequisite check while the agent is checking prerequisites,
	 * otherwise the applicability check.
	 * 
	 * @return Status.OK_STATUS or a warning status.
	 */
	public IStatus evaluate(final ISelectionExpression.EvaluationContext context) {
			
		// The evaluation context is expected to be adaptable to the agent, job and selection data;
		// each adapter result is used without a null check.
		IAdaptable adaptable = (IAdaptable) context;
		IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);

		IStatus status = Status.OK_STATUS;

		// The same expression is evaluated in two phases; only the prerequisite phase can produce
		// a warning.
		if (agent.isCheckingPrerequisites()) {
			status = performPrerequisiteCheck(adaptable, agent);
		} else {
			status = performApplicabilityCheck(adaptable, agent);
		}
		
		return status;
	}

	private IStatus performApplicabilityCheck(IAdaptable adaptable, IAgent agent) {
		
		// The applicability phase always passes, so the feature is never hidden by this
		// expression.
		return Status.OK_STATUS;
	}
	
	//
	// Warn on Windows that an Anti-Virus scanner might impair
	// remote installs of services.
	//
	private IStatus performPrerequisiteCheck(IAdaptable adaptable, IAgent agent) {
		IAgentJob job = (IAgentJob) adaptable.getAdapter(IAgentJob.class);
		ISelectionExpressionData expressionData = 
						(ISelectionExpressionData) adaptable.getAdapter(ISelectionExpressionData.class);

		//
		// Look for bypass indicator
		//
		String envBypass = System.getenv(SelectionExpressionAntiVirus.TOOLS_ENV_BYPASS); 
		// Only "Y" or "T" in either case bypasses the check; any other value, including an empty
		// one, lets it run.
		if (   (envBypass != null) 
			&& (   (envBypass.equalsIgnoreCase("Y")
	            ||  (envBypass.equalsIgnoreCase("T"))))) {
			
			logger.log(logLevel, "Found:COM_IBM_INSTALLER_TOOLS_BYPASS checking bypassed.");
			return Status.OK_STATUS;
		}
		
		logger.log(logLevel, "Not Found:COM_IBM_INSTALLER_TOOLS_BYPASS continuing process....");
		
		// The skip and uninstall cases return before anything is logged about the job kind, so the
		// later uninstall branch is never reached.
		if (agent.isSkipInstall()) {
    		// The package is being skipped, so do not verify.
			return Status.OK_STATUS;
    	} else if (job.isUninstall()) {
    		// If uninstalling the services, this test is not required as it does not involve
    		// interaction with a possible external Anti Virus scanner.
    		return Status.OK_STATUS;
    	} else if (job.isUpdate()){
    		logger.log(logLevel, "Job is Update");
    	} else if (job.isRollback()){
    		logger.log(logLevel, "Job is Rollback");
    	} else if (job.isInstall()){
    		logger.log(logLevel, "Job is Install");
    	} else if (job.isUninstall()) {
    		logger.log(logLevel, "Job is Uninstall");
    	} else {
    		logger.log(logLevel, "Job is Install");
    	}
    			
    	logger.log(logLevel, "Running performPrerequisiteCheck()" );
    		
		boolean hasServices = CicUtils.isFeatureSelected(expressionData, 
			"com.ibm.nex.reposervices", "com.ibm.nex.reposervices.client");

		// The warning is raised only when both conditions hold: the services feature is selected
		// and the target is Windows.
		if (   (hasServices) 
		     && (OsUtils.isWindows())) {

			// The message id is the common validation prefix followed by "0022W"; the recovery and
			// detail texts both fill their single placeholder with the services component name.
			return IMStatuses.WARNING.get(
				CPValidationMessage.OIRREQ.toString() + "0022W",
				Messages.getString("SelectionExpressionAntiVirus.ComponentAntiVirusResult"),
					MessageFormat.format(
						Messages.getString("SelectionExpressionAntiVirus.ComponentAntiVirusRecover"),
						new Object[] { Messages.getString("SelectionExpressionAntiVirus.ComponentServices") }),
				1,
					MessageFormat.format(
						Messages.getString("SelectionExpressionAntiVirus.ComponentAntiVirusWarning"),
						new Object[] { Messages.getString("SelectionExpressionAntiVirus.ComponentServices") }),
				new Object[] {});
		} 
	
		return Status.OK_STATUS;		
	}
}
