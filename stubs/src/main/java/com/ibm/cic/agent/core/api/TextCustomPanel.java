/*
 * Stand-in for the installation agent's console custom panel (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

/**
 * A panel of the agent's console mode; the host calls shouldSkip, performBegin, performEnd.
 */
public abstract class TextCustomPanel {

	private final String name;
	private ICustomPanelData customPanelData;

	public TextCustomPanel(String name) {
		this.name = name;
	}

	public boolean shouldSkip() {
		return false;
	}

	public void performBegin() {
	}

	public void performEnd() {
	}

	public ICustomPanelData getCustomPanelData() {
		return customPanelData;
	}

	public void setCustomPanelData(ICustomPanelData customPanelData) {
		this.customPanelData = customPanelData;
	}

	public String getName() {
		return name;
	}
}
