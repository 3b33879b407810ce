/*
 * Builds the SWT controls for the related-tables dialog: a start-table combo with a Find button,
 * Both/Parent/Child radios, an "all levels" check with a 1 to 20 level spinner, and a two-column
 * result table with one Select All button beneath it. The filter row, table and bottom buttons are
 * created in overrides of the base panel's hooks, which store each control in a field that a
 * getter exposes. The dialog reads the controls through those getters and uses enableRadioButtons
 * and enableLevelSpinner to switch the find options on and off. main and showGUI open the panel
 * alone in a shell.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * AddRelatedTablesToADPanel
 * 
 *
 */
public class AddRelatedTablesToADPanel extends AbstractFilterTableButtonsPanel {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private Label startTableLabel;
	private ComboViewer startTableComboViewer;
	private Button parentButton;
	private Button childButton;
	private Button bothButton;
	private Button allLevelsButton;
	private Button findButton;
	private Button selectAllButton;
	private Label levelLabel;
	private Spinner levelSpinner;
	
	/**
	 * A single bottom button label, so createBottomButtons can take index 0 as the Select All
	 * button.
	 */
	private static String[] buttonNames = {
		Messages.ReferenceTablesSelectionPanel_selectAllButton};

	/**
	 * Name and object-type columns, passed to TableColumnData with 70 and 30 as their sizes.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[2];
	
	private Composite findOptionGroup;
	
	static {
		columnDataArray[0] = new TableColumnData(
				Messages.CommonMessage_NameColumn, 70);
		columnDataArray[1] = new TableColumnData(
				Messages.CommonMessage_ObjectType, 30);
	}
	
	/**
	 * constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public AddRelatedTablesToADPanel(Composite parent, int style) {
		// Static button names and column data are passed up so the base class can build the table
		// and buttons from them.
		super(null, parent, buttonNames, columnDataArray, true, SWT.NONE, true);
		
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));	
		
		// Does nothing if the base constructor has not yet created the filter composite.
		showStartTableText();
	}

	/**
	 * Method that overrides the base class method to create the first part of this panel
	 */
	public Composite createFilterComposite() {
		findOptionGroup = new Composite(this, SWT.NONE);
		findOptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// Two columns: the label spans both, the combo fills the first with Find beside it, and
		// the options row sits under the combo.
		GridLayout groupLayout = new GridLayout(2, false);
		groupLayout.marginWidth = 0;
		groupLayout.marginBottom = 0;
		findOptionGroup.setLayout(groupLayout);

		startTableLabel = new Label(findOptionGroup, SWT.WRAP);
		startTableLabel.setText(Messages.RelatedReferenceSelectionPanel_addByRelatedLabel);
		startTableLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false, 2, 1));
		
		startTableComboViewer = new ComboViewer(findOptionGroup,
				SWT.BORDER | SWT.READ_ONLY);
		GridData startTableTextGD = new GridData(SWT.FILL, SWT.CENTER, true, false);
		startTableComboViewer.getCombo().setLayoutData(startTableTextGD);
		
		findButton = new Button(findOptionGroup, SWT.PUSH);
		findButton.setText(Messages.RelatedTablesSelectionPanel_findButtons);
		findButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Composite findOptionsComposite = new Composite(findOptionGroup, SWT.NONE);
		findOptionsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Six columns hold the three radios, the check, the label and the spinner on one row.
		findOptionsComposite.setLayout(new GridLayout(6, false));
		bothButton = new Button(findOptionsComposite, SWT.RADIO);
		bothButton.setText(Messages.RelatedTablesSelectionPanel_bothOption);
		bothButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Both is the default direction, so a first Find searches parents and children.
		bothButton.setSelection(true);
		
		parentButton = new Button(findOptionsComposite, SWT.RADIO);
		parentButton.setText(Messages.RelatedTablesSelectionPanel_parentOption);
		GridData parentGD = new GridData(SWT.FILL, SWT.FILL, false, false);
		parentButton.setLayoutData(parentGD);
		
		childButton = new Button(findOptionsComposite, SWT.RADIO);
		childButton.setText(Messages.RelatedTablesSelectionPanel_childOption);
		childButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		allLevelsButton = new Button(findOptionsComposite, SWT.CHECK);
		allLevelsButton.setText(Messages.RelatedTablesSelectionPanel_allLevel);
		allLevelsButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		// All levels is checked by default, which is why the spinner is disabled below.
		allLevelsButton.setSelection(true);
		
		levelLabel = new Label(findOptionsComposite, SWT.NONE);
		levelLabel.setText(Messages.RelatedTablesSelectionPanel_searchLevel);
		levelLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		// WRAP lets stepping past 20 return to 1 and below 1 return to 20.
		levelSpinner = new Spinner(findOptionsComposite, SWT.BORDER | SWT.WRAP);
		levelSpinner.setIncrement(1);
		levelSpinner.setMinimum(1);
		levelSpinner.setMaximum(20);
		levelSpinner.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		//default is all-levels selected
		enableLevelSpinner(false);
		
		return findOptionGroup;
	}

	@Override
	public void createTableViewer(TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel) {
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		
		GridData tablePanelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Fixes the table area's preferred height at 300 pixels while it still grows with the
		// dialog.
		tablePanelGD.heightHint = 300;
		tableViewer.getControl().getParent().setLayoutData(tablePanelGD);
		tableViewer.getControl().getParent().layout();
	}

	@Override
	public void createBottomButtons(String[] buttonNames) {
		super.createBottomButtons(buttonNames);
		
		//get select all button
		if (getButtons() != null && getButtons().size() > 0){
			
			selectAllButton = getButtons().get(0);
		}	
	}
	
	public GridLayout getPanelLayout() {
		// Gives the panel a default one-column GridLayout.
		return new GridLayout();
	}

	public Button getParentButton() {
		return parentButton;
	}

	public Button getChildButton() {
		return childButton;
	}

	public Button getBothButton() {
		return bothButton;
	}

	public Button getAllLevelsButton() {
		return allLevelsButton;
	}

	public Button getFindButton() {
		return findButton;
	}

	public Spinner getLevelSpinner() {
		return levelSpinner;
	}

	public Button getSelectAllButton() {
		return selectAllButton;
	}

	public ComboViewer getStartTableComboViewer() {
		return startTableComboViewer;
	}

	private void showStartTableText() {
		if (findOptionGroup != null){
			findOptionGroup.pack(true);
			findOptionGroup.layout();
		}
	}

	public Label getStartTableLabel() {
		return startTableLabel;
	}
	
	/**
	 * Disabling turns off every option; enabling turns the spinner back on only if "all levels" is
	 * unchecked, so the two controls never disagree.
	 */
	public void enableRadioButtons(boolean enabled) {
		allLevelsButton.setEnabled(enabled);
		if (!enabled) {
			enableLevelSpinner(enabled);
		} else {
			enableLevelSpinner(!allLevelsButton.getSelection());
		}
		parentButton.setEnabled(enabled);
		childButton.setEnabled(enabled);
		bothButton.setEnabled(enabled);
	}
	
	/**
	 * Enable the level spinner
	 * 
	 * @param enable
	 */
	public void enableLevelSpinner(boolean enable) {
		levelLabel.setEnabled(enable);
		levelSpinner.setEnabled(enable);
	}
	
	/**
	 * Main method for testing
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		// Entry point for viewing the panel on its own, outside the dialog.
		showGUI();
	}

	/**
	 * method for test
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		new AddRelatedTablesToADPanel(shell, SWT.NONE);
		shell.layout();
		shell.setSize(600, 500);
		shell.open();
		// Set up the event loop.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				// If no more entries in the event queue
				display.sleep();
			}
		}
	}
}
