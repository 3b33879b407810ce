package org.eclipse.gmf.runtime.common.ui.action.global;

public class GlobalActionId {
}
