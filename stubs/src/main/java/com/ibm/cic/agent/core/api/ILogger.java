/*
 * Stand-in for the installation agent's logger interface (com.ibm.cic, not served by any registry).
 */
package com.ibm.cic.agent.core.api;

public interface ILogger {

	void log(int level, String message);

	void debug(String message);

	void error(String message);

	void warning(String message);

	void info(String message);
}
