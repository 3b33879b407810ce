/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.source.SourceViewerAction
 * (an action that runs a source viewer operation such as content assist, with texts from a resource bundle), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.source.ISourceViewer;

public class SourceViewerAction extends Action {

	private final ISourceViewer viewer;

	private final int operation;

	private boolean active;

	public SourceViewerAction(ResourceBundle bundle, String prefix, ISourceViewer viewer, int operation) {
		this.viewer = viewer;
		this.operation = operation;
		setText(string(bundle, prefix + "label"));
		setToolTipText(string(bundle, prefix + "tooltip"));
		setDescription(string(bundle, prefix + "description"));
	}

	private static String string(ResourceBundle bundle, String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** Tells whether the operation is under way. */
	public boolean isActive() {
		return active;
	}

	public void setAsActive(boolean active) {
		this.active = active;
	}

	@Override
	public void run() {
		if (viewer.getTextOperationTarget() != null && viewer.getTextOperationTarget().canDoOperation(operation)) {
			active = true;
			viewer.getTextOperationTarget().doOperation(operation);
		}
	}
}
