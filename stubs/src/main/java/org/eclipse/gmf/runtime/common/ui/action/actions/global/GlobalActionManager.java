package org.eclipse.gmf.runtime.common.ui.action.actions.global;

public class GlobalActionManager {
}
