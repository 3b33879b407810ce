/*
 * Stand-in for the installer runtime's console service (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public interface ConsoleUtils {

	/** Prints the text, wrapped to the console width. */
	void wprintln(String text);

	/** Waits until the user presses Enter. */
	void enterToContinue();

	/** Lists the choices, reads one (1-based, empty for the default) and returns its 0-based index. */
	int createChoiceListAndGetValue(String prompt, String[] choices, int defaultChoice) throws PreviousRequestException;
}
