/*
 * Stand-in for org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId
 * (the identifiers of the global actions), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.gmf.runtime.common.ui.action.global;

import org.eclipse.ui.actions.ActionFactory;

public final class GlobalActionId {

	public static final String UNDO = ActionFactory.UNDO.getId();

	public static final String REDO = ActionFactory.REDO.getId();

	private GlobalActionId() {
	}
}
