package com.ibm.nex.designer.console.ui;

/**
 * 
 * An eventListener interface for the browser.
 *
 */

public interface BrowserEventListener {

	/**
	 * Event Handler for when the Browser Window is Closed
	 * 
	 * 
	 */
	public void onBrowserClose();
}
