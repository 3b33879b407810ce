package com.ibm.nex.core.models.logical;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.Diagnostic;

import com.ibm.nex.core.models.AbstractBuildContext;

/**
 * The build context of a logical model build. It is itself the diagnostic of the build: its
 * children are the diagnostics gathered, its severity the highest of theirs.
 */
public class LogicalModelBuildContextImpl extends AbstractBuildContext implements LogicalModelBuildContext, Diagnostic {

	private IProgressMonitor progressMonitor = new NullProgressMonitor();

	/**
	 * Appends the message of the diagnostic and of each of its descendants, one a line.
	 */
	public static void processDisgnostics(StringBuffer messageBuffer, Diagnostic diagnostic) {
		if (diagnostic == null) {
			return;
		}
		if (diagnostic.getMessage() != null) {
			// A newline goes only between messages, also after text the buffer already held; e.g.
			// a root without message and children "a" and "b" give "a\nb".
			if (messageBuffer.length() > 0) {
				messageBuffer.append('\n');
			}
			messageBuffer.append(diagnostic.getMessage());
		}
		// Depth first: a diagnostic's message comes before those of its children.
		for (Diagnostic child : diagnostic.getChildren()) {
			processDisgnostics(messageBuffer, child);
		}
	}

	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

	public void setProgressMonitor(IProgressMonitor progressMonitor) {
		// Null becomes a NullProgressMonitor, so getProgressMonitor never returns null.
		this.progressMonitor = progressMonitor == null ? new NullProgressMonitor() : progressMonitor;
	}

	public int getSeverity() {
		// Relies on the Diagnostic severity constants growing with seriousness; no diagnostics
		// give OK.
		int severity = OK;
		for (Diagnostic diagnostic : getDiagnostics()) {
			severity = Math.max(severity, diagnostic.getSeverity());
		}
		return severity;
	}

	public String getMessage() {
		// Null, so processDisgnostics appends only the gathered diagnostics' messages for this
		// context.
		return null;
	}

	public String getSource() {
		return PLUGIN_ID;
	}

	public int getCode() {
		return 0;
	}

	public Throwable getException() {
		return null;
	}

	public List<?> getData() {
		return Collections.emptyList();
	}

	public List<Diagnostic> getChildren() {
		// A new list each call, so callers changing it do not change the context.
		return new ArrayList<Diagnostic>(getDiagnostics());
	}
}
