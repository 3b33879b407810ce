/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.source.TextViewerOperationAction
 * (an action that runs a text operation (cut, copy, paste...) on a text viewer), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;

public class TextViewerOperationAction extends Action {

	private final ITextViewer viewer;

	private final int operation;

	public TextViewerOperationAction(ITextViewer viewer, int operation) {
		this.viewer = viewer;
		this.operation = operation;
		update();
	}

	/**
	 * Enables the action when the viewer can do the operation now.
	 */
	public void update() {
		ITextOperationTarget target = viewer.getTextOperationTarget();
		setEnabled(target != null && target.canDoOperation(operation));
	}

	@Override
	public void run() {
		ITextOperationTarget target = viewer.getTextOperationTarget();
		if (target != null && target.canDoOperation(operation)) {
			target.doOperation(operation);
		}
	}
}
