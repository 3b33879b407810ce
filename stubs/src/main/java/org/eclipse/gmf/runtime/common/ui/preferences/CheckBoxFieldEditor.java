/*
 * Stand-in for org.eclipse.gmf.runtime.common.ui.preferences.CheckBoxFieldEditor
 * (a boolean preference field editor whose check box can be reached), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.gmf.runtime.common.ui.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class CheckBoxFieldEditor extends BooleanFieldEditor {

	private final Composite parent;

	public CheckBoxFieldEditor(String name, String label, Composite parent) {
		super(name, label, parent);
		this.parent = parent;
	}

	public Button getCheckbox() {
		return getChangeControl(parent);
	}
}
