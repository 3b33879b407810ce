/*
 * Stand-in for the installation agent's selection data of an evaluation (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

public interface ISelectionExpressionData {

	IAgentJob[] getAllJobs();
}
