/*
 * Turns the first selected service node in the active page into a URL query, then asks the shared
 * browser launcher to open the console with that query. The action parameter's name, the service
 * id and the service name are each URL-encoded as UTF-8. If the launcher has no window yet, it is
 * first given the active one.
 */
package com.ibm.nex.designer.console.ui.handlers;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.designer.console.ui.BrowserLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class DefaultServiceHandler extends AbstractHandler {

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

		try {
			// The action is the name of the command's parameter definition, not a value passed
			// with the event.
			String action = event
					.getCommand()
					.getParameter("com.ibm.nex.designer.console.ui.action")
					.getName();
			IWorkbenchWindow workbenchWindow = HandlerUtil
					.getActiveWorkbenchWindow(event);
			ISelection selection = workbenchWindow.getActivePage()
					.getSelection();

			// Anything other than a structured selection whose first element is a ServiceNode is
			// ignored.
			if (selection instanceof IStructuredSelection) {
				Object object = ((IStructuredSelection) selection)
						.getFirstElement();
				if (object instanceof ServiceNode) {
					ServiceNode node = (ServiceNode) object;
					String serviceId = URLEncoder.encode(
							node.getElement().getId(), "UTF-8");
					String serviceName = URLEncoder.encode(
							node.getElement().getName(), "UTF-8");
					String consoleAction = URLEncoder.encode(action, "UTF-8");
					// For example, id 12, name My Svc and action run give
					// serviceId=12&serviceName=My+Svc&action=run, since URLEncoder turns spaces
					// into plus signs.
					String query = String.format(
							"serviceId=%s&serviceName=%s&action=%s", serviceId,
							serviceName, consoleAction);
					if (!BrowserLauncher.getDefault().hasWindow()) {
						BrowserLauncher.getDefault().setWindow(
								workbenchWindow);
					}
					BrowserLauncher.getDefault().launchConsoleBrowser(
							null, query, true);
				}
			}

		} catch (NotDefinedException e) {
			// do nothing
		} catch (UnsupportedEncodingException e) {
			// do nothing
		}
		// Both caught exceptions are swallowed without any message, and every path returns null.
		return null;
	}

}
