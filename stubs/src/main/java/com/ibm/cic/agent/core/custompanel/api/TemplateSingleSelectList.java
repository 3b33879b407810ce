/*
 * Stand-in for the installation agent's template panel single-select list (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class TemplateSingleSelectList extends TemplateWidget<TemplateSingleSelectList> {

	private final Map<String, String> elements = new LinkedHashMap<String, String>();

	public TemplateSingleSelectList(TemplateCustomPanel.UserData userData) {
		super(userData);
	}

	/** Adds a choice: the value stored in the user data and the label shown. */
	public TemplateSingleSelectList element(String value, String label) {
		elements.put(value, label);
		return this;
	}

	public Map<String, String> getElements() {
		return elements;
	}
}
