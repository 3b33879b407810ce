/*
 * Stand-in for the installation agent's console error view (com.ibm.imcc, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.imcc.panel.utils.internal;

import org.eclipse.core.runtime.IStatus;

/** An error message, or the message of a status and of its children. */
public class ConUtilViewError {

	private final String message;
	private final IStatus status;

	public ConUtilViewError(String message) {
		this.message = message;
		this.status = null;
	}

	public ConUtilViewError(IStatus status) {
		this.message = null;
		this.status = status;
	}

	public void present(ConUtilOutputFormatter output) {
		if (status == null) {
			output.addLine("ERROR: " + message);
			return;
		}
		present(status, output);
	}

	private static void present(IStatus status, ConUtilOutputFormatter output) {
		String kind = status.getSeverity() == IStatus.ERROR ? "ERROR: " : status.getSeverity() == IStatus.WARNING ? "WARNING: " : "";
		output.addLine(kind + status.getMessage());
		for (IStatus child : status.getChildren()) {
			present(child, output);
		}
	}
}
