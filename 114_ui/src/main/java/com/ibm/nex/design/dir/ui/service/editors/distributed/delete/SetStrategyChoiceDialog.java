package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Abstract class for dialogs that present the user with strategy
 * choices to allow the user to select 1 of the 3 enum values, where the
 * strategy is for DB2 Delete jobs within a Delete Optim Service Archive (OSA)
 * 
 * 
 */
public abstract class SetStrategyChoiceDialog extends AbstractTitleAreaDialog implements SelectionListener {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	/**
	 * Stays null until a mapped radio button becomes selected. It holds an enum from
	 * buttonsToEnumChoice, typed as Object.
	 */
	private Object methodSelection;
	private SetStrategyChoicePanel panel;
	protected Label desciptionLabel;
	protected Button radioButton1;
	protected Button radioButton2;
	protected Button radioButton3;
	/**
	 * Filled by each subclass in initializeField. The keys must be the three radio buttons for a
	 * choice to be recorded.
	 */
	protected Map<Button, Enum> buttonsToEnumChoice = new HashMap<Button, Enum>();

	/**
	 * Constructor
	 * @param parentShell;
	 * the parent shell of this dialog
	 * @param name;
	 * the name of the dialog
	 * @param title;
	 * the title of the dialog
	 * @param message;
	 * the message displayed on the dialog
	 */
	public SetStrategyChoiceDialog(Shell parentShell, String name,
			String title, String message) {
		super(parentShell, name, title, message, DesignDirectoryUI
				.getImage("icons/wizard/wiz_deleteService.png"));

		// Adds resizing to the inherited shell style. The minimum size in configureShell keeps the
		// shell from shrinking below its contents.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected void configureShell(Shell newShell) {
		newShell.setMinimumSize(450, 240);
		super.configureShell(newShell);
		setLocationToCenterOfParent(newShell);
	}

	protected Control createDialogArea(Composite parent) {
		setDialogElements();
		Composite composite = (Composite) super.createDialogArea(parent);

		panel = new SetStrategyChoicePanel(composite, SWT.NONE);
		// getGroupText is called before initializeField, so subclasses must not depend on anything
		// that initializeField sets up.
		panel.getStrategyGroup().setText(getGroupText());
		radioButton1 = panel.getRadioButtonChoice1();
		radioButton2 = panel.getRadioButtonChoice2();
		radioButton3 = panel.getRadioButtonChoice3();

		radioButton1.addSelectionListener(this);
		radioButton2.addSelectionListener(this);
		radioButton3.addSelectionListener(this);

		desciptionLabel = panel.getDescriptionLabel();
		// Must follow the assignment of the buttons and label above, because subclasses set their
		// text and mapping through these fields.
		initializeField();

		composite.layout();
		return composite;
	}

	abstract protected String getGroupText();

	abstract protected void initializeField();
	
	@Override
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source == radioButton1) {
			setMethodSelection(radioButton1);
		}else if (source == radioButton2) {
			setMethodSelection(radioButton2);
		}else if (source == radioButton3) {
			setMethodSelection(radioButton3);
		}

	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public Object getMethodSelection() {
		return methodSelection;
	}

	public void setMethodSelection(Button radioButton) {
		// The button being deselected also fires an event. Ignoring unselected buttons keeps it
		// from overwriting the new choice.
		if(radioButton.getSelection()){
			this.methodSelection = buttonsToEnumChoice.get(radioButton);
		}
	}

}
