package com.ibm.nex.design.dir.ui.dialogs;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.common.sqlparser.DefaultSQLParser;
import com.ibm.nex.common.sqlparser.SQLParseStatus;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.DistributedAccessDefinitionPolicyBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.OverlayPositionEnum;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.TableViewerComboPaintListener;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.properties.SelectionCriteriaColumnsProperty;
import com.ibm.nex.design.dir.ui.service.editors.distributed.delete.AccessMethodLabelProvider;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.EntityWithSelectionCriteria;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.xml.schema.common.Column;
import com.ibm.nex.xml.schema.common.ColumnList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Edits the column level selection criteria for the table
 */
public class ColumnLevelSelectionCriteriaTab extends AbstractTableSpecificationTab implements SelectionListener,
		ISelectionChangedListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2014 \ufffd Copyright Sample\ufffd Software, Inc. 2017";

	private ColumnLevelSelectionCriteriaTabPanel panel;

	private EntityWithSelectionCriteria selectedEntity;

	private boolean andOrChoice = true;

	protected List<SelectionCriteriaColumn> selectionCriteriaColumns = new ArrayList<SelectionCriteriaColumn>();

	private List<ColumnLevelTableItem> columnLevelCriteriaItems = new ArrayList<ColumnLevelTableItem>();

	protected Button clearButton; // Clears the criteria of the selected column

	protected Button clearAllButton; // Clears the criteria of all columns

	protected Button checkSyntaxButton; // Validates the criteria of all columns

	protected TableViewer tableViewer;

	protected PropertyContext propertyContext;

	private Button previewButton; // Previews the selection criteria

	private Button andOperatorButton; // combines the column criteria with AND

	private Button orOperatorButton; // combines the column criteria with OR

	private DefaultSQLParser sqlParser;

	private Button clearFilterButton;

	private PolicyBinding selectionPolicyBinding;

	public static final String COLUMN_LEVEL_SELECTION_CRITERIA = "ColumnLevelSelectionCriteria";

	public static final String TABLE_LEVEL_OPERATOR = "TableLevelOperator";

	private TableNodeSingleStringGeneralFilter filter;

	private Text filterText;

	private Button filterOptionsButton;

	/**
	 * Constructs the tab for the form.
	 * 
	 * @param selectionPolicyBinding
	 *            the binding of the selection policy
	 * @param tabFolder
	 *            the parent tab folder
	 * @param parentDialog
	 *            the parent dialog
	 * @param selectedEntity
	 *            the entity being edited
	 * @param propertyContext
	 *            the property context
	 */
	public ColumnLevelSelectionCriteriaTab(PolicyBinding selectionPolicyBinding, final CTabFolder tabFolder,
			final AbstractTableSpecificationTabDialog parentDialog, EntityWithSelectionCriteria selectedEntity,
			PropertyContext propertyContext) {

		super(tabFolder, parentDialog, Messages.ColumnLevelSelectionCriteriaTabPanel_TabTitle);

		this.selectedEntity = selectedEntity;
		this.propertyContext = propertyContext;
		this.selectionPolicyBinding = selectionPolicyBinding;
		sqlParser = new DefaultSQLParser();

	}

	protected ColumnLevelSelectionCriteriaTabPanel getPanel(Composite parent) {
		return new ColumnLevelSelectionCriteriaTabPanel(parent, parentDialog.getShell().getBounds().width);

	}

	@Override
	protected Composite doCreateControl(Composite parent) {

		panel = getPanel(parent);
		TableViewerColumn[] columns = panel.getColumns();
		for (TableViewerColumn column : columns) {
			column.setLabelProvider(new TableColumnLabelProvider());
			String columnText = column.getColumn().getText();
			if (columnText.equals(Messages.ColumnLevelSelectionCriteriaTabPanel_OperatorColumn)) {
				column.setEditingSupport(new OperatorComboEditingSupport(panel.getTableViewer()));
			} else if (columnText.equals(Messages.DAPEditor_TableSection_SelectionCriteriaTab)) {
				column.setEditingSupport(new SQLEditingSupport(panel.getTableViewer()));
			} else if (columnText.equals(Messages.ColumnsSpecification_ColumnName)) {
				CustomTableViewerToolTipSupport.enableFor(column.getViewer());
			}
		}
		tableViewer = panel.getTableViewer();
		tableViewer.addSelectionChangedListener(this);
		// Draws the combo look for column index 2, the operator column, matching
		// OPERATOR_COLUMN_INDEX.
		tableViewer.getTable().addListener(SWT.PaintItem,
				new TableViewerComboPaintListener(panel.getTableViewer(), ColumnLevelTableItem.OPERATOR_COLUMN_INDEX));

		clearButton = panel.getClearButton();
		clearButton.addSelectionListener(this);

		clearAllButton = panel.getClearAllButton();
		clearAllButton.addSelectionListener(this);

		checkSyntaxButton = panel.getCheckSyntaxButton();
		checkSyntaxButton.addSelectionListener(this);

		previewButton = panel.getPreviewButton();
		previewButton.addSelectionListener(this);

		andOperatorButton = panel.getAndRadioButton();
		andOperatorButton.addSelectionListener(this);

		orOperatorButton = panel.getOrRadioButton();
		orOperatorButton.addSelectionListener(this);

		clearFilterButton = panel.getClearFilter();
		clearFilterButton.addSelectionListener(this);

		filterText = panel.getFilterText();
		filterText.addModifyListener(this);

		filterOptionsButton = panel.getFilterOptions();
		filterOptionsButton.addSelectionListener(this);

		return panel;
	}

	@Override
	public void doSave() {

		// Writes the edited columns back into the policy's selection-criteria tables property. If
		// that property is missing, nothing is saved and the modified flag stays set.
		PolicyProperty tableNameProperty = PolicyModelHelper.getInputProperty(selectionPolicyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
		if (tableNameProperty != null) {
			List<SelectionCriteriaTable> selectionCriteriaTables = AnnotationHelper.getObjectExtensionsByType(
					tableNameProperty, SelectionCriteriaTable.class);
			boolean findTableInOrigninalPolicy = false;
			for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
				if (selectedEntity.getName().equals(selectionCriteriaTable.getName())) {
					// Replaces every column of the matching table, so columns removed in this tab
					// are also removed from the policy.
					selectionCriteriaTable.getColumns().clear();
					selectionCriteriaTable.getColumns().addAll(selectionCriteriaColumns);
					if (isAndOrChoice()) {
						selectionCriteriaTable.setPredicateOperator(AndOrChoice.AND);
					} else {
						selectionCriteriaTable.setPredicateOperator(AndOrChoice.OR);
					}
					findTableInOrigninalPolicy = true;
					break;
				}
			}

			// A new table starts with the operator of the currently chosen radio button and an
			// empty where clause.
			if (!findTableInOrigninalPolicy) {
				SelectionCriteriaTable table = DistributedFactory.eINSTANCE.createSelectionCriteriaTable();
				table.setName(selectedEntity.getName());
				table.setPredicateOperator(isAndOrChoice() ? AndOrChoice.AND : AndOrChoice.OR);
				table.setWhereClause("");
				table.getColumns().addAll(selectionCriteriaColumns);
				AnnotationHelper.addObjectExtension(tableNameProperty, table);
			}
			setModified(false);
		}

	}

	/**
	 * Build the table or view input. In this case it is the filtered list of
	 * columns
	 */
	public void buildTableInput() {
		// The filter has to exist before the input is set, because updateClearFiltersButton
		// dereferences filter.
		initFilter();
		andOperatorButton.setSelection(andOrChoice);
		orOperatorButton.setSelection(!andOrChoice);
		tableViewer.setContentProvider(new ArrayContentProvider());
		// Only criteria columns whose name matches a column of the entity become rows. For each
		// match, the data type is taken from the entity's column or attribute.
		if (selectionCriteriaColumns != null && selectedEntity != null) {
			SelectionCriteriaTable table = selectedEntity.getSelectionCriteriaTable(); 
			if(table!=null){
			selectionCriteriaColumns.clear();
			selectionCriteriaColumns.addAll (table.getColumns() );
			}
			
			if (selectedEntity.getEntity() != null) {
				ColumnList columnList = selectedEntity.getEntity().getColumnList();
				if (columnList != null) {
					List<Column> columns = columnList.getColumn();
					for (Column column : columns) {
						for (SelectionCriteriaColumn selectionCriteriaColumn : selectionCriteriaColumns) {
							if (selectionCriteriaColumn.getName().equals(column.getName())) {

								// Items are appended and never cleared, so calling this method
								// more than once duplicates the rows.
								columnLevelCriteriaItems.add(new ColumnLevelTableItem(selectionCriteriaColumn, column
										.getDataType()));

							}
						}
					}
				}
			} else if (selectedEntity.getDBEntity() != null) {
				Entity selectedOptimEntity = selectedEntity.getDBEntity();
				EList<Attribute> attributes = selectedOptimEntity.getAttributes();
				for (Attribute attribute : attributes) {
					for (SelectionCriteriaColumn selectionCriteriaColumn : selectionCriteriaColumns) {
						if (selectionCriteriaColumn.getName().equals(attribute.getName())) {
							columnLevelCriteriaItems.add(new ColumnLevelTableItem(selectionCriteriaColumn,
									DatastoreModelEntity.getAttributeDataType(attribute)));
						}
					}
				}
			}
		}
		// Publishes the live column list to the dialog's property context, so other tabs see edits
		// without a save.
		parentDialog.getTablePropertyContext().addProperty(
				new SelectionCriteriaColumnsProperty(selectionCriteriaColumns, COLUMN_LEVEL_SELECTION_CRITERIA));
		tableViewer.setInput(columnLevelCriteriaItems);
		updateClearAllCheckSyntaxButton();
		panel.refreshViewer();
		panel.layout();
	}

	private void updateClearFiltersButton() {

		// The clear-filters button is enabled whenever the number of selected filter columns
		// differs from the full column set. Otherwise the filter text decides its state.
		if (filter.getSelectedColumnsFilterValuesCount() != ColumnLevelSelectionCriteriaTabPanel.getColumnDataArray().length) {
			// if some of the filters values are changed, update the status of
			// the
			// clear filter values (set it to be enabled)
			clearFilterButton.setEnabled(true);
		} else {
			// with all filters are back to original values, disable the button
			BasePanel.setClearFilterButtonState(filterText, clearFilterButton);
		}

	}

	private void initFilter() {

		if (tableViewer != null) {
			filter = CommonFilterUtilities.createTableNodeSingleFilter(ColumnLevelSelectionCriteriaTabPanel
					.getColumnDataArray());
			filter.resetFilterColumns();
			tableViewer.setFilters(new ViewerFilter[] { filter });
			panel.updateTotal();
			updateClearFiltersButton();
		}
	}

	public class ColumnLevelTableItem extends AbstractTableNode<SelectionCriteriaColumn> {

		private SelectionCriteriaColumn column;

		/** the column for the editable operator combo */
		public static final int OPERATOR_COLUMN_INDEX = 2;

		private String dataType;

		private boolean hasAllContent = true;

		private boolean syntaxValid = true;

		public ColumnLevelTableItem(SelectionCriteriaColumn column, String dataType) {
			this.column = column;
			this.dataType = dataType;
		}

		/**
		 * @see com.ibm.nex.core.ui.tree.AbstractTreeNode#getText(int)
		 */
		@Override
		public String getText(int columnIndex) {
			switch (columnIndex) {
			case 0:
				return column.getName();
			case 1:
				return dataType;
			case 2:
				return column.getOperator();
			case 3:
				return column.getPredicate();
			default:
				return ""; //$NON-NLS-1$

			}
		}

		/**
		 * @see com.ibm.nex.core.ui.tree.AbstractTreeNode#getImage(int)
		 */
		public Image getImage(int columnIndex) {
			switch (columnIndex) {
			case 0:
				if (isValid()) {
					return DesignDirectoryUI.getImage(ImageDescription.ATTRIBUTE);
				} else {
					return EditorUtil.getErrorOverlayImage(DesignDirectoryUI.getImage(ImageDescription.ATTRIBUTE),
							OverlayPositionEnum.TOP_LEFT);
				}
			default:
				return null;
			}

		}

		public String getToolTipsString(int columnIndex) {
			String toolTip = null;
			switch (columnIndex) {
			case 0:
				// Missing content is reported before a syntax error. If the row is valid, or the
				// column is not 0, the result is null.
				if (!isValid()) {
					if (!hasAllContent) {
						toolTip = Messages.ColumnLevelSelectionCriteriaTab_MissingParameterError;
						return toolTip;
					}

					if (!syntaxValid) {
						toolTip = Messages.ColumnLevelSelectionCriteriaTab_SyntaxError;
						return toolTip;
					}
				}
			default:
				return toolTip;
			}
		}

		public SelectionCriteriaColumn getColumn() {
			return column;
		}

		/**
		 * A row is valid only when it has all required parts and its syntax parsed. Rows with no
		 * content pass both checks.
		 */
		public boolean isValid() {
			if (hasAllContent && syntaxValid) {
				return true;
			}
			return false;
		}

		/**
		 * An empty row counts as complete. Only a row with some content is checked for a full
		 * operator and predicate.
		 */
		public void setHasAllContent() {

			if (hasContents(column)) {
				hasAllContent = DistributedAccessDefinitionPolicyBuilder
						.doesColumnHaveValidSelectionCriteria(column);
			} else {
				hasAllContent = true;
			}
		}

		/**
		 * Validates each row - delegates each case to separate methods
		 */
		public void validate() {

			setHasAllContent();
			setSyntaxValid();

		}

		public void setSyntaxValid() {
			// Builds a full SELECT against schema.table plus the correlation name and appends this
			// column's condition. The parser can then judge the condition in context, without it
			// being checked alone.
			if (hasContents(column)) {

				String schemaName = AccessDefinitionUtilities
						.getSchemaNameForThreePartName(selectedEntity
								.getName());

				// Names containing "/" are wrapped in double quotes so the parser accepts them as
				// a single identifier.
				if (schemaName.contains("/")) {
					// support name in Set Path function
					schemaName = new StringBuilder("\"").append(schemaName)
							.append("\"").toString();
				}

				String tableName = AccessDefinitionUtilities
						.getTableNameForThreePartName(selectedEntity
								.getName());
				if (tableName.contains("/")) {

					// support name in Set Path function
					if (!tableName.startsWith("\"") && !tableName.endsWith("\"")) {
						tableName = new StringBuilder("\"").append(tableName)
								.append("\"").toString();
					}
				}

				String correlationName = propertyContext.getStringProperty(
						"CORRELATION_NAME", "");

				String selectclause = String.format(
						AbstractTableLevelSelectionCriteriaTab.SELECT_CLAUSE, new StringBuilder(schemaName).append(".")
								.append(tableName).append(" ").append(correlationName).toString());
				String sqlString = "";
				String columnName = column.getName();
				// quote column names containing a period
				if (columnName.contains(".") && !columnName.startsWith("\"") && !columnName.endsWith("\"")) {

					columnName = new StringBuilder("\"").append(columnName).append("\"").toString();
				}

				// get valid before predicate when it is in tokens term
				if ("BEFORE".equals(column.getOperator()) &&
						DistributedAccessDefinitionPolicyBuilder.isPredicateNonEmpty(column.getPredicate())) {
					String predicateString = column.getPredicate();
					predicateString = ColumnLevelSelectionCriteriaTab.parseBeforePredicate(predicateString);

					sqlString = new StringBuilder(selectclause).append(" ")
							.append(columnName).append(" < ").append(predicateString).toString();
				} else {
					sqlString = new StringBuilder(selectclause).append(" ")
							.append(columnName).append(" ")
							.append(column.getOperator()).append(" ")
							.append(column.getPredicate() == null ? "" : column.getPredicate()).toString();
				}
				IStatus status = validateSQLString(sqlString);
				// Compares by reference against Status.OK_STATUS. Any other status object counts
				// as invalid, even one whose severity is OK.
				syntaxValid = (Status.OK_STATUS == status);

			} else {
				// No content is syntax valid
				syntaxValid = true;
			}

		}
	}

	/**
	 * A parser exception is turned into an ERROR status, so a call to this method does not throw
	 * because of it.
	 */
	protected IStatus validateSQLString(String sqlString) {
		try {
			SQLParseStatus status = sqlParser.parse(sqlString);
			return status.getStatus();
		} catch (CoreException e) {
			return new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}
	}

	/**
	 * This parses the before predicate
	 * 
	 * @param beforeCriteriaArguments
	 * @returns value formatted in proper date/interval formatting
	 */
	public static String parseBeforePredicate(String beforeCriteriaArguments) {
		// Takes space-separated terms such as "1Y 2M 3W 4D" and moves the current date back by
		// each one in turn. The result is formatted as dd-MMM-yy. A term with an unknown unit
		// letter is skipped. Any term that fails to parse makes the whole input come back
		// unchanged.
		try {
			String[] timeIntervals = beforeCriteriaArguments.split(" ");
			// create calendar set to the current date
			Calendar cal = GregorianCalendar.getInstance();
			SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yy");
			// subtract intervals from date
			for (String timeInterval : timeIntervals) {
				// split interval entry into number and character for switch
				String[] separator = timeInterval.split("(?<=\\d)(?=\\D)");
				int intervalNum = Integer.parseInt(separator[0]);
				String intervalChar = separator[1];
				// formulate any numbers with intervals
				if (intervalChar.equalsIgnoreCase("Y")) { // Y - Years
					cal.add(GregorianCalendar.YEAR, -intervalNum);
				} else if (intervalChar.equalsIgnoreCase("M")) { // M - Months
					cal.add(GregorianCalendar.MONTH, -intervalNum);
				} else if (intervalChar.equalsIgnoreCase("W")) { // W - Weeks (7 days)
					// A week is subtracted as 168 hours, so "2W" moves back 336 hours. The time of
					// day is kept because the date only changes through HOUR.
					cal.add(GregorianCalendar.HOUR, -intervalNum * 168);
				} else if (intervalChar.equalsIgnoreCase("D")) { // D - Days
					cal.add(GregorianCalendar.HOUR, -intervalNum * 24);
				}
			}
			// Formats using the default locale's month names, so the month text can differ from
			// one locale to another.
			return beforeCriteriaArguments = simpleDate.format(cal.getTime());
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			// in case something is typed in for before predicate that is not an
			// interval return the original term
		}
		return beforeCriteriaArguments;
	}

	/**
	 * JFace Editing support for the operator column control
	 * 
	 */
	private class OperatorComboEditingSupport extends EditingSupport {

		private ComboBoxViewerCellEditor cellEditor;

		public OperatorComboEditingSupport(TableViewer viewer) {

			super(viewer);
			cellEditor = new ComboBoxViewerCellEditor(viewer.getTable(), SWT.DROP_DOWN | SWT.READ_ONLY);
			cellEditor.setContenProvider(new ArrayContentProvider());
			cellEditor.setLabelProvider(new AccessMethodLabelProvider());
			List<String> operators = new ArrayList<String>();
			// A blank first entry lets the user pick "no operator".
			operators.add(" ");
			operators.addAll(Arrays.asList(DistributedAccessDefinitionPolicyBuilder.getOperators()));
			cellEditor.setInput(operators);
		}

		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		};

		protected boolean canEdit(Object element) {
			return !readOnly;
		};

		protected Object getValue(Object element) {
			if (element instanceof ColumnLevelTableItem) {
				SelectionCriteriaColumn column = ((ColumnLevelTableItem) element).getColumn();
				if (column.getOperator() != null) {
					return column.getOperator();
				}
			}
			return "";
		};

		protected void setValue(Object element, Object value) {
			if (element instanceof ColumnLevelTableItem) {
				SelectionCriteriaColumn column = ((ColumnLevelTableItem) element).getColumn();
				// Each edit re-validates the row, refreshes the viewer, marks the tab modified and
				// updates the button state.
				if (value != null) {
					column.setOperator((String) value);
					((ColumnLevelTableItem) element).validate();
					getViewer().refresh();
					setModified(true);
					updateClearButtons();
				}
			}
		};
	}

	/**
	 * JFace Editing support for the sql/predicate control
	 * 
	 */
	private class SQLEditingSupport extends EditingSupport {

		private TextCellEditor cellEditor;

		public SQLEditingSupport(TableViewer viewer) {

			super(viewer);
			cellEditor = new TextCellEditor(viewer.getTable());
		}

		protected CellEditor getCellEditor(Object element) {
			return cellEditor;
		};

		protected boolean canEdit(Object element) {
			return !readOnly;
		};

		protected Object getValue(Object element) {
			if (element instanceof ColumnLevelTableItem) {
				SelectionCriteriaColumn column = ((ColumnLevelTableItem) element).getColumn();
				if (column.getPredicate() != null) {
					return column.getPredicate();
				}
			}
			return "";
		};

		protected void setValue(Object element, Object value) {
			if (element instanceof ColumnLevelTableItem) {
				SelectionCriteriaColumn column = ((ColumnLevelTableItem) element).getColumn();
				if (value != null) {
					column.setPredicate((String) value);
					((ColumnLevelTableItem) element).validate();
					getViewer().refresh();
					setModified(true);
					updateClearButtons();

				}
			}
		};
	}

	/**
	 * Also stores the choice under TABLE_LEVEL_OPERATOR, so the dialog's property context stays in
	 * step with the radio buttons.
	 */
	public void setAndOrChoice(boolean andOrChoice) {
		this.andOrChoice = andOrChoice;
		parentDialog.getTablePropertyContext().addBooleanProperty(TABLE_LEVEL_OPERATOR, andOrChoice);
	}

	public boolean isAndOrChoice() {
		return this.andOrChoice;

	}

	@Override
	public boolean doValidate() {
		// The tab is valid only when every row is valid. An empty list counts as valid.
		for (ColumnLevelTableItem item : columnLevelCriteriaItems) {
			if (!item.isValid()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {

		Object source = e.getSource();
		if (source == clearButton) { // Clear predicate for the selected entry
			clear(false);
		} else if (source == clearAllButton) { // Clear the entire table
			clear(true);
		} else if (source == checkSyntaxButton) { // Check syntax for all
													// predicates
			for (ColumnLevelTableItem item : columnLevelCriteriaItems) {
				item.validate();
			}
			tableViewer.refresh();
		} else if (source == previewButton) { // preview the selection criteria
			parentDialog.showSelectionCriteriaPreviewDialog();
		} else if (source == andOperatorButton || source == orOperatorButton) {
			AndOrChoice andOrChoice = (andOperatorButton.getSelection()) ? AndOrChoice.AND : AndOrChoice.OR;
			// The operator is written straight into the entity's selection-criteria table, when
			// there is one, as well as into the tab flag.
			if (selectedEntity.getSelectionCriteriaTable() != null) {
				selectedEntity.getSelectionCriteriaTable().setPredicateOperator(andOrChoice);
			}
			setAndOrChoice(andOperatorButton.getSelection());
			setModified(true);
		} else if (source == clearFilterButton) {
			clearFilters();
		} else if(e.getSource()==filterOptionsButton){
			filter.launchColumnSelectionDialog();
			updateFilterSettings();
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource() == tableViewer) {
			updateClearButton();
		}
	}

	/**
	 * Get the selected element in the table
	 * 
	 * @return the selected element (or null if nothing is selected)
	 */
	protected ColumnLevelTableItem getSelectedItem() {

		// Only the first selected element is used.
		StructuredSelection selection = (StructuredSelection) tableViewer.getSelection();

		// Get the first (and only) object in the selection (if there are many,
		// we ignore them)
		ColumnLevelTableItem selectedItem = null;
		if (!selection.isEmpty()) {
			selectedItem = (ColumnLevelTableItem) selection.getFirstElement();
		}
		return selectedItem;
	}

	/**
	 * Clear the predicate for the selected column or all columns
	 * 
	 * @param all
	 *            clears all columns and predicates if true, only the selected
	 *            column otherwise
	 */
	protected void clear(boolean all) {

		// Get all columns that need to be cleared (it could be one or all)
		List<ColumnLevelTableItem> items = new ArrayList<ColumnLevelTableItem>();
		if (!all) {
			// With nothing selected, null is added to the list and item.getColumn() then throws.
			// Callers rely on the clear button being disabled when there is no selection.
			items.add(getSelectedItem());
		} else {
			items.addAll(columnLevelCriteriaItems);
		}

		// For each column, clear all its attribute pairs if necessary
		for (ColumnLevelTableItem item : items) {

			SelectionCriteriaColumn column = item.getColumn();

			if (column != null) {

				// We don't set it to null so user can still choose a new operator
				column.setOperator("");
				column.setPredicate("");

			}

			// Validate to reflect the change
			item.validate();

			// Mark we have edit something in the panel
			setModified(true);

		}

		updateClearButtons();
		tableViewer.refresh();
	}

	/**
	 * Update the clear and clear all enablement of the button based on the
	 * content of the table
	 */
	protected void updateClearButtons() {

		updateClearButton();
		updateClearAllCheckSyntaxButton();

	}

	/**
	 * Update the clear button enablement based on the content of the selected
	 * item
	 */
	protected void updateClearButton() {

		boolean enable = false; // we don't support multiple select, thus
								// there's only one item
		ColumnLevelTableItem selectedItem = getSelectedItem();
		if (selectedItem != null) {

			SelectionCriteriaColumn column = selectedItem.getColumn();
			if (hasContents(column)) {
				enable = true;
			}

		}

		clearButton.setEnabled(enable);

	}

	/**
	 * Update the enablement of the clear all and check syntax button
	 */
	public void updateClearAllCheckSyntaxButton() {

		// by default we assume there's no content in the table (includes empty
		// table)
		boolean enable = false;

		// loop through all the column names/predicates
		for (ColumnLevelTableItem item : columnLevelCriteriaItems) {

			// there's at least one row that has contents, busy work done,
			// enable!
			SelectionCriteriaColumn column = item.getColumn();
			if (column != null && hasContents(column)) {
				enable = true;
				break;
			}

		}

		// And set clear all button enablement
		clearAllButton.setEnabled(enable);

		// And set check syntax button enablement
		checkSyntaxButton.setEnabled(enable);

	}

	/**
	 * Evaluate if a specification (based on a column) has contents
	 * 
	 * @param column
	 *            the column to evaluate
	 * @return true if the column has an operator or a predicate, false otherwise
	 */
	private boolean hasContents(SelectionCriteriaColumn column) {

		// Returns true when at least one of the values is non-blank after trimming. A null value
		// counts as blank.
		if (column.getPredicate() != null || column.getOperator() != null) {
			String operator = column.getOperator() == null ? "" : column.getOperator().trim();
			String predicate = column.getPredicate() == null ? "" : column.getPredicate().trim();
			if ((operator != null && !operator.isEmpty()) || (predicate != null && !predicate.isEmpty())) {
				return true;
			}
		}

		return false;

	}

	@Override
	public void modifyText(ModifyEvent e) {
		if (e.getSource() == filterText) {
			updateFilterSettings();
		}

	}

	private void updateFilterSettings() {

		// Refresh the tables based on the latest filters
		filterTables();

		// We enable/disable this button based on filters are default or not
		// i.e. if we always have to option to restore the default value,
		// we are fine.
		updateClearFiltersButton();

	}

	private void filterTables() {

		// The filter is created lazily in case text changes before buildTableInput has run.
		if (filter == null) {

			filter = CommonFilterUtilities
					.createTableNodeSingleFilter(ColumnLevelSelectionCriteriaTabPanel.getColumnDataArray());

		}
		filter.setMatchValue(filterText.getText());
		panel.refreshViewer();

		// Update the total number of tables to include all tables and the
		// current filtered one
		int currentTotal = panel.getTableViewer().getTable().getItemCount();
		int total = columnLevelCriteriaItems.size();
		panel.updateTotal(Messages.CommonMessage_TableFilterTotal,
				new Object[] { Integer.valueOf(currentTotal), Integer.valueOf(total) });
	}

	/**
	 * Clear any filter we have, and as a result, update accordingly the filter
	 * controls
	 */
	private void clearFilters() {

		// We clear the actual filters
		CommonFilterUtilities.clearFilters(filter, filterText);

		// We update what we need accordingly
		updateFilterSettings();
	}
}
