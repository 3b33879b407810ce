/*
 * Stand-in for the installation agent's custom panel data (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

import org.eclipse.core.runtime.IAdaptable;

/** What the agent gives a panel: adaptable to the agent (and its UI), and the jobs. */
public interface ICustomPanelData extends IAdaptable {

	IAgent getAgent();

	IProfile getProfile();

	IAgentJob[] getAllJobs();

	IAgentJob[] getProfileJobs();
}
