/*
 * Stand-in for the installation agent's agent job (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.IOfferingOrFix;

public interface IAgentJob {

	IOffering getOffering();

	IOfferingOrFix getOfferingOrFix();

	IProfile getAssociatedProfile();

	IFeature[] getFeaturesArray();

	boolean isInstall();

	boolean isUninstall();

	boolean isUpdate();

	boolean isModify();

	boolean isRollback();
}
