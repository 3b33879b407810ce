/*
 * Stand-in for the installation agent's template panel text field (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

public class TemplateText extends TemplateWidget<TemplateText> {

	private TemplateConstants.TextStyle style = TemplateConstants.TextStyle.PLAIN;

	public TemplateText(TemplateCustomPanel.UserData userData) {
		super(userData);
	}

	public TemplateText style(TemplateConstants.TextStyle style) {
		this.style = style;
		return this;
	}

	public TemplateConstants.TextStyle getStyle() {
		return style;
	}
}
