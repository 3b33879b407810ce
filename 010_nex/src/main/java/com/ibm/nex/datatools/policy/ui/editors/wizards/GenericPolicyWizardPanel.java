package com.ibm.nex.datatools.policy.ui.editors.wizards;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The panel of a generic policy wizard page: it stacks the composites of the
 * page's property groups in one column.
 */
public class GenericPolicyWizardPanel extends Composite {

	public GenericPolicyWizardPanel(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout();
		// With the default single column, equal widths only matter if more columns are set.
		layout.makeColumnsEqualWidth = true;
		setLayout(layout);
		// GridData here takes effect only if the parent uses a GridLayout; the panel then fills
		// the parent and takes spare space both ways.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}
}
