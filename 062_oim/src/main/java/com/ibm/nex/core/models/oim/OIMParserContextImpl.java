package com.ibm.nex.core.models.oim;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;

import com.ibm.nex.core.models.logical.LogicalModelBuildContextImpl;

/**
 * The context of parsing OIM objects and of saving them to a directory: the diagnostics of the
 * logical model build, and the warnings met on the way, kept apart so that they can be shown
 * once the work is done.
 */
public class OIMParserContextImpl extends LogicalModelBuildContextImpl {

	private BasicDiagnostic warnings = new BasicDiagnostic(PLUGIN_ID, 0, null, null);

	/**
	 * The warnings added so far, as the children of one diagnostic.
	 */
	public Diagnostic getWarnings() {
		return warnings;
	}

	@Override
	public void addWarning(IStatus status) {
		super.addWarning(status);
		// The status is copied with WARNING severity whatever severity it had, keeping its plugin,
		// code, message and exception, so getWarnings holds warnings only.
		warnings.add(BasicDiagnostic.toDiagnostic(new Status(IStatus.WARNING, status.getPlugin(), status.getCode(), status.getMessage(), status.getException())));
	}

	/**
	 * Adds a warning whose message is the pattern formatted with the arguments.
	 */
	public void addWarning(String message, Object... arguments) {
		// Without arguments the message is kept as it is. With arguments, MessageFormat treats
		// apostrophes and braces in the pattern as format syntax.
		String text = arguments == null || arguments.length == 0 ? message : MessageFormat.format(message, arguments);
		addWarning(new Status(IStatus.WARNING, PLUGIN_ID, text));
	}
}
