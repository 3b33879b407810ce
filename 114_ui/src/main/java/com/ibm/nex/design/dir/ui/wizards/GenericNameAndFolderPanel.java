/*
 * Builds a two-column form with a full-width name label and text field above a project label, a
 * project combo and a button beside the combo. The base panel's helper methods create each
 * label-and-field group. This class only casts the returned controls and gives each one grid data.
 * Callers reach the widgets through the getters, and the panel attaches no listeners of its own.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Panel with an object name field and a project combo with a button to
 * create a new project.
 * 
 * 
 */
public class GenericNameAndFolderPanel extends BasePanel {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";
	private Text objectNameText;
	private Combo projectCombo;
	private Button newButton;
	private Label projectLabel;
	private Label objectNameLabel;

	public GenericNameAndFolderPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Every name control and the project label span both columns, so each sits on its own row,
	 * while the combo and the button share the last row.
	 */
	private void initGUI() {
		GridLayout thisLayout = new GridLayout();
		thisLayout.makeColumnsEqualWidth = false;
		thisLayout.numColumns = 2;

		GridData thisLayoutGrid = new GridData();
		thisLayoutGrid.horizontalAlignment = GridData.FILL;
		thisLayoutGrid.verticalAlignment = GridData.FILL;
		thisLayoutGrid.grabExcessHorizontalSpace = true;
		thisLayoutGrid.grabExcessVerticalSpace = true;

		// Filling and grabbing in both directions lets the panel take all the space its parent's
		// grid layout offers.
		this.setLayoutData(thisLayoutGrid);
		this.setLayout(thisLayout);

		Control[] objectControls = createLabelAndTextFieldControls(this, Messages.GenericNameAndVersionPanel_name, "", false);
		// The casts rely on the helper returning the label first and the field second; any other
		// order throws a ClassCastException here.
		objectNameLabel = (Label) objectControls[0];
		objectNameLabel.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, false, false, 2, 1));
		objectNameText = (Text) objectControls[1];
		objectNameText.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false, 2, 1));

		Control[] projectControls = createLabelComboFieldAndNew(this, Messages.GenericNameAndProjectPanel_projectLabel, "", false);
		projectLabel = (Label) projectControls[0];
		projectLabel.setLayoutData(new GridData(SWT.LEFT, GridData.FILL, false, false, 2, 1));
		projectCombo = (Combo) projectControls[1];
		// The combo grabs the spare width and the button keeps its natural size at the right, so
		// together they fill the two columns of one row.
		projectCombo.setLayoutData(new GridData(SWT.FILL, GridData.FILL, true, false));
		newButton = (Button) projectControls[2];
		newButton.setLayoutData(new GridData(SWT.RIGHT, GridData.FILL, false, false));

	}

	/**
	 * @return the objectNameLabel
	 */
	public Label getObjectNameLabel() {
		return objectNameLabel;
	}

	/**
	 * @return the objectNameText
	 */
	public Text getObjectNameText() {
		return objectNameText;
	}

	/**
	 * @return the projectLabel
	 */
	public Label getProjectLabel() {
		return projectLabel;
	}

	/**
	 * @return the projectCombo
	 */
	public Combo getProjectCombo() {
		return projectCombo;
	}

	/**
	 * @return the newButton
	 */
	public Button getNewButton() {
		return newButton;
	}

}
