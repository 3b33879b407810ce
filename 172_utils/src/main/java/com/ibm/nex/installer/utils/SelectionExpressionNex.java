/*
 * Decides whether an installation-agent job for one of the nex offerings may go ahead. evaluate
 * sets aside jobs the agent is not checking or has told to skip. It then sends install jobs to
 * evaluateInstall, uninstall jobs to evaluateUninstall, and update jobs to both. Each check drives
 * a fresh ActionProcessor through setComponent, setAction, setInstallDirectory and performAction,
 * going on only while the return code is RC_SUCCESS. Environment variables can end a check early,
 * and the final IMReturnCodes value is turned into the IStatus handed back to the agent.
 */
package com.ibm.nex.installer.utils;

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
 * Prerequisite check run by the installation agent for Install, Update and
 * Uninstall jobs of the nex offerings.
 * <ul>
 * <li>IStatus.OK - the Install/Update/Uninstall may proceed</li>
 * <li>IStatus.WARNING / IStatus.ERROR - a message (from status) is reported to the agent</li>
 * </ul>
 */

public class SelectionExpressionNex implements ISelectionExpression, ConfigConstants {
	public static final String COPYRIGHT = "©"+               " Copyright IBM Corp. 2008, 2010";

	/**
	 * Compared against the offering's assembly id in evaluateInstall; PACKAGE_DESIGNER is also
	 * compared against installed feature ids in evaluateUninstall.
	 */
	public static final String PACKAGE_WASCE = "com.ibm.nex.was-ce";
	public static final String PACKAGE_CONSOLE = "com.ibm.nex.console";
	public static final String PACKAGE_DESIGNER = "com.ibm.nex.designer";
	public static final String PACKAGE_EXECUTOR = "com.ibm.nex.executor";
	public static final String PACKAGE_PROXY = "com.ibm.nex.proxy";
	public static final String PACKAGE_SERVER = "com.ibm.nex.server";
	public static final String PACKAGE_SHARED = "com.ibm.nex.shared";
	public static final String PACKAGE_SIMPLE_TEST = "com.ibm.nex.simple.test";
	public static final String PACKAGE_TEST = "com.ibm.nex.test";

	/**
	 * Installed-feature id that triggers the activity check in evaluateUninstall on both update
	 * and uninstall.
	 */
	public static final String FEATURE_WASCE = "wasce";

	public static final String TOOLS_ENV_BYPASS = "COM_IBM_INSTALLER_TOOLS_BYPASS";//Yes - Bypass
	public static final String TOOLS_ENV_WEB = "COM_IBM_INSTALLER_TOOLS_DISPLAY_WEB";//Yes - Debugging
		
	/**
	 * Returns OK without any check when prerequisite checking is off, when the agent skips
	 * install, or when the job has no offering. Otherwise the job kind picks the check, and
	 * uninstall is tested before install and update.
	 */
	public IStatus evaluate(EvaluationContext evalCtx) {
        // We are interested in obtaining the ICAgentJob
        // which is referenceable from the evaluation context parameter.
        IAdaptable jobAda = (IAdaptable)evalCtx;
        IAgent agent = (IAgent) jobAda.getAdapter(IAgent.class);
        	
    	if(agent.isCheckingPrerequisites() == false){
    		return Status.OK_STATUS; //Not checking return ok
    	}
    	if(agent.isSkipInstall() == true){ //The global bypass of all pre-req's
    		return Status.OK_STATUS; //User requested to skip check, return ok.
    	}

        
		IAgentJob job = (IAgentJob) jobAda.getAdapter(IAgentJob.class);
        
        if (job.getOffering() == null){ 
        	return Status.OK_STATUS;
        }
        
		IStatus rc = Status.OK_STATUS;
    	if(job.isUninstall() == true) {
    		return evaluateUninstall( job, agent );
    	}else if(job.isInstall() == true) {
    		return evaluateInstall( job, agent );
    	}else if(job.isUpdate() == true) {
    		// For an update both checks run, install first; rc is overwritten, so the agent gets
    		// the status from evaluateUninstall.
    		rc = evaluateInstall( job, agent );
    		rc = evaluateUninstall( job, agent );
    		return rc;
    	}

		return rc;
	}


	/**
	 * Runs only when TOOLS_ENV_BYPASS is not Y or T and TOOLS_ENV_WEB is Y or T; any other setting
	 * returns OK before the offering is inspected. It then maps the offering's assembly id to a
	 * component and asks ActionProcessor to display that component's known issues.
	 */
	public IStatus evaluateInstall(IAgentJob job, IAgent agent){

		
		IMReturnCodes  componentRC = IMReturnCodes.RC_SUCCESS;
		ActionProcessor iim = new ActionProcessor();

		iim.logMessage( Level.INFO ,  "Running evaluateInstall()");

		
		String env_var = null;

		env_var = System.getenv(TOOLS_ENV_BYPASS); 
		// The test ignores case, so y, Y, t or T all bypass; any other value, or an unset
		// variable, falls through.
		if(env_var != null && (env_var.equalsIgnoreCase("Y") || env_var.equalsIgnoreCase("T") )){
			iim.logMessage( Level.INFO , "Found "+TOOLS_ENV_BYPASS+" checking bypassed.");
			return Status.OK_STATUS;
		}
		env_var = System.getenv(TOOLS_ENV_WEB); 
		// Without this variable the method stops here with OK, so the known-issues display below
		// runs only when it is set to Y or T.
		if(env_var != null && (env_var.equalsIgnoreCase("Y") || env_var.equalsIgnoreCase("T") )){
			iim.logMessage( Level.INFO , "Found "+TOOLS_ENV_WEB+" debugging enabled.");
		}else{
			return Status.OK_STATUS;
		}
		
       	iim.logMessage( Level.INFO , "Job is Install");
        
        
		IOffering offering = job.getOffering();
		if (offering == null){
        	iim.logMessage( Level.INFO , "*** Job has no offering ***");
		    return Status.OK_STATUS;
		}
        
	    iim.logMessage( Level.INFO , "Job Offering: " + offering.getName());

		
		IIdentity offeringId = offering.getAssemblyId();
		if (offeringId == null){
        	iim.logMessage( Level.INFO , "*** Offering has no assembly Assembly ID ***");
		    return Status.OK_STATUS;
		}else{
            iim.logMessage( Level.INFO , "Job Offering Identity=: " + offeringId.getId());
		}

		IProfile profile = job.getAssociatedProfile();
		if (profile == null){
        	iim.logMessage( Level.INFO , "*** Job has no profile. ***");
		    return Status.OK_STATUS;
		}else{
            iim.logMessage( Level.INFO , "Job Profile: " + profile.getProfileId());
		}

		// Some ids share a component: proxy uses COMP_EXECUTOR, and both simple.test and test use
		// COMP_TEST. An id outside this list returns OK with no further ActionProcessor call.
		if(PACKAGE_CONSOLE.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_CONSOLE);
		}else if(PACKAGE_DESIGNER.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_DESIGNER);
		}else if(PACKAGE_EXECUTOR.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_EXECUTOR);
		}else if(PACKAGE_PROXY.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_EXECUTOR);
		}else if(PACKAGE_SERVER.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_SERVER);
		}else if(PACKAGE_SHARED.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_SHARED);
		}else if(PACKAGE_SIMPLE_TEST.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_TEST);
		}else if(PACKAGE_TEST.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_TEST);
		}else if(PACKAGE_WASCE.equals(offeringId.getId())){
			componentRC = iim.setComponent(IMComponents.COMP_WASCE);
		}else{
			componentRC = IMReturnCodes.RC_SUCCESS;
			return Status.OK_STATUS; //Not a package we care about.
		}
		
		iim.logMessage( Level.INFO , "Job Identity Matched:" + offeringId.getId());
		
		// Each step runs only if the previous one returned RC_SUCCESS, so the first failure
		// becomes the logged result and the later steps are skipped.
		if(componentRC == IMReturnCodes.RC_SUCCESS){
			componentRC = iim.setAction(IMActions.ACT_DISPLAY_KNOWN_ISSUES);
	
			if(componentRC == IMReturnCodes.RC_SUCCESS){

				// String.valueOf turns a missing cic.appDataLocation into the text null instead of
				// throwing. For example, a value of /data/IM with separator / gives /data/IM/
				// followed by COMPONENT_IIM_PLUGIN_PATH_NAME.
				Object profileLocation = profile.getData("cic.appDataLocation");
				String knownIssueData_Install_IIM_HOME_directory = String.valueOf(profileLocation)+File.separatorChar+COMPONENT_IIM_PLUGIN_PATH_NAME;
				iim.logMessage( Level.INFO , "Agent's application data location: "+knownIssueData_Install_IIM_HOME_directory);
				componentRC = iim.setInstallDirectory(knownIssueData_Install_IIM_HOME_directory);
				
				if(componentRC == IMReturnCodes.RC_SUCCESS){
					componentRC = iim.performAction();
				}
			}

		}
		// Logged before componentRC is reset below, so the log keeps the real outcome of the
		// known-issues action.
		iim.logMessage( Level.INFO , "Exiting: RC     ="+componentRC.toString());
		iim.logMessage( Level.INFO , "Exiting: Message="+iim.getMessage());

		//The known issues are only displayed; their result does not stop the install.
		componentRC = IMReturnCodes.RC_SUCCESS;
		switch(componentRC){
			case RC_SUCCESS:
			case RC_QUIESCENT:
				return Status.OK_STATUS;
			default:
				return new Status(IStatus.WARNING, "com.ibm.ibm.installer.utils", 0, iim.getMessage(), null);
		}
	}


	/**
	 * Checks, for update and uninstall jobs, whether a component about to be removed is in use. It
	 * walks the features installed for this profile and offering: wasce is checked on update and
	 * on uninstall, the designer only on uninstall. The first return code other than RC_SUCCESS
	 * ends the walk and is mapped to a status below.
	 */
	private IStatus evaluateUninstall(IAgentJob job, IAgent agent) {
		if (job.getOffering() == null){
		    return Status.OK_STATUS;
		}
		
		String componentCannotBeRemoved = null;
		
		ActionProcessor iim = new ActionProcessor();
		iim.logMessage( Level.INFO ,  "Running evaluateUninstall()");

		String env_var = System.getenv(TOOLS_ENV_BYPASS); 
		// Unlike evaluateInstall, only Y in either case bypasses here; T does not.
		if(env_var != null && env_var.equalsIgnoreCase("Y") ){
			iim.logMessage( Level.INFO , "Found "+TOOLS_ENV_BYPASS+" checking bypassed.");
			return Status.OK_STATUS;
		}

		if(job.isUpdate() == true) {
        	iim.logMessage( Level.INFO, "Job is Update");
		}else if(job.isUninstall() == true) {
        	iim.logMessage( Level.INFO , "Job is Uninstall");
		}else{
	        	iim.logMessage( Level.INFO , "Job is not Update or Uninstall");
	        	return Status.OK_STATUS;//If it isn't an uninstall then nothing to test for deleted.
		}

		IProfile profile = job.getAssociatedProfile();
		IOffering offering = job.getOffering();
		if (offering == null){
		    return Status.OK_STATUS;
		}
		// The installed features, not the offering id, decide which component gets the activity
		// check.
		IFeature[] featureArray = agent.getInstalledFeatures(profile, offering);
		
		IMReturnCodes  componentRC = IMReturnCodes.RC_SUCCESS;
		
		// The loop condition stops after any action that does not return RC_SUCCESS, so
		// RC_QUIESCENT or RC_ACTIVE from wasce means a later designer feature is not checked. Each
		// break leaves the failing setup code in componentRC for the switch.
		for(int featureIndex = 0;featureIndex < featureArray.length && componentRC == IMReturnCodes.RC_SUCCESS;featureIndex++){
			iim.logMessage( Level.INFO , "Comparing Feature: " +featureArray[featureIndex].getIdentity().getId());
			
			
			if(FEATURE_WASCE.equals(featureArray[featureIndex].getIdentity().getId())) {//If WAS CE then check it.

				iim.logMessage( Level.INFO , "Feature Matched:" + featureArray[featureIndex].getIdentity().getId());
				
				componentRC = iim.setComponent(IMComponents.COMP_WASCE);
				if(componentRC != IMReturnCodes.RC_SUCCESS){
					break;//We have run into an issue setting the component, abort the check
				}

				componentRC = iim.setAction(IMActions.ACT_IS_ACTIVE);
				if(componentRC != IMReturnCodes.RC_SUCCESS){
					break;//We have run into an issue setting the action, abort the check
				}
				
				//The profile should have the install location.
				String wasceInstallLocation = profile.getInstallLocation();
				iim.logMessage( Level.INFO , "Offering install location: "+wasceInstallLocation);
				
				// Both branches use the profile's install location, the same base directory for
				// every matched feature.
				componentRC = iim.setInstallDirectory(wasceInstallLocation);//Offering location (base install location)
				if(componentRC != IMReturnCodes.RC_SUCCESS){
					break;//We have run into an issue setting the directory, abort the check
				}

				componentRC = iim.performAction();
			} 
			else if(PACKAGE_DESIGNER.equals(featureArray[featureIndex].getIdentity().getId())&& job.isUninstall()==true) {
				
				// Reached only for uninstall jobs; on update the designer feature is compared and
				// skipped.
				iim.logMessage( Level.INFO , "Feature Matched:" + featureArray[featureIndex].getIdentity().getId());
				componentRC = iim.setComponent(IMComponents.COMP_DESIGNER);
				if(componentRC != IMReturnCodes.RC_SUCCESS){
					break;//We have run into an issue setting the component, abort the check
				}

				componentRC = iim.setAction(IMActions.ACT_IS_ACTIVE);
				if(componentRC != IMReturnCodes.RC_SUCCESS){
					break;//We have run into an issue setting the action, abort the check
				}
				
				//The profile should have the install location.
				String wasceInstallLocation = profile.getInstallLocation();
				iim.logMessage( Level.INFO , "Offering install location: "+wasceInstallLocation);
				
				componentRC = iim.setInstallDirectory(wasceInstallLocation);//Offering location (base install location)
				if(componentRC != IMReturnCodes.RC_SUCCESS){
					break;//We have run into an issue setting the directory, abort the check
				}

				componentRC = iim.performAction();
			}

				
			
		}


		iim.logMessage( Level.INFO , "Exiting: RC     ="+componentRC.toString());
		iim.logMessage( Level.INFO , "Exiting: Message="+iim.getMessage());
		// The component last set on iim decides the message. For example, wasce returning
		// RC_ACTIVE gives an ERROR naming the HTTP port from the component configurator.
		// RC_QUIESCENT from wasce gives a WARNING naming the install location plus
		// WASCE_BERKELEY_BASE_PATH.
		switch(componentRC){
			case RC_SUCCESS:
				break;
			case RC_QUIESCENT:
				if(iim.getComponent() == IMComponents.COMP_WASCE){
					return new Status(IStatus.WARNING, "com.ibm.ibm.installer.utils", -1, MessageFormat.format(Messages.getString("ActionProcessor.DeleteingWASCE"),profile.getInstallLocation()+WASCE_BERKELEY_BASE_PATH), null);
				}
				// RC_QUIESCENT for the designer breaks out here and ends as OK.
				break;
			// RC_ACTIVE for any component other than wasce or designer has no return here, so it
			// falls into default and gives a WARNING.
			case RC_ACTIVE:
				if(iim.getComponent() == IMComponents.COMP_WASCE){
					return new Status(IStatus.ERROR, "com.ibm.ibm.installer.utils", -1, MessageFormat.format(Messages.getString("ActionProcessor.WASCEActive"),iim.getComponentConfigurator().getHttpPort()), null);
				}else if(iim.getComponent() == IMComponents.COMP_DESIGNER){
					return new Status(IStatus.ERROR, "com.ibm.ibm.installer.utils", -1, iim.getMessage(), null);
				}
			// Any other code, such as one left by a failed setup step, becomes a WARNING carrying
			// the ActionProcessor message.
			default:
				return new Status(IStatus.WARNING, "com.ibm.ibm.installer.utils", 0, iim.getMessage(), null);
		}

		return Status.OK_STATUS;

		
	}
}
