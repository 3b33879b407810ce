/*
 * Follows the usual JFace dialog flow. The caller sets the expression before opening,
 * createDialogArea copies it into the text box, and okPressed copies the box back just before
 * closing. After that the getter returns the edited text. On Cancel the field keeps whatever was
 * set before the dialog opened.
 */
package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Shows the source column expression of a column map assignment in a large text box for
 * editing; the edited text is kept when the dialog is closed with OK.
 */
public class ExpandedSourceColumnDialog extends Dialog {

	private Text text;

	private String columnExpressionString;

	public ExpandedSourceColumnDialog(Shell parentShell) {
		super(parentShell);
		// RESIZE lets the user enlarge the shell, and the text box grows with it because it fills
		// both ways.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ColumnMapMasterBlock_ExpandSourceColumnAction);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		text = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// These hints give the box a starting size of 500 by 200 pixels.
		gd.widthHint = 500;
		gd.heightHint = 200;
		text.setLayoutData(gd);
		// A null expression leaves the box empty, since SWT's setText rejects null.
		if (columnExpressionString != null) {
			text.setText(columnExpressionString);
		}
		return composite;
	}

	@Override
	protected void okPressed() {
		// The text must be read before super.okPressed, which closes the dialog and disposes the
		// widget.
		columnExpressionString = text.getText();
		super.okPressed();
	}

	public String getColumnExpressionString() {
		return columnExpressionString;
	}

	public void setColumnExpressionString(String columnExpressionString) {
		this.columnExpressionString = columnExpressionString;
	}
}
