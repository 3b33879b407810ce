/*
 * Runs installer checks through ActionProcessor while the agent is checking prerequisites, for an
 * offering that is being installed, updated or uninstalled. evaluate takes the agent and the job
 * from the context, returns OK when checks are off or the install is skipped, and otherwise sends
 * the job to evaluateInstall, evaluateUninstall or both. The install path maps the offering's
 * assembly id to a component and runs the known-issues display action. The uninstall path looks
 * for the FEATURE_WASCE or designer feature among the installed features and asks whether it is
 * active. An active result becomes an error status. Each path builds its own ActionProcessor and
 * calls setComponent, setAction, setInstallDirectory and then performAction, each step only after
 * the previous one returned RC_SUCCESS.
 */
package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ConfigConstants;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Implementing ConfigConstants brings in COMPONENT_IIM_PLUGIN_PATH_NAME, which evaluateInstall
 * uses to build its working directory.
 */
public class SelectionExpressionNex implements ISelectionExpression,
										ConfigConstants{
	public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2013";
	/**
	 * A value of Y or T, in any case, makes evaluateInstall return OK at once, while
	 * evaluateUninstall accepts only Y.
	 */
	public static final String TOOLS_ENV_BYPASS = "COM_IBM_INSTALLER_TOOLS_BYPASS";
	/**
	 * evaluateInstall returns OK before reading the offering unless this variable is Y or T, in
	 * any case, so the known-issues action runs only in this mode.
	 */
	public static final String TOOLS_ENV_WEB = "COM_IBM_INSTALLER_TOOLS_DISPLAY_WEB";
	
	/**
	 * evaluateInstall compares these ids to the offering's assembly id, and evaluateUninstall also
	 * compares PACKAGE_DESIGNER to installed feature ids.
	 */
	public static final String PACKAGE_CONSOLE="com.ibm.nex.console";
	public static final String PACKAGE_DESIGNER="com.ibm.nex.designer";
	public static final String PACKAGE_BRIDGE="com.ibm.nex.bridge";
	public static final String PACKAGE_REPOSITORY="com.ibm.nex.repository";
	public static final String PACKAGE_REPOMANAGER="com.ibm.nex.repomanager";
	public static final String PACKAGE_REPOSERVER="com.ibm.nex.reposerver";
	public static final String PACKAGE_REPOSERVICES="com.ibm.nex.reposervices";
	public static final String PACKAGE_PROXY="com.ibm.nex.proxy";
	public static final String PACKAGE_SHARED="com.ibm.nex.shared";
	public static final String PACKAGE_SIMPLE_TEST="com.ibm.nex.simple.test";
	public static final String PACKAGE_TEST="com.ibm.nex.test";
	public static final String PACKAGE_WASCE="com.ibm.nex.was-ce";
	/**
	 * Feature id that evaluateUninstall looks for among the profile's installed features.
	 */
	public static final String FEATURE_WASCE="wasce";
	
	/**
	 * The context must adapt to IAgent and IAgentJob, because both results are cast and used with
	 * no null check.
	 */
	@Override
	public IStatus evaluate(EvaluationContext context){
		  // get our API from the provided evaluation context
		  IAdaptable adaptable = (IAdaptable) context; 
		  IAgent agent = (IAgent) adaptable. // access the agent
		    getAdapter(IAgent.class);       // get the agent object from the adaptable
		  
		  if (!agent.isCheckingPrerequisites()){ // check is disabled
			  return Status.OK_STATUS;  // skip the install checking
		  }
		  if (agent.isSkipInstall()){
			  return Status.OK_STATUS;  // skip the install checking
		  }
		  	
		  IAgentJob job = (IAgentJob)adaptable.getAdapter(IAgentJob.class); // access the job
		  
		  IOffering offering = job.getOffering(); // get the offering being installed
		  
		  if (offering == null){
			  return Status.OK_STATUS;
		  }
		  
		  // Uninstall is tested first, then install, then update. For an update, evaluateInstall
		  // runs first, its status is not kept, and the status from evaluateUninstall is returned.
		  if (job.isUninstall()){
			  return evaluateUninstall(job, agent);
		  } if (job.isInstall()) {
			return evaluateInstall(job, agent);
		  } if (job.isUpdate()) {
			  evaluateInstall(job, agent);
			  return evaluateUninstall(job, agent);
		  }
		  // A job that is none of the three kinds passes the check.
		  return Status.OK_STATUS;
	}
				
	/**
	 * Returns OK early when checks are bypassed, web display is off, or the job lacks an offering,
	 * assembly id or profile.
	 */
	public IStatus evaluateInstall(IAgentJob job, IAgent agent){
		IMReturnCodes rc = IMReturnCodes.RC_SUCCESS;
		ActionProcessor ap = new ActionProcessor();
		ap.logMessage(Level.INFO, "Running evaluateInstall()");
		
		// See if we are bypassing checks
		String toolsEnv = System.getenv(TOOLS_ENV_BYPASS);
		if (toolsEnv != null) {
			if (toolsEnv.equalsIgnoreCase("Y") ||
			    toolsEnv.equalsIgnoreCase("T")) {
				ap.logMessage(Level.INFO,
						      "Found " + TOOLS_ENV_BYPASS + " checking bypassed.");
				return Status.OK_STATUS;
			}
		}

		// See if we want to display the web status; otherwise nothing to check
		toolsEnv = System.getenv(TOOLS_ENV_WEB);
		if (toolsEnv != null &&
		    (toolsEnv.equalsIgnoreCase("Y") ||
		     toolsEnv.equalsIgnoreCase("T"))) {
			ap.logMessage(Level.INFO,
					      "Found " + TOOLS_ENV_WEB + " debugging enabled.");
		} else {
			return Status.OK_STATUS;
		}
		
		
		ap.logMessage(Level.INFO, "Job is Install");
				
		IOffering offering = job.getOffering();
		if (offering==null){
			ap.logMessage(Level.INFO, "*** Job has no offering ***");
			return Status.OK_STATUS;
		}
		ap.logMessage(Level.INFO, "Job Offering: " + offering.getName());
		
		IIdentity oID = offering.getAssemblyId(); //assemblyId
		if (oID==null){
			ap.logMessage(Level.INFO, "*** Offering has no assembly Assembly ID ***");
			return Status.OK_STATUS;
		}
		ap.logMessage(Level.INFO, "Job Offering Identity=: " + oID.getId());

		
		IProfile profile = job.getAssociatedProfile();
		if (profile==null){
			ap.logMessage(Level.INFO, "*** Job has no profile. ***");
			return Status.OK_STATUS;
		}
		ap.logMessage(Level.INFO, "Job Profile: " + profile.getProfileId());



		
		// Picks the component from the assembly id, so PACKAGE_SIMPLE_TEST and PACKAGE_TEST both
		// give COMP_TEST. An unmatched id returns OK before any action is set.
		if (PACKAGE_CONSOLE.equals(oID.getId())){ // IS it the Console?
			rc = ap.setComponent(IMComponents.COMP_CONSOLE);
			
		} else if (PACKAGE_DESIGNER.equals(oID.getId())){ // Is it Designer?
			rc = ap.setComponent(IMComponents.COMP_DESIGNER);
			
		} else if (PACKAGE_BRIDGE.equals(oID.getId())){ // Is it Bridge?
			rc = ap.setComponent(IMComponents.COMP_BRIDGE);
			
		} else if (PACKAGE_REPOSITORY.equals(oID.getId())){ // Is it the Repository?
			rc = ap.setComponent(IMComponents.COMP_REPOSITORY);
			
		} else if (PACKAGE_REPOMANAGER.equals(oID.getId())){ // Is it the RepoManager?
			rc = ap.setComponent(IMComponents.COMP_REPOMANAGER);
						
		} else if (PACKAGE_REPOSERVER.equals(oID.getId())){ // Is it the RepoServer?
			rc = ap.setComponent(IMComponents.COMP_REPOSERVER);
						
		} else if (PACKAGE_REPOSERVICES.equals(oID.getId())){ // Is it the RepoServices?
			rc = ap.setComponent(IMComponents.COMP_REPOSERVICES);
						
		} else if (PACKAGE_PROXY.equals(oID.getId())){ // Is it the Proxy?
			rc = ap.setComponent(IMComponents.COMP_PROXY);
			
		} else if (PACKAGE_SHARED.equals(oID.getId())){ // Is it the Shared?
			rc = ap.setComponent(IMComponents.COMP_SHARED);
						
		} else if (PACKAGE_SIMPLE_TEST.equals(oID.getId())){ // Is it the Simple Test?
			rc = ap.setComponent(IMComponents.COMP_TEST);
			
		} else if (PACKAGE_TEST.equals(oID.getId())){ // Is it the Test?
			rc = ap.setComponent(IMComponents.COMP_TEST);
			
		} else if (PACKAGE_WASCE.equals(oID.getId())){ // Is it the WAS/CE?
			rc = ap.setComponent(IMComponents.COMP_WASCE);
					
		} else {
			rc = IMReturnCodes.RC_SUCCESS;
			return Status.OK_STATUS;
		}
		ap.logMessage(Level.INFO, "Job Identity Matched:" + oID.getId());


		// If we got a new component, then perform an action
		if (rc == IMReturnCodes.RC_SUCCESS){
			rc = ap.setAction(IMActions.ACT_DISPLAY_KNOWN_ISSUES); // display the known issues
			if (rc == IMReturnCodes.RC_SUCCESS){					
				// Joins the profile's cic.appDataLocation value, the platform separator and
				// COMPONENT_IIM_PLUGIN_PATH_NAME. For example, /opt/im gives /opt/im/ followed by
				// that constant on Unix.
				String directory = profile.getData(
						"cic.appDataLocation") +
						File.separatorChar + 
						COMPONENT_IIM_PLUGIN_PATH_NAME;
				ap.logMessage(Level.INFO, "Agent's application data location: " + directory);
				rc = ap.setInstallDirectory(directory); // Where we want to run from
				if (rc == IMReturnCodes.RC_SUCCESS){
					rc = ap.performAction();
				}
			}
		}
		
		ap.logMessage(Level.INFO, "Exiting: RC     =" + rc.toString());
		ap.logMessage(Level.INFO, "Exiting: Message=" + ap.getMessage());

		rc = IMReturnCodes.RC_SUCCESS;
		switch (rc){
		case RC_QUIESCENT:
		case RC_SUCCESS:
			return Status.OK_STATUS;
		default:
		}
		
		return new Status(Status.WARNING, "com.ibm.ibm.installer.tools", 0, ap.getMessage(), null);

	}

	/*
	 * For Uninstall we want to check to see if WAS/CE is running and if so we will report it
	 * to the user.
	 */
	private IStatus evaluateUninstall(IAgentJob job, IAgent agent){
		int x = 0;
		// if job doesn't have an offering, skip this check
		  
		IOffering offering = job.getOffering();
		if (offering == null){
			return Status.OK_STATUS;
		}
		IOffering installedOffering = null;
		
		ActionProcessor ap = new ActionProcessor();
		ap.logMessage(Level.INFO, "Running evaluateUninstall()");
		
		// See if we are bypassing checks
		String toolsEnv = System.getenv(TOOLS_ENV_BYPASS);
		if (toolsEnv != null) {
			if (toolsEnv.equalsIgnoreCase("Y")) {
				ap.logMessage(Level.INFO, "Found " + TOOLS_ENV_BYPASS + " checking bypassed.");
				return Status.OK_STATUS;
			}
		}

		// Any other job kind returns OK. The designer branch below also requires a pure uninstall.
		if (job.isUpdate()){
			ap.logMessage(Level.INFO, "Job is Update");
		} else if (job.isUninstall()){
			ap.logMessage(Level.INFO, "Job is Uninstall");
		} else {
			ap.logMessage(Level.INFO, "Job is not Update or Uninstall");
			return Status.OK_STATUS;
		}
		IProfile profile1 = job.getAssociatedProfile();
		installedOffering = job.getOffering();
		
		if (installedOffering == null){
			return Status.OK_STATUS;
		}

		// The loop ends once rc leaves RC_SUCCESS, so the first feature that fails or reports
		// active ends the scan. For example, with features wasce and then the designer id, an
		// RC_ACTIVE from wasce means the designer is never checked.
		IFeature[] installedFeatures = agent.getInstalledFeatures(profile1,installedOffering);
				
		IMReturnCodes rc = IMReturnCodes.RC_SUCCESS;
		for (x=0; x<installedFeatures.length && rc == IMReturnCodes.RC_SUCCESS; x++){
			ap.logMessage(Level.INFO, "Comparing Feature: " + installedFeatures[x].getIdentity().getId());

			// Matches on both update and uninstall, and checks the profile's install location for
			// activity.
			if (FEATURE_WASCE.equals(installedFeatures[x].getIdentity().getId())){
				ap.logMessage(Level.INFO, "Feature Matched:" + installedFeatures[x].getIdentity().getId());
				rc = ap.setComponent(IMComponents.COMP_WASCE);
				
				if (rc != IMReturnCodes.RC_SUCCESS){
					break;
				}
				
				rc = ap.setAction(IMActions.ACT_IS_ACTIVE); // Is it active?
				if (rc != IMReturnCodes.RC_SUCCESS){
					break;
				}
				ap.logMessage(Level.INFO, "Offering install location: " + profile1.getInstallLocation());
				rc = ap.setInstallDirectory(profile1.getInstallLocation()); // Where was it installed from?
				if (rc != IMReturnCodes.RC_SUCCESS){
					break;
				}
				rc = ap.performAction();


			} else if (PACKAGE_DESIGNER.equals(installedFeatures[x].getIdentity().getId()) && job.isUninstall()){ // Is it Designer?
				// The designer id is compared to feature ids, and only on uninstall.
				ap.logMessage(Level.INFO, "Feature Matched:" + installedFeatures[x].getIdentity().getId());
				rc = ap.setComponent(IMComponents.COMP_DESIGNER);
				
				if (rc != IMReturnCodes.RC_SUCCESS){
					break;
				}
				
				rc = ap.setAction(IMActions.ACT_IS_ACTIVE); // Is it active?
				if (rc != IMReturnCodes.RC_SUCCESS){
					break;
				}

				ap.logMessage(Level.INFO, "Offering install location: " + profile1.getInstallLocation());
				rc = ap.setInstallDirectory(profile1.getInstallLocation()); // Where was it installed from?
				if (rc != IMReturnCodes.RC_SUCCESS){
					break;
				}
				rc = ap.performAction();

			}
		}
		
		ap.logMessage(Level.INFO, "Exiting: RC     =" + rc.toString());
		ap.logMessage(Level.INFO, "Exiting: Message=" + ap.getMessage());

		// RC_QUIESCENT and RC_SUCCESS pass. RC_ACTIVE gives an ERROR with code -1 for WAS/CE or
		// designer. Any other code, and RC_ACTIVE for another component, falls through to a
		// WARNING with code 0 and the processor's message.
		switch (rc){
		case RC_QUIESCENT:
		case RC_SUCCESS:
			return Status.OK_STATUS;
		case RC_ACTIVE:
			if (ap.getComponent() == IMComponents.COMP_WASCE){
				// The message comes from the ActionProcessor.WASCEActive resource, formatted with
				// the component configurator's HTTP port as its argument.
				return new Status(Status.ERROR, "com.ibm.ibm.installer.tools", -1, MessageFormat.format(Messages.getString("ActionProcessor.WASCEActive"), ap.getComponentConfigurator().getHttpPort()), null);					
			} else if (ap.getComponent() == IMComponents.COMP_DESIGNER){
				return new Status(Status.ERROR, "com.ibm.ibm.installer.tools", -1, ap.getMessage(), null);
			}
			break;
			
		default:
		}
		
		return new Status(Status.WARNING, "com.ibm.ibm.installer.tools", 0, ap.getMessage(), null);
	}

}
