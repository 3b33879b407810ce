/*
 * Stand-in for the installation agent's agent (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;

import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;

public interface IAgent {

	boolean isCheckingPrerequisites();

	boolean isSkipInstall();

	boolean isGuiMode();

	boolean isConsoleMode();

	boolean isServerMode();

	IProfile[] getAllProfiles();

	IFeature[] getInstalledFeatures(IProfile profile, IOffering offering);

	IOffering findInstalledOffering(IProfile profile, IIdentity identity);

	IStatus validateOfferingUserData(IOffering offering, Map map);

	IStatus validateCommonData(Map map);
}
