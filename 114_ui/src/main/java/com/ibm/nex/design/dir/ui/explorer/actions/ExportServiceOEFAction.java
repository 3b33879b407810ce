/*
 * Sets up an "Export OEF..." action with a tooltip. Its run method is empty, so invoking the
 * action has no effect.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class ExportServiceOEFAction extends AbstractDesignDirectoryAction {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";  //$NON-NLS-1$
	
	public ExportServiceOEFAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		super(viewer, workbenchSite);
		setText("Export OEF...");
		setToolTipText("Temporary action to export the service as an OEF that can be imported into Optim distributed.");
		// Associates the action with the navigator Open command id, so bindings for that command
		// resolve to this action.
		setActionDefinitionId("org.eclipse.ui.navigator.Open");
	}

	@Override
	public void run() {
	}

}
