/*
 * Stand-in for the installation agent's template panel widget container (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

import java.util.ArrayList;
import java.util.List;

public class TemplateWidgetContainer {

	private final String title;
	private final List<Object> children = new ArrayList<Object>();

	public TemplateWidgetContainer(String title) {
		this.title = title;
	}

	public TemplateLabel createLabel(String text) {
		return add(new TemplateLabel(text));
	}

	public TemplateWidgetContainer createContainer(String title) {
		return add(new TemplateWidgetContainer(title));
	}

	public TemplateText createText(TemplateCustomPanel.UserData userData) {
		return add(new TemplateText(userData));
	}

	public TemplateCheckBox createCheckBox(TemplateCustomPanel.UserData userData, String label, String selectedValue) {
		return add(new TemplateCheckBox(userData, label, selectedValue));
	}

	public TemplateSingleSelectList createSingleSelectList(TemplateCustomPanel.UserData userData) {
		return add(new TemplateSingleSelectList(userData));
	}

	private <W> W add(W widget) {
		children.add(widget);
		return widget;
	}

	public String getTitle() {
		return title;
	}

	public List<Object> getChildren() {
		return children;
	}
}
