package com.ibm.nex.core.ui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * An image decoration shown beside a control (error, information or required-field marks); the
 * decoration is drawn on the given composite.
 */
public class ControlDecoration extends org.eclipse.jface.fieldassist.ControlDecoration {

	public ControlDecoration(Control control, int position) {
		super(control, position);
	}

	public ControlDecoration(Control control, int position, Composite composite) {
		super(control, position, composite);
	}
}
