/*
 * Shows a small centred dialog where the user chooses either the determined key lookup limit or a
 * value typed into a spinner, and reports the choice as a string through getKeyLookupLimit.
 * createDialogArea builds the panel, takes its two radio buttons and spinner, limits the spinner
 * to 1–100 and registers the dialog as their listener; the listener methods then keep
 * keyLookupLimit in step with the controls.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Dialog class that allows the user to set the key lookup limit setting of the
 * selected DB2 Delete table map for a Delete Job
 * 
 * 
 */
public class SetKeyLookupLimitDialog extends AbstractTitleAreaDialog implements
		ModifyListener, SelectionListener {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	private SetKeyLookupLimitPanel panel;
	private Spinner keyLookupLimitSpinner;
	/**
	 * Starts as "1", the same value stored when the determined option is chosen, so
	 * getKeyLookupLimit returns "1" if the user never changes the controls.
	 */
	private String keyLookupLimit = String.valueOf(1);
	private Button optimDeterminedButton;
	private Button userInputButton;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 *            ; the parent shell of this dialog
	 */
	public SetKeyLookupLimitDialog(Shell parentShell) {
		super(parentShell, Messages.SetKeyLookupLimitDialog_Title,
				Messages.SetKeyLookupLimitDialog_Message,
				Messages.SetKeyLookupLimitDialog_Description);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setSize(350, 250);
		setLocationToCenterOfParent(newShell);
	}

	protected Control createDialogArea(Composite parent) {
		setDialogElements();

		Composite composite = (Composite) super.createDialogArea(parent);

		panel = new SetKeyLookupLimitPanel(composite, SWT.NONE);

		this.optimDeterminedButton = panel.getOptimDeterminedButton();
		this.userInputButton = panel.getUserInputButton();
		this.keyLookupLimitSpinner = panel.getKeyLookupLimitSpinner();
		// The panel sets no range, so the spinner is limited to 1 through 100 here.
		this.keyLookupLimitSpinner.setMaximum(100);
		this.keyLookupLimitSpinner.setMinimum(1);

		// Listeners
		this.keyLookupLimitSpinner.addModifyListener(this);
		this.optimDeterminedButton.addSelectionListener(this);
		this.userInputButton.addSelectionListener(this);

		composite.layout();

		return composite;
	}

	public String getKeyLookupLimit() {
		return keyLookupLimit;
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Runs on every spinner change; for example, stepping up from 5 stores "6".
		keyLookupLimit = this.keyLookupLimitSpinner.getText();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source == this.optimDeterminedButton
				|| source == this.userInputButton) {

			// Reads the user-input button's state rather than the event source, so the result is
			// the same whichever radio button fired. For example, choosing the determined button
			// disables the spinner and resets the limit to "1" even if the spinner shows 40.
			boolean useUserInput = this.userInputButton.getSelection();

			this.keyLookupLimitSpinner.setEnabled(useUserInput);
			keyLookupLimit = useUserInput ? this.keyLookupLimitSpinner
					.getText() : String.valueOf(1);
		}

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

}
