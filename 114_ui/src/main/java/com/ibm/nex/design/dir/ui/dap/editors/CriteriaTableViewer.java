/*
 * Shows one row per selection criterion of a query statement in an editable table and keeps a
 * criteria string in the plan editor's property context. setInput gets the rows and the available
 * columns from a new CriteriaContentHelper. It then lays read-only combos over the column,
 * operator and AND/OR cells of each row that has a column. The value cell is edited through a text
 * cell editor and CriteriaModifier. Choosing a column in a row's combo updates that row and calls
 * rebuildSelectionCriteria, which validates the rows, joins their text and stores it under
 * CRITERIA_DIALOG_SELECTION_STRING.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Table viewer for displaying selection criteria details.
 * 
 */
public class CriteriaTableViewer extends AbstractFilterTableButtonsPanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public static final String ATTRIBUTE_COLUMN = "ATTRIBUTE_COLUMN"; //$NON-NLS-1$
	public static final String OPERATOR_COLUMN = "OPERATOR_COLUMN"; //$NON-NLS-1$
	public static final String VALUE_COLUMN = "VALUE_COLUMN"; //$NON-NLS-1$
	public static final String ANDOR_COLUMN = "ANDOR_COLUMN"; //$NON-NLS-1$
	public static final String ACTION_COLUMN = "ACTION_COLUMN"; //$NON-NLS-1$
	public static String[] ATTRIBUTES = new String[0];

	/**
	 * Receives the VALUE_COLUMN edits. Non-String values are dropped in doSetValue, so the editor
	 * keeps its previous text.
	 */
	private ValueCellEditor expressionValueEditor;

	/**
	 * Text cell editor that only accepts the value text of a criteria element as its value.
	 *
	 */
	private class ValueCellEditor extends TextCellEditor {

		public ValueCellEditor(Composite parent) {
			super(parent);
		}

		/**
		 * A value that is not a String, null included, leaves the editor text unchanged.
		 */
		@Override
		protected void doSetValue(Object value) {
			if (value instanceof String) {
				super.doSetValue(value);
			}
		}
	}

	private Table table;

	private SQLQueryObject currentSQLStatement;

	/**
	 * Six entries in display order: column, data type, operator, value, combination, action. The
	 * property names in initGUI must follow the same order.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[6];
	private String selectedEntityName;
	private String schemaName;
	/**
	 * The editor, combo and control lists are filled per row in setInput and cleared at the start
	 * of the next setInput.
	 */
	private List<TableEditor> attributesComboEditors = new ArrayList<TableEditor>();
	private List<TableEditor> operatorComboEditors = new ArrayList<TableEditor>();
	private List<TableEditor> andOrComboEditors = new ArrayList<TableEditor>();
	private List<CCombo> attributesComboList = new ArrayList<CCombo>();
	private List<CCombo> operatorComboList = new ArrayList<CCombo>();
	private List<CCombo> andOrComboList = new ArrayList<CCombo>();
	private SQLDomainModel domainModel;
	private List<CriteriaElement> inputElements = new ArrayList<CriteriaElement>();
	private List<Column> columns = new ArrayList<Column>();
	private DataAccessPlanEditorPropertyContext propertyContext;
	private CriteriaContentHelper criteriaHelper;

	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_Column, 20);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DataType_column, 10);
		columnDataArray[2] = new TableColumnData(Messages.SelectionCriteriaDialog_OperatorColumn, 10);
		columnDataArray[3] = new TableColumnData(Messages.SelectionCriteriaDialog_Value_column, 40);
		columnDataArray[4] = new TableColumnData(Messages.SelectionCriteriaDialog_Combination_column, 10);
		columnDataArray[5] = new TableColumnData(Messages.SelectionCriteriaDialog_Action_column, 10);

	}
	
	/**
	 * Constructor for table viewer.
	 * 
	 * @param parent
	 */
	public CriteriaTableViewer(SQLDomainModel domainModel, Composite parent, String schemaName, String entityName, DataAccessPlanEditorPropertyContext propertyContext) {
		// initGUI builds the table with the empty inputElements list, so no rows show until
		// setInput is called.
		super(parent, SWT.BORDER);
		this.domainModel = domainModel;
		this.selectedEntityName = entityName;
		this.schemaName = schemaName;
		this.propertyContext = propertyContext;
		initGUI(this);
	}

	/**
	 * Sets the input sql statement
	 * 
	 * @param selectStatement
	 */
	public void setInput(QueryStatement selectStatement) {
		// Clean up the combo editors
		for(TableEditor attributeCombo : attributesComboEditors) {
			// Each setInput call first disposes the combos made for the previous input and empties
			// the lists, so no old combo stays over the rebuilt rows.
			destroyEditor(attributeCombo);
		}
		attributesComboList.clear();
		attributesComboEditors.clear();

		for(TableEditor operatorCombo : operatorComboEditors) {
			destroyEditor(operatorCombo);
		}
		operatorComboList.clear();
		operatorComboEditors.clear();

		for(TableEditor andorCombo : andOrComboEditors) {
			destroyEditor(andorCombo);
		}
		andOrComboList.clear();
		andOrComboEditors.clear();

		// A fresh helper is built for the stored schema and entity on every call.
		criteriaHelper = new CriteriaContentHelper(domainModel, this.schemaName, this.selectedEntityName);
		inputElements = criteriaHelper.getElements(selectStatement);
		criteriaHelper.getAvailableColumnsForTable();
		tableViewer.setInput(inputElements);
		
		List<String> columNames = new ArrayList<String>();
		// columns has to be filled before the loop below, because every column combo uses this
		// list as its input.
		columns = criteriaHelper.getAvailableColumnsForTable();
		for (Column column : columns) {
			columNames.add(column.getName());
		}
		// This runs after tableViewer.setInput, so the table items already exist. A row whose
		// element has a null column gets no combos.
		int itemCount = tableViewer.getTable().getItemCount();
		for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
			
			
			TableItem item = tableViewer.getTable().getItem(itemIndex);
			if (item.getData() instanceof CriteriaElement) {
				CriteriaElement element = (CriteriaElement) item.getData();
				if (element.getColumn() != null) {
					this.createAttributeEditor(item);
					this.createOperatorEditor(item);
					this.createAndOrEditor(item);
				}
			}
		}
		tableViewer.refresh();
	}

	/**
	 * Only the table widget is enabled or disabled; the superclass setEnabled is not called.
	 */
	@Override
	public void setEnabled (boolean enable) {
		table.setEnabled(enable);
	}

	/**
	 * Places a read-only column picker over cell 0. The row element is kept on the combo and
	 * used to find the row index in inputElements.
	 */
	private void createAttributeEditor(TableItem item) {
		
		// Called for rows that have a column; a null element or null column returns without adding
		// a combo.
		CriteriaElement element = (CriteriaElement) item.getData();
		if (element == null || element.getColumn() == null) {
			return;
		}

		CCombo combo = new CCombo (tableViewer.getTable(), SWT.READ_ONLY);
		combo.setData(element);
		final ComboViewer columnComboViewer = new ComboViewer(combo);
		combo.setBackground(combo.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		columnComboViewer.setContentProvider(new ArrayContentProvider());
		columnComboViewer.setInput(columns);
		columnComboViewer.setLabelProvider(new LabelProvider() {
			@Override
			public Image getImage(Object element) {
				return super.getImage(element);
			}

			@Override
			public String getText(Object element) {
				if (element instanceof Column) {
					Column column = (Column) element;
					return column.getName();
				}
				return super.getText(element);
			}
		});
		
		columnComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				if (columnComboViewer.getSelection() != null && !columnComboViewer.getSelection().isEmpty()) {
					Object selectedItem = ((IStructuredSelection) columnComboViewer.getSelection()).getFirstElement();
					if (selectedItem instanceof Column) {
						CCombo combo = columnComboViewer.getCCombo();
						// The row is found through the element stored on the combo; indexOf
						// compares by equals, and -1 means the element is no longer in
						// inputElements.
						int index = inputElements.indexOf(combo.getData());
						if (index != -1 ) {
							CriteriaElement element = inputElements.get(index);
							Column selectedColumn = (Column) selectedItem;
							element.setColumn(selectedColumn);
							// A previously entered value is replaced once the row takes a new
							// column.
							element.setExpressionString(" ");
						}
						// When the last row gets a column, the row before it is given "AND" so the
						// two conditions are joined. A single-element list has no row before it, so
						// nothing is set.
						if (index > 0 && index == inputElements.size() - 1) {
							CriteriaElement element = inputElements.get(index - 1);
							element.setAndOr("AND");
						}
						// Runs even when index is -1. The operator and AND/OR handlers below never
						// call it, so only column changes refresh the stored string.
						rebuildSelectionCriteria();
					}
					
				}
			}
		});
		
		this.attributesComboList.add(combo);
		
		// The combo's preferred width is measured before it is placed; the column is later set to
		// that width plus 20 pixels.
		Point point = combo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    	
	    final TableEditor editor = new TableEditor(tableViewer.getTable());
	    this.attributesComboEditors.add(editor);
	    //The editor must have the same size as the cell.
	    editor.grabHorizontal = true;
	    editor.grabVertical = true;
	    editor.horizontalAlignment = SWT.RIGHT;

	    // Places the combo over cell 0 of this item. The loop in setInput calls this once per
	    // item, so the combo list and the editor list grow together.
	    editor.setEditor(combo, item, 0);
	    
		String text = item.getText(0);
		if (text != null && !text.isEmpty()) {
			combo.setText(text);
		}
	    
	    tableViewer.getTable().getColumn(0).setWidth(point.x + 20);
	}

	/**
	 * Places an operator combo over cell 2. The row element is kept on the combo, as with the
	 * column picker.
	 */
	private void createOperatorEditor(TableItem item) {
		
		CriteriaElement element = (CriteriaElement) item.getData();
		if (element == null || element.getColumn() == null) {
			return;
		}
		CCombo combo = new CCombo (tableViewer.getTable(), SWT.READ_ONLY);
		combo.setData(element);
		combo.setBackground(combo.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The choices come from CriteriaElement.OPERATORS; the cell's current text is shown only
		// when it is non-empty.
		combo.setItems(CriteriaElement.OPERATORS);
		combo.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof CCombo) {
					CCombo selectedCombo = (CCombo) e.getSource();
					//
					// Resets selection point to treat as a ComboBox.
					// Otherwise, the text(selected value) will not be shown correctly
					//
					selectedCombo.setSelection(new Point(0,0));
					// Finds the selected combo in the list and writes its text to that row's
					// element only when it differs; a null operator is always replaced.
					for (int i= 0; i < operatorComboList.size(); i++) {
						CCombo combo = operatorComboList.get(i);
						if (combo == selectedCombo) {
							String currentOperator = ((CriteriaElement) combo.getData()).getOperator();
							String selectedText = combo.getText();
							if (currentOperator == null || ! currentOperator.equals(selectedText)) {
								((CriteriaElement) combo.getData()).setOperator(selectedText);
							}
						}
					}
				}				
			}});
		
		this.operatorComboList.add(combo);
		
		Point point = combo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    	
	    final TableEditor editor = new TableEditor(tableViewer.getTable());
	    this.operatorComboEditors.add(editor);
	    //The editor must have the same size as the cell.
	    editor.grabHorizontal = true;
	    editor.grabVertical = true;
	    editor.horizontalAlignment = SWT.RIGHT;

	    editor.setEditor(combo, item, 2);
	    
	    String text = item.getText(2);
		if (text != null && !text.isEmpty()) {
			combo.setText(text);
		}
	    
	    tableViewer.getTable().getColumn(1).setWidth(point.x + 20);
	}

	private void createAndOrEditor(TableItem item) {
		CriteriaElement element = (CriteriaElement) item.getData();
		if (element == null || element.getColumn() == null) {
			return;
		}
		// Example with four rows: index 0 and index 1 get a combo, and index 2 and index 3 (size
		// minus 2 and above) get none. With one or two rows no row gets one.
		int index = inputElements.indexOf(element);
		if (index == -1 || index >= inputElements.size() - 2) {
			// No AND/OR combination for the last rows
			return;
		}
		CCombo combo = new CCombo (tableViewer.getTable(), SWT.READ_ONLY);
		combo.setData(element);
		combo.setBackground(combo.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		combo.setItems(CriteriaElement.ANDOR);
		combo.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof CCombo) {
					CCombo selectedCombo = (CCombo) e.getSource();
					//
					// Resets selection point to treat as a ComboBox.
					// Otherwise, the text(selected value) will not be shown correctly
					//
					selectedCombo.setSelection(new Point(0,0));
					for (int i= 0; i < andOrComboList.size(); i++) {
						CCombo combo = andOrComboList.get(i);
						if (combo == selectedCombo) {
							String currentAndOrValue = ((CriteriaElement) combo.getData()).getAndOr();
							String selectedText = combo.getText();
							// As in the operator handler, a null current value is always replaced,
							// so a row with no AND/OR takes the first value picked.
							if (currentAndOrValue == null || ! currentAndOrValue.equals(selectedText)) {
								((CriteriaElement) combo.getData()).setAndOr(selectedText);
							}
						}
					}
				}				
			}});
		
		this.andOrComboList.add(combo);
		
		Point point = combo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    	
	    final TableEditor editor = new TableEditor(tableViewer.getTable());
	    this.andOrComboEditors.add(editor);
	    //The editor must have the same size as the cell.
	    editor.grabHorizontal = true;
	    editor.grabVertical = true;
	    editor.horizontalAlignment = SWT.RIGHT;

	    editor.setEditor(combo, item, 4);
	    
	    String text = item.getText(4);
		// Unlike the other two combos, an empty cell text is also copied into the combo.
		if (text != null) {
			combo.setText(text);
		}
	    
	    tableViewer.getTable().getColumn(3).setWidth(point.x + 20);
	}

	
	@Override
	public void createBottomButtons(String[] primaryButtonLabels) {
		// Hide bottom buttons
	}

	/**
	 * Destroy ComboBox Editor
	 * 
	 * @param editor Combo box editor
	 */
	private void destroyEditor (TableEditor editor) {
		// Disposes the combo control held by the editor; the caller clears the lists.
		editor.getEditor().dispose();
	}
	
	/**
	 * Build user interface for this composite.
	 * 
	 * @param parent
	 */
	private void initGUI(Composite parent) {
		
		// Any exception during setup is logged under the plug-in id. The panel then stays without
		// the later configuration steps.
		try {
			// Create the table
			createTableViewer(columnDataArray, false, false);
			if (tableViewer != null) {

				// Set the content provider
				tableViewer.setContentProvider(new ArrayContentProvider());
				table = tableViewer.getTable();
				
				Composite tablePanel = tableViewer.getTable().getParent();
				GridData tablePanelGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
				tablePanel.setLayoutData(tablePanelGridData);

				// Value editing goes through this editor, which ignores any value that is not the
				// value text the modifier hands it.
				expressionValueEditor = new ValueCellEditor(table);
				
				// Property names are passed to CriteriaModifier and must line up with
				// columnDataArray's six columns.
				String[] properties = {ATTRIBUTE_COLUMN, "DATATYPE_COLUMN", OPERATOR_COLUMN, VALUE_COLUMN, ANDOR_COLUMN, ACTION_COLUMN }; //$NON-NLS-1$

				tableViewer.setColumnProperties(properties);
				
				tableViewer.setCellModifier(new CriteriaModifier());
				// Only the fourth property (VALUE_COLUMN) gets a cell editor. The other columns are
				// edited through the overlaid combos.
				tableViewer.setCellEditors(new CellEditor[] {null, null, null, expressionValueEditor, null, null});
				
				// Set the label provider
				tableViewer.setContentProvider(new ArrayContentProvider());	
				TableViewerColumn[] columns = this.getColumns();
				if (columns != null) {
					for (TableViewerColumn column : columns) {
						column.setLabelProvider(new TableColumnLabelProvider());	
					}
				}
				
				// Starts with the empty list built at field initialisation; setInput replaces it.
				tableViewer.setInput(inputElements);
				
			}
		}catch (Exception ex) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", ex.getMessage(), ex);
		}
	}

	/**
	 * Validation by row position: rows before the last two call validate(true). The second-to-last
	 * calls validate(true) only if the last row has a column, otherwise validate(false). The last
	 * row is never validated. Rows with no column are not validated. Example with three rows: row
	 * 0 validate(true), row 1 checks row 2's column, row 2 skipped. The first failure returns with
	 * the stored string left as it was.
	 */
	private void rebuildSelectionCriteria() {
		StringBuffer criteriaString = new StringBuffer();
		CriteriaElement element;
		String elementString;
		boolean valid = false;
		for (int i = 0; i < inputElements.size(); i++) {
			element = inputElements.get(i);
			if (element.getColumn() != null) {
				if (i < inputElements.size() - 2) {
					valid = element.validate(true);
			    	if (! valid) {
			    		return;
			    	}
				} else if (i == inputElements.size() - 2) {
					CriteriaElement next = inputElements.get(i + 1);
					if (next.getColumn() != null) {
						valid = element.validate(true);
				    	if (! valid) {
				    		return;
				    	}
					} else {
						valid = element.validate(false);
				    	if (! valid) {
				    		return;
				    	}
					}
				}
			}
	    	// Every row's text is appended, rows without a column included; a null string adds
	    	// nothing.
	    	elementString = element.toString();
	    	if (elementString != null) {
	    		criteriaString.append(elementString);
	    	}
		}
		
		// An empty result or a missing property context leaves any earlier stored string in place.
		if (criteriaString.length() > 0) {
			if (propertyContext != null) {
				propertyContext.addStringProperty("CRITERIA_DIALOG_SELECTION_STRING", criteriaString.toString());
			}
		}
	}

	public GridLayout getPanelLayout() {
		
		return new GridLayout();
	}

	public Composite createFilterComposite() {
		//
		// Disable the filter area in this composite. 
		//
		return null;
	}

	public SQLDomainModel getDomainModel() {
		return domainModel;
	}

	public void setDomainModel(SQLDomainModel domainModel) {
		this.domainModel = domainModel;
	}

}
