/*
 * Modal dialog that lets the user choose which filter attributes stay selected. It embeds a
 * CommonFilterOptionsSelectionPanel and listens to every check box and to the check-all and
 * uncheck-all buttons, so that OK is enabled only while at least one box is ticked. When OK is
 * pressed, it writes each box's state back into its attribute. The attributes given to the
 * constructor are changed in place, so the caller reads the result from the same objects after the
 * dialog closes.
 */
package com.ibm.nex.core.ui;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This class provides a dialog in which the user can check one or multiple
 * attributes to filter.
 * <p>
 *
 */
public class CommonFilterOptionsSelectionDialog extends Dialog implements
		SelectionListener {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private List<CommonFilterAttribute> commonFilterAttributes;
	private Button checkAllButton;
	private Button uncheckAllButton;
	private CommonFilterOptionsSelectionPanel panel;
	private List<Button> commonFilterButtons;

	public CommonFilterOptionsSelectionDialog(
			List<CommonFilterAttribute> commonFilterAttributes, Shell parentShell) {
		super(parentShell);
		// Adds resizing to the default dialog shell style so the grid of check boxes can be
		// enlarged.
		this.setShellStyle(getShellStyle() | SWT.RESIZE);
		this.commonFilterAttributes = commonFilterAttributes;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		// Sets a fixed initial size of 500 by 325 pixels before the superclass configures the
		// shell.
		newShell.setSize(500, 325);
		super.configureShell(newShell);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.GeneralFilter_FilterOptionsDialogTitle);
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		panel = new CommonFilterOptionsSelectionPanel(dialogArea, SWT.NONE,
				commonFilterAttributes);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		checkAllButton = panel.getCheckAllButton();
		// The dialog itself listens to all these buttons, and widgetSelected tells them apart by
		// the event source.
		checkAllButton.addSelectionListener(this);
		uncheckAllButton = panel.getUncheckAllButton();
		uncheckAllButton.addSelectionListener(this);
		commonFilterButtons = panel.getCommonFilterButtons();
		for (Button commonFilterButton : commonFilterButtons) {
			commonFilterButton.addSelectionListener(this);
		}
		dialogArea.layout();
		return dialogArea;
	}

	/**
	 * After user press ok button,Re-set the common filter attribute according
	 * the selected values.
	 */
	@Override
	public void okPressed() {
		// Copies the check state of each box into its mapped attribute before the dialog closes;
		// entries whose attribute is null are skipped.
		for (Map.Entry<Button, CommonFilterAttribute> entrySet : panel
				.getButtonToFilterAttriubteMap().entrySet()) {
			CommonFilterAttribute commonFilterAttriubte = entrySet
					.getValue();
			if (commonFilterAttriubte != null) {
				commonFilterAttriubte.setSelected(entrySet.getKey()
						.getSelection());
			}
		}
		super.okPressed();
	}

	/**
	 * Disable the OK button as soon as no attribute button is checked.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == checkAllButton) {
			panel.checkAll(true);
			// Button id 0 is the JFace OK button; check-all enables it and uncheck-all disables it
			// without scanning the boxes.
			this.getButton(0).setEnabled(true);
		} else if (e.getSource() == uncheckAllButton) {
			panel.checkAll(false);
			this.getButton(0).setEnabled(false);
		} else {
			updateOkButton();
		}
	}

	/**
	 * Enables OK as soon as one ticked box is found and disables it otherwise, so an empty button
	 * list leaves OK disabled.
	 */
	private void updateOkButton() {
		for (Button filterAttriubteButton : commonFilterButtons) {
			if (filterAttriubteButton.getSelection()) {
				this.getButton(0).setEnabled(true);
				return;
			}
		}
		this.getButton(0).setEnabled(false);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection is handled exactly like an ordinary selection.
		widgetSelected(e);
	}

}
