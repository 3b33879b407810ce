/*
 * Shows a modal, resizable dialog whose title and icon follow the given severity, with the
 * message, an OK button and a Details button. Pressing Details builds a read-only text area
 * holding the detail message, and pressing it again disposes that area. Each time, the shell
 * height changes by the difference in preferred height. The text area exists only on demand, so
 * textArea stays null until the first press. The Details button's label is the only record of
 * whether details are shown.
 */
package com.ibm.nex.core.ui;

import com.ibm.nex.core.error.Severity;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A simple message dialog that takes a severity, message, and detail message.
 * 
 * 
 */
public class DitaMessageDialog extends IconAndMessageDialog {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	private Severity severity;
	private Text textArea;
	private Display display;
	private Button detailsButton;
	private String detailMessage;
	
	/**
	 * @param parentShell the parent {@link Shell}.
	 * @param message the message to display.
	 * @param detailMessage the detailed message to display.
	 * @param severity the {@link Severity} level.
	 */
	public DitaMessageDialog(Shell parentShell, String message, String detailMessage, Severity severity) {
		super ( parentShell );
		
		// Application-modal blocks the rest of the application until the dialog closes, and RESIZE
		// lets the user enlarge it to read long details.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		
		// message is the inherited field that createMessageArea draws, so it has to be set before
		// the dialog area is built.
		this.message = message;
		this.detailMessage = detailMessage;
		// Taken from the parent shell, so parentShell must not be null; getImage uses it to fetch
		// system icons.
		display = parentShell.getDisplay();
		this.severity = severity;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// A severity outside these four cases sets no title here.
		switch (severity) {
		case INFO:
			shell.setText(Messages.DitaMessageDialog_InformationTitle);
			break;
		case WARNING:
			shell.setText(Messages.DitaMessageDialog_WarningTitle);
			break;
		case ERROR:
			shell.setText(Messages.DitaMessageDialog_ErrorTitle);
			break;
		case FATAL:
			shell.setText(Messages.DitaMessageDialog_UnrecoverableTitle);
			break;
		}
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// Kept in a field so that toggleDetailsArea can read and swap its label.
		detailsButton = createButton(
				parent,
				IDialogConstants.DETAILS_ID,
				IDialogConstants.SHOW_DETAILS_LABEL,
				false);
	}
	
	protected Control createDialogArea(Composite parent) {
		createMessageArea(parent);
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData childData = new GridData(GridData.FILL_BOTH);
		childData.horizontalSpan = 2;
		composite.setLayoutData(childData);
		composite.setFont(parent.getFont());
		return composite;
	}
	
	@Override
	protected void buttonPressed(int id) {
		// Details is handled here so the dialog stays open, while other ids such as OK get the
		// default handling.
		if ( id == IDialogConstants.DETAILS_ID ) {
			toggleDetailsArea();
		} else {
			super.buttonPressed(id);
		}
	}
	
	private void toggleDetailsArea() {
		Point windowSize = getShell().getSize();
		// Preferred size is measured before and after the change, and only the height difference
		// is added to the current size, so any resizing by the user is kept. Example: a 400x300
		// window whose preferred height goes from 250 to 460 becomes 400x510.
		Point oldSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// A label of Hide means details are currently shown.
		if ( detailsButton.getText().equals(IDialogConstants.HIDE_DETAILS_LABEL) ) {
			textArea.dispose();
			detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
		} else {
			textArea = createTextArea((Composite) getContents());
			detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
		}
		Point newSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		getShell().setSize(new Point(windowSize.x, windowSize.y + (newSize.y - oldSize.y)));
	}

	@Override
	protected Image getImage() {
		// ERROR and FATAL share the error icon, and any unmatched value falls through to the same
		// icon.
		switch ( severity ) {
		case INFO:
			return display.getSystemImage(SWT.ICON_INFORMATION);
		case WARNING:
			return display.getSystemImage(SWT.ICON_WARNING);
		case ERROR:
		case FATAL:
			return display.getSystemImage(SWT.ICON_ERROR);
		}
		
		return display.getSystemImage(SWT.ICON_ERROR); // default to error icon if we don't match anything
	}

	protected Text createTextArea(Composite parent) {
		textArea = new Text(parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER
				| SWT.WRAP);
		StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // print writes the string "null" for a null detail message rather than failing.
        pw.print(detailMessage);
		textArea.setText(sw.toString());
		GridData gridData = new GridData(GridData.FILL_BOTH);
		// A fixed 200-pixel height hint drives the growth computed in toggleDetailsArea.
		gridData.heightHint = 200;
		gridData.horizontalSpan = 2;
		textArea.setLayoutData(gridData);
		textArea.setFont(parent.getFont());
		textArea.setEditable(false);
		return textArea;
	}
}
