/*
 * Stand-in for the installation agent's template panel widget base (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

/**
 * What every widget of a template panel has: the user data it edits and its display settings.
 */
@SuppressWarnings("unchecked")
public abstract class TemplateWidget<T extends TemplateWidget<T>> {

	protected final TemplateCustomPanel.UserData userData;
	private boolean visible = true;
	private boolean enabled = true;
	private boolean triggerUpdate;
	private char consoleKey;
	private String description;

	protected TemplateWidget(TemplateCustomPanel.UserData userData) {
		this.userData = userData;
	}

	public T visible(boolean visible) {
		this.visible = visible;
		return (T) this;
	}

	public T enabled(boolean enabled) {
		this.enabled = enabled;
		return (T) this;
	}

	/** When set, each change of the widget's value calls the panel's updateWidgets. */
	public T triggerUpdate(boolean triggerUpdate) {
		this.triggerUpdate = triggerUpdate;
		return (T) this;
	}

	public T consoleKey(char consoleKey) {
		this.consoleKey = consoleKey;
		return (T) this;
	}

	public T description(String description) {
		this.description = description;
		return (T) this;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isTriggerUpdate() {
		return triggerUpdate;
	}

	public char getConsoleKey() {
		return consoleKey;
	}

	public String getDescription() {
		return description;
	}
}
