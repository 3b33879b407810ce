package org.eclipse.gmf.runtime.common.ui.preferences;

public class CheckBoxFieldEditor {
}
