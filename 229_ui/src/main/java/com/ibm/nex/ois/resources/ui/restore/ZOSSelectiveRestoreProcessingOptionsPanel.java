/*
 * Builds a two-column grid with a labelled combo in the first row and a check box alone in the
 * second row. The constructor creates the controls once, and the getters hand out those same
 * instances so the options page can read and fill them.
 */
package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The controls of the zos selective restore processing options page; the page reads and fills them.
 */
public class ZOSSelectiveRestoreProcessingOptionsPanel extends Composite {

	private Combo resolveSearchCombo;
	private Button caseSensitiveSearchButton;

	public ZOSSelectiveRestoreProcessingOptionsPanel(Composite parent, int style) {
		super(parent, style);
		// The false flag lets the two columns differ in width, so the label keeps its natural
		// width and the combo takes the rest.
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(Messages.ZOSSelectiveRestoreProcessingOptionsPanel_ResolveSearchLabel);
		// DROP_DOWN without READ_ONLY lets the user type a value as well as pick one from the
		// list.
		resolveSearchCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		// The combo fills and grows into the second column's spare horizontal space.
		resolveSearchCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		caseSensitiveSearchButton = new Button(this, SWT.CHECK);
		caseSensitiveSearchButton.setText(Messages.ZOSSelectiveRestoreProcessingOptionsPanel_CaseSensitiveSearchButton);
		// Spanning both columns puts the check box on its own row under the label and combo.
		caseSensitiveSearchButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	}

	public Combo getResolveSearchCombo() {
		return resolveSearchCombo;
	}

	public Button getCaseSensitiveSearchButton() {
		return caseSensitiveSearchButton;
	}
}
