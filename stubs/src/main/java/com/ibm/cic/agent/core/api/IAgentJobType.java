/*
 * Stand-in for the installation agent's job type (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

public interface IAgentJobType {

	boolean isInstall();

	boolean isUpdate();

	boolean isModify();

	boolean isUninstall();
}
