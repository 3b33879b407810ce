/*
 * Runs as an installer selection expression that decides whether the chosen repository components
 * may be installed, updated, rolled back or uninstalled. evaluate picks the prerequisite path when
 * the agent is checking prerequisites; the other path always passes. Install jobs are checked
 * against free temporary space and a fixed order of rules that compare selected features with
 * features already installed. The first rule that fails returns an ERROR, WARNING or INFO status.
 * Update and rollback jobs warn about the repository appliance and then share the services step
 * with uninstall, which tests whether a native library file can be replaced.
 */
package com.ibm.nex.installer.repo.prereq;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.cic.common.core.api.utils.PlatformUtils;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.FileUtils;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Stateless apart from the shared logger, so one instance can be evaluated many times; each call
 * reads everything it needs from the evaluation context.
 */
public class SelectionExpressionRepo implements ISelectionExpression, CommonConstants {

	public static final String COPYRIGHT = "(c) Copyright Example Vendor 2008, 2013"; //$NON-NLS-1$

	/**
	 * Name of the environment variable that skips every prerequisite rule when set to Y or T in
	 * any letter case.
	 */
	public static final String TOOLS_ENV_BYPASS = "COM_IBM_INSTALLER_TOOLS_BYPASS"; //$NON-NLS-1$
	public static final String TOOLS_ENV_WEB = "COM_IBM_INSTALLER_TOOLS_DISPLAY_WEB"; //$NON-NLS-1$

	/**
	 * One logger shared by all instances, named after this class.
	 */
	private static ILogger logger = IMLogger.getLogger(SelectionExpressionRepo.class.getName());
	/**
	 * Level passed to every log call in this class, so all messages here go out at the same level.
	 */
	private int logLevel = 1;
	
	// -----------------------------------------------------------------------------------
	// Method: evaluate
	// -----------------------------------------------------------------------------------
	public IStatus evaluate(EvaluationContext context) {
		// Stays OK_STATUS unless the chosen check returns something else; both branches assign it,
		// so the initial value is never returned as is.
		IStatus status = Status.OK_STATUS;
		IAdaptable adaptable = (IAdaptable) context;
		// The context is expected to adapt to IAgent; the agent's prerequisite flag decides which
		// of the two checks runs.
		IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
		if (agent.isCheckingPrerequisites()) {
			status = performPrerequisiteCheck(adaptable, agent);
		} else {
			status = performApplicabilityCheck(adaptable, agent);
		}
		return status;
	}

	// -----------------------------------------------------------------------------------
	// Method: performApplicabilityCheck
	// -----------------------------------------------------------------------------------
	private IStatus performApplicabilityCheck(IAdaptable adaptable, IAgent agent) {
		// Every applicability evaluation passes, so no component is hidden from selection by this
		// expression.
		return Status.OK_STATUS;
	}

	// -----------------------------------------------------------------------------------
	// Method: performPrerequisiteCheck
	// -----------------------------------------------------------------------------------
	private IStatus performPrerequisiteCheck(IAdaptable adaptable, IAgent agent) {
		// The job and selection data come from the same adaptable; job supplies the operation type
		// and data supplies which features the user has ticked.
		IAgentJob job = (IAgentJob) adaptable.getAdapter(IAgentJob.class);
		ISelectionExpressionData data = (ISelectionExpressionData) adaptable
				.getAdapter(ISelectionExpressionData.class);
		
		// Check environment variable to bypass this
		String bypassEnv = System.getenv(TOOLS_ENV_BYPASS);
		// Only Y or T, compared ignoring case, bypass the checks; an unset variable or any other
		// value, such as YES, falls through to the normal rules.
		if (bypassEnv != null && (bypassEnv.equalsIgnoreCase("Y") || bypassEnv //$NON-NLS-1$
				.equalsIgnoreCase("T"))) { //$NON-NLS-1$
			logger.log(logLevel, "Found:" + TOOLS_ENV_BYPASS + " checking bypassed."); //$NON-NLS-1$ //$NON-NLS-2$
			return Status.OK_STATUS;
		} else {
			logger.log(logLevel, "Not Found:" + TOOLS_ENV_BYPASS + " continuing process...."); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// When the agent skips the install there is nothing to validate, so the check passes
		// before looking at the job type.
		if (agent.isSkipInstall()) {
        	return Status.OK_STATUS;
        }
        
		// Uninstall jobs only need the services library step, not the selection rules below.
		if (job.isUninstall()) {
    		return performRepoServicesPrerequisiteCheck(adaptable, agent);
		}
		
		// Update and rollback are tested before the install test, so a job reporting both update
		// and install follows this branch.
		if (job.isUpdate() || (job.isRollback())) {
			return performUpdateRollBackPrerequisiteCheck(adaptable, agent);
		}

		// Any job type other than install, update, rollback or uninstall passes without checks.
		if (!job.isInstall()) {
			return Status.OK_STATUS;
		}
		
		/*
		 * Identify what type of install this might be.
		 */
		logger.log(logLevel, "Job is Install"); //$NON-NLS-1$
		logger.log(logLevel, "Running performPrerequisiteCheck()"); //$NON-NLS-1$

		// Installed state is read from the agent for each of the four core repository features,
		// each given as an offering id and a feature id.
		boolean repositoryInstalled = CicUtils.isFeatureInstalled(agent, "com.ibm.nex.repository", //$NON-NLS-1$
				"com.ibm.nex.repository.vm"); //$NON-NLS-1$
		boolean serverInstalled = CicUtils.isFeatureInstalled(agent, "com.ibm.nex.reposerver", //$NON-NLS-1$
				"com.ibm.nex.reposerver.server"); //$NON-NLS-1$
		boolean managerInstalled = CicUtils.isFeatureInstalled(agent, "com.ibm.nex.repomanager", //$NON-NLS-1$
				"com.ibm.nex.repomanager.main"); //$NON-NLS-1$
		boolean servicesInstalled = CicUtils.isFeatureInstalled(agent, "com.ibm.nex.reposervices", //$NON-NLS-1$
				"com.ibm.nex.reposervices.client"); //$NON-NLS-1$

		// Selected state comes from the selection data, so a feature can be both installed and
		// selected; the rules below rely on that pairing.
		boolean repositorySelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.repository", //$NON-NLS-1$
				"com.ibm.nex.repository.vm"); //$NON-NLS-1$
		boolean serverSelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.reposerver", //$NON-NLS-1$
				"com.ibm.nex.reposerver.server"); //$NON-NLS-1$
		boolean managerSelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.repomanager", //$NON-NLS-1$
				"com.ibm.nex.repomanager.main"); //$NON-NLS-1$
		boolean servicesSelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.reposervices", //$NON-NLS-1$
				"com.ibm.nex.reposervices.client"); //$NON-NLS-1$
				
		// Designer and proxy are only tested later for their dependency on services.
		boolean designerSelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.designer", //$NON-NLS-1$
				"com.ibm.nex.designer.native"); //$NON-NLS-1$
		boolean proxySelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.proxy", "com.ibm.nex.native.proxy"); //$NON-NLS-1$ //$NON-NLS-2$

		// Console and application server selections only add to the temporary space estimate and
		// take part in no other rule.
		boolean consoleSelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.console", "com.ibm.nex.console"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean wasSelected = CicUtils.isFeatureSelected(data, "com.ibm.nex.was-ce", "com.ibm.nex.was-ce"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Temporary space needed, in bytes
		String componentName = ""; //$NON-NLS-1$
		// Base requirement of 52,428,800 bytes applies to every install. Example on Windows with
		// console and services selected: 52,428,800 + 429,916,160 + 1,140,850,688 = 1,623,195,648
		// bytes.
		long requiredTempSpace = 52428800L;
		if(consoleSelected) {
			requiredTempSpace += 429916160L;
			// componentName is overwritten by each matching block, so the name reported is that of
			// the last selected one in the order console, server runtime, services, server,
			// appliance.
			componentName = Messages.getString("SelectionExpressionRepo.ComponentManagerWars"); //$NON-NLS-1$
		}
		if(wasSelected) {
			requiredTempSpace += 377487360L;
			componentName = Messages.getString("SelectionExpressionRepo.ComponentWASCE"); //$NON-NLS-1$
		}

		// Services need a larger amount when the file separator is a backslash, that is on
		// Windows, than on other platforms.
		if(servicesSelected) {
			if(File.separatorChar == '\\') {
				requiredTempSpace += 1140850688L;
			} else {
				requiredTempSpace += 387973120L;
			}
			componentName = Messages.getString("SelectionExpressionRepo.ComponentServices"); //$NON-NLS-1$
		}
		
		if(serverSelected) {
			requiredTempSpace += 1419771904L;
			componentName = Messages.getString("SelectionExpressionRepo.ComponentServer"); //$NON-NLS-1$
		}
		
		// The appliance adds the largest amount, 10,737,418,240 bytes, and takes precedence in
		// componentName because it is tested last.
		if(repositorySelected) {
			requiredTempSpace += 10737418240L;
			componentName = Messages.getString("SelectionExpressionRepo.ComponentAppliance"); //$NON-NLS-1$
		}

		if (requiredTempSpace > 0) {
			// Free space is measured in the JVM temporary directory named by java.io.tmpdir.
			String tmpDir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
			long tmpFreeSpace = PlatformUtils.getFreeSpace(tmpDir);
			// A negative free space result skips the test, so only a known value smaller than the
			// requirement fails. Example: 1,000,000,000 free against 1,623,195,648 required fails
			// with a shortfall of 623,195,648 bytes.
			if (tmpFreeSpace > -1 && tmpFreeSpace < requiredTempSpace) {
				logger.log(logLevel, ">>>>Not enough temporary space available. <<<<"); //$NON-NLS-1$
				// The long text shows free space, shortfall, requirement and component name, each
				// grouped with thousands separators of the default locale by the %,d format.
				return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString()
						+ "011E", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentFreeSpaceRequired"), //$NON-NLS-1$
						componentName, String.format("%,d", //$NON-NLS-1$
								requiredTempSpace)), Messages
						.getString("SelectionExpressionRepo.ComponentActionFree"), 9, MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentFreeInfo"), //$NON-NLS-1$
						String.format("%,d", tmpFreeSpace), String.format( //$NON-NLS-1$
								"%,d", (requiredTempSpace - tmpFreeSpace)), //$NON-NLS-1$
						String.format("%,d", requiredTempSpace), //$NON-NLS-1$
						componentName));
			}
		}
		
		// Repository Server

		// Case #2 - if server was selected, but installed prior to the execution of this script,
		//		then the server will be prevented from getting installed.
		if (serverSelected && serverInstalled) {
			// ERROR
			String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentServerDuplicate"), Messages.getString("SelectionExpressionRepo.ComponentServer")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentServer")); //$NON-NLS-1$ //$NON-NLS-2$
			// Selecting a server that is already installed is an ERROR, which is checked before
			// every other selection rule.
			return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString()
					+ "0012E", MessageFormat.format( //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentServerDuplicate"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentServer")), MessageFormat //$NON-NLS-1$
					.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
							Messages.getString("SelectionExpressionRepo.ComponentServer")),
					1, message);
		}
		
		// Case #3 - if server was not selected, but manager is selected and server is not installed, then the server must be installed.
		//		Windows Exception - Not required on Windows
		
		if (managerSelected && (!serverSelected) && (!serverInstalled) && (File.separatorChar != '\\')) {
			// Manager without a selected or installed server is an ERROR everywhere except
			// Windows, where the separator test excludes it.
			logger.log(logLevel, ">>>>Manager requires Server. <<<<"); //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentSelectionRequired"), Messages.getString("SelectionExpressionRepo.ComponentManager"), Messages.getString("SelectionExpressionRepo.ComponentServer")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionSelect"), Messages.getString("SelectionExpressionRepo.ComponentServer")); //$NON-NLS-1$ //$NON-NLS-2$
			return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString()
					+ "009E", MessageFormat.format( //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentSelectionRequired"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentManager"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentServer")), MessageFormat //$NON-NLS-1$
					.format(Messages.getString("SelectionExpressionRepo.ComponentActionSelect"), //$NON-NLS-1$
							Messages.getString("SelectionExpressionRepo.ComponentServer")),
					9, message);
		}

		// Case #4 - If repository appliance is currently installed
		if (repositoryInstalled) {
			// With the appliance already installed, selecting the server is reported first; the
			// manager is only reported when the server is not selected.
			logger.log(logLevel, "Repository Appliance Installed."); //$NON-NLS-1$
			
			// Ensure Server is not selected with Appliance
			if (serverSelected) {
				logger.log(logLevel, ">>>>Should not install Repository Server. <<<<"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), Messages.getString("SelectionExpressionRepo.ComponentServer"), Messages.getString("SelectionExpressionRepo.ComponentAppliance")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentServer")); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "001W", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentServer"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentAppliance")), //$NON-NLS-1$
						MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
								Messages.getString("SelectionExpressionRepo.ComponentServer")), 1,
						message);

			// Ensure Manager is not selected with Appliance
			} else if (managerSelected) {
				logger.log(logLevel, ">>>>Should not install Repository Manager. <<<<"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), Messages.getString("SelectionExpressionRepo.ComponentManager"), Messages.getString("SelectionExpressionRepo.ComponentAppliance")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentManager")); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "0002W", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentManager"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentAppliance")), //$NON-NLS-1$
						MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
								Messages.getString("SelectionExpressionRepo.ComponentManager")), 2,
						message);
			}
			
		}

		// An installed server conflicts with a newly selected appliance; the reverse case of an
		// installed appliance with a selected server is handled in the block above.
		if (serverInstalled) {
			logger.log(logLevel, "Repository Server Installed."); //$NON-NLS-1$
			
			// Ensure Appliance is not selected when existing server is installed
			if (repositorySelected) {
				logger.log(logLevel, ">>>>Should not install Repository Server. <<<<"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), Messages.getString("SelectionExpressionRepo.ComponentAppliance"), Messages.getString("SelectionExpressionRepo.ComponentServer")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentAppliance")); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "0003W", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentAppliance"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentServer")), //$NON-NLS-1$
						MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
								Messages.getString("SelectionExpressionRepo.ComponentAppliance")), 3,
						message);
			}

		}

		// An installed manager also conflicts with a selected appliance; this rule is reached only
		// when the server rule above did not return.
		if (managerInstalled) {
			logger.log(logLevel, ">>>>Repository Manager Installed. <<<<"); //$NON-NLS-1$

			// Ensure Appliance is not selected when existing Manager is installed
			if (repositorySelected) {
				logger.log(logLevel, ">>>>Can Not Install Repository Server. <<<<"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), Messages.getString("SelectionExpressionRepo.ComponentAppliance"), Messages.getString("SelectionExpressionRepo.ComponentManager")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentManager")); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "0004W", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentInstallationMismatch"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentAppliance"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentManager")), //$NON-NLS-1$
						MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
								Messages.getString("SelectionExpressionRepo.ComponentManager")), 4,
						message);
			}
		}

		// Check Appliance
		if (repositorySelected) {
			// Ensure that Server is not selected
			if (serverSelected) {
				// Appliance and server selected together give a WARNING; with both server and
				// manager selected only this server message is returned.
				logger.log(logLevel, ">>>>Should not install Repository Server and Appliance. <<<<"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentSelectionMismatch"), Messages.getString("SelectionExpressionRepo.ComponentAppliance"), Messages.getString("SelectionExpressionRepo.ComponentServer")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentServer")); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "0005W", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentSelectionMismatch"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentAppliance"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentServer")), //$NON-NLS-1$
						MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
								Messages.getString("SelectionExpressionRepo.ComponentServer")), 5,
						message);

			// Ensure that Manager is not selected
			} else if (managerSelected) {
				logger.log(logLevel, ">>>>Should not install Repository Server and Appliance. <<<<"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentSelectionMismatch"), Messages.getString("SelectionExpressionRepo.ComponentAppliance"), Messages.getString("SelectionExpressionRepo.ComponentManager")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), Messages.getString("SelectionExpressionRepo.ComponentManager")); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "0007W", MessageFormat.format( //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentSelectionMismatch"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentAppliance"), //$NON-NLS-1$
						Messages.getString("SelectionExpressionRepo.ComponentManager")), //$NON-NLS-1$
						MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionUnselect"), //$NON-NLS-1$
								Messages.getString("SelectionExpressionRepo.ComponentManager")), 7,
						message);
			}
			
		} else if (serverSelected && (!managerSelected) && (!managerInstalled)) {
			// This branch runs only when the appliance is not selected, so a server alone needs
			// the manager selected now or already installed.
			logger.log(logLevel, ">>>>Server requires mananager. <<<<"); //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentSelectionRequired"), Messages.getString("SelectionExpressionRepo.ComponentServer"), Messages.getString("SelectionExpressionRepo.ComponentManager")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionSelect"), Messages.getString("SelectionExpressionRepo.ComponentManager")); //$NON-NLS-1$ //$NON-NLS-2$
			return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
					+ "0008W", MessageFormat.format( //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentSelectionRequired"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentServer"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentManager")), //$NON-NLS-1$
					MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionSelect"), //$NON-NLS-1$
							Messages.getString("SelectionExpressionRepo.ComponentManager")), 8,
					message);
		}
		
		/* Designer and Proxy require the services to be selected or installed
		 */
		if (designerSelected && !servicesSelected && !servicesInstalled) {
			// Designer is checked before proxy, so when both lack services only the designer
			// message is returned, as an INFO status rather than a warning.
			logger.log(logLevel, ">>>>Designer requires services. <<<<"); //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentInfromixRequired"), Messages.getString("SelectionExpressionRepo.ComponentDesigner"), Messages.getString("SelectionExpressionRepo.ComponentServices")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionInfoSelect"), Messages.getString("SelectionExpressionRepo.ComponentServices")); //$NON-NLS-1$ //$NON-NLS-2$
			return IMStatuses.INFO.get(CPValidationMessage.OIRREQ.toString()
					+ "0013I", MessageFormat.format( //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentInfromixRequired"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentDesigner"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentServices")), //$NON-NLS-1$
					MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionInfoSelect"), //$NON-NLS-1$
							Messages.getString("SelectionExpressionRepo.ComponentServices")), 11,
					message);
			
		} else if (proxySelected && !servicesSelected&& !servicesInstalled) {
			// Services count as present when either selected in this job or already installed.
			logger.log(logLevel, ">>>>Proxy requires services. <<<<"); //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentInfromixRequired"), Messages.getString("SelectionExpressionRepo.ComponentProxy"), Messages.getString("SelectionExpressionRepo.ComponentServices")) + "\n\n" + MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionInfoSelect"), Messages.getString("SelectionExpressionRepo.ComponentServices")); //$NON-NLS-1$ //$NON-NLS-2$
			return IMStatuses.INFO.get(CPValidationMessage.OIRREQ.toString()
					+ "0014I", MessageFormat.format( //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentInfromixRequired"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentProxy"), //$NON-NLS-1$
					Messages.getString("SelectionExpressionRepo.ComponentServices")), //$NON-NLS-1$
					MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentActionInfoSelect"), //$NON-NLS-1$
							Messages.getString("SelectionExpressionRepo.ComponentServices")), 12,
					message);
		}
		
		// If all of the checks pass, then, return an OK status
		return Status.OK_STATUS;
	}

	// -----------------------------------------------------------------------------------
	// Method: performUpdateRollBackPrerequisiteCheck
	// -----------------------------------------------------------------------------------
	private IStatus performUpdateRollBackPrerequisiteCheck(IAdaptable adaptable, IAgent agent) {
		// Reached only for update or rollback jobs, as routed by performPrerequisiteCheck; the
		// else branch below is a fallback for any other job.
		IAgentJob job = (IAgentJob) adaptable.getAdapter(IAgentJob.class);
		IProfile profile = null;
		IOffering offering = null;
		IIdentity identity = null;

		if (job.isUpdate()) {
			logger.log(logLevel, "Job is Update"); //$NON-NLS-1$
		} else if (job.isRollback()) {
			logger.log(logLevel, "Job is Rollback"); //$NON-NLS-1$
		} else {
			return performRepoServicesPrerequisiteCheck(adaptable, agent);
		}
		
		// Load Profile and Offering data
		profile = job.getAssociatedProfile();
		offering = job.getOffering();
		// Without an offering or an identity there is nothing to compare, and the method returns
		// OK without running the services step.
		if (offering == null) {
			logger.log(logLevel, "No offering found."); //$NON-NLS-1$
			return Status.OK_STATUS;
		}

		identity = offering.getIdentity();
		if (identity == null) {
			logger.log(logLevel, "No identity found."); //$NON-NLS-1$
			return Status.OK_STATUS;
		}
		
		// Now Compare the offering IDs and the IDs of the individual parent features
		if ("com.ibm.nex.repository".equals(identity.getId())) { //$NON-NLS-1$
			// Updating or rolling back the appliance offering itself gives a WARNING whose summary
			// and action texts are empty; the message key depends on whether the job is an update.
			logger.log(logLevel, "Feature Matched: " + identity.getId()); //$NON-NLS-1$
			String message = Messages.getString(job.isUpdate() ? "SelectionExpressionRepo.ComponentRepoUpdate" : "SelectionExpressionRepo.ComponentRepoRollback"); //$NON-NLS-1$ //$NON-NLS-2$
			return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
					+ "0020W", "", "", 16, message); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// If the offering did not match, then, check each of the installed features for a match
		IFeature[] features = agent.getInstalledFeatures(profile, offering);
		// The loop stops at the first feature id that matches the appliance feature, or at the end
		// of the array; status is never changed inside it, so only the index ends it otherwise.
		int i = 0;
		IStatus status = Status.OK_STATUS;

		// Uses agent.getInstalledFeatures for the job's profile and offering, so only features
		// already installed under this offering are compared.
		while (i < features.length && status == Status.OK_STATUS) {
			logger.log(logLevel, "Comparing Feature: " + features[i].getIdentity().getId()); //$NON-NLS-1$

			if ("com.ibm.nex.repository.vm".equals(features[i].getIdentity().getId())) { //$NON-NLS-1$
				logger.log(logLevel, "Feature Matched: " + features[i].getIdentity().getId()); //$NON-NLS-1$
				String message = Messages.getString(job.isUpdate() ? "SelectionExpressionRepo.ComponentRepoUpdate" : "SelectionExpressionRepo.ComponentRepoRollback"); //$NON-NLS-1$ //$NON-NLS-2$
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
						+ "0021W", "", "", 16, message); //$NON-NLS-1$ //$NON-NLS-2$
			}
			i++;
		}

		// When neither the offering nor any installed feature is the appliance, the services
		// library step decides the result.
		return performRepoServicesPrerequisiteCheck(adaptable, agent);
	}
	
	// -----------------------------------------------------------------------------------
	// Method: performRepoServicesPrerequisiteCheck
	// -----------------------------------------------------------------------------------
	private IStatus performRepoServicesPrerequisiteCheck(IAdaptable adaptable, IAgent agent) {
		// Shared by uninstall, update and rollback; install jobs return OK at once.
		IAgentJob job = (IAgentJob) adaptable.getAdapter(IAgentJob.class);
		IProfile profile = null;
		IOffering offering = null;
		IFeature feature = null;
		
		// Guards the install case because this method is reachable from paths that do not test the
		// job type first.
		if (job.isInstall()) { return Status.OK_STATUS; }
		// ------
		// Identify the job type
		// ------
		if (job.isUpdate()) {
			logger.log(logLevel, "Job is Update"); //$NON-NLS-1$
		} else if (job.isRollback()) {
			logger.log(logLevel, "Job is Rollback"); //$NON-NLS-1$
		} else {
			if (job.isUpdate()) {
				logger.log(logLevel, "Job is Update"); //$NON-NLS-1$
			} else {
				logger.log(logLevel, "Job is Uninstall"); //$NON-NLS-1$
			}
		}

		// ------
		// Load Profile and Offering data
		// ------
		profile = job.getAssociatedProfile();
		offering = job.getOffering();
		// A null offering means no installed features can be listed, so the check passes.
		if (offering == null) { return Status.OK_STATUS; }

		// Only installed features of this offering are scanned; a missing services client feature
		// means the loop finds nothing and the method returns OK.
		IFeature[] features = agent.getInstalledFeatures(profile, offering);
		int i = 0;
		IStatus status = Status.OK_STATUS;

		while (i < features.length && status == Status.OK_STATUS) {
			logger.log(logLevel, "Comparing Feature: " + features[i].getIdentity().getId()); //$NON-NLS-1$

			// Only the services client feature triggers the file test; every other feature is just
			// logged and skipped.
			if ("com.ibm.nex.reposervices.client".equals(features[i].getIdentity().getId())) { //$NON-NLS-1$
				feature = features[i];
				
				logger.log(logLevel, "Feature Matched: " + feature.getIdentity().getId()); //$NON-NLS-1$

				// ------
				// Build the path of the Informix library and of its lock copy
				// ------
				String startupDir = profile.getInstallLocation();
				// The library lives under the profile's install location in a services subfolder;
				// the lock copy uses the same path with a .lck suffix.
				String sourceDLLName = startupDir + File.separator + "services" + File.separator //$NON-NLS-1$ //$NON-NLS-2$
								 + "ids11750" + File.separator; //$NON-NLS-1$
				String sourceTempName = sourceDLLName;
				// Windows uses a DLL under bin, other platforms a shared object under lib, each
				// with its own .lck name.
				if (File.separatorChar == '\\') {
					sourceDLLName += "bin" + File.separator + "isqlt09a.dll"; //$NON-NLS-1$ //$NON-NLS-2$
					sourceTempName += "bin" + File.separator + "isqlt09a.dll.lck"; //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					sourceDLLName += "lib" + File.separator + "libixasf.so"; //$NON-NLS-1$ //$NON-NLS-2$
					sourceTempName += "lib" + File.separator + "libixasf.so.lck"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				File dll = new File(sourceDLLName);
				File parent = new File(sourceDLLName);
				File temp = new File(sourceTempName);
				String componentName = Messages.getString("SelectionExpressionRepo.ComponentServices"); //$NON-NLS-1$
				// A lock copy present while the library is missing is renamed back before the
				// test, restoring the library left by an earlier run that stopped after deleting
				// it.
				if (temp.isFile() && (!parent.isFile())) {
					// Try to rename it
					boolean renamed = temp.renameTo(parent);
					// If that restore fails the library is still missing, so a WARNING with
					// numeric code 301 is returned and the replace test is not attempted.
					if (!renamed) {
						// Rename attempt failed - return warning
						logger.log(logLevel, ">>>>Unable to rename temp file. <<<<"); //$NON-NLS-1$
						return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
								+ "0301W", Messages.getString(job.isUpdate() ? "SelectionExpressionRepo.ComponentFreeLock" : "SelectionExpressionRepo.ComponentFreeLockUninstall"), Messages.getString("SelectionExpressionRepo.ComponentActionLock"), 301, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								MessageFormat
										.format(Messages
												.getString("SelectionExpressionRepo.ComponentFilesLocked"), //$NON-NLS-1$
												componentName));
					}
				}

				// ------
				// Lock - If the file is there, copy it to the temp name, delete the original and rename the copy back.
				// 			If the copy or the delete fails, a warning is returned
				// ------
				if (parent.isFile()) {
					// The replace test: copy the library to the .lck name, delete the original,
					// then rename the copy back. Status is compared by reference, so only the
					// shared OK_STATUS instance counts as a successful copy.
					status = FileUtils.copyFile(sourceDLLName, sourceTempName, true);
					if (status == Status.OK_STATUS) {
						File newFName = new File(sourceTempName);
						try {
							// File.delete returns false when the file cannot be removed; that
							// outcome yields the 0303W warning below.
							if (dll.delete()) {
								boolean renamed = newFName.renameTo(parent);
								// Success returns at once, ending the scan; if the rename fails
								// the loop continues and the .lck copy is left for the restore
								// step on a later call.
								if (renamed) { return Status.OK_STATUS; }
							} else {
								// Unable to delete the file
								newFName.delete();
								// The .lck copy is removed first so a refused delete leaves only
								// the original library on disk.
								logger.log(logLevel, ">>>>Unable to delete file. <<<<"); //$NON-NLS-1$
								String taskName = Messages.getString(job.isUpdate() ? "SelectionExpressionRepo.ComponentFreeLock" : "SelectionExpressionRepo.ComponentFreeLockUninstall");
								String taskWhy = Messages.getString("SelectionExpressionRepo.ComponentActionLock"); //$NON-NLS-1$
								String longMessage = MessageFormat
										.format(Messages
												.getString("SelectionExpressionRepo.ComponentFilesLocked"), //$NON-NLS-1$
												componentName);
								return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
										+ "0303W", taskName, taskWhy, 303, //$NON-NLS-1$
										longMessage);
							}
						} catch (SecurityException ex) {
							// File.delete throws SecurityException when a security manager denies
							// the delete; it is handled like a refused delete but reported as
							// 0304W.
							newFName.delete();
							logger.log(logLevel, ">>>>Unable to delete file. <<<<"); //$NON-NLS-1$
							String taskName = Messages.getString(job.isUpdate() ? "SelectionExpressionRepo.ComponentFreeLock" : "SelectionExpressionRepo.ComponentFreeLockUninstall");
							String taskWhy = Messages.getString("SelectionExpressionRepo.ComponentActionLock"); //$NON-NLS-1$
							String longMessage = MessageFormat
									.format(Messages
											.getString("SelectionExpressionRepo.ComponentFilesLocked"), //$NON-NLS-1$
											componentName);
							return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
									+ "0304W", taskName, taskWhy, 304, //$NON-NLS-1$
									longMessage);
						}
					} else {
						logger.log(logLevel, ">>>>Unable to copy file to temp name. <<<<"); //$NON-NLS-1$
						// When the copy fails, the copy status message becomes the summary text of
						// the 0302W warning.
						String taskName = status.getMessage();
						String taskWhy = Messages.getString("SelectionExpressionRepo.ComponentActionLock"); //$NON-NLS-1$
						String longMessage = MessageFormat.format(Messages.getString("SelectionExpressionRepo.ComponentFilesLocked"), componentName); //$NON-NLS-1$
						return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString()
								+ "0302W", taskName, taskWhy, 302, //$NON-NLS-1$
								longMessage);
					}
				}

			}
			// Advances past features that are not the services client, and past the services
			// client when the library is absent or the final rename failed.
			i++;
		}

		// Reached when no services client was found, the library was missing, or the replace test
		// ended without returning.
		return Status.OK_STATUS;
	}

}
