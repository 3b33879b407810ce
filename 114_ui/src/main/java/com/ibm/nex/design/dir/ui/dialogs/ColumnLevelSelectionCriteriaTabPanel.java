/*
 * Builds the panel of the column level selection criteria tab, whose controls are created through
 * the overridden hooks and handed out through getters. The constructor stores the width before
 * calling createControls, so the width is already set when the table viewer is built. The bottom
 * row puts the AND/OR choice above four buttons that are taken from the inherited buttons list by
 * position. The column data is static, so every instance shares the same four columns.
 */
package com.ibm.nex.design.dir.ui.dialogs;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The panel of the column level selection criteria tab: a filter, the table of the columns with
 * their operator and predicate, the AND/OR choice that combines the column criteria, and the
 * clear, clear all, check syntax and preview buttons.
 */
public class ColumnLevelSelectionCriteriaTabPanel extends AbstractFilterTableButtonsPanel {

	/** Column name, data type, operator and selection criteria. */
	private static TableColumnData[] columnDataArray = new TableColumnData[4];

	static {
		columnDataArray[0] = new TableColumnData(Messages.ColumnsSpecification_ColumnName, 25);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DataType_column, 15);
		columnDataArray[2] = new TableColumnData(Messages.ColumnLevelSelectionCriteriaTabPanel_OperatorColumn, 15);
		// The four width weights add up to 25 + 15 + 15 + 45 = 100, and the selection criteria
		// column gets the largest share.
		columnDataArray[3] = new TableColumnData(Messages.DAPEditor_TableSection_SelectionCriteriaTab, 45);
	}

	/**
	 * Width hint for the table's parent, read in createTableViewer.
	 */
	private int width;

	private Text filterText;
	private Button filterOptionsButton;
	private Button clearFilterButton;

	private Button andRadioButton;
	private Button orRadioButton;

	private Button clearButton;
	private Button clearAllButton;
	private Button checkSyntaxButton;
	private Button previewButton;

	/**
	 * @param width the width hint of the table, the width of the dialog it is shown in
	 */
	public ColumnLevelSelectionCriteriaTabPanel(Composite parent, int width) {
		super(parent, SWT.NONE);
		this.width = width;
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The order of these four names decides which entry of buttons each field in
		// createBottomButtons gets, so reordering them swaps the getters.
		createControls(null, new String[] { Messages.ColumnLevelSelectionCriteriaTabPanel_Clear,
				Messages.ColumnLevelSelectionCriteriaTabPanel_ClearAll,
				Messages.ColumnLevelSelectionCriteriaTabPanel_CheckSyntax,
				Messages.ColumnLevelSelectionCriteriaTabPanel_Preview }, columnDataArray, false, true, true);
	}

	/**
	 * Returns the shared static array itself, so any change to an entry reaches every panel.
	 */
	public static TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

	@Override
	public Composite createFilterComposite() {
		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);
		filterGroup.setLayout(new GridLayout(4, false));
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label columnLabel = new Label(filterGroup, SWT.NONE);
		columnLabel.setText(Messages.ColumnsSpecification_ColumnNameLabel);

		filterText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		filterOptionsButton = new Button(filterGroup, SWT.PUSH);
		filterOptionsButton.setText(Messages.GeneralFilter_FilterOptionsButtonLabel);

		clearFilterButton = new Button(filterGroup, SWT.PUSH);
		clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);
		return filterGroup;
	}

	@Override
	public void createTableViewer(TableColumnData[] columnDataArray, boolean multiSelection, boolean drawTotalLabel) {
		super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		// Assumes the table control's parent is laid out by a GridLayout; any other layout data
		// would make this cast fail.
		GridData gd = (GridData) tableViewer.getControl().getParent().getLayoutData();
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = width;
	}

	@Override
	public void createBottomButtons(String[] buttonNames) {
		// Created before the inherited buttons so that the operator row sits above them in this
		// panel's layout.
		Composite operatorComposite = new Composite(this, SWT.NONE);
		operatorComposite.setLayout(new GridLayout(3, false));
		operatorComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Label operatorLabel = new Label(operatorComposite, SWT.NONE);
		operatorLabel.setText(Messages.ColumnLevelSelectionCriteriaTabPanel_TableLevelOperatorLabel);
		// Both radios share one parent, so SWT keeps at most one of them selected; neither is
		// selected here, and the initial choice is left to whoever uses the getters.
		andRadioButton = new Button(operatorComposite, SWT.RADIO);
		andRadioButton.setText(Messages.CommonMessage_AndButton);
		orRadioButton = new Button(operatorComposite, SWT.RADIO);
		orRadioButton.setText(Messages.CommonMessage_OrButton);

		super.createBottomButtons(buttonNames);
		// Indexes 0 to 3 follow the names given to createControls: clear, clear all, check syntax
		// and preview.
		clearButton = buttons.get(0);
		clearAllButton = buttons.get(1);
		checkSyntaxButton = buttons.get(2);
		previewButton = buttons.get(3);
	}

	@Override
	public Text getFilterText() {
		return filterText;
	}

	public Button getFilterOptions() {
		return filterOptionsButton;
	}

	public Button getClearFilter() {
		return clearFilterButton;
	}

	/**
	 * Returns the button that clears the criteria of the selected column (not the filter).
	 */
	@Override
	public Button getClearButton() {
		return clearButton;
	}

	public Button getClearAllButton() {
		return clearAllButton;
	}

	public Button getCheckSyntaxButton() {
		return checkSyntaxButton;
	}

	public Button getPreviewButton() {
		return previewButton;
	}

	public Button getAndRadioButton() {
		return andRadioButton;
	}

	public Button getOrRadioButton() {
		return orRadioButton;
	}
}
