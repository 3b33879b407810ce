/*
 * Builds the relationships panel inside the inherited filter, table and buttons layout: the
 * constructor hands the column data to createControls, and the two overrides below make the filter
 * row and the button row. Each widget made there is kept in a field and handed out by a getter.
 * The panel creates the controls but attaches no listeners to them. Callers wire the behaviour
 * through the getters, so the getters return null until both overrides have run.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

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
 * The relationships of the access definition editor: a filter on the relationships (with the
 * choice to show the selected ones only), whether new relationships are used, the table of the
 * relationships with its total, and the buttons that include, exclude, add, edit and remove
 * relationships and show the steps and the index analysis.
 * <p>
 * Columns, in the order of the texts of {@link RelationshipTableItem}: name, selected, parent
 * table, child table, status, type.
 */
public class RelationshipsMasterBlockPanel extends AbstractFilterTableButtonsPanel {

	/**
	 * One entry per table column, in the order name, selected, parent, child, status, type; the
	 * widths 20, 8, 22, 22, 14 and 14 add up to 100.
	 */
	private TableColumnData[] columnDataArray;

	private Text filterText;

	private Button filterExcludeButton;

	private Button filterOptionsButton;

	private Button clearButton;

	private Button useNewButton;

	private Button includeButton;

	private Button excludeButton;

	private Button addButton;

	private Button editButton;

	private Button removeButton;

	private Button showStepsButton;

	private Button indexAnalysisButton;

	public RelationshipsMasterBlockPanel(FormToolkit toolkit, Composite parent) {
		super(parent, SWT.NONE);
		// The array must be filled before createControls, which receives it; built any later, the
		// table would be made without its columns.
		columnDataArray = new TableColumnData[] { new TableColumnData(Messages.CommonMessage_NameColumn, 20),
				new TableColumnData(Messages.DAPEditor_RelationshipSection_SelectedColumn, 8),
				new TableColumnData(Messages.DAPEditor_RelationshipSection_ParentColumn, 22),
				new TableColumnData(Messages.DAPEditor_RelationshipSection_ChildColumn, 22),
				new TableColumnData(Messages.CommonMessage_StatusColumn, 14),
				new TableColumnData(Messages.CommonMessage_TypeColumn, 14) };
		createControls(toolkit, new String[0], columnDataArray, true, true, true);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	public TableColumnData[] getColumnDataArray() {
		return columnDataArray;
	}

	/**
	 * The filter on the relationships and, beside it, whether new relationships are used.
	 */
	@Override
	public Composite createFilterComposite() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setBackground(getBackground());
		// Two columns: the filter group takes the first and grabs the spare width, and the use-new
		// check box sits in the second, pushed to the lower right.
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Group filterGroup = new Group(composite, SWT.NONE);
		filterGroup.setBackground(getBackground());
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);
		// Five columns for the label, text, check box, options and clear buttons, so they all stay
		// on one row.
		filterGroup.setLayout(new GridLayout(5, false));
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Label filterLabel = new Label(filterGroup, SWT.NONE);
		filterLabel.setBackground(getBackground());
		filterLabel.setText(Messages.CommonMessage_Filter);
		filterText = createFilterTextWithFocusListener(filterGroup, Messages.CommonMessage_FilterDefault);
		// Only the filter text grabs horizontal space, so it is the field that widens with the
		// panel.
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		filterExcludeButton = new Button(filterGroup, SWT.CHECK);
		filterExcludeButton.setText(Messages.DAPEditor_RelationshipSection_ShowSelectedOnlyButton);
		filterOptionsButton = new Button(filterGroup, SWT.PUSH);
		filterOptionsButton.setText(Messages.GeneralFilter_FilterOptionsButtonLabel);
		clearButton = new Button(filterGroup, SWT.PUSH);
		clearButton.setText(Messages.CommonMessage_ClearFilterButton);
		// Parented to the outer composite, not to the filter group, so it stands beside the group
		// rather than among the filter controls.
		useNewButton = new Button(composite, SWT.CHECK);
		useNewButton.setText(Messages.DAPEditor_RelationshipSection_UseNewButton);
		useNewButton.setLayoutData(new GridData(SWT.END, SWT.END, false, false));
		return composite;
	}

	/**
	 * The buttons, on one row under the table.
	 */
	@Override
	public void createBottomButtons(String[] buttonNames) {
		Composite buttonsPanel = new Composite(this, SWT.NONE);
		buttonsPanel.setBackground(getBackground());
		// Seven columns for the seven buttons made below, which keeps them on a single row that is
		// aligned to the right edge.
		buttonsPanel.setLayout(new GridLayout(7, false));
		buttonsPanel.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		includeButton = createButton(buttonsPanel, Messages.DAPEditor_RelationshipSection_IncludeButton);
		excludeButton = createButton(buttonsPanel, Messages.DAPEditor_RelationshipSection_ExcludeButton);
		addButton = createButton(buttonsPanel, Messages.DAPEditor_RelationshipSection_AddButton);
		editButton = createButton(buttonsPanel, Messages.DAPEditor_RelationshipSection_EditButton);
		removeButton = createButton(buttonsPanel, Messages.DAPEditor_RelationshipSection_RemoveUnknownRelationships);
		showStepsButton = createButton(buttonsPanel, Messages.DAPEditor_TableSection_showSteps);
		indexAnalysisButton = createButton(buttonsPanel, Messages.DAPEditor_RelationshipSection_IndexAnalysisButton);
		// Edit and remove start disabled; nothing in this class enables them again.
		editButton.setEnabled(false);
		removeButton.setEnabled(false);
	}

	/**
	 * Each button is also appended to the inherited buttons list, in the order of creation:
	 * include, exclude, add, edit, remove, show steps, index analysis.
	 */
	private Button createButton(Composite parent, String text) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		buttons.add(button);
		return button;
	}

	/**
	 * This getter and the clear-button getter are overrides, so the inherited panel reaches the
	 * widgets made in createFilterComposite.
	 */
	@Override
	public Text getFilterText() {
		return filterText;
	}

	/**
	 * These getters return the fields as they stand and create nothing.
	 */
	public Button getFilterExcludeButton() {
		return filterExcludeButton;
	}

	public Button getFilterOptionsButton() {
		return filterOptionsButton;
	}

	@Override
	public Button getClearButton() {
		return clearButton;
	}

	public Button getUseNewButton() {
		return useNewButton;
	}

	public Button getIncludeButton() {
		return includeButton;
	}

	public Button getExcludeButton() {
		return excludeButton;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getEditButton() {
		return editButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public Button getShowStepsButton() {
		return showStepsButton;
	}

	public Button getIndexAnalysisButton() {
		return indexAnalysisButton;
	}
}
