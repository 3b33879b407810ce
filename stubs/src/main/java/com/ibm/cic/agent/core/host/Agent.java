/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): the agent, holding its mode, profiles and installed features, and running the user data validators registered for an offering or for the common data.
 */
package com.ibm.cic.agent.core.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.UserDataValidator;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;

public class Agent implements IAgent {

	/** How the agent talks to the user. */
	public enum Mode {
		GUI, CONSOLE, SILENT, SERVER
	}

	private static final String COMMON = "";

	private Mode mode = Mode.SILENT;
	private boolean checkingPrerequisites;
	private boolean skipInstall;
	private final List<IProfile> profiles = new ArrayList<IProfile>();
	private final Map<String, IFeature[]> installedFeatures = new HashMap<String, IFeature[]>();
	private final Map<String, List<UserDataValidator>> validators = new HashMap<String, List<UserDataValidator>>();
	private IAdaptable validationContext;

	public Agent setMode(Mode mode) {
		this.mode = mode;
		return this;
	}

	public boolean isGuiMode() {
		return mode == Mode.GUI;
	}

	public boolean isConsoleMode() {
		return mode == Mode.CONSOLE;
	}

	public boolean isServerMode() {
		return mode == Mode.SERVER;
	}

	public boolean isCheckingPrerequisites() {
		return checkingPrerequisites;
	}

	public Agent setCheckingPrerequisites(boolean checkingPrerequisites) {
		this.checkingPrerequisites = checkingPrerequisites;
		return this;
	}

	public boolean isSkipInstall() {
		return skipInstall;
	}

	public Agent setSkipInstall(boolean skipInstall) {
		this.skipInstall = skipInstall;
		return this;
	}

	public IProfile[] getAllProfiles() {
		return profiles.toArray(new IProfile[profiles.size()]);
	}

	public Agent addProfile(IProfile profile) {
		profiles.add(profile);
		return this;
	}

	public IFeature[] getInstalledFeatures(IProfile profile, IOffering offering) {
		IFeature[] features = installedFeatures.get(key(profile, offering.getIdentity()));
		return features == null ? new IFeature[0] : features;
	}

	/** Records an installed offering and its features in the profile. */
	public Agent install(Profile profile, Offering offering, String... featureIds) {
		IFeature[] features = new IFeature[featureIds.length];
		for (int i = 0; i < featureIds.length; i++) {
			features[i] = new Feature(featureIds[i]);
		}
		installedFeatures.put(key(profile, offering.getIdentity()), features);
		if (profile.findOffering(offering.getIdentity().getId()) == null) {
			profile.addInstalledOffering(offering);
		}
		if (!profiles.contains(profile)) {
			profiles.add(profile);
		}
		return this;
	}

	public IOffering findInstalledOffering(IProfile profile, IIdentity identity) {
		return profile.findOffering(identity.getId());
	}

	/** Registers a validator of an offering's user data, or of the common data when offeringId is null. */
	public Agent addValidator(String offeringId, UserDataValidator validator) {
		String key = offeringId == null ? COMMON : offeringId;
		if (!validators.containsKey(key)) {
			validators.put(key, new ArrayList<UserDataValidator>());
		}
		validators.get(key).add(validator);
		return this;
	}

	/** The context handed to the validators: the agent and its jobs. */
	public Agent setValidationContext(IAdaptable context) {
		this.validationContext = context;
		return this;
	}

	public IStatus validateOfferingUserData(IOffering offering, Map map) {
		return validate(offering.getIdentity().getId(), map);
	}

	public IStatus validateCommonData(Map map) {
		return validate(COMMON, map);
	}

	private IStatus validate(String key, Map map) {
		List<UserDataValidator> list = validators.get(key);
		if (list != null) {
			for (UserDataValidator validator : list) {
				validator.setContext(validationContext);
				if (validator.shouldSkipValidation(map)) {
					continue;
				}
				IStatus status = validator.validateUserData(map);
				if (status != null && !status.isOK()) {
					return status;
				}
			}
		}
		return Status.OK_STATUS;
	}

	private static String key(IProfile profile, IIdentity identity) {
		return profile.getProfileId() + "/" + identity.getId();
	}
}
