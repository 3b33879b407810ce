package com.ibm.nex.datatools.svc.ui.editors;

/**
 * A row of a target policy binding table: a target entity path, the value the
 * policy holds for it, and whether the row is checked.
 */
public class TargetPolicyBindingSectionTableEntity {

	private String targetEntityPath;

	private String value;

	/**
	 * Starts unchecked; the path is fixed while the value can be changed.
	 */
	private boolean checked;

	public TargetPolicyBindingSectionTableEntity(String targetEntityPath, String value) {
		this.targetEntityPath = targetEntityPath;
		this.value = value;
	}

	public String getTargetEntityPath() {
		return targetEntityPath;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
