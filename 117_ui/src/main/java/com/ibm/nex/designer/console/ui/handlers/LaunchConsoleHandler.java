/*
 * Opens the console through the shared browser launcher with no query, first giving the launcher
 * the active workbench window if it has none yet.
 */
package com.ibm.nex.designer.console.ui.handlers;

import com.ibm.nex.designer.console.ui.BrowserLauncher;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class LaunchConsoleHandler extends AbstractHandler {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands
	 * .ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Only the first launch sets the window; a different active window in a later event is not
		// passed on.
		if (!BrowserLauncher.getDefault().hasWindow()) {
			BrowserLauncher.getDefault().setWindow(
					HandlerUtil.getActiveWorkbenchWindow(event));
		}
		BrowserLauncher.getDefault().launchConsoleBrowser(null,
				null, true);

		return null;
	}

}
