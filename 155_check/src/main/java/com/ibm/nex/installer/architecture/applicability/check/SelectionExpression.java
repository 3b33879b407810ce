package com.ibm.nex.installer.architecture.applicability.check;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The class used to check for applicability based on the architecture ( 32 bit
 * versus 64 bit). A warning is returned when the profile being installed and
 * the profile of a consuming Optim product differ in architecture.
 */
public class SelectionExpression implements ISelectionExpression, ConfigConstants {
	/**
	 * Copyright string
	 */
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2019, Unicom Systems Inc 2019"; //$NON-NLS-1$

	public static final String TOOLS_ENV_BYPASS = "COM_IBM_INSTALLER_TOOLS_BYPASS"; //$NON-NLS-1$

	public static final String TOOLS_ENV_WEB = "COM_IBM_INSTALLER_TOOLS_DISPLAY_WEB"; //$NON-NLS-1$

	public static final String MESSAGE_PREFIX_INSTALLER = "IOQIN"; //$NON-NLS-1$

	public static final String MESSAGE_SUFFIX_ERROR = "E"; //$NON-NLS-1$

	public static final String MESSAGE_SUFFIX_INFORMATIONAL = "I"; //$NON-NLS-1$

	public static final String MESSAGE_SUFFIX_WARNING = "W"; //$NON-NLS-1$

	public static final String MESSAGE_ARCH_LOC_ARCH_MISSMATCH = "0106"; //$NON-NLS-1$

	/** Logger manager */
	private ILogger logger = IMLogger.getLogger(getClass().getName());

	/** Constant for the level of logging */
	private static int logLevel = 1;

	/**
	 * The array of the product which consume their specific installation
	 * package
	 */
	public static final String[] CONSUMING_OFFERING_IDS = {
			"com.ibm.nex.designer", "com.ibm.nex.console", "com.ibm.nex.proxy",
			"com.ibm.nex.simpletest", "com.ibm.nex.test", "com.ibm.nex.was-ce" };
	/**
	 * Stores the OS string
	 */
	private static String OS = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IStatus evaluate(EvaluationContext context) {
		// The context must also be an IAdaptable, because the agent, the job and the selection
		// data are all obtained from it as adapters.
		Object candidate = context;
		IAdaptable adaptable = (IAdaptable) candidate;
		IAgent agent = (IAgent) adaptable.getAdapter(IAgent.class);
		IStatus result = Status.OK_STATUS;
		// The OS name is read once and then cached in a static field, so every instance reuses the
		// first value it sees.
		if (OS == null) {
			OS = System.getProperty("os.name");
		}
		// Only Windows is checked, and any other OS always yields OK without looking at the job.
		if (!OS.startsWith("Windows")) {
			logger.log(logLevel, "OS not Windows");
			return result;
		}
		// A prerequisite check or a skipped install is never warned about, since nothing is being
		// laid down yet.
		if (agent.isCheckingPrerequisites()) {
			logger.log(logLevel, "CheckingPrerequisites()");
			return result;
		}
		logger.log(logLevel, "performApplicabilityCheck()");
		if (agent.isSkipInstall()) {
			logger.log(logLevel, "SkipInstall");
			return result;
		}
		IAgentJob job = (IAgentJob) adaptable.getAdapter(IAgentJob.class);
		if (job == null) {
			logger.log(logLevel, "Unable to locate a job");
			return result;
		}
		logger.log(logLevel, "job is " + job.toString());
		// Only installs are evaluated; uninstalls, updates and any other job kind all return OK.
		if (job.isUninstall()) {
			return result;
		}
		if (job.isInstall()) {
			result = evaluateInstall(adaptable, job, agent);
			return result;
		}
		if (job.isUpdate()) {
			return result;
		}
		return result;
	}

	/**
	 * Evaluates the architecture
	 * 
	 * @param adaptable
	 *            object which can be used to acquire the classes like
	 *            IAgentJob, IAgent etc
	 * @param job
	 *            the job that is currently handled by IIM.
	 * @param agent
	 *            IIM agent instance
	 * @return a warning status on an architecture mismatch, otherwise OK
	 */
	public IStatus evaluateInstall(IAdaptable adaptable, IAgentJob job,
			IAgent agent) {
		ISelectionExpressionData expressionData = (ISelectionExpressionData) adaptable
				.getAdapter(ISelectionExpressionData.class);

		// Without selection data the other jobs of this session cannot be seen, so the check
		// passes.
		if (expressionData == null) {
			return Status.OK_STATUS;
		}
		IAgentJob[] allJobs = expressionData.getAllJobs();
		IOffering offering = job.getOffering();
		if (offering == null) {
			logger.log(logLevel, "Unable to locate an offering");
			return Status.OK_STATUS;
		}
		IProfile profile = job.getAssociatedProfile();
		if (profile == null) {
			logger.log(logLevel,
					"Unable to locate a profile for the currrent job");
			return Status.OK_STATUS;
		}
		String longMessage = "";
		// Consuming offerings in this same session are checked first, then those already
		// installed. The first mismatch found returns, so at most one warning is raised.
		IProfile[] profiles = getJobProfiles(CONSUMING_OFFERING_IDS, allJobs);
		if (profiles != null) {
			for (IProfile aprofile : profiles) {
				// This is true when exactly one of the two profiles is 32 bit, so a mismatch in
				// either direction counts.
				if (aprofile.is32bit() && !profile.is32bit()
						|| !aprofile.is32bit() && profile.is32bit()) {
					// found architecture missmatch
					if (profile.is32bit()) {
						longMessage = MessageFormat.format(Messages
								.getString("Architecture.ApplicabilityMissmatchMessage"), //$NON-NLS-1$
								profile.getProfileId(),
								Messages.getString("Architecture.Applicability32bit"), //$NON-NLS-1$
								aprofile.getProfileId()
						);
						;
					} else {

						longMessage = MessageFormat.format(Messages
								.getString("Architecture.ApplicabilityMissmatchMessage"), //$NON-NLS-1$
								profile.getProfileId(), Messages
										.getString("Architecture.Applicability64bit"), //$NON-NLS-1$
								aprofile.getProfileId()
						);
					}

					// The message id is built by concatenation, so "IOQIN" + "0106" + "W" gives
					// "IOQIN0106W".
					return IMStatuses.WARNING.get(
							MESSAGE_PREFIX_INSTALLER
									+ MESSAGE_ARCH_LOC_ARCH_MISSMATCH
									+ MESSAGE_SUFFIX_WARNING,
							Messages.getString("Architecture.ApplicabilityMissmatchExplanation"), //$NON-NLS-1$
							Messages.getString("Architecture.ApplicabilityMissmatchAction"), // action
							// explaining
							// what
							// the
							// user
							// can
							// do
							0, longMessage, new Object[] {});

				}
			}
		} else {
			logger.log(logLevel, "No jobs with Optim offering IDs");
		}

		// These are all profiles known to the agent, so products installed earlier are caught even
		// when they are not part of this session.
		profiles = getInstalledProfiles(CONSUMING_OFFERING_IDS, agent);
		if (profiles == null) {
			logger.log(logLevel, "No Optim products installed");
			return Status.OK_STATUS;
		}

		for (IProfile aprofile : profiles) {
			if (aprofile.is32bit() && !profile.is32bit()
					|| !aprofile.is32bit() && profile.is32bit()) {
				// found architecture missmatch
				if (profile.is32bit()) {
					longMessage = MessageFormat.format(Messages
							.getString("Architecture.ApplicabilityMissmatchMessage"), //$NON-NLS-1$
							profile.getProfileId(),
							Messages.getString("Architecture.Applicability32bit"), //$NON-NLS-1$
							aprofile.getProfileId()
					);
					;
				} else {

					longMessage = MessageFormat.format(Messages
							.getString("Architecture.ApplicabilityMissmatchMessage"), //$NON-NLS-1$
							profile.getProfileId(), Messages
									.getString("Architecture.Applicability64bit"), //$NON-NLS-1$
							aprofile.getProfileId()
					);
				}

				return IMStatuses.WARNING.get(MESSAGE_PREFIX_INSTALLER
						+ MESSAGE_ARCH_LOC_ARCH_MISSMATCH
						+ MESSAGE_SUFFIX_WARNING, Messages
						.getString("Architecture.ApplicabilityMissmatchExplanation"), //$NON-NLS-1$
						Messages.getString("Architecture.ApplicabilityMissmatchAction"), // action
						// explaining
						// what
						// the
						// user
						// can
						// do
						0, longMessage, new Object[] {});
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * Collects the profiles of the jobs whose offering id is in the given list
	 * 
	 * @param offeringIds
	 *            array of offering ids
	 * @param jobs
	 *            jobs to examine
	 * @return the matching profiles, or null if there are none
	 */
	public static IProfile[] getJobProfiles(String[] offeringIds,
			IAgentJob[] jobs) {
		List<String> offeringsIdsList = Arrays.asList(offeringIds);
		List<IProfile> profiles = new ArrayList<IProfile>();
		IOffering offering = null;

		for (IAgentJob job : jobs) {
			offering = job.getOffering();
			if (offering != null) {
				// Matching uses the exact offering id, because the list's contains compares with
				// equals.
				if (offeringsIdsList.contains(offering.getIdentity().getId())) {
					profiles.add(job.getAssociatedProfile());
				}
			}
		}

		// An empty result is returned as null rather than an empty array, so callers must check
		// for null.
		return profiles.size() == 0 ? null : profiles.toArray(new IProfile[profiles.size()]);
	}

	/***
	 * Extracts profiles from all profiles known to the IIM agent, not only
	 * from the current installation.
	 * 
	 * @param offeringIds
	 *            array of offering ids
	 * @param agent
	 *            IIM agent
	 * @return list of profile that have an offering, or null if there are none
	 */
	public static IProfile[] getInstalledProfiles(String[] offeringIds,
			IAgent agent) {
		IProfile[] knownProfiles = agent.getAllProfiles();
		List<IProfile> profiles = new ArrayList<IProfile>();
		for (int indexProfiles = 0; indexProfiles < knownProfiles.length; indexProfiles++) {
			IOffering offering = null;
			// A profile that holds several of the listed offerings is added once per match. This
			// is harmless here because the first mismatch returns.
			for (int idx = 0; idx < offeringIds.length; idx++) {
				offering = knownProfiles[indexProfiles]
						.findOffering(offeringIds[idx]);
				if (offering != null) {
					profiles.add(knownProfiles[indexProfiles]);
				}
			}
		}
		return profiles.size() == 0 ? null : profiles.toArray(new IProfile[profiles.size()]);

	}

}
