package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 *
 * This class implements the column mapping panel of a relationship, with its
 * table, buttons and a group showing the details of the selected mapping.
 * 
 * 
 */
public class RelationshipColumnDetailsPanel extends AbstractFilterTableButtonsPanel implements RelationshipColumnMappingColumns {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Also the button order. createBottomButtons finds each button by these same strings, so every
	 * entry must be distinct and match those lookups.
	 */
	private static String[] buttonNames = { Messages.RelationshipColumnMappingPanel_ModifyBaseTablesButton,
			Messages.RelationshipColumnMappingPanel_AddColumnExpressionButton,
			Messages.RelationshipColumnMappingPanel_ChooseParentColumnButton,
			Messages.RelationshipColumnMappingPanel_ChooseChildColumnButton,
			Messages.RelationshipColumnMappingPanel_MoveRowUpButton, Messages.RelationshipColumnMappingPanel_MoveRowDownButton,
			Messages.RelationshipColumnMappingPanel_ClearRowButton };

	/**
	 * Must stay declared above the static block: field initializers and static blocks run in
	 * source order, so moving this line below it would reset the list to null.
	 */
	private static List<TableColumnData> columnDatas = null;
	static {
		initializeColumnDataArray();
	}

	private Button modifyBaseTablesButton;
	private Button clearRowButton;
	private Button moveRowUpButton;
	private Button moveRowDownButton;
	private Button chooseParentColumnButton;
	private Button chooseChildColumnButton;
	private Button addColumnExpressionButton;
	private Group columnMappingDetailsGroup;
	private Label columnMappingDetailsLabel;

	/**
	 * Initialize the column data for the table viewer.
	 */
	private static void initializeColumnDataArray() {
		// Percent widths 10+25+10+25+10+20 add up to 100; columns are order, parent expression and
		// type, child expression and type, status.
		columnDatas = new ArrayList<TableColumnData>();

		addColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableOrderColumn, 10);

		addColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableParentExpressionColumn, 25);
		// The same data type header is used for the parent and the child column.
		addColumnData(Messages.CommonMessage_DataType_column, 10);

		addColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableChildExpressionColumn, 25);
		addColumnData(Messages.CommonMessage_DataType_column, 10);

		addColumnData(Messages.RelationshipColumnMappingPanel_ExpressionTableStatusColumn, 20);
	}

	/**
	 * Add a {@link TableColumnData} item to the columns list with the requested
	 * name and width.
	 * 
	 * @param columnName
	 *            The name of the column.
	 * @param columnPercentWidth
	 *            The width in percentage units of the column.
	 */
	private static void addColumnData(String columnName, int columnPercentWidth) {
		columnDatas.add(new TableColumnData(columnName, columnPercentWidth));
	}

	/**
	 * Standard SWT constructor with an added parameter for the managed form.
	 * 
	 * @param parent
	 *            The parent of the panel.
	 * @param style
	 *            The style of the panel.
	 * @param managedForm
	 *            the optional {@link IManagedForm} to use when creating the
	 *            panel.
	 */
	public RelationshipColumnDetailsPanel(Composite parent, int style, IManagedForm managedForm) {
		// Without a managed form a new FormToolkit is created for this display. Each panel gets a
		// new array, but the TableColumnData objects are shared by all instances.
		super(managedForm == null ? new FormToolkit(parent.getDisplay()) : managedForm.getToolkit(), parent, buttonNames, columnDatas
				.toArray(new TableColumnData[0]), false, style, false, true);
		// Created after the superclass builds the table and buttons, so in the one-column grid the
		// group appears below them.
		createColumnMappingDetailsGroup();
	}

	/**
	 * Override the superclass method to assign the buttons to the correctly
	 * named member variables.
	 * 
	 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#createBottomButtons(java.lang.String[])
	 */
	public void createBottomButtons(String[] buttonNames) {
		super.createBottomButtons(buttonNames);
		// Each lookup text must be one of the buttonNames constants, or the matching field will
		// not get its button.
		modifyBaseTablesButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_ModifyBaseTablesButton);
		clearRowButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_ClearRowButton);
		moveRowUpButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_MoveRowUpButton);
		moveRowDownButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_MoveRowDownButton);
		chooseParentColumnButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_ChooseParentColumnButton);
		chooseChildColumnButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_ChooseChildColumnButton);
		addColumnExpressionButton = getBottomButtonByText(Messages.RelationshipColumnMappingPanel_AddColumnExpressionButton);
	}

	/**
	 * No filter composition needed, return <code>null</code>.
	 * 
	 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#createFilterComposite()
	 */
	@Override
	public Composite createFilterComposite() {
		return null;
	}

	/**
	 * Return the layout for the panel using a hard-coded margin height.
	 * 
	 * @see com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel#getPanelLayout()
	 */
	@Override
	public GridLayout getPanelLayout() {
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		return layout;
	}

	/**
	 * Return the modify base tables button.
	 * 
	 * @return The modify base tables button.
	 */
	public Button getModifyBaseTablesButton() {
		return modifyBaseTablesButton;
	}

	/**
	 * Return the clear row button.
	 * 
	 * @return The clear button.
	 */
	public Button getClearRowButton() {
		return clearRowButton;
	}

	/**
	 * Return the move row up button.
	 * 
	 * @return The move row up button.
	 */
	public Button getMoveRowUpButton() {
		return moveRowUpButton;
	}

	/**
	 * Return the move row down button.
	 * 
	 * @return The move row down button.
	 */
	public Button getMoveRowDownButton() {
		return moveRowDownButton;
	}

	/**
	 * Return the button that allows the user to choose the parent expression
	 * from an existing table.
	 * 
	 * @return The button to display the dialog to choose the parent expression.
	 */
	public Button getChooseParentColumnButton() {
		return chooseParentColumnButton;
	}

	/**
	 * Return the button that allows the user to choose the child expression
	 * from an existing table.
	 * 
	 * @return The button to display the dialog to choose the child expression.
	 */
	public Button getChooseChildColumnButton() {
		return chooseChildColumnButton;
	}

	/**
	 * Return the button that allows the user to add an expression mapping
	 * manually to the relationship.
	 * 
	 * @return The add expression button.
	 */
	public Button getAddColumnExpressionButton() {
		return addColumnExpressionButton;
	}

	/**
	 * Get the group containing the column mapping details.
	 * 
	 * @return The details group.
	 */
	public Group getColumnMappingDetailsGroup() {
		return columnMappingDetailsGroup;
	}

	/**
	 * Get the label containing the details of the selected column mapping.
	 * 
	 * @return The details label.
	 */
	public Label getColumnMappingDetailsLabel() {
		return columnMappingDetailsLabel;
	}

	/**
	 * Create the group that contains the information about the currently
	 * selected column mapping.
	 */
	protected void createColumnMappingDetailsGroup() {
		columnMappingDetailsGroup = new Group(this, SWT.NONE);
		columnMappingDetailsGroup.setText(Messages.RelationshipColumnDetailsPanel_GroupWithNoSelection);
		columnMappingDetailsGroup.setBackground(getBackground());

		GridData groupData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Asks for 100 pixels of height while still taking any spare vertical space.
		groupData.heightHint = 100;
		columnMappingDetailsGroup.setLayoutData(groupData);

		GridLayout groupLayout = new GridLayout(1, true);
		groupLayout.marginTop = 10;
		groupLayout.marginLeft = 10;
		columnMappingDetailsGroup.setLayout(groupLayout);

		// Starts empty; with SWT.WRAP and horizontal fill, long detail text wraps to the group's
		// width.
		columnMappingDetailsLabel = formToolkit.createLabel(columnMappingDetailsGroup, "", SWT.WRAP); //$NON-NLS-1$
		columnMappingDetailsLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}
}
