/*
 * Builds the widgets for editing the actions of action phases and exposes them through getters. It
 * adds no listeners and fills in no data, so the code that owns the panel has to supply the
 * table's content and react to the check box, combo and buttons. Every push button starts
 * disabled, and the detail fields are read-only, so changes go through that owning code.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The actions of the action phases: the table of phases with their action type and action, the
 * choice to show only the phases in use and the solution the actions run for, the buttons to
 * clear, add or edit an action (and, when asked for, to add an action of a table), and the details
 * of the selected action.
 * <p>
 * Columns: action phase, action type, action.
 */
public class ActionsPanel extends BasePanel {

	/**
	 * Its three columns are action phase, action type and action, in that order.
	 */
	private TableViewer tableViewer;

	/**
	 * Taken from the column data after the viewer is built, in the same order as the columns.
	 */
	private TableViewerColumn[] tableViewerColumns;

	private Button showOnlyInUseButton;

	private Combo runActionForCombo;

	private Button clearAllButton;

	private Button clearButton;

	private Button addEditButton;

	private Button addTableLevelAction;

	private Text onErrorText;

	private Text dbAliasText;

	private Text runActionForText;

	/**
	 * @param showAddTableLevelAction whether the panel offers to add an action of a table
	 */
	public ActionsPanel(Composite parent, int style, boolean showAddTableLevelAction) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Three grid columns hold the check box, the label and the read-only combo on one row.
		Composite optionsComposite = new Composite(this, SWT.NONE);
		optionsComposite.setLayout(new GridLayout(3, false));
		optionsComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		showOnlyInUseButton = new Button(optionsComposite, SWT.CHECK);
		showOnlyInUseButton.setText(Messages.Actions_ShowOnlyInUseButton);
		showOnlyInUseButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
		new Label(optionsComposite, SWT.NONE).setText(Messages.Actions_RunActionFor);
		runActionForCombo = new Combo(optionsComposite, SWT.READ_ONLY);

		// The three widths add up to 100, with the action column taking the largest share.
		TableColumnData[] columnDataArray = new TableColumnData[] { new TableColumnData(Messages.Actions_ActionPhasesColumn, 30),
				new TableColumnData(Messages.Actions_ActionTypeColumn, 15), new TableColumnData(Messages.Actions_ActionColumn, 55) };
		// createTableViewer puts the table in its own parent, whose GridData is then made to grab
		// spare height with a 200-pixel height hint.
		tableViewer = createTableViewer(this, columnDataArray);
		((GridData) tableViewer.getControl().getParent().getLayoutData()).grabExcessVerticalSpace = true;
		((GridData) tableViewer.getControl().getParent().getLayoutData()).heightHint = 200;
		tableViewerColumns = new TableViewerColumn[columnDataArray.length];
		for (int i = 0; i < columnDataArray.length; i++) {
			tableViewerColumns[i] = columnDataArray[i].getTableViewerColumn();
		}

		Composite buttonsComposite = new Composite(this, SWT.NONE);
		// An equal-width grid with one column per button, four when the table-level button is
		// offered and three otherwise.
		buttonsComposite.setLayout(new GridLayout(showAddTableLevelAction ? 4 : 3, true));
		buttonsComposite.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		// Created first, so it sits leftmost among the buttons.
		if (showAddTableLevelAction) {
			addTableLevelAction = createButton(buttonsComposite, Messages.Actions_AddTableLevelButton);
		}
		clearAllButton = createButton(buttonsComposite, Messages.Actions_ClearAllButton);
		clearButton = createButton(buttonsComposite, Messages.Actions_ClearButton);
		addEditButton = createButton(buttonsComposite, Messages.Actions_AddButton);

		Group detailsGroup = createGroupPanel(this, Messages.Actions_DetailsGroup);
		detailsGroup.setLayout(new GridLayout(2, false));
		onErrorText = createDetailsText(detailsGroup, Messages.Actions_OnError);
		dbAliasText = createDetailsText(detailsGroup, Messages.Actions_DBAlias);
		runActionForText = createDetailsText(detailsGroup, Messages.Actions_RunActionFor);
	}

	/**
	 * Every button is created disabled; the code wiring the panel must enable it.
	 */
	private static Button createButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.setEnabled(false);
		return button;
	}

	/**
	 * Adds a label and a read-only bordered field as one row of the two-column details group.
	 */
	private static Text createDetailsText(Composite parent, String label) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return text;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public TableViewerColumn[] getTableViewerColumns() {
		return tableViewerColumns;
	}

	public Button getShowOnlyInUseButton() {
		return showOnlyInUseButton;
	}

	public Combo getRunActionForCombo() {
		return runActionForCombo;
	}

	public Button getClearAllButton() {
		return clearAllButton;
	}

	public Button getClearButton() {
		return clearButton;
	}

	public Button getAddEditButton() {
		return addEditButton;
	}

	/**
	 * The button adding an action of a table, <code>null</code> when the panel does not offer it.
	 */
	public Button getAddTableLevelAction() {
		// Callers must check for null, since the button is created only when the constructor is
		// asked to offer it.
		return addTableLevelAction;
	}

	public Text getOnErrorText() {
		return onErrorText;
	}

	public Text getDbAliasText() {
		return dbAliasText;
	}

	public Text getRunActionForText() {
		return runActionForText;
	}
}
