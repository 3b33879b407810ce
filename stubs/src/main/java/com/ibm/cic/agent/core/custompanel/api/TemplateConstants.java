/*
 * Stand-in for the installation agent's template panel constants (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

public interface TemplateConstants {

	/** How a text widget takes its value. */
	enum TextStyle {
		PLAIN, PASSWORD, DIRECTORY, FILE
	}
}
