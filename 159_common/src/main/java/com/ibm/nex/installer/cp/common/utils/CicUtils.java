package com.ibm.nex.installer.cp.common.utils;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IFeatureGroup;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.imcc.panel.utils.internal.ConUtilIO;
import com.ibm.imcc.panel.utils.internal.ConUtilOutputFormatter;
import com.ibm.imcc.panel.utils.internal.ConUtilViewError;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.Messages;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

public class CicUtils implements
		CommonConstants
{
	public static final String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static ILogger logger = IMLogger.getLogger(CicUtils.class.getName());
	/**
	 * Every message in this class is logged at this one fixed level.
	 */
	private static int logLevel = 1; 
	
	/**
	 * This class holds only static helpers and is not meant to be instantiated.
	 */
	private CicUtils()
	{
	}

	/**
	 * Writes the message framed by double lines above and below it to the console.
	 */
	public static void displayConsoleText(
			String message)
	{
		ConUtilIO simpleIO = new ConUtilIO();
		ConUtilOutputFormatter outputFormatter = new ConUtilOutputFormatter();

		outputFormatter.addDoubleLine();
		outputFormatter.appendNTnl(message);
		outputFormatter.addDoubleLine();

		simpleIO.display(outputFormatter);
	}

	/**
	 * Shows the message in the console error view format without asking for input.
	 */
	public static void displayConsoleErrorText(
			String message)
	{
		ConUtilIO simpleIO = new ConUtilIO();
		ConUtilOutputFormatter errorOutputFormatter = new ConUtilOutputFormatter();
		ConUtilViewError errorView = new ConUtilViewError(message);

		errorView.present(errorOutputFormatter);
		simpleIO.display(errorOutputFormatter);
	}

	/**
	 * Shows the message as an error view, then keeps prompting until the input matches one of the
	 * three localized option values, ignoring case. It returns "S" for start again, "R" for retry
	 * or "C" for cancel, and never returns the empty string.
	 */
	public static String displayConsoleTextWithPrompt(
			String message)
	{
		ConUtilIO simpleIO = new ConUtilIO();
		ConUtilOutputFormatter errorOutputFormatter = new ConUtilOutputFormatter();
		ConUtilViewError errorView = new ConUtilViewError(message);

		errorView.present(errorOutputFormatter);
		simpleIO.display(errorOutputFormatter);
		String userInput;
		String userAction = "";

		while (true)
		{
			simpleIO.display(Messages.getString("CicUtils.ConsolePromptOptions")); //$NON-NLS-1$
			simpleIO.display(String.valueOf('\n'));

			simpleIO.display(Messages.getString("CicUtils.ConsolePromptMessage")); //$NON-NLS-1$
			simpleIO.display(String.valueOf('\n'));
			// The start-again value is passed as the prompt default.
			simpleIO.getUserInput(Messages.getString("CicUtils.ConsolePromptValueStartAgain")); //$NON-NLS-1$
			userInput = simpleIO.getString();
			if (userInput.equalsIgnoreCase(Messages.getString("CicUtils.ConsolePromptValueStartAgain"))) //$NON-NLS-1$
			{
				userAction = "S"; //$NON-NLS-1$
			}
			else if (userInput.equalsIgnoreCase(Messages.getString("CicUtils.ConsolePromptValueStartRetry"))) //$NON-NLS-1$
			{
				userAction = "R"; //$NON-NLS-1$
			}
			else if (userInput.equalsIgnoreCase(Messages.getString("CicUtils.ConsolePromptValueStartCancel"))) //$NON-NLS-1$
			{
				userAction = "C"; //$NON-NLS-1$
			}
			else
			{
				// Input that matches no option is echoed back with the invalid-option message, and
				// the options are shown again.
				simpleIO.display(MessageFormat.format(Messages.getString("CicUtils.ConsolePromptInvalidOption"), userInput)); //$NON-NLS-1$
				simpleIO.display(String.valueOf('\n'));
				continue;
			}
			break;
		}

		return userAction;
	}

	/**
	 * This method returns the IOffering, which is associated with the
	 * specified offeringID. If no match is found, this method will return null.
	 * 
	 * @param agentJobs
	 *            containing a list of offerings.
	 * @param offeringID
	 * @return the IOffering matching the specified ID in the list else null.
	 */
	public static IOffering findOffering(
			IAgentJob[] agentJobs,
			String offeringID)
	{
		for (IAgentJob agentJob : agentJobs)
		{
			IOffering offering = agentJob.getOffering();
			if (offering != null)
			{
				// Offerings are compared by identity ID, and the first job in array order wins if
				// several share the ID.
				if (offering.getIdentity().getId().equals(offeringID))
				{
					return offering;
				}
			}
		}

		return null;
	}

	/**
	 * This method will find the Job associated with the specified offering ID,
	 * Given an IAdaptable object, the 'adapter' will be queried for a IAgent
	 * interface object. If one is found the jobs for this adapter are then
	 * retrieved and searched for the specified offering ID. If a Job is found
	 * matching the specified offering ID, the Job is returned, Otherwise null
	 * is returned if no match is found.
	 * 
	 * @param adaptable
	 * @param jobOfferingID
	 * @return a job found dependent on the specified offering ID, else null.
	 */
	public static IAgentJob findJobByOfferingID(
			IAdaptable adaptable,
			String jobOfferingID)
	{
		IAgentJob rtnJob;
		// The agent adapter serves only as a gate: when it is missing the result is null, even if
		// jobs are available.
		IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);

		if (agent == null)
		{
			return null;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) adaptable
				.getAdapter(IAgentJob[].class);

		// The jobs array from the adapter is passed on unchecked, so a model that offers an agent
		// must also offer a jobs array.
		rtnJob = findJobByOfferingID(agentJobs, jobOfferingID);
		return rtnJob;
	}

	/**
	 * This method will find the profile associated with the specified offering ID.
	 * If the specified offering ID is not found, null is returned.
	 *
	 * @param jobs IAgentJob array describing information about all the items to be installed
	 * @param offeringID
	 * @return the IProfile associated with the specified offeringID else null.
	 */
	public static IProfile findOfferingProfile(
			IAgentJob[] jobs,
			String offeringID)
	{
		IProfile profile;

		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job != null)
		{
			profile = job.getAssociatedProfile();
			return profile;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * This method will return the IAgentJob with a matching specified offering ID.
	 * If not match is found, null will be return.
	 *
	 * @param jobs IAgentJob[] describing information about all the items to be installed
	 * @param offeringID
	 * @return the IAgentJob with a matching specified offering ID else null.
	 */
	public static IAgentJob findJobByOfferingID(
			IAgentJob[] jobs,
			String offeringID)
	{
		// Jobs without an offering are skipped. The first job whose offering ID matches is
		// returned.
		for (int i = 0; i < jobs.length; i++)
		{
			IAgentJob job = jobs[i];
			
			IOffering jobOffering = job.getOffering();
			if (jobOffering != null)
			{
				// offeringID must not be null, because equals is called on it.
				if (offeringID.equals(jobOffering.getIdentity().getId()))
				{
					return job;
				}
			}
		}
		return null;
	}

	/**
	 * This method will retrieve the IAgentJob object for the specified offering ID and
	 * ICustomPanelData. Null is returned if a match for the offering ID is not found.
	 * 
	 * @param offeringID
	 * @param panelData
	 * @return the IAgentJob with a matching offering ID else null.
	 */
	public static IAgentJob getJob(String offeringID, ICustomPanelData panelData)
	{
		IAgentJob[] jobs = panelData.getAllJobs();

		for (IAgentJob job : jobs)
		{
			// Unlike findJobByOfferingID, this does not skip jobs whose offering is null. Every
			// job from the panel data must therefore carry an offering.
			if (job.getOffering().getIdentity().getId().equals(offeringID))
			{
				return job;
			}
		}

		return null;
	}

	/**
	 * This methods will return the Agent Location from the specified sharedModel.
	 * If the Location cannot be located, null is returned.
	 * 
	 * @param sharedModel
	 * @return the agent location or null if not found.
	 */
	public static String getAgentLocation(
			IAdaptable sharedModel)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);

		if (agent == null)
		{
			return null;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);

		if (agentJobs == null)
		{
			return null;
		}

		// Only the first job's profile is used, so agentJobs must hold at least one element. With
		// a profile whose cic.appDataLocation is "/data/IM", the result is "/data/IM/.settings" on
		// a system whose separator is '/'.
		IProfile profile = agentJobs[0].getAssociatedProfile();

		if (profile == null)
		{
			return null;
		}

		// The value read from the profile is concatenated as is. A missing key gives a string
		// starting with "null".
		String locationString = profile.getData("cic.appDataLocation") //$NON-NLS-1$
				+ File.separatorChar + ".settings"; //$NON-NLS-1$
		return locationString;
	}

	/**
	 * 
	 * This method will return the Agent settings location if one is found, for
	 * the specified adaptable object. If not setting profile is found, the
	 * returned value will be null.
	 * 
	 * @param adaptable
	 * @return the Agent settings location or null if not found.
	 */
	public static String getAgentSettingsLocation(
			IAdaptable adaptable)
	{
		IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);

		if (agent == null)
		{
			return null;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) adaptable
				.getAdapter(IAgentJob[].class);

		return getAgentSettingsLocation(agentJobs);
	}

	/**
	 * This method will return the Agent settings location from the var argument
	 * of agentJobs, if one is found. If not setting profile is found, the
	 * returned value will be null.
	 * 
	 * @param agentJobs
	 * @return the Agent settings location or null if not found.
	 */
	public static String getAgentSettingsLocation(
			IAgentJob[] agentJobs)
	{
		if (agentJobs == null)
		{
			return null;
		}

		// Only the first job's profile is read, so a non-null but empty array is not accepted.
		IProfile profile = agentJobs[0].getAssociatedProfile();

		if (profile == null)
		{
			return null;
		}

		// This builds the same path as getAgentLocation: the app data location plus the separator
		// and ".settings".
		String locationString = profile
				.getData("cic.appDataLocation") //$NON-NLS-1$
				+ File.separatorChar + ".settings"; //$NON-NLS-1$
		return locationString;
	}

	/**
	 * This method will return a array of profiles for the specified offering
	 * ids. If no match is found for the specified offeringIDs, the returned
	 * value will be null.
	 * 
	 * @param offeringIDs
	 *            a list of offering profiles to match for retrieval.
	 * @param agentJobs
	 *            a list of all jobs to be searched for the specified filtered
	 *            profiles.
	 * @return the corresponding list of profile IDs or null if not matched.
	 */
	public static IProfile[] getOfferingProfiles(
			String[] offeringIDs,
			IAgentJob[] agentJobs)
	{
		// Offering IDs are matched by exact, case-sensitive equality through List.contains.
		List<String> offeringsIdsList = Arrays.asList(offeringIDs);

		List<IProfile> jobList = new ArrayList<IProfile>();
		for (IAgentJob agentJob : agentJobs)
		{
			IOffering offering = agentJob.getOffering();
			if (offering != null)
			{
				if (offeringsIdsList.contains(offering.getIdentity().getId()))
				{
					// A matching job's profile is added even if it is null, and two jobs sharing a
					// profile add it twice.
					jobList.add(agentJob.getAssociatedProfile());
				}
			}
		}

		// An empty result is returned as null, not as an empty array, so callers must check for
		// null.
		return jobList.size() == 0 ? null : jobList.toArray(new IProfile[jobList
				.size()]);
	}

	/**
	 * This method filters the array of IAgentJob instances passed in by the var
	 * argument value of agentJobs and returns a profile array of IProfile
	 * instances for the Optim Offerings contained in the agentJobs array.
	 * 
	 * @param agentJobs
	 * @return a IProfile instance for the Optim offerings or null.
	 */
	public static IProfile[] getOptimOfferingProfiles(
			IAgentJob[] agentJobs)
	{
		List<IProfile> jobList = new ArrayList<IProfile>();
		for (IAgentJob agentJob : agentJobs)
		{
			IOffering offering = agentJob.getOffering();
			if (offering != null)
			{
				String offeringIdentity = offering.getIdentity().getId();
				if (offeringIdentity != null)
				{
					// Only offerings whose ID starts with the prefix "com.ibm.nex." are kept. The
					// prefix is compared case-sensitively.
					if (offeringIdentity.startsWith("com.ibm.nex.")) //$NON-NLS-1$
					{
						jobList.add(agentJob.getAssociatedProfile());
					}
				}
			}
		}

		// As in getOfferingProfiles, no match yields null rather than an empty array.
		return jobList.size() == 0 ? null : jobList.toArray(new IProfile[jobList
				.size()]);
	}

	/**
	 * This method will try to match the specified offeringID and the featureID
	 * parameters to a previously installed feature. If a match is found, and
	 * the feature has been previously installed, the returned value will be
	 * true. Otherwise, the returned value with be false.
	 * 
	 * @param agent
	 * @param offeringID
	 * @param featureID
	 * @return True if a feature has been previously installed else false.
	 */
	public static boolean isFeatureInstalled(
			IAgent agent,
			String offeringID,
			String featureID)
	{
		// Iterate over all the known profiles looking for the offering
		IProfile[] profiles = agent.getAllProfiles();

		boolean isInstalled = false;

		logger.log(logLevel, "#### Comparing Installed Profiles ####");
		logger.log(logLevel, "Known profile size: " + profiles.length);
		// This logs the array's default toString, not the profile names.
		logger.log(logLevel, "Known profile name: " + profiles.toString());
		for (int i = 0; i < profiles.length; i++)
		{
			logger.log(logLevel, "Comparing Profile: " + profiles[i].getProfileId());
			// Check to see if the profile has the offering were interested in.
			IOffering profileOffering = profiles[i].findOffering(offeringID);
			if (profileOffering != null) // If it does then check the feature
			{
				logger.log(logLevel, "  Offering Matched1:" + profileOffering.getIdentity().getId());
				IFeatureGroup fg = profileOffering.getFeatureGroup();
				List<IFeature> features = fg.getFeatures();
				// The loop returns as soon as it finds a match, so the isInstalled guard stays
				// false and never ends the loop early.
				for (int j = 0; j < features.size() && !isInstalled; j++)
				{
					logger.log(logLevel, "  Comparing Feature: " + features.get(j).getIdentity().getId());
					if (featureID.equals(features.get(j).getIdentity().getId()))
					{
						logger.log(logLevel, "  Feature Matched:" + features.get(j).getIdentity().getId());
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * This method will answer if a Feature is defined to be install, based on
	 * the panelData specified on the var arg method parameters. false is
	 * returned if the specified featureID is not being installed or is not
	 * found, otherwise true is returned.
	 * @param panelData
	 * @param offeringID
	 * @param featureID
	 * @return true if the specified feature is being installed or uninstalled,
	 *         otherwise false is returned.
	 */
	public static boolean isFeatureSelectedPD(
			ICustomPanelData panelData,
			String offeringID,
			String featureID)
	{
		// First retrieve required agent.
		IAgent agent = panelData.getAgent();
		if (agent == null)
		{
			return false;
		}

		// Second retrieve all agent jobs.
		IAgentJob[] agentJobs = panelData.getAllJobs();
		// getJob below reads the jobs from panelData again, so this null check also guards that
		// call.
		if (agentJobs == null)
		{
			return false;
		}

		// Third retrieve the job by ID.
		IAgentJob agentJob = getJob(offeringID, panelData);
		if (agentJob == null)
		{
			return false;
		}

		// Fourth retrieve the offering by ID.
		IOffering offering = findOffering(agentJobs, offeringID);
		if (offering == null)
		{
			return false;
		}

		// Now check whether the feature has been selected for install or not.
		return isFeatureSelected(agent, agentJob, offering, featureID);
	}

	/**
	 * This method return true if all the criteria have been met, and the
	 * specified fatureID is found to be selected. If any of the parameters
	 * passed invalid (i.e. null or empty), then this method will return false.
	 * 
	 * @param selectionData
	 * @param offeringID
	 * @param featureID
	 * @return true if the specified feature is found to be selected, otherwise
	 *         false.
	 */
	public static boolean isFeatureSelected(
			ISelectionExpressionData selectionData,
			String offeringID,
			String featureID)
	{
		IAgentJob[] agentJobs = selectionData.getAllJobs();

		logger.log(logLevel, "CicUtils.isFeatureSelected(ISelectionExpressionData)");

		logger.log(logLevel, "#### Comparing Selected Jobs ####");
		logger.log(logLevel, "Number of jobs selected:" + agentJobs.length);
		for (int i = 0; i < agentJobs.length; i++)
		{
			IAgentJob job = agentJobs[i];
			
			// The offering may be null, in which case the job is skipped
			IOffering offering = job.getOffering();
			if (offering == null)
			{
				logger.log(logLevel, "*** Job " + i + " has no offering ***");
				continue;
			}
			logger.log(logLevel, "Job Offering " + i +  ": " + offering.getName());
			
			IIdentity identity = offering.getIdentity();
			if (identity == null)
			{
				logger.log(logLevel, "*** Offering has no assembly Assembly ID ***");
				continue;
			}
			logger.log(logLevel, "Job Offering Identity=: " + identity.getId());

			IProfile profile = job.getAssociatedProfile();
			if (profile == null)
			{
				logger.log(logLevel, "*** Job has no profile. ***");
				continue;
			}
			logger.log(logLevel, "Job Profile: " + profile.getProfileId());

			// Only the first job whose identity matches is evaluated, and its result is returned
			// even if a later job also matches.
			if (offeringID.equals(identity.getId()))
			{
				logger.log(logLevel, "Job Identity Matched:" + identity.getId());
				// This delegates to the job-only overload, so selection is reported only for
				// install jobs.
				return isFeatureSelected(job, offering, featureID);
			}
			logger.log(logLevel, "Job Identity Skipped:" + identity.getId());
		}

		return false;
	}
	
	/**
	 * This method will answer if a Feature is defined to be install, based on
	 * the sharedModel, and offering ID and the featureID specified on the method
	 * parameters. false will be returned if the specified featureID is not being
	 * installed or is not found, otherwise true is returned.
	 *
	 * @param sharedModel reference for accessing common variables and data.
	 * @param offeringID
	 * @param featureID
	 * @return true if the specified feature is being installed or uninstalled,
	 *         otherwise false is returned.
	 */
	public static boolean isFeatureSelected(
			IAdaptable sharedModel,
			String offeringID,
			String featureID)
	{
		// Panel data takes precedence. The agent and job adapters are consulted only when no
		// ICustomPanelData is available.
		ICustomPanelData panelData = (ICustomPanelData) sharedModel.getAdapter(ICustomPanelData.class);
		if (panelData != null)
		{
			return isFeatureSelectedPD(panelData, offeringID, featureID);
		}

		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}
		
		// The job and the offering are looked up separately by the same ID. Both come from the
		// first matching job, so they refer to the same job.
		IAgentJob agentJob = findJobByOfferingID(agentJobs, offeringID);
		if (agentJob == null)
		{
			return false;
		}

		IOffering offering = findOffering(agentJobs, offeringID);
		if (offering == null)
		{
			return false;
		}

		return isFeatureSelected(agent, agentJob, offering, featureID);
	}
	
	/**
	 * This method will answer if a Feature is defined to be install, based on
	 * the sharedModel, and offering ID and the featureID specified on the method
	 * parameters. false will be returned if the specified featureID is not being
	 * installed or is not found, otherwise true is returned.
	 *
	 * @param sharedModel reference for accessing common variables and data.
	 * @param agentJob the job whose associated directive is being validated
	 * @param featureID
	 * @return true if the specified feature is being installed or uninstalled,
	 *         otherwise false is returned.
	 */
	public static boolean isFeatureSelected(
			IAdaptable sharedModel,
			IAgentJob agentJob,
			String featureID)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}
		
		// The agent is checked before agentJob, so a missing agent gives false even when a job is
		// supplied.
		if (agentJob == null)
		{
			return false;
		}

		IOffering offering = agentJob.getOffering();
		if (offering == null)
		{
			return false;
		}

		return isFeatureSelected(agent, agentJob, offering, featureID);
	}

	/**
	 * This method will answer if a Feature is defined to be install, based on
	 * the offering ID and the featureID specified on the method parameters. false
	 * will be returned if the specified featureID is not being installed or is not
	 * found, otherwise true is returned.
	 *
	 * @param agent an agent instance passed from the previously called method.
	 * @param agentJob the job that contains the associated profile used for lookup data as well
	 * as installing the offering
	 * @param offering identifying if it is a base or add-on file.
	 * @param featureID a string value representing the feature to be installed.
	 * @return true if the specified feature is being installed or uninstalled,
	 *         otherwise false is returned.
	 */
	public static boolean isFeatureSelected(
			IAgent agent,
			IAgentJob agentJob,
			IOffering offering,
			String featureID)
	{
		logger.log(logLevel, "CicUtils: isFeatureSelected()");
		if (agent == null)
		{
			logger.log(logLevel, "CicUtils: ERROR agent is null");
			return false;
		}
		if (offering == null)
		{
			logger.log(logLevel, "CicUtils: ERROR offering is null");
			return false;
		}
		if (featureID == null)
		{
			logger.log(logLevel, "CicUtils: ERROR featureID is null");
			return false;
		}

		// Check if it is an Install job first
		if (agentJob.isInstall())
		{
			return isFeatureSelected(agentJob, offering, featureID);

		}

		IProfile profile = agentJob.getAssociatedProfile();
		boolean installedFeature = false;

		// If it is a Modify process the installed feature
		// list has to be checked
		if (agentJob.isModify())
		{
			logger.log(logLevel, "CicUtils: job.isModify");
			// The installed features are read from the job's associated profile, so this relies on
			// the job carrying a profile.
			IFeature[] installedFeatures = agent.getInstalledFeatures(profile,
					offering);
			for (int i = 0; i < installedFeatures.length; i++)
			{
				if (featureID.equals(installedFeatures[i].getIdentity().getId()))
				{
					logger.log(logLevel, "Feature installed: " + installedFeatures[i].getIdentity().getId());
					installedFeature = true;
				}
			}
			// Now check if it is being installed
			IFeature[] featuresArray = agentJob.getFeaturesArray();
			for (int i = 0; i < featuresArray.length; i++)
			{
				if (featureID.equals(featuresArray[i].getIdentity().getId()))
				{
					// An already installed feature that is still listed in the modify job is
					// reported as not selected.
					if (installedFeature)
					{
						return false;
					}

					logger.log(logLevel, "Feature being installed: " + featureID.equals(featuresArray[i].getIdentity().getId()));

					return true;
				}
			}
		}

		// If it is an uninstall, then the feature has to be installed
		if (agentJob.isUninstall())
		{
			logger.log(logLevel, "CicUtils: job.isUninstall");
			IFeature[] installedFeatures = agent.getInstalledFeatures(profile,
					offering);
			for (int i = 0; i < installedFeatures.length; i++)
			{
				if (featureID.equals(installedFeatures[i].getIdentity().getId()))
				{
					logger.log(logLevel, "Feature being uninstalled: " + installedFeatures[i].getIdentity().getId());
					return true;
				}
			}

			logger.log(logLevel, "Feature not installed: " + featureID);

			return false;
		}

		// For an update the offering must already be installed in the profile. The answer then
		// depends only on whether the job's feature list names the feature.
		if (agentJob.isUpdate())
		{
			logger.log(logLevel, "CicUtils: job.isUpdate");

			// The installed base offering is looked up by the identity of the incoming offering,
			// so a profile that lacks it gives false before any feature is examined.
			IOffering base = agent.findInstalledOffering(profile, offering.getIdentity());
			if (base == null)
			{
				logger.log(logLevel, "Offering " + offering.getIdentity() + " not found in profile. ");
				return false;
			}
			IFeature[] installedFeatures = agent.getInstalledFeatures(profile,
					base);
			for (int i = 0; i < installedFeatures.length; i++)
			{
				if (featureID.equals(installedFeatures[i].getIdentity().getId()))
				{
					installedFeature = true;
				}
			}
			IFeature[] featuresArray = agentJob.getFeaturesArray();
			for (int i = 0; i < featuresArray.length; i++)
			{
				if (featureID.equals(featuresArray[i].getIdentity().getId()))
				{
					return true;
				}
			}
			return false;

		}

		// No matching selection found for this job, so return false.
		return false;
	}
	

	/**
	 * This method will answer if a Feature is defined to be installed, based on
	 * the agentJob, offering ID and the featureID specified on the method
	 * parameters. false will be returned if the specified featureID is not being
	 * installed or is not found, otherwise true is returned.
	 *
	 * @param agentJob instance passed from the previously called methods
	 * @param offering identifying if it is a base or add-on file.
	 * @param featureID a string value representing the feature to be installed.
	 * @return true if the specified feature is being installed or uninstalled,
	 *         otherwise false is returned.
	 */
	public static boolean isFeatureSelected(
			IAgentJob agentJob,
			IOffering offering,
			String featureID)
	{
		logger.log(logLevel, "CicUtils: isFeatureSelected()");
		if (offering == null)
		{
			logger.log(logLevel, "CicUtils: ERROR offering is null");
			return false;
		}
		if (featureID == null)
		{
			logger.log(logLevel, "CicUtils: ERROR featureID is null");
			return false;
		}

		// Check if it is an Install job first
		if (agentJob.isInstall())
		{
			// Get the list of features for the offering passed in by the caller
			logger.log(logLevel, "CicUtils: job.isInstall");

			// Every feature in the offering's feature group counts as selected here, not only
			// those the user ticked in the job.
			IFeatureGroup fg = offering.getFeatureGroup();
			List<IFeature> features = fg.getFeatures();

			// Loop through each feature
			for (int i = 0; i < features.size(); i++)
			{
				// Check to see if the feature ID passed in by the caller matches a feature ID in the list
				logger.log(logLevel, "Feature ID= "+ features.get(i).getIdentity().getId());

				if (featureID.equals(features.get(i).getIdentity().getId()))
				{
					logger.log(logLevel, "Feature ID= matched "+ featureID);

					// We have a match so return true now.

					return true;
				}
			}

			// If we get here, then it is an install AND the feature ID wasn't found in the list of features for the offering
			return false;
		}
		return false;
	}

	/**
	 * This method will used to find any job that is:<br>
	 * 1. an "install", and<br> 
	 * 2. has the specified offering ID
	 * 
	 * @param sharedModel
	 * @param offeringID
	 * @return true if a job with the specified offering ID is found and it is an
	 *         'install' job, else false.
	 */
	public static boolean isJobInstall(
			IAdaptable sharedModel,
			String offeringID)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		// The first job with the offering ID decides the answer. A job with no offering, or an ID
		// that is absent, gives false.
		IAgentJob agentJob = findJobByOfferingID(agentJobs, offeringID);
		if (agentJob == null)
		{
			return false;
		}

		return agentJob.isInstall();
	}

	/**
	 * This method will used to find any job that is an "install".
	 * 
	 * @param sharedModel
	 * @return true if the first job is an 'install' job, else false.
	 */
	public static boolean isJobInstall(
			IAdaptable sharedModel)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		// Only the first job is tested, so an empty jobs array is not accepted. This applies
		// equally to the other single-argument isJob checks.
		return agentJobs[0].isInstall();
	}

	/**
	 * This method will used to find any job that is:<br>
	 * 1. an "modify"<br>
	 * 2. has the specified offering ID<br>
	 * 
	 * @param sharedModel
	 * @param offeringID
	 * @return true if a job with the specified offering ID is found and it is an
	 *         'modify' job, else false.
	 */
	public static boolean isJobModify(
			IAdaptable sharedModel,
			String offeringID)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		IAgentJob agentJob = findJobByOfferingID(agentJobs, offeringID);
		if (agentJob == null)
		{
			return false;
		}

		return agentJob.isModify();
	}

	/**
	 * This method will used to find any job that is an "modify".
	 * 
	 * @param sharedModel
	 * @return true if the first job is a 'modify' job, else false.
	 */
	public static boolean isJobModify(
			IAdaptable sharedModel)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		// As with isJobInstall, this looks at only the first job and needs a non-empty array.
		return agentJobs[0].isModify();
	}

	/**
	 * This method will used to find any job that is:<br>
	 * 1. an "rollback", and<br>
	 * 2. has the specified offering ID<br>
	 * 
	 * @param sharedModel
	 * @param offeringID
	 * @return true if a job with the specified offering ID is found and it is an
	 *         'rollback' job, else false.
	 */
	public static boolean isJobRollback(
			IAdaptable sharedModel,
			String offeringID)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		IAgentJob agentJob = findJobByOfferingID(agentJobs, offeringID);
		if (agentJob == null)
		{
			return false;
		}

		return agentJob.isRollback();
	}

	/**
	 * This method will used to find any job that is an "rollback".
	 * 
	 * @param sharedModel
	 * @return true if the first job is a 'rollback' job, else false.
	 */
	public static boolean isJobRollback(
			IAdaptable sharedModel)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		// Only the first job is tested, and the array must be non-empty.
		return agentJobs[0].isRollback();
	}
	
	/**
	 * This method will used to find any job that is:<br>
	 * 1. an "uninstall", and<br>
	 * 2. has the specified offering ID<br>
	 * 
	 * @param sharedModel
	 * @param offeringID
	 * @return true if a job with the specified offering ID is found and it is an
	 *         'uninstall' job, else false.
	 */
	public static boolean isJobUninstall(
			IAdaptable sharedModel,
			String offeringID)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		IAgentJob agentJob = findJobByOfferingID(agentJobs, offeringID);
		if (agentJob == null)
		{
			return false;
		}

		return agentJob.isUninstall();
	}

	/**
	 * This method will used to find any job that is an "uninstall".
	 * 
	 * @param sharedModel
	 * @return true if the first job is an 'uninstall' job, else false.
	 */
	public static boolean isJobUninstall(
			IAdaptable sharedModel)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		// Only the first job is tested, and the array must be non-empty.
		return agentJobs[0].isUninstall();
	}

	/**
	 * This method will used to find any job that is:<br>
	 * 1. an "update", and<br>
	 * 2. has the specified offering ID<br>
	 * 
	 * @param sharedModel
	 * @param offeringID
	 * @return true if a job with the specified offering ID is found and it is an
	 *         'update' job.
	 */
	public static boolean isJobUpdate(
			IAdaptable sharedModel,
			String offeringID)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		IAgentJob agentJob = findJobByOfferingID(agentJobs, offeringID);
		if (agentJob == null)
		{
			return false;
		}

		return agentJob.isUpdate();
	}

	/**
	 * This method will used to find any job that is an "update".
	 * 
	 * @param sharedModel
	 * @return true if the first job is an 'update' job.
	 */
	public static boolean isJobUpdate(
			IAdaptable sharedModel)
	{
		IAgent agent = (IAgent) sharedModel.getAdapter(IAgent.class);
		if (agent == null)
		{
			return false;
		}

		IAgentJob[] agentJobs = (IAgentJob[]) sharedModel
				.getAdapter(IAgentJob[].class);
		if (agentJobs == null)
		{
			return false;
		}

		// Only the first job is tested, and the array must be non-empty.
		return agentJobs[0].isUpdate();
	}	
}
