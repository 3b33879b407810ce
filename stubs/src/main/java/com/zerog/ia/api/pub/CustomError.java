/*
 * Stand-in for the installer runtime's installer log service (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public interface CustomError {

	void appendMessage(String message);

	void appendError(String message, int severity);

	void setLogDescription(String description);

	void setRemedialText(String text);

	/** Writes the collected messages to the install log and clears them. */
	void log();
}
