/*
 * Stand-in for com.ibm.datatools.core.internal.ui.util.EclipseShell
 * (access to the explorer viewers of the running workbench), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class EclipseShell {

	private static final EclipseShell INSTANCE = new EclipseShell();

	private EclipseShell() {
	}

	public static EclipseShell getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the viewer of the project explorer in the active page, or null when there is no
	 * workbench or no such view. Every model file extension is shown in that one explorer.
	 */
	public CommonViewer getActiveExplorerViewer(String fileExtension) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(IPageLayout.ID_PROJECT_EXPLORER);
		return view instanceof CommonNavigator ? ((CommonNavigator) view).getCommonViewer() : null;
	}
}
