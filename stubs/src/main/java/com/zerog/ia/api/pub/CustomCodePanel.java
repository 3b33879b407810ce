/*
 * Stand-in for the installer runtime's custom panel (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

import javax.swing.JPanel;

/**
 * A panel of the installer's wizard; the installer sets the proxy, calls setupUI before
 * showing it and okToContinue when the user goes on.
 */
public abstract class CustomCodePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected CustomCodePanelProxy customCodePanelProxy;

	public abstract boolean setupUI(CustomCodePanelProxy customCodePanelProxy);

	public abstract String getTitle();

	public void panelIsDisplayed() {
	}

	public boolean okToContinue() {
		return true;
	}

	public boolean okToGoPrevious() {
		return true;
	}

	public void setCustomCodePanelProxy(CustomCodePanelProxy customCodePanelProxy) {
		this.customCodePanelProxy = customCodePanelProxy;
	}
}
