/*
 * Composite base for data source panels that lets subclasses attach field-assist decorations to
 * their controls. Required markers sit on the leading edge and error markers on the trailing edge.
 * Both go through createDecoration, which sets the image registered for the given decoration ID.
 */
package com.ibm.nex.datastore.ui.wizards;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class AbstractDataSourcePanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	public AbstractDataSourcePanel(final Composite parent, final int style) {
		super(parent, style);
	}

	public ControlDecoration createRequriedDecoration(final Control control,
			final Composite parent) {
		return createDecoration(control, SWT.LEAD,
				FieldDecorationRegistry.DEC_REQUIRED, parent);
	}

	public ControlDecoration createErrorDecoration(final Control control,
			final Composite parent) {
		return createDecoration(control, SWT.TRAIL,
				FieldDecorationRegistry.DEC_ERROR, parent);
	}

	/**
	 * The decoration is created with the image already set. The caller owns the returned object
	 * and decides when to show or hide it.
	 */
	public ControlDecoration createDecoration(final Control control,
			final int postion, final String decorationId, final Composite parent) {
		ControlDecoration controlDecoration = new ControlDecoration(control,
				postion, parent);
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(decorationId);
		controlDecoration.setImage(fieldDecoration.getImage());
		return controlDecoration;
	}
}
