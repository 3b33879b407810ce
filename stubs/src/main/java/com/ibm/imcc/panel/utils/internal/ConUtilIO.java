/*
 * Stand-in for the installation agent's console input and output (com.ibm.imcc, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.imcc.panel.utils.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/** Writes to standard output and reads lines from standard input. */
public class ConUtilIO {

	private static BufferedReader in;
	private final PrintStream out = System.out;
	private String lastInput = "";

	public void display(String text) {
		out.print(text);
		out.flush();
	}

	public void display(ConUtilOutputFormatter output) {
		display(output.getText());
	}

	/** The line read by the last getUserInput. */
	public String getString() {
		return lastInput;
	}

	/** Shows the prompt and returns the line typed, or "" at the end of the input. */
	public String getUserInput(String prompt) {
		display(prompt);
		try {
			synchronized (ConUtilIO.class) {
				if (in == null) {
					in = new BufferedReader(new InputStreamReader(System.in));
				}
				String line = in.readLine();
				lastInput = line == null ? "" : line;
				return lastInput;
			}
		} catch (IOException e) {
			return "";
		}
	}
}
