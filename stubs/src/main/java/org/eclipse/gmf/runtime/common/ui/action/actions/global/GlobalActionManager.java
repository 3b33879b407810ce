/*
 * Stand-in for org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager
 * (the manager of the global action handlers of workbench parts), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.gmf.runtime.common.ui.action.actions.global;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;

import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;

public class GlobalActionManager {

	private static final GlobalActionManager INSTANCE = new GlobalActionManager();

	private GlobalActionManager() {
	}

	public static GlobalActionManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the handler of a global action for the part: undo and redo work on the
	 * workbench's operation history in the part's undo context (the part itself when it adapts
	 * to none); null for other actions.
	 */
	public IAction createActionHandler(IWorkbenchPart part, String actionId) {
		IUndoContext context = part.getAdapter(IUndoContext.class);
		if (context == null) {
			context = PlatformUI.getWorkbench().getOperationSupport().getUndoContext();
		}
		if (GlobalActionId.UNDO.equals(actionId)) {
			return new UndoActionHandler(part.getSite(), context);
		}
		if (GlobalActionId.REDO.equals(actionId)) {
			return new RedoActionHandler(part.getSite(), context);
		}
		return null;
	}
}
