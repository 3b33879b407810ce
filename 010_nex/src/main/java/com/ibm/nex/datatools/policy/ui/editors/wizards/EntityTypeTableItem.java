package com.ibm.nex.datatools.policy.ui.editors.wizards;

/**
 * A row of the entity type page: a label, empty for the continuation rows of
 * a group, and the path it shows.
 */
public class EntityTypeTableItem {

	private String labelText;
	private String value;

	/**
	 * Both values are stored as given; the label may be empty.
	 */
	public EntityTypeTableItem(String labelText, String value) {
		this.labelText = labelText;
		this.value = value;
	}

	public String getLabelText() {
		return labelText;
	}

	public String getValue() {
		return value;
	}
}
