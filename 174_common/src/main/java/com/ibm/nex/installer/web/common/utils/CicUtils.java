package com.ibm.nex.installer.web.common.utils;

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
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.JobTypes;
import com.ibm.nex.installer.web.common.Messages;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This utility library assists commonly needed CIC record lookups.
 */
public class CicUtils implements CommonConstants {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	/**
	 * One logger and level are shared by every method. All trace output goes at level 1.
	 */
	private static ILogger logger = IMLogger.getLogger(CicUtils.class.getName());

	private static int logLevel = 1;

	/**
	 * This prefix marks the feature that carries an offering's version. Its length is cut off to
	 * give the version text.
	 */
	private static String VERSION = "version."; //$NON-NLS-1$

	/**
	 * Private constructor to prevent instantiation.
	 */
	private CicUtils() {
		super();
	}

	/**
	 * Find an offering in the list of jobs. Return the offering if it is in the job list. 
	 *  
	 * @param jobs
	 * The jobs that are filtering this action.
	 * 
	 * @param offeringId
	 * The offering identifier.
	 * 
	 * @return
	 * The offering with the specified identifier.
	 */
	public static IOffering findOffering(IAgentJob[] jobs, String offeringId) {
		// The first matching job's offering is returned. Jobs without an offering are skipped, and
		// the jobs array must not be null.
		for (IAgentJob job : jobs) {
			IOffering offering = job.getOffering();
			// Unlike getJob, a null identity here throws a NullPointerException instead of being
			// skipped.
			if (offering != null && offering.getIdentity().getId().equals(offeringId)) {
				return offering;
			}
		}
		return null;
	}

	/**
	 * Find a job by the offering identifier.
	 *  
	 * @param adaptable
	 * The adaptable used to return the job.
	 * 
	 * @param offeringID
	 * The offering identifier used to find the job.
	 * 
	 * @return
	 * The job with the specified identifier.
	 */
	public static IAgentJob findJobByOfferingID(IAdaptable adaptable, String offeringID) {
        // The agent is only checked for presence. The search itself uses the adapter's job array,
        // which is not null-checked before use.
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return null;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		return findJobByOfferingID(jobs, offeringID);
	}

	/**
	 * Find the offering profile by the offering identifier.
	 * 
	 * @param jobs
	 * The jobs that are filtering this action.
	 *  
	 * @param offeringID
	 * The offering identifier that is getting the offering profile.
	 * 
	 * @return
	 * The offering profile.
	 */
	public static IProfile findOfferingProfile(IAgentJob[] jobs, String offeringID) {
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job != null) {
			return job.getAssociatedProfile();
		}
		return null;
	}

	/**
	 * Find the job by an offering identifier.
	 * 
	 * @param jobs
	 * The jobs that will be filtered.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 *  
	 * @return
	 * The job to return.
	 */
	public static IAgentJob findJobByOfferingID(IAgentJob[] jobs, String offeringID) {
		// offeringID must be non-null, since it is the receiver of equals. The first match in
		// array order wins.
		for (int i = 0; i < jobs.length; i++) {
			IAgentJob job = jobs[i];
			IOffering offering = job.getOffering();
			if (offering != null) {
				if (offeringID.equals(offering.getIdentity().getId())) {
					return job;
				}
			}
		}
		return null;
	}

	/**
	 * Get a job for the offering.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 *  
	 * @param customPanelData
	 * The data that is associated with an IBM Installation Manager custom panel.
	 * 
	 * @return
	 * The job with the specified offering identifier.
	 */
	public static IAgentJob getJob(String offeringID, ICustomPanelData customPanelData) {
		IAgentJob[] jobs = customPanelData.getAllJobs();
		IOffering offering = null;
		IIdentity identity = null;
		String id = ""; //$NON-NLS-1$
		// Null jobs, offerings and identities are skipped, so this is the most tolerant of the job
		// lookups.
		for (IAgentJob job : jobs) {
			if (job != null) {
				offering = job.getOffering();
				if (offering != null) {
					identity = offering.getIdentity();
					if (identity != null) {
						id = identity.getId();
						// A null id from a non-null identity would throw a NullPointerException
						// here.
						if (id.equals(offeringID)) {
							return job;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Get the job type.
	 * 
	 * @param customPanelData
	 * The data that is associated with an IBM Installation Manager custom panel.
	 * 
	 * @return
	 * The job type.
	 */
	public static JobTypes getJobType(ICustomPanelData customPanelData) {
		// The type of the first profile job identifies the wizard job type.
		IAgentJob job = customPanelData.getProfileJobs()[0];
		JobTypes jobType = JobTypes.JOB_NONE;
		if (job == null) {
			return jobType;
		}
		// The checks run in order and the first true flag decides the type. A job matching none of
		// them stays JOB_NONE.
		if (job.isInstall()) {
			jobType = JobTypes.JOB_INSTALL; 
    	} else if (job.isModify()) {
    		jobType = JobTypes.JOB_MODIFY;
    	} else if (job.isRollback()) {
    		jobType = JobTypes.JOB_ROLLBACK;
    	} else if (job.isUninstall()) {
    		jobType = JobTypes.JOB_UNINSTALL;
    	} else if (job.isUpdate()) {
    		jobType = JobTypes.JOB_UPDATE;
    	}
		return jobType;
	}

	/**
	 * Get the agent location.
	 * 
	 * @param adaptable
	 * The adaptable that is processed.
	 * 
     * @return
     * The location of the .settings directory under the application data location.
	 */
	public static String getAgentLocation(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return null;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
        	return null;
		}
		// Only the first job's profile is used, and an empty array throws. If the profile has no
		// cic.appDataLocation, the path starts with "null".
		IProfile profile = jobs[0].getAssociatedProfile();
		if (profile == null) {
        	return null;
		}
		//
		// The application data directory is taken from the profile data
		// cic.appDataLocation.
		//
		return profile.getData("cic.appDataLocation") + File.separatorChar + ".settings"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the agent settings location.
	 * 
	 * @param adaptable
	 * The adaptable that is processed.
	 * 
     * @return
     * The location of the .settings directory.
	 */
	public static String getAgentSettingsLocation(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return null;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		return getAgentSettingsLocation(jobs);
	}

	/**
	 * Get the agent settings location from the jobs.
	 * 
	 * @param jobs
	 * The jobs where to get the agent settings location.
	 * 
     * @return
     * The location of the .settings directory.
	 */
	public static String getAgentSettingsLocation(IAgentJob[] jobs) {
		if (jobs == null) {
        	return null;
		}
		// This is the same derivation as getAgentLocation, and it shares the same first-job and
		// empty-array rules.
		IProfile profile = jobs[0].getAssociatedProfile();
		if (profile == null) {
        	return null;
		}
		//
		// The application data directory is taken from the profile data
		// cic.appDataLocation.
		//
		return profile.getData("cic.appDataLocation") + File.separatorChar + ".settings"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the offering profiles.
	 *  
	 * @param offeringIds
	 * The offering identifiers.
	 * 
	 * @param jobs
	 * The insatller jobs.
	 *
	 * @return
	 * The offering profiles.
	 */
	public static IProfile[] getOfferingProfiles(String[] offeringIds, IAgentJob[] jobs) {
		// Duplicates in offeringIds have no effect. Each job adds its profile once, so two jobs
		// sharing one profile add it twice.
		List<String> offeringsIdsList = Arrays.asList(offeringIds);
		List<IProfile> profiles = new ArrayList<IProfile>();
		for (IAgentJob job : jobs) {
			IOffering offering = job.getOffering();
			if (offering == null) {
				continue;
			}
			if (offeringsIdsList.contains(offering.getIdentity().getId())) {
				profiles.add(job.getAssociatedProfile());
			}
		}
		// An empty result is returned as null, never as a zero-length array, so callers must check
		// for null.
		if (profiles.size() == 0) {
			return null;
		} else {
			return profiles.toArray(new IProfile[profiles.size()]);
		}
	}

	/**
	 * Return the version of the specified offering/feature as a {@link String}. The version is retrieved from the value
	 * of a feature who's identifier begins with <i>version.</i>. 
	 * 
	 * <p><b>Example:</b></p>
	 * NEX offering "com.ibm.nex.exa_6_2_0.dm" with <b>"version.6.2.0"</b> feature identifier:
	 * <pre>
	 * getOfferingVersion( "com.ibm.nex.exa_6_2_0.dm", agent);
	 * // result : (String) 6.2.0
	 * </pre>
	 * 
	 * @param offeringID
	 * The offering identifier to return.
	 * 
	 * @param agent
	 * The agent whose profiles contain the desired offering
	 * 
	 * @return The offering version
	 * @throws CicUtilsException
	 *             If a feature of the offering has a <code>null</code> or empty identifier
	 */
	public static String getOfferingVersion(String offeringID, IAgent agent) throws CicUtilsException {

		// Every profile the agent knows is searched, not just the current jobs. The first feature
		// whose id starts with "version." wins, so the order of the profiles and of the features
		// decides the result.
		IProfile[] knownProfiles = agent.getAllProfiles();
		int indexProfiles = 0;
		boolean featureInstalled = false;

		logger.log(logLevel, "#### Comparing Installed Profiles ####"); //$NON-NLS-1$
		logger.log(logLevel, "Known profile size: " + knownProfiles.length); //$NON-NLS-1$
		logger.log(logLevel, "Known profile name: " + knownProfiles.toString()); //$NON-NLS-1$
		for (indexProfiles = 0; indexProfiles < knownProfiles.length; indexProfiles++) {
			logger.log(logLevel, "Comparing Profile: " //$NON-NLS-1$
					+ knownProfiles[indexProfiles].getProfileId());

			IOffering offering = knownProfiles[indexProfiles]
					.findOffering(offeringID);

			if (offering != null) {
				logger.log(logLevel,
						"  Offering Matched1:" + offering.getIdentity().getId()); //$NON-NLS-1$
				IFeatureGroup featureGroup = offering.getFeatureGroup();
				List<IFeature> features = featureGroup.getFeatures();
				// featureInstalled is never set in this method, so this condition is always true
				// and the loop runs over all features.
				for (int indexList = 0; indexList < features.size()
						&& !featureInstalled; indexList++) {
					String featureId = features.get(indexList).getIdentity()
							.getId();
					// Identify if the feature has been provided and it is valid
					if (featureId == null || featureId.isEmpty()) {
						throw new CicUtilsException(MessageFormat.format(
								Messages.getString("CicUtilsException.InvalidFeatureID"), //$NON-NLS-1$
								offeringID));
					}
					logger.log(logLevel, "  Comparing Feature: " + featureId); //$NON-NLS-1$
					// Attempt to return a version from the feature
					if (featureId.startsWith(VERSION)) {
						logger.log(logLevel, "  Feature Matched:" + featureId); //$NON-NLS-1$

						// The "version." prefix is stripped. For example, "version.6.2.0" gives
						// "6.2.0".
						return featureId.substring(VERSION.length());
					}
				}
			}
		}
		// Null means no known profile holds the offering, or the offering has no "version."
		// feature.
		return null;
	}

	/**
	 * Return the version of the specified offering/feature as a {@link String}. The version is retrieved from the value
	 * of a feature who's identifier begins with <i>version.</i>. 
	 * 
	 * <p><b>Example:</b></p>
	 * NEX offering "com.ibm.nex.exa_6_2_0.dm" with <b>"version.6.2.0"</b> feature identifier:
	 * <pre>
	 * getOfferingVersion( "com.ibm.nex.exa_6_2_0.dm", installerJobs);
	 * // result : (String) 6.2.0
	 * </pre>
	 * 
	 * @param offeringId
     * The offering identifier to return.
     * 
	 * @param jobs
     * The #IAgentJob jobs are to be addressed.
     * 
	 * @return The offering version
	 * @throws CicUtilsException
	 *             If <code>null</code> or empty/blank values are provided for the required argument
	 */
	public static String getOfferingVersion(String offeringId, IAgentJob[] jobs) throws CicUtilsException {

		logger.log(logLevel, "#### getOfferingVersion() ####"); //$NON-NLS-1$
		logger.log(logLevel, "Obtaining version identifier for offering: " //$NON-NLS-1$
				+ offeringId);

		logger.log(logLevel, "#### Comparing Selected Jobs ####"); //$NON-NLS-1$

		// Validate the arguments
		logger.log(logLevel, "Number of jobs selected:" + (jobs == null ? 0 : jobs.length)); //$NON-NLS-1$

		// The arguments are checked in a fixed order: null id, empty id, then missing jobs. The
		// caller gets the first failure only.
		if (offeringId == null) {
			throw new CicUtilsException(Messages.getString("CicUtilsException.NonNullValueRequired")); //$NON-NLS-1$
		}
		if (offeringId.isEmpty()) {
			throw new CicUtilsException(Messages.getString("CicUtilsException.NonBlankValueRequired")); //$NON-NLS-1$
		}
		// Indicate that a job is required
		if (jobs == null || jobs.length == 0) {
			throw new CicUtilsException(Messages.getString("CicUtilsException.JobRequired")); //$NON-NLS-1$
		}
		// Identify the offering
		IOffering offering = findOffering(jobs, offeringId);
		if (offering == null) {
			throw new CicUtilsException(MessageFormat.format(Messages.getString("CicUtilsException.OfferingNotFound"), //$NON-NLS-1$
					offeringId));
		}
		// Indicate that the offering does not have a feature group
		IFeatureGroup featureGroup = offering.getFeatureGroup();
		if (featureGroup == null) {
			throw new CicUtilsException(MessageFormat.format(
					Messages.getString("CicUtilsException.OfferingHasNoFeatures"), //$NON-NLS-1$
					offeringId));
		}
		// Iterate over the features looking for a version
		List<IFeature> features = featureGroup.getFeatures();
		for (int indexList = 0; indexList < features.size(); indexList++) {
			String featureId = features.get(indexList).getIdentity().getId();
			// Identify if the feature has been provided and it is valid
			if (featureId == null || featureId.isEmpty()) {
				throw new CicUtilsException(MessageFormat.format(
						Messages.getString("CicUtilsException.InvalidFeatureID"), //$NON-NLS-1$
						offeringId));
			}
			logger.log(logLevel, "  Comparing Feature: " + featureId); //$NON-NLS-1$
			// Attempt to return a version from the feature
			if (featureId.startsWith(VERSION)) {
				return featureId.substring(VERSION.length());
			}
		}
		// Unlike the lookups above, a missing "version." feature returns null instead of throwing.
		return null;
	}

	/**
	 * Get the Optim offering profiles with #IAgentJob.
	 * 
	 * @param jobs
     * The #IAgentJob jobs are to be addressed.
     * 
	 * @return
	 * The offering profiles.
	 */
	public static IProfile[] getOptimOfferingProfiles(IAgentJob[] jobs) {
		List<IProfile> profiles = new ArrayList<IProfile>();
		for (IAgentJob job : jobs) {
			IOffering offering = job.getOffering();
			if (offering == null) {
				continue;
			}
			String offeringIdentity = offering.getIdentity().getId();
			if (offeringIdentity == null) {
				continue;
			}
			// This matches by id prefix. For example, "com.ibm.nex.exa_6_2_0.dm" is included.
			if (offeringIdentity.startsWith("com.ibm.nex.")) { //$NON-NLS-1$
				profiles.add(job.getAssociatedProfile());
			}
		}
		// As in getOfferingProfiles, no match returns null rather than an empty array.
		if (profiles.size() == 0) {
			return null;
		} else {
			return profiles.toArray(new IProfile[profiles.size()]);
		}
	}

	/**
	 * Get the feature installed to determine if a feature is installed or can be selected for install.
	 * 
	 * @param agent
	 * The agent to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The feature is installed or not.
	 */
	public static boolean isFeatureInstalled(IAgent agent, String offeringID, String featureID) {

		IProfile[] knownProfiles = agent.getAllProfiles();
		int indexProfiles = 0;
		boolean featureInstalled = false;

		logger.log(logLevel, "#### Comparing Installed Profiles ####"); //$NON-NLS-1$
		logger.log(logLevel, "Known profile size: " + knownProfiles.length); //$NON-NLS-1$
		logger.log(logLevel, "Known profile name: " + knownProfiles.toString()); //$NON-NLS-1$
		// The first profile that contains the offering with a matching feature returns true. A
		// profile without the offering is skipped.
		for (indexProfiles = 0; indexProfiles < knownProfiles.length; indexProfiles++) {
			logger.log(logLevel, "Comparing Profile: " //$NON-NLS-1$
					+ knownProfiles[indexProfiles].getProfileId());

			IOffering offering = knownProfiles[indexProfiles]
					.findOffering(offeringID);

			if (offering != null) {
				logger.log(logLevel,
						"  Offering Matched1:" + offering.getIdentity().getId()); //$NON-NLS-1$
				IFeatureGroup featureGroup = offering.getFeatureGroup();
				// Assumes every offering found in a profile has a feature group. A null group
				// throws a NullPointerException here.
				List<IFeature> features = featureGroup.getFeatures();
				for (int indexList = 0; indexList < features.size()
						&& !featureInstalled; indexList++) {
					logger.log(logLevel, "  Comparing Feature: " + features.get(indexList).getIdentity().getId()); //$NON-NLS-1$
					if (featureID.equals(features.get(indexList).getIdentity()
							.getId())) {
						logger.log(logLevel, "  Feature Matched:"
								+ features.get(indexList).getIdentity().getId()); //$NON-NLS-1$
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Determine if a feature is selected with IBM Installation Manager Wizard.
	 *  
	 * @param panelData
	 * The IBM installation manager panel data passed from the custom panels.
	 *  
	 * @param offeringID
	 * The offering identifier used to identify available offerings.
	 *
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The selection is verified against with the CIC API.
	 */
	public static boolean isFeatureSelectedPD(ICustomPanelData panelData, String offeringID, String featureID) {
		IAgent agent = panelData.getAgent();
		if (agent == null) {
			return false;
		}
		IAgentJob[] jobs = panelData.getAllJobs();
		if (jobs == null) {
			return false;
		}
		// getJob and findOffering scan the same job list. Both must find the offering, or the
		// result is false.
		IAgentJob job = getJob(offeringID, panelData);
		if (job == null) {
			return false;
		}
		IOffering offering = findOffering(jobs, offeringID);
		if (offering == null) {
			return false;
		}
		return isFeatureSelected(agent, job, offering, featureID);
	}

	/**
	 * Determine if a feature is selected with IBM Installation Manager Wizard via products and features.
	 * 
	 * @param expressionData
	 * The expression data to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier used to identify available offerings.
	 * 
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The selection is verified against with the CIC API.
	 */
	public static boolean isFeatureSelected(ISelectionExpressionData expressionData, String offeringID, String featureID) {

		IAgentJob[] allJobs = expressionData.getAllJobs();
		logger.log(logLevel, "CicUtils.isFeatureSelected(ISelectionExpressionData)"); //$NON-NLS-1$

		logger.log(logLevel, "#### Comparing Selected Jobs ####"); //$NON-NLS-1$
		logger.log(logLevel, "Number of jobs selected:" + allJobs.length); //$NON-NLS-1$
		int i = 0;

		// Jobs without an offering, identity or profile are logged and skipped. Only the first job
		// whose identity matches is checked, using the two-argument overload, so modify and update
		// jobs always give false here.
		for (i = 0; i < allJobs.length; i++) {
			IOffering offering = allJobs[i].getOffering();
			if (offering == null) {
				logger.log(logLevel, "*** Job " + i + " has no offering ***"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				logger.log(logLevel, "Job Offering " + i + ": " + offering.getName()); //$NON-NLS-1$ //$NON-NLS-2$
				IIdentity identity = offering.getIdentity();
				if (identity == null) {
					logger.log(logLevel, "*** Offering has no assembly Assembly ID ***"); //$NON-NLS-1$
				} else {
					logger.log(logLevel, "Job Offering Identity=: " + identity.getId()); //$NON-NLS-1$
					IProfile profile = allJobs[i].getAssociatedProfile();
					if (profile == null) {
						logger.log(logLevel, "*** Job has no profile. ***"); //$NON-NLS-1$
					} else {
						logger.log(logLevel, "Job Profile: " + profile.getProfileId()); //$NON-NLS-1$
						if (offeringID.equals(identity.getId())) {
							logger.log(logLevel, "Job Identity Matched:" + identity.getId()); //$NON-NLS-1$
							return isFeatureSelected(allJobs[i], offering, featureID);
						} else {
							logger.log(logLevel, "Job Identity Skipped:" + identity.getId()); //$NON-NLS-1$
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Determine if a feature is selected with IBM Installation Manager.
	 * 
	 * @param adaptable
	 * The adaptable to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The feature is installed or not.
	 */
	public static boolean isFeatureSelected(IAdaptable adaptable, String offeringID, String featureID) {
		// When panel data is available it is preferred, and the adapter's job array is not read at
		// all.
		ICustomPanelData customPanelData = (ICustomPanelData) adaptable.getAdapter(ICustomPanelData.class);
		if (customPanelData != null) {
			return isFeatureSelectedPD(customPanelData, offeringID, featureID);
		}
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job == null) {
			return false;
		}
		IOffering offering = findOffering(jobs, offeringID);
		if (offering == null) {
			return false;
		}
		return isFeatureSelected(agent, job, offering, featureID);
	}

	/**
	 * Determine if a feature is selected with IBM Installation Manager.
	 * 
	 * @param adaptable
	 * The adaptable to be addressed.
	 * 
	 * @param job
	 * The installer job.
	 * 
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The association if a feature is installed or not.
	 */
	public static boolean isFeatureSelected(IAdaptable adaptable, IAgentJob job, String featureID) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		if (job == null) {
			return false;
		}
		IOffering offering = job.getOffering();
		if (offering == null) {
			return false;
		}
		return isFeatureSelected(agent, job, offering, featureID);
	}

	/**
	 * Determine if a feature is selected with IBM Installation Manager.
	 * 
	 * @param agent
	 * The agent to be addressed.
	 * 
	 * @param job
	 * The installer job.
	 * 
	 * @param offering
	 * The offering to be addressed.
	 * 
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The feature is installed or not.
	 */
	public static boolean isFeatureSelected(IAgent agent, IAgentJob job, IOffering offering, String featureID) {
		// Only set when featureID is already among the installed features of the profile, and read
		// again only in the modify branch.
		boolean isInstalled = false;
		logger.log(logLevel, "CicUtils: isFeatureSelected()"); //$NON-NLS-1$
		if (agent == null) {
			logger.log(logLevel, "CicUtils: ERROR agent is null"); //$NON-NLS-1$
			return false;
		}
		if (offering == null) {
			logger.log(logLevel, "CicUtils: ERROR offering is null"); //$NON-NLS-1$
			return false;
		}
		if (featureID == null) {
			logger.log(logLevel, "CicUtils: ERROR featureID is null"); //$NON-NLS-1$
			return false;
		}
		// An install job has no installed features to compare against, so the answer comes from
		// the offering's feature group alone.
		if (job.isInstall()) {
			return isFeatureSelected(job, offering, featureID);
		}
		// Read before the branches because the modify, uninstall and update cases all look up
		// installed features against this profile.
		IProfile associatedProfile = job.getAssociatedProfile();
		// For a modify job, true means the feature is selected but not yet installed, a newly
		// added feature. A feature that is already installed and still selected gives false.
		if (job.isModify()) {
			logger.log(logLevel, "CicUtils: job.isModify"); //$NON-NLS-1$
			IFeature[] installedFeatures = agent.getInstalledFeatures(associatedProfile, offering);
			for (int i = 0; i < installedFeatures.length; i++) {
				if (featureID.equals(installedFeatures[i].getIdentity().getId())) {
					logger.log(logLevel,
							"Feature installed: " + installedFeatures[i].getIdentity().getId()); //$NON-NLS-1$
					isInstalled = true;
				}
			}
			// The selection is scanned only after the installed features have been scanned,
			// because the answer here depends on isInstalled. Swapping the two loops would report
			// installed features as being added.
			IFeature[] selection = job.getFeaturesArray();
			for (int i = 0; i < selection.length; i++) {
				if (featureID.equals(selection[i].getIdentity().getId())) {
					if (isInstalled) {
						return false;
					} else {
						logger.log(logLevel, "Feature being installed: " + featureID.equals(selection[i].getIdentity().getId())); //$NON-NLS-1$
						return true;
					}
				}
			}
		}
		// A modify job whose selection does not hold the feature falls through to these checks
		// rather than returning. It then reaches the final false unless the same job also reports
		// uninstall or update.
		if (job.isUninstall()) {
			logger.log(logLevel, "CicUtils: job.isUninstall"); //$NON-NLS-1$
			// For an uninstall job, true means the feature is installed in the profile. The job's
			// own selection is not consulted.
			IFeature[] installedFeatures = agent.getInstalledFeatures(associatedProfile, offering);
			for (int i = 0; i < installedFeatures.length; i++) {
				if (featureID.equals(installedFeatures[i].getIdentity().getId())) {
					logger.log(logLevel,
							"Feature being uninstalled: " + installedFeatures[i].getIdentity().getId()); //$NON-NLS-1$
					return true;
				}
			}
			logger.log(logLevel, "Feature not installed: " + featureID); //$NON-NLS-1$
			return false;
		}
		// For an update job, true means the feature is in the job's selection, whether or not it
		// is installed. isInstalled is computed here but the result does not depend on it.
		if (job.isUpdate()) {
			logger.log(logLevel, "CicUtils: job.isUpdate"); //$NON-NLS-1$
			// The installed copy of the offering is looked up by identity. Without it there are no
			// installed features to read, so the method returns false early.
			IOffering baseOffering = agent.findInstalledOffering(associatedProfile, offering.getIdentity());
			if (baseOffering == null) {
				logger.log(logLevel, "Offering " + offering.getIdentity() + " not found in profile. "); //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			}
			IFeature[] installedFeatures = agent.getInstalledFeatures(associatedProfile, baseOffering);
			for (int i = 0; i < installedFeatures.length; i++) {
				if (featureID.equals(installedFeatures[i].getIdentity().getId())) {
					isInstalled = true;
				}
			}
			IFeature[] selection = job.getFeaturesArray();
			for (int i = 0; i < selection.length; i++) {
				if (featureID.equals(selection[i].getIdentity().getId())) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Determine if a feature is selected with IBM Installation Manager.
	 *  
	 * @param job
	 * The installer job.
	 * 
	 * @param offering
	 * The offering to be addressed.
	 * 
	 * @param featureID
	 * The feature identifier.
	 * 
	 * @return
	 * The feature is installed or not.
	 */
	public static boolean isFeatureSelected(IAgentJob job, IOffering offering, String featureID) {
		logger.log(logLevel, "CicUtils: isFeatureSelected()"); //$NON-NLS-1$
		if (offering == null) {
			logger.log(logLevel, "CicUtils: ERROR offering is null"); //$NON-NLS-1$
			return false;
		}
		if (featureID == null) {
			logger.log(logLevel, "CicUtils: ERROR featureID is null"); //$NON-NLS-1$
			return false;
		}
		// Uninstall jobs take the same path as install jobs here. Either way, true means only that
		// the offering's feature group defines the feature, not that it was chosen.
		if (job.isInstall() || job.isUninstall()) {
			logger.log(logLevel, "CicUtils: job.isInstall"); //$NON-NLS-1$
			IFeatureGroup featureGroup = offering.getFeatureGroup();
			// A null feature group throws a NullPointerException here. Nothing above checks for
			// it.
			List<IFeature> features = featureGroup.getFeatures();
			for (int i = 0; i < features.size(); i++) {
				logger.log(logLevel,
						"Feature ID= " + features.get(i).getIdentity().getId()); //$NON-NLS-1$
				if (featureID.equals(features.get(i).getIdentity().getId())) {
					logger.log(logLevel,
							"Feature ID= matched " + featureID); //$NON-NLS-1$
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Determine if IBM Installation Manager has triggered an install.
	 *  
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @return
	 * An install job was created.
	 */
	public static boolean isJobInstall(IAdaptable adaptable, String offeringID) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job == null) {
			return false;
		}
		return job.isInstall();
	}

	/**
	 * Determine if IBM Installation Manager installed any components.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @return
	 * An install job was created.
	 */
	public static boolean isJobInstall(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			// This decides from the first job only and assumes the array is non-empty. The same
			// holds for the other single-argument isJob methods.
			return false;
		}
		return jobs[0].isInstall();
	}

	/**
	 * Determine if IBM Installation Manager has triggered modify.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @return
	 * An modify job was created.
	 */
	public static boolean isJobModify(IAdaptable adaptable, String offeringID) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job == null) {
			return false;
		}
		return job.isModify();
	}

	/**
	 * Determine if IBM Installation Manager has triggered modify.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @return
	 * The job is modify or not.
	 */
	public static boolean isJobModify(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		return jobs[0].isModify();
	}

	/**
	 * Determine if IBM Installation Manager has triggered roll back.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @return
	 * A roll back job was created.
	 */
	public static boolean isJobRollback(IAdaptable adaptable, String offeringID) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job == null) {
			return false;
		}
		return job.isRollback();
	}

	/**
	 * Determine if IBM Installation Manager has triggered roll back.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @return
	 * A roll back job was created.
	 */
	public static boolean isJobRollback(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		return jobs[0].isRollback();
	}

	/**
	 * Determine if IBM Installation Manager has triggered uninstall.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @return
	 * An uninstall job was created.
	 */
	public static boolean isJobUninstall(IAdaptable adaptable, String offeringID) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job == null) {
			return false;
		}
		return job.isUninstall();
	}

	/**
	 * Determine if IBM Installation Manager has triggered uninstall.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @return
	 * An uninstall job was created.
	 */
	public static boolean isJobUninstall(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		return jobs[0].isUninstall();
	}

	/**
	 * Determine if IBM Installation Manager has triggered update.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @param offeringID
	 * The offering identifier.
	 * 
	 * @return
	 * An update job was created.
	 */
	public static boolean isJobUpdate(IAdaptable adaptable, String offeringID) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		IAgentJob job = findJobByOfferingID(jobs, offeringID);
		if (job == null) {
			return false;
		}
		return job.isUpdate();
	}

	/**
	 * Determine if IBM Installation Manager has triggered update.
	 * 
	 * @param adaptable
	 * The IBM Installation Manager adaptable to be addressed.
	 * 
	 * @return
	 * An update job was created.
	 */
	public static boolean isJobUpdate(IAdaptable adaptable) {
        IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
        if (agent == null) {
        	return false;
        }
		IAgentJob[] jobs = (IAgentJob[]) adaptable.getAdapter(IAgentJob[].class);
		if (jobs == null) {
			return false;
		}
		return jobs[0].isUpdate();
	}

}
