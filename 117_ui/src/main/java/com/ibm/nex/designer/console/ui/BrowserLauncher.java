/*
 * Opens the embedded manager web console in a workbench browser editor, tracks that editor, and
 * reopens it when the embedded manager preferences change. setWindow must run first: it supplies
 * the window and registers this object as a part listener. launchConsoleBrowser then either
 * re-activates the tracked editor and passes the query to the service manager, or builds the URL
 * from preferences and system properties, publishes launch flags as system properties and opens a
 * new browser editor. partOpened records the editor in part and partClosed clears it, notifying
 * listeners. A preference change closes the editor with restartingBrowser set, and partClosed then
 * relaunches it.
 */
package com.ibm.nex.designer.console.ui;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.preferences.EmbeddedManagerPreferencePage;
import com.ibm.nex.core.ui.preferences.EmbeddedManagerPreferencePageListener;
import com.ibm.nex.designer.console.ui.utils.Messages;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.internal.browser.WebBrowserEditor;
import org.eclipse.ui.internal.browser.WebBrowserEditorInput;

public class BrowserLauncher implements IPartListener, EmbeddedManagerPreferencePageListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010  \ufffd Copyright UNICOM\ufffd Systems, Inc. 2018";
	/**
	 * Created eagerly when the class loads, so the constructor's preference-page registration
	 * happens once, before any caller can reach getDefault.
	 */
	private static BrowserLauncher sharedInstance = new BrowserLauncher();

	private String ANGULAR_CONTEXT_ROOT = "/embedded";
	/**
	 * Plain list: adding the same listener twice means it is notified twice, and remove drops only
	 * one occurrence.
	 */
	private List<BrowserEventListener> listeners = new ArrayList<>();
	private IWebBrowser browser;
	private IWorkbenchWindow window;
	/**
	 * Set in partOpened and cleared in partClosed; while it is non-null, a reuse launch activates
	 * it instead of creating a browser.
	 */
	private WebBrowserEditor part;

	public void addListener(BrowserEventListener listener) {
		listeners.add(listener);
	}

	public void removeListener(BrowserEventListener listener) {
		listeners.remove(listener);
	}

	private void notifyListenersClose() {
		for (BrowserEventListener listener : listeners) {
			listener.onBrowserClose();
		}
	}

	/**
	 * Set only by restartConsoleBrowser and cleared in partClosed, so the relaunch happens only
	 * for a close that this class requested.
	 */
	private boolean restartingBrowser = false;

	public static BrowserLauncher getDefault() {
		return sharedInstance;
	}

	private BrowserLauncher() {
		// register to listen for preference change since embedded
		// manager url can change
		EmbeddedManagerPreferencePage.addListener(this);
	}

	/**
	 * @return the window
	 */
	public IWorkbenchWindow getWindow() {
		return window;
	}

	public boolean hasWindow() {
		if (window != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param window the window to set
	 */
	public void setWindow(IWorkbenchWindow window) {
		this.window = window;
		// Registering here is what lets partOpened and partClosed track the editor, so launches
		// before this call fail at the window check.
		window.getPartService().addPartListener(this);
	}

	public void launchConsoleBrowser(String reference, String query, boolean reuse) {
		if (window == null) {
			throw new IllegalStateException("A window has not been set");
		}

		// if a browser window already exists, bring it forward
		if (reuse && part != null) {
			logMessage("launchConsoleBrowser: Reusing browser window.");
			window.getActivePage().activate(part);

			// On reuse the page is not reloaded. The query is handed to the service manager so the
			// open console can act on it.
			DesignerConsoleUIPlugin.getDefault().getServiceManager().invokeServiceAction(query);

			return;
		}
		logMessage("launchConsoleBrowser: Creating browser window.");

		// get the URL to launch
		StringBuilder builder = getEmbeddedManagerURL(reference, query);

		try {
			// fetch the browser
			synchronized (BrowserLauncher.class) {
				// The shared browser field is assigned under the class lock.
				IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
				browser = browserSupport.createBrowser(IWorkbenchBrowserSupport.AS_EDITOR,
						"com.ibm.nex.designer.console.ui.Browser", Messages.AbstractLaunchConsoleActionDelegate_Name,
						Messages.AbstractLaunchConsoleActionDelegate_Tooltip);
			}

			// determine whether it is the external or internal browser
			// so the EM knows whether to use IE or FireFox
			String className = browser.getClass().getCanonicalName();
			// Passed as text because it is stored as a system property; it becomes "true" only
			// when the browser's class name contains "InternalBrowser".
			String isInternalBrowser = "false";
			if (className.indexOf("InternalBrowser") != -1) {
				isInternalBrowser = "true";
			}

			String serviceId = getServiceID(query);

			// Associate this instance of the designer to a specific instance of a service instance in the EM
			if (serviceId != null && !serviceId.isEmpty()) {
				// System properties outlive this call, so a launch without a serviceId keeps the
				// id set by an earlier launch.
				System.setProperty("com.ibm.nex.em.service.id", serviceId);
			}

			// register if the internal browser is being used
			System.setProperty("com.ibm.nex.em.internal.browser", isInternalBrowser);
			// register that the browser is launched thru the designer
			System.setProperty("launchedFromDesigner", "true");

			// load the document
			URL url = new URL(builder.toString());
			logMessage("launchConsoleBrowser: EM_INTERNAL_BROWSER: "
					+ System.getProperty("com.ibm.nex.em.internal.browser"));
			logMessage("launchConsoleBrowser: BROWSER_LAUNCHED_FROM_DESIGNER: "
					+ System.getProperty("launchedFromDesigner"));

			logMessage("launchConsoleBrowser: url: " + builder.toString());

			// The new editor reaches partOpened through the part listener, which makes it the
			// tracked part.
			browser.openURL(url);
		} catch (MalformedURLException e) {
			// The browser has already been created at this point, but no page was opened in it;
			// the user sees the URL text that was rejected.
			DesignerConsoleUIPlugin.getDefault().getLog()
					.log(new Status(Status.ERROR, DesignerConsoleUIPlugin.PLUGIN_ID, e.getMessage(), e));
			String message = MessageFormat.format(
					Messages.DefaultLaunchConsoleActionDelegate_MalformedURLMessage, builder.toString());
			MessageDialog
					.openError(window.getShell(), Messages.DefaultLaunchConsoleActionDelegate_MalformedURLTitle, message);
		} catch (PartInitException e) {
			DesignerConsoleUIPlugin.getDefault().getLog()
					.log(new Status(Status.ERROR, DesignerConsoleUIPlugin.PLUGIN_ID, e.getMessage(), e));
			MessageDialog.openError(window.getShell(), Messages.DefaultLaunchConsoleActionDelegate_LaunchFailedTitle,
					Messages.DefaultLaunchConsoleActionDelegate_LaunchFailedMessage);
		}

	}

	@Override
	public boolean notifyPreferenceChanged() {
		restartConsoleBrowser();
		return true;
	}

	/**
	 * Closes the current browser part; it is relaunched once the close is reported.
	 */
	public void restartConsoleBrowser() {
		// With no tracked editor this does nothing, so a preference change does not open a console
		// that was never shown.
		if (part != null) {
			restartingBrowser = true;
			// The relaunch happens later, when the part listener reports this close to partClosed.
			part.close();
		}

	}

	public StringBuilder getEmbeddedManagerURL(String reference, String query) {
		// based on the selected preference
		final IPreferenceStore preferencesStore = OptimUIPlugin.getDefault().getPreferenceStore();
		// Selects which port system property is used. An unset port property is formatted as the
		// text "null".
		boolean isSSLPortEnabled = preferencesStore.getBoolean("EM_HTTPS_PROTOCOL");

		// determine host and port
		String url = "%s%s:%s";
		StringBuilder builder = new StringBuilder();

		String host = System.getProperty("org.eclipse.equinox.http.jetty.http.host");
		if (host == null) {
			host = "localhost";
		}

		if (isSSLPortEnabled) {
			url = String.format(url, "https://", host, System.getProperty("org.eclipse.equinox.http.jetty.https.port"));
		} else {
			url = String.format(url, "http://", host, System.getProperty("org.eclipse.equinox.http.jetty.http.port"));
		}

		builder.append(url);
		builder.append(this.ANGULAR_CONTEXT_ROOT);
		if (reference != null) {
			builder.append('#');
			builder.append(reference);
		}

		if (query != null) {
			builder.append('?');
			builder.append(query);
		}

		return builder;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void partActivated(IWorkbenchPart part) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.
	 * IWorkbenchPart)
	 */
	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void partClosed(IWorkbenchPart part) {
		if (part instanceof WebBrowserEditor) {
			WebBrowserEditor closedPart = (WebBrowserEditor) part;
			// Editors are matched by URL rather than by identity, and only when both inputs are
			// web browser editor inputs.
			if (this.part != null && this.part.getEditorInput() instanceof WebBrowserEditorInput
					&& closedPart.getEditorInput() instanceof WebBrowserEditorInput) {
				// check if the URLs are the same
				String currentPartURL = ((WebBrowserEditorInput) this.part.getEditorInput()).getURL().toString();
				String closedPartURL = ((WebBrowserEditorInput) closedPart.getEditorInput()).getURL().toString();

				if (currentPartURL != null && closedPartURL != null && currentPartURL.equals(closedPartURL)) {
					notifyListenersClose();
					// Cleared before the relaunch so that launchConsoleBrowser skips its reuse
					// branch and partOpened can record the new editor.
					this.part = null;
					// need to restart the browser?
					if (restartingBrowser) {
						// Reset before relaunching, so a failed launch cannot trigger another
						// restart later.
						restartingBrowser = false;
						launchConsoleBrowser(null, null, true);
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void partDeactivated(IWorkbenchPart part) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void partOpened(IWorkbenchPart part) {
		// Check if this is a WebBrowserEditor
		if (part instanceof WebBrowserEditor && this.part == null) {
			// Any web browser editor opened while none is tracked is taken, whatever URL it shows.
			this.part = (WebBrowserEditor) part;
		}
	}

	private void logMessage(String message) {
		// Prefixes the message with the class name and logs it at INFO level to the plug-in log.
		message = "BrowserLauncher: " + message;
		DesignerConsoleUIPlugin
		.getDefault()
		.getLog()
		.log(new Status(Status.INFO, DesignerConsoleUIPlugin.PLUGIN_ID, message));
	}

	/**
	 * Returns the value of the first serviceId pair. For "a=1&serviceId=42" that is "42". A pair
	 * such as "serviceId=" (split gives one part) or "serviceId=a=b" (three parts) is skipped, and
	 * the search goes on to later pairs.
	 */
	private String getServiceID(String query) {
		if (query == null || query.isEmpty()) {
			return null;
		}

		String[] tokens = query.split("&");
		String[] parts;

		for (int i = 0; i < tokens.length; i++) {
			String queryPart = tokens[i];
			parts = queryPart.split("=");

			if (parts.length == 2 && parts[0].equals("serviceId")) {
				return parts[1];
			}
		}
		return null;
	}

}
