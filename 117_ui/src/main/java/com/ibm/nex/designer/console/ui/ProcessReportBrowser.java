package com.ibm.nex.designer.console.ui;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.designer.console.ui.utils.Messages;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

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
import org.eclipse.ui.internal.browser.WebBrowserPreference;

/**
 * 
 * A class that manages opening the browser used for process reports
 * 
 * 
 */
public class ProcessReportBrowser implements IPartListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	private IWebBrowser browser;
	private IWorkbenchWindow window;
	private WebBrowserEditor part;
	public static Map<String, Integer> serviceNameCounts = new HashMap<String, Integer>();
	public static Map<String, WebBrowserEditor> partsByUrl = new HashMap<String, WebBrowserEditor>();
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
		window.getPartService().addPartListener(this);
	}

	public void launchProcessReportBrowser(String serviceName, String toolTip, String query, boolean reuse) {
		if (window == null) {
			throw new IllegalStateException("A window has not been set");
		}

		//find the already open browser for the same URL

		String url = getProcessReportURL(query);
		// A URL mapped to null is found but not reused, and falls through to open a new browser.
		if(partsByUrl.containsKey(url)) {
			part = partsByUrl.get(url);
			// if a browser window already exists, bring it forward
			if (reuse && part != null) {

				window.getActivePage().activate(part);


				return;
			}
		}
		int browserChoice  = WebBrowserPreference.getBrowserChoice();

		// The internal browser opens an editor, where tabs with the same service name get
		// numbered: the second "S" becomes "S(1)", the third "S(2)".
		if (browserChoice == WebBrowserPreference.INTERNAL) {
			if (serviceNameCounts.containsKey(serviceName)) {
				int count= serviceNameCounts.get(serviceName);
				count++;
				serviceNameCounts.put(serviceName, count);
				serviceName = serviceName + "(" + count + ")";
			} else {
				//if there is no other same name tab, put it with value "0".
				serviceNameCounts.put(serviceName, 0);
			}
		}

		try {
			// fetch the browser
			synchronized (ProcessReportBrowser.class) {
				IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
				// With choice 0 this browser is replaced at once by a second createBrowser call
				// using the same arguments.
				browser = browserSupport.createBrowser(IWorkbenchBrowserSupport.AS_EDITOR,
						query, serviceName, toolTip);

				// load the document
				if (browserChoice == WebBrowserPreference.INTERNAL) {
					browser = browserSupport.createBrowser(IWorkbenchBrowserSupport.AS_EDITOR,
							query, serviceName, toolTip);
					part = null;
					browser.openURL(new URL(url));
					// Stores the part recorded by partOpened for this URL, which may be null
					// if no part was reported.
					partsByUrl.put(url, part);
				} else {
					IWebBrowser externalBrowser = browserSupport.getExternalBrowser();
					externalBrowser.openURL(new URL(url));
					// For the external browser no part will open, so this instance stops
					// listening.
					window.getPartService().removePartListener(this);
				}

			}
		} catch (MalformedURLException e) {
			DesignerConsoleUIPlugin.getDefault().getLog()
			.log(new Status(Status.ERROR, DesignerConsoleUIPlugin.PLUGIN_ID, e.getMessage(), e));
			String message = MessageFormat.format(
					Messages.DefaultLaunchConsoleActionDelegate_MalformedURLMessage, url);
			MessageDialog
			.openError(window.getShell(), Messages.DefaultLaunchConsoleActionDelegate_MalformedURLTitle, message);
		} catch (PartInitException e) {
			DesignerConsoleUIPlugin.getDefault().getLog()
			.log(new Status(Status.ERROR, DesignerConsoleUIPlugin.PLUGIN_ID, e.getMessage(), e));
			MessageDialog.openError(window.getShell(), Messages.DefaultLaunchConsoleActionDelegate_LaunchFailedTitle,
					Messages.DefaultLaunchConsoleActionDelegate_LaunchFailedMessage);
		}

	}

	private String getProcessReportURL(String query) {
		final IPreferenceStore preferencesStore = OptimUIPlugin.getDefault().getPreferenceStore();
		boolean isSSLPortEnabled = preferencesStore.getBoolean("EM_HTTPS_PROTOCOL");

		// determine host and port
		String url = "%s%s:%s";
		StringBuilder builder = new StringBuilder();

		String host = System.getProperty("org.eclipse.equinox.http.jetty.http.host");
		if (host == null) {
			host = "localhost";
		}

		if (isSSLPortEnabled) {
			url = String.format(url, "https://", host,
					System.getProperty("org.eclipse.equinox.http.jetty.https.port"));
		} else {
			url = String.format(url, "http://", host,
					System.getProperty("org.eclipse.equinox.http.jetty.http.port"));
		}

		builder.append(url);

		// The query is added with '&' because the path already carries a "?action=" parameter.
		builder.append("/console/actions/svrMntr.do?action=handleGetOptimCustomReport");

		if (query != null) {
			builder.append('&');
			builder.append(query);
		}

		return builder.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void partActivated(IWorkbenchPart part) {
		System.out.println("part activated");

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
			WebBrowserEditor closedPart = (WebBrowserEditor)part;
			if (this.part != null &&
					this.part.getEditorInput() instanceof WebBrowserEditorInput &&
					closedPart.getEditorInput() instanceof WebBrowserEditorInput)
			{
				//check if the URLs are the same

				String currentPartURL=((WebBrowserEditorInput)this.part.getEditorInput()).getURL().toString();
				String closedPartURL=((WebBrowserEditorInput)closedPart.getEditorInput()).getURL().toString();

				if (currentPartURL != null && closedPartURL != null &&
						currentPartURL.equals(closedPartURL))
				{
					// After its tracked part closes, this instance stops listening, so it does not
					// see later closes.
					this.part = null;

					// remove from the list of open parts when closed.
					if (closedPartURL != null && partsByUrl.containsKey(closedPartURL))
					{
						partsByUrl.remove(closedPartURL);
					}

					window.getPartService().removePartListener(this);
				}
			}
		}
		// Numbering starts again from zero once no tracked report parts remain. This runs on every
		// part close, not only for browser editors.
		if (partsByUrl.size() == 0) {
			serviceNameCounts.clear();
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
		System.out.println("part opened");
		// Check if this is a WebBrowserEditor
		if (part instanceof WebBrowserEditor && this.part == null) {
			this.part = (WebBrowserEditor)part;
		}
	}

}
