/*
 * Builds the SWT controls of the column map assignment list and hands each one out through a
 * getter, so other code can attach listeners and fill the table; the panel itself wires no
 * behaviour. The constructor runs the base class's createControls with the shared column data. The
 * overrides createFilterComposite and createBottomButtons build the filter row with the status
 * label and the row of action buttons. Each control field stays null until those overrides have
 * run.
 */
package com.ibm.nex.design.dir.ui.columnmap.editors;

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
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The assignments of the column map editor: a filter on the source column, the status definition
 * label, the table of assignments with its total, and the expression buttons beneath.
 * <p>
 * Columns, in the order of the column indexes of ColumnMapAssignmentDataItem: source column, its
 * data type, target column, its data type, status, classification, propagation.
 */
public class ColumnMapMasterPanel extends AbstractFilterTableButtonsPanel {

	/**
	 * Static, so every panel shares these entries, and getColumnDataArray hands out this same
	 * array rather than a copy. Changing an entry changes the columns of every panel made after
	 * that. Both data type columns use the same message.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[] {
			new TableColumnData(Messages.ColumnMapEditor_SourceColumnName, 20),
			new TableColumnData(Messages.CommonMessage_DataType_column, 12),
			new TableColumnData(Messages.ColumnMapEditor_TargetColumnName, 20),
			new TableColumnData(Messages.CommonMessage_DataType_column, 12),
			new TableColumnData(Messages.CommonMessage_StatusColumn, 12),
			new TableColumnData(Messages.ColumnMapEditor_ClassificationColumnName, 14),
			new TableColumnData(Messages.ColumnMapEditor_PropagationColumnName, 10) };

	private Text sourceColumnNameFilterText;

	private Button filterOptionsButton;

	private Button clearFilterButton;

	private Composite labelComposite;

	private Label statusDefinitionLabel;

	private Button addOrEditExpressionButton;

	private Button addOrEditProcedureButton;

	private Button expandSourceColumnButton;

	private Button clearButton;

	private Button clearAllButton;

	private Button autoMapButton;

	private Button autoMapAllButton;

	public ColumnMapMasterPanel(FormToolkit toolkit, Composite parent) {
		super(parent, SWT.NONE);
		// An empty array of button names is passed on purpose; createBottomButtons ignores its
		// names and makes its own seven buttons.
		createControls(toolkit, new String[0], columnDataArray, false, true, false);
		// Lets the panel fill its parent both ways and take any extra space.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	public static TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

	/**
	 * The filter on the source column, with the status definition label to its right.
	 */
	@Override
	public Composite createFilterComposite() {
		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setBackground(getBackground());
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);
		// Four columns for the label, the filter text, the options button and the clear filter
		// button, in the order they are created.
		filterGroup.setLayout(new GridLayout(4, false));
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Label filterLabel = new Label(filterGroup, SWT.NONE);
		filterLabel.setBackground(getBackground());
		filterLabel.setText(Messages.ColumnMapEditor_SourceColumnName);
		// The base class helper makes the text box and gives it the default filter prompt.
		sourceColumnNameFilterText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
		sourceColumnNameFilterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		filterOptionsButton = new Button(filterGroup, SWT.PUSH);
		filterOptionsButton.setText(Messages.GeneralFilter_FilterOptionsButtonLabel);
		clearFilterButton = new Button(filterGroup, SWT.PUSH);
		clearFilterButton.setText(Messages.CommonMessage_ClearFilterButton);

		// The label composite is a child of the panel, not of the filter group, so the panel's
		// layout places it beside the group; only the group is returned to the caller.
		labelComposite = new Composite(this, SWT.NONE);
		labelComposite.setBackground(getBackground());
		labelComposite.setLayout(new GridLayout(1, false));
		// END alignment together with horizontal grab pushes the status definition label to the
		// right edge of its cell.
		labelComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));
		statusDefinitionLabel = new Label(labelComposite, SWT.NONE);
		statusDefinitionLabel.setBackground(getBackground());
		statusDefinitionLabel.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title);
		return filterGroup;
	}

	/**
	 * The buttons of the actions on the selected assignment, then those on all assignments.
	 */
	@Override
	public void createBottomButtons(String[] buttonNames) {
		Composite buttonsPanel = new Composite(this, SWT.NONE);
		buttonsPanel.setBackground(getBackground());
		// Seven columns, one for each button, keep all the buttons on a single row; a button added
		// without raising this count wraps onto a second row.
		buttonsPanel.setLayout(new GridLayout(7, false));
		buttonsPanel.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		addOrEditExpressionButton = createButton(buttonsPanel, Messages.ColumnMapMasterBlock_ApplyPolicyAction);
		addOrEditProcedureButton = createButton(buttonsPanel, Messages.ColumnMapEditor_AddProcedureButton);
		expandSourceColumnButton = createButton(buttonsPanel, Messages.ColumnMapMasterBlock_ExpandSourceColumnAction);
		clearButton = createButton(buttonsPanel, Messages.ColumnMapMasterBlock_ClearExpressionAction);
		clearAllButton = createButton(buttonsPanel, Messages.ColumnMapMasterBlock_ClearAllExpressionsAction);
		autoMapButton = createButton(buttonsPanel, Messages.ColumnMapMasterBlock_AutomapAction);
		autoMapAllButton = createButton(buttonsPanel, Messages.ColumnMapMasterBlock_AutomapAllAction);
	}

	/**
	 * Each button keeps its natural width and is centred vertically in its cell.
	 */
	private Button createButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// Also adds the button to the inherited buttons list, besides returning it to the caller.
		buttons.add(button);
		return button;
	}

	public Text getSourceColumnNameFilterText() {
		return sourceColumnNameFilterText;
	}

	public Button getFilterOptionsButton() {
		return filterOptionsButton;
	}

	public Button getClearFilterButton() {
		return clearFilterButton;
	}

	public Composite getLabelComposite() {
		return labelComposite;
	}

	public Label getStatusDefinitionLabel() {
		return statusDefinitionLabel;
	}

	public Button getAddOrEditExpressionButton() {
		return addOrEditExpressionButton;
	}

	public Button getAddOrEditProcedureButton() {
		return addOrEditProcedureButton;
	}

	public Button getExpandSourceColumnButton() {
		return expandSourceColumnButton;
	}

	/**
	 * The button that clears the expression of the selected assignment.
	 */
	@Override
	public Button getClearButton() {
		return clearButton;
	}

	public Button getClearAllButton() {
		return clearAllButton;
	}

	public Button getAutoMapButton() {
		return autoMapButton;
	}

	public Button getAutoMapAllButton() {
		return autoMapAllButton;
	}
}
