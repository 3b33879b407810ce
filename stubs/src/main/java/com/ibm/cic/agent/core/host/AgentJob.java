/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): a job of the agent: install, update, modify, uninstall or roll back an offering in a profile.
 */
package com.ibm.cic.agent.core.host;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IAgentJobType;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.IOfferingOrFix;

public class AgentJob implements IAgentJob, IAgentJobType {

	/** The kinds of job. */
	public enum Kind {
		INSTALL, UPDATE, MODIFY, UNINSTALL, ROLLBACK
	}

	private final Kind kind;
	private final IOffering offering;
	private final IProfile profile;
	private final IFeature[] features;

	/** A job on the offering with the selected features (all of them when none are named). */
	public AgentJob(Kind kind, Offering offering, IProfile profile, String... selectedFeatureIds) {
		this.kind = kind;
		this.offering = offering;
		this.profile = profile;
		if (selectedFeatureIds.length == 0) {
			this.features = offering.getFeatures().toArray(new IFeature[0]);
		} else {
			this.features = new IFeature[selectedFeatureIds.length];
			for (int i = 0; i < selectedFeatureIds.length; i++) {
				features[i] = new Feature(selectedFeatureIds[i]);
			}
		}
	}

	public IOffering getOffering() {
		return offering;
	}

	public IOfferingOrFix getOfferingOrFix() {
		return offering;
	}

	public IProfile getAssociatedProfile() {
		return profile;
	}

	public IFeature[] getFeaturesArray() {
		return features;
	}

	public boolean isInstall() {
		return kind == Kind.INSTALL;
	}

	public boolean isUninstall() {
		return kind == Kind.UNINSTALL;
	}

	public boolean isUpdate() {
		return kind == Kind.UPDATE;
	}

	public boolean isModify() {
		return kind == Kind.MODIFY;
	}

	public boolean isRollback() {
		return kind == Kind.ROLLBACK;
	}

	public String toString() {
		return kind + " " + offering.getIdentity().getId();
	}
}
