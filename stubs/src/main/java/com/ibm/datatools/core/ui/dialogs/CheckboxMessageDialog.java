/*
 * Stand-in for com.ibm.datatools.core.ui.dialogs.CheckboxMessageDialog
 * (a message dialog with a check box, such as "do not show again"), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.ui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class CheckboxMessageDialog extends MessageDialog implements SelectionListener {

	private final String messageKey;

	private final String checkBoxText;

	private boolean checkBoxValue;

	public CheckboxMessageDialog(Shell parentShell, int dialogKind, String messageKey, String title, String message,
			String checkBoxText, String[] buttonLabels, int defaultIndex, boolean checkBoxInitialValue) {
		super(parentShell, title, null, message, dialogKind, buttonLabels, defaultIndex);
		this.messageKey = messageKey;
		this.checkBoxText = checkBoxText;
		this.checkBoxValue = checkBoxInitialValue;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public boolean getCheckBoxValue() {
		return checkBoxValue;
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		Button checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(checkBoxText);
		checkBox.setSelection(checkBoxValue);
		checkBox.addSelectionListener(this);
		return checkBox;
	}

	public void widgetSelected(SelectionEvent event) {
		if (event.widget instanceof Button) {
			checkBoxValue = ((Button) event.widget).getSelection();
		}
	}

	public void widgetDefaultSelected(SelectionEvent event) {
		widgetSelected(event);
	}
}
