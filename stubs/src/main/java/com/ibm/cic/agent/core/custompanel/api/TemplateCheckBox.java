/*
 * Stand-in for the installation agent's template panel check box (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

/**
 * A check box that sets its user data to the selected value when checked and to the deselected
 * value when not.
 */
public class TemplateCheckBox extends TemplateWidget<TemplateCheckBox> {

	private final String label;
	private final String selectedValue;
	private String deselectedValue = "";

	public TemplateCheckBox(TemplateCustomPanel.UserData userData, String label, String selectedValue) {
		super(userData);
		this.label = label;
		this.selectedValue = selectedValue;
	}

	public TemplateCheckBox deselectedValue(String value) {
		this.deselectedValue = value;
		return this;
	}

	public void setSelected(Boolean selected) {
		userData.setValue(selected != null && selected.booleanValue() ? selectedValue : deselectedValue);
	}

	public boolean isSelected() {
		return selectedValue != null && selectedValue.equals(userData.getValue());
	}

	public String getLabel() {
		return label;
	}
}
