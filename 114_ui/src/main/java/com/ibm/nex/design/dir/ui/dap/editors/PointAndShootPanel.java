package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.editors.AbstractPolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The point and shoot controls: an optional override check box, the None and Select choices, the
 * combo of the point and shoot lists of the start table and the New and Edit buttons.
 */
public class PointAndShootPanel extends AbstractPolicyPropertyPanel {

	private Button overrideButton;
	private Button noneButton;
	private Button selectButton;
	private ComboViewer pointAndShootComboViewer;
	private Button newButton;
	private Button editButton;

	/**
	 * @param showOverrideButton whether the panel has the override check box (a service overrides
	 *            the list of its access definition)
	 */
	public PointAndShootPanel(Composite parent, int style, FormToolkit toolkit, boolean showOverrideButton) {
		super(parent, style, toolkit);
		// Four columns: the override box and None each span the row; Select, the combo, New and
		// Edit share one row.
		setLayout(new GridLayout(4, false));
		// Without the check box, the field stays null and its getter gives null.
		if (showOverrideButton) {
			overrideButton = toolkit.createButton(this, Messages.PointAndShootPanel_OverrideButton, SWT.CHECK);
			overrideButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		}
		// None and Select are radios in the same composite, so SWT lets only one of them be
		// selected.
		noneButton = toolkit.createButton(this, Messages.CommonMessage_None, SWT.RADIO);
		noneButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		selectButton = toolkit.createButton(this, Messages.PointAndShootPanel_SelectButton, SWT.RADIO);
		// Read-only: only listed point and shoot lists can be chosen, no typed names.
		pointAndShootComboViewer = new ComboViewer(this, SWT.READ_ONLY);
		// The combo alone grabs extra width, keeping the buttons at their natural size.
		pointAndShootComboViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		newButton = toolkit.createButton(this, Messages.PointAndShootPanel_NewButton, SWT.PUSH);
		editButton = toolkit.createButton(this, Messages.CommonMessage_Edit, SWT.PUSH);
	}

	/**
	 * @return the override check box, <code>null</code> when the panel has none
	 */
	public Button getOverrideButton() {
		return overrideButton;
	}

	public Button getNoneButton() {
		return noneButton;
	}

	public Button getSelectButton() {
		return selectButton;
	}

	public ComboViewer getPointAndShootComboViewer() {
		return pointAndShootComboViewer;
	}

	public Button getNewButton() {
		return newButton;
	}

	public Button getEditButton() {
		return editButton;
	}
}
