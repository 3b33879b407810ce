package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.core.ui.BasePanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Panel class that is responsible for defining the layout and construction of
 * display elements that appear on the dialogs that contain these panels
 * 
 */
public class SetStrategyChoicePanel extends BasePanel {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	private Group strategyGroup;
	private Button radioButtonChoice1;
	private Button radioButtonChoice2;
	private Button radioButtonChoice3;
	private Label descriptionLabel;

	/**
	 * Constructor
	 * 
	 * @param parent;
	 *            the parent composite
	 * @param style;
	 *            the style for this panel that can affect its presentation
	 */
	public SetStrategyChoicePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Method that creates, layouts, initializes and configures the display
	 * elements that are to be displayed on this panel.
	 * 
	 */
	private void initGUI() {
		// A single column places the description label above the group.
		GridLayout panelGridLayout = new GridLayout(1, false);
		panelGridLayout.marginLeft = 10;
		setLayout(panelGridLayout);
		// Fills the width without grabbing extra space, and keeps a 10 pixel left margin.
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		descriptionLabel = new Label(this, SWT.WRAP);
		GridData descriptionGD = new GridData(SWT.FILL, SWT.FILL, true, false);
		// A wrapping label needs a width hint. Without one, long description text would widen the
		// dialog instead of wrapping.
		descriptionGD.widthHint = 200;
		descriptionLabel.setLayoutData(descriptionGD);

		strategyGroup = new Group(this, SWT.NONE);
		// One column, so the three choices stack vertically.
		strategyGroup.setLayout(new GridLayout(1, false));

		// The buttons are created without text. The owning dialog gives them labels and enum
		// values. They share a Group parent, so only one can be selected.
		radioButtonChoice1 = new Button(strategyGroup, SWT.RADIO);
		radioButtonChoice2 = new Button(strategyGroup, SWT.RADIO);
		radioButtonChoice3 = new Button(strategyGroup, SWT.RADIO);

		layout();
	}

	/**
	 * Accessor method for this panels strategyGroup
	 * 
	 * @return strategyGroup;the Group seen on this panel
	 */
	public Group getStrategyGroup() {
		return strategyGroup;
	}

	/**
	 * Accessor method for this panels radioButtonChoice1
	 * 
	 * @return radioButtonChoice1;the first radio button is for the first choice
	 */
	public Button getRadioButtonChoice1() {
		return radioButtonChoice1;
	}

	/**
	 * Accessor method for this panels radioButtonChoice2
	 * 
	 * @return radioButtonChoice2;the second radio button is for the second
	 *         choice
	 */
	public Button getRadioButtonChoice2() {
		return radioButtonChoice2;
	}

	/**
	 * Accessor method for this panels radioButtonChoice3
	 * 
	 * @return radioButtonChoice3;the third radio button is for the third
	 *         choice
	 */
	public Button getRadioButtonChoice3() {
		return radioButtonChoice3;
	}

	/**
	 * Accessor method for this panels descriptionLabel
	 * 
	 * @return descriptionLabel;the label seen on this panel
	 */
	public Label getDescriptionLabel() {
		return descriptionLabel;
	}

}
