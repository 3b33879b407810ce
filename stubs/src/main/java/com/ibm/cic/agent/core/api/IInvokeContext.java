/*
 * Stand-in for the installation agent's invoke context of a command (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

public interface IInvokeContext {

	IAgent getAgent();
}
