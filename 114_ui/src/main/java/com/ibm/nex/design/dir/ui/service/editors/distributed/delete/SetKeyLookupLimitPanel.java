package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;

/**
 * Panel class that is responsible for defining the layout and construction of
 * display elements that appear on the SetKeyLookupLimitDialog
 * 
 * 
 */
public class SetKeyLookupLimitPanel extends BasePanel {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	private Spinner keyLookupLimitSpinner;
	private Button optimDeterminedButton;
	private Button userInputButton;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            ;the parent composite
	 * @param style
	 *            ;the style for this panel that can affect its presentation
	 */
	public SetKeyLookupLimitPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Method that creates, layouts, initializes and configures the display
	 * elements that are to be displayed on this panel.
	 * 
	 */
	private void initGUI() {
		// Two columns, but the panel holds only the group, which sits in the first cell. The panel
		// stays centred and takes no extra space.
		GridLayout panelGridLayout = new GridLayout(2, false);
		setLayout(panelGridLayout);
		setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false));

		// key lookup Group
		Group keyLookupLimitGroup = new Group(this, SWT.NONE);
		// The Optim determined button spans both columns, so it sits alone on the first row. The
		// user input button and the spinner share the second row.
		keyLookupLimitGroup.setLayout(new GridLayout(2, false));
		keyLookupLimitGroup.setText(Messages.SetKeyLookupLimitDialog_Group);

		// Radio buttons with the same Group parent exclude each other. Selecting one deselects the
		// other, and both fire selection events.
		optimDeterminedButton = new Button(keyLookupLimitGroup, SWT.RADIO);
		optimDeterminedButton
				.setText(Messages.SetKeyLookupLimitDialog_OptimDeterminedButton);
		optimDeterminedButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 2, 1));

		userInputButton = new Button(keyLookupLimitGroup, SWT.RADIO);
		userInputButton
				.setText(Messages.SetKeyLookupLimitDialog_UserInputButton);

		// The range is set by the dialog, not here.
		keyLookupLimitSpinner = new Spinner(keyLookupLimitGroup,
				SWT.BORDER);

		layout();
	}

	/**
	 * Accessor method for this panels keyLookupLimitSpinner
	 * 
	 * @return keyLookupLimitSpinner;the Spinner seen on this panel
	 */
	public Spinner getKeyLookupLimitSpinner() {
		return keyLookupLimitSpinner;
	}

	/**
	 * Accessor method for this panels optimDeterminedButton
	 * 
	 * @return optimDeterminedButton;the radio button that when selected will
	 *         configure the Delete job to use the Optim determined key lookup
	 *         limit setting
	 */
	public Button getOptimDeterminedButton() {
		return optimDeterminedButton;
	}

	/**
	 * Accessor method for this panels userInputButton
	 * 
	 * @return userInputButton;the radio button that when select will configure
	 *         the Delete job to use the user input key lookup limit setting
	 */
	public Button getUserInputButton() {
		return userInputButton;
	}

}
