package com.ibm.nex.ois.executor.ui.processingmodel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Tells what the two processing models do; it opens on each choice made on the processing model
 * chooser page and closes with its button.
 */
public class ProcessingModelRunRequestWizardDialog extends Dialog {

	public ProcessingModelRunRequestWizardDialog(Shell parent, int style) {
		super(parent, style);
		setText("Processing Model");
	}

	/**
	 * Opens the dialog and returns when it is closed.
	 */
	public void open() {
		// APPLICATION_MODAL is added to whatever style the caller gave, so the rest of the
		// application is blocked while the dialog is open.
		final Shell shell = new Shell(getParent(), getStyle() | SWT.APPLICATION_MODAL);
		shell.setText(getText());
		shell.setLayout(new GridLayout());
		Label label = new Label(shell, SWT.WRAP);
		label.setText("Entity by entity processes each entity of the plan in turn.\n"
				+ "Business object processes the related rows of the data graph together.");
		Button okButton = new Button(shell, SWT.PUSH);
		okButton.setText("OK");
		okButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Closing the shell disposes it, and that ends the event loop in open().
				shell.close();
			}
		});
		// Pressing Enter closes the dialog.
		shell.setDefaultButton(okButton);
		shell.pack();
		shell.open();
		Display display = getParent().getDisplay();
		// The loop runs here so that open() returns only once the shell is disposed, whether by
		// the button or the window's close box.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
