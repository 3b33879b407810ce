/*
 * Stand-in for org.eclipse.ui.help.WorkbenchHelp, which left org.eclipse.ui.workbench after
 * Eclipse 4.7 (the served 4.31 set lacks it). It hands on to the workbench help system.
 */
package org.eclipse.ui.help;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class WorkbenchHelp {

	private WorkbenchHelp() {
	}

	public static void setHelp(Control control, String contextId) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, contextId);
	}
}
