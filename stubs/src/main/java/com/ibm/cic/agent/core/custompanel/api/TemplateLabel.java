/*
 * Stand-in for the installation agent's template panel label (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

public class TemplateLabel extends TemplateWidget<TemplateLabel> {

	private final String text;

	public TemplateLabel(String text) {
		super(null);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
